/*
 * Service stand-in: the message categories and the messages of the institute's msg-app.asmx SOAP
 * service.
 */
package com.alsano.dhiraj.resocomni.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class MessageService {

    /** A file path of the data as a link to the stand-in's own /files/ (empty stays empty). */
    private static String link(ServiceStub stub, String path) {
        return path.isEmpty() ? "" : stub.url() + "/" + path;
    }

    /** msg_app_category: every category with its name and icon link. */
    static String categories(Map<String, String> params, ServiceStub stub) throws Exception {
        JSONArray reply = new JSONArray();
        JSONArray categories = stub.data().getJSONArray("msg_categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = new JSONObject(categories.getJSONObject(i).toString());
            reply.put(category.put("code", "100").put("msg", "Success")
                    .put("cm_type_img_path", link(stub, category.getString("cm_type_img_path"))));
        }
        return reply.length() > 0 ? reply.toString() : StudentService.failure("101", "No categories");
    }

    /**
     * msg_app_info: the messages since date_time meant for the student's batch, course, division
     * and study centre (a message names only the ones it is limited to), each with its category.
     * A message's entry date is days_ago days before now.
     */
    static String messages(Map<String, String> params, ServiceStub stub) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        JSONArray reply = new JSONArray();
        JSONArray messages = stub.data().getJSONArray("messages");
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = new JSONObject(messages.getJSONObject(i).toString());
            String date = format.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(message.getInt("days_ago"))));
            boolean meant = date.compareTo(params.get("date_time")) >= 0;
            for (String key : new String[]{"batch_id", "course_id", "division_id", "sc_id"}) {
                meant &= !message.has(key) || message.getString(key).equals(params.get(key));
            }
            if (meant) {
                JSONObject category = category(stub, message.getString("cm_type_id"));
                reply.put(message.put("code", "100").put("msg", "Success").put("entrydate", date)
                        .put("img", link(stub, message.getString("img"))).put("pdf", link(stub, message.getString("pdf")))
                        .put("cm_type_name", category.getString("cm_type_name"))
                        .put("cm_type_img_path", link(stub, category.getString("cm_type_img_path"))));
            }
        }
        return reply.length() > 0 ? reply.toString() : StudentService.failure("101", "No new messages");
    }

    private static JSONObject category(ServiceStub stub, String id) throws Exception {
        JSONArray categories = stub.data().getJSONArray("msg_categories");
        for (int i = 0; i < categories.length(); i++) {
            if (categories.getJSONObject(i).getString("cm_type_id").equals(id)) {
                return categories.getJSONObject(i);
            }
        }
        throw new IllegalArgumentException("no category " + id);
    }
}
