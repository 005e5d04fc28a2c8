/*
 * Observer that records a Boolean result in the static MediaUtils.enabled. On completion, if that
 * flag is true, it shows a short toast naming what was set. The type chooses the message: 0
 * ringtone, 1 alarm, 2 notification; any other value falls back to the ringtone message.
 */
package app.ui.listeners;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.widget.Toast;

import app.media.convert.MediaUtils;

import dalbezo.videoconverter.videotomp3converter.R;

public final class RingtoneSuccessObserver implements Observer {
    public final Context mContext;
    public final int type;

    public RingtoneSuccessObserver(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    @Override
    public void onNext(Object obj) {
        // Stored in a static field, so the value is shared by every observer and outlives this
        // one.
        MediaUtils.enabled = (Boolean) obj;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "d");
    }

    @Override
    public void onComplete() {
        // If no onNext arrived, the flag still holds whatever an earlier emission stored.
        if (MediaUtils.enabled) {
            // The ringtone text is the default for any type other than 1 or 2.
            String string = this.mContext.getString(R.string.labl_success_ringtone);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.labl_success_ringtone)");
            int type = this.type;
            if (type == 0) {
                string = this.mContext.getString(R.string.labl_success_ringtone);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.labl_success_ringtone)");
            } else if (type == 1) {
                string = this.mContext.getString(R.string.labl_success_alarm);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.labl_success_alarm)");
            } else if (type == 2) {
                string = this.mContext.getString(R.string.labl_success_notification);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.str…abl_success_notification)");
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.mContext, string, 0).show();
        }
    }

    @Override
    public void onError(Throwable th) {
        // Errors are only null-checked, and no toast is shown.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "e");
    }
}
