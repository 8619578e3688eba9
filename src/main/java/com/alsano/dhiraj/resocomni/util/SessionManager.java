/*
 * Keeps the signed-in student's details and sync dates in one private SharedPreferences file, and
 * sends the user to the right screen at startup. Each save method writes one key through the
 * shared editor and commits at once. Each String getter returns null until its key has been saved,
 * and again after logoutUser clears the file. checkLogin reads the login flag that
 * createLoginSession sets, then starts either the login screen or the category home screen and
 * finishes the calling Activity. logoutUser wipes the whole file and also empties the category and
 * message tables of the app database.
 */
package com.alsano.dhiraj.resocomni.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alsano.dhiraj.resocomni.LoginActivity;
import com.alsano.dhiraj.resocomni.TabCategoryHomeActivity;
import com.alsano.dhiraj.resocomni.db.ComunicationDataBase;

public class SessionManager {
    // Shared Preferences reference
    SharedPreferences pref;

    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Shared preferences file name
    private static final String PREF_NAME = "Reso";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";
    /**
     * These strings are the names the values are stored under; renaming one makes values already
     * saved under the old name unreadable.
     */
    private static final String KEY_DATE = "date";
    private static final String KEY_WEEK = "week";
    /**
     * The study_center key is read by getStudyCenter and is a separate key from the one that
     * saveStudentStudyCenterId and getStudentStudyCenterId use.
     */
    private static final String KEY_CENTER = "study_center";
    private static final String KEY_CATAGORY_DATE = "catgory_date";
    private static final String KEY_MESSAGE_DATE = "message_date";
    private static final String KEY_STUDENT_COURSE_ID="CourseName";
    private static final String KEY_STUDENT_SESSION="session";
    private static final String KEY_STUDENT_DOB="dob";
    private static final String KEY_STUDENT_NAME="stdname";
    private static final String KEY_STUDENT_ROLL_NO="rollno";
    private static final String KEY_STUDENT_STUDY_CENTER_ID="StudyCenter";
    private static final String KEY_STUDENT_CURRENT_BATCH="currentbatch";
    private static final String KEY_STUDENT_DIVISION_ID="division";
    private static final String KEY_STUDENT_BATCH_ID="batch_id";

    // Constructor
    public SessionManager(Context context) {
        // The context is kept for starting activities, finishing the caller and reaching the
        // database, so checkLogin needs it to be an Activity.
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is created here and reused by every save method; each put is followed by
        // commit, so writes reach disk synchronously, one key at a time.
        editor = pref.edit();
    }

    /**
     * Create login session
     */
    public void createLoginSession() {
        // Sets only the flag; the student fields are stored separately through their own save
        // methods.
        editor.putBoolean(IS_LOGIN, true);
        // commit changes
        editor.commit();
    }

    public void saveCategoryDate(String data) {
        editor.putString(KEY_CATAGORY_DATE, data);
        editor.commit();
    }

    public String getCategoryDate() {
        return pref.getString(KEY_CATAGORY_DATE,null);
    }

    public void saveBirthDate(String dob) {
        editor.putString(KEY_STUDENT_DOB,dob);
        editor.commit();
    }

    public String getBirthDate() {
        return pref.getString(KEY_STUDENT_DOB,null);
    }

    public void saveSessionDate(String session) {
        editor.putString(KEY_STUDENT_SESSION, session);
        editor.commit();
    }

    public String getSessionDate() {
        return pref.getString(KEY_STUDENT_SESSION,null);
    }

    public void saveMessageDate(String data) {
        editor.putString(KEY_MESSAGE_DATE, data);
        editor.commit();
    }

    public String getMessageDate() {
        return pref.getString(KEY_MESSAGE_DATE,null);
    }

