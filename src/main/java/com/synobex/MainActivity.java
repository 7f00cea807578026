/*
 * Runs the launcher screen, where the zoo, garden and market images or spoken commands open the
 * game screens. onCreate reads "config" preferences, wires the views, the menu popup, and the
 * speech synthesizer and recognizer. It then checks the gold-bean balance, starts a heartbeat
 * thread that drives SpriteAnimationHandler, queues the reminder dialog and the speech-service
 * check, and starts the voice command thread. The static volatile flags are the state shared with
 * those threads: each dialog or menu sets busy, and its buttons, onResume or onActivityResult
 * clear it. onDestroy clears running and resumed before releasing the speech engines and the sound
 * pool.
 */
package com.synobex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bodong.dianjinweb.DianJinPlatform;
import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.SpeechRecognizer;
import com.iflytek.speech.SpeechSynthesizer;
import com.iflytek.speech.SynthesizerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * The launcher. Three destinations (zoo, garden, market) open Show by touch or by voice; the
 * menu, the dialogs and the gold beans live here. The flags are static, so they outlive an
 * instance and onCreate resets them.
 */
public class MainActivity extends Activity {
	// 日志标签
	static String logTag = "MainActivity";
	// 正式版所需金豆
	static final int fullPrice = 100;
	// 发音人的存储键，与设置对话框和voice_name的次序相同
	static final String speakerKeys = "燕峰楠婧美倩坤强蓉琳";

	// 语音循环暂停标志：对话框、菜单或入口打开时为true。volatile：后台循环要看到UI线程的改动
	static volatile boolean busy = false;
	/**
	 * Set true in onCreate just before the voice thread starts, and cleared first thing in
	 * onDestroy; volatile, so the clear made on the UI thread is visible to other threads.
	 */
	static volatile boolean running = false;
	/**
	 * Set true in onCreate just before the heartbeat thread starts, and cleared in onDestroy;
	 * onResume and onPause do not touch it despite the name.
	 */
	static volatile boolean resumed = false;
	// 入口锁定：动物园、花果园、超市
	static boolean zooLocked = false, gardenLocked = false, marketLocked = false;
	// 名字和语言按钮的5秒防重复
	static boolean nameAsked = false, languageAsked = false;
	// 最近一次识别出的文字
	static String heardText = "";
	/**
	 * Reset to 0 in onCreate before the voice thread is created; no other code in this class reads
	 * or writes it.
	 */
	static int listenPhase = 0;
	// 小鸟、苹果、手机的位置
	static float birdX, birdY, appleX, appleY, mobileX, mobileY;

	/**
	 * One-character key: 普, 粤 and 川 pick a Chinese accent and 英 picks English in
	 * applyRecognizerConfig; readConfig turns a stored "null" or empty value back into 普.
	 */
	String language = "普";
	/**
	 * Must be one character of speakerKeys to take effect; its index there selects both the voice
	 * name and the radio button, and any other value leaves voice_name unchanged.
	 */
	String speaker = "燕";
	String babyName = "宝宝";
	/**
	 * Filled only in onActivityResult with the synthesizer's local_speakers parameter plus a "？？？"
	 * suffix.
	 */
	String localSpeakers = "";
	/**
	 * "ok" after checkBalance found at least fullPrice beans and started the consume call,
	 * otherwise "no".
	 */
	String balanceState = "no";
	int balance = 0;
	int delayMs = 500;
	int screenWidth, screenHeight;

	SoundPool soundPool;
	/**
	 * Key 1 holds the id that SoundPool.load returned for keymusic; the click listeners play
	 * soundIds.get(1).
	 */
	HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
	Vibrator vibrator;

	Button startButton, langButton;
	ImageButton phoneButton, speakerButton;
	TextView goldText;
	ImageView zooView, gardenView, marketView, birdView, appleView, mobileView;
	Animation phoneAnimIn, phoneAnimOut;
	PopupWindow menuPopup;
	/**
	 * Kept so showExitDialog can tell whether an exit dialog is already on screen.
	 */
	private AlertDialog exitDialog;

	SpeechSynthesizer synthesizer;
	SpeechRecognizer recognizer;
	SynthesizerListener synthListener;
	RecognizerListener recognizerListener;

