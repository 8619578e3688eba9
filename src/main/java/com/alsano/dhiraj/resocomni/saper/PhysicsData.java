/*
 * Holds one row of physics test results as ten plain String fields, each with a getter and setter;
 * PhysicsAdapter reads them through the getters to fill one table row. Nothing is parsed or
 * validated here, so a field can hold null, an empty string or the text "null", and the adapter
 * displays all of these as "A".
 */
package com.alsano.dhiraj.resocomni.saper;

public class PhysicsData {
    private String testDate;
    private String testName;
    /**
     * The p-prefixed values are kept as text exactly as set. The adapter copies them to the screen
     * without reformatting, so any number formatting must already be in the string.
     */
    private String pMaxMarks;
    private String pTotalMarks;
    private String pPercentage;
    private String pPTL;
    private String pRank;
    private String pCumPercentage;
    private String pCumPTL;
    private String pCumRank;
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

    public String getpMaxMarks() {
        return pMaxMarks;
    }

    public void setpMaxMarks(String pMaxMarks) {
        this.pMaxMarks = pMaxMarks;
    }

    public String getpTotalMarks() {
        return pTotalMarks;
    }

    public void setpTotalMarks(String pTotalMarks) {
        this.pTotalMarks = pTotalMarks;
    }

    public String getpPercentage() {
        return pPercentage;
    }

    public void setpPercentage(String pPercentage) {
        this.pPercentage = pPercentage;
    }

    public String getpPTL() {
        return pPTL;
    }

    public void setpPTL(String pPTL) {
        this.pPTL = pPTL;
    }

    public String getpRank() {
        return pRank;
    }

    public void setpRank(String pRank) {
        this.pRank = pRank;
    }

    public String getpCumPercentage() {
        return pCumPercentage;
    }

    public void setpCumPercentage(String pCumPercentage) {
        this.pCumPercentage = pCumPercentage;
    }

    public String getpCumPTL() {
        return pCumPTL;
    }

    public void setpCumPTL(String pCumPTL) {
        this.pCumPTL = pCumPTL;
    }

    public String getpCumRank() {
        return pCumRank;
    }

    public void setpCumRank(String pCumRank) {
        this.pCumRank = pCumRank;
    }

}
