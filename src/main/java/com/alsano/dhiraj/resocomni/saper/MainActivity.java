/*
 * Lets a student enter a roll number and a date of birth, pick an academic session from a spinner,
 * and fetch their test results. onCreate prefills both fields from SessionManager1 and wires live
 * checks through MyTextWatcher and the submit button to submitForm. submitForm runs validateDob,
 * then validateRollNo, then a connectivity check before sendRequest posts the values with Volley.
 * On a successful reply the credentials are saved and parseJSON rebuilds the static GlobalFields
 * lists, adding one entry per marksheet row to each of nine lists, then opens HomeActivity.
 * Server-reported failures and network errors are both shown through YesNoDialogFragment.
 */
package com.alsano.dhiraj.resocomni.saper;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.resoalert.config.Config;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private EditText rollNoEdit;
    private EditText dobEdit ;
    private Button submit ;
    private SessionManager1 sessionManager;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Shown in sendRequest just before the request is queued and dismissed in both Volley
     * callbacks, so it covers exactly one network round trip.
     */
    private SpotsDialog progressDialog;
    private Toolbar toolbar;
    private Spinner spinner1;
    private ArrayAdapter<String> adapter;
    /**
     * Static and rewritten on every onCreate; index 0 holds the session starting this year and
     * index 1 the one starting last year, and the spinner adapter reads straight from this array.
     */
    private static String[] ITEMS = new String[2];
    /**
     * Holds the last marksheet array read by parseJSON; it is replaced on each successful parse.
     */
    private JSONArray users = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saper_activity_main);


        spinner1 = (Spinner) findViewById(R.id.year_spinner);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.main_coordinator);
        progressDialog = new SpotsDialog(this,R.style.Custom);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        rollNoEdit = (EditText)findViewById(R.id.input_rollno);
        dobEdit = (EditText)findViewById(R.id.input_dob);
        submit = (Button)findViewById(R.id.submit);
        sessionManager = new SessionManager1(getApplicationContext());

        // Both lookups below call toString on the map value, so the map must hold a non-null value
        // under "date" and under "roll_no".
        HashMap<String, String> user = sessionManager.getUserDetails();

        String dob = user.get("date").toString();
        // The text is set before the watcher is attached further down, so prefilling does not
        // trigger validation or show an error.
        dobEdit.setText(dob);

        String rollNo = user.get("roll_no").toString();
        // A stored roll number is prefilled only when it is longer than five characters, and only
        // in that case is the live watcher attached; otherwise the field is checked only when
        // submit is pressed.
        if(rollNo.length()>5){
            rollNoEdit.setText(rollNo);
            rollNoEdit.addTextChangedListener(new MyTextWatcher(rollNoEdit));
        }

        dobEdit.addTextChangedListener(new MyTextWatcher(dobEdit));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });

        // The session labels come from the current calendar year, so the spinner always offers
        // this session and the previous one.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.get(Calendar.MONTH);

        // For a year of 1234 the labels are "1234-1235" and "1233-1234"; sendRequest later cuts
        // characters 2 and 3 from the chosen label.
        ITEMS[0]= new String(year+"-"+(year+1));
        ITEMS[1]= new String((year-1)+"-"+year);

        // A custom layout is used for the closed spinner and the platform dropdown layout for the
        // list; the spinner starts on index 0, the current session.
        adapter = new ArrayAdapter<String>(this, R.layout.saper_spinner_main, ITEMS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(adapter);


    }
    /**
     * Each check returns at its first failure, so only one field receives an error and focus at a
     * time; the network is probed only after both fields pass.
     */
    private  void submitForm() {
        // validate the date of birth
        if (!validateDob()) {
            return;
        }
        if (!validateRollNo()) {
            return;
        }
        // When offline no request is sent and nothing else is shown except the message dialog.
        if(CheckNetConnection.isNetConnectted(this)!=false)
        {

            sendRequest();
        }else {
            showNetAlertDialog("No internet available, Please connect and try again.");
        }
    }

    /**
     * Passes when the trimmed text has at least five characters, so "  12345 " passes and "1234"
     * fails. The prefill in onCreate needs more than five characters, so a stored value of exactly
     * five passes this check but is not prefilled.
     */
    private boolean validateRollNo() {
        if (rollNoEdit.getText().toString().trim().length() < 5) {
            // The same error string resource is used for both fields.
            rollNoEdit.setError(getString(R.string.err_msg_name));
            requestFocus(rollNoEdit);
            return false;
        }
        return true;
    }

    private boolean validateDob() {
        String dob = dobEdit.getText().toString();
        // matches tests the whole string, so surrounding spaces or a one-digit month such as
        // "2001-1-05" fail; only the digit pattern is checked, so "0000-99-99" passes.
        if (!dob.matches("\\d{4}-\\d{2}-\\d{2}")) {
            dobEdit.setError(getString(R.string.err_msg_name));
            requestFocus(dobEdit);
            return false;
        }
        return true;
    }


    /**
     * One instance per field; afterTextChanged picks the check to run from the id of the view it
     * was built with, so each edit revalidates that field.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;
        private MyTextWatcher(View view) {
            this.view = view;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A view whose id matches neither case is ignored.
            switch (view.getId()) {
                case R.id.input_dob:
                    validateDob();
                    break;
                case R.id.input_rollno:
                    validateRollNo();
                    break;
            }
        }
    }
    /**
     * The soft keyboard is forced visible only when focus actually moved to the view.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * The message becomes the dialog title, and since the dialog cannot be cancelled the user must
     * close it through its own buttons.
     */
    private void showNetAlertDialog(String internet) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialog = new YesNoDialogFragment();
        yesNoDialog.setDialogTitle(internet);
        yesNoDialog.setCancelable(false);
        yesNoDialog.show(fm, "Yes/No Dialog");
    }

    /**
     * Posts session, userid and dob as a JSON body. The progress dialog is shown before sending
     * and dismissed in either callback; a failed request shows the no-internet message.
     */
    private void sendRequest(){
        // substring(2,4) takes the third and fourth characters of the label, so "1234-1235" sends
        // "34"; the label must have at least four characters, which both generated labels do.
        final String session = spinner1.getSelectedItem().toString().substring(2,4);

        final String rollNo = rollNoEdit.getText().toString();
       final String dob = dobEdit.getText().toString();

        progressDialog.show();

        // These three keys form the JSON request body.
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("session", session);
        jsonParams.put("userid", rollNo);
        jsonParams.put("dob", dob);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, Config.url("https://results.example/Default3.aspx"), new JSONObject(jsonParams), new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        progressDialog.dismiss();
                        // The roll number and date of birth are saved on any reply that reaches
                        // this callback, before parseJSON checks the status flag, so a reply with
                        // status false still stores them.
                        sessionManager.createLoginSession(rollNo, dob);
                        parseJSON(response);

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //Failure Callback
                        progressDialog.dismiss();
                        showNetAlertDialog("No internet available, Please connect and try again.");
                    }

                }) {
            // The headers declare a JSON body and pass on the platform's http.agent system
            // property as the User-agent value.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("User-agent",System.getProperty("http.agent"));
                return headers;
            }};

        // A new request queue is created for each submission.
        Volley.newRequestQueue(this).add(jsObjRequest);

    }
    /**
     * A reply whose "status" is false shows its "message" in a dialog. Otherwise the student info
     * and all nine GlobalFields lists are replaced with values from "student" and "marksheet", and
     * HomeActivity is started.
     */
    private void parseJSON(JSONObject j) {
        try {
            if(!j.getBoolean("status")){
                progressDialog.cancel();
                showYesNoDialog(j.getString("message"));
            }else {
                // A new StudentInfo replaces the previous one, so nothing from an earlier login
                // carries over.
                GlobalFields.STUDENT_INFO = new StudentInfo();

                JSONObject student = j.getJSONObject("student");
                GlobalFields.STUDENT_INFO.setName(student.getString("name"));
                GlobalFields.STUDENT_INFO.setTarget(student.getString("target"));

                // Fresh lists are created on every successful parse, so screens that read
                // GlobalFields see only this reply.
                GlobalFields.resultDataArrayList = new ArrayList<ResultData>();
                GlobalFields.physicsDataArrayList = new ArrayList<PhysicsData>();
                GlobalFields.chemistryDataArrayList = new ArrayList<ChemistryData>();
                GlobalFields.mathAndBioDataArrayList = new ArrayList<MathAndBioData>();

                GlobalFields.combineGraphDataArrayList = new ArrayList<CombineGraphData>();
                GlobalFields.totalGraphDataArrayList = new ArrayList<TotalGraphData>();
                GlobalFields.physicsGraphDataArrayList = new ArrayList<PhysicsGraphData>();
                GlobalFields.chemistryGraphDataArrayList = new ArrayList<ChemistryGraphData>();
                GlobalFields.mathAndBioGraphDataArrayList = new ArrayList<MathAndBioGraphData>();

                GlobalFields.resultDataArrayList.clear();
                GlobalFields.physicsDataArrayList.clear();
                GlobalFields.chemistryDataArrayList.clear();
                GlobalFields.mathAndBioDataArrayList.clear();

                GlobalFields.combineGraphDataArrayList.clear();
                GlobalFields.totalGraphDataArrayList.clear();
                GlobalFields.physicsGraphDataArrayList.clear();
                GlobalFields.chemistryGraphDataArrayList.clear();
                GlobalFields.mathAndBioGraphDataArrayList.clear();

                    // Each marksheet element adds one object to every list, so index i in all nine
                    // lists refers to the same test. A missing key makes getString throw
                    // JSONException, which ends in the empty catch: the lists keep the rows added
                    // so far and HomeActivity is not started.
                    users =  j.getJSONArray("marksheet");
                    for(int i=0;i<users.length();i++){
                        JSONObject jobj = users.getJSONObject(i);

                        ResultData resultData = new ResultData();
                        resultData.setTestdate(jobj.getString("testdate"));
                        resultData.setTestname(jobj.getString("testname"));
                        resultData.setMaxmarks(jobj.getString("maxmarks"));
                        resultData.setTotal(jobj.getString("total"));
                        resultData.setCurper(jobj.getString("curper"));
                        resultData.setCurptl(jobj.getString("curptl"));
                        resultData.setCurair(jobj.getString("curair"));
                        resultData.setCumper(jobj.getString("cumper"));
                        resultData.setCumair(jobj.getString("cumair"));
                        resultData.setCumptl(jobj.getString("cumptl"));
                        resultData.setCenterrank(jobj.getString("centerrank"));

                        GlobalFields.resultDataArrayList.add(resultData);



                        // Keys prefixed "p", "c" and "m" hold per-subject values, while unprefixed
                        // keys such as "curper" hold the overall figures.
                        PhysicsData physicsData = new PhysicsData();
                        physicsData.setTestDate(jobj.getString("testdate"));
                        physicsData.setTestName(jobj.getString("testname"));
                        physicsData.setpMaxMarks(jobj.getString("pmax"));
                        physicsData.setpTotalMarks(jobj.getString("pmark"));
                        physicsData.setpPercentage(jobj.getString("pcurper"));
                        physicsData.setpPTL(jobj.getString("pcurptl"));
                        physicsData.setpRank(jobj.getString("pcurair"));
                        physicsData.setpCumPercentage(jobj.getString("pcumper"));
                        physicsData.setpCumRank(jobj.getString("pcumair"));
                        physicsData.setpCumPTL(jobj.getString("pcumptl"));

                        GlobalFields.physicsDataArrayList.add(physicsData);

                        ChemistryData chemistryData = new ChemistryData();
                        chemistryData.setTestDate(jobj.getString("testdate"));
                        chemistryData.setTestName(jobj.getString("testname"));
                        chemistryData.setcMaxMarks(jobj.getString("cmax"));
                        chemistryData.setcTotalMarks(jobj.getString("cmark"));
                        chemistryData.setcPercentage(jobj.getString("ccurper"));
                        chemistryData.setcPTL(jobj.getString("ccurptl"));
                        chemistryData.setcRank(jobj.getString("ccurair"));
                        chemistryData.setcCumPercentage(jobj.getString("ccumper"));
                        chemistryData.setcCumRank(jobj.getString("ccumair"));
                        chemistryData.setcCumPTL(jobj.getString("ccumptl"));

                        GlobalFields.chemistryDataArrayList.add(chemistryData);

                        MathAndBioData mathAndBioData = new MathAndBioData();
                        mathAndBioData.setTestDate(jobj.getString("testdate"));
                        mathAndBioData.setTestName(jobj.getString("testname"));
                        mathAndBioData.setMbMaxMarks(jobj.getString("mmax"));
                        mathAndBioData.setMbTotalMarks(jobj.getString("mmark"));
                        mathAndBioData.setMbPercentage(jobj.getString("mcurper"));
                        mathAndBioData.setMbPTL(jobj.getString("mcurptl"));
                        mathAndBioData.setMbRank(jobj.getString("mcurair"));
                        mathAndBioData.setMbCumPercentage(jobj.getString("mcumper"));
                        mathAndBioData.setMbCumRank(jobj.getString("mcumair"));
                        mathAndBioData.setMbCumPTL(jobj.getString("mcumptl"));

                        GlobalFields.mathAndBioDataArrayList.add(mathAndBioData);


                        // The combined graph row takes the current percentage of each subject plus
                        // the overall current percentage for the same test.
                        CombineGraphData combineGraphData = new CombineGraphData();
                        combineGraphData.setTestname(jobj.getString("testname"));
                        combineGraphData.setCmark(jobj.getString("ccurper"));
                        combineGraphData.setMmark(jobj.getString("mcurper"));
                        combineGraphData.setPmark(jobj.getString("pcurper"));
                        combineGraphData.setTotal(jobj.getString("curper"));

                        GlobalFields.combineGraphDataArrayList.add(combineGraphData);


                        // Overall graph data also carries the test average and highest mark,
                        // "tavg" and "thigh", which the table rows do not read.
                        TotalGraphData totalGraphData = new TotalGraphData();
                        totalGraphData.setTestname(jobj.getString("testname"));
                        totalGraphData.setCumair(jobj.getString("cumair"));
                        totalGraphData.setCumper(jobj.getString("cumper"));
                        totalGraphData.setCumptl(jobj.getString("cumptl"));
                        totalGraphData.setTavg(jobj.getString("tavg"));
                        totalGraphData.setThigh(jobj.getString("thigh"));
                        totalGraphData.setCurair(jobj.getString("curair"));
                        totalGraphData.setCurper(jobj.getString("curper"));
                        totalGraphData.setCurptl(jobj.getString("curptl"));
                        totalGraphData.setMaxmarks(jobj.getString("maxmarks"));

                        GlobalFields.totalGraphDataArrayList.add(totalGraphData);

                        PhysicsGraphData physicsGraphData = new PhysicsGraphData();
                        physicsGraphData.setPavg(jobj.getString("pavg"));
                        physicsGraphData.setTestname(jobj.getString("testname"));
                        physicsGraphData.setPhigh(jobj.getString("phigh"));
                        physicsGraphData.setPcurper(jobj.getString("pcurper"));
                        physicsGraphData.setPcurair(jobj.getString("pcurair"));
                        physicsGraphData.setPcurptl(jobj.getString("pcurptl"));
                        physicsGraphData.setPcumper(jobj.getString("pcumper"));
                        physicsGraphData.setPcumair(jobj.getString("pcumair"));
                        physicsGraphData.setPcumptl(jobj.getString("pcumptl"));
                        physicsGraphData.setPmax(jobj.getString("pmax"));

                        GlobalFields.physicsGraphDataArrayList.add(physicsGraphData);

                        ChemistryGraphData chemistryGraphData = new ChemistryGraphData();
                        chemistryGraphData.setCavg(jobj.getString("cavg"));
                        chemistryGraphData.setChigh(jobj.getString("chigh"));
                        chemistryGraphData.setTestname(jobj.getString("testname"));
                        chemistryGraphData.setCcurper(jobj.getString("ccurper"));
                        chemistryGraphData.setCcurair(jobj.getString("ccurair"));
                        chemistryGraphData.setCcurptl(jobj.getString("ccurptl"));
                        chemistryGraphData.setCcumper(jobj.getString("ccumper"));
                        chemistryGraphData.setCcumair(jobj.getString("ccumair"));
                        chemistryGraphData.setCcumptl(jobj.getString("ccumptl"));
                        chemistryGraphData.setCmax(jobj.getString("cmax"));

                        GlobalFields.chemistryGraphDataArrayList.add(chemistryGraphData);

                        MathAndBioGraphData mathAndBioGraphData = new MathAndBioGraphData();
                        mathAndBioGraphData.setMhigh(jobj.getString("mhigh"));
                        mathAndBioGraphData.setMavg(jobj.getString("mavg"));
                        mathAndBioGraphData.setTestname(jobj.getString("testname"));
                        mathAndBioGraphData.setMcurper(jobj.getString("mcurper"));
                        mathAndBioGraphData.setMcurair(jobj.getString("mcurair"));
                        mathAndBioGraphData.setMcurptl(jobj.getString("mcurptl"));
                        mathAndBioGraphData.setMcumper(jobj.getString("mcumper"));
                        mathAndBioGraphData.setMcumair(jobj.getString("mcumair"));
                        mathAndBioGraphData.setMcumptl(jobj.getString("mcumptl"));
                        mathAndBioGraphData.setMmax(jobj.getString("mmax"));

                        GlobalFields.mathAndBioGraphDataArrayList.add(mathAndBioGraphData);
                    }
               // Reached only after every marksheet row has parsed; an empty marksheet still opens
               // HomeActivity, with all lists empty.
               startActivity(new Intent(this,com.alsano.dhiraj.resocomni.saper.HomeActivity.class));
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }

        } catch (JSONException e) {

        }
    }
    /**
     * Shows the server's message as the title of a dialog the user cannot cancel.
     */
    private void showYesNoDialog(String message) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialog = new YesNoDialogFragment();
        yesNoDialog.setDialogTitle(message);
        yesNoDialog.setCancelable(false);
        yesNoDialog.show(fm,"Yes/No Dialog");
    }
}
