/*
 * Tests Show, the picture-and-speech screen, with answers supplied through SpeechRecognizer.hear
 * and checked in said(), the score text and the pool strings. Show keeps static state that the
 * helpers read directly: category picks one of zooWord, gardenWord or marketWord, and currentIndex
 * is the letter shown. noCooldowns() resets nameAsked and languageAsked before each test, and the
 * mode, end-of-pool and dialog tests also work through promptState and the dialogs' buttons.
 * open() closes any earlier Show first, so at most one lives at a time, and close() runs again
 * after each test.
 */
package com.synobex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Show, the picture-and-speech screen. */
public class ShowTest extends AppTest {
	/**
	 * At most one controller at a time, because open() empties it through close() before adding
	 * the next.
	 */
	private final List<ActivityController<Show>> opened = new ArrayList<>();

	@Before
	public void noCooldowns() {
		// These flags are static, so without this reset a question asked in one test could be
		// skipped in the next.
		Show.nameAsked = false;
		Show.languageAsked = false;
	}

	/** Show's loops end after their current pass once it is destroyed; nothing of one Show reaches the next. */
	@After
	public void close() {
		for (ActivityController<Show> controller : opened) {
			Show show = controller.get();
			// An empty language makes any answer arriving while a pass finishes go unaccepted.
			show.lang = ""; // accept no answer meanwhile,
			// A plain main-looper Handler replaces Show's, so messages a finishing pass sends find
			// no Show handling behind them.
			show.speechHandler = new Handler(Looper.getMainLooper()); // nor pass one on
			controller.pause().stop().destroy();
		}
		// Cleared so that the next close() does not destroy the same controllers a second time.
		opened.clear();
	}

	private Show open(String prompt, String ok) {
		close();
		ActivityController<Show> controller = Robolectric.buildActivity(Show.class, scene(Show.class, prompt, ok));
		opened.add(controller);
		return controller.setup().get();
	}

	/** The language as read back after a restart: equal to the literal, but another String. */
	private static void savedLang(String lang) {
		// new String gives an object equal in content but not identical to the literal, so Show
		// must compare the saved language by content to match it.
		config().edit().putString("lang", new String(lang)).commit();
	}

	private static String[] photo(Show show, int index) {
		// Category 1 reads the zoo pool, 2 the garden pool and any other value the market pool.
		String pool = Show.category == 1 ? show.zooWord : Show.category == 2 ? show.gardenWord : show.marketWord;
		char letter = pool.charAt(index);
		// Lowercase letters map to 1 to 26 and uppercase to 27 to 52: in the garden, 'C' gives 'C'
		// - 'A' + 27 = 29, so the array photog29 is read.
		int n = Character.isLowerCase(letter) ? letter - 'a' + 1 : letter - 'A' + 27;
		String name = new String[] {"photo", "photog", "photom"}[Show.category - 1] + n;
		return show.getResources().getStringArray(show.getResources().getIdentifier(name, "array", show.getPackageName()));
	}

	/** The score shows "0" until the first right answer or skip. */
	private static boolean scored(Show show) {
		// True once the score text is anything but the initial "0".
		return !show.scoreText.getText().toString().equals("0");
	}

	private static String text(Show show, int id) {
		return ((TextView) show.findViewById(id)).getText().toString();
	}

	private static String[] shown(Show show) {
		// Ordered Chinese text, pinyin, English text, phonetic, matching the first four entries of
		// the photo array.
		return new String[] {text(show, R.id.chinese_text), text(show, R.id.chinese_pinyin),
				text(show, R.id.english_text), text(show, R.id.english_phonetic)};
	}

	/** The four words shown are those of the pool's letter at Show.currentIndex. */
	private static void showsCurrentLetter(Show show) {
		assertArrayEquals(Arrays.copyOf(photo(show, Show.currentIndex), 4), shown(show));
	}

