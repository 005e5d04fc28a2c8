// Stand-in for MoPub's reward of a rewarded ad (MoPub is not served; no ad is ever shown, so none is granted).
package com.mopub.common;

public final class MoPubReward {
}
