/*
 * Implements CategoryDao over a RoomDatabase. Entity fields are bound into prepared SQLite
 * statements, and cursor rows are mapped back into CategoryCounterMaster objects. The constructor
 * builds an insertion adapter, a deletion adapter, an update adapter and a shared delete-all
 * statement, all tied to the same database. Each write method wraps its work in a transaction that
 * commits only if setTransactionSuccessful runs before endTransaction. Read methods acquire a
 * pooled RoomSQLiteQuery and close the cursor and release the query in finally blocks, so both go
 * back on success and on exception.
 */
package com.alsano.dhiraj.resocomni.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CategoryDao_Impl implements CategoryDao {
  /**
   * Shared by every adapter and method below; all statements and transactions run through this one
   * database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCategoryCounterMaster;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoryCounterMaster;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCategoryCounterMaster;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes an insert with an existing categoryId replace that row instead of
    // failing on the primary key.
    this.__insertionAdapterOfCategoryCounterMaster = new EntityInsertionAdapter<CategoryCounterMaster>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CategoryCounterMaster`(`categoryId`,`categoryName`,`categoryIconPath`,`categoryCounter`,`categoryUpdateDate`,`counterUpdateTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryCounterMaster value) {
        // Parameter indexes 1 to 6 follow the column order in createQuery. Nullable String fields
        // are bound as SQL NULL explicitly, while int and long fields are always bound as numbers.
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
    // The delete matches on the primary key only, so the object's other field values play no part.
    this.__deletionAdapterOfCategoryCounterMaster = new EntityDeletionOrUpdateAdapter<CategoryCounterMaster>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CategoryCounterMaster` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryCounterMaster value) {
        stmt.bindLong(1, value.getCategoryId());
      }
    };
    // UPDATE OR ABORT rolls back just this statement on a constraint violation. If no row has the
    // object's categoryId, nothing changes.
    this.__updateAdapterOfCategoryCounterMaster = new EntityDeletionOrUpdateAdapter<CategoryCounterMaster>(__db) {
      @Override
      public String createQuery() {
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
        // Index 7 fills the WHERE clause with the same categoryId bound at index 1, so the key
        // stays as it is and only the other five columns are rewritten.
        stmt.bindLong(7, value.getCategoryId());
      }
    };
    // One compiled statement reused across deleteAll calls; acquire hands it out and release
    // returns it.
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
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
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
      // Every element of the array goes in within one transaction, so a failure on any element
      // also undoes the rows already written in this call.
      __insertionAdapterOfCategoryCounterMaster.insert(categoryCounterMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addCategoryCounter(List<CategoryCounterMaster> categoryCounterMasters) {
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as the array form. An empty list writes nothing and still
      // commits.
      __insertionAdapterOfCategoryCounterMaster.insert(categoryCounterMasters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategoryCounter(CategoryCounterMaster categoryCounterMaster) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this object's categoryId. If no row matches, the affected-row
      // count is 0 and is discarded; no error is raised.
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
      // handleMultiple runs the UPDATE once per element, all inside this single transaction.
      __updateAdapterOfCategoryCounterMaster.handleMultiple(categoryCounterMaster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CategoryCounterMaster> getCategoryFor(int categoryId) {
    // The query has one argument slot; categoryId is bound as a long at index 1.
    final String _sql = "SELECT * FROM CategoryCounterMaster WHERE categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfCategoryIconPath = _cursor.getColumnIndexOrThrow("categoryIconPath");
      final int _cursorIndexOfCategoryCounter = _cursor.getColumnIndexOrThrow("categoryCounter");
      final int _cursorIndexOfCategoryUpdateDate = _cursor.getColumnIndexOrThrow("categoryUpdateDate");
      final int _cursorIndexOfCounterUpdateTime = _cursor.getColumnIndexOrThrow("counterUpdateTime");
      // The list is presized to the row count. With no matching row the method returns an empty
      // list, not null.
      final List<CategoryCounterMaster> _result = new ArrayList<CategoryCounterMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryCounterMaster _item;
        // Each row becomes a new object filled through its setters. A SQL NULL in a text column
        // comes back as a null String.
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
      // Closing the cursor before releasing the query lets the pooled query be reused once nothing
      // reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCategoryCount(int catId) {
    final String _sql = "SELECT categoryCounter FROM CategoryCounterMaster WHERE categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, catId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // moveToFirst is false when no row matches, so an unknown catId yields 0, the same value as
      // a stored counter of 0.
      if(_cursor.moveToFirst()) {
        // Column index 0 is used because the query selects only categoryCounter.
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
    // No arguments are bound. Every row of the table is mapped exactly as in getCategoryFor, and
    // an empty table gives an empty list.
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
