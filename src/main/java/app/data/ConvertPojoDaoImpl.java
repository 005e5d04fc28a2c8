/*
 * Maps ConvertPojo objects to and from the ConvertPojo table of the Room database passed to the
 * constructor. The constructor builds every write helper once and keeps it in a final field: an
 * insert adapter and an update adapter that bind 32 columns in one fixed order, and three shared
 * DELETE statements, by key_id, by dataid, and for all rows. Each read builds a RoomSQLiteQuery,
 * runs it with DBUtil.query, looks up each column index by name and copies each row into a new
 * ConvertPojo. getItemsAt and getRowsAt return lists, and findByName and findById return a single
 * row through __findFirst, or null.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for the ConvertPojo table. Every write runs between __db.beginTransaction() and
 * __db.endTransaction(), and __db.endTransaction() sits in a finally block so it runs whether or
 * not the write throws. __db.setTransactionSuccessful() is reached only when the write finished
 * without an exception.
 */
public final class ConvertPojoDaoImpl {
    /**
     * The one database handle that every method uses. Writes open their transactions on it, reads
     * pass it to DBUtil.query, and each adapter and shared statement is built with it, so they all
     * act on the same database.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter built once in the constructor. setItems and onConvertStarted both go through
     * it, so a change to its SQL or its bind order affects both methods.
     */
    public final EntityInsertionAdapter<ConvertPojo> __insertionAdapterOfConvertPojo;

    /**
     * Update adapter that rewrites every column of the row whose dataid equals the item's dataId.
     * setPojo is its only caller here.
     */
    public final EntityDeletionOrUpdateAdapter<ConvertPojo> __updateAdapterOfConvertPojo;

    /**
     * Holds DELETE FROM ConvertPojo WHERE key_id = ?, which onError uses. Its one placeholder is
     * bound on each call, and the statement is released afterwards.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByName;

    /**
     * Holds DELETE FROM ConvertPojo with no WHERE clause and no placeholder. clearSelection uses
     * it to empty the whole table.
     */
    public final SharedSQLiteStatement __preparedStmtOfClearSelection;

