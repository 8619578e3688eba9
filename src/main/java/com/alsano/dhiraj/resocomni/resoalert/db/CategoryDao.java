/*
 * Declares the Room operations on the CategoryCounterMaster table: insert-or-replace of one,
 * several or a list of rows, delete and update by entity, clearing the table, and reading rows or
 * one counter by categoryId.
 */
package com.alsano.dhiraj.resocomni.resoalert.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCategoryCounter(CategoryCounterMaster categoryCounterMaster);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCategoryCounter(CategoryCounterMaster... categoryCounterMaster);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCategoryCounter(List<CategoryCounterMaster> categoryCounterMasterList);

    @Delete
    void deleteCategoryCounter(CategoryCounterMaster categoryCounterMaster);

    @Update
    void updateCategoryCounter(CategoryCounterMaster... categoryCounterMaster);

    @Query("DELETE FROM CategoryCounterMaster")
    void deleteAll();

    @Query("SELECT * FROM CategoryCounterMaster WHERE categoryId=:categoryId")
    List<CategoryCounterMaster> getCategoryFor(int categoryId);

    /**
     * Returns 0 when no row has this categoryId, the same as a stored counter of 0.
     */
    @Query("SELECT categoryCounter FROM CategoryCounterMaster WHERE categoryId=:categoryId")
    int getCategoryCount(int categoryId);

    @Query("select * from CategoryCounterMaster")
    List<CategoryCounterMaster> getAllCategoryCounters();
}
