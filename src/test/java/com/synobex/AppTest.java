package com.synobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.bodong.dianjinweb.DianJinPlatform;
import com.iflytek.speech.RecognizerListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's set-up for every test, and what the tests read: what was said, the saved config. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final String SPEECH_SERVICE = "com.iflytek.speechcloud";

	@Before
	public void host() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		PackageInfo service = new PackageInfo();
		service.packageName = SPEECH_SERVICE;
		shadowOf(app().getPackageManager()).installPackage(service);
		DianJinPlatform.setBalance(0);
		System.clearProperty("speech.local_speakers");
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences config() {
		return app().getSharedPreferences("config", Activity.MODE_PRIVATE);
	}

	static Intent scene(Class<? extends Activity> screen, String prompt, String ok) {
		return new Intent(app(), screen).putExtra("prompt", prompt).putExtra("ok", ok);
	}

	/** The texts the speech stand-in was asked to say, in order. */
	static List<String> said() {
		List<String> texts = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechStandIn")) {
			if (item.msg.startsWith("speak [")) {
				texts.add(item.msg.substring(item.msg.indexOf("] ") + 2));
			}
		}
		return texts;
	}

	/** The questions the game screens asked, in Chinese or English. */
	static List<String> questions() {
		return said().stream().filter(text -> text.startsWith("哪个是") || text.startsWith("Who is"))
				.collect(Collectors.toList());
	}

	static String last(List<String> texts) {
		return texts.get(texts.size() - 1);
	}

	/** The name a question uses for a picture: "photo" (zoo), "photog" (garden) or "photom" (market). */
	static String name(String pool, int slot) {
		return app().getResources().getStringArray(
				app().getResources().getIdentifier(pool + slot, "array", app().getPackageName()))[0];
	}

	/** A finger on the view: press, then release. */
	static void pressAndRelease(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	/** A dialog sized on its own window: the screen's window keeps its size, the dialog its dimming. */
	static void assertOwnWindow(Activity screen, Dialog dialog) {
		assertEquals("the screen's window keeps its width", WindowManager.LayoutParams.MATCH_PARENT,
				screen.getWindow().getAttributes().width);
		WindowManager.LayoutParams own = dialog.getWindow().getAttributes();
		assertTrue("the dialog dims the screen", (own.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
		assertTrue("the dialog is sized", own.width > 0 && own.height > 0);
	}

	/** The speech service reports an error as it does, on a thread of its own; what that throws fails the test. */
	static void serviceError(RecognizerListener listener, int code) throws Exception {
		FutureTask<Void> report = new FutureTask<>(() -> {
			listener.onError(code);
			return null;
		});
		new Thread(report).start();
		report.get();
		idle(0);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper while the app's own threads work, until the condition holds. */
	static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			idle(50);
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}
}
