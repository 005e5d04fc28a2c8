/*
 * Defines the database class behind two tables, ConvertPojo and KingPojo, on top of the Room base
 * class. createOpenHelper wraps an OpenHelperCallback in a DatabaseMigration and passes that to
 * the configured SQLite helper factory. When the database opens, onOpen stores it and starts the
 * invalidation tracker that createInvalidationTracker built to watch the same two tables. validate
 * compares the live schema with the expected columns, one table at a time. The DAO getters build
 * each DAO on first use and reuse it afterwards, and clearAllTables empties both tables in one
 * transaction.
 */
package dalbezo.videoconverter.videotomp3converter.model.databse;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.ConvertPojoDaoImpl;
import app.data.KingPojoDao;
import app.db.DatabaseMigration;

/**
 * Both DAO fields start null and are filled on first use by convertDao and kingDao.
 */
public final class VideoToMp3Database_Impl extends VideoToMp3Database {
  /**
   * Volatile so that a thread reading this without the lock in kingDao sees a fully built DAO,
   * never a half-initialised one.
   */
  public volatile KingPojoDao _kingPojoDao;

  /**
   * Volatile for the same reason as _kingPojoDao, read without the lock in convertDao.
   */
  public volatile ConvertPojoDaoImpl _convertPojoDaoImpl;

  /**
   * Schema check and callbacks of this database, handed to DatabaseMigration, which opens,
   * creates, migrates or recreates the tables.
   */
  public class OpenHelperCallback extends DatabaseMigration.SchemaValidator {

