/*
 * Plain holder for one chemistry test result row, kept as strings: test date and name plus current
 * and cumulative marks, percentages, PTL and rank values. ChemistryAdapter reads these for
 * display.
 */
package com.alsano.dhiraj.resocomni.saper;

public class ChemistryData {

    /**
     * Every field starts null, and the setters store whatever they get without checks. Values may
     * therefore be null, empty or the text "null", and ChemistryAdapter shows each of these cases
     * as "A".
     */
    private String testDate, testName, cMaxMarks,
            cTotalMarks, cPercentage, cPTL,
            cRank, cCumPercentage,cCumPTL,cCumRank;

    public String getTestDate() {
        return testDate;
    }

    /**
     * The setters are independent; no field depends on another, so they can be called in any
     * order.
     */
    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getcMaxMarks() {
        return cMaxMarks;
    }

    public void setcMaxMarks(String cMaxMarks) {
        this.cMaxMarks = cMaxMarks;
    }

    public String getcTotalMarks() {
        return cTotalMarks;
    }

    public void setcTotalMarks(String cTotalMarks) {
        this.cTotalMarks = cTotalMarks;
    }

    public String getcPercentage() {
        return cPercentage;
    }

    public void setcPercentage(String cPercentage) {
        this.cPercentage = cPercentage;
    }

    public String getcPTL() {
        return cPTL;
    }

    public void setcPTL(String cPTL) {
        this.cPTL = cPTL;
    }

    public String getcRank() {
        return cRank;
    }

    public void setcRank(String cRank) {
        this.cRank = cRank;
    }

    public String getcCumPercentage() {
        return cCumPercentage;
    }

    public void setcCumPercentage(String cCumPercentage) {
        this.cCumPercentage = cCumPercentage;
    }

    public String getcCumPTL() {
        return cCumPTL;
    }

    public void setcCumPTL(String cCumPTL) {
        this.cCumPTL = cCumPTL;
    }

    public String getcCumRank() {
        return cCumRank;
    }

    public void setcCumRank(String cCumRank) {
        this.cCumRank = cCumRank;
    }
}
