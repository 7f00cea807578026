package com.synobex;

import android.view.View;

final class LanguageQuestionClickListener
  implements View.OnClickListener
{
	final Show show;
	
	LanguageQuestionClickListener(Show show)
	{
		this.show=show;
	}

  public final void onClick(View paramView)
  {
  // babyName is put in front of each question. languageAsked blocks repeats for five seconds. Other
  // lang values speak nothing but still set the flag.
  if (!Show.languageAsked)
  {
    if ((show.lang.equals("普")) || (show.lang.equals("川")))
      show.synthesizer.startSpeaking(show.babyName + "说普通话还是四川话啊？", show.synthesizerListener);
    if (show.lang.equals("粤"))
      show.synthesizer.startSpeaking(show.babyName + "讲普通话仲系广东话啊？", show.synthesizerListener);
    if (show.lang.equals("英"))
      show.synthesizer.startSpeaking(show.babyName + " What language do you speak?", show.synthesizerListener);
    Show.showSettingsDialog(show);
    Show.languageAsked = true;
    new Thread(new LanguageCooldownRunnable(this)).start();
  }
  }
}
