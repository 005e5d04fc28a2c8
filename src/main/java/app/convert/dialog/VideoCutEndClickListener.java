/*
 * Makes a tap on the stable row act as a tap on radioStable through performClick. When that checks
 * it, VideoCutSecondCheckListener clears radioFast.
 */
package app.convert.dialog;

import android.view.View;

import app.databinding.ModeOptionsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCutEndClickListener implements View.OnClickListener {
    public final VideoCutDialog dialog;

    @Override
    public void onClick(View view) {
        // The binding is read through the dialog at click time, so it must already be inflated.
        ModeOptionsBinding currentBinding = this.dialog.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.radioStable.performClick();
    }

    public VideoCutEndClickListener(VideoCutDialog dialog) {
        this.dialog = dialog;
    }
}
