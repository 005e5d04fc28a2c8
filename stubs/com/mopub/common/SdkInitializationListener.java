// Stand-in for MoPub's SDK initialisation callback (MoPub is not served).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
