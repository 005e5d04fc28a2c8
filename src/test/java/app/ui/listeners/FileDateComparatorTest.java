/*
 * Checks that FileDateComparator orders files by last-modified time: newest first when SortOrder
 * is built with false, oldest first with true. A file that was never written sorts after both
 * existing ones when descending and before them when ascending, since File.lastModified gives 0
 * for a file that does not exist.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class FileDateComparatorTest {

    @Test
    public void listsNewestFirstUnlessAscending() throws Exception {
        File dir = Files.createTempDirectory("sort").toFile();
        File old = new File(dir, "old.mp3");
        File recent = new File(dir, "recent.mp3");
        File missing = new File(dir, "missing.mp3");
        Files.write(old.toPath(), new byte[] {1});
        Files.write(recent.toPath(), new byte[] {1});
        // Both files are written at nearly the same instant, so explicit times of 1,000,000 and
        // 2,000,000 ms fix which one is newer.
        old.setLastModified(1_000_000L);
        recent.setLastModified(2_000_000L);

        List<File> files = new ArrayList<>(Arrays.asList(old, missing, recent));
        files.sort(new FileDateComparator(new SortOrder(false)));
        assertEquals(Arrays.asList(recent, old, missing), files);

        files.sort(new FileDateComparator(new SortOrder(true)));
        assertEquals(Arrays.asList(missing, old, recent), files);
    }
}
