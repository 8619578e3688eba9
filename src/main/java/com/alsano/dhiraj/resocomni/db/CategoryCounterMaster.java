/*
 * Room entity for a message category, keyed by categoryId. Besides the id it holds a name, an icon
 * path, an unread counter, an update date kept as text and a counter update time kept as a long.
 * equals and hashCode use only the id, while compareTo orders by counter, largest first. Being
 * Serializable lets it travel as an Intent extra, which is how MessageActivity receives it.
 */
package com.alsano.dhiraj.resocomni.db;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * A message category with its unread counter. Two rows are the same category when their ids
 * match, so a category already stored is not added again (and keeps its counter).
 */
@Entity
public class CategoryCounterMaster implements Comparable<CategoryCounterMaster>, Serializable {

    /**
     * The only key column; equals and hashCode rely on it too.
     */
    @PrimaryKey
    private int categoryId;
    private String categoryName;
    private String categoryIconPath;
    private int categoryCounter;
    private String categoryUpdateDate;
    private long counterUpdateTime;

    /**
     * Leaves every field at its default: null for text, 0 for numbers.
     */
    public CategoryCounterMaster() {
    }

    /**
     * categoryUpdateDate stays null and counterUpdateTime stays 0 until their setters are called.
     */
    public CategoryCounterMaster(int categoryId, String categoryName, String categoryIconPath, int categoryCounter) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryIconPath = categoryIconPath;
        this.categoryCounter = categoryCounter;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIconPath() {
        return categoryIconPath;
    }

    public void setCategoryIconPath(String categoryIconPath) {
        this.categoryIconPath = categoryIconPath;
    }

    public int getCategoryCounter() {
        return categoryCounter;
    }

    public void setCategoryCounter(int categoryCounter) {
        this.categoryCounter = categoryCounter;
    }

    public String getCategoryUpdateDate() {
        return categoryUpdateDate;
    }

    public void setCategoryUpdateDate(String categoryUpdateDate) {
        this.categoryUpdateDate = categoryUpdateDate;
    }

    public long getCounterUpdateTime() {
        return counterUpdateTime;
    }

    public void setCounterUpdateTime(long counterUpdateTime) {
        this.counterUpdateTime = counterUpdateTime;
    }

    @Override
    public boolean equals(Object o) {
        // Name, icon and counter are ignored, so a stored row and a fresh copy with different
        // values are equal when their ids match.
        return o instanceof CategoryCounterMaster && ((CategoryCounterMaster) o).categoryId == categoryId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which is consistent with equals.
        return categoryId;
    }

    /**
     * Categories with more unread messages come first.
     */
    @Override
    public int compareTo(@NonNull CategoryCounterMaster other) {
        // The reversed arguments give descending order: with this at 5 and other at 2,
        // Integer.compare(2, 5) is -1, so this comes first. Equal counters give 0 whatever the
        // ids.
        return Integer.compare(other.categoryCounter, categoryCounter);
    }
}
