// Stand-in for Google Play services' ConnectionResult: no sign-in service runs here.
package com.google.android.gms.common;

/**
 * Why a connection to Google Play services failed.
 */
public class ConnectionResult {
}
