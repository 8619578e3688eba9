package com.alsano.dhiraj.resocomni.model;

/**
 * One attendance entry of a student: its date, what it was for, and its status ("A" for an
 * absence).
 */
public class AttendanceBean {
    private String date;
    private String info;
    private String status;

    public AttendanceBean(String date, String info, String status) {
        this.date = date;
        this.info = info;
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public String getInfo() {
        return info;
    }

    public String getStatus() {
        return status;
    }
}
