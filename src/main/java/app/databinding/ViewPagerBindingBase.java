/*
 * Holds six views of a pager screen layout as final fields: the back and playlist images, one tab
 * layout, the coordinator root, a title and the ViewPager. The constructor takes twelve views; the
 * collapsing toolbar, headerIv, imageView10, imgsetting and two of the tab layouts are passed but
 * not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ViewPagerBindingBase extends ViewDataBinding {
  public final ImageView imgback;

  public final ImageView imgplaylist;

  public final RelativeLayout rltabs2;

  public final CoordinatorLayout rootLayout;

  public final TextView txttitle;

  public final ViewPager viewPager;

  public ViewPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView headerIv, ImageView imageView10,
      ImageView imgback, ImageView imgplaylist, ImageView imgsetting,
      RelativeLayout rltabs, RelativeLayout rltabs2, RelativeLayout rltabs3,
      CoordinatorLayout rootLayout, TextView txttitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgback = imgback;
    this.imgplaylist = imgplaylist;
    // Of the three tab layouts passed, only rltabs2 is kept.
    this.rltabs2 = rltabs2;
    this.rootLayout = rootLayout;
    this.txttitle = txttitle;
    this.viewPager = viewPager;
  }
}
