package snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** A snackbar's action button: runs the action, then closes the snackbar. */
public final class SnackbarActionListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener action;

    public SnackbarActionListener(Snackbar snackbar, View.OnClickListener action) {
        this.snackbar = snackbar;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
        snackbar.dismiss();
    }
}
