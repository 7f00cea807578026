/*
 * Applies the language and voice picked in the settings dialog. A click reads the four language
 * radios into activity.lang, saves lang to the "config" preferences, and sets the recognizer's
 * language and accent and the language button's text. It then maps the checked voice radio to a
 * one-character speaker code. If that voice is not found locally, toasts explain the download and
 * the speech service's speaker settings screen opens. Otherwise the voice and mascot image are
 * set, the speaker is saved and greeted aloud, and dialogShowing is cleared.
 */
package com.synobex;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.Toast;

final class LanguageSpeakerListener implements android.content.DialogInterface.OnClickListener {
    /**
     * The first four radios choose a language; the other ten each choose a voice, mapped to one
     * character in activity.speaker.
     */
    final private RadioButton mandarinRadio;
     final private RadioButton cantoneseRadio;
     final private RadioButton sichuanRadio;
     final private RadioButton englishRadio;
     final private RadioButton xiaoyanRadio;
     final private RadioButton xiaofengRadio;
     final private RadioButton nannanRadio;
     final private RadioButton xiaojingRadio;
     final private RadioButton xiaomeiRadio;
     final private RadioButton xiaoqianRadio;
     final private RadioButton xiaokunRadio;
     final private RadioButton xiaoqiangRadio;
     final private RadioButton xiaorongRadio;
     final private RadioButton xiaolinRadio;

	/**
	 * The parameter order differs from the field order: xiaomei follows cantonese and xiaorong
	 * follows sichuan, so callers must pass the radios in exactly this order.
	 */
	LanguageSpeakerListener(Show activity, RadioButton mandarinRadio,
			RadioButton cantoneseRadio, RadioButton xiaomeiRadio,
			RadioButton sichuanRadio, RadioButton xiaorongRadio,
			RadioButton englishRadio, RadioButton xiaoyanRadio,
			RadioButton xiaofengRadio, RadioButton nannanRadio,
			RadioButton xiaojingRadio, RadioButton xiaoqianRadio,
			RadioButton xiaokunRadio, RadioButton xiaoqiangRadio,
			RadioButton xiaolinRadio) {
		super();
		this.activity = activity;
		this.mandarinRadio = mandarinRadio;
		this.cantoneseRadio = cantoneseRadio;
		this.xiaomeiRadio = xiaomeiRadio;
		this.sichuanRadio = sichuanRadio;
		this.xiaorongRadio = xiaorongRadio;
		this.englishRadio = englishRadio;
		this.xiaoyanRadio = xiaoyanRadio;
		this.xiaofengRadio = xiaofengRadio;
		this.nannanRadio = nannanRadio;
		this.xiaojingRadio = xiaojingRadio;
		this.xiaoqianRadio = xiaoqianRadio;
		this.xiaokunRadio = xiaokunRadio;
		this.xiaoqiangRadio = xiaoqiangRadio;
		this.xiaolinRadio = xiaolinRadio;
	}

	final Show activity;


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// One editor serves the whole click: lang is committed right away, but speaker is
		// committed only when the voice is usable.
		SharedPreferences msPreferences = activity
				.getSharedPreferences("config", Context.MODE_APPEND);
	     SharedPreferences.Editor editor = msPreferences.edit();
		// These are separate ifs, not else-ifs, so if several radios were checked the last one
		// would win; if none is checked, lang keeps its earlier value.
		if (mandarinRadio.isChecked()) {
			activity.lang = "普";
		}
		if (cantoneseRadio.isChecked()) {
			activity.lang = "粤";
			// Cantonese and Sichuan each turn on a matching voice radio, xiaomei or xiaorong,
			// before the voice checks below read the radios, so picking either language also picks
			// that voice.
			xiaomeiRadio.setChecked(true);
		}
		if (sichuanRadio.isChecked()) {
			activity.lang = "川";
			xiaorongRadio.setChecked(true);
		}
		if (englishRadio.isChecked()) {
			activity.lang = "英";
		}
		editor.putString("lang", activity.lang);
		editor.commit();
		// Every language uses the "iat" domain. The three Chinese options differ only in accent,
		// while English switches the language to en_us and leaves the accent parameter untouched.
		if (activity.lang.equals("普")) {
			activity.recognizer.setParameter("domain", "iat");
			activity.recognizer.setParameter("language", "zh_cn");
			activity.recognizer.setParameter("accent", "mandarin");
			activity.langButton.setText("中文普通话版");
		}

		if (activity.lang.equals("粤")) {
			activity.recognizer.setParameter("domain", "iat");
			activity.recognizer.setParameter("language", "zh_cn");
			activity.recognizer.setParameter("accent", "cantonese");
			activity.langButton.setText("中文粤语版");
		}

