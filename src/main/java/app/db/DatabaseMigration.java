package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import app.db.f_2;
import app.db.l_2;
import app.db.t_2;

import dalbezo.videoconverter.videotomp3converter.model.databse.VideoToMp3Database_Impl;

/**
 * Open-helper callback for the ConvertPojo and KingPojo tables. It creates, validates, migrates or
 * recreates them and keeps the identity hash row in room_master_table.
 */
public class DatabaseMigration extends u2.b_2.a_2 {
    
    public abstract static class SchemaValidator {
        public final int version;

        /**
         * version is passed to the superclass as the schema version this helper opens to.
         */
        public SchemaValidator(int version) {
            this.version = version;
        }

        public abstract ValidationResult validate(u2.a_2 p0);
    }
    public static class ValidationResult {
        public final boolean valid;
        public final String message;

        public ValidationResult(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
    
    public f_2 configuration;
    public final SchemaValidator callback;

    public DatabaseMigration(f_2 config, SchemaValidator validator, String name, String hash) {
        super(validator.version);
        this.configuration = config;
        this.callback = validator;
    }

    @Override
    public void b(u2.a_2 db) {}

    @Override
    public void c(u2.a_2 database) {
        int emptyDatabase;
        v2.a_2 db = (v2.a_2) database;
        // android_metadata is excluded because Android creates it in every database, so a count of
        // 0 means nothing else exists yet. If no row comes back, the database counts as non-empty
        // and is validated.
        Cursor cursor = db.b0("SELECT count(*) FROM sqlite_master WHERE name != \'android_metadata\'");
        try {
            emptyDatabase = (cursor.moveToFirst() && cursor.getInt(0) == 0) ? 1 : 0;
        } finally {
            cursor.close();
        }
        // callback must be a VideoToMp3Database_Impl.OpenHelperCallback; any other SchemaValidator
        // fails here with ClassCastException.
        Objects.requireNonNull((VideoToMp3Database_Impl.OpenHelperCallback) callback);
        db.e.execSQL("CREATE TABLE IF NOT EXISTS `ConvertPojo` (`dataid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `sourceFilePath` TEXT, `destinationFilePath` TEXT, `duration` TEXT, `renamefileName` TEXT, `formate` TEXT, `codec` TEXT, `bitrate` TEXT, `tagTitle` TEXT, `tagArtist` TEXT, `tagalbum` TEXT, `taggenre` TEXT, `advancefrequency` TEXT, `advancechannel` TEXT, `advancevolume` REAL NOT NULL, `key_id` TEXT, `timeStamp` INTEGER NOT NULL, `commandString` TEXT, `notificationId` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `timeleft` TEXT, `totalDuration` INTEGER NOT NULL, `compeletedDuration` INTEGER NOT NULL, `title` TEXT, `status` INTEGER NOT NULL, `addcover` INTEGER NOT NULL, `coverImage` TEXT, `outputUri` TEXT, `mediaInformation` TEXT, `addcoverdestinationFilePath` TEXT, `executionid` INTEGER NOT NULL)");
        db.e.execSQL("CREATE TABLE IF NOT EXISTS `KingPojo` (`dataid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isKing` INTEGER NOT NULL)");
        db.e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the one in createRoomMasterTable, in the recreate
        // branch of f and in the check in e. A schema change needs all four updated together.
        db.e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'cb6c41776eea46df54f3d5914e821392\')");
        // Only a database that already held tables gets its schema validated
        if (emptyDatabase == 0) {
            ValidationResult _result = callback.validate(db);
            if (!_result.valid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + _result.message);
            }
        }
        
        createRoomMasterTable(db);
        
        final VideoToMp3Database_Impl.OpenHelperCallback __callback = (VideoToMp3Database_Impl.OpenHelperCallback) callback;
        // Each entry of outer.g is only null-checked, and a null entry throws.
        if (__callback.outer.g != null) {
            int size = __callback.outer.g.size();
            for (int i = 0; i < size; i++) {
                Objects.requireNonNull(__callback.outer.g.get(i));
            }
        }
    }
    
