/*
 * Cuts one audio file, or in mode 5 changes its speed. initViews reads the path, mode and return
 * flag from the arguments, builds a ConvertPojo that defaults to an .m4a AAC output named after
 * the source, wires the buttons, and asks ConverterActivity for the media information. That result
 * calls initPlayer, which selects the whole file and prepares a MediaPlayer on an io thread.
 * startPosition, endPosition and duration are shared by the thumbs, nudges and playback ticker,
 * and updateProgress turns them into labels and thumb percentages. exportAudio turns the range
 * into a stored job and opens the progress screen, directly or after an ad.
 */
package dalbezo.videoconverter.videotomp3converter.view.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.Navigation;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.ads.AdManager;
import callback.Evaluator;
import app.convert.dialog.AudioCutDialog;
import app.convert.dialog.CoverEditDialog;
import app.databinding.AudioTrimBindingBase;
import app.listener.AudioCutterBackClickListener;
import app.listener.AudioCutterDialogListener;
import app.listener.AudioCutterFormatClickListener;
import app.listener.AudioCutterLeftClickListener;
import app.listener.AudioCutterLeftLongPressListener;
import app.listener.AudioCutterLeftStepClickListener;
import app.listener.AudioCutterModeClickListener;
import app.listener.AudioCutterRightClickListener;
import app.listener.AudioCutterRightLongPressListener;
import app.listener.AudioCutterRightStepClickListener;
import app.listener.AudioCutterStepLongPressListener;
import app.listener.BaseThemedFragment;
import app.listener.ThumbnailLoadObserver;
import com.arthenica.ffmpegkit.MediaInformation;
import app.media.MultiTaskHandler;
import app.media.convert.MediaUtils;
import app.rangeseekbar.listener.RangeThumbListener;
import app.rx.android.AndroidSchedulers;
import converter.ConverterActivity;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.Audiocutbean;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.utility.rangebarutils.RangeSeekBarView;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The audio cutter: plays the file, picks the range with the two thumbs and the nudge buttons,
 * and queues the cut (type 3) or, in mode 5, the cut at another speed. Positions are in ms.
 */
public class AudioCutterFragment extends BaseThemedFragment implements RangeThumbListener {
    public static final int DEFAULT_POSITION = 0;
    /** One nudge of the start or end, in ms. */
    public static final int STEP_MS = 100;

    /**
     * Set in initViews; updateProgress returns while it is still null.
     */
    public AudioTrimBindingBase binding;
    /** 3 cuts, 5 changes the speed ("audio change"). */
    public int type = 3;
    /**
     * Built in initViews; exportAudio replaces it with what buildAudioCutCommand returns, and the
     * cover sheet edits the same object.
     */
    public ConvertPojo convertPojo;
    public AudioCutDialog bottomSheetFragment;
    /**
     * Set by showCoverSheet; onActivityResult ignores results while it is null.
     */
    public CoverEditDialog bottomSheetEditCover;
    /** A held nudge button repeats after minCutDurationMs, then every maxCutDurationMs. */
    public long minCutDurationMs = 300;
    public long maxCutDurationMs = 100;
    public String path;
    public boolean isReturn;
    public MediaInformation mediaInformation;
    public MediaPlayer mediaPlayer;
    /**
     * The file length in ms, 0 until initPlayer. togglePlay and updateProgress do nothing while it
     * is 0.
     */
    public int duration;
    /**
     * Both ends are in ms. initPlayer sets them to 0 and duration, and each move keeps them at
     * least STEP_MS apart when the file is that long.
     */
    public int startPosition;
    public int endPosition;
    /**
     * Used only in mode 5. At 1 the export asks for no speed change.
     */
    public float speed = 1f;
    /**
     * Bound to the main looper, so the ticker and postProgressUpdate touch the views on the UI
     * thread. onDestroy clears everything queued on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as the Activity
     * Result API requires.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new MultiTaskHandler(this, 11));

    /** Follows the playing position and stops at the end of the range. */
    public final Runnable playbackTicker = new Runnable() {
        @Override
        public void run() {
            // Once playback has stopped for any reason, such as the player reaching the file's
            // end, the ticker stops rescheduling itself.
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                return;
            }
            // Checked every 100 ms, so playback can run up to about 100 ms past the end of the
            // range before it pauses.
            if (mediaPlayer.getCurrentPosition() >= endPosition) {
                pausePlayer();
            } else {
                handler.postDelayed(this, 100);
            }
            // After pausePlayer the player is no longer playing, so this shows the start time, not
            // the stop point.
            updateProgress();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_cutter;
    }

    public AudioCutDialog getBottomSheetFragment() {
        return bottomSheetFragment;
    }

