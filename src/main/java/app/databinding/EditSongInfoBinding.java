/*
 * Binds one layout with 22 slots to EditSongInfoBaseBinding. The static table maps view IDs to
 * slot numbers, mapBindings walks the root view and fills an array by those numbers, and the
 * private constructor casts each slot and passes it up. After construction the binding tags the
 * root with itself and marks itself dirty. The layout has no bound expressions, so executeBindings
 * only clears mDirtyFlags, which is the one piece of state the three overridden methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

public class EditSongInfoBinding extends EditSongInfoBaseBinding  {

    /**
     * The key is a view ID and the value is its slot in the bindings array. Slot 0 is kept for the
     * root element, so the table uses slots 1 to 21.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.glleft, 1);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.glright, 2);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.viewhome, 3);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txttitlemain, 4);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.inputtitle, 5);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.edttitle, 6);
        // This one ID is taken from a different R class than its neighbours. Whichever view
        // carries it lands in slot 7, which the constructor casts to TextInputLayout.
        sViewsWithIds.put(com.mopub.mobileads.R.id.artist, 7);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.edtartist, 8);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.inputalbum, 9);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.edtalbum, 10);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.genre, 11);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.edtgenre, 12);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.spngenre, 13);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.rlcover, 14);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.tctcover, 15);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.btnaddcovet, 16);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.rlcoverimg, 17);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.imgcover, 18);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.btndelete, 19);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.btnedit, 20);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtok, 21);
    }
    /**
     * Starts at -1, with all bits set, and is overwritten with 0x1 by the constructor's
     * invalidateAll call. Zero means no pending work.
     */
    public long mDirtyFlags = -1L;

    public EditSongInfoBinding(BindingComponent bindingComponent, View root) {
        // 22 is the array length: the root in slot 0 plus the 21 IDs in the table. The null
        // argument means there are no included layouts to bind.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    // Receives the views that mapBindings found in the layout
    private EditSongInfoBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow position, not slot order. For example, the second view argument,
        // btnAddCover, is bindings[16], the view whose ID the table maps to 16. If a slot holds a
        // view of another class, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding as a keyed tag on the root lets DataBindingUtil.getBinding(root)
        // return this instance later.
        root.setTag(dalbezo.videoconverter.videotomp3converter.R.id.dataBinding, this);
        // Runs last, so the dirty flag is set only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, because hasPendingBindings tests only
                // against zero.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Trace: right after construction the flags are 0x1, so this returns true. After
            // executeBindings they are 0, and it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No variables or expressions are bound, so there is nothing to write to the views.
            // Clearing the flags is the whole pass and ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
