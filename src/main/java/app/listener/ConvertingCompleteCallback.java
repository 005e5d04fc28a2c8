/*
 * This RxJava observer acts only when the multi-file conversion stream completes. At that point it
 * stops BackgroundProcessingService, cancels the notifications for the item list held in the
 * shared reference, and leaves the screen through the activity's back handling. Subscription,
 * emitted items and errors only get null checks.
 */
package app.listener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.utility.Service.BackgroundProcessingService;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.MultiConvertingFragment;

public final class ConvertingCompleteCallback implements Observer {
    public final MultiConvertingFragment fragment;

    /**
     * The shared reference is read only in onComplete(), so it sees whatever list was stored in
     * element by then.
     */
    public final Ref.ObjectRef<ArrayList<ConvertPojo>> callback;

    @Override
    public void onComplete() {
        // requireActivity() throws if the fragment is no longer attached. The catch prints that
        // and skips the remaining steps, so completion does not crash.
        try {
            Activity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            activity.stopService(new Intent(activity, BackgroundProcessingService.class));
            FragmentActivity fragmentActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            BackgroundProcessingService.cancelNotifications(fragmentActivity, callback.element);
            fragment.requireActivity().onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    // Emitted values are not used; only completion matters.
    @Override
    public void onNext(Object isComplete) {
    }

    @Override
    public void onError(Throwable e) {
        // No error path stops the service or cancels notifications here.
        Intrinsics.checkNotNullParameter(e, "e");
    }

    public ConvertingCompleteCallback(MultiConvertingFragment fragment, Ref.ObjectRef<ArrayList<ConvertPojo>> callback) {
        this.fragment = fragment;
        this.callback = callback;
    }
}
