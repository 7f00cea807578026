/*
 * Runs one round-based picture screen in which thirty image buttons show one of three picture
 * sets, chosen by the "prompt" extra, and a spoken prompt asks for one target picture. onCreate
 * reads saved settings and intent extras, counts a launch, sets up the click sound, background
 * music and the speech synthesizer, binds the views, paints the chosen set and draws a random
 * target slot into the static photoIndex. It then starts two threads, each paired with a handler
 * created just before it, and gives every photo button its own click listener. askQuestion reads
 * the shared photoIndex and categoryName to load the target's names, focus its button and speak
 * the question. The lifecycle methods set and clear the running, active, stopped and dialogShown
 * flags and start and stop music and speech.
 */
package com.synobex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
 * The thirty picture slots are kept as thirty separate numbered fields per kind (button, x, y)
 * rather than arrays, so any change to one slot's handling has to be repeated in every numbered
 * branch below.
 */
public class Duomaomao extends Activity {
	/**
	 * Starts at 0 for every new instance; the constructor is the only place in this class that
	 * assigns it.
	 */
	int coins;
	ImageButton modelButton3;
	/**
	 * The constructor's 10 does not survive onCreate, which always replaces it with 3000 when the
	 * "ok" extra equals "ok" and with 5 otherwise.
	 */
	int coinLimit;
	int difficulty;
	/**
	 * Filled in onCreate from the display metrics in pixels; randomFreeSlot compares slot
	 * coordinates against it and against screenWidth, so both must be set before it runs.
	 */
	int screenHeight;
	int screenWidth;
	ImageButton modelButton1;
	ImageButton modelButton2;
	static String logTag = "Who";
	public static String speakerKey = "speaker";
	/**
	 * Cleared by the constructor; no other assignment to it appears in this class.
	 */
	boolean found;
	// 5-second ticks since the target was picked; TimerRunnable counts them.
	int idleTicks;
	/**
	 * Computed once in onCreate by dividing screenWidth by 480.
	 */
	private float scaleFactor;
	private TextView scoreView;
	private ScrollView scrollView;
	/**
	 * Holds the launch counter read from the "usenum" preference after onCreate has incremented
	 * it, so it is never below 2 once onCreate has run.
	 */
	private int useCount;
	/**
	 * Defaults to "宝宝" and is replaced in onCreate by the "babyname" preference, which falls back
	 * to the same text when absent.
	 */
	private String babyName;
	Vibrator vibrator;
	/**
	 * Set true by the constructor, onStart and onResume and false by onDestroy, so it reflects
	 * whether this instance is between start and destruction.
	 */
	boolean running;
	/**
	 * Follows the same lifecycle as running, and can also be cleared on its own through the static
	 * deactivate helper.
	 */
	boolean active;
	/**
	 * Loaded from R.anim.jump in onCreate; this class only loads it and does not start it.
	 */
	Animation jumpAnimation;
	/**
	 * Created in onCreate with room for six simultaneous streams and released in onDestroy, so
	 * playing through it is only valid between those two calls.
	 */
	SoundPool soundPool;
	/**
	 * buttonX1 to buttonX30 are the horizontal positions of the thirty slots; randomFreeSlot
	 * treats a slot as usable only when its x lies between 0 and screenWidth - 130. Fields default
	 * to 0.0 until assigned.
	 */
	float buttonX1;
	float buttonX2;
	float buttonX3;
	float buttonX4;
	float buttonX5;
	float buttonX6;
	float buttonX7;
	float buttonX8;
	float buttonX9;
	float buttonX10;
	float buttonX11;
	float buttonX12;
	float buttonX13;
	float buttonX14;
	float buttonX15;
	float buttonX16;
	float buttonX17;
	float buttonX18;
	float buttonX19;
	float buttonX20;
	float buttonX21;
	float buttonX22;
	float buttonX23;
	float buttonX24;
	float buttonX25;
	float buttonX26;
	float buttonX27;
	float buttonX28;
	float buttonX29;
	float buttonX30;
	/**
	 * buttonY1 to buttonY30 pair with the x fields by number; a slot's y must lie between 0 and
	 * screenHeight - 50 for randomFreeSlot to accept it.
	 */
	float buttonY1;
	float buttonY2;
	float buttonY3;
	float buttonY4;
	float buttonY5;
	float buttonY6;
	float buttonY7;
	float buttonY8;
	float buttonY9;
	float buttonY10;
	float buttonY11;
	float buttonY12;
	float buttonY13;
	float buttonY14;
	float buttonY15;
	float buttonY16;
	float buttonY17;
	float buttonY18;
	float buttonY19;
	float buttonY20;
	float buttonY21;
	float buttonY22;
	float buttonY23;
	float buttonY24;
	float buttonY25;
	float buttonY26;
	float buttonY27;
	float buttonY28;
	float buttonY29;
	float buttonY30;
	private Button langButton;
	/**
	 * Set true when the insufficient-coins dialog is shown and back to false in onResume.
	 */
	private boolean dialogShown;
	/**
	 * Thirty ints, one per slot, all 0 after construction.
	 */
	private int[] shownSlots;
	/**
	 * Thirty characters: the 26 lowercase letters followed by "ABCD", matching the count of photo
	 * slots.
	 */
	private String alphabetFull;
	/**
	 * Each short alphabet holds the ten letters "abcdefghij"; onCreate overwrites shortAlphabet2,
	 * 4 and 6 with the longer strings in both of its branches, while 1, 3 and 5 keep the ten
	 * letters.
	 */
	private String shortAlphabet1;
	private String shortAlphabet2;
	/**
	 * Thirty-two characters: "abcd", then "cd" again, then "efgh" through "z" and "ABCD";
	 * alphabetWithRepeatB holds the same text.
	 */
	private String alphabetWithRepeat;
	private String shortAlphabet3;
	private String shortAlphabet4;
	private String alphabetWithRepeatB;
	private String shortAlphabet5;
	private String shortAlphabet6;
	
	
	/**
	 * Set through markStopped and cleared again by onResume.
	 */
	boolean stopped;
	/**
	 * Starts at 0 in the constructor.
	 */
	private int tapCount;
	/**
	 * Holds "燕", the same speaker value that applyVoiceSettings and onCreate fall back to when the
	 * "speaker" preference is absent.
	 */
	String defaultSpeaker;
	/**
	 * Chooses the wording of the spoken question in askQuestion: "普" and "川" share one sentence,
	 * "粤" and "英" each have their own, and any other value makes askQuestion speak nothing.
	 */
	String languageCode;
	/**
	 * The single character stored under "speaker"; applyVoiceSettings maps it to the synthesizer's
	 * voice_name.
	 */
	String speakerName;
	/**
	 * Created in onCreate and destroyed in onDestroy; applyVoiceSettings and askQuestion both need
	 * it to exist, so neither may run before onCreate has reached its creation.
	 */
	SpeechSynthesizer synthesizer;
	/**
	 * Maps a small key to a SoundPool sample id; onCreate stores the key-press sample under key 1,
	 * which showInsufficientDialog then plays.
	 */
	HashMap<Integer, Integer> soundIds;
	/**
	 * Filled by askQuestion from a string-array resource for the current target; element 0 is the
	 * name inserted into the spoken question.
	 */
	String[] photoNames;
	
