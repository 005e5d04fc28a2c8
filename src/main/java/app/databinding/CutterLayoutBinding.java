/*
 * Abstract base for a menu layout binding: the constructor receives 22 views in a fixed order,
 * hands the binding component, root and local field count to ViewDataBinding, and keeps four
 * cards, four icons and the root layout as final public fields. The guidelines, background and
 * main images, scroll view and text views are accepted but not stored, so they are reachable only
 * through the view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CutterLayoutBinding extends ViewDataBinding {
    public final MaterialCardView cardAudioCut;
    public final MaterialCardView cardAudioTag;
    public final MaterialCardView cardVideoCut;
    public final MaterialCardView cardPelroLin;
    public final AppCompatImageView imgAudioCut;
    public final AppCompatImageView imgAudioTag;
    public final AppCompatImageView imgVideoCut;
    public final ImageView imgPelroLin;
    public final ConstraintLayout rootLayout;

    /**
     * HomeMenuBinding passes its mapped slots in exactly this order, so reordering these
     * parameters changes which view lands in which field, with no compile error where neighbouring
     * types match.
     */
    public CutterLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialCardView cardAudioCut
            , MaterialCardView cardVideoCut
            , MaterialCardView cardAudioTag
            , MaterialCardView cardPelroLin
            , Guideline guidelineCenter
            , Guideline guidelineCenterHori
            , Guideline guidelineCenterHoriAlter
            , Guideline guidelineCenterVertical
            , Guideline guidelineLeft
            , Guideline guidelineRight
            , AppCompatImageView imgAudioCut
            , AppCompatImageView imgAudioTag
            , AppCompatImageView imgHomeBackground
            , AppCompatImageView imgHomeMain
            , AppCompatImageView imgVideoCut
            , ImageView imgPelroLin
            , ConstraintLayout rootLayout
            , NestedScrollView scrollView
            , TextView txtAudioCutter
            , TextView txtAudioTag
            , TextView txtVideoCutter
            , TextView txtPelroLin) {
        // The fields are final, so they are set once here and never replaced.
        super(bindingComponent, root, localFieldCount);
        this.cardAudioCut = cardAudioCut;
        this.cardVideoCut = cardVideoCut;
        this.cardAudioTag = cardAudioTag;
        this.cardPelroLin = cardPelroLin;
        this.imgAudioCut = imgAudioCut;
        this.imgAudioTag = imgAudioTag;
        this.imgVideoCut = imgVideoCut;
        this.imgPelroLin = imgPelroLin;
        this.rootLayout = rootLayout;
    }
}
