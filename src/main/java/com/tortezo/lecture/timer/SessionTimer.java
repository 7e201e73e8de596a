/*
 * Holds the clock and score state that this package's tick classes read and write through
 * package-private fields. startCountUp and startCountdown each schedule a task at once and every
 * 1000 ms, and each tick then runs on the activity's UI thread.
 */
package com.tortezo.lecture.timer;

import android.app.Activity;
import android.widget.TextView;

import com.tortezo.data.ProgressDatabase;
import com.tortezo.lecture.score.ScoreSaver;

import java.util.Timer;

/**
 * Schedules on itself, through timer, so one thread serves it; stop() cancels it.
 */
public class SessionTimer extends Timer {
	Timer timer;
	Activity activity;
	int elapsedMinutes = 0, elapsedSeconds = 0;
	/**
	 * Null until the first count-up tick runs.
	 */
	String elapsedText;
	TextView display;
	int countdownMinutes = 0, countdownSeconds = 60;
	ProgressDatabase progressDatabase;
	int score;
	ScoreSaver scoreRecorder;
	
	public SessionTimer(Activity currentActivity, TextView timerView, int initialScore) {
		this.activity = currentActivity;
		this.display = timerView;
		this.score = initialScore;
		progressDatabase = new ProgressDatabase(activity);
		timer = this;
	}
	
	public void startCountUp() {
		timer.scheduleAtFixedRate(new CountUpTask(this), 0, 1*1000);		
	}
	
	public void setScore(int score) {
		this.score = score;
	}
	
	public void startCountdown() {
		timer.scheduleAtFixedRate(new CountdownTask(this), 0, 1*1000);
	}
	
	public Timer getTimer() {
		return timer;
	}
	
	public String getElapsedText() {
		return elapsedText;
	}

	/**
	 * A cancelled java.util.Timer rejects new schedules, so neither start method works after stop.
	 */
	public void stop() {
		timer.cancel();
	}
	
}
