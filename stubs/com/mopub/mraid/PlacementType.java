// Stand-in for the MoPub SDK's MRAID placement type (MoPub is not served).
package com.mopub.mraid;

public enum PlacementType {
    INLINE, INTERSTITIAL
}
