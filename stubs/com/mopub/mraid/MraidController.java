// Stand-in for the MoPub SDK's MRAID ad controller (MoPub is not served): no MRAID ad is ever shown, so closing
// only marks the controller closed.
package com.mopub.mraid;

public class MraidController {
    public boolean closed;

    public void handleClose() {
        closed = true;
    }
}
