/*
 * Holds one test's graph values as ten String fields with plain getters and setters; the two graph
 * fragments read them from the shared GlobalFields.physicsGraphDataArrayList. No conversion
 * happens here; the fragments parse the strings with Double.parseDouble when drawing.
 */
package com.alsano.dhiraj.resocomni.saper;

public class PhysicsGraphData {
    private String testname;
    /**
     * The percentage fragment divides pavg and phigh by pmax to turn them into percents. With pmax
     * missing, both of those points plot at 0 even when they have values.
     */
    private String pmax;
    private String pavg;
    private String phigh;
    private String pcurper;
    private String pcumper;
    private String pcurptl;
    private String pcumptl;
    private String pcurair;
    private String pcumair;

    public String getPmax() {
        return pmax;
    }

    public void setPmax(String pmax) {
        this.pmax = pmax;
    }

    public String getTestname() {
        return testname;
    }

    public void setTestname(String testname) {
        this.testname = testname;
    }

    public String getPavg() {
        return pavg;
    }

    public void setPavg(String pavg) {
        this.pavg = pavg;
    }

    public String getPhigh() {
        return phigh;
    }

    public void setPhigh(String phigh) {
        this.phigh = phigh;
    }

    public String getPcurper() {
        return pcurper;
    }

    public void setPcurper(String pcurper) {
        this.pcurper = pcurper;
    }

    public String getPcumper() {
        return pcumper;
    }

    public void setPcumper(String pcumper) {
        this.pcumper = pcumper;
    }

    public String getPcurptl() {
        return pcurptl;
    }

    public void setPcurptl(String pcurptl) {
        this.pcurptl = pcurptl;
    }

    public String getPcumptl() {
        return pcumptl;
    }

    public void setPcumptl(String pcumptl) {
        this.pcumptl = pcumptl;
    }

    public String getPcurair() {
        return pcurair;
    }

    public void setPcurair(String pcurair) {
        this.pcurair = pcurair;
    }

    public String getPcumair() {
        return pcumair;
    }

    public void setPcumair(String pcumair) {
        this.pcumair = pcumair;
    }


}
