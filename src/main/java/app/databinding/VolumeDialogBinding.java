/*
 * Builds a ConvertFormBaseBinding for a layout with 19 slots. The static table maps 18 view IDs to
 * slots 1 to 18, and mapBindings fills them plus the root in slot 0. The private constructor casts
 * every slot into the base constructor's positional order. Afterwards the root is tagged with the
 * binding and the binding marks itself dirty. With no bound expressions, executeBindings only
 * clears mDirtyFlags, the one piece of state the three overrides share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

public class VolumeDialogBinding extends ConvertFormBaseBinding  {

    /**
     * Each entry maps a layout view ID to its fixed slot. Slot numbers must stay unique and below
     * 19, the array length passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.glleft, 1);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.glright, 2);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.viewhome, 3);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txttitlemain, 4);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.inputname, 5);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.edtname, 6);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.llformate, 7);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.spnformat, 8);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.llformatecodec, 9);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.spnformatcodec, 10);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.llbitrate, 11);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.spnbitrate, 12);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.llvolme, 13);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtvolume, 14);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.seekbarvolume, 15);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtprogress, 16);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtcancel, 17);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtok, 18);
    }
    /**
     * The constructor sets this to 0x1 through invalidateAll, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public VolumeDialogBinding(BindingComponent bindingComponent, View root) {
        // 19 slots cover the root plus 18 IDs. The null argument means the layout includes no
        // other binding layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    // Receives the views that mapBindings found in the layout
    private VolumeDialogBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Several arguments share a type and are told apart only by position. For example, the
        // four LinearLayouts are bindings[11], [7], [9] and [13] in that order, and the three
        // spinners are bindings[12], [8] and [10]. The MaterialButton argument is bindings[18],
        // the view with R.id.txtok.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // DataBindingUtil.getBinding(root) reads this keyed tag back to return this instance.
        root.setTag(dalbezo.videoconverter.videotomp3converter.R.id.dataBinding, this);
        // Runs last, so the first pending pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings to a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction. False once executeBindings has run and nothing has
            // been invalidated since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass, because no variables are bound in this layout.
            mDirtyFlags = 0;
        }
    }
}
