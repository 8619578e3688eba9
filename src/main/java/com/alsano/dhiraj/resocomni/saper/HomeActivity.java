/*
 * Fetches one student's test results from a remote results service, stores them in static lists on
 * GlobalFields and shows them as a report card you can switch by subject. onCreate binds the views
 * and calls sendRequest, which posts the session, roll number and birth date read from
 * SessionManager. Volley's success callback passes the reply to parseJSON, which fills one family
 * of lists or the other depending on the student's target, then gives both spinners adapters and
 * listeners. The subject spinner swaps the RecyclerView adapter to the chosen subject's list, and
 * the report spinner opens GraphActivity once at least two tests have been parsed. Until a
 * successful parse finishes, neither spinner has an adapter or a listener.
 */
package com.alsano.dhiraj.resocomni.saper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.adapter.PccpBIOLOGYAdapter;
import com.alsano.dhiraj.resocomni.adapter.PccpCOMPUTERAdapter;
import com.alsano.dhiraj.resocomni.adapter.PccpChemistryAdapter;
import com.alsano.dhiraj.resocomni.adapter.PccpEnglishAdapter;
import com.alsano.dhiraj.resocomni.adapter.PccpHINDIAdapter;
import com.alsano.dhiraj.resocomni.adapter.PccpMathmaticsAdapter;
import com.alsano.dhiraj.resocomni.adapter.PccpMentalAbilityAdapter;
import com.alsano.dhiraj.resocomni.adapter.PccpPhysicsAdapter;
import com.alsano.dhiraj.resocomni.adapter.PccpSANSKRITEVSAdapter;
import com.alsano.dhiraj.resocomni.adapter.PccpSSTAdapter;
import com.alsano.dhiraj.resocomni.adapter.PccpTotalAdapter;
import com.alsano.dhiraj.resocomni.model.S10Data;
import com.alsano.dhiraj.resocomni.model.S1Data;
import com.alsano.dhiraj.resocomni.model.S2Data;
import com.alsano.dhiraj.resocomni.model.S3Data;
import com.alsano.dhiraj.resocomni.model.S4Data;
import com.alsano.dhiraj.resocomni.model.S5Data;
import com.alsano.dhiraj.resocomni.model.S6Data;
import com.alsano.dhiraj.resocomni.model.S7Data;
import com.alsano.dhiraj.resocomni.model.S8Data;
import com.alsano.dhiraj.resocomni.model.S9Data;
import com.alsano.dhiraj.resocomni.model.TotalMarksData;
import com.alsano.dhiraj.resocomni.resoalert.config.Config;
import com.alsano.dhiraj.resocomni.util.SessionManager;
import com.alsano.dhiraj.resocomni.util.Utils;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds view references, the spinner label arrays and request timing. The parsed mark lists live
 * in GlobalFields; this activity rebuilds those static lists and reads them when building
 * adapters.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Log tag built from the fully qualified class name; the catch in sendRequest logs under it.
     */
    private static String Tag=HomeActivity.class.getName();
    /**
     * Supplies the session, roll number and birth date posted by sendRequest. It is created in
     * onCreate before sendRequest runs, which that call depends on.
     */
    private SessionManager sessionManager;
     /**
      * The report spinner switches between the table and the graph, and the subject spinner picks
      * which list fills the table. Both get adapters only inside a successful parseJSON.
      */
     private Spinner reportSpinner,subjectSpinner;
     /**
      * Spinner-style progress dialog shown while the request is in flight; each Volley callback
      * dismisses it.
      */
     private SpotsDialog progressDialog;
     /**
      * Both adapters are rebuilt on every successful parse; the label array behind subjectAdapter
      * depends on the student's target.
      */
     private ArrayAdapter<String > adapter;
     private ArrayAdapter<String> subjectAdapter;
     /**
      * Report spinner entries. Index 1 is the position the report listener treats as a graph
      * request; index 0 is the default and has no case in that listener.
      */
     private String [] ITEMS={"REPORT CARD","GRAPH"};
     /**
      * Subject labels for the Pre Engineering target. Positions must line up with the subject
      * listener's cases: 0 total, 1 physics, 2 chemistry, 3 the list read from the m-prefixed
      * keys, headed as maths.
      */
     private String [] engSub={"TOTAL","PHYSICS","CHEMISTRY","MATHS"};
     /**
      * Labels for any target other than Pre Engineering and Pre Junior Division. Position 3 draws
      * on the same m-keyed list as in engSub, but the headers call it biology.
      */
     private String [] mdiSub={"TOTAL","PHYSICS","CHEMISTRY","BIOLOGY"};
     /**
      * Eleven labels for Pre Junior Division. Position 0 shows pccpTotalArrayList, and position n
      * from 1 to 10 shows pccpSnArrayList. Reordering these strings without reordering the switch
      * cases would put one subject's marks under another subject's name.
      */
     private String []pccpSub={"TOTAL","PHYSICS","CHEMISTRY","MATHEMATICS","BIOLOGY","MENTAL ABILITY","SST","HINDI","ENGLISH","SANSKRIT/EVS","COMPUTER"};

    /**
     * The subject listener looks the RecyclerView up again on every selection and replaces its
     * layout manager and adapter each time.
     */
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private StaggeredGridLayoutManager mStaggeredLayoutManager;
    /**
     * Header labels above the table. The subject listener rewrites the three mark headers for each
     * subject, and nameText gets the student's name once per successful parse.
     */
    private TextView nameText,totalMarksText,currentSubMarksText,overallTestMarkText,cRanktextview;
    /**
     * Marksheet array from the latest successful response. Each element is one test, and the lists
     * built in parseJSON get one entry per element, in the same order.
     */
    private JSONArray users = null;
    /**
     * Clock readings taken around the request. Their difference is only logged, under the tag
     * "responce time".
     */
    private long startTime,endTime;
    /**
     * Inflates the layout, binds the views and installs the toolbar as the action bar before
     * calling sendRequest. The order matters: sendRequest uses sessionManager and progressDialog,
     * and parseJSON later writes into the spinners and text views, so all of them must be assigned
     * before the request goes out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saper_activity_home);
        sessionManager = new SessionManager(this);

        reportSpinner=(Spinner)findViewById(R.id.spinner_report);
        progressDialog = new SpotsDialog(this,R.style.Custom);

        Toolbar toolbar_main = (Toolbar) findViewById(R.id.toolbar);
        // On the support action bar this navigation icon is delivered as android.R.id.home, which
        // onOptionsItemSelected handles by finishing the activity.
        toolbar_main.setNavigationIcon(R.drawable.ic_back_arrow);

        setSupportActionBar(toolbar_main);

        subjectSpinner=(Spinner)findViewById(R.id.spinner_subject);
        nameText=(TextView)findViewById(R.id.student_name);
        totalMarksText=(TextView)findViewById(R.id.total_mark_text_view);
        currentSubMarksText=(TextView)findViewById(R.id.current_test_text_view);
        overallTestMarkText=(TextView)findViewById(R.id.overall_test_text_view);
        cRanktextview=(TextView)findViewById(R.id.cener_rank_header_text_view);


        // The fetch starts immediately. Nothing after it in onCreate waits for the result, which
        // arrives later on the main thread through the Volley listener.
        sendRequest();




    }


    /**
     * Shows a YesNoDialogFragment that uses msg as its title, added under the tag "Yes/No Dialog".
     * With setCancelable(false), the back key and taps outside do not close it. parseJSON uses it
     * for the server's failure message and for the notice that the graph needs more tests.
     */
    private void showYesNoDialog(String msg) {
        FragmentManager fm = getSupportFragmentManager();

        YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();
        yesNoDialogFragment.setDialogTitle(msg);
        yesNoDialogFragment.setCancelable(false);
        yesNoDialogFragment.show(fm, "Yes/No Dialog");
    }

    /**
     * Builds the same non-cancelable dialog as showYesNoDialog, with msg as the title and the same
     * fragment tag.
     */
    private void showNetAlertDialog(String msg) {
        FragmentManager fm = getSupportFragmentManager();

        YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();
        yesNoDialogFragment.setDialogTitle(msg);
        yesNoDialogFragment.setCancelable(false);
        yesNoDialogFragment.show(fm, "Yes/No Dialog");
    }


    /**
     * Posts the student's identifying values as a JSON body and hands the reply to parseJSON. An
     * exception while reading the session or building the request is caught and logged under Tag,
     * and then no Volley callback runs for this call.
     */
    private void sendRequest() {
        // Start reading for the response-time log that onResponse writes.
        startTime= Utils.getCurrentTimeInmillis();

        String session,username,birthdate;
        try {
            session=sessionManager.getSessionDate();
            username=sessionManager.getRollNo();
            birthdate=sessionManager.getBirthDate();

            // Shown before the request is queued; both the success and the error listener dismiss
            // it.
            progressDialog.show();

            // The three keys session, userid and dob form the body. Wrapping the map in a
            // JSONObject makes the body one flat object of string fields.
            Map<String, String> jsonObject = new HashMap<>();

            jsonObject.put("session", session);
             jsonObject.put("userid", username);
            jsonObject.put("dob", birthdate);



            // Volley POST to the address returned by Config.url. JsonObjectRequest parses the
            // reply into a JSONObject before onResponse is called.
            JsonObjectRequest objectRequest=new JsonObjectRequest(Request.Method.POST, Config.url("https://results-server.example/Default3.aspx"), new JSONObject(jsonObject), new Response.Listener<JSONObject>() {
                // Volley calls this on the main thread, so parseJSON may touch views directly. The
                // dialog is dismissed before parsing starts, so it is already gone whichever way
                // parsing ends.
                @Override
                public void onResponse(JSONObject response) {
                    progressDialog.dismiss();
                    endTime=Utils.getCurrentTimeInmillis();
                    // Logs the elapsed milliseconds. For example, a start of 1000 and an end of
                    // 1850 logs 850.
                    Log.e("responce time",""+(endTime-startTime));
                    parseJSON(response);
                }
            }, new Response.ErrorListener() {
                // Network, timeout and HTTP errors end here. The dialog is closed and the message
                // logged, parseJSON is never called, and so the spinners stay without adapters and
                // listeners.
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    Log.e("error",""+error.getMessage());
                }
            }){
                // Request headers for this call only: a JSON content type, and the platform's
                // http.agent system property sent as the User-agent value.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    headers.put("User-agent", System.getProperty("http.agent"));
                    return headers;
                }
            };
            // Volley.newRequestQueue creates a fresh queue for this one request, and adding the
            // request to it starts the network call.
            RequestQueue queue = Volley.newRequestQueue(this);
            queue.add(objectRequest);
        }catch (Exception e){
           Log.e(Tag,""+e.toString());
        }

    }

    /**
     * Turns a successful reply into the static lists on GlobalFields and then wires up both
     * spinners; a false status skips all of that and shows the server's message instead. A
     * JSONException, such as one from a missing key, stops parsing where it happens and lands in
     * the empty catch at the end. The lists then stay filled only up to that point and the
     * spinners are left unconfigured.
     */
    private void parseJSON(JSONObject response) {
        try{
            // getBoolean throws JSONException when status is missing or not a boolean, which ends
            // up in the empty catch below.
            Boolean status=response.getBoolean("status");
            if(status){

                // A new StudentInfo replaces any earlier one. Its name feeds nameText, and its
                // target drives both the branch choice below and the spinner labels.
                GlobalFields.STUDENT_INFO=new StudentInfo();
                JSONObject student= response.getJSONObject("student");
                GlobalFields.STUDENT_INFO.setName(student.getString("name"));
                GlobalFields.STUDENT_INFO.setTarget(student.getString("target"));
                // These list fields get new empty lists on every successful parse, so rows from an
                // earlier response do not carry over. For Pre Junior Division students they stay
                // empty, because that branch fills only the pccp lists.
                GlobalFields.resultDataArrayList=new ArrayList<>();
                GlobalFields.physicsDataArrayList=new ArrayList<>();
                GlobalFields.chemistryDataArrayList=new ArrayList<>();
                GlobalFields.mathAndBioDataArrayList=new ArrayList<>();
                // combine graph data
                GlobalFields.combineGraphDataArrayList=new ArrayList<>();
                GlobalFields.totalGraphDataArrayList=new ArrayList<>();

                GlobalFields.physicsGraphDataArrayList=new ArrayList<>();
                GlobalFields.chemistryGraphDataArrayList=new ArrayList<>();
                GlobalFields.mathAndBioGraphDataArrayList=new ArrayList<>();


                GlobalFields.resultDataArrayList.clear();
                GlobalFields.physicsDataArrayList.clear();
                GlobalFields.chemistryDataArrayList.clear();
                GlobalFields.mathAndBioDataArrayList.clear();
                GlobalFields.combineGraphDataArrayList.clear();
                GlobalFields.totalGraphDataArrayList.clear();
                GlobalFields.physicsGraphDataArrayList.clear();
                GlobalFields.chemistryGraphDataArrayList.clear();
                GlobalFields.mathAndBioGraphDataArrayList.clear();

                // Each element of marksheet is one test. Both branches walk it in order, so index
                // i in every list refers to the same test.
                users = response.getJSONArray("marksheet");
                // A case-insensitive match on the target selects the eleven-list layout; any other
                // target gets the total, physics, chemistry and m-keyed lists plus their graph
                // rows.
                if(student.getString("target").equalsIgnoreCase("Pre Junior Division")){

                    // Eleven parallel lists: pccpTotalArrayList plus pccpS1 to pccpS10. Only this
                    // branch assigns them, so for other targets they keep whatever an earlier
                    // parse put there.
                    GlobalFields.pccpTotalArrayList=new ArrayList<>();
                    GlobalFields.pccpS1ArrayList=new ArrayList<>();
                    GlobalFields.pccpS2ArrayList=new ArrayList<>();
                    GlobalFields.pccpS3ArrayList=new ArrayList<>();
                    GlobalFields.pccpS4ArrayList=new ArrayList<>();
                    GlobalFields.pccpS5ArrayList=new ArrayList<>();
                    GlobalFields.pccpS6ArrayList=new ArrayList<>();
                    GlobalFields.pccpS7ArrayList=new ArrayList<>();
                    GlobalFields.pccpS8ArrayList=new ArrayList<>();
                    GlobalFields.pccpS9ArrayList=new ArrayList<>();
                    GlobalFields.pccpS10ArrayList=new ArrayList<>();
                    GlobalFields.pccpTotalArrayList.clear();
                    GlobalFields.pccpS1ArrayList.clear();
                    GlobalFields.pccpS2ArrayList.clear();
                    GlobalFields.pccpS3ArrayList.clear();
                    GlobalFields.pccpS4ArrayList.clear();
                    GlobalFields.pccpS5ArrayList.clear();
                    GlobalFields.pccpS6ArrayList.clear();
                    GlobalFields.pccpS7ArrayList.clear();
                    GlobalFields.pccpS8ArrayList.clear();
                    GlobalFields.pccpS9ArrayList.clear();
                    GlobalFields.pccpS10ArrayList.clear();


                    // Each iteration appends one TotalMarksData and one object of each SnData type
                    // for n from 1 to 10, eleven objects in all. Every pccp list therefore ends
                    // with users.length() entries; with three tests, each of the eleven lists
                    // holds three items.
                    for (int i = 0; i < users.length(); i++) {
                        JSONObject value = users.getJSONObject(i);

                        // Totals row for the TOTAL position. Each value is kept as the string the
                        // server sent, and no number parsing happens here.
                        TotalMarksData totalMarksData=new TotalMarksData();
                        totalMarksData.setTestdate(value.getString("testdate"));
                        totalMarksData.setTestname(value.getString("testname"));
                        totalMarksData.setCmaxmarks(value.getString("cmaxmarks"));
                        totalMarksData.setCoretotal(value.getString("coretotal"));
                        totalMarksData.setCorecurper(value.getString("corecurper"));
                        totalMarksData.setCorecurptl(value.getString("corecurptl"));
                        totalMarksData.setCorecurair(value.getString("corecurair"));
                        totalMarksData.setCorecumper(value.getString("corecumper"));
                        totalMarksData.setCorecumair(value.getString("corecumair"));
                        totalMarksData.setCorecumptl(value.getString("corecumptl"));
                        totalMarksData.setCtavg(value.getString("ctavg"));
                        totalMarksData.setCthigh(value.getString("cthigh"));
                        GlobalFields.pccpTotalArrayList.add(totalMarksData);

                        // S1Data holds the s1 keys and is shown at the PHYSICS position through
                        // PccpPhysicsAdapter.
                        S1Data s1Data =new S1Data();
                        s1Data.setTestdate(value.getString("testdate"));
                        s1Data.setTestname(value.getString("testname"));
                        s1Data.setS1max(value.getString("s1max"));
                        s1Data.setS1mark(value.getString("s1mark"));
                        s1Data.setS1curper(value.getString("s1curper"));
                        s1Data.setS1curptl(value.getString("s1curptl"));
                        s1Data.setS1curair(value.getString("s1curair"));
                        s1Data.setS1cumper(value.getString("s1cumper"));
                        s1Data.setS1cumair(value.getString("s1cumair"));
                        s1Data.setS1cumptl(value.getString("s1cumptl"));
                        s1Data.setS1avg(value.getString("s1avg"));
                        s1Data.setS1high(value.getString("s1high"));
                        GlobalFields.pccpS1ArrayList.add(s1Data);

                        // S2Data to S10Data reuse setters named after S1, but each one is fed its
                        // own keys, s2 here. The subject number lives in the JSON key, not in the
                        // setter name. This row is shown at the CHEMISTRY position.
                        S2Data s2Data =new S2Data();
                        s2Data.setTestdate(value.getString("testdate"));
                        s2Data.setTestname(value.getString("testname"));
                        s2Data.setS1max(value.getString("s2max"));
                        s2Data.setS1mark(value.getString("s2mark"));
                        s2Data.setS1curper(value.getString("s2curper"));
                        s2Data.setS1curptl(value.getString("s2curptl"));
                        s2Data.setS1curair(value.getString("s2curair"));
                        s2Data.setS1cumper(value.getString("s2cumper"));
                        s2Data.setS1cumair(value.getString("s2cumair"));
                        s2Data.setS1cumptl(value.getString("s2cumptl"));
                        s2Data.setS1avg(value.getString("s2avg"));
                        s2Data.setS1high(value.getString("s2high"));
                        GlobalFields.pccpS2ArrayList.add(s2Data);

                        // s3 keys, shown at the MATHEMATICS position through
                        // PccpMathmaticsAdapter.
                        S3Data s3Data =new S3Data();
                        s3Data.setTestdate(value.getString("testdate"));
                        s3Data.setTestname(value.getString("testname"));
                        s3Data.setS1max(value.getString("s3max"));
                        s3Data.setS1mark(value.getString("s3mark"));
                        s3Data.setS1curper(value.getString("s3curper"));
                        s3Data.setS1curptl(value.getString("s3curptl"));
                        s3Data.setS1curair(value.getString("s3curair"));
                        s3Data.setS1cumper(value.getString("s3cumper"));
                        s3Data.setS1cumair(value.getString("s3cumair"));
                        s3Data.setS1cumptl(value.getString("s3cumptl"));
                        s3Data.setS1avg(value.getString("s3avg"));
                        s3Data.setS1high(value.getString("s3high"));
                        GlobalFields.pccpS3ArrayList.add(s3Data);

                        // s4 keys, shown at the BIOLOGY position through PccpBIOLOGYAdapter.
                        S4Data s4Data =new S4Data();
                        s4Data.setTestdate(value.getString("testdate"));
                        s4Data.setTestname(value.getString("testname"));
                        s4Data.setS1max(value.getString("s4max"));
                        s4Data.setS1mark(value.getString("s4mark"));
                        s4Data.setS1curper(value.getString("s4curper"));
                        s4Data.setS1curptl(value.getString("s4curptl"));
                        s4Data.setS1curair(value.getString("s4curair"));
                        s4Data.setS1cumper(value.getString("s4cumper"));
                        s4Data.setS1cumair(value.getString("s4cumair"));
                        s4Data.setS1cumptl(value.getString("s4cumptl"));
                        s4Data.setS1avg(value.getString("s4avg"));
                        s4Data.setS1high(value.getString("s4high"));
                        GlobalFields.pccpS4ArrayList.add(s4Data);

                        // s5 keys, shown at the MENTAL ABILITY position through
                        // PccpMentalAbilityAdapter.
                        S5Data s5Data =new S5Data();
                        s5Data.setTestdate(value.getString("testdate"));
                        s5Data.setTestname(value.getString("testname"));
                        s5Data.setS1max(value.getString("s5max"));
                        s5Data.setS1mark(value.getString("s5mark"));
                        s5Data.setS1curper(value.getString("s5curper"));
                        s5Data.setS1curptl(value.getString("s5curptl"));
                        s5Data.setS1curair(value.getString("s5curair"));
                        s5Data.setS1cumper(value.getString("s5cumper"));
                        s5Data.setS1cumair(value.getString("s5cumair"));
                        s5Data.setS1cumptl(value.getString("s5cumptl"));
                        s5Data.setS1avg(value.getString("s5avg"));
                        s5Data.setS1high(value.getString("s5high"));
                        GlobalFields.pccpS5ArrayList.add(s5Data);

                        // s6 keys, shown at the SST position through PccpSSTAdapter.
                        S6Data s6Data =new S6Data();
                        s6Data.setTestdate(value.getString("testdate"));
                        s6Data.setTestname(value.getString("testname"));
                        s6Data.setS1max(value.getString("s6max"));
                        s6Data.setS1mark(value.getString("s6mark"));
                        s6Data.setS1curper(value.getString("s6curper"));
                        s6Data.setS1curptl(value.getString("s6curptl"));
                        s6Data.setS1curair(value.getString("s6curair"));
                        s6Data.setS1cumper(value.getString("s6cumper"));
                        s6Data.setS1cumair(value.getString("s6cumair"));
                        s6Data.setS1cumptl(value.getString("s6cumptl"));
                        s6Data.setS1avg(value.getString("s6avg"));
                        s6Data.setS1high(value.getString("s6high"));
                        GlobalFields.pccpS6ArrayList.add(s6Data);

                        // s7 keys, shown at the HINDI position through PccpHINDIAdapter.
                        S7Data s7Data =new S7Data();
                        s7Data.setTestdate(value.getString("testdate"));
                        s7Data.setTestname(value.getString("testname"));
                        s7Data.setS1max(value.getString("s7max"));
                        s7Data.setS1mark(value.getString("s7mark"));
                        s7Data.setS1curper(value.getString("s7curper"));
                        s7Data.setS1curptl(value.getString("s7curptl"));
                        s7Data.setS1curair(value.getString("s7curair"));
                        s7Data.setS1cumper(value.getString("s7cumper"));
                        s7Data.setS1cumair(value.getString("s7cumair"));
                        s7Data.setS1cumptl(value.getString("s7cumptl"));
                        s7Data.setS1avg(value.getString("s7avg"));
                        s7Data.setS1high(value.getString("s7high"));
                        GlobalFields.pccpS7ArrayList.add(s7Data);

                        // s8 keys, shown at the ENGLISH position through PccpEnglishAdapter.
                        S8Data s8Data =new S8Data();
                        s8Data.setTestdate(value.getString("testdate"));
                        s8Data.setTestname(value.getString("testname"));
                        s8Data.setS1max(value.getString("s8max"));
                        s8Data.setS1mark(value.getString("s8mark"));
                        s8Data.setS1curper(value.getString("s8curper"));
                        s8Data.setS1curptl(value.getString("s8curptl"));
                        s8Data.setS1curair(value.getString("s8curair"));
                        s8Data.setS1cumper(value.getString("s8cumper"));
                        s8Data.setS1cumair(value.getString("s8cumair"));
                        s8Data.setS1cumptl(value.getString("s8cumptl"));
                        s8Data.setS1avg(value.getString("s8avg"));
                        s8Data.setS1high(value.getString("s8high"));
                        GlobalFields.pccpS8ArrayList.add(s8Data);

                        // s9 keys, shown at the SANSKRIT/EVS position through
                        // PccpSANSKRITEVSAdapter.
                        S9Data s9Data =new S9Data();
                        s9Data.setTestdate(value.getString("testdate"));
                        s9Data.setTestname(value.getString("testname"));
                        s9Data.setS1max(value.getString("s9max"));
                        s9Data.setS1mark(value.getString("s9mark"));
                        s9Data.setS1curper(value.getString("s9curper"));
                        s9Data.setS1curptl(value.getString("s9curptl"));
                        s9Data.setS1curair(value.getString("s9curair"));
                        s9Data.setS1cumper(value.getString("s9cumper"));
                        s9Data.setS1cumair(value.getString("s9cumair"));
                        s9Data.setS1cumptl(value.getString("s9cumptl"));
                        s9Data.setS1avg(value.getString("s9avg"));
                        s9Data.setS1high(value.getString("s9high"));
                        GlobalFields.pccpS9ArrayList.add(s9Data);

                        // s10 keys, shown at the COMPUTER position, the last entry of pccpSub,
                        // through PccpCOMPUTERAdapter.
                        S10Data s10Data =new S10Data();
                        s10Data.setTestdate(value.getString("testdate"));
                        s10Data.setTestname(value.getString("testname"));
                        s10Data.setS1max(value.getString("s10max"));
                        s10Data.setS1mark(value.getString("s10mark"));
                        s10Data.setS1curper(value.getString("s10curper"));
                        s10Data.setS1curptl(value.getString("s10curptl"));
                        s10Data.setS1curair(value.getString("s10curair"));
                        s10Data.setS1cumper(value.getString("s10cumper"));
                        s10Data.setS1cumair(value.getString("s10cumair"));
                        s10Data.setS1cumptl(value.getString("s10cumptl"));
                        s10Data.setS1avg(value.getString("s10avg"));
                        s10Data.setS1high(value.getString("s10high"));
                        GlobalFields.pccpS10ArrayList.add(s10Data);

                    }
                }else{


                    // Each iteration builds nine objects from the same test: the overall row,
                    // three subject rows, the combined graph row, the total graph row and three
                    // subject graph rows. Each goes into its own GlobalFields list, so all nine
                    // lists grow in step.
                    for (int i = 0; i < users.length(); i++) {
                        JSONObject value = users.getJSONObject(i);
                        // Overall row for the TOTAL table; in this class, centerrank is read only
                        // into this object.
                        ResultData resultData = new ResultData();
                        resultData.setTestdate(value.getString("testdate"));
                        resultData.setTestname(value.getString("testname"));
                        resultData.setMaxmarks(value.getString("maxmarks"));
                        resultData.setTotal(value.getString("total"));
                        resultData.setCurper(value.getString("curper"));
                        resultData.setCurptl(value.getString("curptl"));
                        resultData.setCurair(value.getString("curair"));
                        resultData.setCumper(value.getString("cumper"));
                        resultData.setCumair(value.getString("cumair"));
                        resultData.setCumptl(value.getString("cumptl"));
                        resultData.setCenterrank(value.getString("centerrank"));
                        GlobalFields.resultDataArrayList.add(resultData);

                        //physics
                        PhysicsData physicsData = new PhysicsData();
                        // p-prefixed keys belong to physics. The same keys, pcurper for instance,
                        // are copied again into the combined and physics graph rows further down.
                        physicsData.setTestDate(value.getString("testdate"));
                        physicsData.setTestName(value.getString("testname"));
                        physicsData.setpMaxMarks(value.getString("pmax"));
                        physicsData.setpTotalMarks(value.getString("pmark"));
                        physicsData.setpPercentage(value.getString("pcurper"));
                        physicsData.setpPTL(value.getString("pcurptl"));
                        physicsData.setpRank(value.getString("pcurair"));
                        physicsData.setpCumPercentage(value.getString("pcumper"));
                        physicsData.setpCumRank(value.getString("pcumair"));
                        physicsData.setpCumPTL(value.getString("pcumptl"));
                        GlobalFields.physicsDataArrayList.add(physicsData);


                        //chemistry
                        ChemistryData chemistryData = new ChemistryData();
                        // c-prefixed keys hold chemistry and follow the same field pattern as
                        // physics.
                        chemistryData.setTestDate(value.getString("testdate"));
                        chemistryData.setTestName(value.getString("testname"));
                        chemistryData.setcMaxMarks(value.getString("cmax"));
                        chemistryData.setcTotalMarks(value.getString("cmark"));
                        chemistryData.setcPercentage(value.getString("ccurper"));
                        chemistryData.setcPTL(value.getString("ccurptl"));
                        chemistryData.setcRank(value.getString("ccurair"));
                        chemistryData.setcCumPercentage(value.getString("ccumper"));
                        chemistryData.setcCumRank(value.getString("ccumair"));
                        chemistryData.setcCumPTL(value.getString("ccumptl"));
                        GlobalFields.chemistryDataArrayList.add(chemistryData);

                        //Math and bio
                        MathAndBioData mathAndBioData = new MathAndBioData();
                        // m-prefixed keys fill one shared list for the subject at spinner position
                        // 3. Its headers read maths for Pre Engineering and biology for other
                        // targets.
                        mathAndBioData.setTestDate(value.getString("testdate"));
                        mathAndBioData.setTestName(value.getString("testname"));
                        mathAndBioData.setMbMaxMarks(value.getString("mmax"));
                        mathAndBioData.setMbTotalMarks(value.getString("mmark"));
                        mathAndBioData.setMbPercentage(value.getString("mcurper"));
                        mathAndBioData.setMbPTL(value.getString("mcurptl"));
                        mathAndBioData.setMbRank(value.getString("mcurair"));
                        mathAndBioData.setMbCumPercentage(value.getString("mcumper"));
                        mathAndBioData.setMbCumRank(value.getString("mcumair"));
                        mathAndBioData.setMbCumPTL(value.getString("mcumptl"));
                        GlobalFields.mathAndBioDataArrayList.add(mathAndBioData);

                        //combine graph data
                        CombineGraphData combineGraphData=new CombineGraphData();
                        // One combined row per test, taking the ccurper, mcurper and pcurper
                        // values of the subjects plus the overall curper.
                        combineGraphData.setTestname(value.getString("testname"));
                        combineGraphData.setCmark(value.getString("ccurper"));
                        combineGraphData.setMmark(value.getString("mcurper"));
                        combineGraphData.setPmark(value.getString("pcurper"));
                        combineGraphData.setTotal(value.getString("curper"));
                        GlobalFields.combineGraphDataArrayList.add(combineGraphData);

                        // Repeats the overall figures also read into ResultData and adds tavg and
                        // thigh, which the table rows do not read. The size of this list is what
                        // the report listener checks before opening the graph for these targets.
                        TotalGraphData totalGraphData=new TotalGraphData();
                        totalGraphData.setTestname(value.getString("testname"));
                        totalGraphData.setCumair(value.getString("cumair"));
                        totalGraphData.setCumper(value.getString("cumper"));
                        totalGraphData.setCumptl(value.getString("cumptl"));
                        totalGraphData.setTavg(value.getString("tavg"));
                        totalGraphData.setThigh(value.getString("thigh"));
                        totalGraphData.setCurair(value.getString("curair"));
                        totalGraphData.setCurper(value.getString("curper"));
                        totalGraphData.setCurptl(value.getString("curptl"));
                        totalGraphData.setMaxmarks(value.getString("maxmarks"));
                        GlobalFields.totalGraphDataArrayList.add(totalGraphData);

                        // The subject graph rows add the avg and high keys that the subject table
                        // rows do not carry. The same layout repeats below for chemistry and for
                        // the m-keyed subject.
                        PhysicsGraphData physicsGraphData=new PhysicsGraphData();
                        physicsGraphData.setPavg(value.getString("pavg"));
                        physicsGraphData.setTestname(value.getString("testname"));
                        physicsGraphData.setPhigh(value.getString("phigh"));
                        physicsGraphData.setPcurper(value.getString("pcurper"));
                        physicsGraphData.setPcurair(value.getString("pcurair"));
                        physicsGraphData.setPcurptl(value.getString("pcurptl"));
                        physicsGraphData.setPcumper(value.getString("pcumper"));
                        physicsGraphData.setPcumair(value.getString("pcumair"));
                        physicsGraphData.setPcumptl(value.getString("pcumptl"));
                        physicsGraphData.setPmax(value.getString("pmax"));
                        GlobalFields.physicsGraphDataArrayList.add(physicsGraphData);

                       ChemistryGraphData chemistryGraphData=new ChemistryGraphData();
                        chemistryGraphData.setCavg(value.getString("cavg"));
                        chemistryGraphData.setChigh(value.getString("chigh"));
                        chemistryGraphData.setTestname(value.getString("testname"));
                        chemistryGraphData.setCcurper(value.getString("ccurper"));
                        chemistryGraphData.setCcurair(value.getString("ccurair"));
                        chemistryGraphData.setCcurptl(value.getString("ccurptl"));
                        chemistryGraphData.setCcumper(value.getString("ccumper"));
                        chemistryGraphData.setCcumair(value.getString("ccumair"));
                        chemistryGraphData.setCcumptl(value.getString("ccumptl"));
                        chemistryGraphData.setCmax(value.getString("cmax"));
                        GlobalFields.chemistryGraphDataArrayList.add(chemistryGraphData);

                        MathAndBioGraphData mathAndBioGraphData=new MathAndBioGraphData();
                        mathAndBioGraphData.setMhigh(value.getString("mhigh"));
                        mathAndBioGraphData.setMavg(value.getString("mavg"));
                        mathAndBioGraphData.setTestname(value.getString("testname"));
                        mathAndBioGraphData.setMcurper(value.getString("mcurper"));
                        mathAndBioGraphData.setMcurair(value.getString("mcurair"));
                        mathAndBioGraphData.setMcurptl(value.getString("mcurptl"));
                        mathAndBioGraphData.setMcumper(value.getString("mcumper"));
                        mathAndBioGraphData.setMcumair(value.getString("mcumair"));
                        mathAndBioGraphData.setMcumptl(value.getString("mcumptl"));
                        mathAndBioGraphData.setMmax(value.getString("mmax"));
                        GlobalFields.mathAndBioGraphDataArrayList.add(mathAndBioGraphData);

                    }

                }

                // Adapters are attached only after the lists are filled, so the spinners stay
                // empty until a parse succeeds this far.
                adapter=new ArrayAdapter<String>(HomeActivity.this,R.layout.saper_spinner_main,ITEMS);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                reportSpinner.setAdapter(adapter);

                // The name comes from the StudentInfo just built, not straight from the JSON.
                nameText.setText(GlobalFields.STUDENT_INFO.getName());

                // Chooses the subject labels. An exact match on Pre Engineering gives engSub, an
                // exact match on Pre Junior Division gives the eleven pccpSub labels, and any
                // other target falls back to mdiSub.
                if(GlobalFields.STUDENT_INFO.getTarget().equals("Pre Engineering")){
                    subjectAdapter=new ArrayAdapter<>(HomeActivity.this,R.layout.saper_spinner_main,engSub);
                }
                else if(GlobalFields.STUDENT_INFO.getTarget().equals("Pre Junior Division")){
                    subjectAdapter=new ArrayAdapter<>(HomeActivity.this,R.layout.saper_spinner_main,pccpSub);
                }
                else {
                    subjectAdapter=new ArrayAdapter<>(HomeActivity.this,R.layout.saper_spinner_main,mdiSub);
                }

                // Spinner reports its first selection, position 0, after layout. The listener set
                // below therefore builds the TOTAL table without the user tapping anything.
                subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                subjectSpinner.setAdapter(subjectAdapter);



                // Report listener: position 1, GRAPH, opens GraphActivity once at least two tests
                // have been parsed. Position 0 matches no case and does nothing.
                reportSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        switch (position){
                            case 1:
                                // the graph needs at least two tests
                                if(GlobalFields.STUDENT_INFO.getTarget().equalsIgnoreCase("Pre Junior Division")){
                                    // Pre Junior Division counts tests through pccpTotalArrayList,
                                    // because the graph lists stay empty for that target. size()>1
                                    // needs two or more tests; with a single test, size 1, the
                                    // notice dialog is shown instead.
                                    if(GlobalFields.pccpTotalArrayList.size()>1){
                                        Intent intent=new Intent(HomeActivity.this,GraphActivity.class);
                                        startActivity(intent);
                                        // Resetting to REPORT CARD lets a later GRAPH pick
                                        // register as a change, since Spinner calls onItemSelected
                                        // only when the position changes. The reset itself reports
                                        // position 0, which matches no case.
                                        reportSpinner.setSelection(0);
                                    }else{
                                        showYesNoDialog("Graph is available after 2nd Test");
                                    }
                                }else if(GlobalFields.totalGraphDataArrayList.size()>1){
                                    Intent intent=new Intent(HomeActivity.this,GraphActivity.class);
                                    startActivity(intent);
                                    reportSpinner.setSelection(0);
                                }else{
                                    showYesNoDialog("Graph is available after 2nd Test");
                                }
                                break;

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Subject listener: each position sets the header texts and a new adapter over the
                // matching GlobalFields list. It branches on the target because the same position
                // maps to a different list for Pre Junior Division.
                subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        switch (position){

                            // TOTAL. Pre Junior Division rows come from pccpTotalArrayList and
                            // other targets from resultDataArrayList; the header texts are the
                            // same in both branches.
                            case 0:

                                if(GlobalFields.STUDENT_INFO.getTarget().equalsIgnoreCase("Pre Junior Division")){

                                    totalMarksText.setText("Total Marks");
                                    currentSubMarksText.setText("Current Test");
                                    overallTestMarkText.setText("Overall Cum.");

                                    // The view is looked up again on each selection. It gets a new
                                    // StaggeredGridLayoutManager with one span, laid out
                                    // vertically, which lays rows out as a plain single-column
                                    // list.
                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new PccpTotalAdapter(GlobalFields.pccpTotalArrayList);
                                    // A new adapter drops the previous subject's rows. It receives
                                    // the GlobalFields list itself, not a copy made here.
                                    mRecyclerView.setAdapter(mAdapter);

                                }else{
                                    totalMarksText.setText("Total Marks");
                                    currentSubMarksText.setText("Current Test");
                                    overallTestMarkText.setText("Overall Cum.");

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new MyAdapter(GlobalFields.resultDataArrayList);
                                    mRecyclerView.setAdapter(mAdapter);

                                }
                                 break;

                            // PHYSICS: pccpS1ArrayList for Pre Junior Division,
                            // physicsDataArrayList for other targets.
                            case 1:

                                if(GlobalFields.STUDENT_INFO.getTarget().equalsIgnoreCase("Pre Junior Division")){
                                    totalMarksText.setText("PHY Marks");
                                    currentSubMarksText.setText("PHYSICS");
                                    overallTestMarkText.setText("PHYSICS Cum.");

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new PccpPhysicsAdapter(GlobalFields.pccpS1ArrayList);
                                    mRecyclerView.setAdapter(mAdapter);
                                }else{
                                    totalMarksText.setText("PHY Marks");
                                    currentSubMarksText.setText("PHYSICS");
                                    overallTestMarkText.setText("PHYSICS Cum.");

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new PhysicsAdapter(GlobalFields.physicsDataArrayList);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                               break;

                            // CHEMISTRY: pccpS2ArrayList for Pre Junior Division,
                            // chemistryDataArrayList for other targets.
                            case 2:

                                if(GlobalFields.STUDENT_INFO.getTarget().equalsIgnoreCase("Pre Junior Division")){
                                    totalMarksText.setText("CHE Marks");
                                    currentSubMarksText.setText("CHEMISTRY");
                                    overallTestMarkText.setText("CHEMISTRY Cum.");

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new PccpChemistryAdapter(GlobalFields.pccpS2ArrayList);
                                    mRecyclerView.setAdapter(mAdapter);
                                    // Asks the RecyclerView to bind every row again from the
                                    // adapter's list.
                                    mAdapter.notifyDataSetChanged();

                                }else{
                                    totalMarksText.setText("CHE Marks");
                                    currentSubMarksText.setText("CHEMISTRY");
                                    overallTestMarkText.setText("CHEMISTRY Cum.");

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new ChemistryAdapter(GlobalFields.chemistryDataArrayList);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();


                                }

                                break;

                            // Position 3 shows MATHEMATICS from pccpS3ArrayList for Pre Junior
                            // Division; for other targets it shows the m-keyed list.
                            case 3:

                                if(GlobalFields.STUDENT_INFO.getTarget().equalsIgnoreCase("Pre Junior Division")){
                                    totalMarksText.setText("MTH Marks");
                                    currentSubMarksText.setText("MATHS");
                                    overallTestMarkText.setText("MATHS Cum.");

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new PccpMathmaticsAdapter(GlobalFields.pccpS3ArrayList);
                                    mRecyclerView.setAdapter(mAdapter);

                                }else {

                                    // Only the header text depends on whether the target is
                                    // exactly Pre Engineering. Both branches then use
                                    // MathAndBIOAdapter over mathAndBioDataArrayList.
                                    if (GlobalFields.STUDENT_INFO.getTarget().equals("Pre Engineering")) {

                                        totalMarksText.setText("MTH Marks");
                                        currentSubMarksText.setText("MATHS");
                                        overallTestMarkText.setText("MATHS Cum.");
                                    } else {

                                        totalMarksText.setText("BIO Marks");
                                        currentSubMarksText.setText("BIO");
                                        overallTestMarkText.setText("BIO Cum.");
                                    }

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new MathAndBIOAdapter(GlobalFields.mathAndBioDataArrayList);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                               break;


                            // Positions 4 to 10 act only for Pre Junior Division. engSub and
                            // mdiSub have four entries each, so those positions cannot be picked
                            // for any other label array.
                            case 4:

                                if(GlobalFields.STUDENT_INFO.getTarget().equalsIgnoreCase("Pre Junior Division")){
                                    totalMarksText.setText("BIO Marks");
                                    currentSubMarksText.setText("BIOLOGY");
                                    overallTestMarkText.setText("BIOLOGY Cum.");

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new PccpBIOLOGYAdapter(GlobalFields.pccpS4ArrayList);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                               break;

                            // MENTAL ABILITY, from pccpS5ArrayList.
                            case 5:

                                if(GlobalFields.STUDENT_INFO.getTarget().equalsIgnoreCase("Pre Junior Division")){
                                    totalMarksText.setText("MEN Marks");
                                    currentSubMarksText.setText("MENTAL ABILITY");
                                    overallTestMarkText.setText("MENTAL ABILITY Cum.");

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new PccpMentalAbilityAdapter(GlobalFields.pccpS5ArrayList);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                               break;

                            // SST, from pccpS6ArrayList.
                            case 6:
                                if(GlobalFields.STUDENT_INFO.getTarget().equalsIgnoreCase("Pre Junior Division")){
                                    totalMarksText.setText("SST Marks");
                                    currentSubMarksText.setText("SST");
                                    overallTestMarkText.setText("SST Cum.");

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new PccpSSTAdapter(GlobalFields.pccpS6ArrayList);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                                break;

                            // HINDI, from pccpS7ArrayList.
                            case 7:

                                if(GlobalFields.STUDENT_INFO.getTarget().equalsIgnoreCase("Pre Junior Division")){
                                    totalMarksText.setText("HINDI Marks");
                                    currentSubMarksText.setText("HINDI");
                                    overallTestMarkText.setText("HINDI Cum.");

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new PccpHINDIAdapter(GlobalFields.pccpS7ArrayList);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();

                                }
                                break;

                            // ENGLISH, from pccpS8ArrayList.
                            case 8:

                                if(GlobalFields.STUDENT_INFO.getTarget().equalsIgnoreCase("Pre Junior Division")){

                                    totalMarksText.setText("ENG Marks");
                                    currentSubMarksText.setText("ENGLISH");
                                    overallTestMarkText.setText("ENGLISH Cum.");

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new PccpEnglishAdapter(GlobalFields.pccpS8ArrayList);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                                break;

                            // SANSKRIT/EVS, from pccpS9ArrayList.
                            case 9:

                                if(GlobalFields.STUDENT_INFO.getTarget().equalsIgnoreCase("Pre Junior Division")){
                                    totalMarksText.setText("SANS/EVS Marks");
                                    currentSubMarksText.setText("SANSKRIT/EVS");
                                    overallTestMarkText.setText("SANSKRIT/EVS Cum.");

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new PccpSANSKRITEVSAdapter(GlobalFields.pccpS9ArrayList);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                               break;

                            // COMPUTER, from pccpS10ArrayList; this is the last position in
                            // pccpSub.
                            case 10:

                                if(GlobalFields.STUDENT_INFO.getTarget().equalsIgnoreCase("Pre Junior Division")){
                                    totalMarksText.setText("COMP Marks");
                                    currentSubMarksText.setText("COMPUTER");
                                    overallTestMarkText.setText("COMPUTER Cum.");

                                    mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
                                    // use this setting to improve performance if you know that changes
                                    // in content do not change the layout size of the RecyclerView
                                    mRecyclerView.setHasFixedSize(true);

                                    mStaggeredLayoutManager =new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
                                    mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

                                    // specify an adapter
                                    mAdapter = new PccpCOMPUTERAdapter(GlobalFields.pccpS10ArrayList);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                }
                               break;

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


            }

            else{
               // A false status shows the server's message in the non-cancelable dialog. If
               // message is missing, getString throws, the empty catch takes it, and no dialog
               // appears.
               progressDialog.cancel();
               showYesNoDialog(response.getString("message"));
               }
        }catch (JSONException e){

        }
    }
    /**
     * The toolbar back arrow arrives as android.R.id.home; that case sets the slide_in and
     * slide_out animations and finishes the activity. The method returns true for every item, so
     * no item reaches the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            case android.R.id.home:

                overridePendingTransition( R.anim.slide_in,R.anim.slide_out );
                this.finish();
                break;

        }

        return true;
    }


}
