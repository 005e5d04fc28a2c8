/*
 * Holds the settings layout's views as final fields for the settings screen to read. The
 * data-binding base class receives the root view, and each bound view is passed into the
 * constructor and stored under the name the screen uses. The two ad views are looked up on the
 * root by id during construction, so either field is null when the inflated root has no view with
 * that id.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import dalbezo.videoconverter.videotomp3converter.R;

/**
 * The settings screen's rows, named as SettingFragment reads them. The two ad slots are not bound
 * views of the layout, so they are looked up by id.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
  public final CardView cardpremium;

  public final RelativeLayout relswitch;

  public final SwitchCompat switchPremium;

  public final TextView feedbackItem;

  public final TextView languageItem;

  public final TextView premiumItem;

  public final TextView txtpremium1;

  public final TextView privacyItem;

  public final TextView rateItem;

  public final TextView txtscreenshot;

  public final TextView shareItem;

  public final TextView themeItem;

  public final View adBanner;

  public final View adNative;

  /**
   * The parameters keep the layout's own names (txtfeedback, txtrate and so on), and most of them
   * are stored in fields named xItem. txtpremium1 and txtscreenshot keep their names.
   */
  public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardpremium, RelativeLayout relswitch, SwitchCompat switchPremium,
      TextView txtfeedback, TextView txtlanguage, TextView txtpremium, TextView txtpremium1,
      TextView txtprivacy, TextView txtrate, TextView txtscreenshot, TextView txtshare,
      TextView txttheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardpremium = cardpremium;
    this.relswitch = relswitch;
    this.switchPremium = switchPremium;
    this.feedbackItem = txtfeedback;
    this.languageItem = txtlanguage;
    this.premiumItem = txtpremium;
    this.txtpremium1 = txtpremium1;
    this.privacyItem = txtprivacy;
    this.rateItem = txtrate;
    this.txtscreenshot = txtscreenshot;
    this.shareItem = txtshare;
    this.themeItem = txttheme;
    // Each lookup searches the whole view tree under the root passed in, not only its direct
    // children.
    this.adBanner = _root.findViewById(R.id.adBanner);
    this.adNative = _root.findViewById(R.id.adNative);
  }
}