	/**
	 * photoButton1 to photoButton30 are the thirty picture slots, numbered like the x and y fields
	 * and like the values photoIndex can take.
	 */
	ImageButton photoButton1;
	ImageButton photoButton2;
	ImageButton photoButton3;
	ImageButton photoButton4;
	ImageButton photoButton5;
	ImageButton photoButton6;
	ImageButton photoButton7;
	ImageButton photoButton8;
	ImageButton photoButton9;
	ImageButton photoButton10;
	ImageButton photoButton11;
	ImageButton photoButton12;
	ImageButton photoButton13;
	ImageButton photoButton14;
	ImageButton photoButton15;
	ImageButton photoButton16;
	ImageButton photoButton17;
	ImageButton photoButton18;
	ImageButton photoButton19;
	ImageButton photoButton20;
	ImageButton photoButton21;
	ImageButton photoButton22;
	ImageButton photoButton23;
	ImageButton photoButton24;
	ImageButton photoButton25;
	ImageButton photoButton26;
	ImageButton photoButton27;
	ImageButton photoButton28;
	ImageButton photoButton29;
	ImageButton photoButton30;
	/**
	 * Static, so it outlives any one instance; onCreate sets it and onDestroy clears it only when
	 * it still refers to the instance being destroyed.
	 */
	static Activity currentActivity;
	/**
	 * Created in the constructor and passed to every startSpeaking and to stopSpeaking, so all
	 * speech from this screen reports through one listener.
	 */
	SynthesizerListener speechListener;
	private static boolean musicEnabled;
	private static boolean effectsEnabled;
	/**
	 * Set to 1, 2 or 3 in onCreate for "zoo", "garden" or "market"; being static, the last value
	 * written is shared by every instance.
	 */
	private static int category;
	 /**
	  * Copied from the "prompt" extra; askQuestion and onCreate both compare it with "zoo",
	  * "garden" and "market".
	  */
	 String categoryName;
	 /**
	  * Copied from the "ok" extra; only the exact text "ok" selects the larger coin limit.
	  */
	 String okFlag;
	/**
	 * Static slot number of the current target, always in 1..30 when written by randomFreeSlot;
	 * askQuestion reads it to pick both the name array and the button to focus.
	 */
	static int photoIndex;
	/**
	 * Created in onCreate just before motionThread is started, and handed the activity in its
	 * constructor.
	 */
	Handler motionHandler;
	 /**
	  * Started once in onCreate with a MessageHeartbeatRunnable built from this activity.
	  */
	 Thread motionThread;
	 /**
	  * Created in onCreate before tickThread starts, so the handler field is already assigned when
	  * that thread begins.
	  */
	 Handler workerHandler;
	 /**
	  * Started once in onCreate with a TimerRunnable built from this activity.
	  */
	 Thread tickThread;
	/**
	 * Built in the constructor so that onCreate can pass it to the SpeechSynthesizer constructor.
	 */
	private InitListener initListener;
	
	/**
	 * Sets defaults before onCreate: most of them (coinLimit, babyName, languageCode, speakerName,
	 * the longer alphabets) are overwritten or re-read there. The two speech listeners are built
	 * here because onCreate and askQuestion need them from their first use.
	 */
	public Duomaomao(){
		coins=0;
		coinLimit=10;
		difficulty=1;
		found=false;
		useCount=1;
		babyName="宝宝";
		running=true;
		active=true;
		dialogShown=false;
		 shownSlots= new int[30];
		 alphabetFull= "abcdefghijklmnopqrstuvwxyzABCD";
		 shortAlphabet1= "abcdefghij";
		 shortAlphabet2= "abcdefghij";
		 alphabetWithRepeat= "abcdcdefghijklmnopqrstuvwxyzABCD";
		 shortAlphabet3= "abcdefghij";
		 shortAlphabet4= "abcdefghij";
		 alphabetWithRepeatB="abcdcdefghijklmnopqrstuvwxyzABCD";
		 shortAlphabet5= "abcdefghij";
		 shortAlphabet6= "abcdefghij";
		 stopped=false;
		 tapCount=0;
		 defaultSpeaker = "燕";
		languageCode= "普";
		speakerName = "燕";
		soundIds= new HashMap<>();
		initListener=new SpeechInitListener(this);
		 speechListener=new SpeechProgressListener(this);
	}

