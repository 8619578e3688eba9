/*
 * Plain holder for the totals of one test: twelve String fields with matching getters and setters
 * that pass values through unchanged. Nothing is parsed, checked or derived here, so the data is
 * only as consistent as the code that fills it.
 */
package com.alsano.dhiraj.resocomni.model;

/**
 * One test's total marks of a "Pre Junior Division" marksheet row (the core and ct keys), stored
 * as given.
 */
public class TotalMarksData {

    /**
     * The fields are declared in a different order from the subject classes (testdate before
     * testname); every value is text and starts as null.
     */
    private String testdate, testname, cmaxmarks, coretotal, corecurper, corecurptl, corecurair, corecumper, corecumair, corecumptl, ctavg, cthigh;

    public String getTestdate() {
        return testdate;
    }

    public void setTestdate(String testdate) {
        this.testdate = testdate;
    }

    public String getTestname() {
        return testname;
    }

    public void setTestname(String testname) {
        this.testname = testname;
    }

    public String getCmaxmarks() {
        return cmaxmarks;
    }

    public void setCmaxmarks(String cmaxmarks) {
        this.cmaxmarks = cmaxmarks;
    }

    public String getCoretotal() {
        return coretotal;
    }

    /**
     * The total is not checked against cmaxmarks; any text, null or empty, is kept.
     */
    public void setCoretotal(String coretotal) {
        this.coretotal = coretotal;
    }

    public String getCorecurper() {
        return corecurper;
    }

    public void setCorecurper(String corecurper) {
        this.corecurper = corecurper;
    }

    public String getCorecurptl() {
        return corecurptl;
    }

    public void setCorecurptl(String corecurptl) {
        this.corecurptl = corecurptl;
    }

    public String getCorecurair() {
        return corecurair;
    }

    public void setCorecurair(String corecurair) {
        this.corecurair = corecurair;
    }

    public String getCorecumper() {
        return corecumper;
    }

    public void setCorecumper(String corecumper) {
        this.corecumper = corecumper;
    }

    public String getCorecumair() {
        return corecumair;
    }

    public void setCorecumair(String corecumair) {
        this.corecumair = corecumair;
    }

    public String getCorecumptl() {
        return corecumptl;
    }

    public void setCorecumptl(String corecumptl) {
        this.corecumptl = corecumptl;
    }

    public String getCtavg() {
        return ctavg;
    }

    /**
     * ctavg and cthigh are stored separately, and nothing keeps the average at or below the
     * highest.
     */
    public void setCtavg(String ctavg) {
        this.ctavg = ctavg;
    }

    public String getCthigh() {
        return cthigh;
    }

    public void setCthigh(String cthigh) {
        this.cthigh = cthigh;
    }
}
