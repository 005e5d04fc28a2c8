// Stand-in for MoPub's native ad positioning (MoPub is not served).
package com.mopub.nativeads;

public final class MoPubNativeAdPositioning {
    public static final class MoPubServerPositioning {
    }
}
