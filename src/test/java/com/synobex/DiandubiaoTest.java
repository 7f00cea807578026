package com.synobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Diandubiao, the picture chart. */
public class DiandubiaoTest extends AppTest {
	/**
	 * Holds the controllers open() builds so close() can reach them;
	 * gardenAndMarketAskOnlyForPicturesOnTheChart builds its own screens and destroys them itself.
	 */
	private final List<ActivityController<Diandubiao>> opened = new ArrayList<>();

	@After
	public void close() {
		// Stops the screens' question threads.
		for (ActivityController<Diandubiao> screen : opened) {
			screen.pause().stop().destroy();
		}
	}

	/** Opens the screen and waits for its first question, so the next one is 5 s away. */
	private Diandubiao open(String prompt, String ok) throws InterruptedException {
		// said() reads the whole log, so the count is taken first and the wait only passes on a
		// question from this screen.
		int asked = questions().size();
		opened.add(Robolectric.buildActivity(Diandubiao.class, scene(Diandubiao.class, prompt, ok)).setup());
		// The worker sends its question before its first 5 s sleep, so 3000 ms is enough for the
		// first one.
		assertTrue("no question", await(() -> questions().size() > asked, 3000));
		return opened.get(opened.size() - 1).get();
	}

	static View picture(Diandubiao screen, int slot) {
		// Resolves the view id by name, so slot 1 to 30 maps to p1 to p30.
		return screen.findViewById(screen.getResources().getIdentifier("p" + slot, "id", screen.getPackageName()));
	}

	/** Ten right answers: the short version's limit. */
	private Diandubiao atLimit() throws InterruptedException {
		Diandubiao screen = open("zoo", "no");
		// All ten taps land before the worker's next pass, so photoIndex stays the same and each
		// tap counts as a right answer.
		for (int i = 0; i < 10; i++) {
			picture(screen, Diandubiao.photoIndex).performClick();
		}
		return screen;
	}

	@Test
	public void asksForOneOfThePictures() throws InterruptedException {
		open("zoo", "no");

		assertEquals("哪个是" + name("photo", Diandubiao.photoIndex) + "啊？", last(questions()));
	}

	@Test
	public void theRightTapIsPraisedAndTheNextQuestionDrawsAPictureTheWrongOneNot() throws InterruptedException {
		Diandubiao screen = open("zoo", "no");
		int asked = Diandubiao.photoIndex;

		// asked % 30 + 1 always gives another slot in 1 to 30: 7 gives 8 and 30 gives 1.
		picture(screen, asked % 30 + 1).performClick();
		assertEquals("错啦再想想", last(said()));

		picture(screen, asked).performClick();
		assertEquals("真棒答对啦！", last(said()));
		assertTrue("no next picture wanted", screen.answeredRight);
		int questions = questions().size();
		// 6000 ms covers the worker's 5 s sleep before it draws the next picture.
		assertTrue("no next question", await(() -> questions().size() > questions, 6000));
		// The question thread clears answeredRight when it draws the next picture.
		assertFalse("no next picture drawn", screen.answeredRight);
		assertEquals("哪个是" + name("photo", Diandubiao.photoIndex) + "啊？", last(questions()));
	}