		if (activity.lang.equals("川")) {
			activity.recognizer.setParameter("domain", "iat");
			activity.recognizer.setParameter("language", "zh_cn");
			activity.recognizer.setParameter("accent", "lmz");
			activity.langButton.setText("中文四川话版");
		}
		if (activity.lang.equals("英")) {
			activity.recognizer.setParameter("domain", "iat");
			activity.recognizer.setParameter("language", "en_us");
			activity.langButton.setText("English-英文版");
		}
		// As with language, later checks override earlier ones. If no voice radio is checked,
		// speaker keeps its previous value, which still drives the check, the save and the
		// greeting below.
		if (xiaoyanRadio.isChecked()) {
			activity.speaker = "燕";
		}
		if (xiaofengRadio.isChecked()) {
			activity.speaker = "峰";
		}
		if (nannanRadio.isChecked()) {
			activity.speaker = "楠";
		}
		if (xiaojingRadio.isChecked()) {
			activity.speaker = "婧";
		}

		if (xiaomeiRadio.isChecked()) {
			activity.speaker = "美";
		}
		if (xiaoqianRadio.isChecked()) {
			activity.speaker = "倩";
		}
		if (xiaokunRadio.isChecked()) {
			activity.speaker = "坤";
		}

		if (xiaoqiangRadio.isChecked()) {
			activity.speaker = "强";
		}

		if (xiaorongRadio.isChecked()) {
			activity.speaker = "蓉";
		}

		if (xiaolinRadio.isChecked()) {
			activity.speaker = "琳";
		}

