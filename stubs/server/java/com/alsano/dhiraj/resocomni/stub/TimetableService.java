/*
 * Service stand-in: the time table service (time-table/*.php): the list of weeks, a student's time
 * table of a week, the week's last change time and the exam seat plan. Every date is counted in
 * days from the day the stand-in runs ("day" and "start" in stubs/data.json). The sample data holds
 * one session per student, so the session parameter is not looked at.
 */
package com.alsano.dhiraj.resocomni.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

class TimetableService {

    /** The day that lies this many days from today, in this pattern. */
    private static String day(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    private static String failure(String remarks) throws Exception {
        return new JSONObject().put("status", false).put("remarks", remarks).toString();
    }

    /** The week with this id, or null. */
    private static JSONObject week(ServiceStub stub, String id) throws Exception {
        JSONArray weeks = stub.data().getJSONArray("timetable_weeks");
        for (int i = 0; i < weeks.length(); i++) {
            if (weeks.getJSONObject(i).getString("id").equals(id)) {
                return weeks.getJSONObject(i);
            }
        }
        return null;
    }

    /** getlastweek.php: every week's id and name (its first and last day). */
    static String weeks(Map<String, String> params, ServiceStub stub) throws Exception {
        JSONArray weeks = stub.data().getJSONArray("timetable_weeks");
        JSONArray result = new JSONArray();
        for (int i = 0; i < weeks.length(); i++) {
            int start = weeks.getJSONObject(i).getInt("start");
            result.put(new JSONObject().put("id", weeks.getJSONObject(i).getString("id"))
                    .put("name", day(start, "dd-MM-yyyy") + " To " + day(start + 6, "dd-MM-yyyy")));
        }
        return new JSONObject().put("result", result).toString();
    }

    /** viewactivitystd.php: the student's entries that fall in the week, with their date and day. */
    static String timetable(Map<String, String> params, ServiceStub stub) throws Exception {
        JSONArray entries = stub.data().getJSONObject("timetable").optJSONArray(params.get("rollno"));
        JSONObject week = week(stub, params.get("week"));
        if (entries == null || week == null) {
            return failure("No time table found for roll number " + params.get("rollno"));
        }
        JSONArray activities = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = new JSONObject(entries.getJSONObject(i).toString());
            int day = (Integer) entry.remove("day");
            if (day >= week.getInt("start") && day < week.getInt("start") + 7) {
                activities.put(entry.put("Date", day(day, "dd-MM-yyyy")).put("Day", day(day, "EEEE")));
            }
        }
        return new JSONObject().put("status", true).put("activities", activities).toString();
    }

    /** stdmaxdate.php: when the week's time table last changed. */
    static String maxDate(Map<String, String> params, ServiceStub stub) throws Exception {
        JSONObject week = week(stub, params.get("week"));
        if (!stub.data().getJSONObject("timetable").has(params.get("rollno")) || week == null) {
            return failure("No time table found for roll number " + params.get("rollno"));
        }
        String maxdate = day(week.getInt("changed"), "dd-MM-yyyy") + " " + week.getString("changed_at");
        return new JSONObject().put("status", true).put("maxdate", maxdate).toString();
    }

    /** seatplaner.php: the student's exams with their date, name and batch. */
    static String seatPlan(Map<String, String> params, ServiceStub stub) throws Exception {
        JSONObject student = stub.student(params.get("rollno"));
        JSONArray exams = stub.data().getJSONObject("seatplan").optJSONArray(params.get("rollno"));
        if (student == null || exams == null) {
            return failure("No seat plan found for roll number " + params.get("rollno"));
        }
        JSONArray activities = new JSONArray();
        for (int i = 0; i < exams.length(); i++) {
            JSONObject exam = new JSONObject(exams.getJSONObject(i).toString());
            activities.put(exam.put("Exam Date", day((Integer) exam.remove("day"), "dd-MM-yyyy"))
                    .put("Name", student.getString("StudentName")).put("Batch", student.getString("currentbatch")));
        }
        return new JSONObject().put("status", true).put("activities", activities).toString();
    }
}
