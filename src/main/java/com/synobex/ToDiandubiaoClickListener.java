/*
 * Switches from Show to the Diandubiao activity on a tap. After the click feedback, it marks Show
 * stopped and highlights the second mode button. It then passes prompt and okOption on, starts
 * Diandubiao with request code 2 and finishes Show.
 */
package com.synobex;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class ToDiandubiaoClickListener
  implements View.OnClickListener
{
	final Show show;
	
	ToDiandubiaoClickListener(Show show)
	{
		this.show=show;
	}

  public final void onClick(View paramView)
  {
  // The sound and vibration play on every tap, even while stopped. The switch happens only when
  // stopped is false.
  show.soundPool.play(show.soundIds.get(1), 1.0F, 1.0F, 0, 0, 1.0F);
  show.vibrator.vibrate(100);
  if (!show.stopped)
  {
    Show.markStopped(show);
    // The button backgrounds show the chosen mode: drawable 1 on the Diandubiao button and 0 on
    // the other two.
    show.modelButton1.setBackgroundResource(R.drawable.show0);
    show.modelButton2.setBackgroundResource(R.drawable.diandu1);
    show.modelButton3.setBackgroundResource(R.drawable.dmm0);
    Toast.makeText(show, "正在跳转，请稍候...", Toast.LENGTH_LONG).show();
    Intent localIntent = new Intent(show, Diandubiao.class);
    localIntent.putExtra("prompt", show.prompt);
    localIntent.putExtra("ok", show.okOption);
    show.startActivityForResult(localIntent, 2);
    show.finish();
  }
  }
}
