package com.synobex;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
	
	final Show show;

	SkipClickListener(Show show) {
		this.show = show;
	}

	/**
	 * A skip counts as a shown photo without adding to score, so the percentage drops. skips grows
	 * by one on each skip.
	 */
	@Override
	public final void onClick(View v) {
    	show.skips += 1;
        show.level += 1;
        if(show.level != 0) {
        	if (show.lang.equals("英")) show.resultText = "Total："+show.score*100/(show.level-1)+"\nShow："+(show.level-1)+"\nRecognized："+show.score;
            else show.resultText = "总得分："+show.score*100/(show.level-1)+"分\n出现："+(show.level-1)+"个\n认出："+show.score+"个";
        }
        show.scoreText.setText(show.resultText);
        show.sayText.setText("？");
        show.showRandomPhoto();
	}

}
