// Stand-in for the MoPub SDK's ad request (MoPub is not served): only the listener its results go to.
package com.mopub.network;

public class MultiAdRequest {
    public interface Listener {
        void onResponse(Object response);

        void onErrorResponse(MoPubNetworkError error);
    }
}
