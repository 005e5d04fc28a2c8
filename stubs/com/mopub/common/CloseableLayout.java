// Stand-in for the MoPub SDK's closeable ad frame (MoPub is not served): only its close listener type is used.
package com.mopub.common;

public class CloseableLayout {
    public interface OnCloseListener {
        void onClose();
    }
}
