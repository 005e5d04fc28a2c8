/*
 * Creates a two-second clip once per test class by running the host's ffmpeg binary, then probes
 * it and a text file through MediaInfoProbeTask under Robolectric. The clip check reads the
 * duration, the stream order and one property of each stream. The text file must yield no
 * information, a result code still of 0, and ffmpeg's "Invalid" message in the output.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.arthenica.ffmpegkit.StreamInformation;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.tasks.MediaInfoProbeTask;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import probe.MediaInformationResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaEngineTest {
    /**
     * As a class rule, the folder exists before makeClip runs and is deleted only after every
     * test, so the clip is shared by all tests.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    static File video;

    @BeforeClass
    public static void makeClip() throws Exception {
        video = makeVideo(new File(folder.getRoot(), "clip.mp4"));
    }

    /** A 2 s video (160x120) with a 440 Hz tone, made by ffmpeg's lavfi sources. */
    public static File makeVideo(File video) throws Exception {
        video.getParentFile().mkdirs();
        // The absolute path means the test needs ffmpeg installed at /usr/bin. The two lavfi
        // inputs give a 10 fps test pattern and a sine tone. "-v error" limits the log to errors,
        // which inheritIO shows in the test output.
        Process process = new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=duration=2:size=160x120:rate=10", "-f", "lavfi", "-i", "sine=frequency=440:duration=2",
                "-c:v", "mpeg4", "-c:a", "aac", video.getPath()).inheritIO().start();
        // A nonzero exit fails the class setup before any test runs.
        assertEquals(0, process.waitFor());
        return video;
    }

    public static MediaInformationResult probe(File file) {
        // call() runs on the test thread and returns a wider type, so its result is cast.
        return (MediaInformationResult) new MediaInfoProbeTask(RuntimeEnvironment.getApplication(),
                Uri.fromFile(file)).call();
    }

    @Test
    public void probesMediaInformationAndKeepsCodeZeroWhenUnreadable() throws Exception {
        MediaInformationResult result = probe(video);
        assertEquals(0, (int) result.resultCode);
        assertEquals(2.0, Double.parseDouble(result.information.getDuration()), 0.1);
        List<String> types = new ArrayList<>();
        for (StreamInformation stream : result.information.getStreams()) {
            types.add(stream.getType());
        }
        // Streams come out in input order: the video source was given first, then the tone.
        assertEquals(Arrays.asList("video", "audio"), types);
        assertEquals(160L, (long) result.information.getStreams().get(0).getNumberProperty("width"));
        // No sample rate was passed to the sine source, so its 44100 Hz default applies.
        assertEquals("44100", result.information.getStreams().get(1).getStringProperty("sample_rate"));

        // The .mp3 name with text content makes the probe fail on the content, not the extension.
        File notMedia = folder.newFile("notes.mp3");
        Files.write(notMedia.toPath(), "hello".getBytes());
        result = probe(notMedia);
        assertNull(result.information);
        // The failure shows only as null information and the output text. The result code stays 0,
        // and the message argument prints the output if the check fails.
        assertEquals(0, (int) result.resultCode);
        assertTrue(result.output, result.output.contains(notMedia.getPath() + ": Invalid"));
    }
}
