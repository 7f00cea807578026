/*
 * Speaks the text in chineseText through Show's synthesizer and appends the same text to sayText,
 * so repeated taps add it again each time.
 */
package com.synobex;

import android.view.View;

final class SpeakChineseTextClickListener
  implements View.OnClickListener
{
	final Show show;
	
	SpeakChineseTextClickListener(Show show)
	{
		this.show=show;
	}

  public final void onClick(View paramView)
  {
  show.synthesizer.startSpeaking(show.chineseText.getText().toString(), show.synthesizerListener);
  show.sayText.setText(show.sayText.getText().toString() + show.chineseText.getText().toString());
  }
}
