/*
 * Reacts to install state changes that the Play Core update manager reports for the home activity.
 * Status 11 shows the activity's update snackbar. Status 4 unregisters the activity's stored
 * update listener from the activity's manager. Other statuses trigger no action.
 */
package converter;

import com.google.android.play.core.install.InstallState;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoListInfo;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final HomeActivity activity;

    public InstallStateListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        HomeActivity activity = this.activity;
        VideoListInfo info = HomeActivity.videoListInfo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(state, "installState");
        int status = state.installStatus();
        if (status != 4) {
            if (status != 11) {
                String tag = activity.logTag;
                Intrinsics.stringPlus("installStatus = ", state.installStatus());
                Intrinsics.checkNotNullParameter(tag, "message");
            } else {
                Intrinsics.checkNotNullParameter(activity.logTag, "message");
                activity.showUpdateSnackbar();
            }
        } else {
            Intrinsics.checkNotNullParameter(activity.logTag, "message");
            // Unregistering removes the activity's stored listener, which need not be this
            // instance, and stops its callbacks; checkNotNull throws if the manager or that
            // listener is null.
            AppUpdateManager manager = activity.appUpdateManager;
            Intrinsics.checkNotNull(manager);
            InstallStateListener listener = activity.updateListener;
            Intrinsics.checkNotNull(listener);
            manager.unregisterListener(listener);
        }
    }
}
