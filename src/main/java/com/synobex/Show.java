/*
 * Runs a picture-and-word game screen that picks one of three scenes from the intent extra
 * "prompt", stored in the static category as 1, 2 or 3, and picks a full or short string of letter
 * keys from the extra "ok". showRandomPhoto draws a random key, loads the string array mapped to
 * it and shows its Chinese text, pinyin, English word and phonetic, and removeCurrentLetter then
 * drops that key so the pool shrinks toward empty. onCreate and onResume read language, speaker
 * and baby name from the "config" preferences, configure the speech synthesizer and recognizer,
 * and start listening with shared listener objects. Two background threads are each paired with a
 * handler created just before them. Static dialog helpers take the activity, set dialogShowing and
 * hand follow-up work to separate listener classes, while byte-based substring and window-matching
 * helpers support letter removal and the voice-pack check.
 */
package com.synobex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.iflytek.speech.InitListener;
import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.SpeechRecognizer;
import com.iflytek.speech.SpeechSynthesizer;
import com.iflytek.speech.SynthesizerListener;

import java.util.HashMap;

/**
 * Most fields are package-visible, and this activity is passed to every listener, handler and
 * runnable built in onCreate. The static fields such as category, currentIndex and promptState
 * belong to the class, so a new Show starts with whatever an earlier one left there.
 */
public class Show extends Activity {
	// activity 本身
	static Activity activity;

	// 当前答案字母在字符串中的位置
	static int currentIndex;
	// 当前答案字母文本
	private static String currentLetter;
	// 当前识别对比的字符1和字符2
	private static String currentChar1;
	private static String currentChar2;
	// 当前场景类别，1为动物园，2为花园，3为市场
	static int category;
	static String logTag="Who";
	// 发音人设置键
	public static String speakerPrefKey="speaker";

	private static boolean dirty = false;
	static boolean languageAsked = false;
	/**
	 * Set to 0 by showAllCorrectDialog and back to 1 by resetPromptState; 1 is also its value when
	 * the class is first loaded.
	 */
	static int promptState = 1;
	private static int counter = 0;
	static boolean nameAsked = false;

	ImageButton mascotButton, xunfeiButton;
	private ImageButton nextButton, chineseButton, englishButton;
	private ImageView backgroundView, showView;
	TextView scoreText;
	ImageView birdView;// 小鸟
	private ImageView handcartView, handcartView1;// 购物车推手
	TextView chineseText;
	private TextView chinesePinyin;
	TextView englishText;
	private TextView englishPhonetic;
	/**
	 * prompt selects the scene ("zoo", "garden" or "market"), and an okOption equal to "ok"
	 * selects the full letter string; both are read from intent extras in onCreate.
	 */
	String prompt, okOption, resultText;
	SoundPool soundPool;
	ImageButton modelButton1, modelButton2, modelButton3;
	Vibrator vibrator;
	int screenWidth, screenHeight;
	// 当前图片的文字信息：中文、拼音、英文、音标
	String[] photoInfo;

	float birdX, birdY;
	Button langButton;// 语言设置按钮

	SpeechRecognizer recognizer;// 语音识别类
	SpeechSynthesizer synthesizer;// 语音合成类
	TextView sayText;// 说话内容文本显示

	ImageButton phoneButton;// 打电话按钮

	/**
	 * showRandomPhoto uses the in-animations: showAnimIn for the zoo, topAnimIn for the garden and
	 * market, and cartAnimIn for the two market cart views.
	 */
	Animation showAnimIn, topAnimIn, cartAnimIn, showAnimOut, topAnimOut, cartAnimOut;
	Animation phoneAnim1, phoneAnim2;
	/**
	 * Frame animations taken from the backgrounds of the next button and the bird view, and
	 * started in onCreate.
	 */
	AnimationDrawable nextAnimation, birdAnimation;
	
	// 程序使用次数
	private int launchCount = 1;
	
	// 宝宝名字
	String babyName = "宝宝";
	private String pendingText = "";
	private String pendingSpeaker = "";
	
	int skips = 1;
	int score = 0;
	int level = 1;
	/**
	 * active and resumed are set true in onStart and onResume, and false at the start of
	 * onDestroy.
	 */
	boolean active = true;
	boolean resumed = true;
	int listenPhase = 0;
	// 对话框已弹出标志
	boolean dialogShowing = false;

	private int[] answerSlots = new int[30];

	private boolean ready = false;

	/**
	 * Thirty one-character keys; the zoo branch of showRandomPhoto maps a to z onto photo1 to
	 * photo26 and A to D onto photo27 to photo30.
	 */
	private String fullAlphabet = "abcdefghijklmnopqrstuvwxyzABCD";
	private String shortAlphabet = "abcdefghij";// 简单模式只用前10个字母
	/**
	 * Letters still to be shown in the zoo scene: onCreate replaces it with the full or short
	 * string, showRandomPhoto draws from it and removeCurrentLetter shortens it, so its length is
	 * the number of draws left.
	 */
	String zooWord = shortAlphabet;
	private String gardenFullAlphabet = "abcdcdefghijklmnopqrstuvwxyzABCD";
	private String gardenShortAlphabet = "abcdefghij";// 简单模式只用前10个字母
	String gardenWord = gardenShortAlphabet;
	/**
	 * Holds only lowercase keys, matching the market branch of showRandomPhoto, which maps a to z
	 * onto photom1 to photom26.
	 */
	private String marketFullAlphabet = "abcdcdefghijklmnopqrstuvwxyz";
	private String marketShortAlphabet = "abcdefghij";// 简单模式只用前10个字母
	String marketWord = marketShortAlphabet;

	/**
	 * Overwritten in onActivityResult with the synthesizer's local_speakers value plus padding,
	 * before the voice-pack check.
	 */
	String speakerResult = "燕";// 本地语音库检测结果
	/**
	 * lang holds one of 普, 粤, 川 or 英, and speaker holds one of ten single-character voice keys;
	 * both are re-read from the "config" preferences by onCreate, the dialogs and the two apply
	 * methods.
	 */
	String lang = "普";// 语言
	String speaker = "燕";// 当前设置的语音合成人

	/**
	 * Key 1 holds the SoundPool id of the keymusic sound loaded in onCreate;
	 * showCoinShortageDialog plays it.
	 */
	HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	/**
	 * Cleared in onCreate and onResume, and set to true only through markStopped.
	 */
	boolean stopped = false;

	// 后台线程
	Thread birdThread, speechThread;
	// 消息处理器
	Handler uiHandler, speechHandler;

