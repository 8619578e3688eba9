/*
 * Service stand-in: the results service (Default3.aspx) of the Performance (SAPER) pages. It
 * answers the student's marksheet rows for the posted session, roll number ("userid") and date of
 * birth from the "results" section of stubs/data.json. There each test holds its marks as arrays
 * of ten values in the order of FIELDS: "total" for the whole test, and "p", "c", "m" or, for
 * "Pre Junior Division", "s1" to "s10" for the subjects.
 */
package com.alsano.dhiraj.resocomni.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

class ResultService {

    /** A subject's keys are its prefix followed by these. */
    private static final String[] FIELDS = {"max", "mark", "curper", "curptl", "curair", "cumper", "cumair", "cumptl", "avg", "high"};
    /** The keys of "total", and of "total" for "Pre Junior Division". */
    private static final String[] TOTAL = {"maxmarks", "total", "curper", "curptl", "curair", "cumper", "cumair", "cumptl", "tavg", "thigh"};
    private static final String[] CORE = {"cmaxmarks", "coretotal", "corecurper", "corecurptl", "corecurair", "corecumper", "corecumair", "corecumptl", "ctavg", "cthigh"};

    /** Default3.aspx: the student's name, target and marksheet, or status false with a message. */
    static String marksheet(Map<String, String> params, ServiceStub stub) throws Exception {
        JSONObject student = stub.student(params.get("userid"));
        JSONObject result = stub.data().getJSONObject("results").optJSONObject(String.valueOf(params.get("userid")));
        if (student == null || result == null || !student.getString("dob").equals(params.get("dob"))) {
            return new JSONObject().put("status", false).put("message", "Invalid roll number or date of birth").toString();
        }
        String target = result.getString("target");
        JSONArray tests = result.getJSONObject("tests").optJSONArray(String.valueOf(params.get("session")));
        JSONArray marksheet = new JSONArray();
        for (int i = 0; tests != null && i < tests.length(); i++) {
            JSONObject test = tests.getJSONObject(i), row = new JSONObject();
            for (Iterator<String> keys = test.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONArray values = test.optJSONArray(key);
                for (int j = 0; values != null && j < FIELDS.length; j++) {
                    String[] total = target.equals("Pre Junior Division") ? CORE : TOTAL;
                    row.put(key.equals("total") ? total[j] : key + FIELDS[j], values.get(j));
                }
                if (values == null) {
                    row.put(key, test.get(key));
                }
            }
            marksheet.put(row);
        }
        return new JSONObject().put("status", true).put("marksheet", marksheet).put("student",
                new JSONObject().put("name", student.getString("StudentName")).put("target", target)).toString();
    }
}
