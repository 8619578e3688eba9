/*
 * Stores and reads MessageMaster rows in the MessageMaster table through the RoomDatabase passed
 * to the constructor. The constructor builds four reusable statement helpers for insert, delete,
 * update and delete-all, and all of them share that database. Each write method wraps its helper
 * in a begin, mark-successful, end transaction sequence. The read methods bind a pooled query,
 * turn the cursor into objects or an int, and release both the cursor and the query in finally. No
 * state is kept beyond the helpers and the database.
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

public class MessageDao_Impl implements MessageDao {
  /**
   * Shared by every helper built in the constructor and by each method for its transactions and
   * queries; the helpers compile their SQL against it.
   */
  private final RoomDatabase __db;

  /**
   * Binds each entity's fields into the insert SQL. Because of INSERT OR REPLACE, a row whose
   * messageId already exists is replaced instead of raising a conflict, so inserting the same id
   * twice leaves one row with the later values.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessageMaster;

  /**
   * Matches rows by messageId alone, so only that field of the passed entity decides which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessageMaster;

  /**
   * With UPDATE OR ABORT, a constraint failure aborts the statement instead of replacing anything;
   * a messageId with no stored row changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageMaster;

  /**
   * Holds one compiled DELETE with no parameters; deleteAll acquires it and must release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageMaster = new EntityInsertionAdapter<MessageMaster>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MessageMaster`(`messageId`,`message`,`pdfUrl`,`imgUrl`,`videoUrl`,`messageDate`,`messageCategoryId`,`cm_msg_pdf_fname`,`cm_msg_img_fname`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageMaster value) {
        // Placeholders are 1-based and follow the column order in createQuery, not the field order
        // of MessageMaster: messageCategoryId is slot 7, the pdf file name 8 and the image file
        // name 9. Adding a column means changing the SQL and these indexes together.
        stmt.bindLong(1, value.messageId);
        // A null String cannot go to bindString, so each nullable column checks first and a
        // missing url or name is stored as SQL NULL.
        if (value.message == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.message);
        }
        if (value.pdfUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pdfUrl);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoUrl);
        }
        if (value.messageDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.messageDate);
        }
        // messageCategoryId is a primitive int, so it is bound without a null check; an entity
        // that never set it stores 0.
        stmt.bindLong(7, value.messageCategoryId);
        if (value.cm_msg_pdf_fname == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.cm_msg_pdf_fname);
        }
        if (value.cm_msg_img_fname == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.cm_msg_img_fname);
        }
      }
    };
    this.__deletionAdapterOfMessageMaster = new EntityDeletionOrUpdateAdapter<MessageMaster>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MessageMaster` WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageMaster value) {
        stmt.bindLong(1, value.messageId);
      }
    };
    this.__updateAdapterOfMessageMaster = new EntityDeletionOrUpdateAdapter<MessageMaster>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MessageMaster` SET `messageId` = ?,`message` = ?,`pdfUrl` = ?,`imgUrl` = ?,`videoUrl` = ?,`messageDate` = ?,`messageCategoryId` = ?,`cm_msg_pdf_fname` = ?,`cm_msg_img_fname` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageMaster value) {
        // The SET list writes messageId back with the same value it is matched on, because slot 10
        // binds it again for the WHERE clause.
        stmt.bindLong(1, value.messageId);
        if (value.message == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.message);
        }
        if (value.pdfUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pdfUrl);
        }
        if (value.imgUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imgUrl);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoUrl);
        }
        if (value.messageDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.messageDate);
        }
        stmt.bindLong(7, value.messageCategoryId);
        if (value.cm_msg_pdf_fname == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.cm_msg_pdf_fname);
        }
        if (value.cm_msg_img_fname == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.cm_msg_img_fname);
        }
        // Slot 10 fills the WHERE placeholder, so the row is found by the entity's current
        // messageId; for example an entity with messageId 7 rewrites only the row whose id is 7.
        stmt.bindLong(10, value.messageId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MessageMaster";
        return _query;
      }
    };
  }

  @Override
  public void insertMessage(final MessageMaster message) {
    // The transaction commits only if insert returns normally; if it throws, endTransaction runs
    // without setTransactionSuccessful and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageMaster.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMessage(final List<MessageMaster> message) {
    __db.beginTransaction();
    try {
      // Every element of the list is written inside this one transaction, so a failure partway
      // leaves none of them stored; an empty list commits with nothing written.
      __insertionAdapterOfMessageMaster.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessage(final MessageMaster message) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one entity; a messageId with no row simply deletes
      // nothing.
      __deletionAdapterOfMessageMaster.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMessage(final MessageMaster... message) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per array element inside the same transaction, so all
      // listed updates commit or roll back together.
      __updateAdapterOfMessageMaster.handleMultiple(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to the shared helper even when the delete throws.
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
  public List<MessageMaster> getMessageForCatId(int messageCategoryId) {
    final String _sql = "SELECT * FROM MessageMaster WHERE messageCategoryId=?";
    // This is a pooled query sized for one argument, and it has to be released after the cursor
    // closes, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageCategoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, so a missing column throws
      // here and not partway through the rows.
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfPdfUrl = _cursor.getColumnIndexOrThrow("pdfUrl");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
      final int _cursorIndexOfMessageDate = _cursor.getColumnIndexOrThrow("messageDate");
      final int _cursorIndexOfMessageCategoryId = _cursor.getColumnIndexOrThrow("messageCategoryId");
      final int _cursorIndexOfCmMsgPdfFname = _cursor.getColumnIndexOrThrow("cm_msg_pdf_fname");
      final int _cursorIndexOfCmMsgImgFname = _cursor.getColumnIndexOrThrow("cm_msg_img_fname");
      // The list is presized to the row count; a category with no rows yields an empty list, never
      // null.
      final List<MessageMaster> _result = new ArrayList<MessageMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageMaster _item;
        _item = new MessageMaster();
        // Each row becomes a new MessageMaster through the no-arg constructor, with fields
        // assigned directly. The entity must therefore keep that constructor and these public
        // fields.
        _item.messageId = _cursor.getInt(_cursorIndexOfMessageId);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.pdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.messageDate = _cursor.getString(_cursorIndexOfMessageDate);
        _item.messageCategoryId = _cursor.getInt(_cursorIndexOfMessageCategoryId);
        _item.cm_msg_pdf_fname = _cursor.getString(_cursorIndexOfCmMsgPdfFname);
        _item.cm_msg_img_fname = _cursor.getString(_cursorIndexOfCmMsgImgFname);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getMessage(int messageId) {
    // Returns the stored messageId when the row exists and 0 otherwise. For example,
    // getMessage(42) gives 42 when present and 0 when absent, and a row whose id is 0 also gives
    // 0, the same as no row.
    final String _sql = "SELECT messageId FROM MessageMaster WHERE messageId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is valid because the query selects only the messageId column.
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
  public List<MessageMaster> getAllMessage() {
    // With no WHERE clause, every row is loaded into memory in one list.
    final String _sql = "select * from MessageMaster";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMessageId = _cursor.getColumnIndexOrThrow("messageId");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfPdfUrl = _cursor.getColumnIndexOrThrow("pdfUrl");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("imgUrl");
      final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
      final int _cursorIndexOfMessageDate = _cursor.getColumnIndexOrThrow("messageDate");
      final int _cursorIndexOfMessageCategoryId = _cursor.getColumnIndexOrThrow("messageCategoryId");
      final int _cursorIndexOfCmMsgPdfFname = _cursor.getColumnIndexOrThrow("cm_msg_pdf_fname");
      final int _cursorIndexOfCmMsgImgFname = _cursor.getColumnIndexOrThrow("cm_msg_img_fname");
      final List<MessageMaster> _result = new ArrayList<MessageMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageMaster _item;
        _item = new MessageMaster();
        _item.messageId = _cursor.getInt(_cursorIndexOfMessageId);
        _item.message = _cursor.getString(_cursorIndexOfMessage);
        _item.pdfUrl = _cursor.getString(_cursorIndexOfPdfUrl);
        _item.imgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        _item.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.messageDate = _cursor.getString(_cursorIndexOfMessageDate);
        _item.messageCategoryId = _cursor.getInt(_cursorIndexOfMessageCategoryId);
        _item.cm_msg_pdf_fname = _cursor.getString(_cursorIndexOfCmMsgPdfFname);
        _item.cm_msg_img_fname = _cursor.getString(_cursorIndexOfCmMsgImgFname);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
