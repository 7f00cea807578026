/*
 * Builds a full-screen page without a title bar. The back, product1, product2, product2_text and
 * feedback views each get their own click listener holding this activity, and what a click does is
 * left to those listener classes.
 */
package com.synobex;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * The page of the app's own products and of feedback, opened from the launcher's menu.
 */
public class Xintiandi extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The no-title request comes before setContentView because Android requires window
		// features to be requested before content is added and throws otherwise.
		setContentView(R.layout.xintiandi);
		findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.product1).setOnClickListener(new OpenProductOneClickListener(this));
		findViewById(R.id.product2).setOnClickListener(new OpenProductTwoClickListener(this));
		findViewById(R.id.product2_text).setOnClickListener(new OpenProductTwoAltClickListener(this));
		findViewById(R.id.feedback).setOnClickListener(new SendFeedbackClickListener(this));
	}
}
