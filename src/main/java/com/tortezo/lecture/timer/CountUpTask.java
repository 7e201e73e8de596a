/*
 * Posts a CountUpTick to the UI thread on every timer run, since the tick updates a view.
 */
package com.tortezo.lecture.timer;

import java.util.TimerTask;

class CountUpTask extends TimerTask {

	final SessionTimer sessionTimer;
	CountUpTask(SessionTimer sessionTimer) {
		this.sessionTimer = sessionTimer;
	}
	
	@Override
	public void run() {
		sessionTimer.activity.runOnUiThread(new CountUpTick(this));
	}

}
