// Stand-in for MoPub's native ad positioning (the MoPub SDK is not served): holds nothing.
package com.mopub.nativeads;

public class MoPubNativeAdPositioning {
    public static class MoPubServerPositioning {
    }
}
