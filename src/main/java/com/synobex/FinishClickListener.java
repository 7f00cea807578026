/*
 * On tap, calls finish() on the Xintiandi activity it holds, closing that screen.
 */
package com.synobex;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	
	final Xintiandi activity;

	FinishClickListener(Xintiandi activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
