/*
 * Makes a tap on the fast row act as a tap on radioFast through performClick. When that checks it,
 * VideoCutFirstCheckListener clears radioStable.
 */
package app.convert.dialog;

import android.view.View;

import app.databinding.ModeOptionsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCutStartClickListener implements View.OnClickListener {
    public final VideoCutDialog dialog;

    @Override
    public void onClick(View view) {
        // The binding is read through the dialog at click time, so it must already be inflated.
        ModeOptionsBinding currentBinding = this.dialog.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.radioFast.performClick();
    }

    public VideoCutStartClickListener(VideoCutDialog dialog) {
        this.dialog = dialog;
    }
}
