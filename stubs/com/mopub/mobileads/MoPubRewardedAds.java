// Stand-in for MoPub's rewarded ads (MoPub is not served): no rewarded ad is ever available, and each load reports no fill.
package com.mopub.mobileads;

public final class MoPubRewardedAds {
    private static MoPubRewardedAdListener listener;

    public static void setRewardedAdListener(MoPubRewardedAdListener rewardedAdListener) {
        listener = rewardedAdListener;
    }

    public static void loadRewardedAd(String adUnitId) {
        if (listener != null) {
            listener.onRewardedAdLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
        }
    }

    public static boolean hasRewardedAd(String adUnitId) {
        return false;
    }

    public static void showRewardedAd(String adUnitId) {
    }
}
