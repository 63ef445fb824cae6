/*
 * Plays one notification sound from a one-stream SoundPool. init loads the sample, and play uses
 * sound id 1, the id of the first sample loaded. So init must run before play, and a second init
 * only adds a sample that play never uses.
 */
package com.nornerel.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.module.servant.R;

public class SoundUtils {
	
	private static SoundUtils sInstance;
	
	private SoundPool mSoundPool;

	public static SoundUtils getInstance() {
		if (sInstance == null) {
			sInstance = new SoundUtils();
		}
		return sInstance;
	}

	private SoundUtils() {
		mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
	}
	
	public void init(Context context) {
		mSoundPool.load(context, R.raw.new_ticket_male, 1);
	}
	
	public void play() {
		mSoundPool.play(1, 1, 1, 0, 0, 1);
	}

}
