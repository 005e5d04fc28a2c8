/*
 * Declares the abstract base of a data binding for one layout. It hands the binding component,
 * root view and local field count to ViewDataBinding, then stores thirteen of the views it
 * receives in public final fields. EditSongInfoBinding finds the views, casts them and calls this
 * constructor in its fixed argument order. The fields are set once here and never reassigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditSongInfoBaseBinding extends ViewDataBinding {
    /**
     * Each field comes from the subclass's bindings array. A slot that mapBindings left empty
     * arrives as null and stays null in its field.
     */
    public final com.google.android.material.button.MaterialButton btnAddCover;
    public final com.google.android.material.button.MaterialButton btnDelete;
    public final com.google.android.material.button.MaterialButton btnEdit;
    public final com.google.android.material.textfield.TextInputEditText albumEdit;
    public final com.google.android.material.textfield.TextInputEditText artistEdit;
    public final com.google.android.material.textfield.TextInputEditText genreEdit;
    public final com.google.android.material.textfield.TextInputEditText titleEdit;
    public final androidx.appcompat.widget.AppCompatImageView coverImage;
    public final androidx.constraintlayout.widget.ConstraintLayout coverLayout;
    public final android.widget.RelativeLayout coverImageLayout;
    public final androidx.appcompat.widget.AppCompatSpinner genreSpinner;
    public final com.google.android.material.button.MaterialButton okButton;
    public final android.widget.RelativeLayout homeView;

    /**
     * Arguments are matched by position only. Several parameters share a type, such as the four
     * TextInputLayouts, the two Guidelines and the two TextViews, so passing them in the wrong
     * order still compiles and puts a view in the wrong slot. Only the views assigned below become
     * fields of the binding.
     */
    public EditSongInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.textfield.TextInputLayout artistLayout
        , com.google.android.material.button.MaterialButton btnAddCover
        , com.google.android.material.button.MaterialButton btnDelete
        , com.google.android.material.button.MaterialButton btnEdit
        , com.google.android.material.textfield.TextInputEditText albumEdit
        , com.google.android.material.textfield.TextInputEditText artistEdit
        , com.google.android.material.textfield.TextInputEditText genreEdit
        , com.google.android.material.textfield.TextInputEditText titleEdit
        , com.google.android.material.textfield.TextInputLayout genreLayout
        , androidx.constraintlayout.widget.Guideline leftGuideline
        , androidx.constraintlayout.widget.Guideline rightGuideline
        , androidx.appcompat.widget.AppCompatImageView coverImage
        , com.google.android.material.textfield.TextInputLayout albumLayout
        , com.google.android.material.textfield.TextInputLayout titleLayout
        , androidx.constraintlayout.widget.ConstraintLayout coverLayout
        , android.widget.RelativeLayout coverImageLayout
        , androidx.appcompat.widget.AppCompatSpinner genreSpinner
        , android.widget.TextView coverText
        , com.google.android.material.button.MaterialButton okButton
        , android.widget.TextView titleText
        , android.widget.RelativeLayout homeView) {
        // The superclass call must come first. localFieldCount sizes ViewDataBinding's array of
        // local field observers, and EditSongInfoBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        // Each assignment stores the reference as given. Nothing is checked or replaced, so the
        // subclass alone decides which view ends up in which field.
        this.btnAddCover = btnAddCover;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.albumEdit = albumEdit;
        this.artistEdit = artistEdit;
        this.genreEdit = genreEdit;
        this.titleEdit = titleEdit;
        this.coverImage = coverImage;
        this.coverLayout = coverLayout;
        this.coverImageLayout = coverImageLayout;
        this.genreSpinner = genreSpinner;
        this.okButton = okButton;
        this.homeView = homeView;
    }
}
