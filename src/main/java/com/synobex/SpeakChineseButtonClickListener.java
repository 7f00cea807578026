package com.synobex;

import android.view.View;

final class SpeakChineseButtonClickListener
  implements View.OnClickListener
{
	final Show show;
	
	SpeakChineseButtonClickListener(Show show)
	{
		this.show=show;
	}

  public final void onClick(View paramView)
  {
  // Behaves exactly like SpeakChineseTextClickListener: it speaks chineseText and appends it to sayText.
  show.synthesizer.startSpeaking(show.chineseText.getText().toString(), show.synthesizerListener);
  show.sayText.setText(show.sayText.getText().toString() + show.chineseText.getText().toString());
  }
}
