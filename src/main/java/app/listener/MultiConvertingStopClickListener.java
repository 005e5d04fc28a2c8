/*
 * Handles the stop control on the multi-convert screen. Once the run has finished it shows the
 * fragment's background dialog; before that it asks for confirmation first.
 */
package app.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.MultiConvertingFragment;
import app.ui.listeners.DialogButtonListener;
import dialog.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MultiConvertingStopClickListener implements View.OnClickListener {
    public final MultiConvertingFragment fragment;

    public MultiConvertingStopClickListener(MultiConvertingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // finished is read at click time, so the same button changes behaviour once the run ends.
        if (fragment.finished) {
            fragment.showBackgroundDialog();
        } else {
            FragmentActivity activity = fragment.getActivity();
            Intrinsics.checkNotNull(activity);

            String title = fragment.getString(R.string.labl_stop);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.labl_stop)");
            String string = fragment.getString(R.string.labl_stop_confirmation);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.labl_stop_confirmation)");
            // MultiConvertingStopConfirmListener acts on confirm. The cancel button gets
            // DialogButtonListener.CANCEL_LISTENER.
            DialogHelper.showConfirmDialog(activity, title, string, new MultiConvertingStopConfirmListener(fragment, 1), DialogButtonListener.CANCEL_LISTENER);
        }
    }
}
