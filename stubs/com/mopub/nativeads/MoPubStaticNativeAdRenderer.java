// Stand-in for MoPub's static native ad renderer (the MoPub SDK is not served): renders no ad.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {
    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
    }
}