	@Test
	public void atTheLimitTheBuyDialogShowsAndTheQuestionsStop() throws InterruptedException {
		Diandubiao screen = atLimit();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("金豆不足！", shadowOf(dialog).getTitle().toString());
		assertOwnWindow(screen, dialog);
		int asked = questions().size();
		// Waiting 6000 ms, longer than one 5 s question period, with no new question shows that
		// the loop has stopped.
		assertFalse("asked on past the limit", await(() -> questions().size() > asked, 6000));

		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle(0);
		Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// Only the start of the address is checked, so extra query text is still accepted.
		assertTrue(page.getDataString().startsWith("http://mm.10086.cn/android/info/300008460114.html"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theBuyDialogsOtherButtonsCloseTheScreenOrOpenTheOfferWall() throws InterruptedException {
		Diandubiao quit = atLimit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(quit.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("DianJinStandIn").isEmpty());

		Diandubiao wall = atLimit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		// The positive button writes exactly one entry under that tag.
		assertEquals(1, ShadowLog.getLogsForTag("DianJinStandIn").size());
		assertTrue(wall.isFinishing());
	}

	@Test
	public void theFullVersionPlaysOnPastTen() throws InterruptedException {
		Diandubiao screen = open("zoo", "ok");
		for (int i = 0; i < 10; i++) {
			picture(screen, Diandubiao.photoIndex).performClick();
		}

		assertEquals(10, screen.rightAnswers);
		// No alert dialog has been created in this test, so ten right answers in the "ok" version
		// raise none.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void modeButtonsGoToShowAndToHideAndSeekOnce() throws InterruptedException {
		Diandubiao toShow = open("garden", "no");
		pressAndRelease(toShow.findViewById(R.id.model1));
		// The first press marks the screen stopped, so this second press only plays the sound and
		// vibrates, and just one intent is started.
		pressAndRelease(toShow.findViewById(R.id.model3));

		Intent show = shadowOf(toShow).getNextStartedActivity();
		assertEquals(Show.class.getName(), show.getComponent().getClassName());
		assertEquals("garden", show.getStringExtra("prompt"));
		assertEquals("no", show.getStringExtra("ok"));
		assertNull("jumped twice", shadowOf(toShow).getNextStartedActivity());
		assertTrue(toShow.isFinishing());

		Diandubiao toSeek = open("market", "ok");
		pressAndRelease(toSeek.findViewById(R.id.model3));

		Intent seek = shadowOf(toSeek).getNextStartedActivity();
		assertEquals(Duomaomao.class.getName(), seek.getComponent().getClassName());
		assertEquals("market", seek.getStringExtra("prompt"));
		assertEquals("ok", seek.getStringExtra("ok"));
		assertNull("jumped twice", shadowOf(toSeek).getNextStartedActivity());
		assertTrue(toSeek.isFinishing());
	}

	/** Garden and market draw from the thirty pictures on the chart, not from their 32-letter pools. */
	@Test
	public void gardenAndMarketAskOnlyForPicturesOnTheChart() throws InterruptedException {
		// Even rounds use garden and odd rounds use market, which samples many random draws from
		// each pool.
		for (int i = 0; i < 100; i++) {
			boolean garden = i % 2 == 0;
			int asked = questions().size();
			ActivityController<Diandubiao> screen = Robolectric.buildActivity(Diandubiao.class,
					scene(Diandubiao.class, garden ? "garden" : "market", "no")).create();
			// The slot is read right after create(), so the picture is already drawn before any
			// question is asked.
			int slot = Diandubiao.photoIndex;
			assertTrue("asked for picture " + slot, slot >= 1 && slot <= 30);
			assertTrue("no question", await(() -> questions().size() > asked, 2000));
			assertEquals("哪个是" + name(garden ? "photog" : "photom", slot) + "啊？", last(questions()));
			screen.destroy();
		}
	}

	/** A language read back from the settings, an equal string but not the same one, keeps its answers. */
	@Test
	public void answersInTheLanguageReadBackFromTheSettings() throws InterruptedException {
		// new String gives an object equal to "英" but not the same one, so the screen matches the
		// language only when it compares strings by value.
		config().edit().putString("lang", new String("英")).commit();
		Diandubiao screen = open("zoo", "no");
		int asked = Diandubiao.photoIndex;

		// Picks a wrong slot: 4, or 5 when 4 is the one asked.
		picture(screen, asked == 4 ? 5 : 4).performClick();
		assertEquals("It's wrong！", last(said()));
		picture(screen, asked).performClick();
		assertEquals("Great,it's right！", last(said()));
	}
}
