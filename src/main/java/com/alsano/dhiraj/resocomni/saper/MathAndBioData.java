/*
 * A plain holder for one test's maths-or-bio result row, with ten string properties that are read
 * and written only through paired getters and setters. It holds no logic of its own: each setter
 * stores its argument and each getter returns it unchanged.
 */
package com.alsano.dhiraj.resocomni.saper;

public class MathAndBioData {

    /**
     * Every value, including marks, percentages and ranks, is kept as a String, so callers must
     * parse it before doing any arithmetic. Each field is null until its setter is called. The
     * setters store exactly what they are given, so empty text or the word "null" passes through
     * unchecked.
     */
    private String testDate,testName,mbMaxMarks,mbTotalMarks,mbPercentage,mbPTL,mbRank,mbCumPercentage,mbCumPTL,mbCumRank;

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getMbMaxMarks() {
        return mbMaxMarks;
    }

    public void setMbMaxMarks(String mbMaxMarks) {
        this.mbMaxMarks = mbMaxMarks;
    }

    public String getMbTotalMarks() {
        return mbTotalMarks;
    }

    public void setMbTotalMarks(String mbTotalMarks) {
        this.mbTotalMarks = mbTotalMarks;
    }

    public String getMbPercentage() {
        return mbPercentage;
    }

    public void setMbPercentage(String mbPercentage) {
        this.mbPercentage = mbPercentage;
    }

    public String getMbPTL() {
        return mbPTL;
    }

    public void setMbPTL(String mbPTL) {
        this.mbPTL = mbPTL;
    }

    public String getMbRank() {
        return mbRank;
    }

    public void setMbRank(String mbRank) {
        this.mbRank = mbRank;
    }

    public String getMbCumPercentage() {
        return mbCumPercentage;
    }

    public void setMbCumPercentage(String mbCumPercentage) {
        this.mbCumPercentage = mbCumPercentage;
    }

    public String getMbCumPTL() {
        return mbCumPTL;
    }

    public void setMbCumPTL(String mbCumPTL) {
        this.mbCumPTL = mbCumPTL;
    }

    public String getMbCumRank() {
        return mbCumRank;
    }

    public void setMbCumRank(String mbCumRank) {
        this.mbCumRank = mbCumRank;
    }
}
