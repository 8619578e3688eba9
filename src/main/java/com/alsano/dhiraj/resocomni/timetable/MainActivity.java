/*
 * Serves as the timetable's entry screen: it gathers a roll number, an academic session and a
 * week, then opens HomeActivity with them as intent extras. When online, onCreate fetches the week
 * list, which ParseJSON turns into the static names and ids arrays that fill the week spinner. It
 * then asks the server for the latest timetable date for the first week and compares that date
 * with the one stored in SessionManager, showing a notice if they differ. When offline, it shows
 * an alert and offers only the single week saved in SessionManager. Both buttons run submitForm;
 * they differ only in the static type value passed on.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.content.Intent;
import android.net.Uri;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity{
    private EditText rollNoEdit;
    private Button submit,refresh;
    /**
     * Set by whichever button was pressed just before submitForm runs ("view" or "refresh"), and
     * forwarded as the TYPE extra.
     */
    private static String type;
    private CoordinatorLayout coordinatorLayout;
    private SessionManager sessionManager;
    private Toolbar toolbar;
    private Spinner spinnerSession, spinnerWeek;
    private ArrayAdapter<String> adapter, weekAdapter;

    private SpotsDialog progressDialog;

    /**
     * Source of the week list; it is passed through Config.url before the request is built.
     */
    private String JSON_URL="https://www.coaching-portal.example/time-table/getlastweek.php";
    /**
     * The two session labels, filled in onCreate. The array is static, so every instance shares it
     * and each onCreate overwrites it.
     */
    private static String [] ITEMS=new String[2];
    /**
     * Set only in the offline branch of onCreate, from the saved last week; submitForm forwards it
     * as WEEK only when offline.
     */
    private String week;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t_activity_main);

        sessionManager = new SessionManager(getApplicationContext());
        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.main_coordinator);
        progressDialog = new SpotsDialog(MainActivity.this,R.style.Custom);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        rollNoEdit = (EditText) findViewById(R.id.input_rollno);
        // Pre-fills the field with whatever SessionManager.getUserDetails returns.
        rollNoEdit.setText(sessionManager.getUserDetails());
        submit = (Button)findViewById(R.id.btn_signup);
        refresh = (Button) findViewById(R.id.saved);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "refresh";
                submitForm();
            }
        });
        // Revalidates on every edit, so the error shows or clears as the user types.
        rollNoEdit.addTextChangedListener(new MyTextWatcher(rollNoEdit));

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "view";
                submitForm();
            }
        });

        // Session spinner: current and previous academic year
        Calendar calendar=Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH);
        // If YEAR is Y, the first item is "Y-(Y+1)" and the second is "(Y-1)-Y". The current
        // session is index 0, which the spinner selects by default.
        ITEMS[0]=new String(year + "-" + (year + 1));
        ITEMS[1]=new String((year - 1) + "-" + year);
        spinnerSession = (Spinner)findViewById(R.id.year_spinner);
        spinnerWeek = (Spinner) findViewById(R.id.week_spinner);
        adapter = new ArrayAdapter<String>(this, R.layout.t_spinner_main,ITEMS);
        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter must be built before this call, because initSessionSpinner only attaches it.
        initSessionSpinner();
        sessionManager = new SessionManager(getApplicationContext());
        // Online, the week list comes from the server; offline, the user gets an alert and the
        // week spinner holds only the saved week, if there is one.
        if (CheckNetConnection.isNetConnectted(MainActivity.this)) {
            sendRequest();

        } else {
            showNetAlertDialog("No internet available, Please connect and try again.");
            week = sessionManager.getLastWeek();
            // With no saved week, the week spinner gets no adapter at all.
            if (week != null) {
                String[] savedWeeks = {week};
                weekAdapter = new ArrayAdapter<String>(this, R.layout.t_spinner_main, savedWeeks);
                weekAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerWeek.setAdapter(weekAdapter);
            }
        }
    }

    /**
     * Returns without navigating if either check fails; the session check runs first, then the
     * roll number check.
     */
    private void submitForm() {
        String week_id=null;
        if (!validateSession()) {
            return;
        }

        if (!validateRollNo()) {
            return;
        }

        String session = spinnerSession.getSelectedItem().toString();
        // Keeps characters 2 and 3, the last two digits of the first four-digit year; a label
        // starting with 20XY gives "XY".
        String newSession = session.substring(2,4);

        // pos indexes ParseJSON.ids, so ids must follow the same order as the week spinner's
        // items. If ids is null or empty, WEEK_ID is sent as null.
        int pos=spinnerWeek.getSelectedItemPosition();
        if(ParseJSON.ids !=null && ParseJSON.ids.length > 0)
            week_id=ParseJSON.ids[pos];

        String weekname = week;
        String rollno=rollNoEdit.getText().toString();
        Intent intent=new Intent(MainActivity.this, HomeActivity.class);
        intent.putExtra("SESSION",newSession);
        intent.putExtra("ROLL_NO",rollno);
        // Also stored globally, because SeatPlanActivity shows this value as the roll number.
        GlobalFields.ROLL_NO = rollno;
        intent.putExtra("WEEK_ID",week_id);
        intent.putExtra("POS",pos);
        intent.putExtra("TYPE",type);
        // The week name is added only offline, when the week came from the saved value rather than
        // from the server's ids.
        if(!CheckNetConnection.isNetConnectted(MainActivity.this)) {
            intent.putExtra("WEEK", week);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    private boolean validateRollNo(){
        // Trims before counting, so a field holding "  1234 " fails, since only four characters
        // remain.
        if(rollNoEdit.getText().toString().trim().length()<5){
            rollNoEdit.setError(getString(R.string.err_msg_name));
            requestFocus(rollNoEdit);
            return false;
        }
        return true;
    }

    private boolean validateSession() {
        // A negative position means nothing is selected; with the two fixed items, the position is
        // normally 0 or 1.
        if (spinnerSession.getSelectedItemPosition() < 0) {
            return false;
        }
        return true;
    }

    private void requestFocus(View view) {
        if (view.requestFocus()) {
            // The keyboard is forced open only when focus actually moved to the view.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    private void initSessionSpinner() {
        spinnerSession.setAdapter(adapter);
    }
    /**
     * Keeps its view so afterTextChanged can switch on the view's id; only the roll number field
     * triggers validation.
     */
    private class MyTextWatcher implements TextWatcher {

        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {

                case R.id.input_rollno:
                    validateRollNo();
                    break;
            }
        }
    }
    /**
     * Shows the progress dialog, then queues one GET on a new Volley queue. Volley delivers the
     * response on the main thread, so showJSON can touch views; on error the dialog is dismissed
     * and the error message is toasted.
     */
    private void sendRequest() {
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Config.url(JSON_URL),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(MainActivity.this,error.getMessage(),Toast.LENGTH_LONG).show();
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Replaces the week adapter with ParseJSON.names and hides the progress dialog. When ids is
     * non-empty and the device is online, it checks the latest timetable date for the first week,
     * using the same two-digit session that submitForm sends.
     */
    private void showJSON(String json){
        ParseJSON pj = new ParseJSON(json);
        pj.parseJSON();
        weekAdapter=new ArrayAdapter<String>(this,R.layout.t_spinner_main, ParseJSON.names);
        weekAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerWeek.setAdapter(weekAdapter);
        progressDialog.cancel();
        spinnerWeek.setSelection(0);
        String session = spinnerSession.getSelectedItem().toString();
        String newSession = session.substring(2,4);

        int pos=spinnerWeek.getSelectedItemPosition();
        // The position is 0 after setSelection(0), so this reads the first week's id; an empty
        // list leaves no week to check.
        if (ParseJSON.ids.length == 0)
            return;
        String week_id= ParseJSON.ids[pos];
        String rollno=rollNoEdit.getText().toString();
        if(CheckNetConnection.isNetConnectted(MainActivity.this)) {
            getLastDate(newSession,rollno,week_id);
        }
    }

    private void showTimeTableDialog(String error, String date) {
        FragmentManager fm = getSupportFragmentManager();
        NewTimeTableDialogFragment dialog = new NewTimeTableDialogFragment();
        dialog.setDialogTitle(error,date);
        // Not cancelable, so only the dialog's own button closes it. That button is what saves the
        // new date.
        dialog.setCancelable(false);
        dialog.show(fm, "Yes/No Dialog");
    }

    private void getLastDate(String session, String rollNo, String weekId) {

        progressDialog.show();
        // Only the roll number is URL-encoded; the session and week id are inserted as they are.
        StringRequest stringRequest = new StringRequest(Config.url("https://www.coaching-portal.example/time-table/stdmaxdate.php?session=" + session
                + "&rollno=" + Uri.encode(rollNo) + "&week=" + weekId),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseNewTimeTableJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(MainActivity.this,error.getMessage(),Toast.LENGTH_LONG).show();
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * A false status shows nothing. A true status compares the stored date with maxdate, both
     * parsed as dd-MM-yyyy HH:mm:ss. With no stored date, maxdate is saved at once; otherwise the
     * stored date changes only when the user confirms the dialog. A JSON error dismisses the
     * progress dialog and shows a toast; a date parse error is only printed.
     */
    private void parseNewTimeTableJSON(String response) {
        JSONObject jo = null;
        boolean status = true;
        try {
            jo = new JSONObject(response);
            // Cancelled right after the response parses as an object, so a later date parse error
            // does not leave the dialog up.
            progressDialog.cancel();
            status = jo.getBoolean("status");
            if (status) {
                String curDate = sessionManager.getLastDate();
                String newDate = jo.getString("maxdate");
                DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                Date newMaxDate = sdf.parse(newDate);
                if(curDate != null) {
                    Date curDateTime = sdf.parse(curDate);
                    // Date.equals compares instants, so two strings that parse to the same moment
                    // count as unchanged.
                    if(!curDateTime.equals(newMaxDate))
                        showTimeTableDialog("The Time Table has changed recently. Please refresh the App.", newDate);
                } else {
                    sessionManager.saveLastUpdateDate(newDate);
                }
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            Toast.makeText(MainActivity.this,e.getMessage(),Toast.LENGTH_LONG).show();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Not cancelable, so the user must press the dialog's own button to leave it.
     */
    private void showNetAlertDialog(String error) {
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();
        yesNoDialogFragment.setDialogTitle(error);
        yesNoDialogFragment.setCancelable(false);
        yesNoDialogFragment.show(fm, "Yes/No Dialog");
    }
}