    public ConvertPojo getConvertPojo() {
        return convertPojo;
    }

    @Override
    public void initViews() {
        binding = (AudioTrimBindingBase) getBinding();
        Bundle bundle = requireArguments();
        path = bundle.getString("path");
        isReturn = bundle.getBoolean("isreturn");
        // A missing "type" means cut mode.
        type = bundle.getInt("type", 3);
        File file = new File(path);
        String name = file.getName();
        // dot > 0 keeps a name such as ".mp3" whole; "song.mp3" becomes "song".
        int dot = name.lastIndexOf('.');
        convertPojo = new ConvertPojo();
        // Stays 3 in mode 5 as well; the speed travels in the Audiocutbean built at export.
        convertPojo.type = 3;
        convertPojo.sourcePath = path;
        convertPojo.renamedFileName = dot > 0 ? name.substring(0, dot) : name;
        convertPojo.format = ".m4a";
        convertPojo.codec = "AAC";
        binding.label3.setText(name);
        binding.left.setOnClickListener(new AudioCutterBackClickListener(this));
        binding.right.setOnClickListener(new AudioCutterFormatClickListener(this));
        binding.leftIndicator.setOnClickListener(new AudioCutterModeClickListener(this));
        binding.imgmusic.setOnClickListener(v -> togglePlay());
        binding.cardView.setOnClickListener(v -> showCoverSheet());
        binding.txtname.minusEndButton.setOnClickListener(new AudioCutterLeftClickListener(this));
        binding.txtname.minusEndButton.setOnLongClickListener(new AudioCutterLeftLongPressListener(this));
        binding.txtname.plusEndButton.setOnClickListener(new AudioCutterRightClickListener(this));
        binding.txtname.plusEndButton.setOnLongClickListener(new AudioCutterRightLongPressListener(this));
        binding.txtname.minusStartButton.setOnClickListener(new AudioCutterLeftStepClickListener(this));
        binding.txtname.plusStartButton.setOnClickListener(new AudioCutterRightStepClickListener(this));
        binding.txtname.plusStartButton.setOnLongClickListener(new AudioCutterStepLongPressListener(this));
        // A fresh list, so this fragment is the bar's only listener.
        binding.waveform.listeners = new ArrayList<>();
        binding.waveform.listeners.add(this);
        // Speed choices of mode 5, slowest first.
        TextView[] speedViews = {binding.txtformat, binding.txtfileduration, binding.txtcuttime, binding.txtduration,
                binding.cropped, binding.export, binding.label};
        // Paired by index with speedViews. The loop runs over speedViews.length, so this array
        // must be at least as long and in the same order.
        float[] speeds = {0.25f, 0.5f, 0.75f, 1f, 2f, 3f, 4f};
        for (int i = 0; i < speedViews.length; i++) {
            // Copied to locals so each click lambda keeps its own speed and view.
            float choice = speeds[i];
            TextView speedView = speedViews[i];
            speedView.setOnClickListener(v -> selectSpeed(choice, speedView.getText()));
        }
        // Runs before the media information arrives, so the mode's layout shows at once.
        updateLayoutForMode();
        ((ConverterActivity) requireActivity()).loadMediaInfo(path, new Evaluator() {
            @Override
            public void onResult(int code, String output, MediaInformation info) {
                mediaInformation = info;
                // The player can only be set up once the media information gives a duration.
                initPlayer();
            }
        });
    }

    /** Takes the length from the media information, selects the whole file and loads the player. */
    public void initPlayer() {
        // The duration is read as seconds: "183.456" becomes 183456 ms.
        duration = (int) (Double.parseDouble(mediaInformation.getDuration()) * 1000);
        startPosition = 0;
        endPosition = duration;
        // No player exists yet, so the playing time shows the start.
        updateProgress();
        mediaPlayer = new MediaPlayer();
        // setDataSource and prepare block, so they run on an io thread. ThumbnailLoadObserver
        // receives the result on the main thread.
        Observable.fromCallable(() -> {
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepare();
                    return 100;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ThumbnailLoadObserver(new File(path), this));
    }

    public void togglePlay() {
        if (mediaPlayer == null || duration == 0) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            pausePlayer();
            return;
        }
        int position = mediaPlayer.getCurrentPosition();
        // Playback resumes where it paused if that point is inside the range; otherwise it
        // restarts at the start. With a range of 10,000 to 20,000 ms, a pause at 15,000 resumes
        // there, and a pause at 20,000 seeks back to 10,000.
        if (position < startPosition || position >= endPosition) {
            mediaPlayer.seekTo(startPosition);
        }
        mediaPlayer.start();
        binding.imgmusic.setImageResource(android.R.drawable.ic_media_pause);
        // post, not postDelayed, so the first tick runs right away.
        handler.post(playbackTicker);
    }

