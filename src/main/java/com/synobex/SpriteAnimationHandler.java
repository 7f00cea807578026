package com.synobex;

import android.os.Handler;
import android.os.Message;

final class SpriteAnimationHandler extends Handler
{
	final MainActivity activity;
	
	SpriteAnimationHandler(MainActivity activity)
	{
		this.activity=activity;
	}

  // Moves the three floating sprites one step and wraps them around the screen
  public final void handleMessage(Message paramMessage)
  {
    int i = paramMessage.what;
    // Only what = 256 moves the sprites. Other messages never reach super.handleMessage.
    if (i == 256)
    {
      MainActivity.scaleX = activity.birdView.getX();
      MainActivity.scaleY = activity.birdView.getY();
      MainActivity.sizeFactor = activity.appleView.getX();
      MainActivity.scaleZ = activity.appleView.getY();
      MainActivity.offsetY = activity.mobileView.getX();
      MainActivity.offsetZ = activity.mobileView.getY();
      // Each tick moves the bird 30 px left and 0 to 19 px up. The apple moves 5 px down and 0 to
      // 1 px left. The mobile moves 7 px down and 0 to 2 px left.
      MainActivity.scaleY = MainActivity.scaleY - (int)(20.0D * Math.random());
      MainActivity.scaleX = MainActivity.scaleX - 30.0F;
      MainActivity.scaleZ = MainActivity.scaleZ + 5.0F;
      MainActivity.sizeFactor = MainActivity.sizeFactor - (int)(2.0D * Math.random());
      MainActivity.offsetZ = MainActivity.offsetZ + 7.0F;
      MainActivity.offsetY = MainActivity.offsetY - (int)(3.0D * Math.random());
      // Once past x = -100, the bird re-enters at the right edge at a random height.
      if (MainActivity.scaleX <= -100.0F)
      {
        MainActivity.scaleY = (float)(activity.screenHeight * Math.random());
        MainActivity.scaleX = activity.screenWidth;
      }
      // Apple and mobile restart above the top, at -80 and -70, with a random x. This happens when
      // they pass the bottom or reach either side.
      if ((MainActivity.scaleZ >= activity.screenHeight) || (MainActivity.sizeFactor <= 0.0F) || (MainActivity.sizeFactor >= activity.screenWidth))
      {
        MainActivity.scaleZ = -80.0F;
        MainActivity.sizeFactor = (float)(activity.screenWidth * Math.random());
      }
      if ((MainActivity.offsetZ >= activity.screenHeight) || (MainActivity.offsetY <= 0.0F) || (MainActivity.offsetY >= activity.screenWidth))
      {
        MainActivity.offsetZ = -70.0F;
        MainActivity.offsetY = (float)(activity.screenWidth * Math.random());
      }
      activity.birdView.setX(MainActivity.scaleX);
      activity.birdView.setY(MainActivity.scaleY);
      activity.appleView.setX(MainActivity.sizeFactor);
      activity.appleView.setY(MainActivity.scaleZ);
      activity.mobileView.setX(MainActivity.offsetY);
      activity.mobileView.setY(MainActivity.offsetZ);
      super.handleMessage(paramMessage);
    }
  }
}
