package com.alsano.dhiraj.resocomni.saper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Wraps the "ResoSAPER" preferences file. A single editor is created in the constructor and reused
 * by every write method.
 */
class SessionManager1 {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Sharedpref file name
    private static final String PREF_NAME = "ResoSAPER";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";

    // Last update date
    public static final String KEY_DATE = "date";

    // Roll number
    public static final String KEY_ROLLNO = "roll_no";

    public static final String KEY_SESSION = "session";

    // Constructor
    public SessionManager1(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Create login session
     */
    public void createLoginSession(String roll_no, String date) {
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);

        // Storing roll number in pref
        editor.putString(KEY_ROLLNO, roll_no);

        // Storing date in pref
        editor.putString(KEY_DATE, date);

        // commit changes
        editor.commit();
    }

    /**
     * Overwrites only the date key and leaves the roll number as it was.
     */
    public void saveLastUpdateDate(String date) {
        editor.putString(KEY_DATE, date);
        editor.commit();
    }

    public void saveLastWeek(String weaks) {

        editor.commit();
    }

    /**
     * Check login method wil check user login status If false it will redirect
     * user to the home screen Else won't do anything
     */
    public void checkLogin() {
        // Check login status
        if (!this.isLoggedIn()) {

            // user is not logged in redirect him to Home Activity
            Intent i = new Intent(_context, HomeActivity.class);

            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Starting Home Activity
            _context.startActivity(i);
        }
    }

    /**
     * Get stored session data
     */
    public HashMap getUserDetails() {
        // Keys that were never saved come back as empty strings here.
        HashMap user = new HashMap();
        // roll number
        user.put(KEY_ROLLNO, pref.getString(KEY_ROLLNO, ""));

        // last update date
        user.put(KEY_DATE, pref.getString(KEY_DATE, ""));

        // return user
        return user;
    }

    /**
     * Unlike getUserDetails, this returns null when no date has been saved.
     */
    public String getLastDate() {
        return pref.getString(KEY_DATE, null);
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences

        editor.clear();
        // clear() followed by commit() removes every key in the file, including roll number and
        // date.
        editor.commit();

        // After logout redirect user to Home Activity
        Intent i = new Intent(_context, HomeActivity.class);

        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Starting Home Activity
        _context.startActivity(i);
    }

    // Get Login State
    public boolean isLoggedIn() {
        // Returns false when the key has never been written.
        return pref.getBoolean(IS_LOGIN, false);
    }
}
