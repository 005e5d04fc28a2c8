/*
 * Holds the main screen's toolbar, title, action views, bottom navigation and root layout as final
 * fields set once by a subclass. The fragment container passed as fvfrag is not stored, so it has
 * no field here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBindingBase extends ViewDataBinding {
  public final BottomNavigationView bottomNavigation;

  /**
   * An AppCompatCheckBox; MainActivityBinding casts the view mapped from R.id.imgdelete to this
   * type, so the layout must declare a check box there.
   */
  public final AppCompatCheckBox imgdelete;

  public final AppCompatImageView imgpremium;

  public final AppCompatImageView imgsetting;

  public final Toolbar rltoolbar;

  public final ConstraintLayout mboundView0;

  public final TextView txttitle;

  public MainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, AppCompatCheckBox imgdelete,
      AppCompatImageView imgpremium, AppCompatImageView imgsetting, FragmentContainerView fvfrag,
      Toolbar rltoolbar, ConstraintLayout constraintlayout, TextView txttitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.imgdelete = imgdelete;
    this.imgpremium = imgpremium;
    this.imgsetting = imgsetting;
    this.rltoolbar = rltoolbar;
    // The root layout arrives as constraintlayout and is exposed as mboundView0.
    this.mboundView0 = constraintlayout;
    this.txttitle = txttitle;
  }
}
