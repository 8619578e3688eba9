/*
 * Holds one result record as 44 text fields, filled either all at once through the positional
 * constructor or one at a time through the setters after the no-argument constructor. Nothing is
 * parsed or checked: each getter returns exactly the reference last stored. Numeric values
 * therefore stay strings, and null, empty or placeholder text passes through untouched. Any reader
 * needing numbers must screen and parse the values itself.
 */
package com.alsano.dhiraj.resocomni.saper;

public class ResultData {
    /**
     * Fields are grouped by declaration line, and the long constructor takes its parameters in
     * exactly this declaration order, so adding or moving a field means changing the field list
     * and the constructor signature together.
     */
    private String testdate,testname,userid,pmark,cmark,mmark,total,maxmarks;
    /**
     * This group and the three cur groups after it run per, ptl, air (with centerrank added here),
     * whereas the cum groups further down run per, air, ptl; the constructor follows each group's
     * own order.
     */
    private String curper,curptl,curair,centerrank;
    private String pcurper,pcurptl,pcurair;
    private String ccurper,ccurptl,ccurair;
    private String mcurper,mcurptl,mcurair;
    private String pmax,cmax,mmax;
    private String tavg,thigh,pavg,phigh,cavg,chigh,mavg,mhigh;
    /**
     * Order here is per, air, ptl, unlike the cur groups above. A caller copying the cur order
     * into these constructor slots would store the air value in cumptl and the ptl value in cumair
     * without any error.
     */
    private String cumper,cumair,cumptl;
    private String pcumper,pcumair,pcumptl;
    private String ccumper,ccumair,ccumptl;
    private String mcumper,mcumair,mcumptl;

    /**
     * Every field starts null, so any getter called before its setter returns null.
     */
    public ResultData()
    {

    }
    /**
     * All 44 parameters are Strings, so the compiler cannot catch swapped arguments: passing the
     * curair value in the curptl position, for example, compiles and stores each in the other's
     * field. Arguments map one-to-one onto fields in declaration order.
     */
    public ResultData(String testdate, String testname, String userid, String pmark, String cmark, String mmark, String total, String maxmarks, String curper, String curptl, String curair, String centerrank, String pcurper, String pcurptl, String pcurair, String ccurper, String ccurptl, String ccurair, String mcurper, String mcurptl, String mcurair, String pmax, String cmax, String mmax, String tavg, String thigh, String pavg, String phigh, String cavg, String chigh, String mavg, String mhigh, String cumper, String cumair, String cumptl, String pcumper, String pcumair, String pcumptl, String ccumper, String ccumair, String ccumptl, String mcumper, String mcumair, String mcumptl) {
        this.testdate = testdate;
        this.testname = testname;
        this.userid = userid;
        this.pmark = pmark;
        this.cmark = cmark;
        this.mmark = mmark;
        this.total = total;
        this.maxmarks = maxmarks;
        this.curper = curper;
        this.curptl = curptl;
        this.curair = curair;
        this.centerrank = centerrank;
        this.pcurper = pcurper;
        this.pcurptl = pcurptl;
        this.pcurair = pcurair;
        this.ccurper = ccurper;
        this.ccurptl = ccurptl;
        this.ccurair = ccurair;
        this.mcurper = mcurper;
        this.mcurptl = mcurptl;
        this.mcurair = mcurair;
        this.pmax = pmax;
        this.cmax = cmax;
        this.mmax = mmax;
        this.tavg = tavg;
        this.thigh = thigh;
        this.pavg = pavg;
        this.phigh = phigh;
        this.cavg = cavg;
        this.chigh = chigh;
        this.mavg = mavg;
        this.mhigh = mhigh;
        this.cumper = cumper;
        this.cumair = cumair;
        this.cumptl = cumptl;
        this.pcumper = pcumper;
        this.pcumair = pcumair;
        this.pcumptl = pcumptl;
        this.ccumper = ccumper;
        this.ccumair = ccumair;
        this.ccumptl = ccumptl;
        this.mcumper = mcumper;
        this.mcumair = mcumair;
        this.mcumptl = mcumptl;
    }

    /**
     * The accessors below come in plain getter and setter pairs; a setter replaces the stored
     * reference with no validation, so setTestdate(null) makes getTestdate return null.
     */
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    /**
     * getTotal and getMaxmarks are separate strings; any ratio must be computed by the reader
     * after parsing both, for example "45" and "60" giving 0.75.
     */
    public String getMaxmarks() {
        return maxmarks;
    }

    public void setMaxmarks(String maxmarks) {
        this.maxmarks = maxmarks;
    }

    public String getCurper() {
        return curper;
    }

