/*
 * Mutable holder of one test's values as text, read and written only through getters and setters
 * that store and return references unchanged. A new instance starts with every field null until
 * its setters run, and nothing here parses numbers or rejects empty or "null" text.
 */
package com.alsano.dhiraj.resocomni.saper;

public class TotalGraphData {
    /**
     * Fields are declared in pairs but each is set independently; there is no constructor that
     * fills them together, so a partly filled record simply leaves the rest null.
     */
    private String testname,maxmarks;
    private String tavg,thigh;
    private String curper,cumper;
    private String curptl,cumptl;
    private String curair,cumair;

    public String getMaxmarks() {
        return maxmarks;
    }

    public void setMaxmarks(String maxmarks) {
        this.maxmarks = maxmarks;
    }

    public String getTestname() {
        return testname;
    }

    public void setTestname(String testname) {
        this.testname = testname;
    }

    public String getCurper() {
        return curper;
    }

    public void setCurper(String curper) {
        this.curper = curper;
    }

    public String getTavg() {
        return tavg;
    }

    public void setTavg(String tavg) {
        this.tavg = tavg;
    }

    public String getThigh() {
        return thigh;
    }

    public void setThigh(String thigh) {
        this.thigh = thigh;
    }

    public String getCumper() {
        return cumper;
    }

    public void setCumper(String cumper) {
        this.cumper = cumper;
    }

    public String getCurptl() {
        return curptl;
    }

    public void setCurptl(String curptl) {
        this.curptl = curptl;
    }

    public String getCumptl() {
        return cumptl;
    }

    public void setCumptl(String cumptl) {
        this.cumptl = cumptl;
    }

    /**
     * Returns the stored text as is, including null, "" or "null", so any code that parses it must
     * screen those first.
     */
    public String getCurair() {
        return curair;
    }

    public void setCurair(String curair) {
        this.curair = curair;
    }

    public String getCumair() {
        return cumair;
    }

    public void setCumair(String cumair) {
        this.cumair = cumair;
    }
}
