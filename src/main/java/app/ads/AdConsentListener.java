/*
 * Opens the MoPub consent dialog whenever the consent status changes and the PersonalInfoManager,
 * held in AdManager's static field, reports that a dialog is still needed.
 */
package app.ads;

import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;
import com.mopub.common.privacy.PersonalInfoManager;

import dialogs.DialogShowListeners;

public final class AdConsentListener implements ConsentStatusChangeListener {
    public final AdManager adManager;

    public AdConsentListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onConsentStateChange(ConsentStatus oldConsentStatus, ConsentStatus newConsentStatus, boolean canCollectPersonalInfo) {
        PersonalInfoManager currentManager = AdManager.personalInfoManager;
        // The null check covers the time before the static manager has been set; the old and new
        // statuses are ignored, because only the manager's current verdict counts.
        if (currentManager != null && currentManager.shouldShowConsentDialog()) {
            PersonalInfoManager personalInfoManager = AdManager.personalInfoManager;
            personalInfoManager.loadConsentDialog(new DialogShowListeners());
        }
    }
}
