package com.synobex;

import android.content.DialogInterface;

final class ConfirmDialogClickListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;
  
  ConfirmDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }
	
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
	 // Calls the static MainActivity.onConfirmClicked whichever dialog button was pressed.
	 MainActivity.onConfirmClicked(); 
	 
  }
}
