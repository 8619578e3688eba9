/*
 * Reads the reply's "result" array into two static arrays in which index i of ids and of names
 * describes the same week, so a caller constructs with the reply text, calls parseJSON, then reads
 * both arrays.
 */
package com.alsano.dhiraj.resocomni.timetable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the getlastweek.php reply into the parallel week names and ids that the spinners show.
 */
public class ParseJSON {
    public static String[] ids;
    public static String[] names;

    private String json;

    public ParseJSON(String json) {
        this.json = json;
    }

    protected void parseJSON() {
        try {
            JSONArray weeks = new JSONObject(json).getJSONArray("result");
            ids = new String[weeks.length()];
            names = new String[weeks.length()];
            for (int i = 0; i < weeks.length(); i++) {
                ids[i] = weeks.getJSONObject(i).getString("id");
                names[i] = weeks.getJSONObject(i).getString("name");
            }
        } catch (JSONException e) {
            // A malformed reply is only logged; arrays already replaced may keep null slots.
            e.printStackTrace();
        }
    }
}
