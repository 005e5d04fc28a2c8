// Stand-in for the MoPub SDK's network error (MoPub is not served).
package com.mopub.network;

public class MoPubNetworkError extends Exception {
    public MoPubNetworkError(String message) {
        super(message);
    }
}
