/*
 * Runs a picture quiz: thirty image buttons show one scene's pictures (zoo, garden or market,
 * chosen by the launching intent), and a speech synthesizer asks aloud which button shows a named
 * item. onCreate reads the "config" preferences, counts launches, and sets up sound, music and
 * speech. It then paints the buttons, draws the first random photoIndex, starts a worker thread
 * beside a handler, and attaches listener objects that each receive this activity. askQuestion
 * uses the static photoIndex and the scene to load that picture's name array, focus its button and
 * speak the question in the chosen language. The helpers and the lifecycle methods share the
 * running, stopped, dialogShown and photoIndex fields, and onDestroy releases the synthesizer and
 * the sound pool.
 */
package com.synobex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.iflytek.speech.InitListener;
import com.iflytek.speech.SpeechSynthesizer;
import com.iflytek.speech.SynthesizerListener;

import java.util.HashMap;

/**
 * Each listener, handler and worker task built in onCreate takes this instance and can reach its
 * package-private fields, since they are all in com.synobex.
 */
public class Diandubiao extends Activity {
	/**
	 * Raw pixel size of the display, read from the display metrics in onCreate.
	 */
	private int screenWidth, screenHeight;
	/**
	 * Set in onCreate as screenWidth/480 using integer division, so 720 pixels gives 1.0 and 1080
	 * gives 2.0, never a fraction.
	 */
	private float scale;
/**
 * Found in onCreate after setContentView.
 */
private Button langButton;
private TextView scoreView;
private ScrollView scrollView;
/**
 * photoButtonN pairs with photoIndex N and with resource arrays photoN, photogN and photomN; the
 * three model buttons are the animated ones.
 */
ImageButton photoButton1,photoButton2,photoButton3,photoButton4,photoButton5,photoButton6,photoButton7,photoButton8,photoButton9,photoButton10,photoButton11,photoButton12,photoButton13,photoButton14,photoButton15,photoButton16,photoButton17,photoButton18,photoButton19,photoButton20,photoButton21,photoButton22,photoButton23,photoButton24,photoButton25,photoButton26,photoButton27,photoButton28,photoButton29,photoButton30,modelButton1,modelButton2,modelButton3;

/**
 * Taken from the system vibrator service in onCreate.
 */
Vibrator vibrator;

/**
 * Package-private counter starting at 0, visible to the same-package classes that receive this
 * activity.
 */
int rightAnswers = 0;

/**
 * Launch counter mirrored to the "usenum" preference; onCreate reads it, adds one and writes it
 * back.
 */
private int useCount=1;
/**
 * Replaced in onCreate by the "babyname" preference, with the same default when that key is
 * absent.
 */
private String  babyName="宝宝";

/**
 * Set true by onStart and onResume, false by onDestroy and stopRunning; it is a plain field,
 * shared with whatever code receives this activity.
 */
boolean running = true;

private int indexValue = 0;

private boolean dialogShown = false;
/**
 * Thirty slots, the same count as the photo buttons.
 */
private int[] scores = new int[30];
/**
 * 30 characters, one per photo button; its length bounds photoIndex in every scene.
 */
private String letters = "abcdefghijklmnopqrstuvwxyzABCD";

/**
 * Filled by askQuestion from the array matching scene and photoIndex; element 0 is the name spoken
 * in the question.
 */
String[] photoNames;

/**
 * Value of the "prompt" extra; "zoo", "garden" and "market" are the only values that paint the
 * buttons and pick arrays.
 */
String scene;
/**
 * Value of the "ok" extra, compared with "ok" in onCreate to choose answerLimit.
 */
String okFlag;
/**
 * Loaded from R.anim.rotate in onCreate; kept here rather than reloaded.
 */
Animation rotateAnimation;
static String logTag = "Who";
/**
 * Same text as the preference key read for the speaker in onCreate and configureSynthesizer.
 */
public static String speakerKey = "speaker";
/**
 * Static, so it outlives any single instance; onDestroy clears it only while it still points at
 * the instance being destroyed.
 */
static Activity activity;

private static boolean sessionFlag = false;
private static boolean sceneFlag = false;

/**
 * Created in onCreate with room for six streams and released in onDestroy.
 */
SoundPool soundPool;
/**
 * Key 1 holds the id returned when R.raw.keymusic is loaded; showBuyDialog plays that key.
 */
HashMap<Integer,Integer> soundIds = new HashMap<Integer,Integer>();

/**
 * Static and 1-based: values 1 to 30 select photoButton1 to photoButton30 and the matching arrays,
 * and any instance of this class sees the same value.
 */
static int photoIndex;

/**
 * Ten characters; currentLetters starts here but onCreate replaces it with the 30-character
 * letters before photoIndex is drawn.
 */
private String letterSetShort = "abcdefghij";
/**
 * Its length scales the random draw for photoIndex, so after onCreate it gives 30 choices, not 10.
 */
String currentLetters = letterSetShort;

/**
 * 32 characters, because "cd" appears twice; onCreate copies it into letterSetShort3.
 */
private String letterSetLong = "abcdcdefghijklmnopqrstuvwxyzABCD";
private String letterSetShort2 = "abcdefghij";
private String letterSetShort3 = "abcdefghij";
/**
 * Same 32-character text; onCreate copies it into letterSetShort5.
 */
private String letterSetLong2 = "abcdcdefghijklmnopqrstuvwxyzABCD";
private String letterSetShort4 = "abcdefghij";
private String letterSetShort5 = "abcdefghij";

/**
 * Built in onCreate with initListener, configured by configureSynthesizer and destroyed in
 * onDestroy.
 */
SpeechSynthesizer speechSynthesizer;
/**
 * Cleared on every onResume; markStopped is the only shown code that sets it.
 */
boolean stopped=false;
private int attempts = 0;
/**
 * Defaults that apply until onCreate reads the "lang" and "speaker" preferences.
 */
String speakerAlt = "燕";
String language = "普";
String speaker = "燕";

/**
 * answerLimit is overwritten in onCreate from the "ok" extra.
 */
int answerLimit = 10, unitValue=1;
/**
 * Created in onCreate on the main thread, before the worker thread starts.
 */
Handler handler;
/**
 * Started once in onCreate with a task that receives this activity.
 */
Thread worker;
boolean answeredRight = false;


