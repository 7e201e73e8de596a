/*
 * Wraps a Play Games client that each subclass screen owns for its lifetime: onCreate builds it,
 * signIn connects it, signOut signs out and then disconnects, and onDestroy disconnects it.
 * Connection results return through the private callbacks object, which turns a connection into
 * onSignInSucceeded and a failure into onSignInFailed, while a disconnect is ignored.
 */
package com.tortezo.base;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.games.GamesClient;

/**
 * Base of the screens that sign the player in to Play Games. Its own client reports through its
 * own callbacks, so subclasses' connection callbacks stay theirs.
 */
public abstract class BaseActivity extends Activity {

	/**
	 * Set only in onCreate, so signIn, signOut and onDestroy rely on onCreate having run first.
	 */
	private GamesClient signInClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SignInCallbacks callbacks = new SignInCallbacks();
		// One callbacks object serves as both the connection listener and the failure listener.
		signInClient = new GamesClient.Builder(this, callbacks, callbacks).create();
	}

	@Override
	protected void onDestroy() {
		signInClient.disconnect();
		super.onDestroy();
	}

	public void signIn() {
		signInClient.connect();
	}

	public void signOut() {
		signInClient.signOut();
		signInClient.disconnect();
	}

	public abstract void onSignInSucceeded();

	public abstract void onSignInFailed();

	private class SignInCallbacks implements GooglePlayServicesClient.ConnectionCallbacks,
			GooglePlayServicesClient.OnConnectionFailedListener {

		@Override
		public void onConnected(Bundle connectionHint) {
			onSignInSucceeded();
		}

		@Override
		public void onDisconnected() {
		}

		@Override
		public void onConnectionFailed(ConnectionResult result) {
			onSignInFailed();
		}
	}
}
