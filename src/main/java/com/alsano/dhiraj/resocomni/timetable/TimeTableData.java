/*
 * Holds one timetable entry as nine strings. SqliteController builds these from database rows, the
 * fragments filter and list them, and they are passed to DetailActivity as an Intent extra.
 * toString gives a multi-line label and value view of the entry.
 */
package com.alsano.dhiraj.resocomni.timetable;

import java.io.Serializable;

/**
 * Being Serializable lets Intent.putExtra carry an entry. This works because every field is a
 * String.
 */
public class TimeTableData implements Serializable {

    /**
     * All values are text, even the period number and the date. Tomorrow filters compare date as a
     * string in dd-MM-yyyy form.
     */
    private String activityID,periodNo,shift,day,date,timming,roomNo,subject,campusName;

    /**
     * The parameter order must match the column order that SqliteController.getAllEntries reads,
     * activityID first and campusName last.
     */
    public TimeTableData(String activityID, String periodNo, String shift, String day, String date, String timming, String roomNo, String subject, String campusName) {
        this.activityID = activityID;
        this.periodNo = periodNo;
        this.shift = shift;
        this.day = day;
        this.date = date;
        this.timming = timming;
        this.roomNo = roomNo;
        this.subject = subject;
        this.campusName = campusName;
    }

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimming() {
        return timming;
    }

    public void setTimming(String timming) {
        this.timming = timming;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    @Override
    public String toString() {

        // Each line reads label, tab, colon, value, newline. For example, periodNo "3" gives
        // "Period No \t:3\n". activityID is left out, and a null field prints as "null".
        StringBuffer timeTabledata=new StringBuffer();


        timeTabledata.append("Period No \t:"+periodNo+"\n");
        timeTabledata.append("Shift \t:"+shift+"\n");
        timeTabledata.append("Day \t:"+day+"\n");
        timeTabledata.append("Date \t:"+date+"\n");
        timeTabledata.append("Timming \t:"+timming+"\n");
        timeTabledata.append("Room No \t:"+roomNo+"\n");
        timeTabledata.append("Subject \t:"+subject+"\n");
        timeTabledata.append("Campus Name \t:"+campusName+"\n");


        return timeTabledata.toString();

    }
}
