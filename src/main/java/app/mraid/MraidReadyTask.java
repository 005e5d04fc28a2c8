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
        controller.q.h(
                false,
                false,
                false,
                MraidNativeCommandHandler.isStorePictureSupported(controller.b),
                controller.j());

        controller.q.i(controller.n);

        controller.q.g(controller.i);

        final MraidBridge.MraidWebView mraidWebView = controller.q.c;
        // A missing web view counts as not viewable, so no null reaches the bridge.
        boolean viewable = mraidWebView != null && mraidWebView.isMraidViewable();
        controller.q.j(viewable);

        // The ready event is sent last, after every bridge call above has run.
        controller.q.e("mraidbridge.notifyReadyEvent();");
    }
}