    public void pausePlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // Removed even when the player was not playing, so onPause and the thumb handlers can call
        // this at any time.
        handler.removeCallbacks(playbackTicker);
        binding.imgmusic.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Moves the start one step later (true) or earlier, staying at 0 or more and before the end. */
    public void adjustStartPosition(boolean later) {
        int position = startPosition + (later ? STEP_MS : -STEP_MS);
        // The upper bound is applied first, then 0 wins. With the end at 5,000 and the start at
        // 4,900, a later nudge gives 5,000, clamped to 4,900. A start at 50 nudged earlier gives
        // -50, which becomes 0.
        startPosition = Math.max(0, Math.min(position, endPosition - STEP_MS));
    }

    /** Moves the end one step later (true) or earlier, staying after the start and within the file. */
    public void adjustEndPosition(boolean later) {
        int position = endPosition + (later ? STEP_MS : -STEP_MS);
        // The lower bound is applied first, then duration wins. With a 60,000 ms file, an end at
        // 59,950 nudged later gives 60,050, clamped to 60,000.
        endPosition = Math.min(duration, Math.max(position, startPosition + STEP_MS));
    }

    /** Refreshes the range views on the main thread; nudges call it from the hold timer too. */
    public static void postProgressUpdate(AudioCutterFragment fragment) {
        // Posting rather than calling lets any thread ask for a refresh. If the views are gone by
        // then, updateProgress returns on the null binding.
        fragment.handler.post(fragment::updateProgress);
    }

    /** Shows the start, end, length and playing times and moves the thumbs to the range. */
    public void updateProgress() {
        // The binding is null before initViews, and duration is 0 before the media information
        // arrives.
        if (binding == null || duration == 0) {
            return;
        }
        binding.txtname.startTimeText.setText(MediaUtils.Companion.formatTimeMillis(startPosition, true));
        binding.txtname.endTimeText.setText(MediaUtils.Companion.formatTimeMillis(endPosition, true));
        binding.txtname.diffText.setText(MediaUtils.Companion.formatTimeMillis(endPosition - startPosition, true));
        // While paused, the playing time and progress bar show the start, not the player's
        // position.
        int current = mediaPlayer != null && mediaPlayer.isPlaying() ? mediaPlayer.getCurrentPosition() : startPosition;
        binding.txtname.currentTimeText.setText(MediaUtils.Companion.formatTimeMillis(current, true));
        binding.txtname.progressBar.setMax(duration);
        binding.txtname.progressBar.setProgress(current);
        // Thumbs take percentages of the length: a start of 15,000 in a 60,000 ms file gives 25.
        binding.waveform.setThumbValue(0, startPosition * 100f / duration);
        binding.waveform.setThumbValue(1, endPosition * 100f / duration);
    }

    /** Mode 5 shows the speed choices and titles the screen "audio change". */
    public void updateLayoutForMode() {
        // In cut mode the speed rows are GONE, so they take no space.
        int speedRows = type == 5 ? View.VISIBLE : View.GONE;
        binding.mboundView14.setVisibility(speedRows);
        binding.getRoot().findViewById(R.id.rlspeedtempo).setVisibility(speedRows);
        binding.txtformatdetails.setText(type == 5 ? R.string.audiochange : R.string.audioCutter);
    }

    /** Mode 5's speed, shown beside its label. */
    public void selectSpeed(float choice, CharSequence label) {
        speed = choice;
        TextView speedText = binding.getRoot().findViewById(R.id.txtspeed);
        speedText.setText(getString(R.string.text_speed) + " " + label);
    }

    // Thumb 0 sets the start and thumb 1 the end; the bar reports each move and release.
    @Override
    public void onThumbPressed(RangeSeekBarView thumb, int index, float value) {
        // A press moves the range without refreshing; the labels follow on the next drag or tap
        // report.
        setRangeFromThumb(index, value);
    }

    @Override
    public void onThumbReleased(RangeSeekBarView thumb, int index, float value) {
    }

    @Override
    public void onThumbTapped(RangeSeekBarView thumb, int index, float value) {
        setRangeFromThumb(index, value);
        updateProgress();
    }

    @Override
    public void onThumbDragged(RangeSeekBarView thumb, int index, float value) {
        // A drag report does not move the range; it only redraws what the last press or tap set.
        updateProgress();
    }

