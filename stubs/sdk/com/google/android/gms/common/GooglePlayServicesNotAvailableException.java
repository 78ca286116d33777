// Stand-in for Play services' exception thrown when Play services are missing. The stand-in
// client never throws it.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
