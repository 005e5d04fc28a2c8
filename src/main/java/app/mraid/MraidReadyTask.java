/*
 * Announces readiness to an MRAID ad. When run, it pushes supported features, placement type, view
 * state and viewability through the controller's bridge. Only after those calls does it inject the
 * script that raises the ready event.
 */
package app.mraid;

import com.mopub.mraid.MraidBridge;
import com.mopub.mraid.MraidController;
import com.mopub.mraid.MraidNativeCommandHandler;

public class MraidReadyTask implements Runnable {
    public final MraidController controller;
    public MraidReadyTask(MraidController controller) {
        this.controller = controller;
    }
    @Override
    public void run() {
        // The first three supports flags are always false; only the store-picture and inline-video
        // flags depend on the device and the controller.
        controller.mraidBridge.notifySupports(
                false,
                false,
                false,
                MraidNativeCommandHandler.isStorePictureSupported(controller.context),
                controller.isInlineVideoAvailable());

        controller.mraidBridge.notifyPlacementType(controller.placementType);

        controller.mraidBridge.notifyViewState(controller.viewState);

        final MraidBridge.MraidWebView mraidWebView = controller.mraidBridge.mraidWebView;
        // A missing web view is reported as not viewable.
        boolean viewable = mraidWebView != null && mraidWebView.isMraidViewable();
        controller.mraidBridge.notifyViewability(viewable);

        controller.mraidBridge.injectJavaScript("mraidbridge.notifyReadyEvent();");
    }
}
