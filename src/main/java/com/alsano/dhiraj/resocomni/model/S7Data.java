/*
 * Groups twelve String values for one test result: a test name, a test date and ten s1-prefixed
 * values. The constructor with all twelve arguments sets every field in one call. Alternatively,
 * the no-argument constructor can be paired with the setters to fill fields one at a time. Each
 * getter returns its field as stored, with no formatting, parsing or range check.
 */
package com.alsano.dhiraj.resocomni.model;

public class S7Data {

	/**
	 * All twelve fields are mutable Strings with no default, so they hold null until assigned.
	 */
	private String testname ,testdate , s1mark ,s1max,s1curper,s1curair,s1curptl,
			s1cumper,s1cumair,s1cumptl,s1high,s1avg;

	/**
	 * Fields are assigned strictly in parameter order. The seventh argument, for example, goes to
	 * s1curptl, and the eighth goes to s1cumper. Because every type is String, an argument placed
	 * in the wrong slot compiles without complaint.
	 */
	public S7Data(String testname, String testdate, String s1mark, String s1max, String s1curper, String s1curair, String s1curptl,
						   String s1cumper, String s1cumair, String s1cumptl, String s1high, String s1avg) {
		this.testname = testname;
		this.testdate = testdate;
		this.s1mark = s1mark;
		this.s1max = s1max;
		this.s1curper = s1curper;
		this.s1curair = s1curair;
		this.s1curptl = s1curptl;
		this.s1cumper = s1cumper;
		this.s1cumair = s1cumair;
		this.s1cumptl = s1cumptl;
		this.s1high = s1high;
		this.s1avg = s1avg;
	}

	/**
	 * Every field is left null here, and each setter must then be called to give it a value.
	 */
	public S7Data() {

	}

	public String getTestname() {
		return testname;
	}

	public void setTestname(String testname) {
		this.testname = testname;
	}

	public String getTestdate() {
		return testdate;
	}

	public void setTestdate(String testdate) {
		this.testdate = testdate;
	}

	public String getS1mark() {
		return s1mark;
	}

	public void setS1mark(String s1mark) {
		this.s1mark = s1mark;
	}

	public String getS1max() {
		return s1max;
	}

	public void setS1max(String s1max) {
		this.s1max = s1max;
	}

	public String getS1curper() {
		return s1curper;
	}

	public void setS1curper(String s1curper) {
		this.s1curper = s1curper;
	}

	public String getS1curair() {
		return s1curair;
	}

	public void setS1curair(String s1curair) {
		this.s1curair = s1curair;
	}

	public String getS1curptl() {
		return s1curptl;
	}

	public void setS1curptl(String s1curptl) {
		this.s1curptl = s1curptl;
	}

	public String getS1cumper() {
		return s1cumper;
	}

	public void setS1cumper(String s1cumper) {
		this.s1cumper = s1cumper;
	}

	public String getS1cumair() {
		return s1cumair;
	}

	public void setS1cumair(String s1cumair) {
		this.s1cumair = s1cumair;
	}

	public String getS1cumptl() {
		return s1cumptl;
	}

	public void setS1cumptl(String s1cumptl) {
		this.s1cumptl = s1cumptl;
	}

	public String getS1high() {
		return s1high;
	}

	public void setS1high(String s1high) {
		this.s1high = s1high;
	}

	public String getS1avg() {
		return s1avg;
	}

	public void setS1avg(String s1avg) {
		this.s1avg = s1avg;
	}
}
