/*
 * Applies the choices from the language-and-voice dialog when its button is pressed. The language
 * radio buttons set MainActivity's language, which is saved under "lang" in the "config"
 * preferences and then sets the recognizer parameters and the language button's label. The voice
 * buttons set the speaker character. If Show.matchSpokenChars does not match it against the
 * synthesizer's local speaker list, toasts explain the download and an external speaker settings
 * page is opened. Otherwise the synthesizer voice and button background are set, the speaker is
 * saved, a greeting is shown and spoken, and MainActivity.busy is cleared.
 */
package com.synobex;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.Toast;

/**
 * Holds the dialog's radio buttons so onClick can read them after the user confirms. The Cantonese
 * and Sichuan voice buttons are also set from code.
 */
final class SpeakerSelectListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	private final RadioButton mandarinButton, cantoneseButton, cantoneseSpeakerButton, sichuanButton, sichuanSpeakerButton, englishButton,
		speakerButton1, speakerButton2, speakerButton3, speakerButton4, speakerButton5,
		speakerButton6, speakerButton7, speakerButton8;
	SpeakerSelectListener(MainActivity activity, RadioButton mandarinButton, RadioButton cantoneseButton, RadioButton cantoneseSpeakerButton, 
			RadioButton sichuanButton, RadioButton sichuanSpeakerButton, RadioButton englishButton,
			RadioButton speakerButton1, RadioButton speakerButton2, RadioButton speakerButton3,
			RadioButton speakerButton4, RadioButton speakerButton5, RadioButton speakerButton6, RadioButton speakerButton7,
			RadioButton speakerButton8) {
		this.activity = activity;
		this.mandarinButton = mandarinButton;
		this.cantoneseButton = cantoneseButton;
		this.cantoneseSpeakerButton = cantoneseSpeakerButton;
		this.sichuanButton = sichuanButton;
		this.sichuanSpeakerButton = sichuanSpeakerButton;
		this.englishButton = englishButton;
		this.speakerButton1 = speakerButton1;
		this.speakerButton2 = speakerButton2;
		this.speakerButton3 = speakerButton3;
		this.speakerButton4 = speakerButton4;
		this.speakerButton5 = speakerButton5;
		this.speakerButton6 = speakerButton6;
		this.speakerButton7 = speakerButton7;
		this.speakerButton8 = speakerButton8;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Plays sound index 1 from the activity's pool at full volume with no loop, and vibrates
		// for 100 ms, as the other dialog handlers do.
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);
		activity.vibrator.vibrate(100);
		// One editor is used for both the language and, on the installed-voice path, the speaker.
		// Each commit writes synchronously.
		SharedPreferences preference = 
				activity.getSharedPreferences(
						"config",
						Context.MODE_APPEND);
		SharedPreferences.Editor editor = preference.edit();
		// The four tests run in order, so if more than one language button is checked the last one
		// wins. If none is checked, the previous language stays.
		if(mandarinButton.isChecked()) {
			activity.language = "普";
		}
		if(cantoneseButton.isChecked()) {
			activity.language = "粤";
			// Choosing Cantonese checks the Cantonese voice button, so the voice tests below pick
			// 美 unless a button tested after it is also checked.
			cantoneseSpeakerButton.setChecked(true);
		}
		if(sichuanButton.isChecked()) {
			activity.language = "川";
			// Likewise, choosing Sichuan checks the Sichuan voice button, which gives 蓉 unless
			// speakerButton8, tested last, is also checked.
			sichuanSpeakerButton.setChecked(true);
		}
		if(englishButton.isChecked()) {
			activity.language = "英";
		}
		// The language is saved before the voice check, so it is kept even when the chosen voice
		// still has to be downloaded.
		editor.putString("lang", activity.language);
		editor.commit();
		// Mandarin, Cantonese and Sichuan all use the iat domain with zh_cn and differ only in the
		// accent parameter.
		if(activity.language.equals("普")) {
			activity.recognizer.setParameter("domain", "iat");
			activity.recognizer.setParameter("language", "zh_cn");
			activity.recognizer.setParameter("accent", "mandarin");
			activity.langButton.setText("中文普通话版");
		}
		if(activity.language.equals("粤")) {
			activity.recognizer.setParameter("domain", "iat");
			activity.recognizer.setParameter("language", "zh_cn");
			activity.recognizer.setParameter("accent", "cantonese");
			activity.langButton.setText("中文粤语版");
		}
		if(activity.language.equals("川")) {
			activity.recognizer.setParameter("domain", "iat");
			activity.recognizer.setParameter("language", "zh_cn");
			activity.recognizer.setParameter("accent", "lmz");
			activity.langButton.setText("中文四川话版");
		}
		// English switches the language to en_us and sets no accent parameter here.
		if(activity.language.equals("英")) {
			activity.recognizer.setParameter("domain", "iat");
			activity.recognizer.setParameter("language", "en_us");
			activity.langButton.setText("English-英文版");
		}
		// The ten voice tests run in order, so the last checked button decides the speaker, and
		// with none checked the previous speaker stays. For example, Cantonese with speakerButton5
		// also checked ends on 倩, because speakerButton5 is tested after the Cantonese voice
		// button.
		if(speakerButton1.isChecked()) {
			activity.speaker = "燕";
		}
		if(speakerButton2.isChecked()) {
			activity.speaker = "峰";
		}
		if(speakerButton3.isChecked()) {
			activity.speaker = "楠";
		}
		if(speakerButton4.isChecked()) {
			activity.speaker = "婧";
		}
		if(cantoneseSpeakerButton.isChecked()) {
			activity.speaker = "美";
		}
		if(speakerButton5.isChecked()) {
			activity.speaker = "倩";
		}
		if(speakerButton6.isChecked()) {
			activity.speaker = "坤";
		}
		if(speakerButton7.isChecked()) {
			activity.speaker = "强";
		}
		if(sichuanSpeakerButton.isChecked()) {
			activity.speaker = "蓉";
		}
		if(speakerButton8.isChecked()) {
			activity.speaker = "琳";
		}
		
		// The synthesizer's local_speakers parameter gets a fixed suffix and is stored on the
		// activity. It is then matched against the speaker character written twice.
		activity.localSpeakers = activity.synthesizer.getParameter("local_speakers") + "？？？";
		// The chosen voice is not installed locally: send the user to the download page
		if(!Show.matchSpokenChars(activity.localSpeakers, activity.speaker + activity.speaker)) {
			// The English branch shows nine toasts and the other branch eight. Long toasts queue
			// and appear one after another, so the download step stays on screen for several toast
			// lengths.
			if(activity.language.equals("英")) {
				Toast.makeText(activity,
						"You have chosen " + activity.speaker + " as partner，\nWe're going to download...",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "Click on”发音人：晓" + activity.speaker + "”'s【免费】◥\n"
						+ "Then back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "Click on”发音人：晓" + activity.speaker + "”'s【免费】◥\n"
						+ "Then back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "Click on”发音人：晓" + activity.speaker + "”'s【免费】◥\n"
						+ "Then back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "Click on”发音人：晓" + activity.speaker + "”'s【免费】◥\n"
						+ "Then back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "Click on”发音人：晓" + activity.speaker + "”'s【免费】◥\n"
						+ "Then back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "Click on”发音人：晓" + activity.speaker + "”'s【免费】◥\n"
						+ "Then back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "Click on”发音人：晓" + activity.speaker + "”'s【免费】◥\n"
						+ "Then back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "Click on”发音人：晓" + activity.speaker + "”'s【免费】◥\n"
						+ "Then back！",
						Toast.LENGTH_LONG).show();
			}
			else {
				Toast.makeText(activity,
						"您选择了让晓" + activity.speaker + "跟" + activity.babyName + "做伙伴，\n我们先去下载吧！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "点”发音人：晓" + activity.speaker + "”右方的【免费】◥\n"
						+ "下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "点”发音人：晓" + activity.speaker + "”右方的【免费】◥\n"
						+ "下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "点”发音人：晓" + activity.speaker + "”右方的【免费】◥\n"
						+ "下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "点”发音人：晓" + activity.speaker + "”右方的【免费】◥\n"
						+ "下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "点”发音人：晓" + activity.speaker + "”右方的【免费】◥\n"
						+ "下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "点”发音人：晓" + activity.speaker + "”右方的【免费】◥\n"
						+ "下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity,
						"●●●●\n"
						+ "点”发音人：晓" + activity.speaker + "”右方的【免费】◥\n"
						+ "下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
			}
			// The speaker settings screen of the external speech package is opened by explicit
			// component. Its result returns to the activity with request code 99, and any
			// exception, such as the package being absent, becomes an install toast. On this path
			// the speaker is neither saved nor applied to the synthesizer.
			try {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.setComponent(
						new ComponentName(
		                        "com.iflytek.speechcloud", 
		                        "com.iflytek.speechcloud.activity.speaker.SpeakerSetting"
		                        )
					);
				activity.startActivityForResult(intent, 99);
			} catch (Exception e) {
				Toast.makeText(activity, "手机未安装《讯飞语音+》，请下载安装后运行本软件。", Toast.LENGTH_LONG).show();
			}
		}
		else {
			// Each speaker character maps to one synthesizer voice_name. The button background is
			// xiaohui61 for 峰, 坤 and 强 and xiaohui60 for the rest, and a speaker outside these ten
			// sets neither.
			if(activity.speaker.equals("燕")) {
				activity.synthesizer.setParameter("voice_name", "xiaoyan");
				activity.speakerButton.setBackgroundResource(R.drawable.xiaohui60);
			}
			if(activity.speaker.equals("峰")) {
				activity.synthesizer.setParameter("voice_name", "xiaofeng");
				activity.speakerButton.setBackgroundResource(R.drawable.xiaohui61);
			}
			if(activity.speaker.equals("楠")) {
				activity.synthesizer.setParameter("voice_name", "nannan");
				activity.speakerButton.setBackgroundResource(R.drawable.xiaohui60);
			}
			if(activity.speaker.equals("婧")) {
				activity.synthesizer.setParameter("voice_name", "xiaojing");
				activity.speakerButton.setBackgroundResource(R.drawable.xiaohui60);
			}
			if(activity.speaker.equals("美")) {
				activity.synthesizer.setParameter("voice_name", "xiaomei");
				activity.speakerButton.setBackgroundResource(R.drawable.xiaohui60);
			}
			if(activity.speaker.equals("倩")) {
				activity.synthesizer.setParameter("voice_name", "xiaoqian");
				activity.speakerButton.setBackgroundResource(R.drawable.xiaohui60);
			}
			if(activity.speaker.equals("坤")) {
				activity.synthesizer.setParameter("voice_name", "xiaokun");
				activity.speakerButton.setBackgroundResource(R.drawable.xiaohui61);
			}
			if(activity.speaker.equals("强")) {
				activity.synthesizer.setParameter("voice_name", "xiaoqiang");
				activity.speakerButton.setBackgroundResource(R.drawable.xiaohui61);
			}
			if(activity.speaker.equals("蓉")) {
				activity.synthesizer.setParameter("voice_name", "xiaorong");
				activity.speakerButton.setBackgroundResource(R.drawable.xiaohui60);
			}
			if(activity.speaker.equals("琳")) {
				activity.synthesizer.setParameter("voice_name", "xiaolin");
				activity.speakerButton.setBackgroundResource(R.drawable.xiaohui60);
			}

			// The speaker is saved only after a local match, so a voice that is not yet downloaded
			// is not stored as the preference.
			editor.putString("speaker", activity.speaker);
			editor.commit();
			// The greeting wording follows the language. English and Cantonese have their own,
			// while 普 and 川 share the Mandarin text, and each greeting is both toasted and spoken.
			if(activity.language.equals("英")) {
				Toast.makeText(activity,
						"You have chosen " + activity.speaker + " as partner，\nLet's go now...",
						Toast.LENGTH_LONG).show();
				activity.synthesizer.startSpeaking("I'm" + "晓" + activity.speaker + "Let's go!", activity.synthListener);
			}
			else if(activity.language.equals("粤")) {
				Toast.makeText(activity,
						"您拣咗晓" + activity.speaker + "同" + activity.babyName + "一起学习，\n让我们开始啦！",
						Toast.LENGTH_LONG).show();
				activity.synthesizer.startSpeaking("我是晓" + activity.speaker + "我地一齐开始啦！", activity.synthListener);
			}
			else {
				Toast.makeText(activity,
						"您选择了让晓" + activity.speaker + "跟" + activity.babyName + "一起学习，\n让我们开始啦！",
						Toast.LENGTH_LONG).show();
				activity.synthesizer.startSpeaking("我是晓" + activity.speaker + "我们一起开始吧！", activity.synthListener);
			}
			// busy is cleared only on this path; the download path leaves the flag as it was.
			MainActivity.busy = false;
		}
	}
}
