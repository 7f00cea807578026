/*
 * Background loop for MainActivity's voice commands. It alternates a listening phase, which checks
 * the text on startButton up to eight times against command phrases, with a pause phase that stops
 * listening and posts a prompt. A zoo, garden or market match sets busy and all three lock flags,
 * launches Show with that prompt and posts a welcome task to the UI thread. A quit match plays a
 * goodbye sound and shows the exit dialog. State is shared through MainActivity's static flags and
 * the activity's delayMs.
 */
package com.synobex;

import android.content.Intent;

final class VoiceCommandRunnable implements Runnable
{
	final MainActivity activity;
	
 VoiceCommandRunnable(MainActivity mainActivity)
 {
 	   activity=mainActivity;
 }	
	
		@Override
    public final 	void run()
    {			
			// running is read only at the top of each pass, so a listening phase that has started
			// finishes its checks first.
			while(MainActivity.running)
			{ 
				 // Once a command sets busy, passes do no work but keep looping until busy turns
				 // false or running ends.
				 if(!MainActivity.busy)
		  	 {
		  	 	 // listenPhase 0 starts listening and runs up to 8 checks; the next pass takes
		  	 	 // the other branch, stops listening and waits 2.5 s.
		  	 	 if(MainActivity.listenPhase==0)
		  	 	 {
		     				MainActivity.listenPhase=1;
		
             //Phone图标动画。
				  	  activity.phoneButton.post(new StartListeningRunnable(this));
		
	            //规矩
					  	String[] zooCmds=activity.getResources().getStringArray(R.array.cmd_zoo);
					  	String[] gardenCmds=activity.getResources().getStringArray(R.array.cmd_garden); 
					  	String[] marketCmds=activity.getResources().getStringArray(R.array.cmd_market); 
					  	String[] quitCmds=activity.getResources().getStringArray(R.array.cmd_quit); 
	       
		           // Up to eight checks. With no match each waits a delayMs of 500 ms, so the
		           // listening phase lasts about 4 s.
		           for(int i=1;i<=8;i++)
		           {
						   			 //识别动画图标不停“？”
						   			CharSequence cs01=activity.startButton.getText();
	    							String si01=cs01.toString();
	  							  si01+="？";
     	  
				         	// Zoo, garden and market need entries 4 and 5 of their command array
				         	// to both pass matchSpokenChars, while quit needs only entry 4. They
				         	// are tried in that order, so the first that passes wins.
				         	if(!MainActivity.busy && Show.matchSpokenChars(si01,zooCmds[4]) && Show.matchSpokenChars(si01,zooCmds[5]))
				         	{ 
	                // busy is set first, so the remaining checks of this phase all fall to the
	                // final else and no second command fires.
	                MainActivity.busy=true;
	                
 				        	  MainActivity.gardenLocked=true;     
 				   					MainActivity.zooLocked=true;   
	                MainActivity.marketLocked=true;
	
	                Intent intentZoo=new Intent(activity,Show.class);
									intentZoo.putExtra("prompt","zoo"); 
									intentZoo.putExtra("ok",activity.balanceState);
									// Zoo uses request code 1, garden 2 and market 1, each sending
									// balanceState as the ok extra.
									activity.startActivityForResult(intentZoo,1);		    				 

				  			  //Activity转场动画
				       		activity.overridePendingTransition(R.anim.zoom_in,R.anim.zoom_out);
	  
									//提示词语
									activity.startButton.post(new ZooWelcomeRunnable(this));
												
	                try
	       				  {
	       				        // After a zoo match the check waits 2.5 s here and then delayMs
	       				        // more, which ZooWelcomeRunnable sets to 4000 if it has run by
	       				        // then.
	       				        Thread.sleep(2500); 
	      				  }
	       				  catch (InterruptedException e)
	       				  {
	       						  e.printStackTrace();
	       				 	}
  
				         	}//if
				          else if(!MainActivity.busy && Show.matchSpokenChars(si01,gardenCmds[4]) && Show.matchSpokenChars(si01,gardenCmds[5]))
				          {
	                MainActivity.busy=true;
	                
                  MainActivity.gardenLocked=true;     
				  				MainActivity.zooLocked=true;   
	                MainActivity.marketLocked=true;
	    
	                Intent intentGarden=new Intent(activity,Show.class);
		 							intentGarden.putExtra("prompt","garden"); 
		 							intentGarden.putExtra("ok",activity.balanceState);
		 							activity.startActivityForResult(intentGarden,2);	
	  	    	  
	                //Activity转场动画
	                activity. overridePendingTransition(R.anim.zoom_in,R.anim.zoom_out);
	  
									//提示词语
							    activity.delayMs=4000;	
									activity.startButton.post(new GardenWelcomeRunnable(this));
												
		 							try
		 							{
		       					// A garden match waits 2 s here and then the 4000 ms delayMs set
		       					// above, 6 s in all before the next check.
		       					Thread.sleep(2000); 
		      				}
		       				catch (InterruptedException e)
		       				{
		       				  e.printStackTrace();
		       				}
	      
				          }//else if
				          else if(!MainActivity.busy && Show.matchSpokenChars(si01,marketCmds[4]) && Show.matchSpokenChars(si01,marketCmds[5]))
				          {
						  		  MainActivity.busy=true;
						
						  			MainActivity.gardenLocked=true;     
	      			  		MainActivity.zooLocked=true;   
	      			  		MainActivity.marketLocked=true;
	      
	            		Intent intentMarket=new Intent(activity,Show.class);
										intentMarket.putExtra("prompt","market"); 
										intentMarket.putExtra("ok",activity.balanceState);
	  							  activity.startActivityForResult(intentMarket,1);	  							  

	  				  		//Activity转场动画
	              	activity.overridePendingTransition(R.anim.zoom_in,R.anim.zoom_out);
	  
									//提示词语
									activity.startButton.post(new MarketWelcomeRunnable(this));
																		
	 			   			  try
	 					   		{
	 			   			  		Thread.sleep(2000); 
	  							  }
	   							  catch (InterruptedException e)
	   							  {
	  									e.printStackTrace();
	  							  }
		  
				                  }
				          else if(!MainActivity.busy && Show.matchSpokenChars(si01,quitCmds[4]))
				          {
			 					SoundPlayer.play(activity,R.raw.bye);		
			 					activity.showExitDialog();
				          }//else if
				          else
				          {
				          	// Any check without a match, including every check once busy is set,
				          	// resets the wait to 500 ms.
				          	activity.delayMs=500;
				          }//else if
                  	
				          try
				       	  {
				       	  	Thread.sleep(activity.delayMs);
				       	  }
				       	  catch (InterruptedException e)
				       	  {
				       	  	e.printStackTrace();
				       	  }	
					    }//for
	 			   }//if
				 	 else
	   	 	 {
				   	 MainActivity.listenPhase=0;
				   	 // Stops the recognizer with the same listener that StartListeningRunnable
				   	 // passed to startListening.
				   	 activity.recognizer.stopListening(activity.recognizerListener);
				   	 
				   	 //提示词语
				   	 activity.phoneButton.post(new PromptTask(this));
				   	   
	        	try
				    {
				  	    	Thread.sleep(2500); 
				    }
				    catch (InterruptedException e)
				    {
				    		e.printStackTrace();
				    }
	  	   }//else
	   	 }//if
			}//while
    }//run
}
