/*
 * Posts a CountdownTick to the UI thread on every timer run, as the tick updates views and shows a
 * dialog.
 */
package com.tortezo.lecture.timer;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

	final SessionTimer sessionTimer;
	
	CountdownTask(SessionTimer sessionTimer) {
			this.sessionTimer = sessionTimer;
	}
		
	@Override
	public void run() {
			sessionTimer.activity.runOnUiThread(new CountdownTick(this));
	}
	
}
