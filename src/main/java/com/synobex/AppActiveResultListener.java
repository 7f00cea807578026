/*
 * Reports the outcome of an app activation as toasts over the given MainActivity. onError turns
 * result codes 0 to 3 into fixed Chinese messages, and onSuccess shows the reward count in a
 * longer toast.
 */
package com.synobex;

import android.widget.Toast;

import com.bodong.dianjinweb.listener.AppActiveListener;

final class AppActiveResultListener implements AppActiveListener {
	final MainActivity activity;
	
	AppActiveResultListener(MainActivity activity)
	{
		 this.activity=activity;
	}

	@Override
    public final void onError(int resultCode, String message) {
        // A code outside 0 to 3 matches no case, so nothing is shown; the message argument is not
        // used in any case.
        switch (resultCode) {
            case 0:
                Toast.makeText(activity, "网络不稳定哦！",
                        Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(activity, "这款您已安装过哦！",
                        Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(activity, "这款激活失败哦！",
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(activity, "这款应用已下架哦！",
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final void onSuccess(long reward) {
        Toast.makeText(activity, "OK，您获得" + reward + "颗金豆的奖励哦！",
                Toast.LENGTH_LONG).show();
    }
}
