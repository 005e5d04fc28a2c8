package converter;

import android.view.View;

import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;

/** The update snackbar's RESTART: installs the downloaded update, which restarts the app. */
public final class UpdateRestartListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public UpdateRestartListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