	/**
	 * Both handlers must be created on the UI thread, because a no-argument Handler binds to the
	 * looper of the creating thread.
	 */
	Handler uiHandler, installHandler;
	Thread heartbeatThread, voiceThread;

	// ###功能：设置宝宝名字对话框  ###
	static void waitForBabyName(MainActivity activity) {
		busy = true;
		View view = LayoutInflater.from(activity).inflate(R.layout.name, null);
		EditText nameEdit = (EditText) view.findViewById(R.id.myname);
		TextView nowNameText = (TextView) view.findViewById(R.id.nowname);
		nameEdit.setText(activity.babyName);
		if (activity.language.equals("英")) {
			nowNameText.setText("I'm" + activity.babyName);
		} else {
			nowNameText.setText("我叫" + activity.babyName);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("宝宝的名字(Baby'name):");
		builder.setIcon(isMale(activity.speaker) ? R.drawable.xiaohui61 : R.drawable.xiaohui60);
		builder.setView(view);
		builder.setPositiveButton("搞定/OK", new NameDialogOkListener(activity, nameEdit));
		builder.setNegativeButton("取消/Cancel", new NameDialogCancelListener(activity));
		builder.setCancelable(false);
		builder.show();
	}

	// ###功能：设置语言和发音人对话框  ###
	static void waitForDialect(MainActivity activity) {
		busy = true;
		View view = LayoutInflater.from(activity).inflate(R.layout.settings, null);
		int[] ids = { R.id.putonghua, R.id.yueyu, R.id.xiaomei, R.id.cuan, R.id.xiaorong, R.id.english,
				R.id.xiaoyan, R.id.xiaofeng, R.id.nannan, R.id.xiaojing, R.id.xiaoqian, R.id.xiaokun,
				R.id.xiaoqiang, R.id.xiaolin };
		RadioButton[] radios = new RadioButton[ids.length];
		for (int i = 0; i < ids.length; i++) {
			radios[i] = (RadioButton) view.findViewById(ids[i]);
		}
		// 先勾选已存的发音人，再勾选语言；粤语和川话另外勾选美和蓉
		int[] speakerIds = { R.id.xiaoyan, R.id.xiaofeng, R.id.nannan, R.id.xiaojing, R.id.xiaomei,
				R.id.xiaoqian, R.id.xiaokun, R.id.xiaoqiang, R.id.xiaorong, R.id.xiaolin };
		// Example: speaker "婧" gives index 3, which checks R.id.xiaojing. The length test keeps a
		// multi-character value such as "燕峰", whose indexOf is 0, from checking 燕.
		int s = speakerKeys.indexOf(activity.speaker);
		if (activity.speaker.length() == 1 && s >= 0) {
			((RadioButton) view.findViewById(speakerIds[s])).setChecked(true);
		}
		if (activity.language.equals("普")) {
			radios[0].setChecked(true);
		}
		if (activity.language.equals("粤")) {
			radios[1].setChecked(true);
			radios[2].setChecked(true);
		}
		if (activity.language.equals("川")) {
			radios[3].setChecked(true);
			radios[4].setChecked(true);
		}
		if (activity.language.equals("英")) {
			radios[5].setChecked(true);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("设定" + activity.babyName + "的语言和伙伴:\nBaby's name and partner");
		builder.setIcon(R.drawable.xiaohui60);
		builder.setView(view);
		// The radios go to SpeakerSelectListener in the order of the ids array, so reordering ids
		// changes which button each constructor parameter receives.
		builder.setPositiveButton("搞定/OK", new SpeakerSelectListener(activity, radios[0], radios[1], radios[2],
				radios[3], radios[4], radios[5], radios[6], radios[7], radios[8], radios[9], radios[10], radios[11],
				radios[12], radios[13]));
		builder.setNegativeButton("取消/Cancel", new ResetFlagCancelListener(activity));
		builder.setCancelable(false);
		builder.show();
	}

	// 菜单已关，接着打开对话框：busy保持到对话框的按钮清除
	static void keepBusyForDialog(MainActivity activity) {
		busy = true;
	}

	// 关于对话框的按钮
	static void dismissAbout() {
		busy = false;
	}

	// 语音服务安装对话框的“以后再说”
	static void installLater() {
		busy = false;
	}

	// 菜单已关，没有对话框跟着
	void onMenuDismissed() {
		busy = false;
	}

	private static boolean isMale(String speaker) {
		return speaker.equals("峰") || speaker.equals("坤") || speaker.equals("强");
	}

	// ###功能：退出对话框，语音线程也会调用  ###
	void showExitDialog() {
		busy = true;
		// busy is set before posting, so it is already true while the dialog is still queued. The
		// body runs on the UI thread because this method can also be called from the voice thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A second back press or voice command while the dialog is open returns here
				// instead of stacking another dialog.
				if (exitDialog != null && exitDialog.isShowing()) {
					return;
				}
				// 清空识别文本，免得关掉对话框后又听到同一个词
				startButton.setText("");
				heardText = "";
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				builder.setTitle("要走了吗？/Bye?");
				builder.setIcon(isMale(speaker) ? R.drawable.xiaohui61 : R.drawable.xiaohui60);
				builder.setPositiveButton("再见/OK", new ExitDialogListener(MainActivity.this));
				builder.setNegativeButton("再玩一会/Stay", new ResetFlagDialogListener(MainActivity.this));
				builder.setCancelable(false);
				exitDialog = builder.show();
			}
		});
	}

	// ###功能：把assets里的安装包复制出来，交给系统安装  ###
	void installApk(Context context, String assetName) {
		try {
			File file = new File(context.getExternalCacheDir(), assetName);
			InputStream in = context.getAssets().open(assetName);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			// Copies in 8 KB chunks until read returns 0 or -1. Any exception from open, read or
			// write is logged and skips the install intent.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The package-archive MIME type routes the file to the system installer.
			// FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity.
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			Log.d(logTag, "install " + assetName + " failed: " + e);
		}
	}

	// ###功能：读出语言、名字和发音人  ###
	private void readConfig() {
		SharedPreferences preferences = getSharedPreferences("config", MODE_PRIVATE);
		language = preferences.getString("lang", "普");
		if ("null".equals(language) || "".equals(language)) {
			language = "普";
		}
		babyName = preferences.getString("babyname", "宝宝");
		speaker = preferences.getString("speaker", "燕");
	}

	// ###功能：设置语音合成，峰、坤、强用xiaohui61  ###
	private void applySynthesizerConfig() {
		// Same order as speakerKeys; for example 坤 is index 6 and maps to "xiaokun".
		String[] voices = { "xiaoyan", "xiaofeng", "nannan", "xiaojing", "xiaomei", "xiaoqian", "xiaokun",
				"xiaoqiang", "xiaorong", "xiaolin" };
		int s = speakerKeys.indexOf(speaker);
		if (speaker.length() == 1 && s >= 0) {
			synthesizer.setParameter("voice_name", voices[s]);
			speakerButton.setBackgroundResource(isMale(speaker) ? R.drawable.xiaohui61 : R.drawable.xiaohui60);
		}
		// The engine, speed, pitch and volume are applied on every call, even when the speaker key
		// did not match.
		synthesizer.setParameter("engine_type", "local");
		synthesizer.setParameter("speed", "50");
		synthesizer.setParameter("pitch", "70");
		synthesizer.setParameter("volume", "80");
	}

	// ###功能：设置语音识别，英文不设口音  ###
	private void applyRecognizerConfig() {
		// Example: 粤 gives index 1, so the accent is cantonese and the label is 中文粤语版. The length
		// test stops an empty language, whose indexOf is 0, from selecting mandarin.
		int l = "普粤川".indexOf(language);
		if (language.length() == 1 && l >= 0) {
			recognizer.setParameter("domain", "iat");
			recognizer.setParameter("language", "zh_cn");
			recognizer.setParameter("accent", new String[] { "mandarin", "cantonese", "lmz" }[l]);
			langButton.setText(new String[] { "中文普通话版", "中文粤语版", "中文四川话版" }[l]);
		}
		// English sets en_us and sets no accent parameter.
		if (language.equals("英")) {
			recognizer.setParameter("domain", "iat");
			recognizer.setParameter("language", "en_us");
			langButton.setText("English-英文版");
		}
		recognizer.setParameter("vad_bos", "4000");
		recognizer.setParameter("vad_eos", "1000");
	}

	// ###功能：休息提醒对话框  ###
	private void showReminderDialog() {
		busy = true;
		SharedPreferences preferences = getSharedPreferences("config", MODE_PRIVATE);
		// The stored minutes, default "20", are passed to ReminderSaveListener as well as shown in
		// the field, so the listener has the old value next to the edited one.
		String minutes = preferences.getString("babytime", "20");
		View view = LayoutInflater.from(this).inflate(R.layout.reminder, null);
		EditText timeField = (EditText) view.findViewById(R.id.babytime);
		EditText tipsField = (EditText) view.findViewById(R.id.babytips);
		timeField.setText(minutes);
		// The default tip is built from the current babyName, so it follows the name until a tip
		// is saved.
		tipsField.setText(preferences.getString("babytips", babyName + "，该休息一下眼睛啦！"));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("休息提醒/Rest reminder");
		builder.setIcon(isMale(speaker) ? R.drawable.xiaohui61 : R.drawable.xiaohui60);
		builder.setView(view);
		builder.setPositiveButton("搞定/OK", new ReminderSaveListener(this, timeField, tipsField, minutes));
		builder.setNegativeButton("取消/Cancel", new ResetFlagClickListener(this));
		builder.setCancelable(false);
		builder.show();
	}

	// ###功能：没装语音服务时，提示安装  ###
	private void checkSpeechService() {
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, and only
			// then does the install dialog open. "Later" goes through InstallLaterClickListener to
			// installLater, which clears busy.
			getPackageManager().getPackageInfo("com.iflytek.speechcloud", 0);
		} catch (PackageManager.NameNotFoundException e) {
			busy = true;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("安装语音服务/Install speech service");
			builder.setMessage("宝宝要听和说，需要先安装语音服务。\nThe speech service is needed to talk.");
			builder.setPositiveButton("安装/Install", new SpeechInstallClickListener(this));
			builder.setNegativeButton("以后再说/Later", new InstallLaterClickListener(this));
			builder.setCancelable(false);
			builder.show();
		}
	}

	// ###功能：金豆够了就换正式版  ###
	private void checkBalance() {
		// The listeners are registered before the balance is read. Example: a balance of 130 shows
		// "金豆130" on screen, consumes 100 and sets balanceState to "ok"; 99 consumes nothing and
		// sets it to "no".
		DianJinPlatform.setAppActiveListener(new AppActiveResultListener(this));
		DianJinPlatform.setChannelListener(new ChannelErrorListener(this));
		balance = DianJinPlatform.getBalance(this);
		goldText.setText("金豆" + balance);
		if (balance >= fullPrice) {
			DianJinPlatform.consume(this, fullPrice, new BalanceConsumeListener(this));
			balanceState = "ok";
		} else {
			balanceState = "no";
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		// These statics survive a previous instance, so onCreate clears them before the listeners
		// can read them.
		zooLocked = gardenLocked = marketLocked = false;
		nameAsked = languageAsked = false;
		heardText = "";
		readConfig();

		// At most 6 sounds play at once; the last argument is the unused sample-rate-converter
		// quality.
		soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
		soundIds.put(1, soundPool.load(this, R.raw.keymusic, 1));
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		startButton = (Button) findViewById(R.id.start);
		phoneButton = (ImageButton) findViewById(R.id.phone);
		speakerButton = (ImageButton) findViewById(R.id.xiaohui);
		langButton = (Button) findViewById(R.id.lang);
		goldText = (TextView) findViewById(R.id.gold);
		zooView = (ImageView) findViewById(R.id.zoo);
		gardenView = (ImageView) findViewById(R.id.garden);
		marketView = (ImageView) findViewById(R.id.market);
		birdView = (ImageView) findViewById(R.id.bird);
		appleView = (ImageView) findViewById(R.id.apple);
		mobileView = (ImageView) findViewById(R.id.mobile);
		startButton.setText("");
		phoneAnimIn = AnimationUtils.loadAnimation(this, R.anim.phone1);
		phoneAnimOut = AnimationUtils.loadAnimation(this, R.anim.phone2);

		zooView.setOnTouchListener(new ZooTouchListener(this));
		gardenView.setOnTouchListener(new GardenTouchListener(this));
		marketView.setOnTouchListener(new MarketTouchListener(this));
		birdView.setOnTouchListener(new ZooAltTouchListener(this));
		appleView.setOnTouchListener(new GardenAltTouchListener(this));
		mobileView.setOnTouchListener(new MarketAltTouchListener(this));
		speakerButton.setOnClickListener(new BabyNameClickListener(this));
		langButton.setOnClickListener(new LanguageClickListener(this));

		// ###功能：菜单  ###
		View menuView = LayoutInflater.from(this).inflate(R.layout.menu, null);
		menuView.findViewById(R.id.menu_about).setOnTouchListener(new AboutTouchListener(this));
		menuView.findViewById(R.id.menu_name).setOnTouchListener(new BabyNameTouchListener(this));
		menuView.findViewById(R.id.menu_dialect).setOnTouchListener(new DialectTouchListener(this));
		menuView.findViewById(R.id.menu_offerwall).setOnTouchListener(new OfferWallTouchListener(this));
		menuView.findViewById(R.id.menu_share).setOnTouchListener(new SmsShareTouchListener(this));
		menuView.findViewById(R.id.menu_xintiandi).setOnTouchListener(new XintiandiTouchListener(this));
		menuView.findViewById(R.id.menu_close).setOnTouchListener(new MenuCloseTouchListener(this));
		menuPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// ###功能：语音合成和识别  ###
		synthListener = new SynthesizerLogListener(this);
		recognizerListener = new RecognizerCallback(this);
		synthesizer = new SpeechSynthesizer(this, new MainSpeechInitListener(this));
		applySynthesizerConfig();
		recognizer = new SpeechRecognizer(this, new MainRecognizerInitListener(this));
		applyRecognizerConfig();

		checkBalance();

		// 小鸟、苹果、手机飘动
		uiHandler = new SpriteAnimationHandler(this);
		// Set before the heartbeat thread is started, so the thread never sees a stale false from
		// an earlier onDestroy.
		resumed = true;
		heartbeatThread = new Thread(new MessageHeartbeatLoop(this));
		heartbeatThread.start();

		// onResume clears busy, so the start's dialogs open after it
		startButton.post(new Runnable() {
			@Override
			public void run() {
				showReminderDialog();
				checkSpeechService();
			}
		});

		// 语音指令循环
		running = true;
		// busy and listenPhase are reset before the voice thread starts, so it begins unpaused at
		// phase 0.
		busy = false;
		listenPhase = 0;
		voiceThread = new Thread(new VoiceCommandRunnable(this));
		voiceThread.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 从语音库设置回来，再检查一次选中的发音人是否已装好
		if (requestCode == 99) {
			// Request code 99 is the only one handled here. The chosen speaker is kept and saved
			// when matchSpokenChars accepts it against the doubled key, for example "坤坤";
			// otherwise the saved speaker is restored with a toast. The synthesizer is then
			// reconfigured and busy cleared.
			localSpeakers = synthesizer.getParameter("local_speakers") + "？？？";
			SharedPreferences preferences = getSharedPreferences("config", MODE_APPEND);
			if (Show.matchSpokenChars(localSpeakers, speaker + speaker)) {
				preferences.edit().putString("speaker", speaker).commit();
			} else {
				String saved = preferences.getString("speaker", "燕");
				Toast.makeText(this, "晓" + speaker + "的语音包下载不成功，恢复使用晓" + saved + "...",
						Toast.LENGTH_LONG).show();
				speaker = saved;
			}
			applySynthesizerConfig();
			busy = false;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// MENU toggles the popup: opening sets busy, and closing goes through onMenuDismissed
			// to clear it. Returning true keeps the key from reaching the default handler.
			if (menuPopup.isShowing()) {
				menuPopup.dismiss();
				onMenuDismissed();
			} else {
				busy = true;
				menuPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			}
			return true;
		}
		// BACK does not finish the activity; it opens the exit dialog, whose buttons decide.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The game screens' dialogs rewrite "config", so it is read again; the voice launch sets the
	 * entrance flags and busy, and nothing else clears them.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		readConfig();
		applySynthesizerConfig();
		applyRecognizerConfig();
		busy = false;
		zooLocked = gardenLocked = marketLocked = false;
	}

	@Override
	protected void onPause() {
		// Only the recognizer is cancelled on pause. The background threads and the busy flag are
		// left as they are.
		recognizer.cancel(recognizerListener);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The loop flags are cleared before the speech engines and the sound pool are released.
		running = false;
		resumed = false;
		recognizer.cancel(recognizerListener);
		recognizer.destory();
		synthesizer.stopSpeaking(synthListener);
		synthesizer.destory();
		soundPool.release();
		super.onDestroy();
	}
}
