/*
 * Stand-in for Play Services' ConnectionResult (Play Games is not served): the result handed to
 * OnConnectionFailedListener. It carries only an error code.
 */
package com.google.android.gms.common;

public class ConnectionResult {

	private final int errorCode;

	public ConnectionResult(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
