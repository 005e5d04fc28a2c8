/*
 * Receives the outcome of the video-cut dialog for a VideoCutterFragment and turns a confirm into
 * a recorded cut job. On confirm it stores the chosen name and trim flag on the fragment and
 * builds a unique output file under the default media directory. It then fills a Videocutbean with
 * the start and end positions in seconds, completes the fragment's ConvertPojo, passes both to
 * ConverterActivity.buildVideoCutCommand and records the job through the activity's convert DAO.
 * Finally it either navigates to the multi-converting screen or shows an ad first. Confirm and
 * cancel both end by dismissing the fragment's bottom sheet.
 */
package app.listener;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.google.gson.Gson;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;

import app.ads.AdManager;
import converter.ConverterActivity;
import app.convert.dialog.VideoCutDialog;
import kotlin.jvm.internal.Intrinsics;
import app.media.convert.MediaUtils;
import dalbezo.videoconverter.videotomp3converter.R;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.pojo.Videocutbean;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.MultiConvertingFragment;
import dalbezo.videoconverter.videotomp3converter.view.ui.fragment.VideoCutterFragment;

public final class CutterConvertCallback implements VideoCutDialog.VideoCutListener {
    /**
     * Fragment whose fields this callback reads and writes; it has to be attached, because
     * requireActivity and getString are called on it.
     */
    public final VideoCutterFragment fragment;

    public CutterConvertCallback(VideoCutterFragment videoCutterFragment) {
        this.fragment = videoCutterFragment;
    }

