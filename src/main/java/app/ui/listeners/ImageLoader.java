/*
 * Loads images into ImageViews from a string, a file path or a Uri, falling back to a placeholder
 * resource. The string and path loaders go through Glide. On API 29 and above, the Uri loader runs
 * a MediaCleanupTask on the io scheduler and sets the resulting bitmap on the main thread; below
 * that it uses Glide with a listener. Each Glide path installs its RequestOptions as defaults of
 * the RequestManager for the view's context, under that manager's lock, before starting the
 * request.
 */
package app.ui.listeners;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import app.rx.android.AndroidSchedulers;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Ref;

import java.io.File;

import media.tasks.MediaCleanupTask;

import dalbezo.videoconverter.videotomp3converter.R;

public final class ImageLoader {
    /**
     * Empty or null input skips Glide and shows the placeholder resource at once.
     */
    public static final void loadPlaceholder(String str, ImageView imageView, int placeholder) {
        if (TextUtils.isEmpty(str)) {
            imageView.setImageResource(placeholder);
            return;
        }
        // Failures show the placeholder; results are cached on disk in every form and are not kept
        // in the memory cache.
        RequestOptions imageRequestOptions = new RequestOptions();
        imageRequestOptions.error(placeholder);
        imageRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        imageRequestOptions.skipMemoryCache(true);
        // lock freezes these options before they are shared as the manager's defaults.
        imageRequestOptions.lock();

        RequestManager imageRequestManager = Glide.with(imageView.getContext());

        // Merges these options into the manager's defaults, which then apply to later requests
        // through this manager as well, not only to the one below.
        synchronized (imageRequestManager) {
            imageRequestManager.applyDefaultRequestOptions(imageRequestOptions);
        }


        // A thumbnail multiplier of 1.0 requests a full-size thumbnail alongside the main load.
        imageRequestManager.load(str).thumbnail(1.0f).into(imageView);
    }

    public static final void loadFile(String str, ImageView imageView, int placeholder) {
        try {
            // A fixed drawable shows while the request starts, and it stays if an exception stops
            // the code before into.
            imageView.setImageResource(R.drawable.outline_movie_creation_24);
            RequestManager imageRequestManager;
            RequestBuilder<Drawable> builder;
            // On API 29 and above the path is loaded as a file Uri; below that it is loaded as a
            // plain string.
            if (Build.VERSION.SDK_INT >= 29) {
                Uri fromFile = Uri.fromFile(new File(str));
                if (fromFile == null) {
                    return;
                }
                RequestOptions imageRequestOptions = new RequestOptions();

  imageRequestOptions.placeholder(placeholder);
  imageRequestOptions.error(placeholder);
  imageRequestOptions.lock();


              imageRequestManager = Glide.with(imageView.getContext());

                synchronized (imageRequestManager) {
                    imageRequestManager.applyDefaultRequestOptions(imageRequestOptions);
                }


                builder = imageRequestManager.load(fromFile);


            } else {
                RequestOptions imageRequestOptions = new RequestOptions();
                imageRequestOptions.placeholder(placeholder);
                imageRequestOptions.error(placeholder);
                imageRequestOptions.lock();

                imageRequestManager = Glide.with(imageView.getContext());

                synchronized (imageRequestManager) {
                    imageRequestManager.applyDefaultRequestOptions(imageRequestOptions);
                }


                builder = imageRequestManager.load(str);
            }
            // Any exception while building or starting the request is printed, and the fixed
            // drawable stays.
            builder.thumbnail(1.0f).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void loadUri(Uri uri, ImageView imageView, int placeholder) {
        // A null Uri shows the placeholder and starts no work.
        if (uri == null) {
            imageView.setImageResource(placeholder);
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            // Carries the bitmap from onNext to onComplete, both of which run on the main thread.
            Ref.ObjectRef<Bitmap> holder = new Ref.ObjectRef<>();


            MediaCleanupTask task = new MediaCleanupTask(imageView.getContext(), uri, 0);
            // The task runs on the io scheduler and its result is observed on the main thread; a
            // null result from the callable ends in onError, so the view keeps its current image.
            Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onNext(Object obj) {
                    Bitmap bitmap = (Bitmap) obj;

                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "inputStream");

                    holder.element = bitmap;
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "d");
                }

                @Override
                public void onError(Throwable th) {
                    // Errors change nothing on screen, and the image set earlier stays.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "e");
                    try {
                        kotlin.jvm.internal.Intrinsics.stringPlus("", th.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                    try {
                        if (holder.element != null) {
                            // -1 is match-parent for both dimensions, applied before the bitmap is
                            // set.
                            imageView.getLayoutParams().height = -1;
                            imageView.getLayoutParams().width = -1;
                            imageView.requestLayout();
                            imageView.setImageBitmap(holder.element);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return;
        }
        // Below API 29 the Uri goes straight to Glide; unlike the string loader's options, these
        // are not locked.
        RequestOptions imageRequestOptions = new RequestOptions();
        imageRequestOptions.placeholder(placeholder);
        imageRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        imageRequestOptions.skipMemoryCache(true);
        imageRequestOptions.error(placeholder);
        RequestManager imageRequestManager = Glide.with(imageView.getContext());

        synchronized (imageRequestManager) {
            imageRequestManager.applyDefaultRequestOptions(imageRequestOptions);
        }


        RequestBuilder<Drawable> builder = imageRequestManager.load(uri).thumbnail(1.0f);
        // Both callbacks return false, so Glide still places the result or the error placeholder
        // in the view itself.
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                // On success the view is stretched to match its parent before Glide sets the
                // drawable.
                imageView.getLayoutParams().height = -1;
                imageView.getLayoutParams().width = -1;
                imageView.requestLayout();
                return false;
            }
        }).into(imageView);
    }
}
