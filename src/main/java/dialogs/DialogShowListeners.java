package dialogs;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.mobileads.MoPubErrorCode;

/** Shows the ad consent dialog once it has loaded; a dialog that fails to load is left out. */
public final class DialogShowListeners implements ConsentDialogListener {
    @Override
    public void onConsentDialogLoaded() {
        MoPub.getPersonalInformationManager().showConsentDialog();
    }

    @Override
    public void onConsentDialogLoadFailed(MoPubErrorCode errorCode) {
    }
}
