/*
 * Runs the voice quiz as a loop of two phases. In the listening phase it starts the recognizer and
 * polls the recognized text for the current photo's answer. In the prompt phase it stops the
 * recognizer and asks again. View changes go through phoneButton.post, and a recognized answer is
 * sent to show.speechHandler as message 0x101.
 */
package com.synobex;

import android.os.Message;

/**
 * Worker loop that runs while show.resumed is true. It alternates between a listening phase
 * (listenPhase 0) and a prompt phase (listenPhase 1).
 */
final class RecognitionLoop implements Runnable {
	
final Show show;
	
	RecognitionLoop(Show show) {
		this.show= show;
	}
	
	@Override
	public final void run() {
		while (show.resumed) {
	        // listenPhase is set to 1 first so that the next pass prompts. While a dialog shows,
	        // neither branch runs and the loop just spins.
	        if (show.listenPhase == 0 && show.dialogShowing == false) {
	        	show.listenPhase = 1;
	        	// View.post queues ShowListeningRunnable on the main thread's queue, where its
	        	// view and recognizer calls run.
	        	show.phoneButton.post(new ShowListeningRunnable(this));
	        	// 每0.5秒检查语音识别结果一次——共检查8次——识别对了就表扬
				for (int i=1; i<9; i++) {
	 	        	// ？ is appended before matching. One polling round takes 8 × 500 ms, about 4
	 	        	// s, plus 2 s for each match found.
	 	        	String resultA = show.sayText.getText().toString()+"？";
	 	        	// The 普, 粤 and 川 modes need both photoInfo[4] and photoInfo[5] to match.
	 	        	// English mode instead looks for photoInfo[2] in the text.
	 	        	if (Show.matchSpokenChars(resultA, show.photoInfo[4]) && Show.matchSpokenChars(resultA, show.photoInfo[5]) && (show.lang.equals("普") || show.lang.equals("粤") || show.lang.equals("川"))) {
	 	        		SoundPlayer.play(show, R.raw.good);
	 	        		if (show.lang.equals("普") || show.lang.equals("川")) show.synthesizer.startSpeaking(show.babyName+"好棒，是"+show.photoInfo[0], show.synthesizerListener);
	 	        		if (show.lang.equals("粤")) show.synthesizer.startSpeaking(show.babyName+"好犀利，系"+show.photoInfo[0], show.synthesizerListener);
	 	 	 	        try { Thread.sleep(2000); } catch (InterruptedException e) { e.printStackTrace(); } 
	 	 	        	Message msg = show.speechHandler.obtainMessage();
	 	 	        	msg.what = 0x101;
	 	 	        	show.speechHandler.sendMessage(msg);
	 	        	} else if (Show.containsText(resultA, show.photoInfo[2])&&show.lang.equals("英")) {
	 	    			show.synthesizer.startSpeaking(show.babyName+"，Great!It's"+show.photoInfo[2], show.synthesizerListener);
	 	 	 	        try { Thread.sleep(2000); } catch (InterruptedException e) { e.printStackTrace(); } 
	 	 	        	Message msg = show.speechHandler.obtainMessage();
	 	 	        	msg.what = 0x101;
	 	 	        	show.speechHandler.sendMessage(msg);
	 	        	} 
	        	// 做完了识别结果的判断、反应了，歇0.5秒继续查
		        try { Thread.sleep(500); } catch (InterruptedException e) { e.printStackTrace(); } 
				}
				// 查了8次还没反应——就停止语音识别，开始提示
	        } else if (show.listenPhase == 1 && show.dialogShowing == false){ 
	        	// Resetting to 0 makes the next loop pass start listening again, after the 2 s
	        	// pause below.
	        	show.listenPhase = 0;
	        	show.recognizer.stopListening(show.recognizerListener);
	        	show.phoneButton.post(new PromptRunnable(this));
	        	// 提示之后——歇2秒钟再继续识别
	  	        try { Thread.sleep(2000); } catch (InterruptedException e) { e.printStackTrace(); } 
	        }
		}
	}
}
