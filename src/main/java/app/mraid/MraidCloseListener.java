/*
 * Relays a CloseableLayout close event to the MraidController given at construction, calling its
 * handleClose each time onClose fires.
 */
package app.mraid;

import com.mopub.common.CloseableLayout;
import com.mopub.mraid.MraidController;

public class MraidCloseListener implements CloseableLayout.OnCloseListener {
    public final MraidController controller;
    /**
     * @param controller The MraidController
     */
    public MraidCloseListener(final MraidController controller) {
        this.controller = controller;
    }

    @Override
    public void onClose() {
        controller.handleClose();
    }
}
