/*
 * Drives the launcher, MainActivity, the way a user reaches each part: open() sets it up and idles
 * once, which brings up the rest reminder that most tests close first. Speech is heard through
 * SpeechRecognizer.hear and checked in said() and the log. The static MainActivity.busy flag is
 * set while the voice loop is paused for a menu or dialog, and many tests assert it is cleared
 * afterwards. The fields launcher and main always point to the last launcher opened. closeAll()
 * destroys every opened controller and then waits for each launcher's voiceThread to end.
 */
package com.synobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bodong.dianjinweb.DianJinPlatform;
import com.iflytek.speech.SpeechRecognizer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The launcher, each part reached as a user reaches it. */
public class MainActivityTest extends AppTest {
	/**
	 * Every controller a test builds, launchers and any Show opened beside them, so closeAll() can
	 * take each one down.
	 */
	private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
	/**
	 * Kept so returnToLauncher() can step the launcher through its lifecycle again.
	 */
	private ActivityController<MainActivity> launcher;
	private MainActivity main;

	/** Opens the launcher as the phone does; the reminder dialog comes up after the first idle. */
	private MainActivity open() {
		launcher = Robolectric.buildActivity(MainActivity.class).setup();
		opened.add(launcher);
		main = launcher.get();
		// The reminder dialog is posted to the main looper during setup and only shows once the
		// looper runs here.
		idle(0);
		return main;
	}

	/** The user closes the start's rest reminder with Cancel. */
	private void closeReminder() {
		AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
		// The title is checked first so that Cancel is never pressed on some other dialog by
		// mistake.
		assertEquals("休息提醒/Rest reminder", shadowOf(reminder).getTitle().toString());
		press(reminder, DialogInterface.BUTTON_NEGATIVE);
	}

	/** The started screen comes back: the launcher is paused, stopped and resumed again. */
	private void returnToLauncher() {
		// From resumed through stopped and back, as when a started screen returns; the entrance
		// test needs this before the next entrance can react.
		launcher.pause().stop().restart().start().resume();
	}

	private static void touch(View view) {
		// Only ACTION_DOWN at (5, 5) is sent, with no ACTION_UP, so touch listeners that act on
		// the down event react while click listeners do not.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
	}

