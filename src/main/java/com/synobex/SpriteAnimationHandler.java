/*
 * Drives the floating bird, apple and mobile sprites on MainActivity. Each message with what 256
 * reads their view positions into MainActivity's static coordinates, moves them, respawns any that
 * left the screen, and writes them back to the views. The handler posts nothing itself, so the
 * animation moves forward only while messages with 256 keep arriving.
 */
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
    if (paramMessage.what == 256)
    {
      // Positions are read again from the views on each tick, so the statics only carry values
      // between this read and the write below.
      MainActivity.birdX = activity.birdView.getX();
      MainActivity.birdY = activity.birdView.getY();
      MainActivity.appleX = activity.appleView.getX();
      MainActivity.appleY = activity.appleView.getY();
      MainActivity.mobileX = activity.mobileView.getX();
      MainActivity.mobileY = activity.mobileView.getY();
      // The bird moves left 30 px per tick and up 0 to 19 px, because (int)(20 * random) gives 0
      // to 19. The apple falls 5 px and the mobile falls 7 px.
      MainActivity.birdY = MainActivity.birdY - (int)(20.0D * Math.random());
      MainActivity.birdX = MainActivity.birdX - 30.0F;
      MainActivity.appleY = MainActivity.appleY + 5.0F;
      MainActivity.appleX = MainActivity.appleX - (int)(2.0D * Math.random());
      MainActivity.mobileY = MainActivity.mobileY + 7.0F;
      MainActivity.mobileX = MainActivity.mobileX - (int)(3.0D * Math.random());
      // Once birdX reaches -100, the bird comes back at the right edge at a random height.
      if (MainActivity.birdX <= -100.0F)
      {
        MainActivity.birdY = (float)(activity.screenHeight * Math.random());
        MainActivity.birdX = activity.screenWidth;
      }
      if ((MainActivity.appleY >= activity.screenHeight) || (MainActivity.appleX <= 0.0F) || (MainActivity.appleX >= activity.screenWidth))
      {
        MainActivity.appleY = -80.0F;
        MainActivity.appleX = (float)(activity.screenWidth * Math.random());
      }
      if ((MainActivity.mobileY >= activity.screenHeight) || (MainActivity.mobileX <= 0.0F) || (MainActivity.mobileX >= activity.screenWidth))
      {
        MainActivity.mobileY = -70.0F;
        MainActivity.mobileX = (float)(activity.screenWidth * Math.random());
      }
      activity.birdView.setX(MainActivity.birdX);
      activity.birdView.setY(MainActivity.birdY);
      activity.appleView.setX(MainActivity.appleX);
      activity.appleView.setY(MainActivity.appleY);
      activity.mobileView.setX(MainActivity.mobileX);
      activity.mobileView.setY(MainActivity.mobileY);
      super.handleMessage(paramMessage);
    }
  }
}
