/*
 * Stores timetable entries in one SQLite table in "timetable.db" at schema version 1, and reads
 * them back as TimeTableData objects. insertTimeTable replaces the table's contents with the given
 * list, getAllEntries reads every row, and clearDb empties the table. Each of them opens the
 * database through getWritableDatabase, and the first open of a new file runs onCreate to build
 * the table.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class SqliteController extends SQLiteOpenHelper {
    private static final String LOGCAT = null;

    public SqliteController(Context context) {
        super(context, "timetable.db", null, 1);
        Log.d(LOGCAT,"Created");
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        String query;

        // TimeTableId is an INTEGER PRIMARY KEY that inserts never supply, so SQLite numbers the
        // rows itself. The nine columns after it follow the TimeTableData constructor order, and
        // getAllEntries depends on that order.
        query = "CREATE TABLE TimeTable ( TimeTableId INTEGER PRIMARY KEY,activityID TEXT,periodNo TEXT,shift TEXT,day TEXT,date TEXT,timming TEXT,roomNo TEXT,subject TEXTS,campusName TEXT)";
        database.execSQL(query);
        Log.d(LOGCAT,"TimeTable Created");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int version_old, int current_version) {
        String query;
        // Any version change throws away the stored timetable rather than migrating it.
        query = "DROP TABLE IF EXISTS TimeTable";
        database.execSQL(query);
        onCreate(database);
    }

    public void insertTimeTable(ArrayList<TimeTableData> arrayList) {
        SQLiteDatabase database = this.getWritableDatabase();
        // Dropping and recreating the table first makes each call a full replacement, not an
        // append. An empty list leaves an empty table.
        String query = "DROP TABLE IF EXISTS TimeTable";
        database.execSQL(query);
        onCreate(database);
        for (TimeTableData d : arrayList) {
            ContentValues values = new ContentValues();
            values.put("activityID", d.getActivityID());
            values.put("periodNo", d.getPeriodNo());
            values.put("shift", d.getShift());
            values.put("day", d.getDay());
            values.put("date", d.getDate());
            values.put("timming",d.getTimming());
            values.put("roomNo", d.getRoomNo());
            values.put("subject", d.getSubject());
            values.put("campusName",d.getCampusName());

            database.insert("TimeTable",null,values);
        }
        // Closing here means the next call to getWritableDatabase opens the file again.
        database.close();
    }




    public ArrayList<TimeTableData> getAllEntries() {
        ArrayList<TimeTableData> arrayList = new ArrayList<TimeTableData>();
        String query = "SELECT * FROM TimeTable";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, null);
        // moveToFirst returns false when the table is empty, so the list comes back empty instead
        // of reading a row that does not exist.
        if (cursor.moveToFirst()) {
            do {
                // Column 0 is TimeTableId and is skipped. Indices 1 to 9 map to activityID through
                // campusName in constructor order, so index 5, for example, is date.
                TimeTableData d = new TimeTableData(cursor.getString(1),
                        cursor.getString(2),cursor.getString(3),
                        cursor.getString(4), cursor.getString(5),cursor.getString(6) ,cursor.getString(7) ,cursor.getString(8) ,cursor.getString(9)    );

                arrayList.add(d);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Removes all rows but keeps the table, unlike insertTimeTable, which drops and recreates it.
     */
    public void clearDb(){
        this.getWritableDatabase().execSQL("delete from "+"TimeTable");
    }

}
