package com.synobex;

import android.content.DialogInterface;

final class InstallLaterClickListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;
  
  InstallLaterClickListener(MainActivity activity) {
    this.activity = activity;
  }
	
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
	 // Calls the static MainActivity.installLater whichever dialog button was pressed.
	 MainActivity.installLater(); 
	 
  }
}