    public void setCurper(String curper) {
        this.curper = curper;
    }

    public String getCurptl() {
        return curptl;
    }

    public void setCurptl(String curptl) {
        this.curptl = curptl;
    }

    /**
     * Returned exactly as stored, which may be null, "" or the text "null"; Double.parseDouble
     * throws NumberFormatException on the last two, so screen before parsing.
     */
    public String getCurair() {
        return curair;
    }

    public void setCurair(String curair) {
        this.curair = curair;
    }

    /**
     * Declared beside the cur group but outside its per, ptl, air pattern; in the constructor it
     * comes right after curair.
     */
    public String getCenterrank() {
        return centerrank;
    }

    public void setCenterrank(String centerrank) {
        this.centerrank = centerrank;
    }

    public String getPcurper() {
        return pcurper;
    }

    public void setPcurper(String pcurper) {
        this.pcurper = pcurper;
    }

    public String getPcurptl() {
        return pcurptl;
    }

    public void setPcurptl(String pcurptl) {
        this.pcurptl = pcurptl;
    }

    public String getPcurair() {
        return pcurair;
    }

    public void setPcurair(String pcurair) {
        this.pcurair = pcurair;
    }

    public String getCcurper() {
        return ccurper;
    }

    public void setCcurper(String ccurper) {
        this.ccurper = ccurper;
    }

    public String getCcurptl() {
        return ccurptl;
    }

    public void setCcurptl(String ccurptl) {
        this.ccurptl = ccurptl;
    }

    public String getCcurair() {
        return ccurair;
    }

    public void setCcurair(String ccurair) {
        this.ccurair = ccurair;
    }

    public String getMcurper() {
        return mcurper;
    }

    public void setMcurper(String mcurper) {
        this.mcurper = mcurper;
    }

    public String getMcurptl() {
        return mcurptl;
    }

    public void setMcurptl(String mcurptl) {
        this.mcurptl = mcurptl;
    }

    public String getMcurair() {
        return mcurair;
    }

    public void setMcurair(String mcurair) {
        this.mcurair = mcurair;
    }

    /**
     * Like every field, this is text; comparing two such values with compareTo orders them by
     * characters, so "9" sorts after "10" unless both are parsed first.
     */
    public String getPmax() {
        return pmax;
    }

    public void setPmax(String pmax) {
        this.pmax = pmax;
    }

    public String getCmax() {
        return cmax;
    }

    public void setCmax(String cmax) {
        this.cmax = cmax;
    }

    public String getMmax() {
        return mmax;
    }

    public void setMmax(String mmax) {
        this.mmax = mmax;
    }

    /**
     * Each setter touches only its own field, so updating tavg leaves thigh and the other fields
     * from the same declaration line unchanged.
     */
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

    public String getCumper() {
        return cumper;
    }

    public void setCumper(String cumper) {
        this.cumper = cumper;
    }

    /**
     * Same raw-text rules as getCurair; cumair and curair are independent fields, so setting one
     * never changes the other.
     */
    public String getCumair() {
        return cumair;
    }

    public void setCumair(String cumair) {
        this.cumair = cumair;
    }

    public String getCumptl() {
        return cumptl;
    }

    public void setCumptl(String cumptl) {
        this.cumptl = cumptl;
    }

    public String getPcumper() {
        return pcumper;
    }

    public void setPcumper(String pcumper) {
        this.pcumper = pcumper;
    }

    public String getPcumair() {
        return pcumair;
    }

    public void setPcumair(String pcumair) {
        this.pcumair = pcumair;
    }

    public String getPcumptl() {
        return pcumptl;
    }

    public void setPcumptl(String pcumptl) {
        this.pcumptl = pcumptl;
    }

    public String getCcumper() {
        return ccumper;
    }

    public void setCcumper(String ccumper) {
        this.ccumper = ccumper;
    }

    public String getCcumair() {
        return ccumair;
    }

    public void setCcumair(String ccumair) {
        this.ccumair = ccumair;
    }

    public String getCcumptl() {
        return ccumptl;
    }

    public void setCcumptl(String ccumptl) {
        this.ccumptl = ccumptl;
    }

    public String getMcumper() {
        return mcumper;
    }

    public void setMcumper(String mcumper) {
        this.mcumper = mcumper;
    }

    public String getMcumair() {
        return mcumair;
    }

    public void setMcumair(String mcumair) {
        this.mcumair = mcumair;
    }

    public String getMcumptl() {
        return mcumptl;
    }

    /**
     * No equals, hashCode or toString is overridden, so two records holding identical text are
     * unequal under equals and print in the default object form.
     */
    public void setMcumptl(String mcumptl) {
        this.mcumptl = mcumptl;
    }

}
