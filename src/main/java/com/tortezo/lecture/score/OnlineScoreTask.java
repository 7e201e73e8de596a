/*
 * One-shot task that ScoreEnLigne posts after starting its games client connection; it checks the
 * connection only at the moment it runs. If connected it opens the achievements screen, otherwise
 * it starts MainActivity and shows the pour_se_connecter message as a long toast.
 */
package com.tortezo.lecture.score;

import android.content.Intent;
import android.widget.Toast;

import com.tortezo.lecture.R;
import com.tortezo.lecture.main.MainActivity;

import java.util.TimerTask;

class OnlineScoreTask extends TimerTask
{   
    final ScoreEnLigne activity;
    
    OnlineScoreTask(ScoreEnLigne scoreEnLigne) 
    {
        this.activity = scoreEnLigne;
    }

	@Override
	public void run() 
	{
		if (activity.gamesClient.isConnected()) 
        {
            // ScoreEnLigne.requestCode is used in both branches.
            activity.startActivityForResult(activity.gamesClient.getAchievementsIntent(), activity.requestCode);
        }
        else
        {
            Intent connect = new Intent(activity.getApplicationContext(), MainActivity.class);
            activity.startActivityForResult(connect, activity.requestCode);
            Toast.makeText(activity.getApplicationContext(), 
            		activity.getString(R.string.pour_se_connecter), Toast.LENGTH_LONG).show();
        }
	}

}
