/*
 * Declares the Room operations on the CategoryCounterMaster table: upserts of one row, an array or
 * a list, lookups by categoryId, an update, a single-row delete and a whole-table delete.
 * CategoryDao_Impl implements it, and callers get it through
 * ComunicationDataBase.getCategoryDao().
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
public interface CategoryDao {

    /**
     * REPLACE means a row whose categoryId already exists is deleted and the new one inserted, so
     * each of these calls works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCategoryCounter(CategoryCounterMaster categoryCounterMaster);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCategoryCounter(CategoryCounterMaster... categoryCounterMaster);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addCategoryCounter(List<CategoryCounterMaster> categoryCounterMasters);

    /**
     * categoryId is the primary key, so the list holds at most one row.
     */
    @Query("SELECT * FROM CategoryCounterMaster WHERE categoryId=:categoryId")
    List<CategoryCounterMaster> getCategoryFor(int categoryId);

    /**
     * Reads only the counter column for one category; the implementation returns 0 when no row has
     * that id.
     */
    @Query("SELECT categoryCounter FROM CategoryCounterMaster WHERE categoryId=:catId")
    int getCategoryCount(int catId);

    @Delete
    void deleteCategoryCounter(CategoryCounterMaster categoryCounterMaster);

    @Update
    void updateCategoryCounter(CategoryCounterMaster... categoryCounterMaster);

    @Query("DELETE FROM CategoryCounterMaster")
    void deleteAll();

    @Query("select * from CategoryCounterMaster")
    List<CategoryCounterMaster> getAllCategoryCounters();

}
