/*
 * After a successful spend, reads the balance again from DianJinPlatform into activity.balance and
 * refreshes goldText; an error changes nothing.
 */
package com.synobex;

import com.bodong.dianjinweb.DianJinPlatform;
import com.bodong.dianjinweb.listener.ConsumeListener;

final class BalanceConsumeListener implements ConsumeListener
{
	final MainActivity activity;

	BalanceConsumeListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onError(int resultCode, String message)
	{
	}

	@Override
	public final void onSuccess()
	{
		// The balance is fetched again rather than worked out from the amount spent.
		this.activity.balance = DianJinPlatform.getBalance(this.activity);
		this.activity.goldText.setText("金豆" + this.activity.balance);
	}
}
