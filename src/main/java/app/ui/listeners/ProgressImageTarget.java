/*
 * Glide target that puts a bitmap into an ImageView and hides an optional ProgressBar once loading
 * ends, whether it succeeds or fails.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import dalbezo.videoconverter.videotomp3converter.R;

public final class ProgressImageTarget extends BitmapImageViewTarget {
    /**
     * May be null; each use checks it first.
     */
    public final ProgressBar $progressbar;
    public final ImageView imageView;

    public ProgressImageTarget(ProgressBar progressBar, ImageView imageView) {
        super(imageView);
        this.$progressbar = progressBar;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        ProgressBar progressBar = this.$progressbar;
        if (progressBar != null) {
            // 8 is View.GONE, so the bar stops taking up layout space.
            progressBar.setVisibility(8);
        }
        this.imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        // Passing null clears the bitmap and hides the bar. The failure drawable is then set but
        // replaced by the fixed movie drawable, which is what stays visible.
        setResource(null);
        this.view.setImageDrawable(drawable);
        ProgressBar progressBar = this.$progressbar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        this.imageView.setImageResource(R.drawable.outline_movie_creation_24);
    }

    /**
     * Does the same work as setResource for an Object argument, casting it to Bitmap; any other
     * type throws ClassCastException.
     */
    public void i(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ProgressBar progressBar = this.$progressbar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        this.imageView.setImageBitmap(bitmap);
    }
}