	/**
	 * Fails with a clear message when no dialog exists, when the latest one is hidden, or when its
	 * title differs.
	 */
	private static AlertDialog dialog(String title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("no dialog shown", dialog);
		assertTrue("dialog " + shadowOf(dialog).getTitle(), dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs what the click posted to the main looper before the caller checks its effects.
		idle(0);
	}

	private IntentForResult awaitStarted(long millis) throws InterruptedException {
		// Peeks without taking the intent while polling, then takes it, so a later call sees only
		// starts made after this one.
		assertTrue("nothing started", await(() -> shadowOf(main).peekNextStartedActivityForResult() != null, millis));
		return shadowOf(main).getNextStartedActivityForResult();
	}

	private static void assertShow(String prompt, String ok, IntentForResult started) {
		assertEquals(Show.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("scene", prompt, started.intent.getStringExtra("prompt"));
		assertEquals("version", ok, started.intent.getStringExtra("ok"));
	}

	@After
	public void closeAll() throws InterruptedException {
		for (ActivityController<? extends Activity> controller : opened) {
			controller.pause().stop().destroy();
		}
		// The voice loop reads `running` between passes: cut its sleeps short so it ends here.
		for (ActivityController<? extends Activity> controller : opened) {
			// Only launchers own a voice thread; any Show in the list is skipped here.
			if (controller.get() instanceof MainActivity) {
				Thread voice = ((MainActivity) controller.get()).voiceThread;
				// For up to 3 s, interrupts and joins in 20 ms steps; a single interrupt could
				// land between two sleeps and be missed, so it is repeated until the thread ends.
				long end = System.currentTimeMillis() + 3000;
				while (voice.isAlive() && System.currentTimeMillis() < end) {
					voice.interrupt();
					voice.join(20);
				}
				assertFalse("the voice loop ends with the launcher", voice.isAlive());
			}
		}
	}

	@Test
	public void startShowsSavedNameLanguagePartnerAndBeans() throws Exception {
		// commit() writes at once, so the launcher reads these values in its first create.
		config().edit().putString("lang", "粤").putString("speaker", "峰").putString("babyname", "豆豆").commit();
		open();
		assertEquals("中文粤语版", ((TextView) main.findViewById(R.id.lang)).getText().toString());
		assertEquals("金豆0", ((TextView) main.findViewById(R.id.gold)).getText().toString());
		// The partner 峰 selects the xiaohui61 mascot drawable.
		assertEquals("male partner's mascot", R.drawable.xiaohui61,
				shadowOf(main.findViewById(R.id.xiaohui).getBackground()).getCreatedFromResId());
		AlertDialog reminder = dialog("休息提醒/Rest reminder");
		// The reminder's tip field starts with the saved name followed by the default tip.
		assertEquals("豆豆，该休息一下眼睛啦！", ((EditText) reminder.findViewById(R.id.babytips)).getText().toString());
		View bird = main.findViewById(R.id.bird), apple = main.findViewById(R.id.apple);
		float birdX = bird.getX(), appleY = apple.getY();
		// The bird drifts left and the apple drifts down within 3 s.
		assertTrue("sprites drift", await(() -> bird.getX() < birdX && apple.getY() > appleY, 3000));
	}

	@Test
	public void eachEntranceOpensItsSceneAfterTheWaitAndLocksTheOthers() throws Exception {
		open();
		// Parallel arrays: entrance i opens scenes[i] and is greeted with welcomes[i], so the bird
		// shares the zoo, the apple the garden and the mobile the market.
		int[] entrances = { R.id.zoo, R.id.bird, R.id.garden, R.id.apple, R.id.market, R.id.mobile };
		String[] scenes = { "zoo", "zoo", "garden", "garden", "market", "market" };
		String[] welcomes = { "新天地动物园欢迎宝宝", "新天地动物园欢迎宝宝", "新天地花果园欢迎宝宝", "新天地花果园欢迎宝宝",
				"新天地大超市欢迎宝宝", "新天地大超市欢迎宝宝" };
		for (int i = 0; i < entrances.length; i++) {
			String entrance = main.getResources().getResourceEntryName(entrances[i]);
			touch(main.findViewById(entrances[i]));
			List<String> said = said();
			assertEquals(entrance + " welcomes", welcomes[i], said.get(said.size() - 1));
			for (int other : entrances) {
				touch(main.findViewById(other));
			}
			// After one entrance is touched, touching all six adds nothing to what is said, so
			// every entrance is locked.
			assertEquals(entrance + " locks every entrance", said.size(), said().size());
			assertNull(entrance + " opens only after the wait", shadowOf(main).peekNextStartedActivityForResult());
			// With no beans the scene opens in the "no" version, within 4.5 s of the touch.
			assertShow(scenes[i], "no", awaitStarted(4500));
			if (i == 0) {
				// On the first pass only, a touch after Show has started must still be ignored.
				touch(main.findViewById(R.id.market));
				assertEquals("still locked once Show is open", said.size(), said().size());
			}
			// Returning unlocks the entrances for the next pass.
			returnToLauncher();
		}
	}

	@Test
	public void silenceAsksWhereToGoAndHeardZooOpensShowZoo() throws Exception {
		open();
		// The loop rests while the reminder is up, and must listen again once it is closed.
		Thread.sleep(2000);
		closeReminder();
		assertTrue("where-to-go question", await(() -> said().contains("宝宝想去哪儿？"), 7000));
		SpeechRecognizer.hear("我要去动物园");
		assertShow("zoo", "no", awaitStarted(5000));
		assertTrue("zoo welcome", await(() -> said().contains("新天地动物园欢迎宝宝"), 1000));
	}

	@Test
	public void nameDialogSavesAndGreetsTheName() {
		open();
		main.findViewById(R.id.xiaohui).performClick();
		assertTrue(said().contains("宝宝叫什么名字呀？"));
		AlertDialog dialog = dialog("宝宝的名字(Baby'name):");
		// With no saved name the dialog shows the default 我叫宝宝.
		assertEquals("我叫宝宝", ((TextView) dialog.findViewById(R.id.nowname)).getText().toString());
		((EditText) dialog.findViewById(R.id.myname)).setText("豆豆");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(said().contains("Hi!豆豆"));
		assertEquals("豆豆", config().getString("babyname", null));
		assertFalse("voice loop freed", MainActivity.busy);
	}

	@Test
	public void settingsSaveLanguageAndInstalledPartnerOrDownloadTheMissingOne() throws Exception {
		// Here the installed partners are read from this property: 晓燕 and 晓峰 count as installed,
		// 晓琳 does not.
		System.setProperty("speech.local_speakers", "晓燕,晓峰");
		open();
		closeReminder();
		// From the menu's dialect entry: English with the installed 峰.
		main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		touch(main.menuPopup.getContentView().findViewById(R.id.menu_dialect));
		AlertDialog dialog = dialog("设定宝宝的语言和伙伴:\nBaby's name and partner");
		((TextView) dialog.findViewById(R.id.english)).performClick();
		((TextView) dialog.findViewById(R.id.xiaofeng)).performClick();
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("英", config().getString("lang", null));
		assertEquals("峰", config().getString("speaker", null));
		assertEquals("English-英文版", ((TextView) main.findViewById(R.id.lang)).getText().toString());
		// Saving an installed partner makes it introduce itself in English through the
		// SpeechStandIn log tag.
		assertTrue(ShadowLog.getLogsForTag("SpeechStandIn").stream()
				.anyMatch(item -> item.msg.equals("speak [xiaofeng] I'm晓峰Let's go!")));
		assertFalse("voice loop freed", MainActivity.busy);
		// An installed partner needs no download, so no activity is started.
		assertNull(shadowOf(main).peekNextStartedActivityForResult());

		// From the language button: Mandarin with 琳, who is not installed yet.
		main.findViewById(R.id.lang).performClick();
		assertTrue(said().contains("宝宝 What language do you speak?"));
		dialog = dialog("设定宝宝的语言和伙伴:\nBaby's name and partner");
		((TextView) dialog.findViewById(R.id.putonghua)).performClick();
		((TextView) dialog.findViewById(R.id.xiaolin)).performClick();
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		// Choosing a partner that is not installed still saves the language and relabels the
		// button, but keeps the old partner 峰 until the download returns.
		assertEquals("language kept on the download path", "普", config().getString("lang", null));
		assertEquals("中文普通话版", ((TextView) main.findViewById(R.id.lang)).getText().toString());
		assertEquals("partner saved only once installed", "峰", config().getString("speaker", null));
		assertTrue(ShadowToast.showedToast("您选择了让晓琳跟宝宝做伙伴，\n我们先去下载吧！"));
		IntentForResult voices = shadowOf(main).getNextStartedActivityForResult();
		// Request code 99 is what brings the result back to the launcher's result handling below.
		assertEquals(99, voices.requestCode);
		assertEquals(new ComponentName("com.iflytek.speechcloud",
				"com.iflytek.speechcloud.activity.speaker.SpeakerSetting"), voices.intent.getComponent());
		// The property now lists 晓琳, so the check made when the result comes back finds her
		// installed and saves 琳.
		System.setProperty("speech.local_speakers", "晓燕,晓峰,晓琳");
		shadowOf(main).receiveResult(voices.intent, Activity.RESULT_OK, null);
		assertEquals("checked again on return", "琳", config().getString("speaker", null));
		assertFalse("voice loop freed", MainActivity.busy);
	}

	@Test
	public void menuEntriesDoTheirThingAndFreeTheLoop() {
		open();
		closeReminder();
		View menu = main.menuPopup.getContentView();
		// Seven entries, each opened from a fresh menu key press; menu_close needs no check of its
		// own beyond the menu closing and the loop being freed.
		String[] entries = { "menu_about", "menu_name", "menu_dialect", "menu_offerwall", "menu_share",
				"menu_xintiandi", "menu_close" };
		for (String entry : entries) {
			assertTrue(main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
			assertTrue(entry + ": menu open", main.menuPopup.isShowing());
			// The loop stays paused for as long as the menu is open.
			assertTrue(entry + ": loop paused", MainActivity.busy);
			// Each entry's id is resolved from its resource name in the popup's own content view.
			touch(menu.findViewById(main.getResources().getIdentifier(entry, "id", main.getPackageName())));
			assertFalse(entry + ": menu closed", main.menuPopup.isShowing());
			switch (entry) {
			case "menu_about":
				AlertDialog about = dialog("关于我们：");
				assertOwnWindow(main, about);
				press(about, DialogInterface.BUTTON_POSITIVE);
				Intent mail = shadowOf(main).getNextStartedActivity();
				assertEquals(Intent.ACTION_SENDTO, mail.getAction());
				assertEquals("mailto", mail.getData().getScheme());
				break;
			case "menu_name":
				assertTrue(said().contains("宝宝叫什么名字呀？"));
				AlertDialog name = dialog("宝宝的名字(Baby'name):");
				((EditText) name.findViewById(R.id.myname)).setText("豆豆");
				press(name, DialogInterface.BUTTON_NEGATIVE);
				// Nothing was saved before, so Cancel leaves the name unset rather than storing
				// 豆豆.
				assertNull("Cancel keeps the old name", config().getString("babyname", null));
				break;
			case "menu_dialect":
				assertTrue(said().contains("宝宝说普通话还是四川话啊？"));
				press(dialog("设定宝宝的语言和伙伴:\nBaby's name and partner"), DialogInterface.BUTTON_NEGATIVE);
				break;
			case "menu_offerwall":
				assertTrue(ShadowLog.getLogsForTag("DianJinStandIn").stream().anyMatch(item -> item.msg.startsWith("offer wall")));
				break;
			case "menu_share":
				Intent sms = shadowOf(main).getNextStartedActivity();
				assertEquals(Intent.ACTION_SENDTO, sms.getAction());
				assertEquals("smsto", sms.getData().getScheme());
				assertTrue(sms.getStringExtra("sms_body").contains("http://"));
				break;
			case "menu_xintiandi":
				IntentForResult page = shadowOf(main).getNextStartedActivityForResult();
				assertEquals(Xintiandi.class.getName(), page.intent.getComponent().getClassName());
				break;
			default:
				break;
			}
			assertFalse(entry + ": loop freed", MainActivity.busy);
		}
	}

	/** With no mail app, the about's mail says so instead of crashing, and the voice loop is freed. */
	@Test
	public void aboutsMailWithNoMailAppSaysSoAndFreesTheLoop() {
		// With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
		// that no installed activity resolves, as the mailto intent here does.
		shadowOf(app()).checkActivities(true);
		open();
		closeReminder();
		main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		touch(main.menuPopup.getContentView().findViewById(R.id.menu_about));
		press(dialog("关于我们："), DialogInterface.BUTTON_POSITIVE);
		assertEquals("手机上没有邮件应用。", ShadowToast.getTextOfLatestToast());
		assertFalse("voice loop freed", MainActivity.busy);
	}

	/** The service reports errors on its own thread, where no toast can be made. */
	@Test
	public void recognizerErrorsFromTheServiceThreadAreToasted() throws Exception {
		open();
		// Called the way the service reports errors, off the main thread; the launcher must still
		// produce the toast checked next.
		serviceError(main.recognizerListener, 20002);
		assertEquals("网络不给力哦，识别可能受影响", ShadowToast.getTextOfLatestToast());
	}

	/** An empty time sets no reminder and throws nothing on its thread, which would end the app. */
	@Test
	public void anEmptyReminderTimeSetsNoReminder() throws Exception {
		open();
		AlertDialog reminder = dialog("休息提醒/Rest reminder");
		((EditText) reminder.findViewById(R.id.babytime)).setText("");
		// The default handler is swapped so an exception on the reminder's thread is collected
		// instead of ending the run.
		List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
		try {
			press(reminder, DialogInterface.BUTTON_POSITIVE);
			// Gives the reminder's own thread time to run and, if it throws, to reach the handler.
			Thread.sleep(1000);
		} finally {
			// Restored in finally so later tests get the original handler even when press fails.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		// The empty time is still saved as the empty string.
		assertEquals("", config().getString("babytime", null));
		assertEquals(Collections.emptyList(), uncaught);
		assertFalse(main.isFinishing());
	}

	/**
	 * The reminder: at the rest time's end the tip is said three times, and the launcher and the
	 * game screen on top close (the top activity is told by its class name).
	 */
	@Test
	public void reminderSaysTheTipThreeTimesThenClosesLauncherAndTheGameOnTop() throws Exception {
		// A rest time of "0" makes the reminder run out straight away.
		config().edit().putString("babytime", "0").commit();
		open();
		AlertDialog reminder = dialog("休息提醒/Rest reminder");
		assertEquals("0", ((EditText) reminder.findViewById(R.id.babytime)).getText().toString());
		// A Show opened beside the launcher and added to opened, so closeAll() also takes it down.
		ActivityController<Show> show = Robolectric.buildActivity(Show.class, scene(Show.class, "zoo", "no")).setup();
		opened.add(show);
		// One fake task with the launcher at its base and Show on top; the reminder reads the top
		// activity's class name from this list to decide what else to close.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = new ComponentName(main, MainActivity.class);
		task.topActivity = new ComponentName(main, Show.class);
		shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

		((EditText) reminder.findViewById(R.id.babytips)).setText("休息一下眼睛！");
		press(reminder, DialogInterface.BUTTON_POSITIVE);
		// The spoken confirmation is built from the minutes entered, here 0.
		assertTrue(said().contains("0分钟后要休息啦！"));
		assertEquals("休息一下眼睛！", config().getString("babytips", null));
		BooleanSupplier tipSaidThrice = () -> Collections.frequency(said(), "休息一下眼睛！") == 3 && main.isFinishing();
		// Waits up to 22 s; its result is ignored because the two asserts after it name whichever
		// part failed.
		await(() -> tipSaidThrice.getAsBoolean() && show.get().isFinishing(), 22000);
		assertTrue("tip said three times", tipSaidThrice.getAsBoolean());
		assertTrue("the Show on top closes too", show.get().isFinishing());
	}

	@Test
	public void backOrQuitWordOpensExitDialogStayKeepsOkCloses() throws Exception {
		open();
		closeReminder();
		// dispatchKeyEvent returns true for Back, and the exit dialog shows after the looper
		// idles.
		assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		idle(0);
		press(dialog("要走了吗？/Bye?"), DialogInterface.BUTTON_NEGATIVE);
		assertFalse("Stay keeps the app", main.isFinishing());
		assertFalse("voice loop freed", MainActivity.busy);

		// The word is cleared, so the later checks of the same pass don't say bye again.
		AtomicInteger sounds = new AtomicInteger();
		// Counts every MediaPlayer created from here on, so the bye sound's plays can be counted.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.incrementAndGet());
		assertTrue(await(() -> main.phoneButton.getVisibility() == View.VISIBLE, 6000));
		// Waiting for the phone button to show and hide again lines the test up with the gap
		// between two listening passes.
		assertTrue("between two passes", await(() -> main.phoneButton.getVisibility() == View.INVISIBLE, 6000));
		SpeechRecognizer.hear("再见"); // heard as the next pass begins
		// The heard word appears in startButton's text once the pass has taken it.
		assertTrue(await(() -> main.startButton.getText().toString().contains("再见"), 5000));
		Thread.sleep(2000); // the main looper stands still meanwhile: the only sound is bye
		// Exactly one sound, the bye, means the word was cleared before the rest of that pass
		// checked it.
		assertEquals("bye once", 1, sounds.get());
		assertTrue("quit word opens the exit dialog", await(() -> {
			AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
			return exit.isShowing() && "要走了吗？/Bye?".equals(shadowOf(exit).getTitle().toString());
		}, 8000));
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue("OK closes the app", main.isFinishing());
	}

	@Test
	public void missingSpeechServiceInstallHandsTheBundledInstallerToTheSystem() {
		// Without the speech service package the launcher offers to install it from its own copy.
		shadowOf(app().getPackageManager()).removePackage(SPEECH_SERVICE);
		open();
		press(dialog("安装语音服务/Install speech service"), DialogInterface.BUTTON_POSITIVE);
		Intent install = shadowOf(main).getNextStartedActivity();
		assertNotNull("installer started", install);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer file is named by the intent's data path; a non-zero length means it was
		// written out from the assets.
		File apk = new File(install.getData().getPath());
		assertEquals("SpeechService.apk", apk.getName());
		assertTrue("installer copied out of the assets", apk.length() > 0);
	}

	@Test
	public void beansPayForTheFullVersion() throws Exception {
		// Starting with 150 beans, the launcher spends 100 on the full version: 150 - 100 leaves
		// 金豆50.
		DianJinPlatform.setBalance(150);
		open();
		assertEquals("100 beans spent", "金豆50", ((TextView) main.findViewById(R.id.gold)).getText().toString());
		touch(main.findViewById(R.id.garden));
		// The scene now opens with ok "ok" instead of "no".
		assertShow("garden", "ok", awaitStarted(4500));
	}
}
