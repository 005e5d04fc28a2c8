/*
 * Robolectric tests of the app database's DAOs. They follow a conversion row from status 0 through
 * 1 to 2 as getRowsAt and getItemsAt report it, remove rows by key, by id and with clearSelection,
 * and look up the KingPojo marker. Each test takes the database in a field, and the @After hook
 * closes it and clears the static instance so the next test opens a new one.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import dalbezo.videoconverter.videotomp3converter.model.databse.VideoToMp3Database;
import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;
import dalbezo.videoconverter.videotomp3converter.model.pojo.KingPojo;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConvertPojoDaoImplTest {
    /**
     * JUnit makes a new test object per test, so this runs again before each one.
     */
    private final VideoToMp3Database database = VideoToMp3Database.getDatabase(RuntimeEnvironment.getApplication());

    @After
    public void closeDatabase() {
        database.close();
        // Without this, the next getDatabase call could return the closed database.
        VideoToMp3Database.instance = null;
    }

    @Test
    public void conversionRowGoesFromWaitingToFinishedAndIsDeletedById() {
        ConvertPojoDaoImpl dao = database.convertDao();
        ConvertPojo queued = new ConvertPojo();
        queued.sourcePath = "/sdcard/Movies/clip.mp4";
        queued.status = 0;
        dao.onConvertStarted(queued);

        // getRowsAt(0) must return just the one stored row, with a dataId above 0 and the same
        // keyId and path as queued.
        List<ConvertPojo> waiting = dao.getRowsAt(0);
        assertEquals(1, waiting.size());
        ConvertPojo row = waiting.get(0);
        assertTrue(row.dataId > 0);
        assertEquals(queued.keyId, row.keyId);
        assertEquals("/sdcard/Movies/clip.mp4", row.sourcePath);

        row.status = 1;
        row.progress = 40;
        row.timeLeft = "00:30";
        // The update goes to the stored row read back above. At status 1 it must show in
        // getItemsAt(2) with the new progress and time and leave getRowsAt(0).
        dao.setPojo(row);
        ConvertPojo running = dao.getItemsAt(2).get(0);
        assertEquals(40, running.progress);
        assertEquals("00:30", running.timeLeft);
        assertTrue(dao.getRowsAt(0).isEmpty());

        row.status = 2;
        dao.setPojo(row);
        // At status 2 the row leaves getItemsAt(2) and is found by getRowsAt(2).
        assertTrue(dao.getItemsAt(2).isEmpty());
        assertEquals(row.keyId, dao.getRowsAt(2).get(0).keyId);

        assertEquals(row.keyId, dao.findById(row.dataId).keyId);
        dao.deleteById(row.dataId);
        assertNull(dao.findById(row.dataId));
    }

    @Test
    public void failedRowIsDroppedByKeyAndStopAllClearsTheRest() {
        ConvertPojoDaoImpl dao = database.convertDao();
        ConvertPojo failed = new ConvertPojo();
        ConvertPojo other = new ConvertPojo();
        dao.onConvertStarted(failed);
        dao.onConvertStarted(other);

        // Only the row with failed's key goes; other's row stays findable by its key.
        dao.onError(failed.keyId);
        assertNull(dao.findByName(failed.keyId));
        assertEquals(other.keyId, dao.findByName(other.keyId).keyId);

        dao.clearSelection();
        // other's row, stored with default fields, must be gone from getItemsAt(3) too.
        assertTrue(dao.getItemsAt(3).isEmpty());
    }

    @Test
    public void kingMarkerIsFoundOnceWritten() {
        KingPojoDao dao = database.kingDao();
        // Empty before the insert; after it, findKing(true) finds the row whose kingFlag is true,
        // and findKing(false) still finds nothing.
        assertNull(dao.findKing(true));
        KingPojo king = new KingPojo();
        king.kingFlag = true;
        dao.insertKing(king);
        assertNotNull(dao.findKing(true));
        assertNull(dao.findKing(false));
    }
}
