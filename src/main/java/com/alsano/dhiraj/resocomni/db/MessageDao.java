/*
 * Declares the Room operations on the MessageMaster table: REPLACE upserts of one message or a
 * list, reads by category or of all rows, an update, a single delete and a whole-table delete.
 */
package com.alsano.dhiraj.resocomni.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(MessageMaster message);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(List<MessageMaster> messageList);

    @Query("SELECT * FROM MessageMaster WHERE messageCategoryId=:messageCategoryId")
    List<MessageMaster> getMessageForCatId(int messageCategoryId);

    /**
     * Selects messageId itself, so when that message is stored the result is the same id that was
     * passed in.
     */
    @Query("SELECT messageId FROM MessageMaster WHERE messageId=:msgId")
    int getMessage(int msgId);

    @Delete
    void deleteMessage(MessageMaster message);

    @Update
    void updateMessage(MessageMaster... message);

    @Query("DELETE FROM MessageMaster")
    void deleteAll();

    @Query("select * from MessageMaster")
    List<MessageMaster> getAllMessage();
}
