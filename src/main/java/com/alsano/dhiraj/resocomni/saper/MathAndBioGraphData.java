/*
 * One point per test for the maths-or-bio graphs, with ten string properties reached through
 * getters and setters. The three fragments in this package read these objects from
 * GlobalFields.mathAndBioGraphDataArrayList, and each takes one point's x position and axis label
 * from its list index and testname.
 */
package com.alsano.dhiraj.resocomni.saper;

public class MathAndBioGraphData {

    /**
     * The fragments treat a value that is null, empty, or the text "null" in any case as missing
     * and plot 0 for it. Any other value goes straight to Double.parseDouble, so non-numeric text
     * throws NumberFormatException while the view is being built. mmax is the divisor for both
     * mavg and mhigh in the percentage graph.
     */
    private String mmax,testname,mavg,mhigh,mcurper,mcumper,mcurptl,mcumptl,mcurair,mcumair;

    public String getMmax() {
        return mmax;
    }

    public void setMmax(String mmax) {
        this.mmax = mmax;
    }

    public String getTestname() {
        return testname;
    }

    public void setTestname(String testname) {
        this.testname = testname;
    }

    public String getMavg() {
        return mavg;
    }

    public void setMavg(String mavg) {
        this.mavg = mavg;
    }

    public String getMhigh() {
        return mhigh;
    }

    public void setMhigh(String mhigh) {
        this.mhigh = mhigh;
    }

    public String getMcurper() {
        return mcurper;
    }

    public void setMcurper(String mcurper) {
        this.mcurper = mcurper;
    }

    public String getMcumper() {
        return mcumper;
    }

    public void setMcumper(String mcumper) {
        this.mcumper = mcumper;
    }

    public String getMcurptl() {
        return mcurptl;
    }

    public void setMcurptl(String mcurptl) {
        this.mcurptl = mcurptl;
    }

    public String getMcumptl() {
        return mcumptl;
    }

    public void setMcumptl(String mcumptl) {
        this.mcumptl = mcumptl;
    }

    public String getMcurair() {
        return mcurair;
    }

    public void setMcurair(String mcurair) {
        this.mcurair = mcurair;
    }

    public String getMcumair() {
        return mcumair;
    }

    public void setMcumair(String mcumair) {
        this.mcumair = mcumair;
    }
}
