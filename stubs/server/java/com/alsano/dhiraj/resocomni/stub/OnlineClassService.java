/*
 * Service stand-in: the online classes of the institute's online-class.asmx SOAP services (the
 * class schedule of a student's batch, and the link that joins one of those classes), answered
 * from the "online_classes" section of stubs/data.json (classes by batch id).
 */
package com.alsano.dhiraj.resocomni.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class OnlineClassService {

    /** The classes of the student's batch, or null for an unknown student. */
    private static JSONArray classes(JSONObject student, ServiceStub stub) throws Exception {
        return student == null ? null : stub.data().getJSONObject("online_classes").optJSONArray(student.getString("batch_id"));
    }

    /** Online_Class_Schedule: one row for each class of the student's batch in that session. */
    static String schedule(Map<String, String> params, ServiceStub stub) throws Exception {
        JSONObject student = stub.student(params.get("rollno"));
        JSONArray classes = student != null && student.getString("session_id").equals(params.get("session_id"))
                ? classes(student, stub) : null;
        if (classes == null) {
            return StudentService.failure("101", "No online class scheduled for this student");
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < classes.length(); i++) {
            JSONObject row = new JSONObject().put("code", "100").put("batch_name", student.getString("currentbatch"));
            for (String key : new String[]{"class_date", "class_time", "class_subj", "oncls_id"}) {
                row.put(key, classes.getJSONObject(i).get(key));
            }
            rows.put(row);
        }
        return rows.toString();
    }

    /** Online_Class_Redirect_With_Info: the link of a class of the student's batch. */
    static String redirect(Map<String, String> params, ServiceStub stub) throws Exception {
        JSONArray classes = classes(stub.student(params.get("roll_no")), stub);
        for (int i = 0; classes != null && i < classes.length(); i++) {
            if (classes.getJSONObject(i).getString("oncls_id").equals(params.get("online_class_id"))) {
                return new JSONArray().put(new JSONObject().put("code", "100").put("msg", "Success")
                        .put("class_link", classes.getJSONObject(i).getString("class_link"))).toString();
            }
        }
        return StudentService.failure("101", "No such online class for this student");
    }
}
