package dalbezo.videoconverter.videotomp3converter.model.databse;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ConvertPojoDao;
import dao.ConvertPojoDao_Impl;
import app.data.KingPojoDao;
import dao.KingPojoDao_Impl;

import app.db.f_2;
import app.db.l_2;
import app.db.u_2;

import s2.d_2;

/**
 * Database class that builds the open helper, checks the ConvertPojo and KingPojo tables, and
 * hands out one DAO instance of each kind.
 */
public final class VideoToMp3Database_Impl extends VideoToMp3Database {
  /**
   * Volatile so that a thread reading this without the lock in getMediaDao sees a fully built DAO,
   * never a half-initialised one.
   */
  public volatile KingPojoDao _kingPojoDao;

  /**
   * Volatile for the same reason as _kingPojoDao, read without the lock in getConversionDao.
   */
  public volatile ConvertPojoDao _convertPojoDaoImpl;

  @Override
  public u2.b_2 d(f_2 config) {
    final u_2 _openCallback = new u_2(config, new u_2.a_2(7) {
      // Compares the tables found in the database with the expected schema.
      @Override
      public u_2.b_2 a(u2.a_2 _db) {
        // Each entry must agree with the ConvertPojo table on disk. Changing a name, a type or a
        // flag here without changing the table makes the check below fail.
        final HashMap<String, d_2.a_2> _columnsConvertPojo = new HashMap<String, d_2.a_2>(32);
        _columnsConvertPojo.put("dataid", new d_2.a_2("dataid", "INTEGER", true, 1, null, 1));
        _columnsConvertPojo.put("type", new d_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("sourceFilePath", new d_2.a_2("sourceFilePath", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("destinationFilePath", new d_2.a_2("destinationFilePath", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("duration", new d_2.a_2("duration", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("renamefileName", new d_2.a_2("renamefileName", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("formate", new d_2.a_2("formate", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("codec", new d_2.a_2("codec", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("bitrate", new d_2.a_2("bitrate", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("tagTitle", new d_2.a_2("tagTitle", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("tagArtist", new d_2.a_2("tagArtist", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("tagalbum", new d_2.a_2("tagalbum", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("taggenre", new d_2.a_2("taggenre", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("advancefrequency", new d_2.a_2("advancefrequency", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("advancechannel", new d_2.a_2("advancechannel", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("advancevolume", new d_2.a_2("advancevolume", "REAL", true, 0, null, 1));
        _columnsConvertPojo.put("key_id", new d_2.a_2("key_id", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("timeStamp", new d_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("commandString", new d_2.a_2("commandString", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("notificationId", new d_2.a_2("notificationId", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("progress", new d_2.a_2("progress", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("timeleft", new d_2.a_2("timeleft", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("totalDuration", new d_2.a_2("totalDuration", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("compeletedDuration", new d_2.a_2("compeletedDuration", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("title", new d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("status", new d_2.a_2("status", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("addcover", new d_2.a_2("addcover", "INTEGER", true, 0, null, 1));
        _columnsConvertPojo.put("coverImage", new d_2.a_2("coverImage", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("outputUri", new d_2.a_2("outputUri", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("mediaInformation", new d_2.a_2("mediaInformation", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("addcoverdestinationFilePath", new d_2.a_2("addcoverdestinationFilePath", "TEXT", false, 0, null, 1));
        _columnsConvertPojo.put("executionid", new d_2.a_2("executionid", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysConvertPojo = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesConvertPojo = new HashSet<d_2.d_3>(0);
        final d_2 _infoConvertPojo = new d_2("ConvertPojo", _columnsConvertPojo, _foreignKeysConvertPojo, _indicesConvertPojo);
        final d_2 _existingConvertPojo = d_2.a(_db, "ConvertPojo");
        // Returns at the first mismatch, so when ConvertPojo differs, KingPojo is neither checked
        // nor reported.
        if (!_infoConvertPojo.equals(_existingConvertPojo)) {
          return new u_2.b_2(false, "ConvertPojo(dalbezo.videoconverter.videotomp3converter.model.pojo.ConvertPojo).\n"
                  + " Expected:\n" + _infoConvertPojo + "\n"
                  + " Found:\n" + _existingConvertPojo);
        }
        final HashMap<String, d_2.a_2> _columnsKingPojo = new HashMap<String, d_2.a_2>(2);
        _columnsKingPojo.put("dataid", new d_2.a_2("dataid", "INTEGER", true, 1, null, 1));
        _columnsKingPojo.put("isKing", new d_2.a_2("isKing", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysKingPojo = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesKingPojo = new HashSet<d_2.d_3>(0);
        final d_2 _infoKingPojo = new d_2("KingPojo", _columnsKingPojo, _foreignKeysKingPojo, _indicesKingPojo);
        final d_2 _existingKingPojo = d_2.a(_db, "KingPojo");
        if (!_infoKingPojo.equals(_existingKingPojo)) {
          return new u_2.b_2(false, "KingPojo(dalbezo.videoconverter.videotomp3converter.model.pojo.KingPojo).\n"
                  + " Expected:\n" + _infoKingPojo + "\n"
                  + " Found:\n" + _existingKingPojo);
        }
        // Reached only when both tables match what is declared above.
        return new u_2.b_2(true, null);
      }
    }, "cb6c41776eea46df54f3d5914e821392", "0606377a75415d5b30be27923335336f");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context throws before the helper object is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new v2.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public l_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the names checked in the open callback above.
    return new l_2(this, _shadowTablesMap, _viewTables, "ConvertPojo","KingPojo");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    // Both DAO interfaces are registered, each with an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(KingPojoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConvertPojoDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ConvertPojoDao getConversionDao() {
    // Double-checked locking. The unlocked read serves calls after the first one. The second null
    // check under the lock stops two threads from each building a DAO.
    if (_convertPojoDaoImpl != null) {
      return _convertPojoDaoImpl;
    } else {
      synchronized(this) {
        if(_convertPojoDaoImpl == null) {
          _convertPojoDaoImpl = new ConvertPojoDao_Impl(this);
        }
        return _convertPojoDaoImpl;
      }
    }
  }

  @Override
  public KingPojoDao getMediaDao() {
    if (_kingPojoDao != null) {
      return _kingPojoDao;
    } else {
      // Uses the same monitor as getConversionDao, so building one DAO briefly blocks the other
      // getter.
      synchronized(this) {
        if(_kingPojoDao == null) {
          _kingPojoDao = new KingPojoDao_Impl(this);
        }
        return _kingPojoDao;
      }
    }
  }
}
