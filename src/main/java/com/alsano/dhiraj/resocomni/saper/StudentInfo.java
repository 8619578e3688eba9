package com.alsano.dhiraj.resocomni.saper;

/**
 * The student of the results service's reply: the name shown on the report card and the target,
 * which decides the subjects and the graphs.
 */
public class StudentInfo {

    private String name, target;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
