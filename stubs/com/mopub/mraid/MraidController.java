// Stand-in for the MoPub SDK's MRAID ad controller (MoPub is not served): no MRAID ad is ever shown, so closing
// only marks the controller closed; the controller holds its bridge, context, placement type and view state.
package com.mopub.mraid;

import android.content.Context;

public class MraidController {
    public boolean closed;
    public final Context context;
    public final MraidBridge mraidBridge = new MraidBridge();
    public PlacementType placementType = PlacementType.INLINE;
    public ViewState viewState = ViewState.LOADING;

    public MraidController() {
        this(null);
    }

    public MraidController(Context context) {
        this.context = context;
    }

    public void handleClose() {
        closed = true;
    }

    public boolean isInlineVideoAvailable() {
        return false;
    }
}