	// ###功能：设置宝宝名字对话框  ###
	static void showNameDialog(Show show) {
		// Shows a non-cancelable dialog prefilled with the stored baby name, and hands the
		// EditText to the OK listener. The icon follows the same speaker split as
		// applySynthesizerConfig. dialogShowing is set before building, and onResume clears it.
		show.dialogShowing = true;
		View view = LayoutInflater.from(show).inflate(R.layout.name, null);
		EditText nameEdit = (EditText) view.findViewById(R.id.myname);
		TextView nowNameText = (TextView) view.findViewById(R.id.nowname);
		String name = show.getSharedPreferences("config", MODE_PRIVATE).getString("babyname", "宝宝");
		nameEdit.setText(name);
		if (show.lang.equals("英")) {
			nowNameText.setText("I'm" + name);
		} else {
			nowNameText.setText("我叫" + name);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(show);
		builder.setTitle("宝宝的名字(Baby'name):");
		SharedPreferences sharedPreferences = show.getSharedPreferences("config", MODE_APPEND);
		sharedPreferences.edit();
		// Side effect: show.speaker is refreshed from the preferences here, not only used to
		// choose the icon.
		show.speaker = sharedPreferences.getString("speaker", "燕");
		if (!show.speaker.equals("峰") && !show.speaker.equals("坤") && !show.speaker.equals("强")) {
			builder.setIcon(R.drawable.xiaohui60);
		} else {
			builder.setIcon(R.drawable.xiaohui61);
		}
		builder.setView(view);
		builder.setPositiveButton("搞定/OK", new BabyNameListener(show, nameEdit));
		builder.setNegativeButton("取消/Cancel", new DismissClickListener(show));
		builder.setCancelable(false);
		builder.show();
	}

	// ###功能：设置语言和发音人对话框  ###
	static void showSettingsDialog(Show show) {
		// Reads lang and speaker into the activity, marks the matching radio buttons, and shows a
		// non-cancelable dialog sized to the screen, with all radio buttons passed to the OK
		// listener.
		show.dialogShowing = true;
		View view = LayoutInflater.from(show).inflate(R.layout.settings, null);
		RadioButton putonghuaButton = (RadioButton) view.findViewById(R.id.putonghua);
		RadioButton yueyuButton = (RadioButton) view.findViewById(R.id.yueyu);
		RadioButton cuanButton = (RadioButton) view.findViewById(R.id.cuan);
		RadioButton englishLangButton = (RadioButton) view.findViewById(R.id.english);
		RadioButton xiaoyanButton = (RadioButton) view.findViewById(R.id.xiaoyan);
		RadioButton xiaofengButton = (RadioButton) view.findViewById(R.id.xiaofeng);
		RadioButton nannanButton = (RadioButton) view.findViewById(R.id.nannan);
		RadioButton xiaojingButton = (RadioButton) view.findViewById(R.id.xiaojing);
		RadioButton xiaomeiButton = (RadioButton) view.findViewById(R.id.xiaomei);
		RadioButton xiaoqianButton = (RadioButton) view.findViewById(R.id.xiaoqian);
		RadioButton xiaokunButton = (RadioButton) view.findViewById(R.id.xiaokun);
		RadioButton xiaoqiangButton = (RadioButton) view.findViewById(R.id.xiaoqiang);
		RadioButton xiaorongButton = (RadioButton) view.findViewById(R.id.xiaorong);
		RadioButton xiaolinButton = (RadioButton) view.findViewById(R.id.xiaolin);
		SharedPreferences sharedPreferences = show.getSharedPreferences("config", MODE_PRIVATE);
		show.lang = sharedPreferences.getString("lang", "普");
		show.speaker = sharedPreferences.getString("speaker", "燕");
		if (show.speaker.equals("燕")) {
			xiaoyanButton.setChecked(true);
		}
		if (show.speaker.equals("峰")) {
			xiaofengButton.setChecked(true);
		}
		if (show.speaker.equals("楠")) {
			nannanButton.setChecked(true);
		}
		if (show.speaker.equals("婧")) {
			xiaojingButton.setChecked(true);
		}
		if (show.speaker.equals("美")) {
			xiaomeiButton.setChecked(true);
		}
		if (show.speaker.equals("倩")) {
			xiaoqianButton.setChecked(true);
		}
		if (show.speaker.equals("坤")) {
			xiaokunButton.setChecked(true);
		}
		if (show.speaker.equals("强")) {
			xiaoqiangButton.setChecked(true);
		}
		if (show.speaker.equals("蓉")) {
			xiaorongButton.setChecked(true);
		}
		if (show.speaker.equals("琳")) {
			xiaolinButton.setChecked(true);
		}
		if (show.lang.equals("普")) {
			putonghuaButton.setChecked(true);
		}
		// These checks run after the speaker checks, so choosing 粤 or 川 also marks the 美 or 蓉
		// voice button whatever speaker is stored.
		if (show.lang.equals("粤")) {
			yueyuButton.setChecked(true);
			xiaomeiButton.setChecked(true);
		}
		if (show.lang.equals("川")) {
			cuanButton.setChecked(true);
			xiaorongButton.setChecked(true);
		}
		if (show.lang.equals("英")) {
			englishLangButton.setChecked(true);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(show);
		builder.setTitle("设定" + show.babyName + "的语言和伙伴:\nBaby's name and partner");
		builder.setIcon(R.drawable.xiaohui60);
		builder.setView(view);
		Display display = show.getWindowManager().getDefaultDisplay();
		// 获取窗口当前的参数值
		WindowManager.LayoutParams p = new WindowManager.LayoutParams();
		// p holds 99% of the display height and 90% of its width, and that size alone is applied
		// to the dialog's window that show() returns.
		p.height = (int) (display.getHeight() * 0.99);
		p.width = (int) (display.getWidth() * 0.9);
		// All fourteen buttons go to the listener in the order its constructor takes them, with 粤
		// followed by 美 and 川 by 蓉, as in the checks above.
		builder.setPositiveButton("搞定/OK",
				new LanguageSpeakerListener(show, putonghuaButton, yueyuButton, xiaomeiButton, cuanButton,
						xiaorongButton, englishLangButton, xiaoyanButton, xiaofengButton, nannanButton,
						xiaojingButton, xiaoqianButton, xiaokunButton, xiaoqiangButton, xiaolinButton));
		builder.setNegativeButton("取消/Cancel", new CancelClickListener(show));
		builder.setCancelable(false);
		builder.show().getWindow().setLayout(p.width, p.height);
	}

	/**
	 * The only place that sets stopped to true; onCreate and onResume set it back to false.
	 */
	static void markStopped(Show show) {
		show.stopped = true;
	}

	// 取start处的两个字符，遇到中文字符时只取一个
	private static String truncateChars(String text, int start) {
        // Returns the two chars at start and start+1, except that a char in the range U+0391 to
        // U+FFE5 (Greek, CJK, full-width forms) is taken alone. For example, ("ab", 0) gives "ab",
        // ("燕x", 0) gives "燕", and ("a燕", 0) gives "a". Texts shorter than two chars throw, and
        // when the char at start is outside the range, start+1 must also be a valid index.
        if (2 > text.length()) {
            throw new IllegalArgumentException(
                    "length must less than value.length()");
        }
        char[] chars = text.toCharArray();
        
        StringBuilder gbkBuilder = new StringBuilder();
        String item = null;
        
        for (int i = 0; i < 2; i++) {
            item = String.valueOf(chars[start]);
            if(item.matches("[\u0391-\uFFE5]")){
                // This is true only on the first pass, where the range char is appended and i is
                // pushed past the loop end. On the second pass it is false, so a range char there
                // is dropped.
                if(2-i>1){
                    i++;
                    gbkBuilder.append(item);
                }
            }else{
                gbkBuilder.append(item);
            }
            start++;
         }
        
        return gbkBuilder.toString();
    }
	
	// 按字节截取字符串，避免截断多字节字符
	static String substringByBytes(String str, int from, int length){ 
        // Works on the bytes of the platform default charset: from and length count bytes. The
        // result is "" for null input, a negative from, a from past the last byte, or a length of
        // zero or less. For ASCII input, bytes equal chars, so ("abcdefghij", 3, 1) gives "d", and
        // ("abcde", 5, 0) gives "".
        if(str == null || from < 0 || from > str.getBytes().length-1 || length <= 0){ 
            return ""; 
        } 
        byte[] b = str.getBytes(); 
        int realfrom = from;
        // If decoding from bytes and from+1 bytes gives the same char count, from splits a
        // multi-byte char, so the start moves on one byte. For "abc" with from 1, "a" and "ab"
        // differ in length, so the start stays at 1.
        int len = new String(b,0,from).length();
        if(len == new String(b,0, from+1).length()){
        	realfrom += 1;
        }
        // When fewer bytes are asked for than remain, length bytes are taken, dropping the last
        // one if it ends inside a char (the same count test as above). Otherwise everything from
        // the start is returned, so an over-long length simply reaches the end.
        if(length < (b.length - from)){
        	int reallen = length;
        	len = new String(b,realfrom,length).length();
            if(len == new String(b,realfrom, length+1).length()){
            	reallen = length-1;
            }
            return new String(b,realfrom,reallen);
        }else{
        	return new String(b,realfrom,b.length-realfrom);
        }
    }

	// ###功能：过滤并确认比较语音中的字符  ###
	public static boolean matchSpokenChars(String origin, String compare) {
		 // True when any window that truncateChars cuts from origin equals any window cut from
		 // compare, scanning every start index of both. An origin of two chars or fewer returns
		 // false at once. Each window is left in the static currentChar1 or currentChar2 and
		 // logged under "test". For example, compare "燕燕" yields the window "燕" at each index, so
		 // any origin with 燕 at a scanned index matches.
		 if (origin.length() > 2){
		 String result = origin;
		 int outer, inner;
		 for (outer = 0; outer < result.length(); outer++) {
			 currentChar2 = truncateChars(result, outer);
			 Log.d("test", "字符：" + currentChar2);
			 for (inner = 0; inner < compare.length(); inner++) {	
				 currentChar1 = truncateChars(compare, inner);
				 Log.d("test", "字符：" + currentChar1);
				 if (currentChar2.equals(currentChar1)) {
					 Log.d("test", "识别正确：" + currentChar1);
					 return true;
				 } else {
					 Log.d("test", "没对比识别：" + currentChar2 + currentChar1);
				 }
			 }
		 }
		 return false;
		 }
		 else{
			 return false;
		 }
	}

	/**
	 * indexOf returns -1 only when child is absent, so an empty child always gives true, and a
	 * null argument throws.
	 */
	public static boolean containsText(String parent, String child) {
		return parent.indexOf(child) != -1;
	}

	/**
	 * Restores the value that showAllCorrectDialog sets to 0.
	 */
	static void resetPromptState() {
		promptState = 1;
	}
   
	/**
	 * 随机选取一个字母，展示对应的图片和文字
	 * */
	final void showRandomPhoto() {
		// Draws a random key from the current scene's letter string, loads its string array, and
		// fills the picture and four text views; an empty string or a category other than 1 to 3
		// leaves the screen unchanged. Element 0 is the Chinese text, 1 the pinyin, 2 the English
		// word and 3 the phonetic; element 2 also names the drawable, and in the zoo the raw
		// sound. currentIndex is kept for removeCurrentLetter.
		if(category == 1){
			if (zooWord.length() > 0) {
				// Math.random() is in [0, 1), so the index runs from 0 to length-1; with 10
				// letters and 0.97 it is 9, and substringByBytes then reads the single ASCII key
				// at that index.
				currentIndex = (int) (zooWord.length() * Math.random());
				currentLetter = substringByBytes(zooWord, currentIndex, 1);
				if (currentLetter.equals("a")) {
					photoInfo = getResources().getStringArray(R.array.photo1);
				}
				if (currentLetter.equals("b")) {
					photoInfo = getResources().getStringArray(R.array.photo2);
				}
				if (currentLetter.equals("c")) {
					photoInfo = getResources().getStringArray(R.array.photo3);
				}
				if (currentLetter.equals("d")) {
					photoInfo = getResources().getStringArray(R.array.photo4);
				}
				if (currentLetter.equals("e")) {
					photoInfo = getResources().getStringArray(R.array.photo5);
				}
				if (currentLetter.equals("f")) {
					photoInfo = getResources().getStringArray(R.array.photo6);
				}
				if (currentLetter.equals("g")) {
					photoInfo = getResources().getStringArray(R.array.photo7);
				}
				if (currentLetter.equals("h")) {
					photoInfo = getResources().getStringArray(R.array.photo8);
				}
				if (currentLetter.equals("i")) {
					photoInfo = getResources().getStringArray(R.array.photo9);
				}
				if (currentLetter.equals("j")) {
					photoInfo = getResources().getStringArray(R.array.photo10);
				}
				if (currentLetter.equals("k")) {
					photoInfo = getResources().getStringArray(R.array.photo11);
				}
				if (currentLetter.equals("l")) {
					photoInfo = getResources().getStringArray(R.array.photo12);
				}
				if (currentLetter.equals("m")) {
					photoInfo = getResources().getStringArray(R.array.photo13);
				}
				if (currentLetter.equals("n")) {
					photoInfo = getResources().getStringArray(R.array.photo14);
				}
				if (currentLetter.equals("o")) {
					photoInfo = getResources().getStringArray(R.array.photo15);
				}
				if (currentLetter.equals("p")) {
					photoInfo = getResources().getStringArray(R.array.photo16);
				}
				if (currentLetter.equals("q")) {
					photoInfo = getResources().getStringArray(R.array.photo17);
				}
				if (currentLetter.equals("r")) {
					photoInfo = getResources().getStringArray(R.array.photo18);
				}
				if (currentLetter.equals("s")) {
					photoInfo = getResources().getStringArray(R.array.photo19);
				}
				if (currentLetter.equals("t")) {
					photoInfo = getResources().getStringArray(R.array.photo20);
				}
				if (currentLetter.equals("u")) {
					photoInfo = getResources().getStringArray(R.array.photo21);
				}
				if (currentLetter.equals("v")) {
					photoInfo = getResources().getStringArray(R.array.photo22);
				}
				if (currentLetter.equals("w")) {
					photoInfo = getResources().getStringArray(R.array.photo23);
				}
				if (currentLetter.equals("x")) {
					photoInfo = getResources().getStringArray(R.array.photo24);
				}
				if (currentLetter.equals("y")) {
					photoInfo = getResources().getStringArray(R.array.photo25);
				}
				if (currentLetter.equals("z")) {
					photoInfo = getResources().getStringArray(R.array.photo26);
				}
				if (currentLetter.equals("A")) {
					photoInfo = getResources().getStringArray(R.array.photo27);
				}
				if (currentLetter.equals("B")) {
					photoInfo = getResources().getStringArray(R.array.photo28);
				}
				if (currentLetter.equals("C")) {
					photoInfo = getResources().getStringArray(R.array.photo29);
				}
				if (currentLetter.equals("D")) {
					photoInfo = getResources().getStringArray(R.array.photo30);
				}
				// The drawable is resolved by the English word, so each array's element 2 must
				// match a drawable name in the package.
				int photoResourceId = getResources().getIdentifier(
						photoInfo[2], "drawable", getPackageName());
				showView.setImageResource(photoResourceId);
				// 展示动画效果
				showView.startAnimation(showAnimIn);
				chineseText.setText(photoInfo[0]);
				chinesePinyin.setText(photoInfo[1]);
				englishText.setText(photoInfo[2]);
				englishPhonetic.setText(photoInfo[3]);
				// Only the zoo branch passes a sound to SoundPlayer.play: the raw resource found
				// under the same English word.
				SoundPlayer.play(this, getResources().getIdentifier(photoInfo[2],
						"raw", getPackageName()));
			}
		}
		if(category == 2){
			if (gardenWord.length() > 0) {
				currentIndex = (int) (gardenWord.length() * Math.random());
				currentLetter = substringByBytes(gardenWord, currentIndex, 1);
				if (currentLetter.equals("a")) {
					photoInfo = getResources().getStringArray(R.array.photog1);
				}
				if (currentLetter.equals("b")) {
					photoInfo = getResources().getStringArray(R.array.photog2);
				}
				if (currentLetter.equals("c")) {
					photoInfo = getResources().getStringArray(R.array.photog3);
				}
				if (currentLetter.equals("d")) {
					photoInfo = getResources().getStringArray(R.array.photog4);
				}
				if (currentLetter.equals("e")) {
					photoInfo = getResources().getStringArray(R.array.photog5);
				}
				if (currentLetter.equals("f")) {
					photoInfo = getResources().getStringArray(R.array.photog6);
				}
				if (currentLetter.equals("g")) {
					photoInfo = getResources().getStringArray(R.array.photog7);
				}
				if (currentLetter.equals("h")) {
					photoInfo = getResources().getStringArray(R.array.photog8);
				}
				if (currentLetter.equals("i")) {
					photoInfo = getResources().getStringArray(R.array.photog9);
				}
				if (currentLetter.equals("j")) {
					photoInfo = getResources().getStringArray(R.array.photog10);
				}
				if (currentLetter.equals("k")) {
					photoInfo = getResources().getStringArray(R.array.photog11);
				}
				if (currentLetter.equals("l")) {
					photoInfo = getResources().getStringArray(R.array.photog12);
				}
				if (currentLetter.equals("m")) {
					photoInfo = getResources().getStringArray(R.array.photog13);
				}
				if (currentLetter.equals("n")) {
					photoInfo = getResources().getStringArray(R.array.photog14);
				}
				if (currentLetter.equals("o")) {
					photoInfo = getResources().getStringArray(R.array.photog15);
				}
				if (currentLetter.equals("p")) {
					photoInfo = getResources().getStringArray(R.array.photog16);
				}
				if (currentLetter.equals("q")) {
					photoInfo = getResources().getStringArray(R.array.photog17);
				}
				if (currentLetter.equals("r")) {
					photoInfo = getResources().getStringArray(R.array.photog18);
				}
				if (currentLetter.equals("s")) {
					photoInfo = getResources().getStringArray(R.array.photog19);
				}
				if (currentLetter.equals("t")) {
					photoInfo = getResources().getStringArray(R.array.photog20);
				}
				if (currentLetter.equals("u")) {
					photoInfo = getResources().getStringArray(R.array.photog21);
				}
				if (currentLetter.equals("v")) {
					photoInfo = getResources().getStringArray(R.array.photog22);
				}
				if (currentLetter.equals("w")) {
					photoInfo = getResources().getStringArray(R.array.photog23);
				}
				if (currentLetter.equals("x")) {
					photoInfo = getResources().getStringArray(R.array.photog24);
				}
				if (currentLetter.equals("y")) {
					photoInfo = getResources().getStringArray(R.array.photog25);
				}
				if (currentLetter.equals("z")) {
					photoInfo = getResources().getStringArray(R.array.photog26);
				}
				if (currentLetter.equals("A")) {
					photoInfo = getResources().getStringArray(R.array.photog27);
				}
				if (currentLetter.equals("B")) {
					photoInfo = getResources().getStringArray(R.array.photog28);
				}
				if (currentLetter.equals("C")) {
					photoInfo = getResources().getStringArray(R.array.photog29);
				}
				if (currentLetter.equals("D")) {
					photoInfo = getResources().getStringArray(R.array.photog30);
				}
				int photoResourceId = getResources().getIdentifier(
						photoInfo[2], "drawable", getPackageName());
				showView.setImageResource(photoResourceId);
				// 展示
				showView.startAnimation(topAnimIn);
				chineseText.setText(photoInfo[0]);
				chinesePinyin.setText(photoInfo[1]);
				englishText.setText(photoInfo[2]);
				englishPhonetic.setText(photoInfo[3]);
			}	
		}
		if(category == 3){
			
			if (marketWord.length() > 0) {
				currentIndex = (int) (marketWord.length() * Math.random());
				currentLetter = substringByBytes(marketWord, currentIndex, 1);
				if (currentLetter.equals("a")) {
					photoInfo = getResources().getStringArray(R.array.photom1);
				}
				if (currentLetter.equals("b")) {
					photoInfo = getResources().getStringArray(R.array.photom2);
				}
				if (currentLetter.equals("c")) {
					photoInfo = getResources().getStringArray(R.array.photom3);
				}
				if (currentLetter.equals("d")) {
					photoInfo = getResources().getStringArray(R.array.photom4);
				}
				if (currentLetter.equals("e")) {
					photoInfo = getResources().getStringArray(R.array.photom5);
				}
				if (currentLetter.equals("f")) {
					photoInfo = getResources().getStringArray(R.array.photom6);
				}
				if (currentLetter.equals("g")) {
					photoInfo = getResources().getStringArray(R.array.photom7);
				}
				if (currentLetter.equals("h")) {
					photoInfo = getResources().getStringArray(R.array.photom8);
				}
				if (currentLetter.equals("i")) {
					photoInfo = getResources().getStringArray(R.array.photom9);
				}
				if (currentLetter.equals("j")) {
					photoInfo = getResources().getStringArray(R.array.photom10);
				}
				if (currentLetter.equals("k")) {
					photoInfo = getResources().getStringArray(R.array.photom11);
				}
				if (currentLetter.equals("l")) {
					photoInfo = getResources().getStringArray(R.array.photom12);
				}
				if (currentLetter.equals("m")) {
					photoInfo = getResources().getStringArray(R.array.photom13);
				}
				if (currentLetter.equals("n")) {
					photoInfo = getResources().getStringArray(R.array.photom14);
				}
				if (currentLetter.equals("o")) {
					photoInfo = getResources().getStringArray(R.array.photom15);
				}
				if (currentLetter.equals("p")) {
					photoInfo = getResources().getStringArray(R.array.photom16);
				}
				if (currentLetter.equals("q")) {
					photoInfo = getResources().getStringArray(R.array.photom17);
				}
				if (currentLetter.equals("r")) {
					photoInfo = getResources().getStringArray(R.array.photom18);
				}
				if (currentLetter.equals("s")) {
					photoInfo = getResources().getStringArray(R.array.photom19);
				}
				if (currentLetter.equals("t")) {
					photoInfo = getResources().getStringArray(R.array.photom20);
				}
				if (currentLetter.equals("u")) {
					photoInfo = getResources().getStringArray(R.array.photom21);
				}
				if (currentLetter.equals("v")) {
					photoInfo = getResources().getStringArray(R.array.photom22);
				}
				if (currentLetter.equals("w")) {
					photoInfo = getResources().getStringArray(R.array.photom23);
				}
				if (currentLetter.equals("x")) {
					photoInfo = getResources().getStringArray(R.array.photom24);
				}
				if (currentLetter.equals("y")) {
					photoInfo = getResources().getStringArray(R.array.photom25);
				}
				if (currentLetter.equals("z")) {
					photoInfo = getResources().getStringArray(R.array.photom26);
				}
				int photoResourceId = getResources().getIdentifier(
						photoInfo[2], "drawable", getPackageName());
				showView.setImageResource(photoResourceId);
				//展示动画	
				showView.startAnimation(topAnimIn);
				chineseText.setText(photoInfo[0]);
				chinesePinyin.setText(photoInfo[1]);
				englishText.setText(photoInfo[2]);
				englishPhonetic.setText(photoInfo[3]);
				
				// onCreate leaves handcartView invisible, so both cart views are made visible
				// before their entry animation, and only the market scene shows them.
				handcartView.setVisibility(View.VISIBLE);
				handcartView1.setVisibility(View.VISIBLE);
				handcartView.startAnimation(cartAnimIn);
				handcartView1.startAnimation(cartAnimIn);
			}
	
		}
	}

	// ###功能：设置语音识别  ###
	private void applyRecognizerConfig() {
		// Reads lang and sets the recognizer's domain, language and accent, along with the label
		// of langButton; 英 sets language en_us and no accent. A value outside the four keys
		// changes none of these, but the end-point settings below are applied in every case.
		SharedPreferences langPref = getSharedPreferences("config", MODE_APPEND);
		lang = langPref.getString("lang", "普");
		if (lang == "null" || lang == ""){
			lang = "普";
		}
		if (lang.equals("普")) {
			recognizer.setParameter("domain", "iat");
			recognizer.setParameter("language", "zh_cn");
			recognizer.setParameter("accent", "mandarin");
			langButton.setText("中文普通话版");
		}
		if (lang.equals("粤")) {
			recognizer.setParameter("domain", "iat");
			recognizer.setParameter("language", "zh_cn");
			recognizer.setParameter("accent", "cantonese");
			langButton.setText("中文粤语版");
		}
		
		if (lang.equals("川")) {
			recognizer.setParameter("domain", "iat");
			recognizer.setParameter("language", "zh_cn");
			recognizer.setParameter("accent", "lmz");
			langButton.setText("中文四川话版");
		}
		if (lang.equals("英")) {
			recognizer.setParameter("domain", "iat");
			recognizer.setParameter("language", "en_us");
			langButton.setText("English-英文版");
		}

		// 设置语音前端点
		recognizer.setParameter("vad_bos", "4000");
		// 设置语音后端点
		recognizer.setParameter("vad_eos", "1000");
	}

	// ###功能：设置语音合成  ###
	private void applySynthesizerConfig() {
		// Maps the stored speaker key to a voice name and a mascot picture. 峰, 坤 and 强 use
		// xiaohui61 and the rest use xiaohui60, the same split as the dialog icons. With nothing
		// stored, the default 燕 applies, as in onCreate.
		SharedPreferences spkPref2 = getSharedPreferences("config",
				MODE_APPEND);
		// A stored key outside the ten below changes neither the voice nor the mascot picture,
		// while the engine settings at the end apply in every case.
		speaker = spkPref2.getString("speaker", "燕");
		if (speaker.equals("燕")) {
			synthesizer.setParameter("voice_name", "xiaoyan");
			mascotButton.setBackgroundResource(R.drawable.xiaohui60);
		}
		if (speaker.equals("峰")) {
			synthesizer.setParameter("voice_name", "xiaofeng");
			mascotButton.setBackgroundResource(R.drawable.xiaohui61);
		}
		if (speaker.equals("楠")) {
			synthesizer.setParameter("voice_name", "nannan");
			mascotButton.setBackgroundResource(R.drawable.xiaohui60);
		}
		if (speaker.equals("婧")) {
			synthesizer.setParameter("voice_name", "xiaojing");
			mascotButton.setBackgroundResource(R.drawable.xiaohui60);
		}
		if (speaker.equals("美")) {
			synthesizer.setParameter("voice_name", "xiaomei");
			mascotButton.setBackgroundResource(R.drawable.xiaohui60);
		}
		if (speaker.equals("倩")) {
			synthesizer.setParameter("voice_name", "xiaoqian");
			mascotButton.setBackgroundResource(R.drawable.xiaohui60);
		}
		if (speaker.equals("坤")) {
			synthesizer.setParameter("voice_name", "xiaokun");
			mascotButton.setBackgroundResource(R.drawable.xiaohui61);
		}
		if (speaker.equals("强")) {
			synthesizer.setParameter("voice_name", "xiaoqiang");
			mascotButton.setBackgroundResource(R.drawable.xiaohui61);
		}
		if (speaker.equals("蓉")) {
			synthesizer.setParameter("voice_name", "xiaorong");
			mascotButton.setBackgroundResource(R.drawable.xiaohui60);
		}
		if (speaker.equals("琳")) {
			synthesizer.setParameter("voice_name", "xiaolin");
			mascotButton.setBackgroundResource(R.drawable.xiaohui60);
		}

		// Local engine with fixed speed 50, pitch 70 and volume 80, set again on every call,
		// including each onResume.
		synthesizer.setParameter("engine_type", "local");
		synthesizer.setParameter("speed", "50");
		synthesizer.setParameter("pitch", "70");
		synthesizer.setParameter("volume", "80");
	}

	// 从当前场景的字母串中去掉当前字母
	static void removeCurrentLetter(Show show) {
		// Deletes the key at currentIndex from the current scene's string so that entry is not
		// drawn again, and must run before another draw replaces currentIndex. With "abcde" and
		// index 2, it joins "ab" and "de" into "abde". At index 4 the tail call gets from 5, past
		// the last byte, and returns "", leaving "abcd". Index 0 keeps everything from byte 1.
		if (category == 1) {
			if (currentIndex == 0) {
				// For a one-letter string, substringByBytes(s, 1, 0) returns "", so the pool
				// becomes empty and showRandomPhoto stops drawing for this scene.
				show.zooWord = substringByBytes(show.zooWord, 1, show.zooWord.length() - 1);
			} else {
				show.zooWord = substringByBytes(show.zooWord, 0, currentIndex)
						+ substringByBytes(show.zooWord, currentIndex + 1, show.zooWord.length() - 1 - currentIndex);
			}
		}
		if (category == 2) {
			if (currentIndex == 0) {
				show.gardenWord = substringByBytes(show.gardenWord, 1, show.gardenWord.length() - 1);
			} else {
				show.gardenWord = substringByBytes(show.gardenWord, 0, currentIndex)
						+ substringByBytes(show.gardenWord, currentIndex + 1, show.gardenWord.length() - 1 - currentIndex);
			}
		}
		if (category == 3) {
			if (currentIndex == 0) {
				show.marketWord = substringByBytes(show.marketWord, 1, show.marketWord.length() - 1);
			} else {
				show.marketWord = substringByBytes(show.marketWord, 0, currentIndex)
						+ substringByBytes(show.marketWord, currentIndex + 1, show.marketWord.length() - 1 - currentIndex);
			}
		}
	}

	// ###功能：全部答对对话框  ###
	static void showAllCorrectDialog(Show show) {
		// Sets promptState to 0, replaces the spoken-text display with "？", and speaks praise
		// through the shared synthesizerListener, in English when lang is 英 and in Chinese
		// otherwise. The dialog that follows has only an OK button and cannot be cancelled.
		show.dialogShowing = true;
		View view = LayoutInflater.from(show).inflate(R.layout.ask, null);
		TextView askText = (TextView) view.findViewById(R.id.ask);
		view.findViewById(R.id.tips);
		AlertDialog.Builder builder = new AlertDialog.Builder(show);
		SharedPreferences sharedPreferences = show.getSharedPreferences("config", MODE_APPEND);
		sharedPreferences.edit();
		show.speaker = sharedPreferences.getString("speaker", "燕");
		if (!show.speaker.equals("峰") && !show.speaker.equals("坤") && !show.speaker.equals("强")) {
			builder.setIcon(R.drawable.xiaohui60);
		} else {
			builder.setIcon(R.drawable.xiaohui61);
		}
		promptState = 0;
		show.sayText.setText("？");
		if ("英".equals(show.lang)) {
			builder.setTitle("Great!");
			show.synthesizer.startSpeaking("Great!" + show.babyName + "You got all the answers right ！Once more again?",
					show.synthesizerListener);
		} else {
			builder.setTitle("真棒，全部都认出来啦 ！");
			show.synthesizer.startSpeaking(show.babyName + "真棒啊！全都认出来啦！", show.synthesizerListener);
		}
		askText.setText("再来一次吧？");
		builder.setView(view);
		builder.setPositiveButton("我也觉得我太棒了!/OK！", new AllCorrectDialogListener(show));
		builder.setCancelable(false);
		builder.show();
	}

	/**
	 * Field initializers run when the activity is constructed, before onCreate finds any views;
	 * the same instances are later passed to cancel and stopSpeaking in onDestroy.
	 */
	SynthesizerListener synthesizerListener = new SynthesizerCallback(this);

	RecognizerListener recognizerListener = new ShowRecognizerCallback(this);

	/**
	 * The two init listeners are given to the recognizer and synthesizer constructors in onCreate.
	 */
	private InitListener recognizerInitListener = new RecognizerInitListener(this);

	private InitListener synthesizerInitListener = new SpeechInitCallback(this);

	// 金豆不足对话框 ###
	public final void showCoinShortageDialog() {
		// Plays sound key 1 at full volume on both channels, with no loop and normal rate, and
		// vibrates for 100 ms before showing a three-button, non-cancelable dialog whose listeners
		// get this activity.
		soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
		vibrator.vibrate(100);
		dialogShowing = true;
		LayoutInflater factory = LayoutInflater.from(this);
		final View view = factory.inflate(R.layout.dianjin, null);
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
		mBuilder.setTitle("金豆不足！");
		mBuilder.setView(view);
		Display display = getWindowManager().getDefaultDisplay();
		// 获取窗口当前的参数值
		WindowManager.LayoutParams p = new WindowManager.LayoutParams();
		// Full display height and 98% of the width, the size applied to the dialog's window after show().
		p.height = display.getHeight();
		p.width = (int) (display.getWidth() * 0.98);
		// 设置按钮
		mBuilder.setNegativeButton("算了吧！", new ExitClickListener(this));
		mBuilder.setPositiveButton("免费版", new OfferWallClickListener(this));
		mBuilder.setNeutralButton("正式版", new ProductPageClickListener(this));
		// 设置为不能取消
		mBuilder.setCancelable(false);
		// 绑定对话框大小，展示对话框
		mBuilder.show().getWindow().setLayout(p.width, p.height);
	}

	// ###功能：语音合成语音库版本返回  ###
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles two request codes. Code 99 checks whether the chosen voice pack is present and
		// then keeps or rolls back the speaker. Code 1099 appends recognized speech to sayText.
		// Every result is still passed to super.
		String spk, spk2;
		// 语音库检测
		if (requestCode == 99) {
			dialogShowing = false;
			speakerResult = synthesizer.getParameter("local_speakers");
			speakerResult = synthesizer.getParameter("local_speakers") + "？？？";
			SharedPreferences spkPref2 = getSharedPreferences("config", MODE_APPEND);
			SharedPreferences.Editor spkEditor2 = spkPref2.edit();
			// spk2 is the speaker stored before this check, read before anything is written, so it
			// serves as the fallback.
			spk2 = spkPref2.getString("speaker", "燕");
			// Doubling the one-char key gives compare the two chars truncateChars needs. The
			// full-width ？ padding on speakerResult keeps origin longer than two chars, and
			// because ？ falls in truncateChars' single-char range, the last indexes are read one
			// char at a time.
			spk = speaker + speaker;
			// On a match, the new speaker is saved under "speaker" and committed.
			if (matchSpokenChars(speakerResult, spk)) {
				synthesizer.setParameter("voice_name", speaker);
				spkEditor2.putString("speaker", speaker);
				spkEditor2.commit();
			} else {
				if (lang.equals("英")) {
					Toast.makeText(this, "Download failed" + "Download failed"
							+ "!\n" + "Let's go with" + "晓" + spk2 + "...",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(this, "晓" + speaker + "的语音包下载不成功，恢复使用晓"
							+ spk2 + "...", Toast.LENGTH_LONG).show();
				}
				// 恢复使用原来语言库
				speaker = spk2;
				if (speaker.equals("燕")) {
					synthesizer.setParameter("voice_name", "xiaoyan");
					mascotButton.setBackgroundResource(R.drawable.xiaohui60);
				}
				if (speaker.equals("峰")) {
					synthesizer.setParameter("voice_name", "xiaofeng");
					mascotButton.setBackgroundResource(R.drawable.xiaohui61);
				}
				if (speaker.equals("楠")) {
					synthesizer.setParameter("voice_name", "nannan");
					mascotButton.setBackgroundResource(R.drawable.xiaohui60);
				}
				if (speaker.equals("婧")) {
					synthesizer.setParameter("voice_name", "xiaojing");
					mascotButton.setBackgroundResource(R.drawable.xiaohui60);
				}
				if (speaker.equals("美")) {
					synthesizer.setParameter("voice_name", "xiaomei");
					mascotButton.setBackgroundResource(R.drawable.xiaohui60);
				}
				if (speaker.equals("倩")) {
					synthesizer.setParameter("voice_name", "xiaoqian");
					mascotButton.setBackgroundResource(R.drawable.xiaohui60);
				}
				if (speaker.equals("坤")) {
					synthesizer.setParameter("voice_name", "xiaokun");
					mascotButton.setBackgroundResource(R.drawable.xiaohui61);
				}
				if (speaker.equals("强")) {
					synthesizer.setParameter("voice_name", "xiaoqiang");
					mascotButton.setBackgroundResource(R.drawable.xiaohui61);
				}
				if (speaker.equals("蓉")) {
					synthesizer.setParameter("voice_name", "xiaorong");
					mascotButton.setBackgroundResource(R.drawable.xiaohui60);
				}
				if (speaker.equals("琳")) {
					synthesizer.setParameter("voice_name", "xiaolin");
					mascotButton.setBackgroundResource(R.drawable.xiaohui60);
				}
			}
		}

		// 语音说话内容显示
		if (requestCode == 1099 && resultCode == RESULT_OK) {
			// EXTRA_RESULTS lists hypotheses best first, so get(0) is the top match, and it is
			// appended to what sayText already shows rather than replacing it.
			String result = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
			sayText.setText(sayText.getText().toString() + result);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// ###功能：初始化小蜜蜂存储的用户名字和上次选择的发音人  ###
	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here. The window feature must be requested before setContentView, the
		// views and animations must exist before showRandomPhoto runs, and each engine is created
		// before its config is applied and listening starts.
		super.onCreate(savedInstanceState);

		// 设置全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.show);
		// Static handle to the live activity; onDestroy clears it only if it still points here.
		activity = this;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		
		dialogShowing = false;
		SharedPreferences langPref = getSharedPreferences("config", MODE_PRIVATE);
		lang = langPref.getString("lang", "普");
		if (lang == "null" || lang == ""){
			lang = "普";
		}
		babyName = langPref.getString("babyname", "宝宝");
		speaker = langPref.getString("speaker", "燕");
		// Launch counter under "usenum": it is read with a default of 1, incremented and
		// committed, so the first launch stores 2.
		launchCount = langPref.getInt("usenum", 1);
		launchCount++;
		SharedPreferences.Editor langEditor = langPref.edit();
		langEditor.putInt("usenum", launchCount);
		langEditor.commit();

		// 提示音效果
		soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
		soundIds.put(1, soundPool.load(this, R.raw.keymusic, 1));
		// 震动效果
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		langButton = (Button) this.findViewById(R.id.lang);
		backgroundView = (ImageView) this.findViewById(R.id.background);
		showView = (ImageView) this.findViewById(R.id.show);
		handcartView = (ImageView) this.findViewById(R.id.handcart);
		handcartView1 = (ImageView) this.findViewById(R.id.handcart1);
		sayText = (TextView) this.findViewById(R.id.say);
		mascotButton = (ImageButton) this.findViewById(R.id.xiaohui);
		xunfeiButton = (ImageButton) this.findViewById(R.id.xunfei);
		phoneButton = (ImageButton) this.findViewById(R.id.phone);
		nextButton = (ImageButton) this.findViewById(R.id.next);
		scoreText = (TextView) this.findViewById(R.id.score);
		birdView = (ImageView) this.findViewById(R.id.bird);
		chineseText = (TextView) this.findViewById(R.id.chinese_text);
		chinesePinyin = (TextView) this.findViewById(R.id.chinese_pinyin);
		chineseButton = (ImageButton) this.findViewById(R.id.chinese);
		englishText = (TextView) this.findViewById(R.id.english_text);
		englishPhonetic = (TextView) this.findViewById(R.id.english_phonetic);
		englishButton = (ImageButton) this.findViewById(R.id.english);
		modelButton1 = (ImageButton) findViewById(R.id.model1);
		modelButton2 = (ImageButton) findViewById(R.id.model2);
		modelButton3 = (ImageButton) findViewById(R.id.model3);
		

		sayText.setVisibility(View.VISIBLE);
		mascotButton.setVisibility(View.VISIBLE);
		birdView.setVisibility(View.VISIBLE);
		showView.setVisibility(View.VISIBLE);

		handcartView.setVisibility(View.INVISIBLE);
		nextButton.setVisibility(View.VISIBLE);
		backgroundView.setVisibility(View.VISIBLE);
		scoreText.setVisibility(View.VISIBLE);

		phoneAnim1 = AnimationUtils.loadAnimation(Show.this, R.anim.phone1);
		phoneAnim2 = AnimationUtils.loadAnimation(Show.this, R.anim.phone2);
		// Both views must have an animation-list background in the layout, or these casts throw
		// ClassCastException.
		nextAnimation = (AnimationDrawable) nextButton.getBackground();
		birdAnimation = (AnimationDrawable) birdView.getBackground();
		nextAnimation.start();
		birdAnimation.start();

		// The asset font is applied only to the phonetic text view.
		Typeface fontFace = Typeface.createFromAsset(getAssets(),
				"font/segoeui.ttf");
		englishPhonetic.setTypeface(fontFace);
		
		
		showAnimIn = AnimationUtils.loadAnimation(Show.this,
				R.anim.show);
		topAnimIn =AnimationUtils.loadAnimation(Show.this,
				R.anim.top);
		cartAnimIn = AnimationUtils.loadAnimation(Show.this,
				R.anim.cartshow);
		
		showAnimOut = AnimationUtils.loadAnimation(Show.this,
				R.anim.showout);
		topAnimOut = AnimationUtils.loadAnimation(Show.this,
				R.anim.topout);
		cartAnimOut = AnimationUtils.loadAnimation(Show.this,
				R.anim.cartout);
		
		// Both "prompt" and "ok" must be present for a known scene, since equals is called on them
		// directly. An unknown prompt sets no scene, shows no photo and leaves the static category
		// as it was.
		Intent myIntent = super.getIntent();
		prompt = myIntent.getStringExtra("prompt");
		okOption = myIntent.getStringExtra("ok");
		// Zoo and garden use black text with the bird shown, while the market uses green text and
		// hides the bird.
		if (prompt.equals("zoo")) {
			category = 1;
			backgroundView.setImageResource(R.drawable.zoo);
			sayText.setTextColor(0xff000000);
			scoreText.setTextColor(0xff000000);
			birdView.setVisibility(View.VISIBLE);
			
			if (okOption.equals("ok")) {
				zooWord = fullAlphabet;
			} else {
				zooWord = shortAlphabet;
			}
			showRandomPhoto();
		} else if (prompt.equals("garden")) {
			category = 2;
			backgroundView.setImageResource(R.drawable.garden);
			sayText.setTextColor(0xff000000);
			scoreText.setTextColor(0xff000000);
			birdView.setVisibility(View.VISIBLE);
			
			
			if (okOption.equals("ok")) {
				gardenWord = gardenFullAlphabet;
			} else {
				gardenWord = gardenShortAlphabet;
			}
			showRandomPhoto();
		} else if (prompt.equals("market")) {
			category = 3;
			backgroundView.setImageResource(R.drawable.market);
			
			sayText.setTextColor(0xff00ff00);
			scoreText.setTextColor(0xff00ff00);
			birdView.setVisibility(View.INVISIBLE);
			if (okOption.equals("ok")) {
				marketWord = marketFullAlphabet;
			} else {
				marketWord = marketShortAlphabet;
			}
			showRandomPhoto();
		}
		// Each handler is created before the thread given this activity starts, so uiHandler and
		// speechHandler are already set when those threads run.
		uiHandler = new BirdMoveHandler(this);
		birdThread = new Thread(new BirdAnimationRunnable(this));
		birdThread.start();

		// ###功能：创建语音合成  ###
		// Synthesizer
		synthesizer = new SpeechSynthesizer(this, synthesizerInitListener);

		// applySynthesizerConfig also sets mascotButton's background, so it needs the views found
		// above as well as the new engine.
		applySynthesizerConfig();

		// 创建语音识别
		// Speech recognizer
		recognizer = new SpeechRecognizer(this, recognizerInitListener);

		// Sets langButton's label as well as the recognizer parameters.
		applyRecognizerConfig();

		// The first of three startListening calls on a fresh launch, because Android runs onStart
		// and then onResume right after onCreate, and both call it again with the same listener.
		recognizer.startListening(recognizerListener);

		speechHandler = new ResultHandler(this);
		speechThread = new Thread(new RecognitionLoop(this));
		speechThread.start();

		nextButton.setOnClickListener(new SkipClickListener(this));

		xunfeiButton.setOnClickListener(new VoiceInputClickListener(this));

		chineseText.setOnClickListener(new SpeakChineseTextClickListener(this));

		chineseButton.setOnClickListener(new SpeakChineseButtonClickListener(this));

		englishText.setOnClickListener(new SpeakEnglishTextClickListener(this));

		englishButton.setOnClickListener(new SpeakEnglishButtonClickListener(this));

		mascotButton.setOnClickListener(new NameQuestionClickListener(this));

		langButton.setOnClickListener(new LanguageQuestionClickListener(this));
		stopped = false;

		modelButton2.setOnClickListener(new ToDiandubiaoClickListener(this));
		modelButton3.setOnClickListener(new ToDuomaomaoClickListener(this));

	}

	/**
	 * Ends both loops, cancels and stops with the same listener objects that started speech, then
	 * destroys both engines and releases the sounds.
	 */
	@Override
	protected void onDestroy() {
		resumed = false;
		active = false;
		super.onDestroy();
		recognizer.cancel(recognizerListener);
		recognizer.destory();
		synthesizer.stopSpeaking(synthesizerListener);
		synthesizer.destory();
		soundPool.release();
		// Clears the static handle only if it still refers to this instance, so a newer Show that
		// has already set it keeps its handle.
		if (activity == this) activity = null;
	}

	/**
	 * Cancels recognition with the same listener when the activity leaves the foreground, and
	 * onResume restarts it.
	 */
	@Override
	protected void onPause() {
		recognizer.cancel(recognizerListener);
		super.onPause();
	}

	/**
	 * Clears dialogShowing and re-reads language and speaker settings, so values saved to "config"
	 * while away take effect before listening restarts.
	 */
	@Override
	protected void onResume() {
		resumed = true;
		active = true;
		dialogShowing = false;
		applySynthesizerConfig();
		applyRecognizerConfig();
		recognizer.startListening(recognizerListener);
		stopped = false;
		super.onResume();
	}

	/**
	 * Starts listening too; on a normal start, onResume follows and calls startListening again.
	 */
	@Override
	protected void onStart() {
		resumed = true;
		active = true;
		recognizer.startListening(recognizerListener); 
		super.onStart();
	}
}
