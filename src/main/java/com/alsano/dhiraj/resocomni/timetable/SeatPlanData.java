/*
 * Holds seven text fields for one exam (date, batch, exam type, venue, floor, room number and exam
 * time), each with a plain getter and setter.
 */
package com.alsano.dhiraj.resocomni.timetable;

/**
 * One exam of the seat plan.
 */
public class SeatPlanData {

    /**
     * Every field starts null and keeps whatever string its setter is given; nothing is checked or
     * converted.
     */
    private String date, batch, examType, venue, floor, roomNo, examTime;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }
}
