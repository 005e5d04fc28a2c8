/*
 * Holds the video list's recycler view, convert button, selection count text and home layout as
 * final fields; the two guidelines passed in are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import dalbezo.videoconverter.videotomp3converter.R;

public abstract class VideoListBindingBase extends ViewDataBinding {
  public final RecyclerView recycleviewvideolist;

  /**
   * A MaterialButton despite the txt prefix, matching the cast VideoListBinding applies to index
   * 6.
   */
  public final MaterialButton txtconvert;

  public final TextView txtcountselected;

  public final RelativeLayout viewhome;

  /** The Add button, not a bound view of the layout, so looked up by id. */
  public final MaterialButton btnAdd;

  public VideoListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glleft, Guideline glright, RecyclerView recycleviewvideolist,
      MaterialButton txtconvert, TextView txtcountselected, RelativeLayout viewhome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleviewvideolist = recycleviewvideolist;
    this.txtconvert = txtconvert;
    this.txtcountselected = txtcountselected;
    this.viewhome = viewhome;
    // Runs during construction, so the Add button must already be in the root's hierarchy;
    // findViewById returns null if no view has R.id.btnadd.
    this.btnAdd = _root.findViewById(R.id.btnadd);
  }
}
