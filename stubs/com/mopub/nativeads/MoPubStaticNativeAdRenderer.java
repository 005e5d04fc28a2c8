// Stand-in for MoPub's static native ad renderer (MoPub is not served): no native ad is ever rendered.
package com.mopub.nativeads;

public final class MoPubStaticNativeAdRenderer {
    public final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
