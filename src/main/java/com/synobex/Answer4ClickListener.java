package com.synobex;

import android.view.View;

final class Answer4ClickListener implements View.OnClickListener
{
	final Diandubiao diandubiao;

	Answer4ClickListener(Diandubiao diandubiao)
	{
		this.diandubiao = diandubiao;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.diandubiao.soundPool.play(this.diandubiao.soundIds.get(1), 1.0F, 1.0F, 0, 0, 1.0F);
		this.diandubiao.vibrator.vibrate(100);
		this.diandubiao.photoButton4.startAnimation(this.diandubiao.rotateAnimation);
		// This button stands for choice 4
		if (Diandubiao.photoIndex == 4) {
			if (this.diandubiao.language.equals("英")) {
				this.diandubiao.speechSynthesizer.startSpeaking("Great,it's right！", this.diandubiao.synthListener);
			} else if (this.diandubiao.language.equals("粤"))
			{
				this.diandubiao.speechSynthesizer.startSpeaking("好犀利答对佐！", this.diandubiao.synthListener);
			} else {
				this.diandubiao.speechSynthesizer.startSpeaking("真棒答对啦！", this.diandubiao.synthListener);
			}
			// answeredRight is set on a right answer and cleared on a wrong one.
			this.diandubiao.answeredRight = true;
			// Each right answer counts up. Once rightAnswers reaches answerLimit, the buy dialog is
			// shown and the round ends.
			this.diandubiao.rightAnswers += 1;
			if (this.diandubiao.rightAnswers >= this.diandubiao.answerLimit)
			{
				this.diandubiao.showBuyDialog();
				Diandubiao.stopRunning(this.diandubiao);
			}
		}
		else
		{
			if (this.diandubiao.language.equals("英")) {
				this.diandubiao.speechSynthesizer.startSpeaking("It's wrong！", this.diandubiao.synthListener);
			} else if (this.diandubiao.language.equals("粤")) {
				this.diandubiao.speechSynthesizer.startSpeaking("搞错啦！", this.diandubiao.synthListener);
			} else {
				this.diandubiao.speechSynthesizer.startSpeaking("错啦再想想", this.diandubiao.synthListener);
			}
			this.diandubiao.answeredRight = false;
		}
	}
}
