/*
 * Holds, as final fields, the views of an audio trimming layout so subclasses and callers can
 * reach them without lookups. The constructor receives every view in a fixed order from a subclass
 * and stores most of them; the two guidelines, waveformContainer and trailingText are taken but
 * not kept. Besides plain text and image views it keeps a RangeSeekBarViewAudio and two nested
 * bindings, txtname and waveformAd.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils.RangeSeekBarViewAudio;

public abstract class AudioTrimBindingBase extends ViewDataBinding {
  public final CardView cardView;

  public final TextView cropped;

  public final TextView export;

  public final TextView label;

  public final AppCompatImageView imgmusic;

  public final AppCompatImageView left;

  public final AppCompatImageView leftIndicator;

  public final AppCompatImageView right;

  public final AppCompatImageView rightIndicator;

  public final AppCompatImageView start;

  /**
   * This is a nested TrimBinding, not a TextView; the plain name text view is txtname2.
   */
  public final TrimBinding txtname;

  public final RangeSeekBarViewAudio waveform;

  /**
   * Also a nested binding, of type AdViewBinding, rather than a single view.
   */
  public final AdViewBinding waveformAd;

  /**
   * Receives the constructor's constraintlayout argument.
   */
  public final ConstraintLayout mboundView0;

  /**
   * Receives the constructor's relativeLayout argument, not waveformContainer.
   */
  public final RelativeLayout mboundView14;

  public final TextView txtcuttime;

  public final TextView txtduration;

  public final TextView txtfileduration;

  public final TextView txtformat;

  public final TextView txtformatdetails;

  public final TextView txtformatsize;

  public final TextView txtname2;

  public final TextView label3;

  public AudioTrimBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView cropped, TextView export, TextView label,
      AppCompatImageView imgmusic, Guideline firstGuideline, Guideline secondGuideline,
      AppCompatImageView left, AppCompatImageView leftIndicator, AppCompatImageView right,
      AppCompatImageView rightIndicator, AppCompatImageView start,
      TrimBinding txtname, RangeSeekBarViewAudio waveform, AdViewBinding waveformAd,
      ConstraintLayout constraintlayout, RelativeLayout relativeLayout,
      RelativeLayout waveformContainer, TextView txtcuttime, TextView txtduration,
      TextView txtfileduration, TextView txtformat, TextView txtformatdetails,
      TextView txtformatsize, TextView txtname2, TextView label3, TextView trailingText) {
    // Passes the component, root view and count of observed local fields to ViewDataBinding before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cropped = cropped;
    this.export = export;
    this.label = label;
    this.imgmusic = imgmusic;
    this.left = left;
    this.leftIndicator = leftIndicator;
    this.right = right;
    this.rightIndicator = rightIndicator;
    this.start = start;
    this.txtname = txtname;
    this.waveform = waveform;
    this.waveformAd = waveformAd;
    this.mboundView0 = constraintlayout;
    this.mboundView14 = relativeLayout;
    this.txtcuttime = txtcuttime;
    this.txtduration = txtduration;
    this.txtfileduration = txtfileduration;
    this.txtformat = txtformat;
    this.txtformatdetails = txtformatdetails;
    this.txtformatsize = txtformatsize;
    this.txtname2 = txtname2;
    this.label3 = label3;
  }
}
