// Stand-in for the offer-wall SDK, which can't be had here: told how opening the channel to the
// offer-wall service went.
package com.bodong.dianjinweb.listener;

public interface ChannelListener {

    void onSuccess(boolean completed);

    void onError(int resultCode, String message);
}
