/*
 * ViewModel that drives MoPub ads. loadInterstitial creates one interstitial on first use and
 * starts loading it, and showAd later shows that interstitial, falls back to a ready rewarded ad,
 * or reports completion at once. The interstitial, the enabled flag and the PersonalInfoManager
 * are static, so all AdManager instances share them. Callers put an AdFinishListener in adListener
 * to learn when the ad flow is over, whether by dismissal, through RewardedAdCallback, or because
 * nothing could be shown.
 */
package app.ads;

import android.app.Activity;

import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;

import callbacks.AdFinishListener;
import androidx.lifecycle.ViewModel;

public final class AdManager extends ViewModel {
    /**
     * Stays false until SDK initialization sets it, and loadInterstitial does nothing while it is
     * false.
     */
    public static boolean interstitialEnabled = false;
    public MoPubRewardedAdListener rewardedListener;

    /**
     * Notified when an ad is dismissed or closed, or when showAd has nothing to show; it may be
     * null.
     */
    public AdFinishListener adListener;

    public static MoPubInterstitial interstitial;
    public static PersonalInfoManager personalInfoManager;

    public String tag = AdManager.class.getName();

    public final void loadInterstitial(final Activity activity) {
        try {
            if(interstitialEnabled) {
                // The interstitial is created only once and then reused by later calls.
                if(interstitial == null) {
                    try {
                        interstitial = new MoPubInterstitial(activity, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The listener is attached only while the interstitial is not yet loaded, and of
                // its callbacks only dismissal reports completion.
                if(!interstitial.isReady()) {
                    interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                            AdFinishListener adListener1 = adListener;
                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                            AdFinishListener adListener1 = adListener;
                        }

                        @Override
                        public void onInterstitialShown(MoPubInterstitial interstitial) {
                            AdFinishListener adListener1 = adListener;
                        }

                        @Override
                        public void onInterstitialClicked(MoPubInterstitial interstitial) {
                            AdFinishListener adListener1 = adListener;
                        }

                        @Override
                        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                            AdFinishListener adListener1 = adListener;
                            if (adListener1 != null) {
                                adListener1.onAdFinished();
                            }

                        }
                    });
                }
                if (interstitial != null) {
                    interstitial.load();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Tries the interstitial first and then the rewarded ad. Any exception thrown while checking
     * or showing is printed and still reported through onAdFinished, so the caller can move on.
     */
    public final void showAd() {
        try {
            if(interstitial.isReady()){
                interstitial.show();
            }
            else  if(MoPubRewardedAds.hasRewardedAd("YOUR_MOPUB_REWARDED_AD_UNIT_ID")){
                MoPubRewardedAds.showRewardedAd("YOUR_MOPUB_REWARDED_AD_UNIT_ID");
            }
            else{
                if (adListener != null) {
                    adListener.onAdFinished();
                }
            }
        }
        catch (Exception e){
            if (adListener != null) {
                adListener.onAdFinished();
            }
            e.printStackTrace();
        }

    }



}
