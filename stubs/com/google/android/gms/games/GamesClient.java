/*
 * Stand-in for the Play Games sign-in client (Play Games is not served): no account, server or
 * achievements screen behind it. connect() always succeeds and reports onConnected; signOut()
 * ends the player's session for every client of the app, so isConnected() is false on each until
 * it connects again.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;

public class GamesClient {

	/** Achievements screen action of the games app. */
	public static final String ACTION_VIEW_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";

	/** Raised by every signOut(): a client whose session is older is signed out. */
	private static int currentSession;

	private final ConnectionCallbacks callbacks;
	private boolean connected;
	private int session;

	private GamesClient(ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public void connect() {
		connected = true;
		session = currentSession;
		callbacks.onConnected(null);
	}

	public boolean isConnected() {
		return connected && session == currentSession;
	}

	public void signOut() {
		currentSession++;
	}

	public void disconnect() {
		connected = false;
		callbacks.onDisconnected();
	}

	public Intent getAchievementsIntent() {
		return new Intent(ACTION_VIEW_ACHIEVEMENTS);
	}

	public static class Builder {
		private final ConnectionCallbacks callbacks;

		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
			this.callbacks = callbacks;
		}

		public GamesClient create() {
			return new GamesClient(callbacks);
		}
	}
}
