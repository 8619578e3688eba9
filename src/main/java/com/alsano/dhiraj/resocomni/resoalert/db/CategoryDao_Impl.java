/*
 * Implements CategoryDao on a RoomDatabase with the SQL for the CategoryCounterMaster table
 * written out. The constructor builds one reusable helper per kind of write: an insertion adapter,
 * deletion and update adapters keyed on categoryId, and a shared DELETE statement. Each write
 * method runs its helper inside a transaction that commits only if setTransactionSuccessful is
 * reached before endTransaction, so a thrown exception rolls the write back. Read methods bind the
 * id into a pooled RoomSQLiteQuery and map cursor columns onto new CategoryCounterMaster objects.
 * They close the cursor and release the query in finally.
 */
package com.alsano.dhiraj.resocomni.resoalert.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDao_Impl implements CategoryDao {
  /**
   * Database that every statement runs on and whose transactions the write methods open.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement that all three addCategoryCounter overloads reuse.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCategoryCounterMaster;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoryCounterMaster;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCategoryCounterMaster;

  /**
   * One DELETE statement shared across deleteAll calls; each call acquires it and must release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryCounterMaster = new EntityInsertionAdapter<CategoryCounterMaster>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a new row that clashes with an existing one on a unique or primary key
        // delete the old row first. Adding a row whose key is already present therefore leaves one
        // row holding the later values.
        return "INSERT OR REPLACE INTO `CategoryCounterMaster`(`categoryId`,`categoryName`,`categoryIconPath`,`categoryCounter`,`categoryUpdateDate`,`counterUpdateTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryCounterMaster value) {
        // Placeholders are 1-based and follow the column list above. String columns bind NULL for
        // null values, while the int and long fields are bound as they are.
        stmt.bindLong(1, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getCategoryIconPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryIconPath());
        }
        stmt.bindLong(4, value.getCategoryCounter());
        if (value.getCategoryUpdateDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryUpdateDate());
        }
        stmt.bindLong(6, value.getCounterUpdateTime());
      }
    };
    this.__deletionAdapterOfCategoryCounterMaster = new EntityDeletionOrUpdateAdapter<CategoryCounterMaster>(__db) {
      @Override
      public String createQuery() {
        // Matches on categoryId alone, so only the entity's id decides which row
        // deleteCategoryCounter removes.
        return "DELETE FROM `CategoryCounterMaster` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryCounterMaster value) {
        stmt.bindLong(1, value.getCategoryId());
      }
    };
    this.__updateAdapterOfCategoryCounterMaster = new EntityDeletionOrUpdateAdapter<CategoryCounterMaster>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail the statement and undo its changes instead of
        // replacing rows.
        return "UPDATE OR ABORT `CategoryCounterMaster` SET `categoryId` = ?,`categoryName` = ?,`categoryIconPath` = ?,`categoryCounter` = ?,`categoryUpdateDate` = ?,`counterUpdateTime` = ? WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryCounterMaster value) {
        stmt.bindLong(1, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getCategoryIconPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryIconPath());
        }
        stmt.bindLong(4, value.getCategoryCounter());
        if (value.getCategoryUpdateDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryUpdateDate());
        }
        stmt.bindLong(6, value.getCounterUpdateTime());
        // Parameter 7 is the WHERE key. The entity's categoryId both rewrites the id column and
        // selects the row, so an entity whose id matches no row changes nothing.
        stmt.bindLong(7, value.getCategoryId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CategoryCounterMaster";
        return _query;
      }
    };
  }

  @Override
  public void addCategoryCounter(CategoryCounterMaster categoryCounterMaster) {
    // setTransactionSuccessful is reached only if insert returns; on an exception endTransaction
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryCounterMaster.insert(categoryCounterMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addCategoryCounter(CategoryCounterMaster... categoryCounterMaster) {
    __db.beginTransaction();
    try {
      // Every varargs entity is written in one transaction, so an exception on any of them leaves
      // none written; an empty array writes nothing.
      __insertionAdapterOfCategoryCounterMaster.insert(categoryCounterMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addCategoryCounter(List<CategoryCounterMaster> categoryCounterMasterList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryCounterMaster.insert(categoryCounterMasterList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategoryCounter(CategoryCounterMaster categoryCounterMaster) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoryCounterMaster.handle(categoryCounterMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategoryCounter(CategoryCounterMaster... categoryCounterMaster) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once for each entity inside this single transaction.
      __updateAdapterOfCategoryCounterMaster.handleMultiple(categoryCounterMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the count of deleted rows that executeUpdateDelete returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CategoryCounterMaster> getCategoryFor(int categoryId) {
    final String _sql = "SELECT * FROM CategoryCounterMaster WHERE categoryId=?";
    // Pooled query with one argument slot; it returns to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfCategoryIconPath = _cursor.getColumnIndexOrThrow("categoryIconPath");
      final int _cursorIndexOfCategoryCounter = _cursor.getColumnIndexOrThrow("categoryCounter");
      final int _cursorIndexOfCategoryUpdateDate = _cursor.getColumnIndexOrThrow("categoryUpdateDate");
      final int _cursorIndexOfCounterUpdateTime = _cursor.getColumnIndexOrThrow("counterUpdateTime");
      // Sized to the row count; with no match the method returns an empty list, not null.
      final List<CategoryCounterMaster> _result = new ArrayList<CategoryCounterMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryCounterMaster _item;
        _item = new CategoryCounterMaster();
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryIconPath;
        _tmpCategoryIconPath = _cursor.getString(_cursorIndexOfCategoryIconPath);
        _item.setCategoryIconPath(_tmpCategoryIconPath);
        final int _tmpCategoryCounter;
        _tmpCategoryCounter = _cursor.getInt(_cursorIndexOfCategoryCounter);
        _item.setCategoryCounter(_tmpCategoryCounter);
        final String _tmpCategoryUpdateDate;
        _tmpCategoryUpdateDate = _cursor.getString(_cursorIndexOfCategoryUpdateDate);
        _item.setCategoryUpdateDate(_tmpCategoryUpdateDate);
        final long _tmpCounterUpdateTime;
        _tmpCounterUpdateTime = _cursor.getLong(_cursorIndexOfCounterUpdateTime);
        _item.setCounterUpdateTime(_tmpCounterUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCategoryCount(int categoryId) {
    final String _sql = "SELECT categoryCounter FROM CategoryCounterMaster WHERE categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Only the first row is read, and no matching row gives 0. For example, an id absent from
      // the table and an id whose counter is 0 both return 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryCounterMaster> getAllCategoryCounters() {
    final String _sql = "select * from CategoryCounterMaster";
    // The query has no arguments, so it has zero slots; the row mapping below matches
    // getCategoryFor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfCategoryIconPath = _cursor.getColumnIndexOrThrow("categoryIconPath");
      final int _cursorIndexOfCategoryCounter = _cursor.getColumnIndexOrThrow("categoryCounter");
      final int _cursorIndexOfCategoryUpdateDate = _cursor.getColumnIndexOrThrow("categoryUpdateDate");
      final int _cursorIndexOfCounterUpdateTime = _cursor.getColumnIndexOrThrow("counterUpdateTime");
      final List<CategoryCounterMaster> _result = new ArrayList<CategoryCounterMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryCounterMaster _item;
        _item = new CategoryCounterMaster();
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryIconPath;
        _tmpCategoryIconPath = _cursor.getString(_cursorIndexOfCategoryIconPath);
        _item.setCategoryIconPath(_tmpCategoryIconPath);
        final int _tmpCategoryCounter;
        _tmpCategoryCounter = _cursor.getInt(_cursorIndexOfCategoryCounter);
        _item.setCategoryCounter(_tmpCategoryCounter);
        final String _tmpCategoryUpdateDate;
        _tmpCategoryUpdateDate = _cursor.getString(_cursorIndexOfCategoryUpdateDate);
        _item.setCategoryUpdateDate(_tmpCategoryUpdateDate);
        final long _tmpCounterUpdateTime;
        _tmpCounterUpdateTime = _cursor.getLong(_cursorIndexOfCounterUpdateTime);
        _item.setCounterUpdateTime(_tmpCounterUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
