/*
 * Stand-in for Play Services' GooglePlayServicesClient (Play Games is not served): the two
 * callback interfaces that a client reports its connection through.
 */
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {

	interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onDisconnected();
	}

	interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
