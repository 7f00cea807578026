/*
 * Speaks the text in englishText and appends it to sayText with no separator, so two taps on "hi"
 * leave "hihi".
 */
package com.synobex;

import android.view.View;

final class SpeakEnglishTextClickListener
  implements View.OnClickListener
{
	final Show show;
	
	SpeakEnglishTextClickListener(Show show)
	{
		this.show=show;
	}

  public final void onClick(View paramView)
  {
  show.synthesizer.startSpeaking(show.englishText.getText().toString(), show.synthesizerListener);
  show.sayText.setText(show.sayText.getText().toString() + show.englishText.getText().toString());
  }
}
