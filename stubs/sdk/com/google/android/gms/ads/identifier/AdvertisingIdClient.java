// Stand-in for Play services' advertising-id client. This machine has no Play services, so it
// answers that no advertising id is available.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException,
            GooglePlayServicesRepairableException {
        return new Info();
    }

    public static class Info {

        public String getId() {
            return null;
        }
    }
}
