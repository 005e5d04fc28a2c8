/*
 * Forwards a click to the VideoCutDialog's VideoCutListener.onCancel. The listener is read at
 * click time, and the click does nothing when it is null.
 */
package app.convert.dialog;

import android.view.View;

import app.convert.dialog.VideoCutDialog.VideoCutListener;
import kotlin.jvm.internal.Intrinsics;

public final class RenameCancelListener implements View.OnClickListener {
    public final VideoCutDialog owner;

    public RenameCancelListener(VideoCutDialog videoCutDialog) {
        this.owner = videoCutDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            VideoCutListener videoCutListener = this.owner.listener;
            Intrinsics.checkNotNull(videoCutListener);
            videoCutListener.onCancel();
        }
    }
}
