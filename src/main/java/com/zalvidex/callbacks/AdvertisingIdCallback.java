/*
 * Receives the advertising ID, or null when it could not be read.
 */
package com.zalvidex.callbacks;

public interface AdvertisingIdCallback {

    void onAdvertisingIdLoaded(String id);
}
