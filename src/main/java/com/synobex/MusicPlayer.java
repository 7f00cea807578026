/*
 * Plays the whereareyou track on loop through one shared static MediaPlayer. play first calls
 * stop, which releases and nulls any current player, so only one plays at a time.
 */
package com.synobex;

import android.content.Context;
import android.media.MediaPlayer;

public final class MusicPlayer 
{
	private static MediaPlayer player=null;
	
	public static void stop()
	{
		if(player!=null)
		{
			player.stop();
			player.release();
			player=null;
		}//if
	}
	
	public static void play(Context context)
	{
		stop();
	  player=MediaPlayer.create(context,R.raw.whereareyou); 		
		player.setLooping(true);  
		player.start();		  
	}
}
