/*
 * Orders CategoryCounterMaster objects by ascending category counter, for sorts or sorted
 * collections that take a Comparator.
 */
package com.alsano.dhiraj.resocomni.util;

import com.alsano.dhiraj.resocomni.db.CategoryCounterMaster;

import java.util.Comparator;

public class CounterComparator implements Comparator<CategoryCounterMaster> {

    @Override
    public int compare(CategoryCounterMaster o1, CategoryCounterMaster o2) {
        return o1.getCategoryCounter()< o2.getCategoryCounter()? -1 : o1.getCategoryCounter() > o2.getCategoryCounter()? 1 :0;
    }
}
