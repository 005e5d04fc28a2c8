/*
 * Stores and reads KingPojo rows through Room. The constructor builds an insertion adapter on the
 * given database, and insertKing runs that adapter inside a transaction. findKing runs a
 * parameterised SELECT on the isKing column and maps the first row back to a KingPojo. Both
 * methods share the one RoomDatabase held in a field. Both require that the caller is not inside a
 * suspending Room transaction, and insertKing also refuses to run on the main thread.
 */
package app.data;

import android.database.Cursor;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.FormatHolder;
import androidx.media2.exoplayer.external.source.MediaPeriod;
import androidx.media2.exoplayer.external.source.MediaPeriodId;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import buffers.InputFrame;
import upstream.StreamSpec;

import dalbezo.videoconverter.videotomp3converter.model.pojo.KingPojo;

/**
 * Data access for the KingPojo table.
 * Only insertKing and findKing work; every other method throws UnsupportedOperationException.
 */
public final class KingPojoDao implements MediaPlaybackControl {
    public final RoomDatabase database;
    /**
     * Reused for every insert; Room compiles its INSERT statement from createQuery and fills it
     * through bind.
     */
    public final EntityInsertionAdapter<KingPojo> insertionAdapter;

    public KingPojoDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<KingPojo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, KingPojo entity) {
                // Parameter 1 feeds nullif(?, 0) in the query, so a dataId of 0 is written as NULL
                // rather than 0.
                statement.bindLong(1, entity.dataId);
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // findKing reads it back with != 0.
                statement.bindLong(2, entity.kingFlag ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict abort the statement and throw, which skips
                // setTransactionSuccessful in insertKing and rolls the transaction back.
                return "INSERT OR ABORT INTO `KingPojo` (`dataid`,`isKing`) VALUES (nullif(?, 0),?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public void insertKing(KingPojo person) {
        // Both assertions throw before any work if the caller is inside a suspending transaction
        // or on the main thread.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        // setTransactionSuccessful() is reached only if the insert returns normally, while
        // endTransaction() in the finally block runs on every path.
        try {
            this.insertionAdapter.insert(person);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public KingPojo findKing(boolean isKing) {
        final int dataIdColIdx;
        final int kingFlagColIdx;
        final boolean king_flag;

        // The second argument is the number of bind arguments, matching the single ? in the SQL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM KingPojo WHERE isKing =?", 1);

        // Uses the same 1/0 encoding as the adapter's bind; for example, findKing(true) selects
        // rows WHERE isKing = 1.
        query.bindLong(1, isKing ? 1 : 0);
        this.database.assertNotSuspendingTransaction();

        // false disables copying the cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            // Throws if the column is absent, which would mean the table schema no longer matches
            // this query.
            dataIdColIdx = CursorUtil.getColumnIndexOrThrow(cursor, "dataid");
            kingFlagColIdx = CursorUtil.getColumnIndexOrThrow(cursor, "isKing");
            // Only the first matching row is mapped; extra matches are ignored, and an empty
            // result returns null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(dataIdColIdx);
                king_flag = cursor.getInt(kingFlagColIdx) != 0;
                return new KingPojo(id, king_flag);
            } else
                return null;

        } finally {
            // Runs on both the return and the throw paths; release hands the query object back to
            // Room's pool, so it must not be used afterwards.
            cursor.close();
            query.release();
        }
    }

    @Override
    public int getIndexOf(long track_index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isPlaying() {
        throw new UnsupportedOperationException();
    }

    @Override
    public PlaybackState getState() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPosition(long resetPosition) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void prepare() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setListener(MediaController.Callback listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Format[] getTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId periodId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int readSample(FormatHolder formatHolder, InputFrame buffer, boolean formatRequired) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long open(StreamSpec dataSpec) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void sendCommand(String command, Bundle extras) {
        throw new UnsupportedOperationException();
    }
}
