package app.ui.listeners;

import android.content.Context;
import android.widget.Toast;

import app.media.convert.MediaUtils;

import dalbezo.videoconverter.videotomp3converter.R;

/**
 * Stores the emitted result in MediaUtils.enabled. On completion it shows a toast chosen by type,
 * but only if that flag is true.
 */
public final class RingtoneSuccessObserver implements m8.c_2 {
    public final Context mContext;
    public final int type;

    public RingtoneSuccessObserver(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    @Override
    public void N0(Object obj) {
        // The Boolean goes into a static field shared across the app, and onComplete reads it
        // back. A non-Boolean value throws ClassCastException.
        MediaUtils.enabled = (Boolean) obj;
    }

    @Override
    public void A(v9.b_2 disposable) {
        n3.b_2.x(disposable, "d");
    }

    @Override
    public void onComplete() {
        if (MediaUtils.enabled) {
            // The ringtone text is the default, so any type other than 1 or 2 shows it.
            String string = this.mContext.getString(R.string.labl_success_ringtone);
            n3.b_2.u(string, "mContext.getString(R.string.labl_success_ringtone)");
            int type = this.type;
            if (type == 0) {
                string = this.mContext.getString(R.string.labl_success_ringtone);
                n3.b_2.u(string, "mContext.getString(R.string.labl_success_ringtone)");
            } else if (type == 1) {
                string = this.mContext.getString(R.string.labl_success_alarm);
                n3.b_2.u(string, "mContext.getString(R.string.labl_success_alarm)");
            } else if (type == 2) {
                string = this.mContext.getString(R.string.labl_success_notification);
                n3.b_2.u(string, "mContext.getString(R.str…abl_success_notification)");
            }
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.mContext, string, 0).show();
        }
    }

    @Override
    public void B0(Throwable th) {
        // Errors are ignored and no toast is shown.
        n3.b_2.x(th, "e");
    }
}
