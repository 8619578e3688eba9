/*
 * Pairs a report name with an int icon value, set through the constructor or setters and read back
 * unchanged.
 */
package com.alsano.dhiraj.resocomni.model;

public class ReportModel {
    private String reportName;
    /**
     * Stays 0 when the no-argument constructor is used and no setter runs.
     */
    private int reportIcon;

    public ReportModel(String reportName, int reportIcon) {
        this.reportName = reportName;
        this.reportIcon = reportIcon;
    }

    public ReportModel() {
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public int getReportIcon() {
        return reportIcon;
    }

    public void setReportIcon(int reportIcon) {
        this.reportIcon = reportIcon;
    }
}
