/*
 * Stand-in for Play Services' ConnectionResult (Play Games is not served): the type handed to
 * OnConnectionFailedListener. The stand-in client never fails, so nothing reads it.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
