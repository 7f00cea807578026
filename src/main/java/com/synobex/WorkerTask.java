package com.synobex;

import android.os.Message;

/**
 * Question loop of Diandubiao, run while running is true. After a right answer (answeredRight) it
 * picks the next photo among the 30 buttons, then asks QuestionHandler to ask for it and waits 5 s.
 */
final class WorkerTask implements Runnable {
	final Diandubiao quiz;

	WorkerTask(Diandubiao diandubiao) {
		this.quiz = diandubiao;
	}

	@Override
	public final void run() {
		while (quiz.running) {
			// After a right answer, pick the next photo.
			if (quiz.answeredRight) {
				Diandubiao.photoIndex = (int) (30 * Math.random() + 1);
				quiz.answeredRight = false;
			}
			// Each pass asks the question, then waits 5 s; running is checked only between
			// sleeps.
			Message msg = quiz.handler.obtainMessage();
			msg.what = 257;
			quiz.handler.sendMessage(msg);
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
