/*
 * Abstract base for the video list screen binding: the constructor takes 21 views in a fixed
 * order, passes the binding component, root and local field count to ViewDataBinding, and keeps 18
 * of them as final public fields. The search input layout, the toolbar ConstraintLayout and the
 * folder-list title are accepted but not kept, so they are reachable only through the view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class VideoListLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout cardFolderList;
    public final TextInputEditText edtTextSearch;
    public final FloatingActionButton fabFilter;
    public final AppCompatImageView imgBackFolderList;
    public final ImageView imgBack;
    public final ImageView imgBackSearch;
    public final ImageView imgCross;
    public final ImageView imgMore;
    public final ImageView imgMulti;
    public final ImageView imgSearch;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recycleViewFolderList;
    public final RecyclerView recycleViewVideoList;
    public final RelativeLayout rlDropdown;
    public final RelativeLayout rlSearch;
    /**
     * Holds the view passed as the toolbar argument, since the field type is RelativeLayout.
     */
    public final RelativeLayout rlToolbarMain;
    public final TextView txtCount;
    public final TextView txtDropdown;

    /**
     * VideoListBinding2 passes its slots in this order, so reordering here silently moves views
     * between fields wherever neighbouring types match, as with the run of ImageView parameters.
     */
    public VideoListLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout cardFolderList
            , ConstraintLayout rootLayout
            , TextInputEditText edtTextSearch
            , FloatingActionButton fabFilter
            , ImageView imgMulti
            , ImageView imgBack
            , ImageView imgBackSearch
            , AppCompatImageView imgBackFolderList
            , ImageView imgCross
            , ImageView imgMore
            , ImageView imgSearch
            , TextInputLayout inputedtname
            , RecyclerView recycleViewVideoList
            , RecyclerView recycleviewFolderList
            , RelativeLayout rlDropdown
            , RelativeLayout rlSearch
            , ConstraintLayout rltoolbarmain
            , RelativeLayout toolbar
            , TextView txtCount
            , TextView txtDropdown
            , TextView txttitlefolderList) {
        super(bindingComponent, root, localFieldCount);
        this.cardFolderList = cardFolderList;
        this.rootLayout = rootLayout;
        this.edtTextSearch = edtTextSearch;
        this.fabFilter = fabFilter;
        this.imgMulti = imgMulti;
        this.imgBack = imgBack;
        this.imgBackSearch = imgBackSearch;
        this.imgBackFolderList = imgBackFolderList;
        this.imgCross = imgCross;
        this.imgMore = imgMore;
        this.imgSearch = imgSearch;
        this.recycleViewVideoList = recycleViewVideoList;
        // The parameter is spelled recycleviewFolderList with a lower-case v; the field name
        // differs only in case.
        this.recycleViewFolderList = recycleviewFolderList;
        this.rlDropdown = rlDropdown;
        this.rlSearch = rlSearch;
        // Takes toolbar, not rltoolbarmain; in VideoListBinding2 this is the RelativeLayout in
        // slot 2.
        this.rlToolbarMain = toolbar;
        this.txtCount = txtCount;
        this.txtDropdown = txtDropdown;
    }
}
