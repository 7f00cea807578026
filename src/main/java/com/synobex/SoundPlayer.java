/*
 * Plays one sound resource at a time through a static MediaPlayer, stopping and releasing the
 * previous player before creating the next.
 */
package com.synobex;

import android.content.Context;
import android.media.MediaPlayer;

public final class SoundPlayer {
  private static MediaPlayer player = null;

  public static void play(Context context, int resource) {
    if (player != null) {
      player.stop();
      player.release();
      player = null;
    }
    player = MediaPlayer.create(context, resource);
    player.start();
  }
}
