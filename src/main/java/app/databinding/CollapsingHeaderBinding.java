/*
 * Abstract base that keeps a single view from its arguments as rootView. rootView is typed Object
 * because each constructor stores a different kind of view. The first constructor takes a
 * collapsing-toolbar header's views and keeps the CoordinatorLayout. The second takes a set of
 * text views and a button and keeps the button.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {
  /**
   * Callers must cast it before use. MainActivityBinding2 casts it to CoordinatorLayout, which
   * holds only for objects built through the first constructor.
   */
  public final Object rootView;

  public CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CollapsingToolbarLayout collapsetoolbar,
      FrameLayout container, ImageView imghome, ImageView imghomeback, ImageView imghomeback2,
      ImageView imghomemain, LinearLayout llhometabmatchnow, LinearLayout llhometabpackage,
      LinearLayout llhometabplayer, RelativeLayout rlhomeback, RelativeLayout rlhomemain,
      androidx.coordinatorlayout.widget.CoordinatorLayout rootView, TextView txtfavouriteteam,
      TextView txthome, TextView txthometablivematch) {
    super(_bindingComponent, _root, _localFieldCount);
    // The CoordinatorLayout argument becomes rootView; MainActivityBinding2 passes its slot 0 root
    // here.
    this.rootView = rootView;
  }

  public CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView progressSizeFirstTextView,
      TextView progressSizeSecondTextView, TextView progressSizeThirdTextView, TextView timeRemainingTextView,
      TextView timeUsedTextView, TextView txtDir, TextView txtFileName,
      TextView txtFileName_N, TextView txtFileName_O, TextView txtProgressTime,
      TextView txtback, TextView txtproceeding, TextView txttitle, TextView messageText,
      MaterialButton btnrestore) {
    super(_bindingComponent, _root, _localFieldCount);
    // Here rootView is the MaterialButton btnrestore, not a layout, so a CoordinatorLayout cast on
    // it would fail.
    this.rootView = btnrestore;
  }
}
