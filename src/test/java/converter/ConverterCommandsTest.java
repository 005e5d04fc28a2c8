/*
 * Tests the static command builders of ConverterActivity, which put ffmpeg arguments joined by
 * ",," into a ConvertPojo's commandString; args splits them back, and has looks for a run of
 * consecutive arguments. Before each test, a MediaStore is registered over a fresh storage folder
 * and an unstarted ConverterActivity is stored in ConverterActivity.instance; the merge and cut
 * outputs are expected under that folder. The conversion, merge, audio-cut and video-cut builders
 * are checked for argument order and options. The last test runs a built command through FFmpegKit
 * on a video made by MediaEngineTest and probes the mp3 it writes.
 */
package converter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import app.media.convert.MediaUtils;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.StreamInformation;

import dalbezo.videoconverter.videotomp3converter.model.pojo.Audiocutbean;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.pojo.Videocutbean;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import media.MediaEngineTest;
import media.MediaStoreHost;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import probe.MediaInformationResult;

/** The command builders of ConverterActivity, and one real conversion through them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConverterCommandsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The folder registered as storage for the current test; expected output paths are matched
     * against it.
     */
    File storage;

    @Before
    public void host() throws Exception {
        storage = folder.newFolder("storage");
        MediaStoreHost.register(RuntimeEnvironment.getApplication(), storage);
        // Built but not created: no lifecycle method runs, only an instance is needed for the
        // builders and MediaUtils.
        ConverterActivity.instance = Robolectric.buildActivity(ConverterActivity.class).get();
    }

    static List<String> args(ConvertPojo pojo) {
        // For example, "-i,,/in/clip.mp4" gives [-i, /in/clip.mp4].
        return asList(pojo.commandString.split(",,"));
    }

    static boolean has(List<String> args, String... run) {
        // True when run appears as consecutive elements in that order; for example, [-ac, 1, -ab]
        // has "-ac", "1" but not "-ac", "-ab".
        return Collections.indexOfSubList(args, asList(run)) >= 0;
    }

    /**
     * A minimal pojo whose renamed name "clip" is what the cut and conversion outputs are expected
     * to start with.
     */
    static ConvertPojo pojo(String source, String codec) {
        ConvertPojo pojo = new ConvertPojo();
        pojo.sourcePath = source;
        pojo.renamedFileName = "clip";
        pojo.codec = codec;
        return pojo;
    }

    @Test
    public void audioConversionFollowsFrequencyChannelsBitrateCodecTagsAndVolume() {
        File out = new File(storage, "out.mp3");
        ConvertPojo pojo = pojo("/in/clip.mp4", "MP3");
        pojo.outputUri = Uri.fromFile(out).toString();
        pojo.advanceFrequency = "44100 Hz";
        pojo.advanceChannel = "Stereo";
        pojo.bitrate = "192kb/s";
        pojo.tagTitle = "T";
        pojo.tagArtist = "A";
        pojo.tagAlbum = "B";
        pojo.tagGenre = "Pop";
        pojo.advanceVolume = 50;
        // Each setting maps to its option: "44100 Hz" gives -ar 44100, "Stereo" gives -ac 2,
        // "192kb/s" gives -ab 192k, MP3 gives -f mp3, and each tag gives a -metadata pair. Volume
        // 50 gives -af volume=0.5, the percent divided by 100. The output path comes last.
        assertEquals(asList("-hide_banner", "-y", "-i", "/in/clip.mp4", "-vn", "-ar", "44100", "-ac", "2", "-ab", "192k",
                "-f", "mp3", "-metadata", "title=T", "-metadata", "artist=A", "-metadata", "album=B", "-metadata",
                "genre=Pop", "-af", "volume=0.5", out.getPath()),
                args(ConverterActivity.buildAudioConversionCommand(pojo)));

        pojo = pojo("/in/clip.mp4", "copy");
        pojo.outputUri = Uri.fromFile(out).toString();
        // With codec copy and no volume set, the audio stream is copied as it is.
        assertTrue(has(args(ConverterActivity.buildAudioConversionCommand(pojo)), "-vn", "-acodec", "copy", out.getPath()));
        pojo.advanceVolume = 80;
        List<String> withVolume = args(ConverterActivity.buildAudioConversionCommand(pojo));
        // ffmpeg can't filter a copied stream, so once a volume is set, -acodec copy is left out.
        assertFalse(withVolume.contains("-acodec"));
        assertTrue(has(withVolume, "-af", "volume=0.8"));

        pojo.codec = "AAC";
        pojo.advanceChannel = "Mono";
        pojo.advanceVolume = 100;
        List<String> aac = args(ConverterActivity.buildAudioConversionCommand(pojo));
        // Mono gives -ac 1, and AAC is preceded by -strict experimental.
        assertTrue(has(aac, "-ac", "1", "-strict", "experimental", "-c:a", "aac", out.getPath()));
        // At volume 100 no volume filter is added.
        assertFalse(aac.contains("-af"));
    }

    @Test
    public void mergeConcatenatesEveryInputIntoOneMp3() {
        ConvertPojo one = pojo("/in/one.live.mp3", "copy");
        one.totalDuration = 1000;
        ConvertPojo two = pojo("/in/two.mp3", "copy");
        two.totalDuration = 2500;
        // Inputs are numbered in list order, so the filter joins stream 0 of input 0 and then of
        // input 1 (n=2, audio only). The result is encoded by libmp3lame, and -map_metadata -1
        // drops the inputs' metadata.
        ConvertPojo merged = ConverterActivity.buildMergeCommand(new LinkedList<>(asList(one, two)));
        List<String> args = args(merged);
        assertEquals(asList("-hide_banner", "-i", "/in/one.live.mp3", "-i", "/in/two.mp3", "-filter_complex",
                "[0:0][1:0]concat=n=2:v=0:a=1", "-c:a", "libmp3lame", "-map_metadata", "-1"), args.subList(0, 11));
        // The output goes to AudioMerge under storage, named after the first input up to its first
        // dot ("one.live.mp3" gives "one"), followed by _mymerge and digits.
        assertTrue(args.get(11), args.get(11).matches(storage + "/Music/VideoToMp3/AudioMerge/one_mymerge\\d+\\.mp3"));
        // Durations add up: 1000 + 2500 = 3500.
        assertEquals(3500, merged.totalDuration);
        assertEquals("one", merged.renamedFileName);
        assertEquals(4, merged.type);
    }

    @Test
    public void audioCutTrimsFadesAndNamesTheEncoder() {
        ConvertPojo pojo = pojo("/in/song.mp3", "mp3");
        pojo.format = ".mp3";
        pojo.bitrate = "128kb/s";
        // The two times become -ss 1.5 and -t 3.0 (start and duration to ffmpeg), and the fade
        // goes in as -filter:a. An mp3 codec is named as libmp3lame, with the bitrate "128kb/s"
        // passed as 128k.
        List<String> args = args(ConverterActivity.buildAudioCutCommand(pojo,
                new Audiocutbean(false, false, "1.5", "3.0", true, "afade=t=in:d=1")));
        assertEquals(asList("-hide_banner", "-i", "/in/song.mp3", "-ss", "1.5", "-t", "3.0", "-filter:a",
                "afade=t=in:d=1", "-codec:a", "libmp3lame", "-ab", "128k"), args.subList(0, 13));
        assertTrue(args.get(13), args.get(13).matches(storage + "/Music/VideoToMp3/AudioCutter/clip\\d+\\.mp3"));

        List<String> plain = args(ConverterActivity.buildAudioCutCommand(pojo,
                new Audiocutbean(false, false, "", "", false, null)));
        assertEquals(asList("-hide_banner", "-i", "/in/song.mp3", "-ab", "128k"), plain.subList(0, 5));
        // A volume joins the fade's filter instead of replacing it
        pojo.advanceVolume = 50;
        List<String> louder = args(ConverterActivity.buildAudioCutCommand(pojo,
                new Audiocutbean(false, false, "1.5", "3.0", true, "afade=t=in:d=1")));
        // Index 8 is the value after -filter:a, where the volume is appended to the fade with a
        // comma.
        assertEquals("afade=t=in:d=1,volume=0.5", louder.get(8));
        assertFalse(louder.contains("-af"));
        pojo.codec = "AAC";
        // In a cut, AAC is named with -acodec after -strict experimental.
        assertTrue(has(args(ConverterActivity.buildAudioCutCommand(pojo,
                new Audiocutbean(false, false, "", "", false, null))), "-strict", "experimental", "-acodec", "aac"));
    }

    @Test
    public void videoCutCopiesOrReencodesByItsBounds() {
        ConvertPojo pojo = pojo("/in/clip.mp4", "copy");
        // With both flags true, the fourth argument becomes -ss and the third becomes -to, and
        // both streams are copied with -c copy.
        List<String> both = args(ConverterActivity.buildVideoCutCommand(pojo, new Videocutbean(true, true, "4.0", "1.0")));
        assertEquals(asList("-hide_banner", "-i", "/in/clip.mp4", "-ss", "1.0", "-to", "4.0", "-c", "copy"),
                both.subList(0, 9));
        // Cut videos go to DCIM/VideoToMp3/VideoCutter under storage, named clip plus digits with
        // .mp4.
        assertTrue(both.get(9), both.get(9).matches(storage + "/DCIM/VideoToMp3/VideoCutter/clip\\d+\\.mp4"));
        // With the first flag false, video is re-encoded to h264 at the ultrafast preset while
        // audio is still copied.
        assertTrue(has(args(ConverterActivity.buildVideoCutCommand(pojo, new Videocutbean(false, true, "4.0", "1.0"))),
                "-to", "4.0", "-preset", "ultrafast", "-vcodec", "h264", "-acodec", "copy"));
        // With the second flag false, video is copied and audio is re-encoded to aac.
        assertTrue(has(args(ConverterActivity.buildVideoCutCommand(pojo, new Videocutbean(true, false, "4.0", "1.0"))),
                "-to", "4.0", "-vcodec", "copy", "-strict", "experimental", "-acodec", "aac"));
    }

    @Test
    public void convertsAVideoToMp3() throws Exception {
        File video = MediaEngineTest.makeVideo(new File(storage, "Movies/clip.mp4"));
        ConvertPojo pojo = pojo(video.getPath(), "mp3");
        // The output is a MediaStore uri made through MediaUtils, and its real path is resolved
        // after the run.
        pojo.outputUri = MediaUtils.Companion.createMediaUri(ConverterActivity.instance, 1, "clip", ".mp3").toString();
        // The return value is not used: the builder writes commandString into the pojo passed in.
        ConverterActivity.buildAudioConversionCommand(pojo);
        CountDownLatch ended = new CountDownLatch(1);
        // The callback counts the latch down when the session ends, whatever its result.
        FFmpegSession session = FFmpegKit.executeWithArgumentsAsync(pojo.commandString.split(",,"),
                done -> ended.countDown());
        // Waits at most 60 seconds; if ffmpeg did not succeed, the session output becomes the
        // failure message.
        assertTrue(ended.await(60, TimeUnit.SECONDS));
        assertTrue(session.getOutput(), ReturnCode.isSuccess(session.getReturnCode()));

        File out = new File(MediaUtils.Companion.getRealPathFromUri(ConverterActivity.instance, Uri.parse(pojo.outputUri)));
        assertTrue(out.getPath(), out.getPath().matches(storage + "/Music/VideoToMp3/VideoToAudio/clip\\d+\\.mp3"));
        MediaInformationResult info = MediaEngineTest.probe(out);
        // The mp3 must last 2.0 seconds within 0.1, and its first stream must be an mp3 audio
        // stream.
        assertEquals(2.0, Double.parseDouble(info.information.getDuration()), 0.1);
        StreamInformation stream = info.information.getStreams().get(0);
        assertEquals(asList("audio", "mp3"), asList(stream.getType(), stream.getStringProperty("codec_name")));
    }
}