	// Loads the names of the target photo, focuses its button and asks for it aloud.
	static void askQuestion(Duomaomao duomaomao) {
		Math.random();
		// The category string picks the family of name arrays: "zoo" uses photo1..photo30,
		// "garden" photog1..photog30 and "market" photom1..photom30. For any other category
		// photoNames keeps whatever it held before.
		if (duomaomao.categoryName.equals("zoo")) {
			// Each numbered block loads the names for one slot and focuses the matching button;
			// the slot numbers are distinct, so at most one block runs. requestFocusFromTouch only
			// gives focus to a view that may be focused in touch mode, which is why that
			// permission is set first. Example: category "garden" and photoIndex 7 load
			// R.array.photog7 and focus photoButton7.
			if (photoIndex == 1) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo1);
				duomaomao.photoButton1.setFocusableInTouchMode(true);
				duomaomao.photoButton1.requestFocusFromTouch();
			}
			if (photoIndex == 2) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo2);
				duomaomao.photoButton2.setFocusableInTouchMode(true);
				duomaomao.photoButton2.requestFocusFromTouch();
			}
			if (photoIndex == 3) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo3);
				duomaomao.photoButton3.setFocusableInTouchMode(true);
				duomaomao.photoButton3.requestFocusFromTouch();
			}
			if (photoIndex == 4) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo4);
				duomaomao.photoButton4.setFocusableInTouchMode(true);
				duomaomao.photoButton4.requestFocusFromTouch();
			}
			if (photoIndex == 5) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo5);
				duomaomao.photoButton5.setFocusableInTouchMode(true);
				duomaomao.photoButton5.requestFocusFromTouch();
			}
			if (photoIndex == 6) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo6);
				duomaomao.photoButton6.setFocusableInTouchMode(true);
				duomaomao.photoButton6.requestFocusFromTouch();
			}
			if (photoIndex == 7) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo7);
				duomaomao.photoButton7.setFocusableInTouchMode(true);
				duomaomao.photoButton7.requestFocusFromTouch();
			}
			if (photoIndex == 8) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo8);
				duomaomao.photoButton8.setFocusableInTouchMode(true);
				duomaomao.photoButton8.requestFocusFromTouch();
			}
			if (photoIndex == 9) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo9);
				duomaomao.photoButton9.setFocusableInTouchMode(true);
				duomaomao.photoButton9.requestFocusFromTouch();
			}
			if (photoIndex == 10) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo10);
				duomaomao.photoButton10.setFocusableInTouchMode(true);
				duomaomao.photoButton10.requestFocusFromTouch();
			}
			if (photoIndex == 11) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo11);
				duomaomao.photoButton11.setFocusableInTouchMode(true);
				duomaomao.photoButton11.requestFocusFromTouch();
			}
			if (photoIndex == 12) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo12);
				duomaomao.photoButton12.setFocusableInTouchMode(true);
				duomaomao.photoButton12.requestFocusFromTouch();
			}
			if (photoIndex == 13) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo13);
				duomaomao.photoButton13.setFocusableInTouchMode(true);
				duomaomao.photoButton13.requestFocusFromTouch();
			}
			if (photoIndex == 14) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo14);
				duomaomao.photoButton14.setFocusableInTouchMode(true);
				duomaomao.photoButton14.requestFocusFromTouch();
			}
			if (photoIndex == 15) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo15);
				duomaomao.photoButton15.setFocusableInTouchMode(true);
				duomaomao.photoButton15.requestFocusFromTouch();
			}
			if (photoIndex == 16) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo16);
				duomaomao.photoButton16.setFocusableInTouchMode(true);
				duomaomao.photoButton16.requestFocusFromTouch();
			}
			if (photoIndex == 17) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo17);
				duomaomao.photoButton17.setFocusableInTouchMode(true);
				duomaomao.photoButton17.requestFocusFromTouch();
			}
			if (photoIndex == 18) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo18);
				duomaomao.photoButton18.setFocusableInTouchMode(true);
				duomaomao.photoButton18.requestFocusFromTouch();
			}
			if (photoIndex == 19) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo19);
				duomaomao.photoButton19.setFocusableInTouchMode(true);
				duomaomao.photoButton19.requestFocusFromTouch();
			}
			if (photoIndex == 20) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo20);
				duomaomao.photoButton20.setFocusableInTouchMode(true);
				duomaomao.photoButton20.requestFocusFromTouch();
			}
			if (photoIndex == 21) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo21);
				duomaomao.photoButton21.setFocusableInTouchMode(true);
				duomaomao.photoButton21.requestFocusFromTouch();
			}
			if (photoIndex == 22) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo22);
				duomaomao.photoButton22.setFocusableInTouchMode(true);
				duomaomao.photoButton22.requestFocusFromTouch();
			}
			if (photoIndex == 23) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo23);
				duomaomao.photoButton23.setFocusableInTouchMode(true);
				duomaomao.photoButton23.requestFocusFromTouch();
			}
			if (photoIndex == 24) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo24);
				duomaomao.photoButton24.setFocusableInTouchMode(true);
				duomaomao.photoButton24.requestFocusFromTouch();
			}
			if (photoIndex == 25) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo25);
				duomaomao.photoButton25.setFocusableInTouchMode(true);
				duomaomao.photoButton25.requestFocusFromTouch();
			}
			if (photoIndex == 26) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo26);
				duomaomao.photoButton26.setFocusableInTouchMode(true);
				duomaomao.photoButton26.requestFocusFromTouch();
			}
			if (photoIndex == 27) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo27);
				duomaomao.photoButton27.setFocusableInTouchMode(true);
				duomaomao.photoButton27.requestFocusFromTouch();
			}
			if (photoIndex == 28) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo28);
				duomaomao.photoButton28.setFocusableInTouchMode(true);
				duomaomao.photoButton28.requestFocusFromTouch();
			}
			if (photoIndex == 29) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo29);
				duomaomao.photoButton29.setFocusableInTouchMode(true);
				duomaomao.photoButton29.requestFocusFromTouch();
			}
			if (photoIndex == 30) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photo30);
				duomaomao.photoButton30.setFocusableInTouchMode(true);
				duomaomao.photoButton30.requestFocusFromTouch();
			}
		} else if (duomaomao.categoryName.equals("garden")) {
			if (photoIndex == 1) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog1);
				duomaomao.photoButton1.setFocusableInTouchMode(true);
				duomaomao.photoButton1.requestFocusFromTouch();
			}
			if (photoIndex == 2) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog2);
				duomaomao.photoButton2.setFocusableInTouchMode(true);
				duomaomao.photoButton2.requestFocusFromTouch();
			}
			if (photoIndex == 3) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog3);
				duomaomao.photoButton3.setFocusableInTouchMode(true);
				duomaomao.photoButton3.requestFocusFromTouch();
			}
			if (photoIndex == 4) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog4);
				duomaomao.photoButton4.setFocusableInTouchMode(true);
				duomaomao.photoButton4.requestFocusFromTouch();
			}
			if (photoIndex == 5) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog5);
				duomaomao.photoButton5.setFocusableInTouchMode(true);
				duomaomao.photoButton5.requestFocusFromTouch();
			}
			if (photoIndex == 6) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog6);
				duomaomao.photoButton6.setFocusableInTouchMode(true);
				duomaomao.photoButton6.requestFocusFromTouch();
			}
			if (photoIndex == 7) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog7);
				duomaomao.photoButton7.setFocusableInTouchMode(true);
				duomaomao.photoButton7.requestFocusFromTouch();
			}
			if (photoIndex == 8) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog8);
				duomaomao.photoButton8.setFocusableInTouchMode(true);
				duomaomao.photoButton8.requestFocusFromTouch();
			}
			if (photoIndex == 9) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog9);
				duomaomao.photoButton9.setFocusableInTouchMode(true);
				duomaomao.photoButton9.requestFocusFromTouch();
			}
			if (photoIndex == 10) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog10);
				duomaomao.photoButton10.setFocusableInTouchMode(true);
				duomaomao.photoButton10.requestFocusFromTouch();
			}
			if (photoIndex == 11) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog11);
				duomaomao.photoButton11.setFocusableInTouchMode(true);
				duomaomao.photoButton11.requestFocusFromTouch();
			}
			if (photoIndex == 12) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog12);
				duomaomao.photoButton12.setFocusableInTouchMode(true);
				duomaomao.photoButton12.requestFocusFromTouch();
			}
			if (photoIndex == 13) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog13);
				duomaomao.photoButton13.setFocusableInTouchMode(true);
				duomaomao.photoButton13.requestFocusFromTouch();
			}
			if (photoIndex == 14) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog14);
				duomaomao.photoButton14.setFocusableInTouchMode(true);
				duomaomao.photoButton14.requestFocusFromTouch();
			}
			if (photoIndex == 15) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog15);
				duomaomao.photoButton15.setFocusableInTouchMode(true);
				duomaomao.photoButton15.requestFocusFromTouch();
			}
			if (photoIndex == 16) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog16);
				duomaomao.photoButton16.setFocusableInTouchMode(true);
				duomaomao.photoButton16.requestFocusFromTouch();
			}
			if (photoIndex == 17) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog17);
				duomaomao.photoButton17.setFocusableInTouchMode(true);
				duomaomao.photoButton17.requestFocusFromTouch();
			}
			if (photoIndex == 18) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog18);
				duomaomao.photoButton18.setFocusableInTouchMode(true);
				duomaomao.photoButton18.requestFocusFromTouch();
			}
			if (photoIndex == 19) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog19);
				duomaomao.photoButton19.setFocusableInTouchMode(true);
				duomaomao.photoButton19.requestFocusFromTouch();
			}
			if (photoIndex == 20) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog20);
				duomaomao.photoButton20.setFocusableInTouchMode(true);
				duomaomao.photoButton20.requestFocusFromTouch();
			}
			if (photoIndex == 21) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog21);
				duomaomao.photoButton21.setFocusableInTouchMode(true);
				duomaomao.photoButton21.requestFocusFromTouch();
			}
			if (photoIndex == 22) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog22);
				duomaomao.photoButton22.setFocusableInTouchMode(true);
				duomaomao.photoButton22.requestFocusFromTouch();
			}
			if (photoIndex == 23) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog23);
				duomaomao.photoButton23.setFocusableInTouchMode(true);
				duomaomao.photoButton23.requestFocusFromTouch();
			}
			if (photoIndex == 24) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog24);
				duomaomao.photoButton24.setFocusableInTouchMode(true);
				duomaomao.photoButton24.requestFocusFromTouch();
			}
			if (photoIndex == 25) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog25);
				duomaomao.photoButton25.setFocusableInTouchMode(true);
				duomaomao.photoButton25.requestFocusFromTouch();
			}
			if (photoIndex == 26) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog26);
				duomaomao.photoButton26.setFocusableInTouchMode(true);
				duomaomao.photoButton26.requestFocusFromTouch();
			}
			if (photoIndex == 27) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog27);
				duomaomao.photoButton27.setFocusableInTouchMode(true);
				duomaomao.photoButton27.requestFocusFromTouch();
			}
			if (photoIndex == 28) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog28);
				duomaomao.photoButton28.setFocusableInTouchMode(true);
				duomaomao.photoButton28.requestFocusFromTouch();
			}
			if (photoIndex == 29) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog29);
				duomaomao.photoButton29.setFocusableInTouchMode(true);
				duomaomao.photoButton29.requestFocusFromTouch();
			}
			if (photoIndex == 30) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photog30);
				duomaomao.photoButton30.setFocusableInTouchMode(true);
				duomaomao.photoButton30.requestFocusFromTouch();
			}
		} else if (duomaomao.categoryName.equals("market")) {
			if (photoIndex == 1) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom1);
				duomaomao.photoButton1.setFocusableInTouchMode(true);
				duomaomao.photoButton1.requestFocusFromTouch();
			}
			if (photoIndex == 2) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom2);
				duomaomao.photoButton2.setFocusableInTouchMode(true);
				duomaomao.photoButton2.requestFocusFromTouch();
			}
			if (photoIndex == 3) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom3);
				duomaomao.photoButton3.setFocusableInTouchMode(true);
				duomaomao.photoButton3.requestFocusFromTouch();
			}
			if (photoIndex == 4) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom4);
				duomaomao.photoButton4.setFocusableInTouchMode(true);
				duomaomao.photoButton4.requestFocusFromTouch();
			}
			if (photoIndex == 5) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom5);
				duomaomao.photoButton5.setFocusableInTouchMode(true);
				duomaomao.photoButton5.requestFocusFromTouch();
			}
			if (photoIndex == 6) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom6);
				duomaomao.photoButton6.setFocusableInTouchMode(true);
				duomaomao.photoButton6.requestFocusFromTouch();
			}
			if (photoIndex == 7) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom7);
				duomaomao.photoButton7.setFocusableInTouchMode(true);
				duomaomao.photoButton7.requestFocusFromTouch();
			}
			if (photoIndex == 8) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom8);
				duomaomao.photoButton8.setFocusableInTouchMode(true);
				duomaomao.photoButton8.requestFocusFromTouch();
			}
			if (photoIndex == 9) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom9);
				duomaomao.photoButton9.setFocusableInTouchMode(true);
				duomaomao.photoButton9.requestFocusFromTouch();
			}
			if (photoIndex == 10) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom10);
				duomaomao.photoButton10.setFocusableInTouchMode(true);
				duomaomao.photoButton10.requestFocusFromTouch();
			}
			if (photoIndex == 11) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom11);
				duomaomao.photoButton11.setFocusableInTouchMode(true);
				duomaomao.photoButton11.requestFocusFromTouch();
			}
			if (photoIndex == 12) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom12);
				duomaomao.photoButton12.setFocusableInTouchMode(true);
				duomaomao.photoButton12.requestFocusFromTouch();
			}
			if (photoIndex == 13) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom13);
				duomaomao.photoButton13.setFocusableInTouchMode(true);
				duomaomao.photoButton13.requestFocusFromTouch();
			}
			if (photoIndex == 14) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom14);
				duomaomao.photoButton14.setFocusableInTouchMode(true);
				duomaomao.photoButton14.requestFocusFromTouch();
			}
			if (photoIndex == 15) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom15);
				duomaomao.photoButton15.setFocusableInTouchMode(true);
				duomaomao.photoButton15.requestFocusFromTouch();
			}
			if (photoIndex == 16) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom16);
				duomaomao.photoButton16.setFocusableInTouchMode(true);
				duomaomao.photoButton16.requestFocusFromTouch();
			}
			if (photoIndex == 17) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom17);
				duomaomao.photoButton17.setFocusableInTouchMode(true);
				duomaomao.photoButton17.requestFocusFromTouch();
			}
			if (photoIndex == 18) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom18);
				duomaomao.photoButton18.setFocusableInTouchMode(true);
				duomaomao.photoButton18.requestFocusFromTouch();
			}
			if (photoIndex == 19) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom19);
				duomaomao.photoButton19.setFocusableInTouchMode(true);
				duomaomao.photoButton19.requestFocusFromTouch();
			}
			if (photoIndex == 20) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom20);
				duomaomao.photoButton20.setFocusableInTouchMode(true);
				duomaomao.photoButton20.requestFocusFromTouch();
			}
			if (photoIndex == 21) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom21);
				duomaomao.photoButton21.setFocusableInTouchMode(true);
				duomaomao.photoButton21.requestFocusFromTouch();
			}
			if (photoIndex == 22) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom22);
				duomaomao.photoButton22.setFocusableInTouchMode(true);
				duomaomao.photoButton22.requestFocusFromTouch();
			}
			if (photoIndex == 23) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom23);
				duomaomao.photoButton23.setFocusableInTouchMode(true);
				duomaomao.photoButton23.requestFocusFromTouch();
			}
			if (photoIndex == 24) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom24);
				duomaomao.photoButton24.setFocusableInTouchMode(true);
				duomaomao.photoButton24.requestFocusFromTouch();
			}
			if (photoIndex == 25) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom25);
				duomaomao.photoButton25.setFocusableInTouchMode(true);
				duomaomao.photoButton25.requestFocusFromTouch();
			}
			if (photoIndex == 26) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom26);
				duomaomao.photoButton26.setFocusableInTouchMode(true);
				duomaomao.photoButton26.requestFocusFromTouch();
			}
			if (photoIndex == 27) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom27);
				duomaomao.photoButton27.setFocusableInTouchMode(true);
				duomaomao.photoButton27.requestFocusFromTouch();
			}
			if (photoIndex == 28) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom28);
				duomaomao.photoButton28.setFocusableInTouchMode(true);
				duomaomao.photoButton28.requestFocusFromTouch();
			}
			if (photoIndex == 29) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom29);
				duomaomao.photoButton29.setFocusableInTouchMode(true);
				duomaomao.photoButton29.requestFocusFromTouch();
			}
			if (photoIndex == 30) {
				duomaomao.photoNames = duomaomao.getResources().getStringArray(R.array.photom30);
				duomaomao.photoButton30.setFocusableInTouchMode(true);
				duomaomao.photoButton30.requestFocusFromTouch();
			}
		}
		// The question is built by joining a fixed sentence around photoNames[0]. With
		// languageCode "普" and a first name of X, the text spoken is "哪个是" + X + "啊？". The result
		// of each speech request goes to speechListener.
		if (duomaomao.languageCode.equals("普") || duomaomao.languageCode.equals("川")) {
			duomaomao.synthesizer.startSpeaking("哪个是" + duomaomao.photoNames[0] + "啊？", duomaomao.speechListener);
		}
		// The "粤" value gets its own sentence around the same name.
		if (duomaomao.languageCode.equals("粤")) {
			duomaomao.synthesizer.startSpeaking("边个系" + duomaomao.photoNames[0] + "啊？", duomaomao.speechListener);
		}
		// The "英" value gets the English sentence "Who is " followed by the name, with no question
		// mark.
		if (duomaomao.languageCode.equals("英")) {
			duomaomao.synthesizer.startSpeaking("Who is " + duomaomao.photoNames[0], duomaomao.speechListener);
		}
	}

	/**
	 * Only raises the stopped flag; onResume is where this class lowers it again.
	 */
	static void markStopped(Duomaomao duomaomao) {
		duomaomao.stopped = true;
	}

	/**
	 * Clears active alone, leaving running as it is, unlike onDestroy which clears both.
	 */
	static void deactivate(Duomaomao duomaomao) {
		duomaomao.active = false;
	}

	/**
	 * Draws slot numbers at random until one whose stored x and y lie inside the screen bounds is
	 * found and returns it. The bounds leave 130 pixels on the right and 50 at the bottom: on a
	 * 720 by 1280 screen a slot is accepted when 0 <= x <= 590 and 0 <= y <= 1230.
	 */
	final int randomFreeSlot() {
		boolean ok = false;
		int index= 1;
		while (!ok) {
			// Math.random() lies in [0, 1), so 30 * r + 1 lies in [1, 31) and the cast truncates
			// it to 1..30. For r = 0.5 the value is 16.0 and the slot is 16.
			index= (int) (30 * Math.random() + 1);
			// Each check only counts when index matches its number, so exactly one of the thirty
			// conditions is tested per draw.
			if (index== 1 && buttonX1 >= 0 && buttonX1 <= (screenWidth - 130) && buttonY1 >= 0
					&& buttonY1 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 2 && buttonX2 >= 0 && buttonX2 <= (screenWidth - 130) && buttonY2 >= 0
					&& buttonY2 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 3 && buttonX3 >= 0 && buttonX3 <= (screenWidth - 130) && buttonY3 >= 0
					&& buttonY3 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 4 && buttonX4 >= 0 && buttonX4 <= (screenWidth - 130) && buttonY4 >= 0
					&& buttonY4 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 5 && buttonX5 >= 0 && buttonX5 <= (screenWidth - 130) && buttonY5 >= 0
					&& buttonY5 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 6 && buttonX6 >= 0 && buttonX6 <= (screenWidth - 130) && buttonY6 >= 0
					&& buttonY6 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 7 && buttonX7 >= 0 && buttonX7 <= (screenWidth - 130) && buttonY7 >= 0
					&& buttonY7 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 8 && buttonX8 >= 0 && buttonX8 <= (screenWidth - 130) && buttonY8 >= 0
					&& buttonY8 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 9 && buttonX9 >= 0 && buttonX9 <= (screenWidth - 130) && buttonY9 >= 0
					&& buttonY9 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 10 && buttonX10 >= 0 && buttonX10 <= (screenWidth - 130) && buttonY10 >= 0
					&& buttonY10 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 11 && buttonX11 >= 0 && buttonX11 <= (screenWidth - 130) && buttonY11 >= 0
					&& buttonY11 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 12 && buttonX12 >= 0 && buttonX12 <= (screenWidth - 130) && buttonY12 >= 0
					&& buttonY12 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 13 && buttonX13 >= 0 && buttonX13 <= (screenWidth - 130) && buttonY13 >= 0
					&& buttonY13 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 14 && buttonX14 >= 0 && buttonX14 <= (screenWidth - 130) && buttonY14 >= 0
					&& buttonY14 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 15 && buttonX15 >= 0 && buttonX15 <= (screenWidth - 130) && buttonY15 >= 0
					&& buttonY15 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 16 && buttonX16 >= 0 && buttonX16 <= (screenWidth - 130) && buttonY16 >= 0
					&& buttonY16 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 17 && buttonX17 >= 0 && buttonX17 <= (screenWidth - 130) && buttonY17 >= 0
					&& buttonY17 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 18 && buttonX18 >= 0 && buttonX18 <= (screenWidth - 130) && buttonY18 >= 0
					&& buttonY18 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 19 && buttonX19 >= 0 && buttonX19 <= (screenWidth - 130) && buttonY19 >= 0
					&& buttonY19 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 20 && buttonX20 >= 0 && buttonX20 <= (screenWidth - 130) && buttonY20 >= 0
					&& buttonY20 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 21 && buttonX21 >= 0 && buttonX21 <= (screenWidth - 130) && buttonY21 >= 0
					&& buttonY21 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 22 && buttonX22 >= 0 && buttonX22 <= (screenWidth - 130) && buttonY22 >= 0
					&& buttonY22 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 23 && buttonX23 >= 0 && buttonX23 <= (screenWidth - 130) && buttonY23 >= 0
					&& buttonY23 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 24 && buttonX24 >= 0 && buttonX24 <= (screenWidth - 130) && buttonY24 >= 0
					&& buttonY24 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 25 && buttonX25 >= 0 && buttonX25 <= (screenWidth - 130) && buttonY25 >= 0
					&& buttonY25 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 26 && buttonX26 >= 0 && buttonX26 <= (screenWidth - 130) && buttonY26 >= 0
					&& buttonY26 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 27 && buttonX27 >= 0 && buttonX27 <= (screenWidth - 130) && buttonY27 >= 0
					&& buttonY27 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 28 && buttonX28 >= 0 && buttonX28 <= (screenWidth - 130) && buttonY28 >= 0
					&& buttonY28 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 29 && buttonX29 >= 0 && buttonX29 <= (screenWidth - 130) && buttonY29 >= 0
					&& buttonY29 <= (screenHeight - 50)) {
				ok = true;
			}
			if (index== 30 && buttonX30 >= 0 && buttonX30 <= (screenWidth - 130) && buttonY30 >= 0
					&& buttonY30 <= (screenHeight - 50)) {
				ok = true;
			}
		}

		// Returns the last drawn number, which is the one whose check set ok.
		return index;
	}
	/**
	 * Reads the stored speaker again and pushes it and fixed speech parameters into the
	 * synthesizer. It needs synthesizer to be created, so onCreate calls it only after building
	 * it; onResume calls it again so a speaker changed on another screen takes effect on return.
	 */
	private void applyVoiceSettings() {
		// Reads the same "config" preferences file that onCreate reads.
		SharedPreferences p = getSharedPreferences("config", Context.MODE_APPEND);
		// If the key is absent, the fallback is "燕", as in onCreate.
		speakerName = p.getString("speaker", "燕");
		// Each known speaker character sets one voice_name value. A character not listed here
		// leaves voice_name at whatever it was before this call.
		if (speakerName.equals("燕")){  synthesizer.setParameter("voice_name","xiaoyan"); }  
		if (speakerName.equals("峰")){  synthesizer.setParameter("voice_name","xiaofeng"); } 
		if (speakerName.equals("楠")){  synthesizer.setParameter("voice_name","nannan"); }  
		if (speakerName.equals("婧")){  synthesizer.setParameter("voice_name","xiaojing"); }  
		if (speakerName.equals("美")){  synthesizer.setParameter("voice_name","xiaomei"); }  
		if (speakerName.equals("倩")){  synthesizer.setParameter("voice_name","xiaoqian"); } 
		if (speakerName.equals("坤")){  synthesizer.setParameter("voice_name","xiaokun"); } 
		if (speakerName.equals("强")){  synthesizer.setParameter("voice_name","xiaoqiang"); }  
		if (speakerName.equals("蓉")){  synthesizer.setParameter("voice_name","xiaorong"); }  
		if (speakerName.equals("琳")){  synthesizer.setParameter("voice_name","xiaolin"); }  		
		// The engine type and the speed, pitch and volume values below are set on every call,
		// whichever speaker was chosen.
		synthesizer.setParameter("engine_type",
				"local");
		synthesizer.setParameter("speed", "50");
		synthesizer.setParameter("pitch", "70");
		synthesizer.setParameter("volume", "80");
	}
	/**
	 * Plays the key-press sample, marks dialogShown and shows a dialog with the dianjin layout and
	 * three buttons whose listeners receive this activity. It uses soundIds and soundPool, so it
	 * can only run after onCreate has filled them.
	 */
	public final void showInsufficientDialog() {
		// Volume 1.0 on both channels, priority 0, no loop (0) and normal rate (1.0);
		// soundIds.get(1) is the sample id stored by onCreate.
		soundPool.play(soundIds.get(1),
				1.0f, 1.0f,
				0, 0, 1.0f);
		// Set before the dialog is built, so the flag is already true while the dialog is up;
		// onResume is where it goes back to false.
		dialogShown = true;
		LayoutInflater inflater = LayoutInflater.from(this);
		View textEntryView = inflater.inflate(R.layout.dianjin, null);
		// 构造对话框
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		// 设置标题
		alertDialog.setTitle("金豆不足！");
		alertDialog.setView(textEntryView);
		
		Display display=getWindowManager().getDefaultDisplay(); 
		// The size is worked out here but applied to the dialog window alone. That can only happen
		// after show(), because the dialog window does not exist before then. The dialog gets the
		// full display height and 98% of its width: a 720-pixel-wide display gives int(705.6) = 705.
		WindowManager.LayoutParams attributes=new WindowManager.LayoutParams();
		attributes.height=(int)(display.getHeight());
		attributes.width=(int)(display.getWidth()*0.98);
		// Negative, positive and neutral buttons each take their own listener class built with
		// this activity, which is how the button choices reach this screen.
		alertDialog.setNegativeButton("算了吧！", new ExitDialogClickListener(
				this));
		
		alertDialog.setPositiveButton("免费版", new OfferWallDialogClickListener(this));
		alertDialog.setNeutralButton("正式版", new MarketDialogClickListener(this));
		// A non-cancelable dialog ignores the back key and outside touches, so the only way to
		// close it is one of the three buttons.
		alertDialog.setCancelable(false);
		// show() builds and displays the dialog and returns it; its window exists only from this
		// point.
		AlertDialog dialog=alertDialog.show();
		dialog.getWindow().setLayout(attributes.width, attributes.height);
		
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate must be called first for an Activity.
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; requesting them afterwards
		// throws, which is why this comes ahead of the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Views are only findable after the layout is set, so every findViewById below depends on
		// this call.
		setContentView(R.layout.duomaomao);
		// The static reference points at the most recently created instance of this screen, until
		// its onDestroy.
		currentActivity = this;
	
		// Both sizes come from the display metrics in pixels and must be known before
		// randomFreeSlot runs further down.
		screenWidth = this.getResources().getDisplayMetrics().widthPixels;
		screenHeight = this.getResources().getDisplayMetrics().heightPixels;

		// The division is between two ints, so only the whole part is kept before the float is
		// stored: a 720-pixel width gives 1.0 and a 1080-pixel width gives 2.0.
		scaleFactor = screenWidth / 480;
		

		// The same "config" file holds the language, baby name, speaker and launch counter.
		SharedPreferences preferences = getSharedPreferences("config",Context.MODE_PRIVATE);
		
		languageCode = preferences.getString("lang", "普");
		// A stored literal "null" or an empty string is treated like a missing value and replaced
		// with "普".
		if("null".equals(languageCode)||"".equals(languageCode))
       		languageCode="普";
		
		babyName = preferences.getString("babyname", "宝宝");
		speakerName = preferences.getString("speaker", "燕");
		// The launch counter defaults to 1 and is increased before saving, so the first launch
		// stores 2 and each later one stores one more.
		useCount = preferences.getInt("usenum", 1);
		useCount++;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("usenum", useCount);
		// commit() writes synchronously and blocks until the counter is saved.
		editor.commit();
		
		
		// Up to six sounds may play at once on the music stream; the final 0 is the
		// sample-rate-conversion quality argument.
		soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
		// load() returns a sample id straight away; showInsufficientDialog looks this id up under
		// key 1.
		soundIds.put(1, soundPool.load(this, R.raw.keymusic, 1));
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// Music starts here and in onResume, and stops in onPause and onDestroy.
		MusicPlayer.play(this);
		
		// The synthesizer is given the listener built in the constructor; applyVoiceSettings then
		// needs this object, so the two lines must stay in this order.
		synthesizer=new SpeechSynthesizer(this, initListener);
		applyVoiceSettings();
		// The scroll view, language button and score view are found here but not used further in
		// this class.
		scrollView=(ScrollView) findViewById(R.id.ddb_scroll);
		langButton=(Button) findViewById(R.id.lang);
		scoreView=(TextView) findViewById(R.id.score);
		// Slot buttons m1..m30 are bound to photoButton1..30 in order; the numbers must match,
		// because askQuestion and the listeners rely on button n being slot n.
		photoButton1=(ImageButton) findViewById(R.id.m1);
		photoButton2=(ImageButton) findViewById(R.id.m2);
		photoButton3=(ImageButton) findViewById(R.id.m3);
		photoButton4=(ImageButton) findViewById(R.id.m4);
		photoButton5=(ImageButton) findViewById(R.id.m5);
		photoButton6=(ImageButton) findViewById(R.id.m6);
		photoButton7=(ImageButton) findViewById(R.id.m7);
		photoButton8=(ImageButton) findViewById(R.id.m8);
		photoButton9=(ImageButton) findViewById(R.id.m9);
		photoButton10=(ImageButton) findViewById(R.id.m10);
		photoButton11=(ImageButton) findViewById(R.id.m11);
		photoButton12=(ImageButton) findViewById(R.id.m12);
		photoButton13=(ImageButton) findViewById(R.id.m13);
		photoButton14=(ImageButton) findViewById(R.id.m14);
		photoButton15=(ImageButton) findViewById(R.id.m15);
		photoButton16=(ImageButton) findViewById(R.id.m16);
		photoButton17=(ImageButton) findViewById(R.id.m17);
		photoButton18=(ImageButton) findViewById(R.id.m18);
		photoButton19=(ImageButton) findViewById(R.id.m19);
		photoButton20=(ImageButton) findViewById(R.id.m20);
		photoButton21=(ImageButton) findViewById(R.id.m21);
		photoButton22=(ImageButton) findViewById(R.id.m22);
		photoButton23=(ImageButton) findViewById(R.id.m23);
		photoButton24=(ImageButton) findViewById(R.id.m24);
		photoButton25=(ImageButton) findViewById(R.id.m25);
		photoButton26=(ImageButton) findViewById(R.id.m26);
		photoButton27=(ImageButton) findViewById(R.id.m27);
		photoButton28=(ImageButton) findViewById(R.id.m28);
		photoButton29=(ImageButton) findViewById(R.id.m29);
		photoButton30=(ImageButton) findViewById(R.id.m30);
		
		// The three model buttons all start the same "menu" animation; one Animation object is
		// shared by all three.
		modelButton1 = (ImageButton) findViewById(R.id.model1);
		modelButton2 = (ImageButton) findViewById(R.id.model2);
		modelButton3 = (ImageButton) findViewById(R.id.model3);

		// The jump animation is only loaded here.
		jumpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump);
		Animation menu = AnimationUtils.loadAnimation(this, R.anim.menu);
		modelButton1.startAnimation(menu);
		modelButton2.startAnimation(menu);
		modelButton3.startAnimation(menu);
		
		// Both extras are read from the intent that started this screen; "prompt" chooses the
		// picture set and "ok" the coin limit.
		Intent it = super.getIntent();
		// getStringExtra returns null when the extra is absent, and the category comparison below
		// calls equals on this value, so "prompt" must always be supplied.
		categoryName = it.getStringExtra("prompt");
		okFlag=it.getStringExtra("ok");
		
		
		// Only the exact string "ok" selects the 3000 coin limit, and every other value gives 5.
		// The three alphabet copies are the same in both branches. getStringExtra returns null
		// when the extra is absent, so "ok" must always be supplied or equals throws.
		if(okFlag.equals("ok")){
			coinLimit=3000;
			shortAlphabet2=alphabetFull;
			shortAlphabet4=alphabetWithRepeat;
			shortAlphabet6=alphabetWithRepeatB;
		}else{
			coinLimit=5;
			shortAlphabet2=alphabetFull;
			shortAlphabet4=alphabetWithRepeat;
			shortAlphabet6=alphabetWithRepeatB;
		}
			
		
	// Each known category sets the static category number, draws the target slot and paints all
	// thirty buttons with that set's pictures. The slot is drawn before painting, using only
	// coordinates and screen size. If the category is unknown, category, photoIndex and the button
	// backgrounds are left unchanged.
	if(categoryName.equals("zoo")){
		category=1;
		photoIndex=randomFreeSlot();
		// The zoo set puts one animal picture on each slot, slot 1 to slot 30 in order.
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
		
	}else if(categoryName.equals("garden")){
		// Garden is category 2; its pictures are fruit and vegetables, painted in slot order like
		// the zoo set.
		category=2;
		photoIndex=randomFreeSlot();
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
		
	}else if(categoryName.equals("market")){
		// Market is category 3; its pictures are household objects, painted in slot order like the
		// other sets.
		category=3;
		photoIndex=randomFreeSlot();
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

		// Each handler is created before its thread starts, so the runnable can reach the handler
		// field as soon as it begins. Both runnables are given this activity.
		motionHandler = new SpriteMotionHandler(this);
		motionThread = new Thread(new MessageHeartbeatRunnable(this));
		motionThread.start();
		// TimerRunnable drives the idleTicks count described on that field; its handler is created
		// here before the thread starts.
		workerHandler = new TimerHandler(this);
		tickThread = new Thread(new TimerRunnable(this));
		tickThread.start();

		// Only the first two model buttons get touch listeners in this method; each listener is
		// built with this activity.
		modelButton1.setOnTouchListener(new ShowTouchListener(this));
		modelButton2.setOnTouchListener(new DiandubiaoTouchListener(this));
		// Each photo button has its own listener class numbered like the slot, so a click on slot
		// n reaches DuomaomaoOption<n>Listener.
		photoButton1.setOnClickListener(new DuomaomaoOption1Listener(this));
		photoButton2.setOnClickListener(new DuomaomaoOption2Listener(this));
		photoButton3.setOnClickListener(new DuomaomaoOption3Listener(this));
		photoButton4.setOnClickListener(new DuomaomaoOption4Listener(this));
		photoButton5.setOnClickListener(new DuomaomaoOption5Listener(this));
		photoButton6.setOnClickListener(new DuomaomaoOption6Listener(this));
		photoButton7.setOnClickListener(new DuomaomaoOption7Listener(this));
		photoButton8.setOnClickListener(new DuomaomaoOption8Listener(this));
		photoButton9.setOnClickListener(new DuomaomaoOption9Listener(this));
		photoButton10.setOnClickListener(new DuomaomaoOption10Listener(this));
		photoButton11.setOnClickListener(new DuomaomaoOption11Listener(this));
		photoButton12.setOnClickListener(new DuomaomaoOption12Listener(this));
		photoButton13.setOnClickListener(new DuomaomaoOption13Listener(this));
		photoButton14.setOnClickListener(new DuomaomaoOption14Listener(this));
		photoButton15.setOnClickListener(new DuomaomaoOption15Listener(this));
		photoButton16.setOnClickListener(new DuomaomaoOption16Listener(this));
		photoButton17.setOnClickListener(new DuomaomaoOption17Listener(this));
		photoButton18.setOnClickListener(new DuomaomaoOption18Listener(this));
		photoButton19.setOnClickListener(new DuomaomaoOption19Listener(this));
		photoButton20.setOnClickListener(new DuomaomaoOption20Listener(this));
		photoButton21.setOnClickListener(new DuomaomaoOption21Listener(this));
		photoButton22.setOnClickListener(new DuomaomaoOption22Listener(this));
		photoButton23.setOnClickListener(new DuomaomaoOption23Listener(this));
		photoButton24.setOnClickListener(new DuomaomaoOption24Listener(this));
		photoButton25.setOnClickListener(new DuomaomaoOption25Listener(this));
		photoButton26.setOnClickListener(new DuomaomaoOption26Listener(this));
		photoButton27.setOnClickListener(new DuomaomaoOption27Listener(this));
		photoButton28.setOnClickListener(new DuomaomaoOption28Listener(this));
		photoButton29.setOnClickListener(new DuomaomaoOption29Listener(this));
		photoButton30.setOnClickListener(new DuomaomaoOption30Listener(this));
	}

	/**
	 * Clears running and active, then stops music, stops speech and destroys the synthesizer, and
	 * releases the sound pool. After this, soundPool and synthesizer must not be used again by
	 * this instance.
	 */
	@Override
	protected void onDestroy() {
		running = false;
		active = false;
		super.onDestroy();
		MusicPlayer.stop();
		// Speech is stopped before destroy so nothing is still playing through the listener when
		// the synthesizer goes away.
		synthesizer.stopSpeaking(speechListener);
		synthesizer.destory();
		soundPool.release();
		// The static reference is cleared only when it still points at this instance, so a newer
		// instance that has already replaced it keeps its reference.
		if (currentActivity == this) currentActivity = null;
	}

	@Override
	protected void onPause() {
		// Music stops whenever the screen leaves the foreground; onResume restarts it.
		MusicPlayer.stop();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Returning to the screen restores running and active. It also clears dialogShown and
		// stopped and reloads the voice settings.
		running = true;
		active = true;
		dialogShown = false;
		// This runs before music restarts, so the voice is already updated if speech follows.
		applyVoiceSettings();
		MusicPlayer.play(Duomaomao.this);
		stopped = false;
	
		// The framework requires super.onResume to be called; here it runs after the flags and
		// settings are restored.
		super.onResume();
	}

	@Override
	protected void onStart() {
		// onStart runs before onResume, so running and active are already true when onResume sets
		// them again.
		running = true;
		active = true;
		super.onStart();
	}
	
	
}
