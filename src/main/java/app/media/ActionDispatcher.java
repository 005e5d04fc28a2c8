/*
 * Runs once MoPub SDK initialization finishes. It enables interstitials, shows the consent dialog
 * if one is still needed, starts loading the interstitial, and registers and loads a rewarded ad.
 * The constructor's first and second objects must be an AdManager and an Activity; kind is stored
 * but not read here.
 */
package app.media;

import android.app.Activity;

import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubRewardedAds;

import app.ads.AdManager;
import app.ads.RewardedAdCallback;
import dialogs.DialogShowListeners;

/**
 * One class serves several callback interfaces. Each method casts first and second to its own
 * types, so the pair passed in must match the method that will be called.
 */
public final class ActionDispatcher implements SdkInitializationListener {

    public final Object first, second;
    public final int kind;

    public ActionDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onInitializationFinished() {
        final AdManager adManager = (AdManager) first;
        final Activity activity = (Activity) second;

        try {
            // Set before loadInterstitial, because that method does nothing while the flag is
            // false.
            AdManager.interstitialEnabled = true;
            PersonalInfoManager currentManager = AdManager.personalInfoManager;
            if(currentManager != null && currentManager.shouldShowConsentDialog()){
                PersonalInfoManager personalInfoManager = AdManager.personalInfoManager;
                personalInfoManager.loadConsentDialog(new DialogShowListeners());
            }
            adManager.loadInterstitial(activity);
            // loadInterstitial catches its own exceptions, so the rewarded listener is still
            // registered if interstitial loading fails.
            if(AdManager.interstitialEnabled) {
                adManager.rewardedListener = new RewardedAdCallback(adManager, activity);
                MoPubRewardedAds.setRewardedAdListener(adManager.rewardedListener);
                MoPubRewardedAds.loadRewardedAd("YOUR_MOPUB_REWARDED_AD_UNIT_ID");
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
}
