/*
 * Declares the Room database for the CategoryCounterMaster and MessageMaster tables and shares one
 * instance per process, from which both DAOs are obtained.
 */
package com.alsano.dhiraj.resocomni.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

@Database(entities = {CategoryCounterMaster.class, MessageMaster.class}, version = 4,exportSchema = false)
public abstract class ComunicationDataBase extends RoomDatabase {
    private static volatile ComunicationDataBase instance;
    private static final String DB_NAME = "communication.db";

    // synchronized makes the null check and creation one step, so concurrent first calls build
    // only one database.
    public static synchronized ComunicationDataBase getInstance(Context context){
        if (instance == null){
            instance = create(context);
        }
        return instance;
    }

    private static ComunicationDataBase create(Context context) {
        // Queries may run on the main thread, and a version change with no migration drops and
        // recreates the tables.
        return Room.databaseBuilder(context, ComunicationDataBase.class, DB_NAME).allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    public abstract CategoryDao getCategoryDao();
    public abstract MessageDao getMessageDao();
}
