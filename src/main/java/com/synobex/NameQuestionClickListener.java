package com.synobex;

import android.view.View;

final class NameQuestionClickListener
  implements View.OnClickListener
{
	
	final Show show;
	
	NameQuestionClickListener(Show show)
	{
		this.show=show;
	}
	
  public final void onClick(View paramView)
  {
  // nameAsked blocks repeat taps for five seconds. A lang outside the four listed speaks nothing
  // but still calls showNameDialog.
  if (!Show.nameAsked)
  {
    if ((show.lang.equals("普")) || (show.lang.equals("川")))
      show.synthesizer.startSpeaking("宝宝叫什么名字呀？", show.synthesizerListener);
    if (show.lang.equals("粤"))
      show.synthesizer.startSpeaking("小朋友叫咩嘢名啊？", show.synthesizerListener);
    if (show.lang.equals("英"))
      show.synthesizer.startSpeaking("Baby, what's your name?", show.synthesizerListener);
    Show.showNameDialog(show);
    Show.nameAsked = true;
    new Thread(new NameCooldownRunnable(this)).start();
  }
  }
}