    /**
     * str is the name typed in the dialog and z the trim choice; both are written to the fragment
     * first because the rest of the method reads them back from there.
     */
    @Override // app.convert.dialog.VideoCutDialog.VideoCutListener
    public void onConfirm(String str, boolean z) {
        VideoCutterFragment videoCutterFragment = this.fragment;
        videoCutterFragment.isTrimEnabled = z;
        videoCutterFragment.getConvertPojo().renamedFileName = str;
        VideoCutterFragment videoCutterFragment2 = this.fragment;
        Objects.requireNonNull(videoCutterFragment2);
        // Any failure while building or recording the job is printed and swallowed, so the bottom
        // sheet below is still dismissed.
        try {
            // The folder is rebuilt on every confirm as the default media directory plus
            // VideoToMp3/VideoCutter.
            videoCutterFragment2.appAudioFolder = new File("" + MediaUtils.getDefaultMediaDirectory(videoCutterFragment2.getActivity()) + File.separator + "VideoToMp3/VideoCutter");
            // From API 29 the path is a MediaStore relative_path (createMediaUri), not a folder to make here.
            if (Build.VERSION.SDK_INT < 29 && !videoCutterFragment2.getAppAudioFolder().exists()) {
                videoCutterFragment2.getAppAudioFolder().mkdirs();
            }
            File appAudioFolder = videoCutterFragment2.getAppAudioFolder();
            String str2 = videoCutterFragment2.getConvertPojo().renamedFileName;
            String str3 = videoCutterFragment2.extension;
            // If the extension was never set, the Kotlin runtime throws here and the outer catch
            // ends the method with no job recorded.
            if (str3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoFormate");
                throw null;
            }
            // The extension is appended to the name with no separator, so any dot must already be
            // part of the extension string.
            videoCutterFragment2.outputFile = new File(appAudioFolder, Intrinsics.stringPlus(str2, str3));
            // The file returned by getUniqueFile replaces the candidate, and the title and
            // destinationPath below both read this replaced file.
            videoCutterFragment2.outputFile = MediaUtils.getUniqueFile(videoCutterFragment2.outputFile);
            // hasStart, hasEnd, startTime and endTime are all overwritten right after
            // construction.
            Videocutbean videocutbean = new Videocutbean(false, false, null, null, 15);
            videocutbean.hasStart = videoCutterFragment2.isTrimEnabled;
            videocutbean.hasEnd = videoCutterFragment2.isPreviewEnabled;
            // Positions are divided by 1000.0 and formatted to one decimal; for example a
            // startPosition of 12345 becomes 12.345 and then "12.3".
            double d = videoCutterFragment2.startPosition / 1000.0d;
            double d2 = videoCutterFragment2.endPosition / 1000.0d;
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            videocutbean.startTime = Intrinsics.stringPlus("", format);
            String format2 = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(d2)}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
            videocutbean.endTime = Intrinsics.stringPlus("", format2);
            ConvertPojo convertPojo = videoCutterFragment2.getConvertPojo();
            File file = videoCutterFragment2.outputFile;
            Intrinsics.checkNotNull(file);
            convertPojo.title = file.getName();
            // totalDuration takes endPosition as it is, in the same units as the position fields
            // and not divided by 1000.
            videoCutterFragment2.getConvertPojo().totalDuration = videoCutterFragment2.endPosition;
            ConvertPojo convertPojo2 = videoCutterFragment2.getConvertPojo();
            String str4 = videoCutterFragment2.filename;
            if (str4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("filename");
                throw null;
            }
            // The dialog name only shaped the output file name; the pojo's renamedFileName now
            // becomes the fragment's filename.
            convertPojo2.renamedFileName = str4;
            videoCutterFragment2.getConvertPojo().type = 2;
            videoCutterFragment2.getConvertPojo().timeLeft = videoCutterFragment2.getString(R.string.labl_waiting);
            ConvertPojo convertPojo3 = videoCutterFragment2.getConvertPojo();
            File file2 = videoCutterFragment2.outputFile;
            Intrinsics.checkNotNull(file2);
            convertPojo3.destinationPath = file2.getAbsolutePath();
            ConvertPojo videoCutPojo = videoCutterFragment2.getConvertPojo();
            // destinationPath and title are already filled at this point, so the command builder
            // can read them.
            ConverterActivity.buildVideoCutCommand(videoCutPojo, videocutbean);
            videoCutterFragment2.convertPojo = videoCutPojo;
            new Gson().toJson(videoCutterFragment2.getConvertPojo());
            FragmentActivity requireActivity = videoCutterFragment2.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ConvertPojo convertPojo4 = videoCutterFragment2.getConvertPojo();
            // status is set to 0 just before the pojo is handed to onConvertStarted.
            convertPojo4.status = 0;
            // The host must be a ConverterActivity; any other type makes the cast throw, the outer
            // catch swallows it, and nothing is recorded.
            ConverterActivity converterActivity = (ConverterActivity) requireActivity;
            converterActivity.getDatabase().convertDao().onConvertStarted(convertPojo4);
            // Navigation and ad failures are caught separately, so a job already passed to
            // onConvertStarted remains recorded.
            try {
                // Premium users go straight to the multi-converting destination with an empty
                // bundle; otherwise the ad listener is set to MultiConvertingFragment.AdCallback
                // before showAd, so it is in place when the ad runs.
                if (((ConverterActivity) requireActivity).hasPremiumAccess()) {
                    Bundle bundle = new Bundle();
                    Navigation.findNavController(requireActivity, R.id.nav_host_fragment).navigate(R.id.toMultiConvertingFragment, bundle, null);
                } else {
                    AdManager adManager = ((ConverterActivity) requireActivity).adViewModel;
                    Intrinsics.checkNotNull(adManager);
                    adManager.adListener = new MultiConvertingFragment.AdCallback(requireActivity);
                    AdManager adManager2 = ((ConverterActivity) requireActivity).adViewModel;
                    Intrinsics.checkNotNull(adManager2);
                    adManager2.showAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        this.fragment.getBottomSheetFragment().dismiss();
    }

    /**
     * Cancel only closes the sheet and leaves all fragment state unchanged.
     */
    @Override // app.convert.dialog.VideoCutDialog.VideoCutListener
    public void onCancel() {
        this.fragment.getBottomSheetFragment().dismiss();
    }
}
