/*
 * Confirms the video cut dialog: it picks a file name and passes it to the VideoCutListener's
 * onConfirm, together with whether the fast radio option is checked. The click does nothing while
 * no listener is set.
 */
package app.convert.dialog;

import android.text.TextUtils;
import android.view.View;

import app.convert.dialog.VideoCutDialog.VideoCutListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RenameConfirmListener implements View.OnClickListener {
    public final VideoCutDialog owner;

    public RenameConfirmListener(VideoCutDialog videoCutDialog) {
        this.owner = videoCutDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            Intrinsics.checkNotNull(this.owner.convertItem);
            String reName = this.owner.convertItem.renamedFileName;
            Intrinsics.checkNotNull(this.owner.binding);
            // The trimmed text of edtName wins when it is non-empty; otherwise the item's stored
            // renamedFileName is kept. For example, a blank input keeps the old name, while " clip
            // " becomes "clip". A null stored name with blank input throws at checkNotNull below.
            if (!TextUtils.isEmpty(StringsKt.trim(String.valueOf(this.owner.binding.edtName.getText())).toString())) {
                Intrinsics.checkNotNull(this.owner.binding);
                reName = StringsKt.trim(String.valueOf(this.owner.binding.edtName.getText())).toString();
            }
            VideoCutListener videoCutListener = this.owner.listener;
            Intrinsics.checkNotNull(videoCutListener);
            Intrinsics.checkNotNull(reName);
            Intrinsics.checkNotNull(this.owner.binding);
            videoCutListener.onConfirm(reName, this.owner.binding.radioFast.isChecked());
        }
    }
}