    public void setRangeFromThumb(int index, float value) {
        // The value is clamped to 0–100 percent, then turned into ms: 25.0 of 60,000 gives 15,000.
        int position = Math.round(duration * Math.max(0f, Math.min(100f, value)) / 100f);
        if (index == 0) {
            // Unlike the nudges, there is no clamp at 0 or at duration here beyond the clamped
            // percentage.
            startPosition = Math.min(position, endPosition - STEP_MS);
        } else {
            endPosition = Math.max(position, startPosition + STEP_MS);
        }
        // Moving a thumb pauses playback, so the ticker cannot stop against an old end.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pausePlayer();
        }
    }

    /** Atempo takes 0.5 to 100, so slower speeds chain halvings. */
    public static String speedFilter(float speed) {
        StringBuilder filter = new StringBuilder();
        // Each pass adds a 0.5 stage and doubles what is left. For 0.25 this gives
        // "atempo=0.5,atempo=0.5", since 0.5 × 0.5 = 0.25. For 2 it gives just "atempo=2.0".
        while (speed < 0.5f) {
            filter.append("atempo=0.5,");
            speed /= 0.5f;
        }
        return filter.append("atempo=").append(speed).toString();
    }

    /** Queues the cut of the chosen range and opens the progress screen (after an ad unless premium). */
    public void exportAudio() {
        pausePlayer();
        // Times are written in seconds with three decimals. Locale.ENGLISH keeps the decimal point
        // whatever the device language: a range of 15,000–20,500 ms gives "15.000" and "5.500".
        Audiocutbean audiocutbean = new Audiocutbean(false, false,
                String.format(Locale.ENGLISH, "%.3f", startPosition / 1000.0),
                // -t takes the length of the cut.
                String.format(Locale.ENGLISH, "%.3f", (endPosition - startPosition) / 1000.0),
                type == 5 && speed != 1f, type == 5 ? speedFilter(speed) : null);
        // Forced back to 3, in case the job was changed since initViews.
        convertPojo.type = 3;
        convertPojo.title = convertPojo.renamedFileName + convertPojo.format;
        convertPojo.timeLeft = getString(R.string.labl_waiting);
        // When the bean's fadeEnabled flag is set, the range is divided by speed: 10,000 ms at 2×
        // gives a length of 5,000 ms.
        convertPojo.totalDuration = (long) ((endPosition - startPosition) / (audiocutbean.fadeEnabled ? speed : 1f));
        // The returned object replaces the field, and that object is the one stored below.
        convertPojo = ConverterActivity.Companion.buildAudioCutCommand(convertPojo, audiocutbean);
        convertPojo.status = 0;
        // The job is stored before navigating, so the progress screen can find it.
        getDatabase().convertDao().onConvertStarted(convertPojo);
        Activity activity = requireActivity();
        ConverterActivity converterActivity = (ConverterActivity) activity;
        if (converterActivity.hasPremiumAccess()) {
            Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.toMultiConvertingFragment, new Bundle(), null);
        } else {
            AdManager adManager = converterActivity.adViewModel;
            // Without premium, the progress screen is reached through the ad's callback, not from
            // here.
            adManager.adListener = new MultiConvertingFragment.AdCallback(activity);
            adManager.showAd();
        }
    }

    /** The cover sheet: a chosen cover goes with the export started from its OK button. */
    public void showCoverSheet() {
        bottomSheetEditCover = new CoverEditDialog();
        // The sheet holds the same ConvertPojo, so its edits land on the job that exportAudio
        // stores.
        bottomSheetEditCover.pojo = convertPojo;
        bottomSheetEditCover.listener = new AudioCutterDialogListener(this);
        bottomSheetEditCover.show(getChildFragmentManager(), bottomSheetEditCover.getTag());
    }

    public void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        imagePickerLauncher.launch(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1006 with a picked image is handled, and only while a cover sheet exists.
        if (resultCode != Activity.RESULT_OK || requestCode != 1006 || data == null || bottomSheetEditCover == null) {
            return;
        }
        String imagePath = MediaUtils.Companion.getRealPathFromUri(requireActivity(), data.getData());
        bottomSheetEditCover.fileName = imagePath;
        // Shows the picked image and enables the sheet's delete, edit and OK controls.
        bottomSheetEditCover.binding.coverImage.setImageURI(Uri.fromFile(new File(imagePath)));
        bottomSheetEditCover.binding.btnDelete.setVisibility(View.VISIBLE);
        bottomSheetEditCover.binding.btnEdit.setVisibility(View.VISIBLE);
        bottomSheetEditCover.binding.btnOk.setEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and stops the ticker.
        pausePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending ticks and progress posts. The player is then released and nulled, so
        // togglePlay returns if it is called later.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
