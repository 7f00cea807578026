// Stand-in for the offer-wall SDK, which can't be had here: told when an app installed from the
// offer wall is activated and its reward credited.
package com.bodong.dianjinweb.listener;

public interface AppActiveListener {

    void onSuccess(long reward);

    void onError(int resultCode, String message);
}
