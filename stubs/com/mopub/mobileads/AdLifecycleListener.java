// Stand-in for the MoPub SDK's ad lifecycle listeners (MoPub is not served): no inline ad is shown, so its
// interaction listener is only a type.
package com.mopub.mobileads;

public interface AdLifecycleListener {
    interface InlineInteractionListener {
    }
}
