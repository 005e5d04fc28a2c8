// Stand-in for the MoPub SDK's tracking requests (MoPub is not served): ad tracking is never sent.
package com.mopub.network;

import android.content.Context;

public final class TrackingRequest {
    public static void makeTrackingHttpRequest(Iterable<String> urls, Context context) {
    }
}