    /**
     * Can run repeatedly: IF NOT EXISTS and INSERT OR REPLACE always leave the single row with id
     * 42.
     */
    public final void createRoomMasterTable(u2.a_2 db) {
        // Create room_master_table
        db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Insert into room_master_table
        db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                + " VALUES(42, " + "'" + "cb6c41776eea46df54f3d5914e821392" + "'" + ")");
    }

    @Override
    public void d(u2.a_2 db, int oldVersion, int newVersion) {
        // Delegates to f, whose path search walks downward when newVersion is below oldVersion.
        f(db, oldVersion, newVersion);
    }

    @Override
    public void e(u2.a_2 database) {
        final v2.a_2 db = (v2.a_2) database;

        boolean hasMasterTable;

        Cursor cursor = db.b0("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'");
        try {
            hasMasterTable = cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }

        if (hasMasterTable) {
            // The stored identity hash must match one of the known schema hashes
            Cursor identety = db.p(new v1.a_2("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1"));
            String currentHash;
            try {
                currentHash = identety.moveToFirst() ? identety.getString(0) : null;
            } finally {
                identety.close();
            }
            // Either hash passes. Any other value, or a missing row read as null, throws.
            if (!"cb6c41776eea46df54f3d5914e821392".equals(currentHash)
                    && !"0606377a75415d5b30be27923335336f".equals(currentHash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like"
                        + " you've changed schema but forgot to update the version number. You can"
                        + " simply fix this by increasing the version number.");
            }
        } else {
            // Without the master table the schema is validated first, then the table is written so
            // the next open takes the hash check.
            ValidationResult result = callback.validate(db);
            if (!result.valid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.message);
            }
            Objects.requireNonNull(callback);
            createRoomMasterTable(db);
        }

