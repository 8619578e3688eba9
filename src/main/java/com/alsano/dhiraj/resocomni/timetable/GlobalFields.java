/*
 * Process-wide static holders for the roll number and study center, null until assigned.
 */
package com.alsano.dhiraj.resocomni.timetable;

public class GlobalFields {

    public static String ROLL_NO = null;
    public static String STUDY_CENTER = null;

}
