/*
 * Acts as the Room open-helper callback for the ConvertPojo and KingPojo tables, stamping a fixed
 * identity hash into room_master_table row 42 and checking it on each open. onCreate builds the
 * schema and validates it only when the file already held tables. onOpen accepts either of two
 * stored hashes, or validates and stamps a database that lacks the master table. onUpgrade and
 * onDowngrade share one path that runs Room migrations or drops and recreates both tables. The
 * validator doubles as the VideoToMp3Database_Impl.OpenHelperCallback for the create, open and
 * destructive hooks, and nulling configuration at the end of onOpen makes every later version
 * change throw.
 */
package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dalbezo.videoconverter.videotomp3converter.model.databse.VideoToMp3Database_Impl;

public class DatabaseMigration extends SupportSQLiteOpenHelper.Callback {
    
    /**
     * Supplies the schema version handed to the base callback and a check of the live schema; each
     * caller here throws IllegalStateException carrying the message when the check fails.
     */
    public abstract static class SchemaValidator {
        public final int version;

        public SchemaValidator(int version) {
            this.version = version;
        }

        public abstract ValidationResult validate(SupportSQLiteDatabase db);
    }
    /**
     * A false valid makes the caller throw, with message appended to the exception text.
     */
    public static class ValidationResult {
        public final boolean valid;
        public final String message;

        public ValidationResult(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
    
    /**
     * Not final because onOpen clears it; while it is null, onDowngrade can neither migrate nor
     * recreate and always throws.
     */
    public DatabaseConfiguration configuration;
    public final SchemaValidator callback;

    public DatabaseMigration(DatabaseConfiguration config, SchemaValidator validator, String identityHash, String legacyHash) {
        super(validator.version);
        this.configuration = config;
        this.callback = validator;
    }

    @Override
    public void onConfigure(SupportSQLiteDatabase db) {}

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        int emptyDatabase;
        // Counts every schema object except the android_metadata table; a count of 0 marks the
        // file as empty, while a cursor with no row counts as not empty.
        Cursor cursor = db.query("SELECT count(*) FROM sqlite_master WHERE name != \'android_metadata\'");
        try {
            emptyDatabase = (cursor.moveToFirst() && cursor.getInt(0) == 0) ? 1 : 0;
        } finally {
            cursor.close();
        }
        // Fails with ClassCastException if the validator is of another type, before any table is
        // created.
        Objects.requireNonNull((VideoToMp3Database_Impl.OpenHelperCallback) callback);
        // onDowngrade recreates the table with this same statement, so a column change must be
        // made in both places.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConvertPojo` (`dataid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `sourceFilePath` TEXT, `destinationFilePath` TEXT, `duration` TEXT, `renamefileName` TEXT, `formate` TEXT, `codec` TEXT, `bitrate` TEXT, `tagTitle` TEXT, `tagArtist` TEXT, `tagalbum` TEXT, `taggenre` TEXT, `advancefrequency` TEXT, `advancechannel` TEXT, `advancevolume` REAL NOT NULL, `key_id` TEXT, `timeStamp` INTEGER NOT NULL, `commandString` TEXT, `notificationId` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `timeleft` TEXT, `totalDuration` INTEGER NOT NULL, `compeletedDuration` INTEGER NOT NULL, `title` TEXT, `status` INTEGER NOT NULL, `addcover` INTEGER NOT NULL, `coverImage` TEXT, `outputUri` TEXT, `mediaInformation` TEXT, `addcoverdestinationFilePath` TEXT, `executionid` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `KingPojo` (`dataid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isKing` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the one in createRoomMasterTable, in the recreate
        // branch of onDowngrade and in the check in onOpen. A schema change needs all four
        // updated together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'cb6c41776eea46df54f3d5914e821392\')");
        // Only a database that already held tables gets its schema validated
        if (emptyDatabase == 0) {
            // Runs after the CREATE TABLE IF NOT EXISTS statements, which leave tables that
            // already existed untouched, so their actual schema is what gets judged.
            ValidationResult _result = callback.validate(db);
            if (!_result.valid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + _result.message);
            }
        }
        
        // Writes the same row again; INSERT OR REPLACE on primary key 42 still leaves exactly one
        // row.
        createRoomMasterTable(db);
        
        final VideoToMp3Database_Impl.OpenHelperCallback __callback = (VideoToMp3Database_Impl.OpenHelperCallback) callback;
        // The delegate's onCreate runs last, once the tables and master row are in place, and is
        // skipped when validation threw.
        __callback.onCreate(db);
    }
    
    public final void createRoomMasterTable(SupportSQLiteDatabase db) {
        // Create room_master_table
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Insert into room_master_table
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                + " VALUES(42, " + "'" + "cb6c41776eea46df54f3d5914e821392" + "'" + ")");
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // Delegates to onDowngrade, whose path search walks downward when newVersion is below
        // oldVersion.
        onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        boolean hasMasterTable;

        // Yields one row with value 1 only when room_master_table exists.
        Cursor cursor = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'");
        try {
            hasMasterTable = cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }

        if (hasMasterTable) {
            // The stored identity hash must match one of the known schema hashes
            Cursor identety = db.query(new SimpleSQLiteQuery("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1"));
            String currentHash;
            try {
                currentHash = identety.moveToFirst() ? identety.getString(0) : null;
            } finally {
                identety.close();
            }
            // Either stored hash is accepted, and neither is rewritten here, so a database stamped
            // with the second value keeps it.
            if (!"cb6c41776eea46df54f3d5914e821392".equals(currentHash)
                    && !"0606377a75415d5b30be27923335336f".equals(currentHash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like"
                        + " you've changed schema but forgot to update the version number. You can"
                        + " simply fix this by increasing the version number.");
            }
        } else {
            // A database without the master table is validated and then stamped with the current
            // hash, so the next open takes the hash-check branch.
            ValidationResult result = callback.validate(db);
            if (!result.valid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.message);
            }
            Objects.requireNonNull(callback);
            createRoomMasterTable(db);
        }

        // The delegate's onOpen runs only after the hash check or the validation has passed.
        final VideoToMp3Database_Impl.OpenHelperCallback _callback = (VideoToMp3Database_Impl.OpenHelperCallback) callback;
        _callback.onOpen(db);

        // Clearing configuration means any later call to onDowngrade throws the
        // missing-migration error instead of migrating or recreating.
        configuration = null;
    }

    /** 
     * Runs the migration path between the two versions, or drops and recreates the tables
     * when no migration is required.
     */
    @Override 
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // Stays false when configuration is null or no path exists, which sends control to the
        // throw-or-recreate branch.
        boolean migrated = false;
        if (configuration != null) {
            RoomDatabase.MigrationContainer migrationContainer = configuration.migrationContainer;
            Objects.requireNonNull(migrationContainer);
            // Upgrades take the furthest reachable version first. Equal versions give an empty
            // path, which still drops the sync triggers, validates and rewrites the master row.
            // A version with no step in range gives null, which sends control to the
            // recreate-or-throw branch.
            List<Migration> migrations = migrationContainer.findMigrationPath(oldVersion, newVersion);

            if (migrations != null) {
                // Casting here makes a validator of the wrong type fail before any trigger is
                // dropped or any migration runs.
                Objects.requireNonNull((VideoToMp3Database_Impl.OpenHelperCallback) callback);
                // Drop the FTS content sync triggers before migrating
                ArrayList<String> arrayList = new ArrayList<>();
                // Names are collected and the cursor closed before any DROP runs, so sqlite_master
                // is not altered while it is still being read.
                Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while(cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                Iterator<String> _it = arrayList.iterator();
                while (_it.hasNext()) {
                    String triggerName = _it.next();
                    // Only triggers with this prefix are dropped, and any other trigger survives
                    // the migration.
                    if (triggerName.startsWith("room_fts_content_sync_")) {
                        db.execSQL("DROP TRIGGER IF EXISTS " + triggerName);
                    }
                }

                for (Migration migration : migrations) {
                    migration.migrate(db);
                }
                // Validation comes after the last step, so a bad schema throws before this method
                // rewrites the master row.
                ValidationResult result = callback.validate(db);
                if (!result.valid) {
                    throw new IllegalStateException("Migration didn't properly handle: " + result.message);
                }
                Objects.requireNonNull(callback);
                createRoomMasterTable(db);
                migrated = true;
            }
        }
        if (!migrated) {
            // No configuration, or isMigrationRequired returning true for this version pair,
            // makes a missing path an error. Otherwise the tables are dropped and recreated.
            if (configuration == null || configuration.isMigrationRequired(oldVersion, newVersion)) {
                // For example, a call after onOpen with versions 2 and 1 finds configuration null
                // and throws "A migration from 2 to 1 was required but not found...".
                throw new IllegalStateException("A migration from " + oldVersion + " to "
                        + newVersion + " was required but not found. Please provide the"
                        + " necessary Migration path via "
                        + "RoomDatabase.Builder.addMigration(Migration ...) or allow for"
                        + " destructive migrations via one of the "
                        + "RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
            }
            // The cast comes before the drops, so a validator of the wrong type fails before any
            // stored row is lost.
            VideoToMp3Database_Impl.OpenHelperCallback _callback = (VideoToMp3Database_Impl.OpenHelperCallback) callback;

            db.execSQL("DROP TABLE IF EXISTS `ConvertPojo`");
            db.execSQL("DROP TABLE IF EXISTS `KingPojo`");
            // The delegate's hook runs between the drop and the recreate, while neither table
            // exists.
            _callback.onDestructiveMigration(db);

            db.execSQL("CREATE TABLE IF NOT EXISTS `ConvertPojo` (`dataid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `sourceFilePath` TEXT, `destinationFilePath` TEXT, `duration` TEXT, `renamefileName` TEXT, `formate` TEXT, `codec` TEXT, `bitrate` TEXT, `tagTitle` TEXT, `tagArtist` TEXT, `tagalbum` TEXT, `taggenre` TEXT, `advancefrequency` TEXT, `advancechannel` TEXT, `advancevolume` REAL NOT NULL, `key_id` TEXT, `timeStamp` INTEGER NOT NULL, `commandString` TEXT, `notificationId` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `timeleft` TEXT, `totalDuration` INTEGER NOT NULL, `compeletedDuration` INTEGER NOT NULL, `title` TEXT, `status` INTEGER NOT NULL, `addcover` INTEGER NOT NULL, `coverImage` TEXT, `outputUri` TEXT, `mediaInformation` TEXT, `addcoverdestinationFilePath` TEXT, `executionid` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `KingPojo` (`dataid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isKing` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Restamped so the recreated database passes the hash check in onOpen.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb6c41776eea46df54f3d5914e821392')");
        }
    }
}
