package com.synobex;

import android.os.Message;

final class TimerRunnable implements Runnable
{
	final Duomaomao activity;
		
		TimerRunnable(Duomaomao _act)
		{
        activity=_act;
		}
		
    @Override
    public final 	void run()
    {			
			 while(activity.active)
			 {
				//选取一个需要释放真实面目的仔仔
    		if(activity.found || activity.idleTicks>3)
				{
				  activity.photoIndex=activity.randomFreeSlot();
				  activity.idleTicks=0;
				  activity.found=false;
				}
					
				if(activity.idleTicks<=3)  
				 if(!activity.found)
				 {
						activity.idleTicks++;	
				 }		
									
				// Each pass asks for the question, then waits 5 s; active is checked only
				// between sleeps.
				Message  msg=activity.workerHandler.obtainMessage();    
				msg.what=257;
				activity.workerHandler.sendMessage(msg);
	
				try
				{ 
						Thread.sleep(5000);
				}
				catch (InterruptedException e)
				{
		       e.printStackTrace();
				}
	
			}//while
    }//method
}
