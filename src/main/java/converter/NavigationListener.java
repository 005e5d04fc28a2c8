/*
 * Serves the home activity as its bottom navigation listener and as the success callback for an
 * AppUpdateInfo request. onSuccess picks one of two update paths. When a flexible update is
 * allowed, it only shows the update snackbar once the download has finished. Otherwise, if an
 * update is available, it starts the update flow with the activity as host.
 */
package converter;

import android.view.MenuItem;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoListInfo;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import dalbezo.videoconverter.videotomp3converter.R;

public final class NavigationListener implements NavigationBarView.OnItemSelectedListener, OnSuccessListener {
    public final HomeActivity activity;

    public NavigationListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    /** A bottom navigation tap opens its tab: Home is tab 0, List tab 1. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any item other than action_list falls back to tab 0; returning true marks the tapped
        // item as selected.
        activity.navigateToTab(item.getItemId() == R.id.action_list ? 1 : 0);
        return true;
    }

    @Override
    public void onSuccess(Object obj) {
        HomeActivity activity = this.activity;
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        VideoListInfo info = HomeActivity.videoListInfo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            Objects.requireNonNull(updateInfo);
            if (updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                // Nothing is started in this branch, and a flexible update that has not finished
                // downloading leaves the UI unchanged.
                if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    activity.showUpdateSnackbar();
                }
            } else if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                AppUpdateManager manager = activity.appUpdateManager;
                Intrinsics.checkNotNull(manager);
                // Passes type 1 and request code 17362 to the Play Core flow; a null manager makes
                // checkNotNull throw, and that exception is caught below.
                manager.startUpdateFlowForResult(updateInfo, 1, activity, 17362);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
