/*
 * App-rating dialog fragment, shown through its Companion, which adds at most one instance under a
 * fixed tag. onCreateView binds three text views to click handlers, and onViewCreated makes the
 * window background transparent.
 */
package app.convert.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.databinding.ListItemBaseBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.R;

public final class RateDialog extends AppCompatDialogFragment {
    /**
     * The single Companion instance is the entry point for callers; its constructor ignores the
     * marker argument, so null is passed.
     */
    public static final Companion Companion = new Companion(null);
    public ListItemBaseBinding binding;

    public static final class Companion {
        public final void show(AppCompatActivity activity) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
            Companion companion = RateDialog.Companion;
            // The tag lookup guards against duplicates: if a fragment with this tag is already in
            // the manager, nothing is shown. The new dialog is added under the same tag, so the
            // next call can find it.
            AppCompatDialogFragment existing = (AppCompatDialogFragment) supportFragmentManager.findFragmentByTag("RateDialogFragment");
            if (existing == null) {
                new RateDialog().show(supportFragmentManager, "RateDialogFragment");
            }
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = (ListItemBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.rate_dialog, viewGroup, false);
        ListItemBaseBinding listItemBaseBinding = this.binding;
        Intrinsics.checkNotNull(listItemBaseBinding);
        // RateAppClickListener with 1 and 0 handles rate and later. Close uses DialogClickListener
        // action 1, which dismisses this dialog.
        listItemBaseBinding.subtitleText.setOnClickListener(new RateAppClickListener(this, 1));
        ListItemBaseBinding listItemBaseBinding2 = this.binding;
        Intrinsics.checkNotNull(listItemBaseBinding2);
        listItemBaseBinding2.titleText.setOnClickListener(new DialogClickListener(this, 1));
        ListItemBaseBinding listItemBaseBinding3 = this.binding;
        Intrinsics.checkNotNull(listItemBaseBinding3);
        listItemBaseBinding3.detailText.setOnClickListener(new RateAppClickListener(this, 0));
        ViewDataBinding viewDataBinding = this.binding;
        Intrinsics.checkNotNull(viewDataBinding);
        View root = viewDataBinding.h;
        Intrinsics.checkNotNullExpressionValue(root, "mBinding!!.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // getDialog is non-null only when the fragment is shown as a dialog, as Companion.show
        // does; otherwise checkNotNull throws here.
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // Colour 0 is fully transparent, so no default dialog background is drawn behind the
        // layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
}
