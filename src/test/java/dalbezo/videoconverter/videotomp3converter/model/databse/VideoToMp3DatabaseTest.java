/*
 * Checks the upgrade from an older schema. It first writes a raw SQLite file with a differently
 * shaped ConvertPojo table, one row and user version 6, then opens it through
 * VideoToMp3Database.getDatabase. The old row must be gone, a new ConvertPojo must insert, and the
 * stored version must read 7. The finally block closes the database and clears the static instance
 * so later tests open it anew.
 */
package dalbezo.videoconverter.videotomp3converter.model.databse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoToMp3DatabaseTest {

    @Test
    public void olderSchemaVersionIsDroppedAndRecreated() {
        Context context = RuntimeEnvironment.getApplication();
        // The file sits at the path for videotomp3-database, so getDatabase meets this older table
        // instead of creating an empty file.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("videotomp3-database"), null);
        old.execSQL("CREATE TABLE ConvertPojo (dataid INTEGER PRIMARY KEY, sourceFilePath TEXT)");
        old.execSQL("INSERT INTO ConvertPojo VALUES (5, '/old.mp4')");
        old.setVersion(6);
        old.close();

        VideoToMp3Database database = VideoToMp3Database.getDatabase(context);
        try {
            assertTrue(database.convertDao().getItemsAt(3).isEmpty());
            // The insert and the read back at 0 show that the recreated table takes the current
            // row shape.
            database.convertDao().onConvertStarted(new ConvertPojo());
            assertEquals(1, database.convertDao().getRowsAt(0).size());
            Cursor cursor = database.query("PRAGMA user_version", null);
            cursor.moveToFirst();
            assertEquals(7, cursor.getInt(0));
            cursor.close();
        } finally {
            database.close();
            VideoToMp3Database.instance = null;
        }
    }
}
