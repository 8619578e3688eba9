/*
 * Shows the logged-in student's attendance as a list, or the service's own message when it reports
 * no success. onCreate binds the views and starts FatchAttendanceAsyncTask. The task shows the
 * progress dialog from ActivityBase and calls the SOAP method off the main thread, sending the
 * session and roll number that SessionManager holds from login. onPostExecute then runs on the
 * main thread, hides the dialog and parses the reply, a JSON array in text, into AttendanceBean
 * rows for the list.
 */
package com.alsano.dhiraj.resocomni;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.adapter.CourseAdapter;
import com.alsano.dhiraj.resocomni.model.AttendanceBean;
import com.alsano.dhiraj.resocomni.resoalert.config.Config;
import com.alsano.dhiraj.resocomni.util.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.ArrayList;

/**
 * Lists the logged-in student's attendance, fetched from the institute's SOAP service.
 */
public class AttendanceActivity extends ActivityBase {

    /**
     * Source of the roll number and session sent with the request; LoginActivity stores them.
     */
    private SessionManager sessionManager;

    private ListView attendanceListView;

    /**
     * Stays hidden until the service answers with a code other than "100"; then it carries the
     * service's own message.
     */
    private TextView messageTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Attendance");
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        setSupportActionBar(toolbar);

        sessionManager = new SessionManager(AttendanceActivity.this);
        attendanceListView = (ListView) findViewById(R.id.list);
        messageTxt = (TextView) findViewById(R.id.message_text);

        // Started on each creation, so a rotation that recreates the activity fetches again.
        new FatchAttendanceAsyncTask().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and closes the screen; every item
        // is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    private class FatchAttendanceAsyncTask extends AsyncTask<Void, Void, SoapPrimitive> {
        @Override
        protected void onPreExecute() {
            showpDialog();
        }

        @Override
        protected SoapPrimitive doInBackground(Void... params) {
            try {
                String NAMESPACE = "https://www.institute.example";
                String METHOD_NAME = "Reso_APP_Attendance_Info";
                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                request.addProperty("authkey", "YOUR_AUTH_KEY");
                request.addProperty("session_id", sessionManager.getSessionDate());
                request.addProperty("rollno", sessionManager.getRollNo());
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // Makes ksoap2 encode the request in the style a .NET ASMX service expects.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE transportSE = new HttpTransportSE(Config.url("https://www.institute.example/web/paytm_pay/app.asmx"));
                transportSE.call(NAMESPACE + "/" + METHOD_NAME, envelope);
                return (SoapPrimitive) envelope.getResponse();
            } catch (Exception e) {
                // Any failure, network or a reply that is not a SoapPrimitive, becomes null for
                // onPostExecute.
                Log.e("AttendanceActivity", "Error: " + e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(SoapPrimitive result) {
            // With no reply the screen closes, as the fee screen does.
            hidepDialog();
            if (result == null) {
                onBackPressed();
                return;
            }
            try {
                JSONArray jsonArray = new JSONArray(result.toString());
                // Only the first object's "code" is checked: "100" means success, and anything
                // else shows its "msg" and leaves the list empty.
                if (!jsonArray.getJSONObject(0).getString("code").equals("100")) {
                    messageTxt.setText(jsonArray.getJSONObject(0).getString("msg"));
                    messageTxt.setVisibility(View.VISIBLE);
                    return;
                }
                ArrayList<AttendanceBean> attendanceList = new ArrayList<>();
                // The loop starts at index 0, so the object that carries the code is read as an
                // attendance row too and must hold "date", "info" and "status"; a row missing any
                // of them throws JSONException and no adapter is set.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject row = jsonArray.getJSONObject(i);
                    attendanceList.add(new AttendanceBean(row.getString("date"), row.getString("info"), row.getString("status")));
                }
                attendanceListView.setAdapter(new CourseAdapter(AttendanceActivity.this, attendanceList));
            } catch (JSONException e) {
                // A reply that is not a JSON array, or an empty array (getJSONObject(0) throws),
                // lands here and the screen stays blank.
                e.printStackTrace();
            }
        }
    }
}
