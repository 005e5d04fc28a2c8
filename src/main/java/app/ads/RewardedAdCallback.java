/*
 * Handles MoPub rewarded ad events for one AdManager. Completing the ad stores a flag in shared
 * preferences, and closing it hands control back through the AdManager's adListener. The other
 * events only check that the AdManager is not null.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;

import java.util.Objects;
import java.util.Set;

import callbacks.AdFinishListener;
import app.prefs.AppPrefs;

public final class RewardedAdCallback implements MoPubRewardedAdListener {

   public final Context context;
   public final AdManager adManager;

    /**
     * Closing the ad ends the ad flow, just as an interstitial's dismissal does in AdManager.
     */
    @Override
    public void onRewardedAdClosed(String adUnitId) {
        Objects.requireNonNull(adManager);
        AdFinishListener adListener = adManager.adListener;
        if (adListener != null) {
            adListener.onAdFinished();
        }
    }

    @Override
    public void onRewardedAdClicked(String adUnitId) {
    }

    @Override
    public void onRewardedAdCompleted(Set<String> adUnitIds, MoPubReward reward) {
        // Saves rewarded_chk as true in the videoToMp3Convertor preferences, opened with mode 0,
        // which is Context.MODE_PRIVATE. The editor is also stored in the static AppPrefs.editor,
        // and commit is called through that field.
        SharedPreferences sharedPreferences = context.getSharedPreferences("videoToMp3Convertor", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        AppPrefs.editor = editor;
        editor.putBoolean("rewarded_chk", true);
        AppPrefs.editor.commit();
        Objects.requireNonNull(adManager);
    }

    @Override
    public void onRewardedAdLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
        Objects.requireNonNull(adManager);
    }

    @Override
    public void onRewardedAdLoadSuccess(String adUnitId) {
        Objects.requireNonNull(adManager);
    }

    @Override
    public void onRewardedAdShowError(String adUnitId,
                                      MoPubErrorCode errorCode) {
        Objects.requireNonNull(adManager);
    }

    @Override
    public void onRewardedAdStarted(String adUnitId) {
        Objects.requireNonNull(adManager);

    }

    public RewardedAdCallback(AdManager adManager, Context context){
        this.adManager = adManager;
        this.context = context;
    }

}