	// Loads the word list for the current photo, focuses its button and asks for it aloud
	static void askQuestion(Diandubiao diandubiao) {
		// Scene picks the array family and photoIndex picks the entry; each picture's block also
		// moves focus to its button.
		Math.random();
		// Zoo pictures use arrays photo1 to photo30.
		if (diandubiao.scene.equals("zoo")) {
			// These ifs are not chained with else, but photoIndex holds one value, so at most one
			// block runs; a value outside 1..30 runs none and leaves photoNames as it was.
			if (photoIndex == 1) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo1);
				// A button must be focusable in touch mode before requestFocusFromTouch can give
				// it focus while the screen is in touch mode, so this order is kept in every
				// block.
				diandubiao.photoButton1.setFocusableInTouchMode(true);
				diandubiao.photoButton1.requestFocusFromTouch();
			}
			if (photoIndex == 2) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo2);
				diandubiao.photoButton2.setFocusableInTouchMode(true);
				diandubiao.photoButton2.requestFocusFromTouch();
			}
			if (photoIndex == 3) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo3);
				diandubiao.photoButton3.setFocusableInTouchMode(true);
				diandubiao.photoButton3.requestFocusFromTouch();
			}
			if (photoIndex == 4) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo4);
				diandubiao.photoButton4.setFocusableInTouchMode(true);
				diandubiao.photoButton4.requestFocusFromTouch();
			}
			if (photoIndex == 5) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo5);
				diandubiao.photoButton5.setFocusableInTouchMode(true);
				diandubiao.photoButton5.requestFocusFromTouch();
			}
			if (photoIndex == 6) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo6);
				diandubiao.photoButton6.setFocusableInTouchMode(true);
				diandubiao.photoButton6.requestFocusFromTouch();
			}
			if (photoIndex == 7) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo7);
				diandubiao.photoButton7.setFocusableInTouchMode(true);
				diandubiao.photoButton7.requestFocusFromTouch();
			}
			if (photoIndex == 8) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo8);
				diandubiao.photoButton8.setFocusableInTouchMode(true);
				diandubiao.photoButton8.requestFocusFromTouch();
			}
			if (photoIndex == 9) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo9);
				diandubiao.photoButton9.setFocusableInTouchMode(true);
				diandubiao.photoButton9.requestFocusFromTouch();
			}
			if (photoIndex == 10) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo10);
				diandubiao.photoButton10.setFocusableInTouchMode(true);
				diandubiao.photoButton10.requestFocusFromTouch();
			}
			if (photoIndex == 11) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo11);
				diandubiao.photoButton11.setFocusableInTouchMode(true);
				diandubiao.photoButton11.requestFocusFromTouch();
			}
			if (photoIndex == 12) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo12);
				diandubiao.photoButton12.setFocusableInTouchMode(true);
				diandubiao.photoButton12.requestFocusFromTouch();
			}
			if (photoIndex == 13) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo13);
				diandubiao.photoButton13.setFocusableInTouchMode(true);
				diandubiao.photoButton13.requestFocusFromTouch();
			}
			if (photoIndex == 14) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo14);
				diandubiao.photoButton14.setFocusableInTouchMode(true);
				diandubiao.photoButton14.requestFocusFromTouch();
			}
			if (photoIndex == 15) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo15);
				diandubiao.photoButton15.setFocusableInTouchMode(true);
				diandubiao.photoButton15.requestFocusFromTouch();
			}
			if (photoIndex == 16) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo16);
				diandubiao.photoButton16.setFocusableInTouchMode(true);
				diandubiao.photoButton16.requestFocusFromTouch();
			}
			if (photoIndex == 17) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo17);
				diandubiao.photoButton17.setFocusableInTouchMode(true);
				diandubiao.photoButton17.requestFocusFromTouch();
			}
			if (photoIndex == 18) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo18);
				diandubiao.photoButton18.setFocusableInTouchMode(true);
				diandubiao.photoButton18.requestFocusFromTouch();
			}
			if (photoIndex == 19) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo19);
				diandubiao.photoButton19.setFocusableInTouchMode(true);
				diandubiao.photoButton19.requestFocusFromTouch();
			}
			if (photoIndex == 20) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo20);
				diandubiao.photoButton20.setFocusableInTouchMode(true);
				diandubiao.photoButton20.requestFocusFromTouch();
			}
			if (photoIndex == 21) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo21);
				diandubiao.photoButton21.setFocusableInTouchMode(true);
				diandubiao.photoButton21.requestFocusFromTouch();
			}
			if (photoIndex == 22) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo22);
				diandubiao.photoButton22.setFocusableInTouchMode(true);
				diandubiao.photoButton22.requestFocusFromTouch();
			}
			if (photoIndex == 23) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo23);
				diandubiao.photoButton23.setFocusableInTouchMode(true);
				diandubiao.photoButton23.requestFocusFromTouch();
			}
			if (photoIndex == 24) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo24);
				diandubiao.photoButton24.setFocusableInTouchMode(true);
				diandubiao.photoButton24.requestFocusFromTouch();
			}
			if (photoIndex == 25) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo25);
				diandubiao.photoButton25.setFocusableInTouchMode(true);
				diandubiao.photoButton25.requestFocusFromTouch();
			}
			if (photoIndex == 26) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo26);
				diandubiao.photoButton26.setFocusableInTouchMode(true);
				diandubiao.photoButton26.requestFocusFromTouch();
			}
			if (photoIndex == 27) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo27);
				diandubiao.photoButton27.setFocusableInTouchMode(true);
				diandubiao.photoButton27.requestFocusFromTouch();
			}
			if (photoIndex == 28) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo28);
				diandubiao.photoButton28.setFocusableInTouchMode(true);
				diandubiao.photoButton28.requestFocusFromTouch();
			}
			if (photoIndex == 29) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo29);
				diandubiao.photoButton29.setFocusableInTouchMode(true);
				diandubiao.photoButton29.requestFocusFromTouch();
			}
			if (photoIndex == 30) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photo30);
				diandubiao.photoButton30.setFocusableInTouchMode(true);
				diandubiao.photoButton30.requestFocusFromTouch();
			}
		}
		else if (diandubiao.scene.equals("garden")) {
			if (photoIndex == 1) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog1);
				diandubiao.photoButton1.setFocusableInTouchMode(true);
				diandubiao.photoButton1.requestFocusFromTouch();
			}
			if (photoIndex == 2) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog2);
				diandubiao.photoButton2.setFocusableInTouchMode(true);
				diandubiao.photoButton2.requestFocusFromTouch();
			}
			if (photoIndex == 3) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog3);
				diandubiao.photoButton3.setFocusableInTouchMode(true);
				diandubiao.photoButton3.requestFocusFromTouch();
			}
			if (photoIndex == 4) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog4);
				diandubiao.photoButton4.setFocusableInTouchMode(true);
				diandubiao.photoButton4.requestFocusFromTouch();
			}
			if (photoIndex == 5) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog5);
				diandubiao.photoButton5.setFocusableInTouchMode(true);
				diandubiao.photoButton5.requestFocusFromTouch();
			}
			if (photoIndex == 6) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog6);
				diandubiao.photoButton6.setFocusableInTouchMode(true);
				diandubiao.photoButton6.requestFocusFromTouch();
			}
			if (photoIndex == 7) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog7);
				diandubiao.photoButton7.setFocusableInTouchMode(true);
				diandubiao.photoButton7.requestFocusFromTouch();
			}
			if (photoIndex == 8) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog8);
				diandubiao.photoButton8.setFocusableInTouchMode(true);
				diandubiao.photoButton8.requestFocusFromTouch();
			}
			if (photoIndex == 9) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog9);
				diandubiao.photoButton9.setFocusableInTouchMode(true);
				diandubiao.photoButton9.requestFocusFromTouch();
			}
			if (photoIndex == 10) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog10);
				diandubiao.photoButton10.setFocusableInTouchMode(true);
				diandubiao.photoButton10.requestFocusFromTouch();
			}
			if (photoIndex == 11) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog11);
				diandubiao.photoButton11.setFocusableInTouchMode(true);
				diandubiao.photoButton11.requestFocusFromTouch();
			}
			if (photoIndex == 12) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog12);
				diandubiao.photoButton12.setFocusableInTouchMode(true);
				diandubiao.photoButton12.requestFocusFromTouch();
			}
			if (photoIndex == 13) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog13);
				diandubiao.photoButton13.setFocusableInTouchMode(true);
				diandubiao.photoButton13.requestFocusFromTouch();
			}
			if (photoIndex == 14) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog14);
				diandubiao.photoButton14.setFocusableInTouchMode(true);
				diandubiao.photoButton14.requestFocusFromTouch();
			}
			if (photoIndex == 15) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog15);
				diandubiao.photoButton15.setFocusableInTouchMode(true);
				diandubiao.photoButton15.requestFocusFromTouch();
			}
			if (photoIndex == 16) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog16);
				diandubiao.photoButton16.setFocusableInTouchMode(true);
				diandubiao.photoButton16.requestFocusFromTouch();
			}
			if (photoIndex == 17) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog17);
				diandubiao.photoButton17.setFocusableInTouchMode(true);
				diandubiao.photoButton17.requestFocusFromTouch();
			}
			if (photoIndex == 18) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog18);
				diandubiao.photoButton18.setFocusableInTouchMode(true);
				diandubiao.photoButton18.requestFocusFromTouch();
			}
			if (photoIndex == 19) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog19);
				diandubiao.photoButton19.setFocusableInTouchMode(true);
				diandubiao.photoButton19.requestFocusFromTouch();
			}
			if (photoIndex == 20) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog20);
				diandubiao.photoButton20.setFocusableInTouchMode(true);
				diandubiao.photoButton20.requestFocusFromTouch();
			}
			if (photoIndex == 21) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog21);
				diandubiao.photoButton21.setFocusableInTouchMode(true);
				diandubiao.photoButton21.requestFocusFromTouch();
			}
			if (photoIndex == 22) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog22);
				diandubiao.photoButton22.setFocusableInTouchMode(true);
				diandubiao.photoButton22.requestFocusFromTouch();
			}
			if (photoIndex == 23) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog23);
				diandubiao.photoButton23.setFocusableInTouchMode(true);
				diandubiao.photoButton23.requestFocusFromTouch();
			}
			if (photoIndex == 24) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog24);
				diandubiao.photoButton24.setFocusableInTouchMode(true);
				diandubiao.photoButton24.requestFocusFromTouch();
			}
			if (photoIndex == 25) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog25);
				diandubiao.photoButton25.setFocusableInTouchMode(true);
				diandubiao.photoButton25.requestFocusFromTouch();
			}
			if (photoIndex == 26) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog26);
				diandubiao.photoButton26.setFocusableInTouchMode(true);
				diandubiao.photoButton26.requestFocusFromTouch();
			}
			if (photoIndex == 27) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog27);
				diandubiao.photoButton27.setFocusableInTouchMode(true);
				diandubiao.photoButton27.requestFocusFromTouch();
			}
			if (photoIndex == 28) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog28);
				diandubiao.photoButton28.setFocusableInTouchMode(true);
				diandubiao.photoButton28.requestFocusFromTouch();
			}
			if (photoIndex == 29) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog29);
				diandubiao.photoButton29.setFocusableInTouchMode(true);
				diandubiao.photoButton29.requestFocusFromTouch();
			}
			if (photoIndex == 30) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photog30);
				diandubiao.photoButton30.setFocusableInTouchMode(true);
				diandubiao.photoButton30.requestFocusFromTouch();
			}
		}
		else if (diandubiao.scene.equals("market")) {
			if (photoIndex == 1) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom1);
				diandubiao.photoButton1.setFocusableInTouchMode(true);
				diandubiao.photoButton1.requestFocusFromTouch();
			}
			if (photoIndex == 2) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom2);
				diandubiao.photoButton2.setFocusableInTouchMode(true);
				diandubiao.photoButton2.requestFocusFromTouch();
			}
			if (photoIndex == 3) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom3);
				diandubiao.photoButton3.setFocusableInTouchMode(true);
				diandubiao.photoButton3.requestFocusFromTouch();
			}
			if (photoIndex == 4) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom4);
				diandubiao.photoButton4.setFocusableInTouchMode(true);
				diandubiao.photoButton4.requestFocusFromTouch();
			}
			if (photoIndex == 5) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom5);
				diandubiao.photoButton5.setFocusableInTouchMode(true);
				diandubiao.photoButton5.requestFocusFromTouch();
			}
			if (photoIndex == 6) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom6);
				diandubiao.photoButton6.setFocusableInTouchMode(true);
				diandubiao.photoButton6.requestFocusFromTouch();
			}
			if (photoIndex == 7) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom7);
				diandubiao.photoButton7.setFocusableInTouchMode(true);
				diandubiao.photoButton7.requestFocusFromTouch();
			}
			if (photoIndex == 8) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom8);
				diandubiao.photoButton8.setFocusableInTouchMode(true);
				diandubiao.photoButton8.requestFocusFromTouch();
			}
			if (photoIndex == 9) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom9);
				diandubiao.photoButton9.setFocusableInTouchMode(true);
				diandubiao.photoButton9.requestFocusFromTouch();
			}
			if (photoIndex == 10) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom10);
				diandubiao.photoButton10.setFocusableInTouchMode(true);
				diandubiao.photoButton10.requestFocusFromTouch();
			}
			if (photoIndex == 11) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom11);
				diandubiao.photoButton11.setFocusableInTouchMode(true);
				diandubiao.photoButton11.requestFocusFromTouch();
			}
			if (photoIndex == 12) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom12);
				diandubiao.photoButton12.setFocusableInTouchMode(true);
				diandubiao.photoButton12.requestFocusFromTouch();
			}
			if (photoIndex == 13) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom13);
				diandubiao.photoButton13.setFocusableInTouchMode(true);
				diandubiao.photoButton13.requestFocusFromTouch();
			}
			if (photoIndex == 14) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom14);
				diandubiao.photoButton14.setFocusableInTouchMode(true);
				diandubiao.photoButton14.requestFocusFromTouch();
			}
			if (photoIndex == 15) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom15);
				diandubiao.photoButton15.setFocusableInTouchMode(true);
				diandubiao.photoButton15.requestFocusFromTouch();
			}
			if (photoIndex == 16) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom16);
				diandubiao.photoButton16.setFocusableInTouchMode(true);
				diandubiao.photoButton16.requestFocusFromTouch();
			}
			if (photoIndex == 17) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom17);
				diandubiao.photoButton17.setFocusableInTouchMode(true);
				diandubiao.photoButton17.requestFocusFromTouch();
			}
			if (photoIndex == 18) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom18);
				diandubiao.photoButton18.setFocusableInTouchMode(true);
				diandubiao.photoButton18.requestFocusFromTouch();
			}
			if (photoIndex == 19) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom19);
				diandubiao.photoButton19.setFocusableInTouchMode(true);
				diandubiao.photoButton19.requestFocusFromTouch();
			}
			if (photoIndex == 20) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom20);
				diandubiao.photoButton20.setFocusableInTouchMode(true);
				diandubiao.photoButton20.requestFocusFromTouch();
			}
			if (photoIndex == 21) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom21);
				diandubiao.photoButton21.setFocusableInTouchMode(true);
				diandubiao.photoButton21.requestFocusFromTouch();
			}
			if (photoIndex == 22) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom22);
				diandubiao.photoButton22.setFocusableInTouchMode(true);
				diandubiao.photoButton22.requestFocusFromTouch();
			}
			if (photoIndex == 23) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom23);
				diandubiao.photoButton23.setFocusableInTouchMode(true);
				diandubiao.photoButton23.requestFocusFromTouch();
			}
			if (photoIndex == 24) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom24);
				diandubiao.photoButton24.setFocusableInTouchMode(true);
				diandubiao.photoButton24.requestFocusFromTouch();
			}
			if (photoIndex == 25) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom25);
				diandubiao.photoButton25.setFocusableInTouchMode(true);
				diandubiao.photoButton25.requestFocusFromTouch();
			}
			if (photoIndex == 26) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom26);
				diandubiao.photoButton26.setFocusableInTouchMode(true);
				diandubiao.photoButton26.requestFocusFromTouch();
			}
			if (photoIndex == 27) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom27);
				diandubiao.photoButton27.setFocusableInTouchMode(true);
				diandubiao.photoButton27.requestFocusFromTouch();
			}
			if (photoIndex == 28) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom28);
				diandubiao.photoButton28.setFocusableInTouchMode(true);
				diandubiao.photoButton28.requestFocusFromTouch();
			}
			if (photoIndex == 29) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom29);
				diandubiao.photoButton29.setFocusableInTouchMode(true);
				diandubiao.photoButton29.requestFocusFromTouch();
			}
			if (photoIndex == 30) {
				diandubiao.photoNames = diandubiao.getResources().getStringArray(R.array.photom30);
				diandubiao.photoButton30.setFocusableInTouchMode(true);
				diandubiao.photoButton30.requestFocusFromTouch();
			}
		}
		// The question template depends on language; 普 and 川 share one text, 粤 and 英 have their
		// own, and any other value speaks nothing.
		if (diandubiao.language.equals("普") || diandubiao.language.equals("川")) {
			// For example, with scene "zoo" and photoIndex 3, element 0 of R.array.photo3 is
			// placed between the two fixed parts and spoken; synthListener receives the synthesis
			// callbacks.
			diandubiao.speechSynthesizer.startSpeaking("哪个是" + diandubiao.photoNames[0] + "啊？", diandubiao.synthListener);
		}
		if (diandubiao.language.equals("粤")) {
			diandubiao.speechSynthesizer.startSpeaking("边个系" + diandubiao.photoNames[0] + "啊？", diandubiao.synthListener);
		}
		if (diandubiao.language.equals("英")) {
			// The English text adds no question mark after the name.
			diandubiao.speechSynthesizer.startSpeaking("Who is " + diandubiao.photoNames[0], diandubiao.synthListener);
		}
	}

	/**
	 * Maps the stored speaker to a voice and sets fixed speech parameters; it needs
	 * speechSynthesizer to exist, so onCreate calls it only after constructing it, and onResume
	 * calls it again so a speaker changed while away takes effect.
	 */
	private void configureSynthesizer(){
		// Reads the same "config" preferences file that onCreate reads.
		SharedPreferences shared = getSharedPreferences("config", MODE_APPEND);
		shared.edit();
		// With no stored speaker the fallback is "燕", as in onCreate. This line also overwrites the
		// speaker field.
		speaker = shared.getString("speaker", "燕");
		// Ten speaker characters each map to one voice_name; a stored value matching none of them
		// sets no voice in this call.
		if (speaker.equals("燕")) speechSynthesizer.setParameter("voice_name", "xiaoyan");
		if (speaker.equals("峰")) speechSynthesizer.setParameter("voice_name", "xiaofeng");
		if (speaker.equals("楠")) speechSynthesizer.setParameter("voice_name", "nannan");
		if (speaker.equals("婧")) speechSynthesizer.setParameter("voice_name", "xiaojing");
		if (speaker.equals("美")) speechSynthesizer.setParameter("voice_name", "xiaomei");
		if (speaker.equals("倩")) speechSynthesizer.setParameter("voice_name", "xiaoqian");
		if (speaker.equals("坤")) speechSynthesizer.setParameter("voice_name", "xiaokun");
		if (speaker.equals("强")) speechSynthesizer.setParameter("voice_name", "xiaoqiang");
		if (speaker.equals("蓉")) speechSynthesizer.setParameter("voice_name", "xiaorong");
		if (speaker.equals("琳")) speechSynthesizer.setParameter("voice_name", "xiaolin");
		// These values apply on every call whatever the speaker: the local engine, speed 50, pitch
		// 70 and volume 80, all passed as strings.
		speechSynthesizer.setParameter("engine_type", "local");
		speechSynthesizer.setParameter("speed", "50");
		speechSynthesizer.setParameter("pitch", "70");
		speechSynthesizer.setParameter("volume", "80");
	}

	/**
	 * stopped is reset to false on every onResume, so only a later call here marks it again.
	 */
	static void markStopped(Diandubiao diandubiao) {
		// Package-private static setter, so same-package classes holding this activity can mark
		// it.
		diandubiao.stopped = true;
	}

	static void stopRunning(Diandubiao diandubiao) {
		// onStart and onResume set running back to true, so this holds only until the next start
		// or resume.
		diandubiao.running = false;
	}


	/**
	 * Field initializers run when the instance is constructed, before onCreate, so this listener
	 * exists when onCreate passes it to the SpeechSynthesizer constructor.
	 */
	private InitListener initListener = new DiandubiaoSpeechInitListener(this);
	/**
	 * Passed to every startSpeaking in askQuestion and to stopSpeaking in onDestroy.
	 */
	SynthesizerListener synthListener = new SpeechSynthesisListener(this);

	/**
	 * Static scene code set in onCreate: 1 for zoo, 2 for garden, 3 for market; another scene
	 * leaves the earlier value.
	 */
	private static int sceneType;


	/**
	 * Needs onCreate to have run, since it plays key 1 from soundPool, and it must run on the main
	 * thread because it shows a dialog.
	 */
	public final void showBuyDialog(){
		// Plays the keymusic sound at full left and right volume, priority 0, no loop, normal
		// rate; get(1) is unboxed, so key 1 must be in the map.
		soundPool.play(soundIds.get(1),1,1,0,0,1);
		// Stays true until the next onResume clears it.
		dialogShown = true;
		// The dianjin layout is inflated with no parent and becomes the dialog body.
		View item = LayoutInflater.from(this).inflate(R.layout.dianjin, null);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("金豆不足！");
			builder.setView(item);
		// The size is worked out before the dialog opens: on a 720 by 1280 display, width is
		// (int)(720*0.98) = 705 and height is 1280.
		Display currentDisplay = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		int dWidth = currentDisplay.getWidth();
		int dHeight = currentDisplay.getHeight();
		layoutParams.height = dHeight;
		layoutParams.width = (int) (dWidth*0.98);
		// Each of the three buttons gets a listener that receives this activity.
		builder.setNegativeButton("算了吧！", new BuyNegativeListener(this));
		builder.setPositiveButton("免费版", new BuyPositiveListener(this));
		builder.setNeutralButton("正式版", new BuyNeutralListener(this));

		// With cancel turned off, back and taps outside do not close the dialog; only its three
		// buttons can.
		builder.setCancelable(false);
		AlertDialog dialog = builder.show();
		Window window = dialog.getWindow();
		// Only the size is applied, after show(), once the dialog has its window.
		window.setLayout(layoutParams.width, layoutParams.height);
	}


		/**
		 * Sets up the whole screen in a fixed order: window flags, layout, preferences, audio and
		 * speech, view lookups, scene art, the first question index, the worker thread and the
		 * listeners.
		 */
		@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
			// requestWindowFeature must be called before setContentView, or Android rejects it, so
			// these two lines stay ahead of the layout.
			requestWindowFeature(Window.FEATURE_NO_TITLE);  
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN); 
			setContentView(R.layout.diandubiao);
			// Static reference to the live activity, replaced on every onCreate and cleared in its onDestroy.
			activity = this;

			screenWidth=getResources().getDisplayMetrics().widthPixels;
			screenHeight=getResources().getDisplayMetrics().heightPixels;
			scale = screenWidth/480;
			// A stored "lang" that is the literal text "null" or empty falls back to 普, so
			// askQuestion always sees a language value.
			SharedPreferences shared = getSharedPreferences("config", MODE_PRIVATE);
			language = shared.getString("lang", "普");
			if("null".equals(language)||"".equals(language)) language="普";
			babyName=shared.getString("babyname","宝宝");
			speaker = shared.getString("speaker", "燕");
			// On first launch no "usenum" is stored, so the default 1 becomes 2 and 2 is saved;
			// commit writes the change before returning.
			useCount = shared.getInt("usenum",1);
			useCount++;
			SharedPreferences.Editor edit = shared.edit();
			edit.putInt("usenum", useCount);
			edit.commit();
			// Up to six sounds can play at once on the music stream; the last argument is the
			// sample-rate-converter quality.
			soundPool = new SoundPool(6,AudioManager.STREAM_MUSIC,0);
			soundIds.put(1, soundPool.load(this, R.raw.keymusic, 1));
			vibrator = (Vibrator)this.getSystemService(Service.VIBRATOR_SERVICE);
			MusicPlayer.play(this);
			// The synthesizer is built before configureSynthesizer uses it; reversing these two
			// lines would call setParameter on a null field.
			speechSynthesizer = new SpeechSynthesizer(this, initListener);
			configureSynthesizer();
			
			// The view lookups only work after setContentView has installed the diandubiao layout.
			scrollView = (ScrollView) findViewById(R.id.ddb_scroll);
	
			langButton = (Button) findViewById(R.id.lang);
			scoreView = (TextView) findViewById(R.id.score);
			photoButton1 = (ImageButton) findViewById(R.id.p1);
			photoButton2 = (ImageButton) findViewById(R.id.p2);
			photoButton3 = (ImageButton) findViewById(R.id.p3);
			photoButton4 = (ImageButton) findViewById(R.id.p4);
			photoButton5 = (ImageButton) findViewById(R.id.p5);
			photoButton6 = (ImageButton) findViewById(R.id.p6);
			photoButton7 = (ImageButton) findViewById(R.id.p7);
			photoButton8 = (ImageButton) findViewById(R.id.p8);
			photoButton9 = (ImageButton) findViewById(R.id.p9);
			photoButton10 = (ImageButton) findViewById(R.id.p10);
			photoButton11 = (ImageButton) findViewById(R.id.p11);
			photoButton12 = (ImageButton) findViewById(R.id.p12);
			photoButton13 = (ImageButton) findViewById(R.id.p13);
			photoButton14 = (ImageButton) findViewById(R.id.p14);
			photoButton15 = (ImageButton) findViewById(R.id.p15);
			photoButton16 = (ImageButton) findViewById(R.id.p16);
			photoButton17 = (ImageButton) findViewById(R.id.p17);
			photoButton18 = (ImageButton) findViewById(R.id.p18);
			photoButton19 = (ImageButton) findViewById(R.id.p19);
			photoButton20 = (ImageButton) findViewById(R.id.p20);
			photoButton21 = (ImageButton) findViewById(R.id.p21);
			photoButton22 = (ImageButton) findViewById(R.id.p22);
			photoButton23 = (ImageButton) findViewById(R.id.p23);
			photoButton24 = (ImageButton) findViewById(R.id.p24);
			photoButton25 = (ImageButton) findViewById(R.id.p25);
			photoButton26 = (ImageButton) findViewById(R.id.p26);
			photoButton27 = (ImageButton) findViewById(R.id.p27);
			photoButton28 = (ImageButton) findViewById(R.id.p28);
			photoButton29 = (ImageButton) findViewById(R.id.p29);
			photoButton30 = (ImageButton) findViewById(R.id.p30);

			modelButton1 = (ImageButton) findViewById(R.id.model1);
			modelButton2 = (ImageButton) findViewById(R.id.model2);
			modelButton3 = (ImageButton) findViewById(R.id.model3);
			rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
			
			// One animation instance is started on all three model buttons, so they share its
			// timing.
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.menu);
			modelButton1.startAnimation(animation);
			modelButton2.startAnimation(animation);
			modelButton3.startAnimation(animation);
			// The launching intent must carry both "prompt" and "ok" extras, since equals is
			// called on each below.
			Intent intent = super.getIntent();
			scene = intent.getStringExtra("prompt");

			okFlag = intent.getStringExtra("ok");
			// Both branches assign the same letter sets; only answerLimit differs, 3000 right answers
			// for "ok" and 10 otherwise.
			if(okFlag.equals("ok")) {
				answerLimit = 3000;
				currentLetters = letters;
				letterSetShort3 = letterSetLong;
				letterSetShort5 = letterSetLong2;
			}
			else {
				answerLimit = 10;
				currentLetters = letters;
				letterSetShort3 = letterSetLong;
				letterSetShort5 = letterSetLong2;
			}
			// Zoo sets sceneType 1 and paints all thirty buttons with the zoo pictures.
			if (scene.equals("zoo")){
				sceneType=1;
				// With currentLetters holding 30 characters, Math.random() in [0,1) gives a value
				// in [1,31) that truncates to 1..30; a draw of 0.5 gives 16.
				photoIndex = (int) ((currentLetters.length()*Math.random())+1);
				photoButton1.setBackgroundResource(R.drawable.elephant0);
				photoButton2.setBackgroundResource(R.drawable.cow0);
				photoButton3.setBackgroundResource(R.drawable.dog0);
				photoButton4.setBackgroundResource(R.drawable.cat0);
				photoButton5.setBackgroundResource(R.drawable.chicken0);
				photoButton6.setBackgroundResource(R.drawable.duck0);
				photoButton7.setBackgroundResource(R.drawable.groose0);
				photoButton8.setBackgroundResource(R.drawable.sheep0);
				photoButton9.setBackgroundResource(R.drawable.pig0);
				photoButton10.setBackgroundResource(R.drawable.horse0);
				photoButton11.setBackgroundResource(R.drawable.tiger0);
				photoButton12.setBackgroundResource(R.drawable.lion0);
				photoButton13.setBackgroundResource(R.drawable.penguin0);
				photoButton14.setBackgroundResource(R.drawable.zebra0);
				photoButton15.setBackgroundResource(R.drawable.monkey0);
				photoButton16.setBackgroundResource(R.drawable.rabbit0);
				photoButton17.setBackgroundResource(R.drawable.leopard0);
				photoButton18.setBackgroundResource(R.drawable.pigeon0);
				photoButton19.setBackgroundResource(R.drawable.bear0);
				photoButton20.setBackgroundResource(R.drawable.deer0);
				photoButton21.setBackgroundResource(R.drawable.peacock0);
				photoButton22.setBackgroundResource(R.drawable.crocodile0);
				photoButton23.setBackgroundResource(R.drawable.orangutan0);
				photoButton24.setBackgroundResource(R.drawable.fox0);
				photoButton25.setBackgroundResource(R.drawable.hippo0);
				photoButton26.setBackgroundResource(R.drawable.tortoise0);
				photoButton27.setBackgroundResource(R.drawable.panda0);
				photoButton28.setBackgroundResource(R.drawable.giraffe0);
				photoButton29.setBackgroundResource(R.drawable.dragonfly0);
				photoButton30.setBackgroundResource(R.drawable.squirrel0);
			}
			else if(scene.equals("garden")){
				sceneType=2;
				// As for the zoo, 1..30, one per photo button.
				photoIndex = (int) ((currentLetters.length()*Math.random())+1);
				photoButton1.setBackgroundResource(R.drawable.apple0);
				photoButton2.setBackgroundResource(R.drawable.strawberry0);
				photoButton3.setBackgroundResource(R.drawable.pear0);
				photoButton4.setBackgroundResource(R.drawable.leechee0);
				photoButton5.setBackgroundResource(R.drawable.longan0);
				photoButton6.setBackgroundResource(R.drawable.grape0);
				photoButton7.setBackgroundResource(R.drawable.watermelon0);
				photoButton8.setBackgroundResource(R.drawable.banana0);
				photoButton9.setBackgroundResource(R.drawable.mango0);
				photoButton10.setBackgroundResource(R.drawable.waxberry0);
				photoButton11.setBackgroundResource(R.drawable.orange0);
				photoButton12.setBackgroundResource(R.drawable.tangerine0);
				photoButton13.setBackgroundResource(R.drawable.pomelo0);
				photoButton14.setBackgroundResource(R.drawable.pineapple0);
				photoButton15.setBackgroundResource(R.drawable.cantaloupe0);
				photoButton16.setBackgroundResource(R.drawable.pumpkin0);
				photoButton17.setBackgroundResource(R.drawable.waxgourd0);
				photoButton18.setBackgroundResource(R.drawable.cucumber0);
				photoButton19.setBackgroundResource(R.drawable.cabbage0);
				photoButton20.setBackgroundResource(R.drawable.spinach0);
				photoButton21.setBackgroundResource(R.drawable.durian0);
				photoButton22.setBackgroundResource(R.drawable.maize0);
				photoButton23.setBackgroundResource(R.drawable.eggplant0);
				photoButton24.setBackgroundResource(R.drawable.peach0);
				photoButton25.setBackgroundResource(R.drawable.plum0);
				photoButton26.setBackgroundResource(R.drawable.pawpaw0);
				photoButton27.setBackgroundResource(R.drawable.tomato0);
				photoButton28.setBackgroundResource(R.drawable.potato0);
				photoButton29.setBackgroundResource(R.drawable.cherry0);
				photoButton30.setBackgroundResource(R.drawable.peanut0);
			}
			else if(scene.equals("market")){
				sceneType=3;
				// As for the zoo, 1..30, one per photo button.
				photoIndex = (int) ((currentLetters.length()*Math.random())+1);
				photoButton1.setBackgroundResource(R.drawable.mobile0);
				photoButton2.setBackgroundResource(R.drawable.besom0);
				photoButton3.setBackgroundResource(R.drawable.chair0);
				photoButton4.setBackgroundResource(R.drawable.chopsticks0);
				photoButton5.setBackgroundResource(R.drawable.cup0);
				photoButton6.setBackgroundResource(R.drawable.desk0);
				photoButton7.setBackgroundResource(R.drawable.fork0);
				photoButton8.setBackgroundResource(R.drawable.knife0);
				photoButton9.setBackgroundResource(R.drawable.pen0);
				photoButton10.setBackgroundResource(R.drawable.pan0);
				photoButton11.setBackgroundResource(R.drawable.pencil0);
				photoButton12.setBackgroundResource(R.drawable.clothes0);
				photoButton13.setBackgroundResource(R.drawable.shoes0);
				photoButton14.setBackgroundResource(R.drawable.spoon0);
				photoButton15.setBackgroundResource(R.drawable.toothbrush0);
				photoButton16.setBackgroundResource(R.drawable.toothpaste0);
				photoButton17.setBackgroundResource(R.drawable.trousers0);
				photoButton18.setBackgroundResource(R.drawable.towel0);
				photoButton19.setBackgroundResource(R.drawable.television0);
				photoButton20.setBackgroundResource(R.drawable.washbasin0);
				photoButton21.setBackgroundResource(R.drawable.gloves0);
				photoButton22.setBackgroundResource(R.drawable.cap0);
				photoButton23.setBackgroundResource(R.drawable.watch0);
				photoButton24.setBackgroundResource(R.drawable.fan0);
				photoButton25.setBackgroundResource(R.drawable.bicycle0);
				photoButton26.setBackgroundResource(R.drawable.mirror0);
				photoButton27.setBackgroundResource(R.drawable.egg0);
				photoButton28.setBackgroundResource(R.drawable.clock0);
				photoButton29.setBackgroundResource(R.drawable.schoolbag0);
				photoButton30.setBackgroundResource(R.drawable.balloon0);
			}
			// The handler is assigned before the thread starts, and Thread.start makes earlier
			// writes visible to the new thread.
			handler = new QuestionHandler(this);
			worker = new Thread(new WorkerTask(this));
			worker.start();
			
			// Only modelButton1 and modelButton3 get touch listeners; modelButton2 gets only the
			// animation.
			modelButton1.setOnTouchListener(new ToShowTouchListener(this));
			modelButton3.setOnTouchListener(new ToDuomaomaoTouchListener(this));

			// Each click listener's number matches its button, so button N is handled by the
			// listener built for answer N.
			photoButton1.setOnClickListener(new Answer1ClickListener(this));
			photoButton2.setOnClickListener(new Answer2ClickListener(this));
			photoButton3.setOnClickListener(new Answer3ClickListener(this));			

			photoButton4.setOnClickListener(new Answer4ClickListener(this));
			photoButton5.setOnClickListener(new Answer5ClickListener(this));

			photoButton6.setOnClickListener(new Answer6ClickListener(this));
			photoButton7.setOnClickListener(new Answer7ClickListener(this));
			photoButton8.setOnClickListener(new Answer8ClickListener(this));
			photoButton9.setOnClickListener(new Answer9ClickListener(this));
			photoButton10.setOnClickListener(new Answer10ClickListener(this));
			photoButton11.setOnClickListener(new Answer11ClickListener(this));
			photoButton12.setOnClickListener(new Answer12ClickListener(this));
			photoButton13.setOnClickListener(new Answer13ClickListener(this));
			photoButton14.setOnClickListener(new Answer14ClickListener(this));
			photoButton15.setOnClickListener(new Answer15ClickListener(this));
			photoButton16.setOnClickListener(new Answer16ClickListener(this));
			photoButton17.setOnClickListener(new Answer17ClickListener(this));
			photoButton18.setOnClickListener(new Answer18ClickListener(this));
			photoButton19.setOnClickListener(new Answer19ClickListener(this));
			photoButton20.setOnClickListener(new Answer20ClickListener(this));
			photoButton21.setOnClickListener(new Answer21ClickListener(this));
			photoButton22.setOnClickListener(new Answer22ClickListener(this));
			photoButton23.setOnClickListener(new Answer23ClickListener(this));
			photoButton24.setOnClickListener(new Answer24ClickListener(this));
			photoButton25.setOnClickListener(new Answer25ClickListener(this));
			photoButton26.setOnClickListener(new Answer26ClickListener(this));
			photoButton27.setOnClickListener(new Answer27ClickListener(this));
			photoButton28.setOnClickListener(new Answer28ClickListener(this));
			photoButton29.setOnClickListener(new Answer29ClickListener(this));
			photoButton30.setOnClickListener(new Answer30ClickListener(this));		
		}

		/**
		 * Shuts the screen down: it clears running, stops the music, then stops speech and frees
		 * the synthesizer and the sound pool.
		 */
		@Override
		protected void onDestroy(){
			// running is cleared first, before any resource is released.
			running = false;
			MusicPlayer.stop();
			super.onDestroy();
			// After this the synthesizer and soundPool must not be used again; askQuestion and
			// showBuyDialog would reach released objects.
			speechSynthesizer.stopSpeaking(synthListener);
			speechSynthesizer.destory();
			soundPool.release();
			// A newer instance's onCreate may already have replaced activity, so it is cleared
			// only while it still refers to this one.
			if (activity == this) activity = null;
		}
		/**
		 * Music stops whenever the screen leaves the foreground, and onResume plays it again.
		 */
		@Override
		protected void onPause(){
			MusicPlayer.stop();
			super.onPause();
		}
		@Override
		protected void onResume() {
			// Each resume re-arms running, clears dialogShown, reapplies synthesizer settings and
			// restarts music. stopped goes back to false until markStopped sets it again.
			running = true;
			dialogShown = false;
			configureSynthesizer();
			MusicPlayer.play(this);
			stopped=false;
			super.onResume();
		}
		/**
		 * running is re-armed here as well as in onResume, so a restart after onDestroy's clear or
		 * a stopRunning call sets it true.
		 */
		@Override
		protected void onStart(){
			running = true;
			super.onStart();
		}
	}
