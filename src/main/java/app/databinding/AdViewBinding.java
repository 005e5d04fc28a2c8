/*
 * Abstract holder for the ad layout's banner view and ConstraintLayout root. A subclass supplies
 * both already cast, and they are final once set.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mopub.mobileads.MoPubView;

public abstract class AdViewBinding extends ViewDataBinding {
  public final MoPubView bannerMopubview;

  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding; AdViewBannerBinding passes 0.
   */
  public AdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MoPubView bannerMopubview, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerMopubview = bannerMopubview;
    this.rootLayout = rootLayout;
  }
}
