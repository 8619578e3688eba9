/*
 * Room database holding the MessageMaster and CategoryCounterMaster tables in one file, built
 * once, kept in a static field and serving their DAOs.
 */
package com.alsano.dhiraj.resocomni.resoalert.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = { MessageMaster.class, CategoryCounterMaster.class }, version = 1)
public abstract class ComunicationDataBase extends RoomDatabase {

    private static final String DB_NAME ="communication.db" ;

    private static volatile ComunicationDataBase instance;

    // Synchronized, so concurrent first calls build only one instance.
    public static synchronized ComunicationDataBase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    private static ComunicationDataBase create(final Context context) {
        // Allows queries on the main thread. A version change without a migration drops and
        // rebuilds the tables, losing stored data.
        return Room.databaseBuilder(
                context,
                ComunicationDataBase.class,
                DB_NAME).allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    public abstract MessageDao getMessageDao();
    public abstract CategoryDao getCategoryDao();

}
