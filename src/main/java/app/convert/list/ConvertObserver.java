/*
 * Receives the result of a kind-0 BackgroundTask. onNext stores the returned pojo in
 * adapter.lastConvertPojo. onComplete then removes the row at the captured position. When that
 * leaves the list empty, it triggers a back press on the adapter's context, which must be an
 * Activity. Subscription and errors are ignored.
 */
package app.convert.list;

import android.app.Activity;

import java.util.Objects;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

public final class ConvertObserver implements Observer {
    public final ConvertListAdapter adapter;
    public final int position;

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable th) {
    }

    public ConvertObserver(ConvertListAdapter convertListAdapter, int i) {
        this.adapter = convertListAdapter;
        this.position = i;
    }

    @Override
    public void onNext(Object obj) {
        ConvertPojo convertPojo = (ConvertPojo) obj;
        this.adapter.lastConvertPojo = convertPojo;
    }

    @Override
    public void onComplete() {
        // The position was captured when the stop dialog opened. Removing it shifts every later
        // row up by one.
        this.adapter.modelList.remove(this.position);
        this.adapter.notifyItemRemoved(this.position);
        ConvertPojo convertPojo = this.adapter.lastConvertPojo;
        // This throws if lastConvertPojo is null, after the row has already been removed.
        Objects.requireNonNull(convertPojo);
        // An empty list leaves the screen, because there is nothing left to show.
        if (this.adapter.modelList.size() == 0) {
            ((Activity) this.adapter.context).onBackPressed();
        }
    }
}
