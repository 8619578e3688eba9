/*
 * Service stand-in: the student login of the institute's app.asmx SOAP service.
 */
package com.alsano.dhiraj.resocomni.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class StudentService {

    /** A reply of one object with a failure code and its message. */
    static String failure(String code, String msg) throws Exception {
        return new JSONArray().put(new JSONObject().put("code", code).put("msg", msg)).toString();
    }

    /** Reso_APP_Login: the student's details when roll number, date of birth and session match. */
    static String login(Map<String, String> params, ServiceStub stub) throws Exception {
        JSONObject student = stub.student(params.get("rollno"));
        if (student == null || !student.getString("dob").equals(params.get("dob"))
                || !student.getString("session_id").equals(params.get("session_id"))) {
            return failure("101", "Invalid roll number, date of birth or session");
        }
        JSONObject reply = new JSONObject().put("code", "100").put("msg", "Success");
        for (String key : new String[]{"rollno", "StudentName", "dob", "session_id", "course_id",
                "currentbatch", "batch_id", "sc_id", "division_id"}) {
            reply.put(key, student.getString(key));
        }
        return new JSONArray().put(reply).toString();
    }
}
