/*
 * Cuts a video. initViews reads the path, splits the name into filename and extension, builds a
 * ConvertPojo, wires the buttons, and asks ConverterActivity for the media information through
 * VideoCutterInfoCallback. initPlayer selects the whole video and gives the same uri to the
 * VideoView and the frame timeline. The thumbs move startPosition and endPosition, playback stays
 * inside that range, and the done button hands convertPojo to VideoCutDialog.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;

import app.convert.dialog.VideoCutDialog;
import app.databinding.CutterBaseBinding;
import app.db.DispatchRunnable;
import app.listener.BaseThemedFragment;
import app.listener.CutterConvertCallback;
import app.listener.VideoCutterBackClickListener;
import app.listener.VideoCutterErrorListener;
import app.listener.VideoCutterInfoCallback;
import com.arthenica.ffmpegkit.MediaInformation;
import app.media.convert.MediaUtils;
import app.rangeseekbar.listener.RangeThumbListener;
import converter.ConverterActivity;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils.RangeSeekBarView;

/**
 * The video cutter: plays the video over its timeline of frames, picks the range with the two
 * thumbs and hands it to VideoCutDialog, whose CutterConvertCallback queues the cut. Positions are
 * in ms.
 */
public class VideoCutterFragment extends BaseThemedFragment implements RangeThumbListener {
    public String TAG = "VideoCutterFragment";
    /**
     * Set in initViews; every method below reads the views through it.
     */
    public CutterBaseBinding binding8;
    /** Fast mode: the streams are copied. */
    public boolean isTrimEnabled;
    /** With it the cut copies (fast) or re-encodes the video (stable). */
    public boolean isPreviewEnabled = true;
    /**
     * While it is true, togglePlay ignores taps.
     */
    public boolean playerFailed;
    public File appAudioFolder;
    public String extension;
    public String filename;
    public File outputFile;
    /**
     * Both ends are in ms. initPlayer sets them to 0 and duration.
     */
    public int startPosition;
    public int endPosition;
    /**
     * 0 until initPlayer. togglePlay, updateProgress and showCutDialog do nothing while it is 0.
     */
    public int duration;
    public String path;
    public ConvertPojo convertPojo;
    public VideoCutDialog bottomSheetFragment;
    public MediaInformation mediaInformation;
    /**
     * Bound to the main looper, so the ticker and the posted DispatchRunnable run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Follows the playing position and stops at the end of the range. */
    public final Runnable playbackTicker = new Runnable() {
        @Override
        public void run() {
            // Once the video is no longer playing, the ticker stops rescheduling itself.
            if (!binding8.videoView.isPlaying()) {
                return;
            }
            // Checked every 100 ms, so playback can run up to about 100 ms past the end before it
            // pauses.
            if (binding8.videoView.getCurrentPosition() >= endPosition) {
                pausePlayer();
            } else {
                handler.postDelayed(this, 100);
            }
            updateProgress();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_cutter;
    }

    public ConvertPojo getConvertPojo() {
        return convertPojo;
    }

    public File getAppAudioFolder() {
        return appAudioFolder;
    }

    public VideoCutDialog getBottomSheetFragment() {
        return bottomSheetFragment;
    }

    @Override
    public void initViews() {
        binding8 = (CutterBaseBinding) getBinding();
        path = requireArguments().getString("path");
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name such as ".mp4" whole: "clip.mp4" gives "clip" and ".mp4", and a
        // name with no dot gives an empty extension.
        filename = dot > 0 ? name.substring(0, dot) : name;
        extension = dot > 0 ? name.substring(dot) : "";
        convertPojo = new ConvertPojo();
        convertPojo.sourcePath = path;
        convertPojo.renamedFileName = filename;
        binding8.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        binding8.toolbar.setNavigationOnClickListener(new VideoCutterBackClickListener(this));
        binding8.fabPlay.setOnClickListener(v -> togglePlay());
        binding8.imgDone.setOnClickListener(v -> showCutDialog());
        // A fresh list, so this fragment is the bar's only listener.
        binding8.rangeSeekBarView.listeners = new ArrayList<>();
        binding8.rangeSeekBarView.listeners.add(this);
        ((ConverterActivity) requireActivity()).loadMediaInfo(path, new VideoCutterInfoCallback(this));
    }

    /** Takes the length from the media information, selects the whole video and loads it. */
    public void initPlayer() {
        // The duration is read as seconds: "12.5" becomes 12500 ms.
        duration = (int) (Double.parseDouble(mediaInformation.getDuration()) * 1000);
        startPosition = 0;
        endPosition = duration;
        Uri uri = Uri.fromFile(new File(path));
        binding8.videoView.setOnErrorListener(new VideoCutterErrorListener(this));
        // Once the video is prepared, it posts the same DispatchRunnable that a thumb tap posts.
        binding8.videoView.setOnPreparedListener(mp -> handler.post(new DispatchRunnable(this, 7)));
        binding8.videoView.setVideoURI(uri);
        // The timeline reads its frames on its own thread, from the same uri as the player.
        binding8.timeLineView.setVideo(uri);
        updateProgress();
    }

    public void togglePlay() {
        if (playerFailed || duration == 0) {
            return;
        }
        if (binding8.videoView.isPlaying()) {
            pausePlayer();
            return;
        }
        int position = binding8.videoView.getCurrentPosition();
        // Playback resumes where it paused if that point is inside the range; otherwise it
        // restarts at the start.
        if (position < startPosition || position >= endPosition) {
            binding8.videoView.seekTo(startPosition);
        }
        binding8.videoView.start();
        binding8.fabPlay.setImageResource(R.drawable.ic_action_pause);
        handler.post(playbackTicker);
    }

    /**
     * Safe to call while stopped; it still clears the ticker and resets the icon.
     */
    public void pausePlayer() {
        if (binding8.videoView.isPlaying()) {
            binding8.videoView.pause();
        }
        handler.removeCallbacks(playbackTicker);
        binding8.fabPlay.setImageResource(R.drawable.ic_action_play);
    }

    /** Shows the start, end, length and playing times of the range. */
    public void updateProgress() {
        if (duration == 0) {
            return;
        }
        binding8.cutterLayout.startTimeText.setText(MediaUtils.formatTimeMillis(startPosition, true));
        binding8.cutterLayout.endTimeText.setText(MediaUtils.formatTimeMillis(endPosition, true));
        binding8.cutterLayout.diffText.setText(MediaUtils.formatTimeMillis(endPosition - startPosition, true));
        // While paused, the playing time shows the start. Unlike the audio cutter, this does not
        // move the thumbs.
        int current = binding8.videoView.isPlaying() ? binding8.videoView.getCurrentPosition() : startPosition;
        binding8.cutterLayout.currentTimeText.setText(MediaUtils.formatTimeMillis(current, true));
        binding8.cutterLayout.progressBar.setMax(duration);
        binding8.cutterLayout.progressBar.setProgress(current);
    }

    public void showCutDialog() {
        if (duration == 0) {
            return;
        }
        // Playback pauses before the dialog opens.
        pausePlayer();
        bottomSheetFragment = new VideoCutDialog();
        bottomSheetFragment.convertItem = convertPojo;
        bottomSheetFragment.listener = new CutterConvertCallback(this);
        // Shown on the activity's fragment manager, not the child one.
        bottomSheetFragment.show(requireActivity().getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    // Thumb 0 sets the start and thumb 1 the end; the bar reports each move and release.
    @Override
    public void onThumbPressed(RangeSeekBarView thumb, int index, float value) {
        // A press both moves the range and refreshes the labels.
        setRangeFromThumb(index, value);
        updateProgress();
    }

    @Override
    public void onThumbReleased(RangeSeekBarView thumb, int index, float value) {
    }

    @Override
    public void onThumbTapped(RangeSeekBarView thumb, int index, float value) {
        setRangeFromThumb(index, value);
        updateProgress();
        // A tap also posts the DispatchRunnable, as preparing the video does.
        handler.post(new DispatchRunnable(this, 7));
    }

    @Override
    public void onThumbDragged(RangeSeekBarView thumb, int index, float value) {
    }

    public void setRangeFromThumb(int index, float value) {
        // The value is clamped to 0–100 percent, then turned into ms: 50.0 of 12,000 gives 6,000.
        int position = Math.round(duration * Math.max(0f, Math.min(100f, value)) / 100f);
        if (index == 0) {
            // The start may reach the end here, so the range can be 0 ms long.
            startPosition = Math.min(position, endPosition);
        } else {
            endPosition = Math.max(position, startPosition);
        }
        // Any thumb move pauses playback.
        pausePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending ticks and posted DispatchRunnables, so none run after the fragment is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }
}
