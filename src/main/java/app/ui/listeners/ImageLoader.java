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

import d4.p_2;

import java.io.File;

import media.tasks.MediaCleanupTask;

import dalbezo.videoconverter.videotomp3converter.R;

/**
 * Static helpers that load images into an ImageView and fall back to a placeholder.
 */
public final class ImageLoader {
    public static final void loadPlaceholder(String str, ImageView imageView, int placeholder) {
        // A null or empty path shows the placeholder without starting a request.
        if (TextUtils.isEmpty(str)) {
            imageView.setImageResource(placeholder);
            return;
        }
        t4.e_2 imageRequestOptions = new t4.e_2();
        imageRequestOptions.f(placeholder);
        imageRequestOptions.d(d4.k_2.a);
        imageRequestOptions.p(true);
        imageRequestOptions.e();

        x3.h_2 imageRequestManager = x3.b_2.d(imageView.getContext());

        synchronized (imageRequestManager) {
            imageRequestManager.m(imageRequestOptions);
        }


        new x3.g_2<>(imageRequestManager.e, imageRequestManager, Drawable.class, imageRequestManager.f).C(str).E(1.0f).A(imageView);
    }

    public static final void loadFile(String str, ImageView imageView, int placeholder) {
        try {
            // The movie icon is set first, so it stays visible if an exception is caught below.
            imageView.setImageResource(R.drawable.outline_movie_creation_24);
            x3.h_2 imageRequestManager;
            x3.g_2 builder;
            // On API 29 and up the path is loaded as a file Uri. Below that, the path string is
            // passed through as it is.
            if (Build.VERSION.SDK_INT >= 29) {
                Uri fromFile = Uri.fromFile(new File(str));
                if (fromFile == null) {
                    return;
                }
                t4.e_2 imageRequestOptions = new t4.e_2();

  imageRequestOptions.j(placeholder);
  imageRequestOptions.f(placeholder);
  imageRequestOptions.e();


              imageRequestManager = x3.b_2.d(imageView.getContext());

                synchronized (imageRequestManager) {
                    imageRequestManager.m(imageRequestOptions);
                }


                builder = imageRequestManager.j(fromFile);


            } else {
                t4.e_2 imageRequestOptions = new t4.e_2();
                imageRequestOptions.j(placeholder);
                imageRequestOptions.f(placeholder);
                imageRequestOptions.e();

                imageRequestManager = x3.b_2.d(imageView.getContext());

                synchronized (imageRequestManager) {
                    imageRequestManager.m(imageRequestOptions);
                }


                builder = new x3.g_2<>(imageRequestManager.e, imageRequestManager, Drawable.class, imageRequestManager.f).C(str);
            }
            builder.E(1.0f).A(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void loadUri(Uri uri, ImageView imageView, int placeholder) {
        // A null Uri shows the placeholder without starting a request.
        if (uri == null) {
            imageView.setImageResource(placeholder);
            return;
        }
        // On API 29 and up the bitmap comes from MediaCleanupTask. The callbacks touch the
        // ImageView, so they go through AndroidSchedulers.mainThread().
        if (Build.VERSION.SDK_INT >= 29) {
            // Carries the emitted bitmap from N0 to onComplete, where it is shown.
            sa.k_2<Bitmap> holder = new sa.k_2<>();


            MediaCleanupTask task = new MediaCleanupTask(imageView.getContext(), uri, 0);
            Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                @Override
                public void onNext(Object obj) {
                    Bitmap bitmap = (Bitmap) obj;

                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "inputStream");

                    holder.e = bitmap;
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disposable, "d");
                }

                @Override
                public void onError(Throwable th) {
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
                        // If nothing was emitted, the view keeps what it already showed. This path
                        // never sets the placeholder.
                        if (holder.e != null) {
                            // -1 is MATCH_PARENT, so the view grows to fill its parent once an
                            // image is available.
                            imageView.getLayoutParams().height = -1;
                            imageView.getLayoutParams().width = -1;
                            imageView.requestLayout();
                            imageView.setImageBitmap(holder.e);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return;
        }
        t4.e_2 imageRequestOptions = new t4.e_2();
        imageRequestOptions.j(placeholder);
        imageRequestOptions.d(d4.k_2.a);
        imageRequestOptions.p(true);
        imageRequestOptions.f(placeholder);
        x3.h_2 imageRequestManager = x3.b_2.d(imageView.getContext());

        synchronized (imageRequestManager) {
            imageRequestManager.m(imageRequestOptions);
        }


        x3.g_2 builder = imageRequestManager.j(uri).E(1.0f);
        builder.B(new t4.d_2() {
            @Override
            public boolean b(p_2 glideException, Object obj, u4.g_2 target, boolean z) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "model");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
                return false;
            }

            @Override
            public boolean a(Object obj, Object obj2, u4.g_2 target, DataSource dataSource, boolean z) {
                Drawable drawable = (Drawable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj2, "model");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                // The view grows to MATCH_PARENT only after a successful load. A failure leaves
                // its size unchanged.
                imageView.getLayoutParams().height = -1;
                imageView.getLayoutParams().width = -1;
                imageView.requestLayout();
                return false;
            }
        }).A(imageView);
    }
}
