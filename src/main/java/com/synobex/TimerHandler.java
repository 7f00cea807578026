package com.synobex;

import android.os.Handler;
import android.os.Message;

final class TimerHandler extends Handler
{
	final Duomaomao activity;
	
		TimerHandler(Duomaomao duomaomao)
		{
		  activity=duomaomao;
		}
		
	  @Override
	  public final void handleMessage(Message msg)
	  {
        // Only message 257 is handled; it asks the question on this handler's thread, and other
        // codes are dropped.
        switch (msg.what)
        {     	
      	  //计时器
      	  case 257:
             Duomaomao.askQuestion(activity);     
			       super.handleMessage(msg);
			       break;           
	      }//switch	         	  
	  }//method
}