        final VideoToMp3Database_Impl.OpenHelperCallback _callback = (VideoToMp3Database_Impl.OpenHelperCallback) callback;
        VideoToMp3Database_Impl roomDatabase = _callback.outer;
        // The database is stored on the outer instance before the invalidation tracker is set up.
        roomDatabase.a_5 = db;
        l_2 invalidationTracker = roomDatabase.d;
        synchronized(invalidationTracker)
        {
            if (!invalidationTracker.f) {
                db.e.execSQL("PRAGMA temp_store = MEMORY;");
                db.e.execSQL("PRAGMA recursive_triggers='ON';");
                db.e.execSQL("CREATE TEMP TABLE room_table_modification_log(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
                invalidationTracker.d(db);
                invalidationTracker.g = new v2.d_2(db.e.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1 "));
                invalidationTracker.f = true;
            }
        }

        final VideoToMp3Database_Impl.OpenHelperCallback __callback = (VideoToMp3Database_Impl.OpenHelperCallback) callback;

        if (__callback.outer.g != null) {
            int size = __callback.outer.g.size();
            for (int i = 0; i < size; i++) {
                Objects.requireNonNull(__callback.outer.g.get(i));
            }
        }

        // Clearing configuration means any later call to f throws the missing-migration error
        // instead of migrating or recreating.
        configuration = null;
    }

    /** 
     * Runs the migration path between the two versions, or drops and recreates the tables
     * when no migration is required.
     */
    @Override 
    public void f(u2.a_2 db, int oldVersion, int newVersion) {
        boolean migrated = false;
        if (configuration != null) {
            t_2.b_2 migrationContainer = configuration.d;
            Objects.requireNonNull(migrationContainer);
            List<r2.a_2> migrations;
            findPath:
            {
                // Example with steps 1→2, 1→3 and 3→4, upgrading 1 to 4: from 1 the descending
                // keys offer 3 first, then 3→4 follows, giving the path [1→3, 3→4]. Downgrades
                // scan keys in ascending order, so they also take the furthest reachable version.
                if (oldVersion != newVersion) {
                    boolean upgrade = newVersion > oldVersion;
                    List<r2.a_2> path = new ArrayList<>();
                    int current = oldVersion;
                    while (upgrade ? current < newVersion : current > newVersion) {
                        TreeMap<Integer, r2.a_2> targets = migrationContainer.a.get(current);
                        if (targets != null) {
                            // Upgrades take the furthest reachable version first
                            Iterator<Integer> keys = (upgrade ? targets.descendingKeySet() : targets.keySet()).iterator();
                            int next = current;
                            boolean found = false;
                            while (keys.hasNext()) {
                                int target = keys.next();
                                if (upgrade ? target <= newVersion && target > current : target >= newVersion && target < current) {
                                    path.add(targets.get(target));
                                    next = target;
                                    found = true;
                                    break;
                                }
                            }
                            if (found) {
                                current = next;
                                continue;
                            }
                        }
                        // A version with no step in range ends the search with null, which sends
                        // control to the recreate-or-throw branch.
                        migrations = null;
                        break findPath;
                    }
                    migrations = path;
                } else {
                    // Equal versions still drop the sync triggers, validate and rewrite the master
                    // row.
                    migrations = Collections.emptyList();
                }
            }

            if (migrations != null) {
                Objects.requireNonNull((VideoToMp3Database_Impl.OpenHelperCallback) callback);
                // Drop the FTS content sync triggers before migrating
                ArrayList<String> arrayList = new ArrayList<>();
                Cursor cursor = db.b0("SELECT name FROM sqlite_master WHERE type = 'trigger'");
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
                    // Only triggers with this prefix are dropped, and all other triggers stay.
                    if (triggerName.startsWith("room_fts_content_sync_")) {
                        db.j("DROP TRIGGER IF EXISTS " + triggerName);
                    }
                }

                for (r2.a_2 migration : migrations) {
                    migration.a(db);
                }
                // Validation runs once after all steps, so an intermediate schema is never checked
                // on its own.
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
            // No configuration, or configuration.a returning true for this version pair, makes a
            // missing path an error. Otherwise the tables are dropped and recreated.
            if (configuration == null || configuration.a(oldVersion, newVersion)) {
                throw new IllegalStateException("A migration from " + oldVersion + " to "
                        + newVersion + " was required but not found. Please provide the"
                        + " necessary Migration path via "
                        + "RoomDatabase.Builder.addMigration(Migration ...) or allow for"
                        + " destructive migrations via one of the "
                        + "RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
            }
            VideoToMp3Database_Impl.OpenHelperCallback _callback = (VideoToMp3Database_Impl.OpenHelperCallback) callback;

            // All existing ConvertPojo and KingPojo rows are lost here.
            db.j("DROP TABLE IF EXISTS `ConvertPojo`");
            db.j("DROP TABLE IF EXISTS `KingPojo`");
            if (_callback.outer.g != null) {
                int size = _callback.outer.g.size();
                for (int i = 0; i < size; i++) {                    
                    Objects.requireNonNull(_callback.outer.g.get(i));
                }
            }

            db.j("CREATE TABLE IF NOT EXISTS `ConvertPojo` (`dataid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `sourceFilePath` TEXT, `destinationFilePath` TEXT, `duration` TEXT, `renamefileName` TEXT, `formate` TEXT, `codec` TEXT, `bitrate` TEXT, `tagTitle` TEXT, `tagArtist` TEXT, `tagalbum` TEXT, `taggenre` TEXT, `advancefrequency` TEXT, `advancechannel` TEXT, `advancevolume` REAL NOT NULL, `key_id` TEXT, `timeStamp` INTEGER NOT NULL, `commandString` TEXT, `notificationId` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `timeleft` TEXT, `totalDuration` INTEGER NOT NULL, `compeletedDuration` INTEGER NOT NULL, `title` TEXT, `status` INTEGER NOT NULL, `addcover` INTEGER NOT NULL, `coverImage` TEXT, `outputUri` TEXT, `mediaInformation` TEXT, `addcoverdestinationFilePath` TEXT, `executionid` INTEGER NOT NULL)");
            db.j("CREATE TABLE IF NOT EXISTS `KingPojo` (`dataid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isKing` INTEGER NOT NULL)");
            db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb6c41776eea46df54f3d5914e821392')");
        }
    }
}
