// Stand-in for the MoPub SDK's MRAID view state (MoPub is not served).
package com.mopub.mraid;

public enum ViewState {
    LOADING, DEFAULT, RESIZED, EXPANDED, HIDDEN
}
