package com.synobex;

import android.os.Handler;
import android.os.Message;

final class QuestionHandler extends Handler {
	final Diandubiao quiz;

	QuestionHandler(Diandubiao diandubiao) {
		this.quiz = diandubiao;
	}

	public final void handleMessage(Message message) {
		// Only what 257 reaches askQuestion; other messages skip super.handleMessage too.
		switch (message.what) {
		case 257:
			Diandubiao.askQuestion(quiz);
			super.handleMessage(message);
			break;
		}
	}
}
