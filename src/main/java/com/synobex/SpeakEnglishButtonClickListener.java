package com.synobex;

import android.view.View;

final class SpeakEnglishButtonClickListener
  implements View.OnClickListener
{
	final Show show;
	
	SpeakEnglishButtonClickListener(Show show)
	{
		this.show=show;
	}

  public final void onClick(View paramView)
  {
	  // Behaves exactly like SpeakEnglishTextClickListener: it speaks englishText and appends it to
	  // sayText unseparated.
	  show.synthesizer.startSpeaking(show.englishText.getText().toString(), show.synthesizerListener);
	  show.sayText.setText(show.sayText.getText().toString() + show.englishText.getText().toString());
  }
}
