/*
 * Background loop that sends message 256 to MainActivity's uiHandler about every 300 ms while
 * MainActivity.resumed is true.
 */
package com.synobex;

import android.os.Message;

final class MessageHeartbeatLoop implements Runnable
{
	  final MainActivity activity;
	 
	 MessageHeartbeatLoop(MainActivity mainActivity)
	 {
	 		activity=mainActivity;
	 }	
	 
  @Override
  public final 	void run()
  {			
			while(MainActivity.resumed)
			{	
				  Message  msg=activity.uiHandler.obtainMessage();
				  
				  msg.what=256;
					
					try
					{ 
						Thread.sleep(300);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}

					// The sleep comes before the send, so one last message can still arrive after
					// resumed turns false.
					activity.uiHandler.sendMessage(msg);
			 }
  }
}
