package dialogs;

import android.content.DialogInterface;

import app.convert.dialog.BottomSheetExpandListener;
import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.mobileads.MoPubErrorCode;

/** Shows the ad consent dialog once it has loaded; a dialog that fails to load is left out. */
public final class DialogShowListeners implements ConsentDialogListener {
    /** The sheets' show listeners: each opens its bottom sheet fully. */
    public static final DialogInterface.OnShowListener VIDEO_CUT = BottomSheetExpandListener.Companion.getExpandOnShowThird();
    public static final DialogInterface.OnShowListener SELECTED_VIDEO_LIST = BottomSheetExpandListener.Companion.getExpandOnShowFourth();

    @Override
    public void onConsentDialogLoaded() {
        MoPub.getPersonalInformationManager().showConsentDialog();
    }

    @Override
    public void onConsentDialogLoadFailed(MoPubErrorCode errorCode) {
    }
}