    public void saveRollNo(String rollNo){
        editor.putString(KEY_STUDENT_ROLL_NO,rollNo);
        editor.commit();
    }
    public String getRollNo(){
        return pref.getString(KEY_STUDENT_ROLL_NO,null);
    }
    public String getStudentName(){
        return pref.getString(KEY_STUDENT_NAME,null);
    }
    public void saveStudentName(String studentName){
        editor.putString(KEY_STUDENT_NAME,studentName);
        editor.commit();
    }
    public String getStudentCourseId(){
        return pref.getString(KEY_STUDENT_COURSE_ID,null);
    }
    public void saveStudentCourseId(String courseId){
        editor.putString(KEY_STUDENT_COURSE_ID,courseId);
        editor.commit();
    }
    public String getStudentCurrentBatch(){
        return pref.getString(KEY_STUDENT_CURRENT_BATCH,null);
    }
    public void saveStudentCurrentBatch(String currentBatch){
        editor.putString(KEY_STUDENT_CURRENT_BATCH,currentBatch);
        editor.commit();

    }
    public String getStudentStudyCenterId(){
        return pref.getString(KEY_STUDENT_STUDY_CENTER_ID,null);
    }
    public void saveStudentStudyCenterId(String studentStudyCenterId){
        editor.putString(KEY_STUDENT_STUDY_CENTER_ID,studentStudyCenterId);
        editor.commit();
    }
    public String getStudentDivision (){
        return pref.getString(KEY_STUDENT_DIVISION_ID,null);
    }
    public void saveStudentDivision(String division){
        editor.putString(KEY_STUDENT_DIVISION_ID,division);
        editor.commit();
    }
    public String getStudentCurrentBatchId(){
        return pref.getString(KEY_STUDENT_BATCH_ID,null);
    }
    /**
     * Stored under batch_id, separate from the value saveStudentCurrentBatch stores under
     * currentbatch.
     */
    public void saveStudentCurrentBatchId(String batchIud){
        editor.putString(KEY_STUDENT_BATCH_ID,batchIud);
        editor.commit();
    }
     /**
     * Check login method wil check user login status
     * If false it will redirect user to login page
     * Else it will open the category home page
     */
    public void checkLogin() {
        // Check login status
        if (!this.isLoggedIn()) {
            // user is not logged in redirect him to Login Activity
            Intent i = new Intent(_context, LoginActivity.class);
            // Closing all the Activities from stack
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Add new Flag to start new Activity
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Staring Login Activity
            _context.startActivity(i);
            ((Activity) _context).finish();
        } else {
            // A logged-in user goes to the home tabs; unlike the login branch, no task flags are
            // added, so the new screen opens in the current task before the caller finishes.
            Intent i = new Intent(_context, TabCategoryHomeActivity.class);

            _context.startActivity(i);
            ((Activity) _context).finish();
        }
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // clear followed by commit removes every key, including the login flag, so isLoggedIn
        // returns false afterwards.
        editor.commit();
        // The tables are emptied after the preferences, so if a deleteAll call throws, the user is
        // already logged out while cached rows remain.
        ComunicationDataBase.getInstance(_context).getCategoryDao().deleteAll();
        ComunicationDataBase.getInstance(_context).getMessageDao().deleteAll();
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn() {
        // Defaults to false when the flag was never set or the file has been cleared.
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Stores the string exactly as given; getLastDate returns it unchanged, so the format is
     * whatever the caller chose.
     */
    public void saveLastUpdateDate(String data) {
        editor.putString(KEY_DATE, data);
        editor.commit();
    }

    public void saveLastWeek(String data) {
        editor.putString(KEY_WEEK, data);
        editor.commit();
    }

    /**
     * Returns the roll number, the same value as getRollNo.
     */
    public String getUserDetails() {
        return pref.getString(KEY_STUDENT_ROLL_NO, null);
    }

    public String getStudyCenter() {
        return pref.getString(KEY_CENTER, null);
    }
    public String getLastDate() {
        return pref.getString(KEY_DATE, null);
    }
    public String getLastWeek() {
        return pref.getString(KEY_WEEK, null);
    }
}
