// Stand-in for Play services' exception thrown when Play services need a repair. The stand-in
// client never throws it.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
