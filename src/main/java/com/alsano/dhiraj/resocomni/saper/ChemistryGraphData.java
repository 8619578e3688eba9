/*
 * Holds one test's chemistry chart values as strings. ChemistryPercentageFragment reads a list of
 * these from GlobalFields and plots one x position per entry.
 */
package com.alsano.dhiraj.resocomni.saper;

public class ChemistryGraphData {

    /**
     * The fragment divides cavg and chigh by cmax and multiplies by 100, reads ccurper and ccumper
     * as ready percentages, and uses testname as the axis label. Values must parse as doubles
     * unless they are null, empty or "null", which plot as 0.
     */
    private String cmax,testname,cavg,chigh,ccurper,ccumper,ccurptl,ccumptl,ccurair,ccumair;

    public String getCmax() {
        return cmax;
    }

    public void setCmax(String cmax) {
        this.cmax = cmax;
    }

    public String getTestname() {
        return testname;
    }

    public void setTestname(String testname) {
        this.testname = testname;
    }

    public String getCavg() {
        return cavg;
    }

    public void setCavg(String cavg) {
        this.cavg = cavg;
    }

    public String getChigh() {
        return chigh;
    }

    public void setChigh(String chigh) {
        this.chigh = chigh;
    }

    public String getCcurper() {
        return ccurper;
    }

    public void setCcurper(String ccurper) {
        this.ccurper = ccurper;
    }

    public String getCcumper() {
        return ccumper;
    }

    public void setCcumper(String ccumper) {
        this.ccumper = ccumper;
    }

    public String getCcurptl() {
        return ccurptl;
    }

    public void setCcurptl(String ccurptl) {
        this.ccurptl = ccurptl;
    }

    public String getCcumptl() {
        return ccumptl;
    }

    public void setCcumptl(String ccumptl) {
        this.ccumptl = ccumptl;
    }

    public String getCcurair() {
        return ccurair;
    }

    public void setCcurair(String ccurair) {
        this.ccurair = ccurair;
    }

    public String getCcumair() {
        return ccumair;
    }

    public void setCcumair(String ccumair) {
        this.ccumair = ccumair;
    }


}
