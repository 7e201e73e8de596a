/*
 * Counts a one-minute session down on the UI thread, showing minutes:seconds each second. On the
 * tick that shows 0, unless the activity is finishing, it cancels the shared timer, records the
 * score and shows a non-cancelable finish dialog.
 */
package com.tortezo.lecture.timer;

import com.tortezo.lecture.R;
import com.tortezo.lecture.dialog.FinishDialog;
import com.tortezo.lecture.score.ScoreSaver;

class CountdownTick implements Runnable {

	final CountdownTask task;
	CountdownTick(CountdownTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		task.sessionTimer.display.setText(task.sessionTimer.countdownMinutes + ":" + task.sessionTimer.countdownSeconds);
		if (task.sessionTimer.countdownSeconds == 0) {
			if (!task.sessionTimer.activity.isFinishing()) {
				// A score is saved only when it is above 0; the dialog and progressDatabase run
				// either way.
				if (task.sessionTimer.score > 0) {
					task.sessionTimer.scoreRecorder = new ScoreSaver(task.sessionTimer.activity, task.sessionTimer.score, "1:00", "NB_INTRUS");
				}
				String text = task.sessionTimer.activity.getString(R.string.nb_intrus) + " : " + task.sessionTimer.score;
				FinishDialog dialog = new FinishDialog(task.sessionTimer.activity, text);
				task.sessionTimer.timer.cancel();
				task.sessionTimer.progressDatabase.saveScore(task.sessionTimer.score, "lettre__intrus");
				dialog.show();
				dialog.setCancelable(false);
			}
		}
		// Decremented after display, so 60 down to 0 takes 61 ticks.
		task.sessionTimer.countdownSeconds--;
	}

}
