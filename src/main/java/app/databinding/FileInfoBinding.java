/*
 * Concrete binding for a file-details layout, built on CollapsingHeaderBinding. A static table
 * maps fifteen view ids to slots 1 to 15, and the public constructor passes it with a count of 16
 * to x0. The private constructor casts the slots to TextViews and one MaterialButton for the
 * superclass. A long flag word under this object's lock tracks pending work: b0 sets it to 1 and
 * calls K0, N reports whether it is nonzero, and g clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import dalbezo.videoconverter.videotomp3converter.R;

public class FileInfoBinding
  extends CollapsingHeaderBinding
{
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(R.id.txtinfo, 1);
    sViewsWithIds.put(R.id.txtfilename, 2);
    sViewsWithIds.put(R.id.txtfilelocation, 3);
    sViewsWithIds.put(R.id.txtfilesize, 4);
    sViewsWithIds.put(R.id.txtfiledate, 5);
    sViewsWithIds.put(R.id.txtfileformate, 6);
    sViewsWithIds.put(R.id.txtfilelength, 7);
    sViewsWithIds.put(R.id.txtfilebitrate, 8);
    sViewsWithIds.put(R.id.txtfilechannel, 9);
    sViewsWithIds.put(R.id.txtfilefrequency, 10);
    sViewsWithIds.put(R.id.txtfiletitle, 11);
    sViewsWithIds.put(R.id.txtfileartist, 12);
    sViewsWithIds.put(R.id.txtfilealbum, 13);
    sViewsWithIds.put(R.id.txtfilegenre, 14);
    sViewsWithIds.put(R.id.txtok, 15);
  }
  
  public FileInfoBinding(t0.b_2 paramDataBindingComponent, View paramView)
  {
    // 16 is the highest slot (15) plus one.
    this(paramDataBindingComponent, paramView, ViewDataBinding.x0(paramDataBindingComponent, paramView, 16, null, sViewsWithIds));
  }
  
  // bindings holds the views mapped from the layout; index 0 is the root.
  private FileInfoBinding(t0.b_2 paramDataBindingComponent, View paramView, Object[] bindings)
  {
    // Slots are passed out of table order: slot 13 (txtfilealbum) comes first and slot 1 (txtinfo)
    // fourteenth. The argument order therefore follows CollapsingHeaderBinding's constructor
    // rather than the id table.
    super(paramDataBindingComponent, paramView, 0, (TextView)bindings[13], (TextView)bindings[12], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[10], (TextView)bindings[14], (TextView)bindings[7], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[11], (TextView)bindings[1], (MaterialButton)bindings[15]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    b0();
    return;
  }
  
  @Override
  public boolean N()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void b0()
  {
    synchronized (this)
    {
      mDirtyFlags = 1L;
    }
    K0();
  }
  
  @Override
  public void g()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
      return;
    }
  }
}
