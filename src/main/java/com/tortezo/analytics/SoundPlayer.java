/*
 * Plays one of two preloaded clips, created once in the constructor and reused, only while the
 * sound setting is on.
 */
package com.tortezo.analytics;

import android.content.Context;
import android.media.MediaPlayer;

import com.tortezo.lecture.R;
import com.tortezo.lecture.preference.AppSettings;

public class SoundPlayer extends MediaPlayer {
	
	// Instances
	private MediaPlayer nextSound,
						buttonSound;
	private Context context;
	
	private AppSettings preferences;
	

	public SoundPlayer(Context contextIn) {
		nextSound = MediaPlayer.create(contextIn, R.raw.next);
		buttonSound = MediaPlayer.create(contextIn, R.raw.button21);
		this.context = contextIn;
	}
	
	public void playNext() {
		// Settings are re-read on each call, so toggling sound takes effect at the next play.
		preferences = new AppSettings(context);
		
		if(preferences.isSound())
		nextSound.start();
	}
	
	public void playButton() {
		preferences = new AppSettings(context);
		
		if(preferences.isSound())
		buttonSound.start();
	}

}
