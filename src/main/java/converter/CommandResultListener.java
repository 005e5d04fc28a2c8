/*
 * Stores each list emitted by an RxJava stream in the home activity's convertList. When the stream
 * completes and the stored list is empty, it clears the selection held by the convert DAO.
 */
package converter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import dalbezo.videoconverter.videotomp3converter.view.ui.activity.HomeActivity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CommandResultListener implements Observer {
    public final HomeActivity activity;

    public CommandResultListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object commandResult) {
        List list = (List) commandResult;
        Intrinsics.checkNotNullParameter(list, "commandResult");
        // Each emission replaces the previous list, so onComplete sees only the last one.
        this.activity.convertList = list;
    }

    @Override
    public void onComplete() {
        try {
            Intrinsics.stringPlus("", this.activity.convertList.size());
            if (this.activity.convertList.size() == 0) {
                this.activity.getDatabase().convertDao().clearSelection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }
}
