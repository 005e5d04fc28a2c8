/*
 * Builds an EditorBaseBinding for a layout with 34 slots, one of which holds an included child
 * binding rather than a plain view. mapBindings uses sIncludes to bind the included layout into
 * slot 1 and the ID table to fill slots 2 to 33, with the root in slot 0. The private constructor
 * casts them, registers the child with setContainedBinding, tags the root and invalidates. From
 * then on, invalidateAll, hasPendingBindings and executeBindings each also act on the child
 * adView, so parent and included layout are refreshed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.BindingComponent;

public class VideoCutterBinding extends EditorBaseBinding  {

    /**
     * Records which included layouts appear under which parent slot. mapBindings uses it to create
     * a child binding for each include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 34 matches the bindings array length passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The include tagged "adview" sits under the root (index 0) and fills slot 1, which the
        // private constructor casts to AdViewBinding.
        sIncludes.setIncludes(0, 
            new String[] {"adview"},
            new int[] {1},
            new int[] {dalbezo.videoconverter.videotomp3converter.R.layout.adview});
        sViewsWithIds = new SparseIntArray();
        // ID slots start at 2, because 0 is the root and 1 is taken by the include.
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.glvideo, 2);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.videoview, 3);
        // This toolbar ID comes from a different R class than its neighbours. The view carrying it
        // fills slot 4 and is cast to Toolbar in the constructor.
        sViewsWithIds.put(com.mopub.mobileads.facebookaudiencenetwork.R.id.toolbar, 4);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.imgcutter, 5);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.playPauseButton, 6);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.runningTime, 7);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.seekBar, 8);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.completeTime, 9);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.rldetailview, 10);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.imgbasic, 11);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtbasic, 12);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtname, 13);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.inputedtname, 14);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.edtname, 15);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.imgedit, 16);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.imgaudio, 17);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtaudio, 18);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.llformate, 19);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.spnformat, 20);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.llformatecodec, 21);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.spnformatcodec, 22);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.llbitrate, 23);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.spnbitrate, 24);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.imgadvance, 25);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtadvance, 26);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.rledittag, 27);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtedittag, 28);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtplustag, 29);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.rladvance, 30);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtadvancetag, 31);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtplusadvacnce, 32);
        sViewsWithIds.put(dalbezo.videoconverter.videotomp3converter.R.id.txtconvert, 33);
    }
    /**
     * Overwritten by the constructor's invalidateAll. Zero means this binding has no pending work
     * of its own; the child's state is checked separately.
     */
    public long mDirtyFlags = -1L;

    public VideoCutterBinding(BindingComponent bindingComponent, View root) {
        // Passing sIncludes is what makes slot 1 hold a binding object instead of a View.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    // Receives the views that mapBindings found in the layout
    private VideoCutterBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 1 here, sizing the superclass's local field observers for one
        // entry. Arguments are positional. For example, the fourteenth view argument, an
        // AdViewBinding, is bindings[1] from the include. The MaterialButton argument is
        // bindings[33], the view with R.id.txtconvert.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (AdViewBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[20]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.VideoView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Links the included AdViewBinding to this binding as its container, so a rebind requested
        // by the child is routed through this binding.
        setContainedBinding(this.adView);
        root.setTag(dalbezo.videoconverter.videotomp3converter.R.id.dataBinding, this);
        // Runs after setContainedBinding, so the cascade in invalidateAll reaches the already
        // linked child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks this binding dirty, because hasPendingBindings only
                // tests against zero.
                mDirtyFlags = 0x2L;
        }
        // Cascades to the included binding, so one call here marks both layouts dirty before the
        // single rebind request below.
        this.adView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first. Only if they are clear does the result
            // depend on the child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: the flags here are 0, but adView was invalidated on its own since the last
        // pass, so this branch returns true.
        if (this.adView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // The parent's flags are cleared before the child runs. This binding has no
            // expressions of its own to apply.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings within this same call, so the
        // included layout is updated together with its parent.
        executeBindingsOn(this.adView);
    }
}