		// speakerResult is the synthesizer's local_speakers value with "？？？" appended. It goes to
		// Show.matchSpokenChars together with the speaker code written twice, e.g. "燕燕".
		activity.speakerResult = activity.synthesizer.getParameter("local_speakers") + "？？？";
		// voice not installed locally: ask the user to download it first
		if (!Show.matchSpokenChars(activity.speakerResult, activity.speaker + activity.speaker)) {
			// English users get one intro toast and eight identical instruction toasts; all other
			// languages get a Chinese intro naming babyName plus seven copies. Toasts queue one
			// after another, so the repeats keep the hint on screen longer.
			if (activity.lang.equals("英")) {
				Toast.makeText(activity, "You have chosen "+activity.speaker+" as partner，\nWe're going to download...",
						Toast.LENGTH_LONG).show();
				Toast.makeText(		activity,
						"●●●●\n"+"Click on”发音人：晓"+activity.speaker+"”'s【免费】◥\nThen back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(		activity,
						"●●●●\n"+"Click on”发音人：晓"+activity.speaker+"”'s【免费】◥\nThen back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(		activity,
						"●●●●\n"+"Click on”发音人：晓"+activity.speaker+"”'s【免费】◥\nThen back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(		activity,
						"●●●●\n"+"Click on”发音人：晓"+activity.speaker+"”'s【免费】◥\nThen back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(		activity,
						"●●●●\n"+"Click on”发音人：晓"+activity.speaker+"”'s【免费】◥\nThen back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(		activity,
						"●●●●\n"+"Click on”发音人：晓"+activity.speaker+"”'s【免费】◥\nThen back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(		activity,
						"●●●●\n"+"Click on”发音人：晓"+activity.speaker+"”'s【免费】◥\nThen back！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(		activity,
						"●●●●\n"+"Click on”发音人：晓"+activity.speaker+"”'s【免费】◥\nThen back！",
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(activity, "您选择了让晓" + activity.speaker + "跟"
						+ activity.babyName + "做伙伴，\n我们先去下载吧！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity, "●●●●\n" + "点”发音人：晓"
						+ activity.speaker+ "”右方的【免费】◥\n"+"下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity, "●●●●\n" + "点”发音人：晓"
						+ activity.speaker+ "”右方的【免费】◥\n"+"下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity, "●●●●\n" + "点”发音人：晓"
						+ activity.speaker+ "”右方的【免费】◥\n"+"下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity, "●●●●\n" + "点”发音人：晓"
						+ activity.speaker+ "”右方的【免费】◥\n"+"下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity, "●●●●\n" + "点”发音人：晓"
						+ activity.speaker+ "”右方的【免费】◥\n"+"下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity, "●●●●\n" + "点”发音人：晓"
						+ activity.speaker+ "”右方的【免费】◥\n"+"下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
				Toast.makeText(activity, "●●●●\n" + "点”发音人：晓"
						+ activity.speaker+ "”右方的【免费】◥\n"+"下载完后按退出键原路返回！",
						Toast.LENGTH_LONG).show();
			}
				// Opens the speech service's speaker settings with request code 99; on any failure,
				// such as that app being absent, a hint is shown and dialogShowing is left unchanged.
				try {
					// On this path dialogShowing stays set whether or not the settings screen
					// opens; the return from that screen comes back with request code 99.
					Intent intent = new Intent(Intent.ACTION_MAIN);
					ComponentName cn = new ComponentName(
							"com.iflytek.speechcloud",
							"com.iflytek.speechcloud.activity.speaker.SpeakerSetting");
					intent.setComponent(cn);
					activity.startActivityForResult(intent, 99);
				} catch (Exception e) {
					Toast.makeText(activity, "手机未安装《讯飞语音+》，请下载安装后运行本软件。", Toast.LENGTH_LONG).show();
				}
		} else {
			// 设置合成音色
			if (activity.speaker.equals("燕")) {
				// Each code maps to its voice_name. mascotButton shows xiaohui61 for 峰, 坤 and 强
				// and xiaohui60 for the other seven codes. A code matching none of them leaves the
				// voice and image unchanged but is still saved below.
				activity.synthesizer.setParameter("voice_name", "xiaoyan");
				activity.mascotButton
						.setBackgroundResource(R.drawable.xiaohui60);
			}
			if (activity.speaker.equals("峰")) {
				activity.synthesizer.setParameter("voice_name", "xiaofeng");
				activity.mascotButton
						.setBackgroundResource(R.drawable.xiaohui61);
			}
			if (activity.speaker.equals("楠")) {
				activity.synthesizer.setParameter("voice_name", "nannan");
				activity.mascotButton
						.setBackgroundResource(R.drawable.xiaohui60);
			}
			if (activity.speaker.equals("婧")) {
				activity.synthesizer.setParameter("voice_name", "xiaojing");
				activity.mascotButton
						.setBackgroundResource(R.drawable.xiaohui60);
			}
			if (activity.speaker.equals("美")) {
				activity.synthesizer.setParameter("voice_name", "xiaomei");
				activity.mascotButton
						.setBackgroundResource(R.drawable.xiaohui60);
			}

			if (activity.speaker.equals("倩")) {
				activity.synthesizer.setParameter("voice_name", "xiaoqian");
				activity.mascotButton
						.setBackgroundResource(R.drawable.xiaohui60);
			}
			if (activity.speaker.equals("坤")) {
				activity.synthesizer.setParameter("voice_name", "xiaokun");
				activity.mascotButton
						.setBackgroundResource(R.drawable.xiaohui61);
			}

			if (activity.speaker.equals("强")) {
				activity.synthesizer.setParameter("voice_name", "xiaoqiang");
				activity.mascotButton
						.setBackgroundResource(R.drawable.xiaohui61);
			}

			if (activity.speaker.equals("蓉")) {
				activity.synthesizer.setParameter("voice_name", "xiaorong");
				activity.mascotButton
						.setBackgroundResource(R.drawable.xiaohui60);
			}

			if (activity.speaker.equals("琳")) {
				activity.synthesizer.setParameter("voice_name", "xiaolin");
				activity.mascotButton
						.setBackgroundResource(R.drawable.xiaohui60);
			}
			// speaker is saved only on this branch, so a voice that still needs downloading is not
			// stored, although lang was already committed above.
			editor.putString("speaker", activity.speaker);
			editor.commit();

			// The confirmation follows lang: English, Cantonese, or the Mandarin text for Mandarin
			// and Sichuan. The spoken line comes after voice_name has been set.
			if (activity.lang.equals("英")) {
				Toast.makeText(activity, "You have chosen "+activity.speaker+" as partner，\nLet's go now...",
						Toast.LENGTH_LONG).show();
				activity.synthesizer.startSpeaking("I'm晓" + activity.speaker
						+ "Let's go!", activity.synthesizerListener);
			}else if (activity.lang.equals("粤")) {
				Toast.makeText(activity, "您拣咗晓"
						+ activity.speaker + "同" + activity.babyName
						+ "一起学习，\n让我们开始啦！",
						Toast.LENGTH_LONG).show();
				activity.synthesizer.startSpeaking("我系晓" + activity.speaker
						+ "我地一齐开始啦！", activity.synthesizerListener);
			} else  {
				Toast.makeText(activity, "您选择了让晓"
						+ activity.speaker + "跟" + activity.babyName
						+ "一起学习，\n让我们开始啦！",
						Toast.LENGTH_LONG).show();
				activity.synthesizer.startSpeaking("我是晓" + activity.speaker
						+ "我们一起开始吧！", activity.synthesizerListener);
			}
			// This is the only place in this listener that clears dialogShowing.
			activity.dialogShowing = false;
		}

	}

}
