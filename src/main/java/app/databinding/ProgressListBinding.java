/*
 * Abstract holder for a progress-list screen. It keeps toolbar controls, a Lottie loading
 * animation, a progress circle, a size-and-bitrate text, a RecyclerView, and an included ad layout
 * exposed as its own AdViewBinding. A subclass casts the mapped views and passes them in. All
 * fields are final.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressListBinding extends ViewDataBinding {
  /**
   * Cast from slot 10 (imgback) in ProgressListFragmentBinding.
   */
  public final com.google.android.material.button.MaterialButton backButton;

  public final ImageView backImage;

  public final androidx.appcompat.widget.AppCompatImageView homeButton;

  /**
   * The Lottie view comes from slot 7 (ltprogress).
   */
  public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

  public final ProgressBar progressCircle;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A nested binding, not a view. ProgressListFragmentBinding links it as contained and passes
   * invalidate, pending-check and execute calls on to it.
   */
  public final AdViewBinding adView;

  /**
   * The ConstraintLayout root, from slot 0; the subclass clears its plain tag.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.TextView sizeBitrateText;

  public final android.widget.TextView toolbarTitle;

  /**
   * Arguments are positional, so the subclass's casts must follow this order slot by slot.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  public ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline guideline5,
      androidx.constraintlayout.widget.Guideline guideline6,
      com.google.android.material.button.MaterialButton backButton, ImageView backImage,
      androidx.appcompat.widget.AppCompatImageView homeButton,
      com.airbnb.lottie.LottieAnimationView loadingAnimation, ProgressBar progressCircle,
      androidx.recyclerview.widget.RecyclerView recyclerView, AdViewBinding adView,
      RelativeLayout progressLayout, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView sizeBitrateText,
      android.widget.TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backImage = backImage;
    this.homeButton = homeButton;
    this.loadingAnimation = loadingAnimation;
    this.progressCircle = progressCircle;
    this.recyclerView = recyclerView;
    this.adView = adView;
    this.rootLayout = rootLayout;
    this.sizeBitrateText = sizeBitrateText;
    this.toolbarTitle = toolbarTitle;
  }
}
