package app.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import dalbezo.videoconverter.videotomp3converter.model.pojo.KingPojo;

/**
 * Data access for the KingPojo table: insertKing and findKing.
 */
public final class KingPojoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<KingPojo> insertionAdapter;

    public KingPojoDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<KingPojo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, KingPojo entity) {
                // Binding positions are 1-based and follow the INSERT column order, with dataid
                // first and isKing second.
                statement.bindLong(1, entity.dataId);
                // The flag is stored as 1 or 0.
                statement.bindLong(2, entity.kingFlag ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL instead of a dataId of 0. OR ABORT makes a constraint
                // conflict fail the insert rather than replace a row.
                return "INSERT OR ABORT INTO `KingPojo` (`dataid`,`isKing`) VALUES (nullif(?, 0),?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public void insertKing(KingPojo person) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        // setTransactionSuccessful() is reached only if the insert returns normally, while
        // endTransaction() in the finally block runs on every path.
        try {
            this.insertionAdapter.insert(person);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public KingPojo findKing(boolean isKing) {
        final int dataIdColIdx;
        final int kingFlagColIdx;
        final boolean king_flag;

        // The query takes one argument, and the flag is bound as 1 or 0 to match how insertKing
        // writes it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM KingPojo WHERE isKing =?", 1);

        query.bindLong(1, isKing ? 1 : 0);
        this.database.assertNotSuspendingTransaction();

        RoomDatabase db = this.database;
        Cursor cursor = DBUtil.query(db, query, false, null);

        try {
            dataIdColIdx = CursorUtil.getColumnIndexOrThrow(cursor, "dataid");
            kingFlagColIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isKing");
            // Only the first matching row is read, and no match returns null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(dataIdColIdx);
                king_flag = cursor.getInt(kingFlagColIdx) != 0;
                return new KingPojo(id, king_flag);
            } else
                return null;

        } finally {
            // The cursor and the query are released on both return paths and when an exception is
            // thrown.
            cursor.close();
            query.release();
        }
    }
}
