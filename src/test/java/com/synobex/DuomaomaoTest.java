/*
 * Tests the hide-and-seek screen, Duomaomao, under Robolectric by opening it through open() and
 * checking what it says, how its thirty pictures move and what each tap starts. Every screen a
 * test opens is kept in opened so that close() takes each one down after the test. The tests check
 * the question naming the picture at Duomaomao.photoIndex, the drifting positions, wrong and right
 * taps with the coin count, and the five-find limit of the "no" version with its dialog buttons.
 * They also check that the "ok" version plays on past five and that each mode button starts Show
 * or Diandubiao only once.
 */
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

/** Duomaomao, hide and seek. */
public class DuomaomaoTest extends AppTest {
	/**
	 * Controllers in the order the test opened them; close() walks this list, so a screen built
	 * without open() is never taken down.
	 */
	private final List<ActivityController<Duomaomao>> opened = new ArrayList<>();

	@After
	public void close() {
		// Stops the screens' question and drift threads.
		for (ActivityController<Duomaomao> screen : opened) {
			// setup() leaves each screen resumed, so it is stepped back through pause and stop
			// before destroy, in lifecycle order.
			screen.pause().stop().destroy();
		}
	}

	/** Opens the screen and waits for its first question, so the next one is 5 s away. */
	private Duomaomao open(String prompt, String ok) throws InterruptedException {
		// The question log may already hold earlier questions, so only growth past this count
		// counts as this screen's first question.
		int asked = questions().size();
		// setup() runs create, start and resume; the intent from scene() carries the prompt and ok
		// extras the screen reads.
		opened.add(Robolectric.buildActivity(Duomaomao.class, scene(Duomaomao.class, prompt, ok)).setup());
		assertTrue("no question", await(() -> questions().size() > asked, 3000));
		// The controller just appended is the last one, so this returns the screen opened here.
		return opened.get(opened.size() - 1).get();
	}

	/**
	 * Finds a picture by its resource entry name, looked up at run time: slot 7 resolves the id
	 * named m7.
	 */
	static View picture(Duomaomao screen, int slot) {
		return screen.findViewById(screen.getResources().getIdentifier("m" + slot, "id", screen.getPackageName()));
	}

	/**
	 * Sums every picture's x and y into one number, so a move of any of the thirty pictures shows
	 * up as a change in the sum.
	 */
	static float drift(Duomaomao screen) {
		float sum = 0;
		// Slots run from 1 to 30 inclusive, the same range the wrong-tap test wraps within.
		for (int slot = 1; slot <= 30; slot++) {
			sum += picture(screen, slot).getX() + picture(screen, slot).getY();
		}
		return sum;
	}

	/** Finds the hidden one five times: the short version's limit. */
	private Duomaomao atLimit() throws InterruptedException {
		Duomaomao screen = open("zoo", "no");
		for (int i = 0; i < 5; i++) {
			// photoIndex is read again on each pass, so each click goes to whichever picture is
			// hidden at that moment; every right find adds one coin.
			picture(screen, Duomaomao.photoIndex).performClick();
		}
		return screen;
	}

	@Test
	public void asksForOneOfTheDriftingPictures() throws InterruptedException {
		Duomaomao screen = open("zoo", "no");

		assertEquals("哪个是" + name("photo", Duomaomao.photoIndex) + "啊？", last(questions()));
		float start = drift(screen);
		// Drift is checked by comparing position sums, polled for up to 2 s.
		assertTrue("the pictures stand still", await(() -> drift(screen) != start, 2000));
	}

	@Test
	public void theRightTapIsFoundAndTheWrongOneIsNot() throws InterruptedException {
		Duomaomao screen = open("zoo", "no");
		int hidden = Duomaomao.photoIndex;

		// hidden % 30 + 1 picks a slot that is never the hidden one: 7 gives 8, and 30 wraps to 1.
		picture(screen, hidden % 30 + 1).performClick();
		assertEquals("错啦不是我", last(said()));
		assertEquals(0, screen.coins);

		picture(screen, hidden).performClick();
		assertEquals("啊被发现啦！", last(said()));
		assertEquals(1, screen.coins);
	}

	@Test
	public void atTheLimitTheDialogShowsAndTheQuestionsStop() throws InterruptedException {
		Duomaomao screen = atLimit();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("金豆不足！", shadowOf(dialog).getTitle().toString());
		assertOwnWindow(screen, dialog);
		int asked = questions().size();
		// Waits 6 s, longer than the 5 s between questions, so a question loop still running past
		// the limit would have asked once.
		assertFalse("asked on past the limit", await(() -> questions().size() > asked, 6000));

		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Runs the main looper's posted work so the button's page start and finish have happened
		// before they are checked.
		idle(0);
		Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().startsWith("http://mm.10086.cn/android/info/300008460114.html"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theDialogsOtherButtonsCloseTheScreenOrOpenTheOfferWall() throws InterruptedException {
		// Negative: the screen finishes and nothing is logged under the DianJinStandIn tag.
		Duomaomao quit = atLimit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(quit.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("DianJinStandIn").isEmpty());

		// A second screen at its limit, because the first is already finishing; Positive logs once
		// under that tag and also finishes.
		Duomaomao wall = atLimit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertEquals(1, ShadowLog.getLogsForTag("DianJinStandIn").size());
		assertTrue(wall.isFinishing());
	}

	@Test
	public void theFullVersionPlaysOnPastFive() throws InterruptedException {
		Duomaomao screen = open("zoo", "ok");
		for (int i = 0; i < 5; i++) {
			picture(screen, Duomaomao.photoIndex).performClick();
		}

		assertEquals(5, screen.coins);
		// No dialog appears anywhere in this test, so the latest one stays null after five finds
		// in the "ok" version.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void modeButtonsGoToShowAndToTheChartOnce() throws InterruptedException {
		Duomaomao toShow = open("garden", "no");
		// In the "no" version model1 is pressed first; the started intent below shows it opens
		// Show, and the model2 press after it must start nothing.
		pressAndRelease(toShow.findViewById(R.id.model1));
		pressAndRelease(toShow.findViewById(R.id.model2));

		Intent show = shadowOf(toShow).getNextStartedActivity();
		assertEquals(Show.class.getName(), show.getComponent().getClassName());
		assertEquals("garden", show.getStringExtra("prompt"));
		assertEquals("no", show.getStringExtra("ok"));
		assertNull("jumped twice", shadowOf(toShow).getNextStartedActivity());
		assertTrue(toShow.isFinishing());

		Duomaomao toChart = open("market", "ok");
		// In the "ok" version model2, pressed alone, opens Diandubiao with the same prompt and ok
		// passed on.
		pressAndRelease(toChart.findViewById(R.id.model2));

		Intent chart = shadowOf(toChart).getNextStartedActivity();
		assertEquals(Diandubiao.class.getName(), chart.getComponent().getClassName());
		assertEquals("market", chart.getStringExtra("prompt"));
		assertEquals("ok", chart.getStringExtra("ok"));
		assertNull("jumped twice", shadowOf(toChart).getNextStartedActivity());
		assertTrue(toChart.isFinishing());
	}
}
