/*
 * Activity that connects a games client and, after a fixed delay, opens the achievements screen or
 * sends the user to MainActivity. The connection callbacks do nothing, so OnlineScoreTask decides
 * by checking isConnected once, 2000 ms after onCreate.
 */
package com.tortezo.lecture.score;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.tortezo.lecture.R;

public class ScoreEnLigne extends Activity implements com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks, com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener
{
	
	com.google.android.gms.games.GamesClient gamesClient;
	/**
	 * Passed by OnlineScoreTask for whichever activity it starts.
	 */
	final int requestCode = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_en_ligne);
		
		gamesClient = new com.google.android.gms.games.GamesClient.Builder(getBaseContext(), this, this).create();
		// connect returns before the connection is made; the delayed task below reads the outcome.
		gamesClient.connect();
		
		// Runs once after 2000 ms, on the UI thread, which its toast needs.
		new Handler(Looper.getMainLooper()).postDelayed(new OnlineScoreTask(this),2000);
		
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) 
	{
		
	}

	@Override
	public void onDisconnected() 
	{
		
	}

	@Override
	public void onConnected(Bundle connectionHint) 
	{
		
	}
}