      /**
       * Passes the version on to SchemaValidator; createOpenHelper builds this callback with 7.
       */
      public OpenHelperCallback(int version) {
        super(version);
      }

      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, hence the check; this method only
        // forwards to any callbacks that exist.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database and sets up the invalidation tracker before the registered
        // callbacks run, so those callbacks already see both in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      public void onDestructiveMigration(SupportSQLiteDatabase _db) {
        // Nothing is done here except letting each registered callback react to a destructive
        // migration.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Compares the tables found in the database with the expected schema.
      @Override
      public DatabaseMigration.ValidationResult validate(SupportSQLiteDatabase _db) {
        // Expected ConvertPojo schema with 32 columns, so the map is sized 32. Each Column takes
        // the name, the SQL type, a not-null flag, the primary-key position (0 when the column is
        // not in the key) and a default value.
        final HashMap<String, TableInfo.Column> _columnsConvertPojo = new HashMap<String, TableInfo.Column>(32);
        // dataid is the only primary-key column, at position 1, and it is not null.
        _columnsConvertPojo.put("dataid", new TableInfo.Column("dataid", "INTEGER", true, 1, null, 1));
        _columnsConvertPojo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("sourceFilePath", new TableInfo.Column("sourceFilePath", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("destinationFilePath", new TableInfo.Column("destinationFilePath", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("renamefileName", new TableInfo.Column("renamefileName", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("formate", new TableInfo.Column("formate", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("codec", new TableInfo.Column("codec", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("bitrate", new TableInfo.Column("bitrate", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("tagTitle", new TableInfo.Column("tagTitle", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("tagArtist", new TableInfo.Column("tagArtist", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("tagalbum", new TableInfo.Column("tagalbum", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("taggenre", new TableInfo.Column("taggenre", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("advancefrequency", new TableInfo.Column("advancefrequency", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("advancechannel", new TableInfo.Column("advancechannel", "TEXT", false, 0, null, 1));
        // Every INTEGER and REAL column here is not null, and every TEXT column allows null; the
        // live table must match this exactly.
        _columnsConvertPojo.put("advancevolume", new TableInfo.Column("advancevolume", "REAL", true, 0, null, 1));
        _columnsConvertPojo.put("key_id", new TableInfo.Column("key_id", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("commandString", new TableInfo.Column("commandString", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("timeleft", new TableInfo.Column("timeleft", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("totalDuration", new TableInfo.Column("totalDuration", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("compeletedDuration", new TableInfo.Column("compeletedDuration", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("addcover", new TableInfo.Column("addcover", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("outputUri", new TableInfo.Column("outputUri", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("mediaInformation", new TableInfo.Column("mediaInformation", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("addcoverdestinationFilePath", new TableInfo.Column("addcoverdestinationFilePath", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("executionid", new TableInfo.Column("executionid", "INTEGER", true, 0, null, 1));
        // With empty sets, the table must have no foreign keys and no indices, or the comparison
        // fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConvertPojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConvertPojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConvertPojo = new TableInfo("ConvertPojo", _columnsConvertPojo, _foreignKeysConvertPojo, _indicesConvertPojo);
        // Reads the table as it exists in the opened database. TableInfo.equals then compares its
        // name, columns, foreign keys and indices; for example, a nullable timeStamp column in the
        // file would fail it.
        final TableInfo _existingConvertPojo = TableInfo.read(_db, "ConvertPojo");
        if (!_infoConvertPojo.equals(_existingConvertPojo)) {
          // Returns at the first mismatch, so KingPojo is not checked when ConvertPojo already
          // differs. The message prints the expected and found schemas side by side.
          return new DatabaseMigration.ValidationResult(false, "ConvertPojo(dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo).\n"
                  + " Expected:\n" + _infoConvertPojo + "\n"
                  + " Found:\n" + _existingConvertPojo);
        }
        // KingPojo expects just dataid as the primary key and a not-null isKing integer.
        final HashMap<String, TableInfo.Column> _columnsKingPojo = new HashMap<String, TableInfo.Column>(2);
        _columnsKingPojo.put("dataid", new TableInfo.Column("dataid", "INTEGER", true, 1, null, 1));
        _columnsKingPojo.put("isKing", new TableInfo.Column("isKing", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKingPojo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKingPojo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKingPojo = new TableInfo("KingPojo", _columnsKingPojo, _foreignKeysKingPojo, _indicesKingPojo);
        final TableInfo _existingKingPojo = TableInfo.read(_db, "KingPojo");
        if (!_infoKingPojo.equals(_existingKingPojo)) {
          return new DatabaseMigration.ValidationResult(false, "KingPojo(dalbezo.videoconverter.videotomp3converter.model.pojo.KingPojo).\n"
                  + " Expected:\n" + _infoKingPojo + "\n"
                  + " Found:\n" + _existingKingPojo);
        }
        // Reached only when both tables matched.
        return new DatabaseMigration.ValidationResult(true, null);
      }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The schema callback is built for version 7, and the two fixed strings go to
    // DatabaseMigration unchanged.
    final DatabaseMigration _openCallback = new DatabaseMigration(config, new OpenHelperCallback(7), "cb6c41776eea46df54f3d5914e821392", "0606377a75415d5b30be27923335336f");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context is rejected here, before the helper configuration is built from it.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The factory from the configuration creates the helper; in the SQLite helper API, a null name
    // means an in-memory database.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConvertPojo","KingPojo");
  }

  @Override
  public void clearAllTables() {
    // Room rejects calls from the main thread, since deleting and vacuuming block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction. endTransaction in the finally block commits only if
      // setTransactionSuccessful was reached; otherwise it rolls back both deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ConvertPojo`");
      _db.execSQL("DELETE FROM `KingPojo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main file before VACUUM runs. The
      // cursor is closed at once, because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs a type converter, so each one maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(KingPojoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConvertPojoDaoImpl.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ConvertPojoDaoImpl convertDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock. Only the
    // first callers reach the lock, where the second null check stops two threads from each
    // building a DAO.
    if (_convertPojoDaoImpl != null) {
      return _convertPojoDaoImpl;
    } else {
      synchronized(this) {
        if(_convertPojoDaoImpl == null) {
          _convertPojoDaoImpl = new ConvertPojoDaoImpl(this);
        }
        return _convertPojoDaoImpl;
      }
    }
  }

  @Override
  public KingPojoDao kingDao() {
    if (_kingPojoDao != null) {
      return _kingPojoDao;
    } else {
      // Uses the same monitor as convertDao, so building one DAO briefly blocks the other
      // getter.
      synchronized(this) {
        // Rechecked under the lock, so callers that race here all share one KingPojoDao.
        if(_kingPojoDao == null) {
          _kingPojoDao = new KingPojoDao(this);
        }
        return _kingPojoDao;
      }
    }
  }
}
