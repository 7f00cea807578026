package com.synobex;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Touch handler that leaves for the Show screen, passing the category name and ok flag.
 */
final class ShowTouchListener implements View.OnTouchListener
{
	final Duomaomao activity;
		 
		ShowTouchListener(Duomaomao duomaomao) 
		{
				activity=duomaomao;
		} 
		
		 @Override
     public final boolean onTouch(View view,MotionEvent motion) 
     {
 				 //播放按钮音
 				 activity.soundPool.play(activity.soundIds.get(1),1,1,0,0,1);
 				 //播放抖动
 				 activity.vibrator.vibrate(100);
 		
 				 // Navigation runs only while stopped is false; otherwise the touch just
 				 // plays the sound and vibrates.
 				 if(!activity.stopped)
         {
											//释放资源
		 				  Duomaomao.markStopped(activity);
		 				
		 		    // Marks the first mode button as selected before leaving.
		 		    activity.modelButton1.setBackgroundResource(R.drawable.show1);
			 		  activity.modelButton2.setBackgroundResource(R.drawable.diandu0);
				 		activity.modelButton3.setBackgroundResource(R.drawable.dmm0);
			
							Toast.makeText(activity,"正在跳转，请稍候...",Toast.LENGTH_LONG).show();
 
								Intent intent = new Intent(activity,Show.class);

								intent.putExtra("prompt",activity.categoryName);
								intent.putExtra("ok",activity.okFlag); 
								activity.startActivityForResult(intent,2);
	
						    activity.finish();										
				 }							
         // Returning false leaves the touch unconsumed, so the view's other handlers still receive
         // it.
         return false;
     }
}
