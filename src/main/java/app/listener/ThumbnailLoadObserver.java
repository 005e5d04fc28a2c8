/*
 * RxJava Observer that acts only when its stream completes. On completion it loads the source
 * file's path into AudioCutterFragment's start image view with an audio-track placeholder, tints
 * that view dark grey and hides txtname2. onNext and onError only read their arguments and change
 * no state, and onSubscribe does not keep the Disposable.
 */
package app.listener;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import androidx.core.content.ContextCompat;
import app.databinding.AudioTrimBindingBase;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listeners.ImageLoader;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.AudioCutterFragment;

public final class ThumbnailLoadObserver implements Observer<Object> {
    public final AudioCutterFragment fragment;
    /**
     * File whose path is handed to ImageLoader.loadPlaceholder on completion; note the constructor
     * takes it before the fragment.
     */
    public final File source;

    @Override // callback.ConvertCallback
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
    }

    public ThumbnailLoadObserver(File listHolder, AudioCutterFragment audioCutterFragment) {
        this.source = listHolder;
        this.fragment = audioCutterFragment;
    }

    /**
     * Each emitted value is cast to Number, so a value of any other type throws
     * ClassCastException.
     */
    @Override // callback.ConvertCallback
    public void onNext(Object obj) {
        ((Number) obj).intValue();
    }

    @Override // callback.ConvertCallback
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        try {
            Intrinsics.stringPlus("", th.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // callback.ConvertCallback
    public void onComplete() {
        // A null binding or a detached activity throws inside this try and is printed, leaving the
        // views as they were.
        try {
            String path = this.source.getPath();
            AudioTrimBindingBase audioTrimBindingBase = this.fragment.binding;
            Intrinsics.checkNotNull(audioTrimBindingBase);
            AppCompatImageView appCompatImageView = audioTrimBindingBase.start;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "mBinding!!.imgview");
            ImageLoader.loadPlaceholder(path, appCompatImageView, R.drawable.outline_audiotrack_24);
            AudioTrimBindingBase audioTrimBindingBase2 = this.fragment.binding;
            Intrinsics.checkNotNull(audioTrimBindingBase2);
            ImageView imageView = audioTrimBindingBase2.start;
            FragmentActivity activity = this.fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            // getColor resolves grey_dark against the activity, so getActivity has to return
            // non-null here.
            imageView.setColorFilter(ContextCompat.getColor(activity, R.color.grey_dark));
            AudioTrimBindingBase audioTrimBindingBase3 = this.fragment.binding;
            Intrinsics.checkNotNull(audioTrimBindingBase3);
            // GONE also removes txtname2's layout space, unlike INVISIBLE.
            audioTrimBindingBase3.txtname2.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
