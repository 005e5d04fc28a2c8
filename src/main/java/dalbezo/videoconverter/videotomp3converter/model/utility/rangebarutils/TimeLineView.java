/*
 * Draws a strip of square video frames across the view. setVideo stores the uri and starts a load,
 * and a later width change starts another. Each load runs on a new worker thread: it reads the
 * duration, grabs one frame per view-height of width at equal time steps, and scales each frame to
 * height by height. The result comes back through post, so frames is only replaced on the view's
 * thread. onDraw then lays the frames edge to edge from x = 0.
 */
package dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The video cutter's timeline: a row of frames taken at equal steps over the whole video, each
 * as tall as the view, drawn left to right under the range bar.
 */
public class TimeLineView extends View {
    /**
     * Null until setVideo; loadFrames returns at once while it is null.
     */
    public Uri videoUri;
    /**
     * Only cleared and refilled inside the posted runnable, so onDraw never sees a half-built
     * list.
     */
    public final List<Bitmap> frames = new ArrayList<>();

    public TimeLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setVideo(Uri uri) {
        this.videoUri = uri;
        loadFrames();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The number of frames depends on the width, so only a width change reloads. The first
        // layout counts as one, since the old width was 0.
        if (w != oldw) {
            loadFrames();
        }
    }

    /** Reads the frames on a worker thread and redraws on the view's thread when they are in. */
    public void loadFrames() {
        final Uri uri = this.videoUri;
        // Width and height are read here, before the worker starts, so the thread works with the
        // size of the moment it was asked for.
        final int width = getWidth();
        final int height = getHeight();
        // Before layout the size is 0. Nothing is loaded then, and the first onSizeChanged
        // retries.
        if (uri == null || width == 0 || height == 0) {
            return;
        }
        final Context context = getContext();
        new Thread(() -> {
            List<Bitmap> list = new ArrayList<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The metadata gives milliseconds but getFrameAtTime takes microseconds, hence the
                // factor of 1000. A missing duration gives 0, and every frame is then taken at
                // time 0.
                long durationUs = (durationText == null ? 0 : Long.parseLong(durationText)) * 1000L;
                // One square per view-height of width, rounded up: 1000 by 120 gives ceil(8.33) =
                // 9 frames, the last one partly past the right edge. There is at least one frame.
                int count = Math.max(1, (int) Math.ceil((double) width / height));
                // A 60 s video with 9 frames gives a step of 60,000,000 / 9 = 6,666,666 µs.
                long step = durationUs / count;
                for (int i = 0; i < count; i++) {
                    // CLOSEST_SYNC returns the nearest sync frame, so times are approximate. A
                    // null frame is skipped, so the list can be shorter than count.
                    Bitmap frame = retriever.getFrameAtTime(i * step, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null) {
                        list.add(Bitmap.createScaledBitmap(frame, height, height, false));
                    }
                }
            } catch (Exception e) {
                // Frames read before a failure are still posted.
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            // Runs even for an empty list, which then clears what was drawn.
            post(() -> {
                frames.clear();
                frames.addAll(list);
                invalidate();
            });
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = 0;
        for (Bitmap frame : frames) {
            canvas.drawBitmap(frame, x, 0, null);
            // Each frame is height pixels wide, so x advances by one height per frame.
            x += frame.getWidth();
        }
    }
}
