/*
 * Binds the home menu screen: 21 ids map to slots 1 to 21 of a 22-slot array, slot 0 being the
 * root ConstraintLayout, and the constructor reorders those slots into CutterLayoutBinding's
 * parameter list so each card, icon and label lands in its base-class position. The base class
 * keeps the cards, four icons and the root as fields. Flag handling matches the other
 * single-layout bindings: b0 sets 0x1 and calls K0, g clears the flags, and N tests them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import dalbezo.videoconverter.videotomp3converter.R;

public class HomeMenuBinding extends CutterLayoutBinding {

    public static final SparseIntArray idToIndex;


    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.glcenter, 1);
        idToIndex.put(R.id.glcenterhori, 2);
        idToIndex.put(R.id.glcenterhorialter, 3);
        idToIndex.put(R.id.glleft, 4);
        idToIndex.put(R.id.glright, 5);
        idToIndex.put(R.id.imghomebackground, 6);
        idToIndex.put(R.id.imghomemain, 7);
        // The scrollView id comes from another package's R class rather than the app's R, so it
        // must match the id used in the inflated layout.
        idToIndex.put(com.mopub.mobileads.R.id.scrollView, 8);
        // glcentervertial takes slot 9, after the scroll view, yet it is passed fourth among the
        // guidelines, after slots 1 to 3 and before 4 and 5.
        idToIndex.put(R.id.glcentervertial, 9);
        idToIndex.put(R.id.card1, 10);
        idToIndex.put(R.id.imgvideotoaudio, 11);
        idToIndex.put(R.id.txtvideotoaudio, 12);
        idToIndex.put(R.id.card2, 13);
        idToIndex.put(R.id.imgaudiocut, 14);
        idToIndex.put(R.id.txtaudiocutter, 15);
        idToIndex.put(R.id.card3, 16);
        idToIndex.put(R.id.imgvideocut, 17);
        idToIndex.put(R.id.txtvideocutter, 18);
        idToIndex.put(R.id.card4, 19);
        idToIndex.put(R.id.imgaudiotag, 20);
        idToIndex.put(R.id.txtaudiotag, 21);
    }

    public long mDirtyFlags;

    public HomeMenuBinding(t0.b_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, idToIndex));
    }

    private HomeMenuBinding(t0.b_2 bindingComponent, View root, Object[] bindings) {
        // Cards from slots 10, 13, 16 and 19 fill cardAudioCut, cardVideoCut, cardAudioTag and
        // cardPelroLin in that order; the icon in slot 11 goes to imgPelroLin and the label in
        // slot 12 goes to the last parameter, txtPelroLin.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[10]
                , (MaterialCardView) bindings[13]
                , (MaterialCardView) bindings[16]
                , (MaterialCardView) bindings[19]
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (Guideline) bindings[3]
                , (Guideline) bindings[9]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[17]
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (NestedScrollView) bindings[8]
                , (TextView) bindings[15]
                , (TextView) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[12]);
        this.mDirtyFlags = -1L;
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        b0();
    }

    @Override
    public boolean N() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        K0();
    }

    @Override
    public void g() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
