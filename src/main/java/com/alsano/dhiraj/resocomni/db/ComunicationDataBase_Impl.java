/*
 * Concrete Room database behind ComunicationDataBase. It tells Room how to create, drop and check
 * the two tables, sets up change tracking, clears data and hands out lazily built DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate for schema version 4 in the
 * SupportSQLiteOpenHelper that the configuration supplies. Room calls createAllTables on a new
 * file, validateMigration after a migration, and onOpen each time the file opens. Each DAO getter
 * uses double-checked locking on a volatile field, so each DAO is built at most once per database
 * instance.
 */
package com.alsano.dhiraj.resocomni.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class ComunicationDataBase_Impl extends ComunicationDataBase {
  private volatile CategoryDao _categoryDao;

  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 4 matches the @Database annotation. The two strings after the delegate are the
    // identity hashes that RoomOpenHelper checks against the value stored in room_master_table
    // when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // In both tables, INTEGER columns are NOT NULL, TEXT columns accept NULL, and the id
        // column is the single-column primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryCounterMaster` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT, `categoryIconPath` TEXT, `categoryCounter` INTEGER NOT NULL, `categoryUpdateDate` TEXT, `counterUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageMaster` (`messageId` INTEGER NOT NULL, `message` TEXT, `pdfUrl` TEXT, `imgUrl` TEXT, `videoUrl` TEXT, `messageDate` TEXT, `messageCategoryId` INTEGER NOT NULL, `cm_msg_pdf_fname` TEXT, `cm_msg_img_fname` TEXT, PRIMARY KEY(`messageId`))");
        // room_master_table keeps the schema hash. INSERT OR REPLACE on a fixed id keeps it to one
        // row, even when tables are recreated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d2438492daf083c4c09c0b858e5e88d5\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. room_master_table stays and is rewritten by the
        // next createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `CategoryCounterMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `MessageMaster`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null, so it is checked before the loop runs.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open handle is stored and change tracking is started on it before any registered
        // callback sees the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each table and compares it with what TableInfo.read
        // finds in the file; any difference throws IllegalStateException with both descriptions.
        // The last Column argument is the primary key position: 1 for the id column, 0 for the
        // others.
        final HashMap<String, TableInfo.Column> _columnsCategoryCounterMaster = new HashMap<String, TableInfo.Column>(6);
        _columnsCategoryCounterMaster.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1));
        _columnsCategoryCounterMaster.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0));
        _columnsCategoryCounterMaster.put("categoryIconPath", new TableInfo.Column("categoryIconPath", "TEXT", false, 0));
        _columnsCategoryCounterMaster.put("categoryCounter", new TableInfo.Column("categoryCounter", "INTEGER", true, 0));
        _columnsCategoryCounterMaster.put("categoryUpdateDate", new TableInfo.Column("categoryUpdateDate", "TEXT", false, 0));
        _columnsCategoryCounterMaster.put("counterUpdateTime", new TableInfo.Column("counterUpdateTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryCounterMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryCounterMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryCounterMaster = new TableInfo("CategoryCounterMaster", _columnsCategoryCounterMaster, _foreignKeysCategoryCounterMaster, _indicesCategoryCounterMaster);
        final TableInfo _existingCategoryCounterMaster = TableInfo.read(_db, "CategoryCounterMaster");
        if (! _infoCategoryCounterMaster.equals(_existingCategoryCounterMaster)) {
          throw new IllegalStateException("Migration didn't properly handle CategoryCounterMaster(com.alsano.dhiraj.resocomni.db.CategoryCounterMaster).\n"
                  + " Expected:\n" + _infoCategoryCounterMaster + "\n"
                  + " Found:\n" + _existingCategoryCounterMaster);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageMaster = new HashMap<String, TableInfo.Column>(9);
        _columnsMessageMaster.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1));
        _columnsMessageMaster.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsMessageMaster.put("pdfUrl", new TableInfo.Column("pdfUrl", "TEXT", false, 0));
        _columnsMessageMaster.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0));
        _columnsMessageMaster.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0));
        _columnsMessageMaster.put("messageDate", new TableInfo.Column("messageDate", "TEXT", false, 0));
        _columnsMessageMaster.put("messageCategoryId", new TableInfo.Column("messageCategoryId", "INTEGER", true, 0));
        _columnsMessageMaster.put("cm_msg_pdf_fname", new TableInfo.Column("cm_msg_pdf_fname", "TEXT", false, 0));
        _columnsMessageMaster.put("cm_msg_img_fname", new TableInfo.Column("cm_msg_img_fname", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageMaster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageMaster = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageMaster = new TableInfo("MessageMaster", _columnsMessageMaster, _foreignKeysMessageMaster, _indicesMessageMaster);
        final TableInfo _existingMessageMaster = TableInfo.read(_db, "MessageMaster");
        if (! _infoMessageMaster.equals(_existingMessageMaster)) {
          throw new IllegalStateException("Migration didn't properly handle MessageMaster(com.alsano.dhiraj.resocomni.db.MessageMaster).\n"
                  + " Expected:\n" + _infoMessageMaster + "\n"
                  + " Found:\n" + _existingMessageMaster);
        }
      }
    }, "d2438492daf083c4c09c0b858e5e88d5", "1f0e7c9fcfcd8ee5593a9d5f6a3e919c");
    // The helper takes its context and file name from the configuration that Room.databaseBuilder
    // produced, with the callback above attached.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the two tables whose writes the tracker watches.
    return new InvalidationTracker(this, "CategoryCounterMaster","MessageMaster");
  }

  @Override
  public void clearAllTables() {
    // Both DELETE statements run in one transaction, so the two tables are emptied together or not
    // at all.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CategoryCounterMaster`");
      _db.execSQL("DELETE FROM `MessageMaster`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file.
      // VACUUM, which SQLite refuses inside a transaction, runs only when no outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CategoryDao getCategoryDao() {
    // Once the DAO exists, it is returned without locking. The re-check inside synchronized stops
    // two threads from each building one.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public MessageDao getMessageDao() {
    // Same lazy, once-only construction as getCategoryDao.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