	@Test
	public void opensWithAPictureOfTheScenesPoolItsWordsAndTheZoosSound() throws Exception {
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Every MediaPlayer created during the test is collected, so each scene's plays can be
		// counted.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		for (String[] scene : new String[][] {{"zoo", "no"}, {"garden", "ok"}, {"market", "ok"}}) {
			// Cleared for each scene, so the count below belongs to that opening alone.
			players.clear();
			Show show = open(scene[0], scene[1]);
			showsCurrentLetter(show);
			// The English word names both the drawable shown and, in the zoo, the raw sound
			// played.
			String english = show.photoInfo[2];
			assertEquals(show.getResources().getIdentifier(english, "drawable", show.getPackageName()),
					shadowOf(((ImageView) show.findViewById(R.id.show)).getDrawable()).getCreatedFromResId());
			String pool = scene[0].equals("zoo") ? show.zooWord : scene[0].equals("garden") ? show.gardenWord : show.marketWord;
			// A full version's pool is longer than 10 letters and a short one's is not.
			assertEquals(scene[1] + " version", scene[1].equals("ok"), pool.length() > 10);
			if (scene[0].equals("zoo")) {
				assertEquals(1, players.size());
				assertEquals(show.getResources().getIdentifier(english, "raw", show.getPackageName()),
						players.get(0).getSourceResId());
				View bird = show.birdView;
				float x = bird.getX();
				assertTrue("the bird flies", await(() -> bird.getX() != x, 5000));
			} else {
				assertTrue("only the zoo plays the word", players.isEmpty());
			}
		}
	}

	@Test
	public void aSpokenRightAnswerIsPraisedScoredAndMovesOnInChineseAndInEnglish() throws Exception {
		savedLang("普");
		Show show = open("zoo", "no");
		String pool = show.zooWord;
		int index = Show.currentIndex;
		String word = show.photoInfo[0];
		SpeechRecognizer.hear(word);
		assertTrue(await(() -> scored(show), 10000));
		// One right answer scores 100, and one picture has been shown and recognised.
		assertEquals("总得分：100分\n出现：1个\n认出：1个", show.scoreText.getText().toString());
		assertTrue(said().contains("宝宝好棒，是" + word));
		// The answered letter is cut out of the pool: "abcde" with index 2 becomes "abde".
		assertEquals(pool.substring(0, index) + pool.substring(index + 1), show.zooWord);
		assertNotEquals(word, show.photoInfo[0]);
		showsCurrentLetter(show);
		// After a right answer the heard text resets to the bare "？".
		assertEquals("？", show.sayText.getText().toString());

		savedLang("英");
		Show english = open("garden", "no");
		String name = english.photoInfo[2];
		SpeechRecognizer.hear(name);
		assertTrue(await(() -> scored(english), 10000));
		assertEquals("Total：100\nShow：1\nRecognized：1", english.scoreText.getText().toString());
		assertTrue(said().contains("宝宝，Great!It's" + name));
	}

	@Test
	public void withoutTheRightWordItStopsListeningAfterEightChecksAsksAndThenListensAgain() throws Exception {
		savedLang("普");
		// Timed from before open(), so the elapsed figure includes setup as well as the checks.
		long start = System.currentTimeMillis();
		Show show = open("zoo", "no");
		SpeechRecognizer.hear("苹果");
		assertTrue(await(() -> said().contains("说说我是谁？"), 10000));
		long asked = System.currentTimeMillis() - start;
		// The question comes only after more than 3.5 s of checks that miss the word.
		assertTrue("asked after " + asked + " ms", asked > 3500);
		// The wrong word heard stays shown after the "？".
		assertEquals("？苹果", show.sayText.getText().toString());
		assertFalse(scored(show));
		assertEquals(View.INVISIBLE, show.phoneButton.getVisibility());
		// While not listening, the phone button is hidden and the voice-input button shown.
		assertEquals(View.VISIBLE, show.xunfeiButton.getVisibility());

		String word = show.photoInfo[0];
		SpeechRecognizer.hear(word);
		// The right word is not taken for 500 ms after the question, so the heard text keeps its
		// old value.
		assertFalse("not listening", await(() -> !show.sayText.getText().toString().equals("？苹果"), 500));
		assertTrue(await(() -> scored(show), 10000));
		assertEquals(View.VISIBLE, show.phoneButton.getVisibility());
	}

	@Test
	public void skipCountsAShownPictureAndShowsAnotherOfThePool() {
		Show show = open("market", "no");
		String pool = show.marketWord;
		// Sets the heard text by hand, so the skip can be seen to clear it.
		show.sayText.setText("？苹果");
		show.findViewById(R.id.next).performClick();
		assertEquals("总得分：0分\n出现：1个\n认出：0个", show.scoreText.getText().toString());
		assertEquals("？", show.sayText.getText().toString());
		// Unlike a right answer, a skip leaves the pool unchanged.
		assertEquals(pool, show.marketWord);
		showsCurrentLetter(show);
	}

	@Test
	public void theWordsAndTheirButtonsSayTheirWords() {
		Show show = open("zoo", "no");
		// Text view and button for each language; each says its word once, so each word is said
		// twice.
		for (int id : new int[] {R.id.chinese_text, R.id.chinese, R.id.english_text, R.id.english}) {
			show.findViewById(id).performClick();
		}
		assertEquals(2, Collections.frequency(said(), show.photoInfo[0]));
		assertEquals(2, Collections.frequency(said(), show.photoInfo[2]));
	}

	@Test
	public void theMascotAsksTheNameAndTheDialogSavesIt() {
		Show show = open("zoo", "no");
		show.mascotButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		show.mascotButton.performClick();
		// The second tap must leave the latest dialog the same object, and the question is spoken
		// only once.
		assertSame("a second tap opens no second dialog", dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, Collections.frequency(said(), "宝宝叫什么名字呀？"));
		((EditText) dialog.findViewById(R.id.myname)).setText("小明");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the saving and greeting posted by the click run before they are checked.
		idle(10);
		assertEquals("小明", config().getString("babyname", null));
		assertTrue(said().contains("Hi!小明"));
		assertEquals("小明", show.babyName);
	}

	private static AlertDialog chooseLanguage(Show show, int lang, int partner) {
		// Opened from the language button, then a language view, a partner view and OK are clicked
		// in that order.
		show.langButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(lang).performClick();
		dialog.findViewById(partner).performClick();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(10);
		return dialog;
	}

	@Test
	public void theLanguageDialogSavesLanguageAndAnInstalledPartner() {
		Show show = open("zoo", "no");
		// 晓燕 is taken as installed, so she is saved at once and nothing is started.
		assertOwnWindow(show, chooseLanguage(show, R.id.english, R.id.xiaoyan));
		assertTrue(said().contains("宝宝说普通话还是四川话啊？"));
		assertEquals("英", config().getString("lang", null));
		assertEquals("燕", config().getString("speaker", null));
		assertEquals("English-英文版", show.langButton.getText().toString());
		assertTrue(said().contains("I'm晓燕Let's go!"));
		assertNull(shadowOf(show).getNextStartedActivity());
	}

	@Test
	public void aPartnerNotInstalledIsDownloadedAndSavedOnReturnWhenThere() {
		Show show = open("zoo", "no");
		chooseLanguage(show, R.id.putonghua, R.id.xiaofeng);
		assertEquals("普", config().getString("lang", null));
		// 晓峰 is not installed yet, so no partner is saved and the speaker settings screen is
		// started for a result.
		assertNull(config().getString("speaker", null));
		Intent settings = shadowOf(show).getNextStartedActivityForResult().intent;
		assertEquals("com.iflytek.speechcloud.activity.speaker.SpeakerSetting", settings.getComponent().getClassName());

		System.setProperty("speech.local_speakers", "晓燕,晓峰");
		// Even a cancelled return makes Show check again, and 晓峰 is now listed, so 峰 is saved.
		shadowOf(show).receiveResult(settings, Activity.RESULT_CANCELED, null);
		assertEquals("峰", config().getString("speaker", null));
	}

	/** The service reports errors on its own thread, where no toast can be made. */
	@Test
	public void recognizerErrorsFromTheServiceThreadAreToastedWithTheirCode() throws Exception {
		Show show = open("zoo", "no");
		serviceError(show.recognizerListener, 20001);
		assertTrue(ShadowToast.showedToast("20001"));
		// Both the error code and its message are toasted.
		assertTrue(ShadowToast.showedToast("找不到网络哦，识别受到影响"));
	}

	@Test
	public void theVoiceInputResultIsAddedToWhatWasHeard() {
		savedLang("英");
		Show show = open("zoo", "no");
		show.xunfeiButton.performClick();
		Intent voiceInput = shadowOf(show).getNextStartedActivityForResult().intent;
		assertEquals("com.iflytek.speech.action.voiceinput", voiceInput.getAction());
		// With English saved, the voice input's buttons read OK and Cancel.
		assertEquals("OK", voiceInput.getStringExtra("title_done"));
		assertEquals("Cancel", voiceInput.getStringExtra("title_cancel"));
		Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
				new ArrayList<>(Arrays.asList("你好", "泥好")));
		shadowOf(show).receiveResult(voiceInput, Activity.RESULT_OK, result);
		// Of the two results only the first, 你好, is added after the "？".
		assertEquals("？你好", show.sayText.getText().toString());
	}

	@Test
	public void theEndOfThePoolPraisesAllCorrectInTheFullVersionAndAsksForGoldBeansInTheShort() throws Exception {
		// promptState drops to 0 while the all-correct dialog is up and is 1 again once OK closes
		// it.
		Show.promptState = 1;
		Show full = open("zoo", "ok");
		// An empty pool makes the next right answer the last one.
		full.zooWord = ""; // all answered: the next right answer ends the round
		SpeechRecognizer.hear(full.photoInfo[0]);
		assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
		AlertDialog allCorrect = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("真棒，全部都认出来啦 ！", shadowOf(allCorrect).getTitle().toString());
		assertTrue(said().contains("宝宝真棒啊！全都认出来啦！"));
		assertEquals(0, Show.promptState);
		allCorrect.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(10);
		assertTrue(full.isFinishing());
		assertEquals(1, Show.promptState);

		Show brief = open("market", "no");
		brief.marketWord = ""; // all answered
		SpeechRecognizer.hear(brief.photoInfo[0]);
		// Waits for a dialog other than the full version's, since that one is still the latest
		// until the new one appears.
		assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != allCorrect, 10000));
		AlertDialog beans = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("金豆不足！", shadowOf(beans).getTitle().toString());
		assertOwnWindow(brief, beans);
		// The three buttons are pressed in turn on the same dialog: Negative finishes the screen,
		// Positive logs once under DianJinStandIn, and Neutral opens a web page.
		beans.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(10);
		assertTrue(brief.isFinishing());
		beans.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(10);
		assertEquals(1, ShadowLog.getLogsForTag("DianJinStandIn").size());
		beans.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle(10);
		Intent page = shadowOf(brief).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().contains("300008460114"));
	}

	@Test
	public void modeButtonsOpenTheChartOrHideAndSeekOnce() {
		// Each pair holds the button pressed first and the screen it must open; the presses of
		// both buttons after it must start nothing more.
		for (Object[] mode : new Object[][] {{R.id.model2, Diandubiao.class}, {R.id.model3, Duomaomao.class}}) {
			Show show = open("garden", "ok");
			show.findViewById((Integer) mode[0]).performClick();
			show.findViewById(R.id.model2).performClick();
			show.findViewById(R.id.model3).performClick();
			Intent next = shadowOf(show).getNextStartedActivity();
			assertEquals(((Class<?>) mode[1]).getName(), next.getComponent().getClassName());
			assertEquals("garden", next.getStringExtra("prompt"));
			assertEquals("ok", next.getStringExtra("ok"));
			assertNull("opened once", shadowOf(show).getNextStartedActivity());
			assertTrue(show.isFinishing());
		}
	}

	@Test
	public void theMarketsFullVersionShowsAPictureOfTheFullPool() {
		// The first pick is random. Picked before the pool was chosen, it came from the short pool,
		// whose letters at indexes 4 to 9 differ from the full pool's: chance 0.6 each opening.
		for (int i = 0; i < 8; i++) {
			// Eight openings: a pick from the short pool would slip past all eight only with
			// chance 0.4^8, about 0.0007.
			showsCurrentLetter(open("market", "ok"));
		}
	}

	@Test
	public void theGardensFullPoolShowsItsCapitalLettersPictures() {
		Show show = open("garden", "ok");
		// A pool of capitals only, so the skip's pick must map 'A' to 'D' to photog27 to photog30.
		show.gardenWord = "ABCD";
		show.findViewById(R.id.next).performClick();
		showsCurrentLetter(show);
	}
}
