// Stand-in for com.mopub.mobileads.MoPubView (MoPub ads SDK, not served): the banner slot of the ad layouts.
// It shows no ad.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
  public MoPubView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
