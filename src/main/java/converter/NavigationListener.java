package converter;

import com.google.android.material.navigation.NavigationBarView;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoListInfo;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import w6.AppUpdateInfo;
import w6.AppUpdateOptions;
import w6.AppUpdateManager;
import app.data.ConvertDialogView;

public final class NavigationListener implements NavigationBarView.c_2, ConvertDialogView {
    public final HomeActivity activity;

    public NavigationListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        HomeActivity activity = this.activity;
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        VideoListInfo info = HomeActivity.videoListInfo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            Objects.requireNonNull(updateInfo);
            if (updateInfo.b(AppUpdateOptions.c(0)) != null) {
                if (updateInfo.l() == 11) {
                    activity.onUpdateDownloaded();
                }
            } else if (updateInfo.o() == 2) {
                AppUpdateManager manager = activity.appUpdateManager;
                Intrinsics.checkNotNull(manager);
                manager.startUpdateFlowForResult(updateInfo, 1, activity, 17362);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
