/*
 * Service stand-in: the attendance and fee details of the institute's app.asmx SOAP service.
 */
package com.alsano.dhiraj.resocomni.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class ReportService {

    /** The data section's entry for the student of the roll number and session sent, or null. */
    private static Object entry(Map<String, String> params, ServiceStub stub, String section) throws Exception {
        JSONObject student = stub.student(params.get("rollno"));
        if (student == null || !student.getString("session_id").equals(params.get("session_id"))) {
            return null;
        }
        return stub.data().getJSONObject(section).opt(params.get("rollno"));
    }

    /** Reso_APP_Attendance_Info: the student's attendance entries (date, info, status). */
    static String attendance(Map<String, String> params, ServiceStub stub) throws Exception {
        JSONArray entries = (JSONArray) entry(params, stub, "attendance");
        if (entries == null) {
            return StudentService.failure("101", "No attendance found for this roll number");
        }
        JSONArray reply = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            reply.put(new JSONObject(entries.getJSONObject(i).toString()).put("code", "100").put("msg", "Success"));
        }
        return reply.toString();
    }

    /** Reso_APP_Fee_Info: the student's fee details, with the fee after scholarship and the remaining fee worked out. */
    static String feeInfo(Map<String, String> params, ServiceStub stub) throws Exception {
        JSONObject fee = (JSONObject) entry(params, stub, "fees");
        if (fee == null) {
            return StudentService.failure("101", "No fee details found for this roll number");
        }
        int afterScholarship = fee.getInt("tot_fee") - fee.getInt("sch_amt");
        JSONObject reply = new JSONObject(fee.toString()).put("code", "100").put("msg", "Success")
                .put("StudentName", stub.student(params.get("rollno")).getString("StudentName"))
                .put("fee_after_disc", String.valueOf(afterScholarship))
                .put("rem_fee", String.valueOf(afterScholarship - fee.getInt("fee_dep")));
        return new JSONArray().put(reply).toString();
    }
}