    /**
     * Holds DELETE FROM ConvertPojo WHERE dataid = ?, which deleteById uses.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Stores the handle, then builds the two entity adapters and the three delete statements from
     * it. No SQL runs here, because each createQuery only returns the text that its statement is
     * built from.
     */
    public ConvertPojoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // createQuery supplies the INSERT text, and bind fills its 32 placeholders from one
        // ConvertPojo. The placeholders must line up with the column list in the SQL.
        this.__insertionAdapterOfConvertPojo = new EntityInsertionAdapter<ConvertPojo>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT means a constraint conflict, such as a duplicate value in a unique or
                // primary-key column, aborts this statement, undoes its own changes and throws.
                // nullif(?, 0) turns a dataId of 0 into NULL. An item with dataId 0 therefore
                // sends NULL for dataid, while an item with dataId 5 sends 5.
                return "INSERT OR ABORT INTO `ConvertPojo` (`dataid`,`type`,`sourceFilePath`,`destinationFilePath`,`duration`,`renamefileName`,`formate`,`codec`,`bitrate`,`tagTitle`,`tagArtist`,`tagalbum`,`taggenre`,`advancefrequency`,`advancechannel`,`advancevolume`,`key_id`,`timeStamp`,`commandString`,`notificationId`,`progress`,`timeleft`,`totalDuration`,`compeletedDuration`,`title`,`status`,`addcover`,`coverImage`,`outputUri`,`mediaInformation`,`addcoverdestinationFilePath`,`executionid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConvertPojo value) {
                // Placeholder numbers follow the column list one for one, from 1 for dataid to 32
                // for executionid. Moving a column in the SQL without renumbering these binds
                // would put values into the wrong columns.
                stmt.bindLong(1, value.dataId);
                stmt.bindLong(2, value.type);
                // Every nullable String field uses this pattern: a null reference is bound as SQL
                // NULL, and any non-null value is bound as text unchanged.
                if (value.sourcePath == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.sourcePath);
                }
                if (value.destinationPath == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.destinationPath);
                }
                if (value.duration == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.duration);
                }
                if (value.renamedFileName == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.renamedFileName);
                }
                if (value.format == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.format);
                }
                if (value.codec == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.codec);
                }
                if (value.bitrate == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.bitrate);
                }
                if (value.tagTitle == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.tagTitle);
                }
                if (value.tagArtist == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.tagArtist);
                }
                if (value.tagAlbum == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.tagAlbum);
                }
                if (value.tagGenre == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.tagGenre);
                }
                if (value.advanceFrequency == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.advanceFrequency);
                }
                if (value.advanceChannel == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.advanceChannel);
                }
                // advanceVolume is bound with bindDouble and has no null check. The queries below
                // read this column back with getFloat.
                stmt.bindDouble(16, value.advanceVolume);
                if (value.keyId == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.keyId);
                }
                // timeStamp is bound with bindLong, and the queries read it back with getLong.
                stmt.bindLong(18, value.timeStamp);
                if (value.commandString == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.commandString);
                }
                // notificationId and progress are bound with bindLong, and the queries read both
                // back with getInt.
                stmt.bindLong(20, value.notificationId);
                stmt.bindLong(21, value.progress);
                if (value.timeLeft == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.timeLeft);
                }
                // totalDuration and compeletedDuration are both written with bindLong and read
                // back with getLong.
                stmt.bindLong(23, value.totalDuration);
                stmt.bindLong(24, value.completedDuration);
                if (value.title == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.title);
                }
                // status is written as an integer. getItemsAt filters on this column with < and
                // getRowsAt with =.
                stmt.bindLong(26, value.status);
                // SQLite has no boolean type, so addCover is stored as an integer: true becomes 1
                // and false becomes 0.
                final int _tmp;
                _tmp = value.addCover ? 1 : 0;
                stmt.bindLong(27, _tmp);
                if (value.coverImage == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.coverImage);
                }
                if (value.outputUri == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.outputUri);
                }
                if (value.mediaInformation == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.mediaInformation);
                }
                if (value.addCoverDestinationPath == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.addCoverDestinationPath);
                }
                // executionId fills the last of the 32 placeholders. The number of binds here must
                // equal the number of ? marks in the INSERT, counting the one inside nullif.
                stmt.bindLong(32, value.executionId);
            }
        };
        // Created and discarded; nothing keeps this flag
        new AtomicBoolean(false);
        // The bind method of this adapter repeats the insert binding for placeholders 1 to 32 and
        // adds a 33rd for the WHERE clause.
        this.__updateAdapterOfConvertPojo = new EntityDeletionOrUpdateAdapter<ConvertPojo>(__db) {
            @Override
            public String createQuery() {
                // Sets all 32 columns, dataid included, and picks the row with WHERE dataid = ?.
                // If no row has that dataid, nothing changes and no error is raised. OR ABORT
                // throws on a constraint conflict and undoes this statement's changes.
                return "UPDATE OR ABORT `ConvertPojo` SET `dataid` = ?,`type` = ?,`sourceFilePath` = ?,`destinationFilePath` = ?,`duration` = ?,`renamefileName` = ?,`formate` = ?,`codec` = ?,`bitrate` = ?,`tagTitle` = ?,`tagArtist` = ?,`tagalbum` = ?,`taggenre` = ?,`advancefrequency` = ?,`advancechannel` = ?,`advancevolume` = ?,`key_id` = ?,`timeStamp` = ?,`commandString` = ?,`notificationId` = ?,`progress` = ?,`timeleft` = ?,`totalDuration` = ?,`compeletedDuration` = ?,`title` = ?,`status` = ?,`addcover` = ?,`coverImage` = ?,`outputUri` = ?,`mediaInformation` = ?,`addcoverdestinationFilePath` = ?,`executionid` = ? WHERE `dataid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConvertPojo value) {
                // Placeholders 1 to 32 are bound as in the insert adapter, except that dataId goes
                // in as given. This SQL has no nullif, so a dataId of 0 is written as 0.
                stmt.bindLong(1, value.dataId);
                stmt.bindLong(2, value.type);
                if (value.sourcePath == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.sourcePath);
                }
                if (value.destinationPath == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.destinationPath);
                }
                if (value.duration == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.duration);
                }
                if (value.renamedFileName == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.renamedFileName);
                }
                if (value.format == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.format);
                }
                if (value.codec == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.codec);
                }
                if (value.bitrate == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.bitrate);
                }
                if (value.tagTitle == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.tagTitle);
                }
                if (value.tagArtist == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.tagArtist);
                }
                if (value.tagAlbum == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.tagAlbum);
                }
                if (value.tagGenre == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.tagGenre);
                }
                if (value.advanceFrequency == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.advanceFrequency);
                }
                if (value.advanceChannel == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.advanceChannel);
                }
                stmt.bindDouble(16, value.advanceVolume);
                if (value.keyId == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.keyId);
                }
                stmt.bindLong(18, value.timeStamp);
                if (value.commandString == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.commandString);
                }
                stmt.bindLong(20, value.notificationId);
                stmt.bindLong(21, value.progress);
                if (value.timeLeft == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.timeLeft);
                }
                stmt.bindLong(23, value.totalDuration);
                stmt.bindLong(24, value.completedDuration);
                if (value.title == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.title);
                }
                stmt.bindLong(26, value.status);
                final int _tmp;
                // true is written as 1 and false as 0, matching the insert adapter, so every query
                // decodes rows written by either adapter the same way.
                _tmp = value.addCover ? 1 : 0;
                stmt.bindLong(27, _tmp);
                if (value.coverImage == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.coverImage);
                }
                if (value.outputUri == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.outputUri);
                }
                if (value.mediaInformation == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.mediaInformation);
                }
                if (value.addCoverDestinationPath == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.addCoverDestinationPath);
                }
                stmt.bindLong(32, value.executionId);
                // Placeholder 33 is the WHERE value. It uses the same dataId as placeholder 1, so
                // the row keeps its key. Example: an item with dataId 7 rewrites only the row
                // whose dataid is 7.
                stmt.bindLong(33, value.dataId);
            }
        };
        // Shared statement for deletes by key_id. onError binds its single placeholder on each
        // call.
        this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ConvertPojo WHERE key_id = ?";
                return _query;
            }
        };
        // Shared statement that empties the table. It has no placeholder, so clearSelection
        // executes it without binding.
        this.__preparedStmtOfClearSelection = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ConvertPojo";
                return _query;
            }
        };
        // Built the same way as the other two delete statements. deleteById binds its one
        // placeholder as a long.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM ConvertPojo WHERE dataid = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts every item with one compiled statement inside a single __db.beginTransaction() /
     * __db.endTransaction() block. An empty list inserts nothing but still reaches
     * __db.setTransactionSuccessful(). If any insert throws, for example on an OR ABORT conflict,
     * the remaining items are skipped and __db.setTransactionSuccessful() is not called. A null
     * list throws, and the finally block still runs.
     */
    public void setItems(final List<ConvertPojo> convertPojos) {
        // Room's check that this blocking call is not made from inside a suspending transaction on
        // this database; it throws if it is.
        __db.assertNotSuspendingTransaction();
        // Throws on the main thread unless the database was built to allow main-thread queries.
        __db.assertNotMainThread();
        // The transaction is opened before the try, so the finally block only ends a transaction
        // that was actually begun.
        __db.beginTransaction();
        try {
            // Binds and inserts each item with the same compiled statement, released even when
            // binding or executing an item throws.
            __insertionAdapterOfConvertPojo.insert(convertPojos);
            // Marks the transaction for commit. If insert throws, this line is skipped, and
            // endTransaction in the finally block rolls back every row already inserted by this
            // call.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts one item in its own transaction. Its dataId passes through nullif(?, 0), so 0 is
     * written as NULL. On a constraint conflict the call throws, the transaction is not marked
     * successful, and endTransaction rolls it back.
     */
    public void onConvertStarted(final ConvertPojo item) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfConvertPojo.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every row whose key_id equals keyId. When no row matches, nothing changes and the
     * SQL raises no error. The statement is bound before __db.assertNotMainThread() and
     * __db.beginTransaction() are called. In the finally block,
     * __preparedStmtOfDeleteByName.release(_stmt) runs after __db.endTransaction().
     */
    public void onError(final String keyId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled DELETE ... WHERE key_id = ? statement. The release
        // in the finally block returns it, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
        int _argIndex = 1;
        // keyId fills placeholder 1, the only one in this statement. Rows match only when key_id
        // is equal to it as SQLite compares the two values.
        _stmt.bindString(_argIndex, keyId);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Runs the delete. The returned row count is discarded, so a caller cannot tell
            // whether any row matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByName.release(_stmt);
        }
    }

    /**
     * Deletes the rows whose dataid equals id, inside its own transaction. An id that matches
     * nothing changes nothing and raises no error.
     */
    public void deleteById(final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // The int id is widened to a long for bindLong, so every int value, negatives included,
        // binds unchanged.
        _stmt.bindLong(1, id);
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The row count from executeUpdateDelete is ignored, as in onError.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Overwrites the stored row whose dataid equals item.dataId with every field of item, in its
     * own transaction. If no row matches, nothing is written and no row is inserted, so an item
     * that was never saved stays absent.
     */
    public void setPojo(final ConvertPojo item) {
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // handle binds the item into the UPDATE and returns the number of rows changed, which
            // is discarded here. A constraint conflict throws, which skips
            // setTransactionSuccessful, so endTransaction rolls back.
            __updateAdapterOfConvertPojo.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every row in the table in one transaction. On a table that is already empty, the
     * DELETE succeeds and changes nothing.
     */
    public void clearSelection() {
        __db.assertNotSuspendingTransaction();
        // There is no placeholder to bind, so the acquired statement is executed as is.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSelection.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Removes all rows. The count returned by executeUpdateDelete is ignored, as in the
            // other deletes.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Runs after __db.endTransaction() in the same finally block, as in onError.
            __preparedStmtOfClearSelection.release(_stmt);
        }
    }

    /**
     * Returns all rows whose status is strictly below s, as a new list. The SQL has no ORDER BY,
     * so the list comes in whatever order SQLite yields. When no row matches, the result is an
     * empty list, never null.
     */
    public List<ConvertPojo> getItemsAt(final int s) {
        // Strict less-than. With s = 3, rows with status 0, 1 and 2 match, but a row with status 3
        // does not. With s = 0, only rows with a negative status can match.
        final String _sql = "SELECT * FROM ConvertPojo WHERE status <?";
        // acquire takes the SQL and its placeholder count, 1 here, and returns a query object from
        // Room's shared pool. _statement.release() in the finally block gives it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, s);
        // This read does not open a transaction or call assertNotMainThread itself. Only the
        // suspending-transaction check runs before the query.
        __db.assertNotSuspendingTransaction();
        // DBUtil.query runs the bound query and returns a cursor. false asks for the cursor not to
        // be copied, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up by name once, before the loop, so SELECT * may return
            // columns in any order. getColumnIndexOrThrow throws if a column is absent, and the
            // finally block still closes the cursor and releases the query.
            final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFilePath");
            final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationFilePath");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfRenamedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "renamefileName");
            final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "formate");
            final int _cursorIndexOfCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "codec");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
            final int _cursorIndexOfTagTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tagTitle");
            final int _cursorIndexOfTagArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "tagArtist");
            final int _cursorIndexOfTagAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "tagalbum");
            final int _cursorIndexOfTagGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "taggenre");
            final int _cursorIndexOfAdvanceFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "advancefrequency");
            final int _cursorIndexOfAdvanceChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "advancechannel");
            final int _cursorIndexOfAdvanceVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "advancevolume");
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfCommandString = CursorUtil.getColumnIndexOrThrow(_cursor, "commandString");
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfTimeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "timeleft");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfCompletedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "compeletedDuration");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAddCover = CursorUtil.getColumnIndexOrThrow(_cursor, "addcover");
            final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
            final int _cursorIndexOfOutputUri = CursorUtil.getColumnIndexOrThrow(_cursor, "outputUri");
            final int _cursorIndexOfMediaInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaInformation");
            final int _cursorIndexOfAddCoverDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "addcoverdestinationFilePath");
            final int _cursorIndexOfExecutionId = CursorUtil.getColumnIndexOrThrow(_cursor, "executionid");
            // getCount gives the number of matched rows, which is used as the initial capacity, so
            // adding the rows never grows the list's array.
            final List<ConvertPojo> _result = new ArrayList<ConvertPojo>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once and stops
            // after the last. With zero rows the body never runs.
            while(_cursor.moveToNext()) {
                final ConvertPojo _item;
                final int _tmpDataId;
                // Integer, long and float columns are read straight from the cursor with no isNull
                // check, unlike the String columns.
                _tmpDataId = _cursor.getInt(_cursorIndexOfDataId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpSourcePath;
                // Each nullable text column is tested with isNull first, so a SQL NULL becomes a
                // Java null on the object.
                if (_cursor.isNull(_cursorIndexOfSourcePath)) {
                    _tmpSourcePath = null;
                } else {
                    _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
                }
                final String _tmpDestinationPath;
                if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
                    _tmpDestinationPath = null;
                } else {
                    _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
                }
                final String _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null;
                } else {
                    _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                }
                final String _tmpRenamedFileName;
                if (_cursor.isNull(_cursorIndexOfRenamedFileName)) {
                    _tmpRenamedFileName = null;
                } else {
                    _tmpRenamedFileName = _cursor.getString(_cursorIndexOfRenamedFileName);
                }
                final String _tmpFormat;
                if (_cursor.isNull(_cursorIndexOfFormat)) {
                    _tmpFormat = null;
                } else {
                    _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                }
                final String _tmpCodec;
                if (_cursor.isNull(_cursorIndexOfCodec)) {
                    _tmpCodec = null;
                } else {
                    _tmpCodec = _cursor.getString(_cursorIndexOfCodec);
                }
                final String _tmpBitrate;
                if (_cursor.isNull(_cursorIndexOfBitrate)) {
                    _tmpBitrate = null;
                } else {
                    _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                }
                final String _tmpTagTitle;
                if (_cursor.isNull(_cursorIndexOfTagTitle)) {
                    _tmpTagTitle = null;
                } else {
                    _tmpTagTitle = _cursor.getString(_cursorIndexOfTagTitle);
                }
                final String _tmpTagArtist;
                if (_cursor.isNull(_cursorIndexOfTagArtist)) {
                    _tmpTagArtist = null;
                } else {
                    _tmpTagArtist = _cursor.getString(_cursorIndexOfTagArtist);
                }
                final String _tmpTagAlbum;
                if (_cursor.isNull(_cursorIndexOfTagAlbum)) {
                    _tmpTagAlbum = null;
                } else {
                    _tmpTagAlbum = _cursor.getString(_cursorIndexOfTagAlbum);
                }
                final String _tmpTagGenre;
                if (_cursor.isNull(_cursorIndexOfTagGenre)) {
                    _tmpTagGenre = null;
                } else {
                    _tmpTagGenre = _cursor.getString(_cursorIndexOfTagGenre);
                }
                final String _tmpAdvanceFrequency;
                if (_cursor.isNull(_cursorIndexOfAdvanceFrequency)) {
                    _tmpAdvanceFrequency = null;
                } else {
                    _tmpAdvanceFrequency = _cursor.getString(_cursorIndexOfAdvanceFrequency);
                }
                final String _tmpAdvanceChannel;
                if (_cursor.isNull(_cursorIndexOfAdvanceChannel)) {
                    _tmpAdvanceChannel = null;
                } else {
                    _tmpAdvanceChannel = _cursor.getString(_cursorIndexOfAdvanceChannel);
                }
                final float _tmpAdvanceVolume;
                // advancevolume comes back through getFloat, the counterpart of the bindDouble
                // used when writing.
                _tmpAdvanceVolume = _cursor.getFloat(_cursorIndexOfAdvanceVolume);
                final String _tmpKeyId;
                if (_cursor.isNull(_cursorIndexOfKeyId)) {
                    _tmpKeyId = null;
                } else {
                    _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
                }
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final String _tmpCommandString;
                if (_cursor.isNull(_cursorIndexOfCommandString)) {
                    _tmpCommandString = null;
                } else {
                    _tmpCommandString = _cursor.getString(_cursorIndexOfCommandString);
                }
                final int _tmpNotificationId;
                _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpTimeLeft;
                if (_cursor.isNull(_cursorIndexOfTimeLeft)) {
                    _tmpTimeLeft = null;
                } else {
                    _tmpTimeLeft = _cursor.getString(_cursorIndexOfTimeLeft);
                }
                final long _tmpTotalDuration;
                _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                final long _tmpCompletedDuration;
                _tmpCompletedDuration = _cursor.getLong(_cursorIndexOfCompletedDuration);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final boolean _tmpAddCover;
                final int _tmp;
                // addcover is read as an integer, and any nonzero value counts as true. 1 reads as
                // true and 0 as false, and a stored 2 would also read as true.
                _tmp = _cursor.getInt(_cursorIndexOfAddCover);
                _tmpAddCover = _tmp != 0;
                final String _tmpCoverImage;
                if (_cursor.isNull(_cursorIndexOfCoverImage)) {
                    _tmpCoverImage = null;
                } else {
                    _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
                }
                final String _tmpOutputUri;
                if (_cursor.isNull(_cursorIndexOfOutputUri)) {
                    _tmpOutputUri = null;
                } else {
                    _tmpOutputUri = _cursor.getString(_cursorIndexOfOutputUri);
                }
                final String _tmpMediaInformation;
                if (_cursor.isNull(_cursorIndexOfMediaInformation)) {
                    _tmpMediaInformation = null;
                } else {
                    _tmpMediaInformation = _cursor.getString(_cursorIndexOfMediaInformation);
                }
                final String _tmpAddCoverDestinationPath;
                if (_cursor.isNull(_cursorIndexOfAddCoverDestinationPath)) {
                    _tmpAddCoverDestinationPath = null;
                } else {
                    _tmpAddCoverDestinationPath = _cursor.getString(_cursorIndexOfAddCoverDestinationPath);
                }
                final long _tmpExecutionId;
                _tmpExecutionId = _cursor.getLong(_cursorIndexOfExecutionId);
                // Constructor arguments follow the same field order as the bind methods, from
                // dataId to executionId. All 32 must line up with ConvertPojo's constructor
                // parameters: many of them share a type, so a swap would still compile.
                _item = new ConvertPojo(_tmpDataId,_tmpType,_tmpSourcePath,_tmpDestinationPath,_tmpDuration,_tmpRenamedFileName,_tmpFormat,_tmpCodec,_tmpBitrate,_tmpTagTitle,_tmpTagArtist,_tmpTagAlbum,_tmpTagGenre,_tmpAdvanceFrequency,_tmpAdvanceChannel,_tmpAdvanceVolume,_tmpKeyId,_tmpTimeStamp,_tmpCommandString,_tmpNotificationId,_tmpProgress,_tmpTimeLeft,_tmpTotalDuration,_tmpCompletedDuration,_tmpTitle,_tmpStatus,_tmpAddCover,_tmpCoverImage,_tmpOutputUri,_tmpMediaInformation,_tmpAddCoverDestinationPath,_tmpExecutionId);
                _result.add(_item);
            }
            // The list is returned from inside try, so the finally block closes the cursor and
            // releases the query after the value is computed but before the caller receives it.
            return _result;
        } finally {
            // The cursor is closed first, then the pooled query is released. Both happen whether
            // the loop finished or a column lookup threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a row by key_id and returns it, or null when none matches. If several rows share
     * the key, __findFirst takes the first one the cursor returns, and without an ORDER BY that
     * choice is not fixed.
     */
    public ConvertPojo findByName(final String string) {
        final String _sql = "SELECT * FROM ConvertPojo WHERE key_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // string fills the single placeholder and is compared for equality with key_id.
        _statement.bindString(_argIndex, string);
        // __findFirst runs, maps and releases the statement, so _statement must not be used after
        // this call.
        return __findFirst(_statement);
    }

    /**
     * Looks up the row whose dataid equals id, or returns null when no row has that id.
     */
    public ConvertPojo findById(final int id) {
        final String _sql = "SELECT * FROM ConvertPojo WHERE dataid =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Placeholder 1 gets id, widened to a long.
        _statement.bindLong(1, id);
        return __findFirst(_statement);
    }

    /**
     * Reads the first row of the query into a ConvertPojo, or null when no row matches.
     */
    private ConvertPojo __findFirst(final RoomSQLiteQuery _statement) {
        // The callers, findByName and findById, build and bind the query. From here this method
        // owns the query and releases it in the finally block.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name even though at most one row is read, so a
            // missing column throws before any row is examined.
            final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFilePath");
            final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationFilePath");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfRenamedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "renamefileName");
            final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "formate");
            final int _cursorIndexOfCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "codec");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
            final int _cursorIndexOfTagTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tagTitle");
            final int _cursorIndexOfTagArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "tagArtist");
            final int _cursorIndexOfTagAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "tagalbum");
            final int _cursorIndexOfTagGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "taggenre");
            final int _cursorIndexOfAdvanceFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "advancefrequency");
            final int _cursorIndexOfAdvanceChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "advancechannel");
            final int _cursorIndexOfAdvanceVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "advancevolume");
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfCommandString = CursorUtil.getColumnIndexOrThrow(_cursor, "commandString");
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfTimeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "timeleft");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfCompletedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "compeletedDuration");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAddCover = CursorUtil.getColumnIndexOrThrow(_cursor, "addcover");
            final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
            final int _cursorIndexOfOutputUri = CursorUtil.getColumnIndexOrThrow(_cursor, "outputUri");
            final int _cursorIndexOfMediaInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaInformation");
            final int _cursorIndexOfAddCoverDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "addcoverdestinationFilePath");
            final int _cursorIndexOfExecutionId = CursorUtil.getColumnIndexOrThrow(_cursor, "executionid");
            final ConvertPojo _result;
            // moveToFirst returns false on an empty result, which leads to the null branch.
            // Otherwise only this first row is mapped, and any further rows are ignored.
            if(_cursor.moveToFirst()) {
                final int _tmpDataId;
                // Field mapping matches getItemsAt: primitives are read directly, text columns are
                // null-checked, and addcover is read as nonzero.
                _tmpDataId = _cursor.getInt(_cursorIndexOfDataId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpSourcePath;
                if (_cursor.isNull(_cursorIndexOfSourcePath)) {
                    _tmpSourcePath = null;
                } else {
                    _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
                }
                final String _tmpDestinationPath;
                if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
                    _tmpDestinationPath = null;
                } else {
                    _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
                }
                final String _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null;
                } else {
                    _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                }
                final String _tmpRenamedFileName;
                if (_cursor.isNull(_cursorIndexOfRenamedFileName)) {
                    _tmpRenamedFileName = null;
                } else {
                    _tmpRenamedFileName = _cursor.getString(_cursorIndexOfRenamedFileName);
                }
                final String _tmpFormat;
                if (_cursor.isNull(_cursorIndexOfFormat)) {
                    _tmpFormat = null;
                } else {
                    _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                }
                final String _tmpCodec;
                if (_cursor.isNull(_cursorIndexOfCodec)) {
                    _tmpCodec = null;
                } else {
                    _tmpCodec = _cursor.getString(_cursorIndexOfCodec);
                }
                final String _tmpBitrate;
                if (_cursor.isNull(_cursorIndexOfBitrate)) {
                    _tmpBitrate = null;
                } else {
                    _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                }
                final String _tmpTagTitle;
                if (_cursor.isNull(_cursorIndexOfTagTitle)) {
                    _tmpTagTitle = null;
                } else {
                    _tmpTagTitle = _cursor.getString(_cursorIndexOfTagTitle);
                }
                final String _tmpTagArtist;
                if (_cursor.isNull(_cursorIndexOfTagArtist)) {
                    _tmpTagArtist = null;
                } else {
                    _tmpTagArtist = _cursor.getString(_cursorIndexOfTagArtist);
                }
                final String _tmpTagAlbum;
                if (_cursor.isNull(_cursorIndexOfTagAlbum)) {
                    _tmpTagAlbum = null;
                } else {
                    _tmpTagAlbum = _cursor.getString(_cursorIndexOfTagAlbum);
                }
                final String _tmpTagGenre;
                if (_cursor.isNull(_cursorIndexOfTagGenre)) {
                    _tmpTagGenre = null;
                } else {
                    _tmpTagGenre = _cursor.getString(_cursorIndexOfTagGenre);
                }
                final String _tmpAdvanceFrequency;
                if (_cursor.isNull(_cursorIndexOfAdvanceFrequency)) {
                    _tmpAdvanceFrequency = null;
                } else {
                    _tmpAdvanceFrequency = _cursor.getString(_cursorIndexOfAdvanceFrequency);
                }
                final String _tmpAdvanceChannel;
                if (_cursor.isNull(_cursorIndexOfAdvanceChannel)) {
                    _tmpAdvanceChannel = null;
                } else {
                    _tmpAdvanceChannel = _cursor.getString(_cursorIndexOfAdvanceChannel);
                }
                final float _tmpAdvanceVolume;
                _tmpAdvanceVolume = _cursor.getFloat(_cursorIndexOfAdvanceVolume);
                final String _tmpKeyId;
                if (_cursor.isNull(_cursorIndexOfKeyId)) {
                    _tmpKeyId = null;
                } else {
                    _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
                }
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final String _tmpCommandString;
                if (_cursor.isNull(_cursorIndexOfCommandString)) {
                    _tmpCommandString = null;
                } else {
                    _tmpCommandString = _cursor.getString(_cursorIndexOfCommandString);
                }
                final int _tmpNotificationId;
                _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpTimeLeft;
                if (_cursor.isNull(_cursorIndexOfTimeLeft)) {
                    _tmpTimeLeft = null;
                } else {
                    _tmpTimeLeft = _cursor.getString(_cursorIndexOfTimeLeft);
                }
                final long _tmpTotalDuration;
                _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                final long _tmpCompletedDuration;
                _tmpCompletedDuration = _cursor.getLong(_cursorIndexOfCompletedDuration);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final boolean _tmpAddCover;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAddCover);
                _tmpAddCover = _tmp != 0;
                final String _tmpCoverImage;
                if (_cursor.isNull(_cursorIndexOfCoverImage)) {
                    _tmpCoverImage = null;
                } else {
                    _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
                }
                final String _tmpOutputUri;
                if (_cursor.isNull(_cursorIndexOfOutputUri)) {
                    _tmpOutputUri = null;
                } else {
                    _tmpOutputUri = _cursor.getString(_cursorIndexOfOutputUri);
                }
                final String _tmpMediaInformation;
                if (_cursor.isNull(_cursorIndexOfMediaInformation)) {
                    _tmpMediaInformation = null;
                } else {
                    _tmpMediaInformation = _cursor.getString(_cursorIndexOfMediaInformation);
                }
                final String _tmpAddCoverDestinationPath;
                if (_cursor.isNull(_cursorIndexOfAddCoverDestinationPath)) {
                    _tmpAddCoverDestinationPath = null;
                } else {
                    _tmpAddCoverDestinationPath = _cursor.getString(_cursorIndexOfAddCoverDestinationPath);
                }
                final long _tmpExecutionId;
                _tmpExecutionId = _cursor.getLong(_cursorIndexOfExecutionId);
                // Builds the single result with the same 32-argument order that the list readers
                // use.
                _result = new ConvertPojo(_tmpDataId,_tmpType,_tmpSourcePath,_tmpDestinationPath,_tmpDuration,_tmpRenamedFileName,_tmpFormat,_tmpCodec,_tmpBitrate,_tmpTagTitle,_tmpTagArtist,_tmpTagAlbum,_tmpTagGenre,_tmpAdvanceFrequency,_tmpAdvanceChannel,_tmpAdvanceVolume,_tmpKeyId,_tmpTimeStamp,_tmpCommandString,_tmpNotificationId,_tmpProgress,_tmpTimeLeft,_tmpTotalDuration,_tmpCompletedDuration,_tmpTitle,_tmpStatus,_tmpAddCover,_tmpCoverImage,_tmpOutputUri,_tmpMediaInformation,_tmpAddCoverDestinationPath,_tmpExecutionId);
            } else {
                // When no row matches, callers receive null rather than an empty ConvertPojo and
                // must check for it.
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every path, including the null result and a thrown column lookup: the cursor
            // closes, and the caller's query goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows whose status equals s, in no fixed order. When none match, the result is an
     * empty list, never null. Rows are mapped the same way as in getItemsAt.
     */
    public List<ConvertPojo> getRowsAt(final int s) {
        // Equality, unlike the < in getItemsAt. With s = 3, only rows whose status is exactly 3
        // match, so getRowsAt(3) returns a subset of what getItemsAt(4) returns.
        final String _sql = "SELECT * FROM ConvertPojo WHERE status =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // s is widened to a long for the single placeholder.
        _statement.bindLong(_argIndex, s);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceFilePath");
            final int _cursorIndexOfDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationFilePath");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfRenamedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "renamefileName");
            final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "formate");
            final int _cursorIndexOfCodec = CursorUtil.getColumnIndexOrThrow(_cursor, "codec");
            final int _cursorIndexOfBitrate = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrate");
            final int _cursorIndexOfTagTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tagTitle");
            final int _cursorIndexOfTagArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "tagArtist");
            final int _cursorIndexOfTagAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "tagalbum");
            final int _cursorIndexOfTagGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "taggenre");
            final int _cursorIndexOfAdvanceFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "advancefrequency");
            final int _cursorIndexOfAdvanceChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "advancechannel");
            final int _cursorIndexOfAdvanceVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "advancevolume");
            final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfCommandString = CursorUtil.getColumnIndexOrThrow(_cursor, "commandString");
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfTimeLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "timeleft");
            final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
            final int _cursorIndexOfCompletedDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "compeletedDuration");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAddCover = CursorUtil.getColumnIndexOrThrow(_cursor, "addcover");
            final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
            final int _cursorIndexOfOutputUri = CursorUtil.getColumnIndexOrThrow(_cursor, "outputUri");
            final int _cursorIndexOfMediaInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaInformation");
            final int _cursorIndexOfAddCoverDestinationPath = CursorUtil.getColumnIndexOrThrow(_cursor, "addcoverdestinationFilePath");
            final int _cursorIndexOfExecutionId = CursorUtil.getColumnIndexOrThrow(_cursor, "executionid");
            // Sized to the row count, as in getItemsAt.
            final List<ConvertPojo> _result = new ArrayList<ConvertPojo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ConvertPojo _item;
                final int _tmpDataId;
                _tmpDataId = _cursor.getInt(_cursorIndexOfDataId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpSourcePath;
                if (_cursor.isNull(_cursorIndexOfSourcePath)) {
                    _tmpSourcePath = null;
                } else {
                    _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
                }
                final String _tmpDestinationPath;
                if (_cursor.isNull(_cursorIndexOfDestinationPath)) {
                    _tmpDestinationPath = null;
                } else {
                    _tmpDestinationPath = _cursor.getString(_cursorIndexOfDestinationPath);
                }
                final String _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null;
                } else {
                    _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
                }
                final String _tmpRenamedFileName;
                if (_cursor.isNull(_cursorIndexOfRenamedFileName)) {
                    _tmpRenamedFileName = null;
                } else {
                    _tmpRenamedFileName = _cursor.getString(_cursorIndexOfRenamedFileName);
                }
                final String _tmpFormat;
                if (_cursor.isNull(_cursorIndexOfFormat)) {
                    _tmpFormat = null;
                } else {
                    _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                }
                final String _tmpCodec;
                if (_cursor.isNull(_cursorIndexOfCodec)) {
                    _tmpCodec = null;
                } else {
                    _tmpCodec = _cursor.getString(_cursorIndexOfCodec);
                }
                final String _tmpBitrate;
                if (_cursor.isNull(_cursorIndexOfBitrate)) {
                    _tmpBitrate = null;
                } else {
                    _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
                }
                final String _tmpTagTitle;
                if (_cursor.isNull(_cursorIndexOfTagTitle)) {
                    _tmpTagTitle = null;
                } else {
                    _tmpTagTitle = _cursor.getString(_cursorIndexOfTagTitle);
                }
                final String _tmpTagArtist;
                if (_cursor.isNull(_cursorIndexOfTagArtist)) {
                    _tmpTagArtist = null;
                } else {
                    _tmpTagArtist = _cursor.getString(_cursorIndexOfTagArtist);
                }
                final String _tmpTagAlbum;
                if (_cursor.isNull(_cursorIndexOfTagAlbum)) {
                    _tmpTagAlbum = null;
                } else {
                    _tmpTagAlbum = _cursor.getString(_cursorIndexOfTagAlbum);
                }
                final String _tmpTagGenre;
                if (_cursor.isNull(_cursorIndexOfTagGenre)) {
                    _tmpTagGenre = null;
                } else {
                    _tmpTagGenre = _cursor.getString(_cursorIndexOfTagGenre);
                }
                final String _tmpAdvanceFrequency;
                if (_cursor.isNull(_cursorIndexOfAdvanceFrequency)) {
                    _tmpAdvanceFrequency = null;
                } else {
                    _tmpAdvanceFrequency = _cursor.getString(_cursorIndexOfAdvanceFrequency);
                }
                final String _tmpAdvanceChannel;
                if (_cursor.isNull(_cursorIndexOfAdvanceChannel)) {
                    _tmpAdvanceChannel = null;
                } else {
                    _tmpAdvanceChannel = _cursor.getString(_cursorIndexOfAdvanceChannel);
                }
                final float _tmpAdvanceVolume;
                _tmpAdvanceVolume = _cursor.getFloat(_cursorIndexOfAdvanceVolume);
                final String _tmpKeyId;
                if (_cursor.isNull(_cursorIndexOfKeyId)) {
                    _tmpKeyId = null;
                } else {
                    _tmpKeyId = _cursor.getString(_cursorIndexOfKeyId);
                }
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final String _tmpCommandString;
                if (_cursor.isNull(_cursorIndexOfCommandString)) {
                    _tmpCommandString = null;
                } else {
                    _tmpCommandString = _cursor.getString(_cursorIndexOfCommandString);
                }
                final int _tmpNotificationId;
                _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final String _tmpTimeLeft;
                if (_cursor.isNull(_cursorIndexOfTimeLeft)) {
                    _tmpTimeLeft = null;
                } else {
                    _tmpTimeLeft = _cursor.getString(_cursorIndexOfTimeLeft);
                }
                final long _tmpTotalDuration;
                _tmpTotalDuration = _cursor.getLong(_cursorIndexOfTotalDuration);
                final long _tmpCompletedDuration;
                _tmpCompletedDuration = _cursor.getLong(_cursorIndexOfCompletedDuration);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpStatus;
                // status is read back as an int. Every row here passed status = s, so each
                // returned item's status equals s.
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final boolean _tmpAddCover;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAddCover);
                _tmpAddCover = _tmp != 0;
                final String _tmpCoverImage;
                if (_cursor.isNull(_cursorIndexOfCoverImage)) {
                    _tmpCoverImage = null;
                } else {
                    _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
                }
                final String _tmpOutputUri;
                if (_cursor.isNull(_cursorIndexOfOutputUri)) {
                    _tmpOutputUri = null;
                } else {
                    _tmpOutputUri = _cursor.getString(_cursorIndexOfOutputUri);
                }
                final String _tmpMediaInformation;
                if (_cursor.isNull(_cursorIndexOfMediaInformation)) {
                    _tmpMediaInformation = null;
                } else {
                    _tmpMediaInformation = _cursor.getString(_cursorIndexOfMediaInformation);
                }
                final String _tmpAddCoverDestinationPath;
                if (_cursor.isNull(_cursorIndexOfAddCoverDestinationPath)) {
                    _tmpAddCoverDestinationPath = null;
                } else {
                    _tmpAddCoverDestinationPath = _cursor.getString(_cursorIndexOfAddCoverDestinationPath);
                }
                final long _tmpExecutionId;
                _tmpExecutionId = _cursor.getLong(_cursorIndexOfExecutionId);
                _item = new ConvertPojo(_tmpDataId,_tmpType,_tmpSourcePath,_tmpDestinationPath,_tmpDuration,_tmpRenamedFileName,_tmpFormat,_tmpCodec,_tmpBitrate,_tmpTagTitle,_tmpTagArtist,_tmpTagAlbum,_tmpTagGenre,_tmpAdvanceFrequency,_tmpAdvanceChannel,_tmpAdvanceVolume,_tmpKeyId,_tmpTimeStamp,_tmpCommandString,_tmpNotificationId,_tmpProgress,_tmpTimeLeft,_tmpTotalDuration,_tmpCompletedDuration,_tmpTitle,_tmpStatus,_tmpAddCover,_tmpCoverImage,_tmpOutputUri,_tmpMediaInformation,_tmpAddCoverDestinationPath,_tmpExecutionId);
                _result.add(_item);
            }
            // Returned before the finally block closes the cursor. Each field has already been
            // copied out of the cursor into the items, so the list stays usable after the close.
            return _result;
        } finally {
            // The cursor is closed, then the query released, on success and on failure alike.
            _cursor.close();
            _statement.release();
        }
    }
}
