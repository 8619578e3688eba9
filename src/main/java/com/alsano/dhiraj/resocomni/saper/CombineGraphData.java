/*
 * Holds one test's raw values for the combined chart: a test name plus the three subject marks and
 * the total. All values are kept as unparsed strings. CombinePercentageFragment reads pmark, cmark
 * and mmark into its physics, chemistry and maths series respectively, and treats null, empty or
 * "null" as 0.
 */
package com.alsano.dhiraj.resocomni.saper;

public class CombineGraphData {

    private String testname;
    private String pmark;
    private String cmark;
    private String mmark;
    private String total;

    public String getTestname() {
        return testname;
    }

    public void setTestname(String testname) {
        this.testname = testname;
    }

    public String getPmark() {
        return pmark;
    }

    public void setPmark(String pmark) {
        this.pmark = pmark;
    }

    public String getCmark() {
        return cmark;
    }

    public void setCmark(String cmark) {
        this.cmark = cmark;
    }

    public String getMmark() {
        return mmark;
    }

    public void setMmark(String mmark) {
        this.mmark = mmark;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
