package app.listener;

import android.content.DialogInterface;

import java.util.ArrayList;

import io.reactivex.Observable;
import kotlin.jvm.internal.Ref;
import media.tasks.MediaCleanupTask;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.MultiConvertingFragment;

/**
 * Confirms "stop all": the unfinished jobs' outputs and rows go (MediaCleanupTask kind 2), then
 * the service stops, every session is cancelled with its notification, and the screen is left.
 */
public final class MultiConvertingStopConfirmListener implements DialogInterface.OnClickListener {
    public final MultiConvertingFragment fragment;
    public final int kind;

    public MultiConvertingStopConfirmListener(MultiConvertingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Ref.ObjectRef<ArrayList<ConvertPojo>> list = new Ref.ObjectRef<>();
        list.element = new ArrayList<>();
        Observable.fromCallable(new MediaCleanupTask(list, fragment, 2))
                .subscribe(new ConvertingCompleteCallback(fragment, list));
        dialog.dismiss();
    }
}
