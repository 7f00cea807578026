// Stand-in for the offer-wall SDK, which can't be had here: told how spending gold beans went.
package com.bodong.dianjinweb.listener;

public interface ConsumeListener {

    void onSuccess();

    void onError(int resultCode, String message);
}
