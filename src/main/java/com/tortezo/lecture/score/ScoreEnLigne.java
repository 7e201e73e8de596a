package com.tortezo.lecture.score;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.a_2;
import com.tortezo.lecture.R;

import java.util.Timer;

/**
 * Starts the games client connection, then hands over to OnlineScoreTask.
 */
public class ScoreEnLigne extends Activity implements com.google.android.gms.common.c, com.google.android.gms.common.d
{
	
	com.google.android.gms.games.c gamesClient;
	private final int requestCode = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_en_ligne);
		
		gamesClient = new com.google.android.gms.games.e(getBaseContext(), this, this).a();
		gamesClient.a();
		
		// Runs once after 2000 ms, on the Timer's background thread rather than the UI thread.
		new Timer().schedule(new OnlineScoreTask(this),2000);
		
	}

	@Override
	public void a(a_2 result) 
	{
		
	}

	@Override
	public void a() 
	{
		
	}

	@Override
	public void a(Bundle connectionHint) 
	{
		
	}
}
