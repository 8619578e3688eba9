/*
 * Holds one student's fee record as eleven String fields: identity and enrolment details followed
 * by fee amounts. Values go in either all at once through the full constructor or one by one
 * through setters after the empty constructor, and they are read back through matching getters.
 * Nothing here is parsed, checked or computed. The amounts stay as text, and the remaining fee is
 * stored as given rather than derived from the other amounts.
 */
package com.alsano.dhiraj.resocomni.model;

public class FeeInfoBean {
    /**
     * After the no-argument constructor, each field is null until its setter runs, so its getter
     * returns null until then.
     */
    private String rollNo;
    private String studentName;
    private String parentName;
    private String registrationCourse;
    private String campus;
    private String studyCenter;
    /**
     * Amounts are Strings, so any arithmetic must first parse them and handle text that is not
     * numeric. One such check is comparing the course fee minus the scholarship with the fee after
     * scholarship.
     */
    private String totalCourseFee;
    private String scholarShipAmt;
    private String feeAfterScholarShip;
    private String feeDiposited; // Means amount of fee paid by student.
    private String totalRemainingFee;

    /**
     * All eleven parameters are Strings, so the compiler cannot catch two arguments passed in
     * swapped order. The order follows the field declarations, from roll number to remaining fee.
     */
    public FeeInfoBean(String rollNo, String studentName, String parentName, String registrationCourse, String campus, String studyCenter, String totalCourseFee, String scholarShipAmt, String feeAfterScholarShip, String feeDiposited, String totalRemainingFee) {
        this.rollNo = rollNo;
        this.studentName = studentName;
        this.parentName = parentName;
        this.registrationCourse = registrationCourse;
        this.campus = campus;
        this.studyCenter = studyCenter;
        this.totalCourseFee = totalCourseFee;
        this.scholarShipAmt = scholarShipAmt;
        this.feeAfterScholarShip = feeAfterScholarShip;
        this.feeDiposited = feeDiposited;
        this.totalRemainingFee = totalRemainingFee;
    }

    public FeeInfoBean() {
    }

    public String getRollNo() {
        return rollNo;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getRegistrationCourse() {
        return registrationCourse;
    }

    public void setRegistrationCourse(String registrationCourse) {
        this.registrationCourse = registrationCourse;
    }

    public String getCampus() {
        return campus;
    }

    public void setCampus(String campus) {
        this.campus = campus;
    }

    public String getStudyCenter() {
        return studyCenter;
    }

    public void setStudyCenter(String studyCenter) {
        this.studyCenter = studyCenter;
    }

    public String getTotalCourseFee() {
        return totalCourseFee;
    }

    public void setTotalCourseFee(String totalCourseFee) {
        this.totalCourseFee = totalCourseFee;
    }

    public String getScholarShipAmt() {
        return scholarShipAmt;
    }

    public void setScholarShipAmt(String scholarShipAmt) {
        this.scholarShipAmt = scholarShipAmt;
    }

    public String getFeeAfterScholarShip() {
        return feeAfterScholarShip;
    }

    public void setFeeAfterScholarShip(String feeAfterScholarShip) {
        this.feeAfterScholarShip = feeAfterScholarShip;
    }

    public String getFeeDiposited() {
        return feeDiposited;
    }

    public void setFeeDiposited(String feeDiposited) {
        this.feeDiposited = feeDiposited;
    }

    public String getTotalRemainingFee() {
        return totalRemainingFee;
    }

    public void setTotalRemainingFee(String totalRemainingFee) {
        this.totalRemainingFee = totalRemainingFee;
    }
}
