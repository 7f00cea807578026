/*
 * Handles message 0x101, the code RecognitionLoop sends after a recognized answer. It clears the
 * spoken text, counts the answer, rewrites the score text and then either shows the next photo or
 * ends the round with a dialog.
 */
package com.synobex;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler {
	
	final Show show;
	
	ResultHandler(Show show) {
		this.show = show;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0x101) {
            show.sayText.setText("？");
            show.score += 1;
            show.level += 1;
            if(show.level != 0) {
            	// The percentage is integer math over level-1 shown photos. For example, score 3
            	// and level 5 give 3*100/4 = 75.
            	if (show.lang.equals("英")) 
                	show.resultText = "Total："+show.score*100/(show.level-1)+"\nShow："+(show.level-1)+"\nRecognized："+show.score;
                else 
                	show.resultText = "总得分："+show.score*100/(show.level-1)+"分\n出现："+(show.level-1)+"个\n认出："+show.score+"个";
            }
            show.scoreText.setText(show.resultText);
            // Each category checks its own word: while the word is non-empty, another photo shows;
            // once it is empty, okOption picks the dialog. A category outside 1 to 3 only updates
            // the score.
            if (show.category == 1) {
            	if (show.zooWord.length() > 0) { 
                	Show.removeCurrentLetter(show);
                	show.showRandomPhoto();
                } else {
                	if (show.okOption.equals("ok")) Show.showAllCorrectDialog(show);
                	else show.showCoinShortageDialog();
                }            	
            }
            if (show.category == 2) {
            	if (show.gardenWord.length() > 0) { 
                	Show.removeCurrentLetter(show);
                	show.showRandomPhoto();
                } else {
                	if (show.okOption.equals("ok")) Show.showAllCorrectDialog(show);
                	else show.showCoinShortageDialog();
                }            	
            }
            if (show.category == 3) {
            	if (show.marketWord.length() > 0) { 
                	Show.removeCurrentLetter(show);
                	show.showRandomPhoto();
                } else {
                	if (show.okOption.equals("ok")) Show.showAllCorrectDialog(show);
                	else show.showCoinShortageDialog();
                }            	
            }

		}
		super.handleMessage(msg);
	}
	
}
