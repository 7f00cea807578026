/*
 * Worker loop that sends message 256 to Duomaomao's motionHandler about every 300 ms for as long
 * as running stays true. running is read once per pass, before the sleep.
 */
package com.synobex;

import android.os.Message;

final class MessageHeartbeatRunnable implements Runnable
{
	final Duomaomao activity;
	
	MessageHeartbeatRunnable(Duomaomao _act)
	{
		activity =_act;
	}
	
  @Override
  public final 	void run()
  {			
			while(activity.running)
			{	
				  Message  msg=activity.motionHandler.obtainMessage();
				  
				  msg.what=256;
					
					try
					{ 
						Thread.sleep(300);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}

					activity.motionHandler.sendMessage(msg);
			 }
  }
}
