package app.data;

import android.database.Cursor;

import app.db.h_2;
import app.db.t_2;
import app.db.v_2;
import app.db.x_2;

import s2.b_2;
import s2.c_2;

import u2.d_2;

import dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for the ConvertPojo table. Every write runs between __db.g() and __db.h(), and
 * __db.h() sits in a finally block so it runs whether or not the write throws. __db.k() is reached
 * only when the write finished without an exception.
 */
public final class ConvertPojoDaoImpl implements ConvertDialogView {
    public final t_2 __db;

    /**
     * Holds the INSERT OR ABORT text and the binder that setItems and onConvertStarted use.
     */
    public final h_2 __insertionAdapterOfConvertPojo;

    /**
     * Holds the UPDATE OR ABORT text, keyed on dataid, that setPojo uses.
     */
    public final h_2 __updateAdapterOfConvertPojo;

    /**
     * Holds DELETE FROM ConvertPojo WHERE key_id = ?, which onError uses.
     */
    public final x_2 __preparedStmtOfDeleteByName;

    /**
     * Holds an unconditional DELETE over the whole table, which clearSelection uses.
     */
    public final x_2 __preparedStmtOfClearSelection;

    /**
     * Builds the two row adapters and the two fixed delete statements once per instance. All four
     * are tied to the __db passed in here.
     */
    public ConvertPojoDaoImpl(t_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfConvertPojo = new h_2(__db) {
            @Override
            public String c() {
                // The dataid placeholder is wrapped in nullif(?, 0), so a dataId of 0 is written
                // as NULL rather than 0. Any other value is written as given. The 32 columns
                // listed here must stay in the same order as the indices bound in e below, because
                // each index addresses the placeholder at that position.
                return "INSERT OR ABORT INTO `ConvertPojo` (`dataid`,`type`,`sourceFilePath`,`destinationFilePath`,`duration`,`renamefileName`,`formate`,`codec`,`bitrate`,`tagTitle`,`tagArtist`,`tagalbum`,`taggenre`,`advancefrequency`,`advancechannel`,`advancevolume`,`key_id`,`timeStamp`,`commandString`,`notificationId`,`progress`,`timeleft`,`totalDuration`,`compeletedDuration`,`title`,`status`,`addcover`,`coverImage`,`outputUri`,`mediaInformation`,`addcoverdestinationFilePath`,`executionid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(d_2 stmt, Object item) {
                ConvertPojo value = (ConvertPojo) item;
                // Indices follow the column order of the INSERT text, 1 for dataid through 32 for
                // executionid. String fields branch on null and take a separate call in that case.
                // The numeric and boolean fields are bound directly with no null branch.
                stmt.L(1, value.dataId);
                stmt.L(2, value.type);
                if (value.sourcePath == null) {
                    stmt.v(3);
                } else {
                    stmt.k(3, value.sourcePath);
                }
                if (value.destinationPath == null) {
                    stmt.v(4);
                } else {
                    stmt.k(4, value.destinationPath);
                }
                if (value.duration == null) {
                    stmt.v(5);
                } else {
                    stmt.k(5, value.duration);
                }
                if (value.renamedFileName == null) {
                    stmt.v(6);
                } else {
                    stmt.k(6, value.renamedFileName);
                }
                if (value.format == null) {
                    stmt.v(7);
                } else {
                    stmt.k(7, value.format);
                }
                if (value.codec == null) {
                    stmt.v(8);
                } else {
                    stmt.k(8, value.codec);
                }
                if (value.bitrate == null) {
                    stmt.v(9);
                } else {
                    stmt.k(9, value.bitrate);
                }
                if (value.tagTitle == null) {
                    stmt.v(10);
                } else {
                    stmt.k(10, value.tagTitle);
                }
                if (value.tagArtist == null) {
                    stmt.v(11);
                } else {
                    stmt.k(11, value.tagArtist);
                }
                if (value.tagAlbum == null) {
                    stmt.v(12);
                } else {
                    stmt.k(12, value.tagAlbum);
                }
                if (value.tagGenre == null) {
                    stmt.v(13);
                } else {
                    stmt.k(13, value.tagGenre);
                }
                if (value.advanceFrequency == null) {
                    stmt.v(14);
                } else {
                    stmt.k(14, value.advanceFrequency);
                }
                if (value.advanceChannel == null) {
                    stmt.v(15);
                } else {
                    stmt.k(15, value.advanceChannel);
                }
                stmt.w(16, value.advanceVolume);
                if (value.keyId == null) {
                    stmt.v(17);
                } else {
                    stmt.k(17, value.keyId);
                }
                stmt.L(18, value.timeStamp);
                if (value.commandString == null) {
                    stmt.v(19);
                } else {
                    stmt.k(19, value.commandString);
                }
                stmt.L(20, value.notificationId);
                stmt.L(21, value.progress);
                if (value.timeLeft == null) {
                    stmt.v(22);
                } else {
                    stmt.k(22, value.timeLeft);
                }
                stmt.L(23, value.totalDuration);
                stmt.L(24, value.completedDuration);
                if (value.title == null) {
                    stmt.v(25);
                } else {
                    stmt.k(25, value.title);
                }
                stmt.L(26, value.status);
                final int _tmp;
                // The boolean is stored as 1 for true and 0 for false. The readers turn it back
                // with != 0, so any nonzero stored value reads as true.
                _tmp = value.addCover ? 1 : 0;
                stmt.L(27, _tmp);
                if (value.coverImage == null) {
                    stmt.v(28);
                } else {
                    stmt.k(28, value.coverImage);
                }
                if (value.outputUri == null) {
                    stmt.v(29);
                } else {
                    stmt.k(29, value.outputUri);
                }
                if (value.mediaInformation == null) {
                    stmt.v(30);
                } else {
                    stmt.k(30, value.mediaInformation);
                }
                if (value.addCoverDestinationPath == null) {
                    stmt.v(31);
                } else {
                    stmt.k(31, value.addCoverDestinationPath);
                }
                stmt.L(32, value.executionId);
            }
        };
        // Created and discarded; nothing keeps this flag
        new AtomicBoolean(false);
        this.__updateAdapterOfConvertPojo = new h_2(__db) {
            @Override
            public String c() {
                // Placeholders 1 to 32 set every column, dataid included. Placeholder 33, in the
                // WHERE clause, selects the row by dataid. With OR ABORT, a constraint conflict
                // fails this statement with an error instead of replacing or ignoring the row.
                return "UPDATE OR ABORT `ConvertPojo` SET `dataid` = ?,`type` = ?,`sourceFilePath` = ?,`destinationFilePath` = ?,`duration` = ?,`renamefileName` = ?,`formate` = ?,`codec` = ?,`bitrate` = ?,`tagTitle` = ?,`tagArtist` = ?,`tagalbum` = ?,`taggenre` = ?,`advancefrequency` = ?,`advancechannel` = ?,`advancevolume` = ?,`key_id` = ?,`timeStamp` = ?,`commandString` = ?,`notificationId` = ?,`progress` = ?,`timeleft` = ?,`totalDuration` = ?,`compeletedDuration` = ?,`title` = ?,`status` = ?,`addcover` = ?,`coverImage` = ?,`outputUri` = ?,`mediaInformation` = ?,`addcoverdestinationFilePath` = ?,`executionid` = ? WHERE `dataid` = ?";
            }

            @Override
            public void e(d_2 stmt, Object item) {
                ConvertPojo value = (ConvertPojo) item;
                stmt.L(1, value.dataId);
                stmt.L(2, value.type);
                if (value.sourcePath == null) {
                    stmt.v(3);
                } else {
                    stmt.k(3, value.sourcePath);
                }
                if (value.destinationPath == null) {
                    stmt.v(4);
                } else {
                    stmt.k(4, value.destinationPath);
                }
                if (value.duration == null) {
                    stmt.v(5);
                } else {
                    stmt.k(5, value.duration);
                }
                if (value.renamedFileName == null) {
                    stmt.v(6);
                } else {
                    stmt.k(6, value.renamedFileName);
                }
                if (value.format == null) {
                    stmt.v(7);
                } else {
                    stmt.k(7, value.format);
                }
                if (value.codec == null) {
                    stmt.v(8);
                } else {
                    stmt.k(8, value.codec);
                }
                if (value.bitrate == null) {
                    stmt.v(9);
                } else {
                    stmt.k(9, value.bitrate);
                }
                if (value.tagTitle == null) {
                    stmt.v(10);
                } else {
                    stmt.k(10, value.tagTitle);
                }
                if (value.tagArtist == null) {
                    stmt.v(11);
                } else {
                    stmt.k(11, value.tagArtist);
                }
                if (value.tagAlbum == null) {
                    stmt.v(12);
                } else {
                    stmt.k(12, value.tagAlbum);
                }
                if (value.tagGenre == null) {
                    stmt.v(13);
                } else {
                    stmt.k(13, value.tagGenre);
                }
                if (value.advanceFrequency == null) {
                    stmt.v(14);
                } else {
                    stmt.k(14, value.advanceFrequency);
                }
                if (value.advanceChannel == null) {
                    stmt.v(15);
                } else {
                    stmt.k(15, value.advanceChannel);
                }
                stmt.w(16, value.advanceVolume);
                if (value.keyId == null) {
                    stmt.v(17);
                } else {
                    stmt.k(17, value.keyId);
                }
                stmt.L(18, value.timeStamp);
                if (value.commandString == null) {
                    stmt.v(19);
                } else {
                    stmt.k(19, value.commandString);
                }
                stmt.L(20, value.notificationId);
                stmt.L(21, value.progress);
                if (value.timeLeft == null) {
                    stmt.v(22);
                } else {
                    stmt.k(22, value.timeLeft);
                }
                stmt.L(23, value.totalDuration);
                stmt.L(24, value.completedDuration);
                if (value.title == null) {
                    stmt.v(25);
                } else {
                    stmt.k(25, value.title);
                }
                stmt.L(26, value.status);
                final int _tmp;
                _tmp = value.addCover ? 1 : 0;
                stmt.L(27, _tmp);
                if (value.coverImage == null) {
                    stmt.v(28);
                } else {
                    stmt.k(28, value.coverImage);
                }
                if (value.outputUri == null) {
                    stmt.v(29);
                } else {
                    stmt.k(29, value.outputUri);
                }
                if (value.mediaInformation == null) {
                    stmt.v(30);
                } else {
                    stmt.k(30, value.mediaInformation);
                }
                if (value.addCoverDestinationPath == null) {
                    stmt.v(31);
                } else {
                    stmt.k(31, value.addCoverDestinationPath);
                }
                stmt.L(32, value.executionId);
                // Index 33 fills the WHERE dataid placeholder with the same dataId bound at index
                // 1. An update therefore writes dataid back with its own value and never moves a
                // row to another dataid.
                stmt.L(33, value.dataId);
            }
        };
        this.__preparedStmtOfDeleteByName = new x_2(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM ConvertPojo WHERE key_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearSelection = new x_2(__db) {
            @Override
            public String c() {
                final String _query = "DELETE FROM ConvertPojo";
                return _query;
            }
        };
    }

    /**
     * Inserts every item with one compiled statement inside a single __db.g() / __db.h() block. An
     * empty list inserts nothing but still reaches __db.k(). If any insert throws, for example on
     * an OR ABORT conflict, the remaining items are skipped and __db.k() is not called. A null
     * list throws at iterator(), and both finally blocks still run.
     */
    @Override
    public void setItems(final List<ConvertPojo> convertPojos) {
        __db.b();
        __db.a();
        __db.g();
        try {
            final d_2 _stmt = __insertionAdapterOfConvertPojo.a();
            try {
                // Bind and insert each item with the same compiled statement
                final Iterator<ConvertPojo> _iterator = convertPojos.iterator();
                while (_iterator.hasNext()) {
                    __insertionAdapterOfConvertPojo.e(_stmt, _iterator.next());
                    _stmt.Z();
                }
            } finally {
                // Sits in a finally block so it runs for the compiled statement even when binding
                // or executing an item throws.
                __insertionAdapterOfConvertPojo.d(_stmt);
            }
            // Reached only after every item was inserted without an exception.
            __db.k();
        } finally {
            __db.h();
        }
    }

    @Override
    public void onConvertStarted(final ConvertPojo item) {
        __db.b();
        __db.a();
        __db.g();
        try {
            // A single-row insert with the same INSERT OR ABORT text as setItems, so a dataId of 0
            // is likewise written as NULL.
            __insertionAdapterOfConvertPojo.f(item);
            __db.k();
        } finally {
            __db.h();
        }
    }

    /**
     * Deletes every row whose key_id equals keyId. When no row matches, nothing changes and the
     * SQL raises no error. The statement is bound before __db.a() and __db.g() are called. In the
     * finally block, __preparedStmtOfDeleteByName.d(_stmt) runs after __db.h().
     */
    @Override
    public void onError(final String keyId) {
        __db.b();
        final d_2 _stmt = __preparedStmtOfDeleteByName.a();
        int _argIndex = 1;
        _stmt.k(_argIndex, keyId);
        __db.a();
        __db.g();
        try {
            _stmt.s();
            __db.k();
        } finally {
            __db.h();
            __preparedStmtOfDeleteByName.d(_stmt);
        }
    }

    /**
     * Overwrites all columns of the row whose dataid equals item.dataId. If no row has that
     * dataid, the UPDATE changes nothing and the SQL itself raises no error.
     */
    @Override
    public void setPojo(final ConvertPojo item) {
        __db.b();
        __db.a();
        __db.g();
        try {
            final d_2 _stmt = __updateAdapterOfConvertPojo.a();
            try {
                __updateAdapterOfConvertPojo.e(_stmt, item);
                // Runs once for the single item. There is no loop here, unlike setItems.
                _stmt.s();
            } finally {
                __updateAdapterOfConvertPojo.d(_stmt);
            }
            __db.k();
        } finally {
            __db.h();
        }
    }

    /**
     * Deletes every row of ConvertPojo, whatever its status or key_id. The statement has no bound
     * arguments.
     */
    @Override
    public void clearSelection() {
        __db.b();
        final d_2 _stmt = __preparedStmtOfClearSelection.a();
        __db.a();
        __db.g();
        try {
            _stmt.s();
            __db.k();
        } finally {
            __db.h();
            // Runs after __db.h() in the same finally block, as in onError.
            __preparedStmtOfClearSelection.d(_stmt);
        }
    }

    @Override
    public List<ConvertPojo> getItemsAt(final int s) {
        // The comparison is strict. For s = 3, rows with status 0, 1 or 2 come back, and so do
        // negative ones, but status 3 does not. A row whose status is NULL never matches, because
        // a comparison with NULL is not true.
        final String _sql = "SELECT * FROM ConvertPojo WHERE status <?";
        final v_2 _statement = v_2.l(_sql, 1);
        int _argIndex = 1;
        _statement.L(_argIndex, s);
        __db.b();
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop, so the column order of
            // SELECT * does not matter. Each name must match the table column exactly as spelled
            // here, for example formate, renamefileName and compeletedDuration, even where the
            // Java field is named differently.
            final int _cursorIndexOfDataId = b_2.a(_cursor, "dataid");
            final int _cursorIndexOfType = b_2.a(_cursor, "type");
            final int _cursorIndexOfSourcePath = b_2.a(_cursor, "sourceFilePath");
            final int _cursorIndexOfDestinationPath = b_2.a(_cursor, "destinationFilePath");
            final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
            final int _cursorIndexOfRenamedFileName = b_2.a(_cursor, "renamefileName");
            final int _cursorIndexOfFormat = b_2.a(_cursor, "formate");
            final int _cursorIndexOfCodec = b_2.a(_cursor, "codec");
            final int _cursorIndexOfBitrate = b_2.a(_cursor, "bitrate");
            final int _cursorIndexOfTagTitle = b_2.a(_cursor, "tagTitle");
            final int _cursorIndexOfTagArtist = b_2.a(_cursor, "tagArtist");
            final int _cursorIndexOfTagAlbum = b_2.a(_cursor, "tagalbum");
            final int _cursorIndexOfTagGenre = b_2.a(_cursor, "taggenre");
            final int _cursorIndexOfAdvanceFrequency = b_2.a(_cursor, "advancefrequency");
            final int _cursorIndexOfAdvanceChannel = b_2.a(_cursor, "advancechannel");
            final int _cursorIndexOfAdvanceVolume = b_2.a(_cursor, "advancevolume");
            final int _cursorIndexOfKeyId = b_2.a(_cursor, "key_id");
            final int _cursorIndexOfTimeStamp = b_2.a(_cursor, "timeStamp");
            final int _cursorIndexOfCommandString = b_2.a(_cursor, "commandString");
            final int _cursorIndexOfNotificationId = b_2.a(_cursor, "notificationId");
            final int _cursorIndexOfProgress = b_2.a(_cursor, "progress");
            final int _cursorIndexOfTimeLeft = b_2.a(_cursor, "timeleft");
            final int _cursorIndexOfTotalDuration = b_2.a(_cursor, "totalDuration");
            final int _cursorIndexOfCompletedDuration = b_2.a(_cursor, "compeletedDuration");
            final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
            final int _cursorIndexOfStatus = b_2.a(_cursor, "status");
            final int _cursorIndexOfAddCover = b_2.a(_cursor, "addcover");
            final int _cursorIndexOfCoverImage = b_2.a(_cursor, "coverImage");
            final int _cursorIndexOfOutputUri = b_2.a(_cursor, "outputUri");
            final int _cursorIndexOfMediaInformation = b_2.a(_cursor, "mediaInformation");
            final int _cursorIndexOfAddCoverDestinationPath = b_2.a(_cursor, "addcoverdestinationFilePath");
            final int _cursorIndexOfExecutionId = b_2.a(_cursor, "executionid");
            // The list is presized to the row count. When no row matches, an empty list is
            // returned, never null.
            final List<ConvertPojo> _result = new ArrayList<ConvertPojo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ConvertPojo _item;
                final int _tmpDataId;
                _tmpDataId = _cursor.getInt(_cursorIndexOfDataId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpSourcePath;
                // String columns are checked with isNull first, so a SQL NULL stays null in the
                // object. The int, long and float columns are read without that check.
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
                // advanceVolume is read as a float, matching the separate binding call used for it
                // on the write side.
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
                // Any nonzero addcover value becomes true and only 0 becomes false, matching the
                // 1/0 that both adapters write.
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
                // The constructor arguments follow the column order of the INSERT, dataid first
                // and executionid last. Two swapped arguments of the same type would still compile
                // and would silently mix up the fields.
                _item = new ConvertPojo(_tmpDataId,_tmpType,_tmpSourcePath,_tmpDestinationPath,_tmpDuration,_tmpRenamedFileName,_tmpFormat,_tmpCodec,_tmpBitrate,_tmpTagTitle,_tmpTagArtist,_tmpTagAlbum,_tmpTagGenre,_tmpAdvanceFrequency,_tmpAdvanceChannel,_tmpAdvanceVolume,_tmpKeyId,_tmpTimeStamp,_tmpCommandString,_tmpNotificationId,_tmpProgress,_tmpTimeLeft,_tmpTotalDuration,_tmpCompletedDuration,_tmpTitle,_tmpStatus,_tmpAddCover,_tmpCoverImage,_tmpOutputUri,_tmpMediaInformation,_tmpAddCoverDestinationPath,_tmpExecutionId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement sit in a finally block. They run both
            // on a normal return and when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ConvertPojo findByName(final String string) {
        // Matches on key_id equality and returns only the first row the cursor yields. The query
        // has no ORDER BY, so when several rows share a key_id, which one comes first is not
        // fixed.
        final String _sql = "SELECT * FROM ConvertPojo WHERE key_id =?";
        final v_2 _statement = v_2.l(_sql, 1);
        int _argIndex = 1;
        _statement.k(_argIndex, string);
        __db.b();
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDataId = b_2.a(_cursor, "dataid");
            final int _cursorIndexOfType = b_2.a(_cursor, "type");
            final int _cursorIndexOfSourcePath = b_2.a(_cursor, "sourceFilePath");
            final int _cursorIndexOfDestinationPath = b_2.a(_cursor, "destinationFilePath");
            final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
            final int _cursorIndexOfRenamedFileName = b_2.a(_cursor, "renamefileName");
            final int _cursorIndexOfFormat = b_2.a(_cursor, "formate");
            final int _cursorIndexOfCodec = b_2.a(_cursor, "codec");
            final int _cursorIndexOfBitrate = b_2.a(_cursor, "bitrate");
            final int _cursorIndexOfTagTitle = b_2.a(_cursor, "tagTitle");
            final int _cursorIndexOfTagArtist = b_2.a(_cursor, "tagArtist");
            final int _cursorIndexOfTagAlbum = b_2.a(_cursor, "tagalbum");
            final int _cursorIndexOfTagGenre = b_2.a(_cursor, "taggenre");
            final int _cursorIndexOfAdvanceFrequency = b_2.a(_cursor, "advancefrequency");
            final int _cursorIndexOfAdvanceChannel = b_2.a(_cursor, "advancechannel");
            final int _cursorIndexOfAdvanceVolume = b_2.a(_cursor, "advancevolume");
            final int _cursorIndexOfKeyId = b_2.a(_cursor, "key_id");
            final int _cursorIndexOfTimeStamp = b_2.a(_cursor, "timeStamp");
            final int _cursorIndexOfCommandString = b_2.a(_cursor, "commandString");
            final int _cursorIndexOfNotificationId = b_2.a(_cursor, "notificationId");
            final int _cursorIndexOfProgress = b_2.a(_cursor, "progress");
            final int _cursorIndexOfTimeLeft = b_2.a(_cursor, "timeleft");
            final int _cursorIndexOfTotalDuration = b_2.a(_cursor, "totalDuration");
            final int _cursorIndexOfCompletedDuration = b_2.a(_cursor, "compeletedDuration");
            final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
            final int _cursorIndexOfStatus = b_2.a(_cursor, "status");
            final int _cursorIndexOfAddCover = b_2.a(_cursor, "addcover");
            final int _cursorIndexOfCoverImage = b_2.a(_cursor, "coverImage");
            final int _cursorIndexOfOutputUri = b_2.a(_cursor, "outputUri");
            final int _cursorIndexOfMediaInformation = b_2.a(_cursor, "mediaInformation");
            final int _cursorIndexOfAddCoverDestinationPath = b_2.a(_cursor, "addcoverdestinationFilePath");
            final int _cursorIndexOfExecutionId = b_2.a(_cursor, "executionid");
            final ConvertPojo _result;
            // Only the first row is read. Further rows with the same key_id are ignored.
            if(_cursor.moveToFirst()) {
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
                _result = new ConvertPojo(_tmpDataId,_tmpType,_tmpSourcePath,_tmpDestinationPath,_tmpDuration,_tmpRenamedFileName,_tmpFormat,_tmpCodec,_tmpBitrate,_tmpTagTitle,_tmpTagArtist,_tmpTagAlbum,_tmpTagGenre,_tmpAdvanceFrequency,_tmpAdvanceChannel,_tmpAdvanceVolume,_tmpKeyId,_tmpTimeStamp,_tmpCommandString,_tmpNotificationId,_tmpProgress,_tmpTimeLeft,_tmpTotalDuration,_tmpCompletedDuration,_tmpTitle,_tmpStatus,_tmpAddCover,_tmpCoverImage,_tmpOutputUri,_tmpMediaInformation,_tmpAddCoverDestinationPath,_tmpExecutionId);
            } else {
                // No matching key_id gives null, not an exception, so callers must check for it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ConvertPojo> getRowsAt(final int s) {
        // Matches status exactly, unlike getItemsAt, which takes every status below s. For s = 3,
        // only rows with status 3 come back. An empty list is returned when nothing matches.
        final String _sql = "SELECT * FROM ConvertPojo WHERE status =?";
        final v_2 _statement = v_2.l(_sql, 1);
        int _argIndex = 1;
        _statement.L(_argIndex, s);
        __db.b();
        final Cursor _cursor = c_2.a(__db, _statement, false, null);
        try {
            final int _cursorIndexOfDataId = b_2.a(_cursor, "dataid");
            final int _cursorIndexOfType = b_2.a(_cursor, "type");
            final int _cursorIndexOfSourcePath = b_2.a(_cursor, "sourceFilePath");
            final int _cursorIndexOfDestinationPath = b_2.a(_cursor, "destinationFilePath");
            final int _cursorIndexOfDuration = b_2.a(_cursor, "duration");
            final int _cursorIndexOfRenamedFileName = b_2.a(_cursor, "renamefileName");
            final int _cursorIndexOfFormat = b_2.a(_cursor, "formate");
            final int _cursorIndexOfCodec = b_2.a(_cursor, "codec");
            final int _cursorIndexOfBitrate = b_2.a(_cursor, "bitrate");
            final int _cursorIndexOfTagTitle = b_2.a(_cursor, "tagTitle");
            final int _cursorIndexOfTagArtist = b_2.a(_cursor, "tagArtist");
            final int _cursorIndexOfTagAlbum = b_2.a(_cursor, "tagalbum");
            final int _cursorIndexOfTagGenre = b_2.a(_cursor, "taggenre");
            final int _cursorIndexOfAdvanceFrequency = b_2.a(_cursor, "advancefrequency");
            final int _cursorIndexOfAdvanceChannel = b_2.a(_cursor, "advancechannel");
            final int _cursorIndexOfAdvanceVolume = b_2.a(_cursor, "advancevolume");
            final int _cursorIndexOfKeyId = b_2.a(_cursor, "key_id");
            final int _cursorIndexOfTimeStamp = b_2.a(_cursor, "timeStamp");
            final int _cursorIndexOfCommandString = b_2.a(_cursor, "commandString");
            final int _cursorIndexOfNotificationId = b_2.a(_cursor, "notificationId");
            final int _cursorIndexOfProgress = b_2.a(_cursor, "progress");
            final int _cursorIndexOfTimeLeft = b_2.a(_cursor, "timeleft");
            final int _cursorIndexOfTotalDuration = b_2.a(_cursor, "totalDuration");
            final int _cursorIndexOfCompletedDuration = b_2.a(_cursor, "compeletedDuration");
            final int _cursorIndexOfTitle = b_2.a(_cursor, "title");
            final int _cursorIndexOfStatus = b_2.a(_cursor, "status");
            final int _cursorIndexOfAddCover = b_2.a(_cursor, "addcover");
            final int _cursorIndexOfCoverImage = b_2.a(_cursor, "coverImage");
            final int _cursorIndexOfOutputUri = b_2.a(_cursor, "outputUri");
            final int _cursorIndexOfMediaInformation = b_2.a(_cursor, "mediaInformation");
            final int _cursorIndexOfAddCoverDestinationPath = b_2.a(_cursor, "addcoverdestinationFilePath");
            final int _cursorIndexOfExecutionId = b_2.a(_cursor, "executionid");
            // Presized to the row count, as in getItemsAt. The list is never null.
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
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
