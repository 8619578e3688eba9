package com.alsano.dhiraj.resocomni.resoalert.model;

/**
 * One scheduled online class as the schedule service lists it. The values are kept as the
 * service sends them, so a missing one may be null or the text "null".
 */
public class OnlineClassSchedule {
    private String batch_name;
    private String class_date;
    private String class_time;
    private String class_subj;
    private String oncls_id;

    public OnlineClassSchedule(String batch_name, String class_date, String class_time, String class_subj, String oncls_id) {
        this.batch_name = batch_name;
        this.class_date = class_date;
        this.class_time = class_time;
        this.class_subj = class_subj;
        this.oncls_id = oncls_id;
    }

    public String getClass_date() {
        return class_date;
    }

    public String getClass_time() {
        return class_time;
    }

    public String getClass_subj() {
        return class_subj;
    }

    public String getOncls_id() {
        return oncls_id;
    }
}
