/*
 * Advances the session clock once per tick on the UI thread: shows minutes:seconds unpadded, then
 * adds a second, carrying 60 into a minute, so elapsedText is one second ahead of the display.
 */
package com.tortezo.lecture.timer;

class CountUpTick implements Runnable {

	final CountUpTask task;
	CountUpTick(CountUpTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		task.sessionTimer.display.setText(task.sessionTimer.elapsedMinutes + ":" + task.sessionTimer.elapsedSeconds);
		task.sessionTimer.elapsedSeconds++;
		if (task.sessionTimer.elapsedSeconds == 60) {
			task.sessionTimer.elapsedSeconds = 0;
			task.sessionTimer.elapsedMinutes ++;
		}
		task.sessionTimer.elapsedText =  task.sessionTimer.elapsedMinutes + ":" + task.sessionTimer.elapsedSeconds;

	}

}
