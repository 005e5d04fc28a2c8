// Stand-in for the MoPub SDK's MRAID bridge (MoPub is not served): it keeps what it is told about the ad's
// features, placement, view state and viewability, and runs JavaScript in its web view when it has one.
package com.mopub.mraid;

import android.content.Context;
import android.webkit.WebView;

public class MraidBridge {
    public MraidWebView mraidWebView;
    public boolean[] supports = new boolean[5];
    public PlacementType placementType;
    public ViewState viewState;
    public boolean viewable;

    public void notifySupports(boolean sms, boolean telephone, boolean calendar, boolean storePicture,
            boolean inlineVideo) {
        supports = new boolean[] {sms, telephone, calendar, storePicture, inlineVideo};
    }

    public void notifyPlacementType(PlacementType placementType) {
        this.placementType = placementType;
    }

    public void notifyViewState(ViewState viewState) {
        this.viewState = viewState;
    }

    public void notifyViewability(boolean viewable) {
        this.viewable = viewable;
    }

    public void injectJavaScript(String javascript) {
        if (mraidWebView != null) {
            mraidWebView.evaluateJavascript(javascript, null);
        }
    }

    public static class MraidWebView extends WebView {
        public MraidWebView(Context context) {
            super(context);
        }

        public boolean isMraidViewable() {
            return isShown();
        }
    }
}
