// Stand-in for MoPub's consent manager (MoPub is not served): no consent dialog is ever needed.
package com.mopub.common.privacy;

public final class PersonalInfoManager {
    public boolean shouldShowConsentDialog() {
        return false;
    }

    public void loadConsentDialog(ConsentDialogListener listener) {
    }

    public boolean showConsentDialog() {
        return false;
    }

    public void subscribeConsentStatusChangeListener(ConsentStatusChangeListener listener) {
    }
}
