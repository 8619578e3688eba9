/*
 * Fetches the exam seat plan for the roll number held in SessionManager and lists it. onCreate
 * wires the views and sends one Volley request. A true status builds one SeatPlanData per entry in
 * "activities" and shows them through SeatPlanAdapter in a single-column grid. A false status
 * shows the server's "remarks" in a dialog. The roll number shown on screen comes from
 * GlobalFields.ROLL_NO, set in MainActivity.submitForm, while the request uses SessionManager's
 * roll number.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.resoalert.config.Config;
import com.alsano.dhiraj.resocomni.util.SessionManager;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeatPlanActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private StaggeredGridLayoutManager mStaggeredLayoutManager;
    private TextView rollnoTxt, nameText, rollno_lbl;
    private SpotsDialog progressDialog;
    private SessionManager sessionManager;
    /**
     * Holds the last parsed "activities" array.
     */
    private JSONArray activities;
    /**
     * Replaced by a new list on each successful response.
     */
    private ArrayList<SeatPlanData> seatPlanList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t_activity_seat_plan);
        progressDialog = new SpotsDialog(SeatPlanActivity.this,R.style.Custom);
        mRecyclerView = (RecyclerView)findViewById(R.id.seatplan_recycler_view);
        rollnoTxt = (TextView)findViewById(R.id.seat_plan_roll_no);
        nameText = (TextView)findViewById(R.id.student_name);
        rollno_lbl =(TextView)findViewById(R.id.roll_no_lbl);
        // Must be created before sendRequest, because the request URL needs the stored roll
        // number.
        sessionManager = new SessionManager(SeatPlanActivity.this);
        sendRequest();
    }
    private void sendRequest() {

        progressDialog.show();
        // The roll number is URL-encoded before it is appended.
        StringRequest stringRequest = new StringRequest(Config.url("https://www.coaching-portal.example/time-table/seatplaner.php?rollno=" + Uri.encode(sessionManager.getRollNo())),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so a JSON error still leaves the screen
                        // without the progress dialog.
                        progressDialog.dismiss();
                        parseSeatplanJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(SeatPlanActivity.this,error.getMessage(),Toast.LENGTH_LONG).show();
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void parseSeatplanJSON(String response) {

        JSONObject jsonObject = null;
        boolean status = true;

        try {
            jsonObject = new JSONObject(response);
            status = jsonObject.getBoolean("status");
            if(status) {
                // Shows the roll number held in GlobalFields, not the one sent in the request.
                rollnoTxt.setText(GlobalFields.ROLL_NO);
                rollno_lbl.setVisibility(View.VISIBLE);
                seatPlanList = new ArrayList<SeatPlanData>();
                seatPlanList.clear();
                activities = jsonObject.getJSONArray("activities");
                for(int i=0; i<activities.length(); i++) {
                    JSONObject o= activities.getJSONObject(i);
                    // Set on each entry, so the name from the last entry is the one left on
                    // screen.
                    String name = o.getString("Name");
                    nameText.setText(name);
                    SeatPlanData data = new SeatPlanData();
                    // Every key is read with getString, so any missing key throws JSONException
                    // and the list is not shown. The keys, including those with spaces, must match
                    // the server's exactly.
                    data.setBatch(o.getString("Batch"));
                    data.setDate(o.getString("Exam Date"));
                    data.setExamTime(o.getString("Exam Time"));
                    data.setExamType(o.getString("Exam Type"));
                    data.setVenue(o.getString("Venue"));
                    data.setRoomNo(o.getString("Room No"));
                    data.setFloor(o.getString("Floor"));
                    seatPlanList.add(data);
                }
                // One vertical column, so the grid lays out as a plain list; the manager and
                // adapter are rebuilt on each success.
                mStaggeredLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(mStaggeredLayoutManager);
                mAdapter = new SeatPlanAdapter(seatPlanList);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                progressDialog.cancel();
                showYesNoDialog(jsonObject.getString("remarks"));
            }


        } catch (JSONException e) {
            // On malformed JSON only a toast appears, and the recycler keeps whatever it showed
            // before.
            Toast.makeText(SeatPlanActivity.this,e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    private void showYesNoDialog(String error) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();
        yesNoDialogFragment.setDialogTitle(error);
        yesNoDialogFragment.setCancelable(false);
        yesNoDialogFragment.show(fm, "Yes/No Dialog");
    }
}
