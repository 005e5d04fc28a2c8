package converter;

import com.google.android.play.core.install.InstallState;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.model.pojo.VideoListInfo;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import d7.InstallStateUpdatedListener;
import w6.AppUpdateManager;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final HomeActivity activity;

    public InstallStateListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onStateUpdate(Object obj) {
        HomeActivity activity = this.activity;
        InstallState state = (InstallState) obj;
        VideoListInfo info = HomeActivity.videoListInfo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(state, "installState");
        int status = state.c();
        if (status != 4) {
            if (status != 11) {
                String tag = activity.logTag;
                Intrinsics.stringPlus("installStatus = ", state.c());
                Intrinsics.checkNotNullParameter(tag, "message");
            } else {
                Intrinsics.checkNotNullParameter(activity.logTag, "message");
                activity.onUpdateDownloaded();
            }
        } else {
            Intrinsics.checkNotNullParameter(activity.logTag, "message");
            AppUpdateManager manager = activity.appUpdateManager;
            Intrinsics.checkNotNull(manager);
            InstallStateListener listener = activity.installStateListener;
            Intrinsics.checkNotNull(listener);
            manager.b(listener);
        }
    }
}
