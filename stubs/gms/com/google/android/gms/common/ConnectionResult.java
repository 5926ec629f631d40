/* Stand-in for Google Play services: why a connection failed. The stand-in never fails. */
package com.google.android.gms.common;

/**
 * Empty here; Play services' ConnectionResult carries an error code.
 */
public final class ConnectionResult {
}
