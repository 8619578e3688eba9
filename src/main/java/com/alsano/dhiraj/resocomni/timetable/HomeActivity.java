/*
 * Hosts the student timetable: it fetches the list of weeks, fills a spinner with them, checks
 * whether the timetable changed since the last stored update, and loads the chosen week into three
 * tabbed fragments. Control runs from onCreate through the network check to sendWeekRequest and
 * then showJSON, which fills the spinner and calls getLastDate for the first week. A spinner
 * selection records the week and calls sendRequest, whose response goes to parseJSON. parseJSON
 * sets the static timeTableList, passes it to SqliteController.insertTimeTable, saves the week
 * name and only then builds the pager whose DailyTimeTableFragment reads timeTableList and
 * dateFrom.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements YesNoDialogFragment.YesNoDialogListener {

    private CoordinatorLayout coordinatorLayout;
    private Spinner spinner_nav;
    private ArrayAdapter<String> adapter;
    private String session, rollNo, type, mweekId;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Static so the tab fragments can read them: dateFrom holds the selected week's display name,
     * and timeTableList holds the entries of the last successful load.
     */
    public static String dateFrom, curRollno;
    public static ArrayList<TimeTableData> timeTableList;
    private SpotsDialog progressDialog;
    /**
     * Endpoint that returns the selectable weeks; it is passed through Config.url before use.
     */
    private String JSON_URL = "https://www.timetable.example/time-table/getlastweek.php";
    private JSONArray activities = null;
    SessionManager sessionManager;
    /**
     * Name of the week last chosen in the spinner; it is saved to the session only after that
     * week's timetable loads.
     */
    String week = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.t_activity_home);
        spinner_nav = (Spinner) findViewById(R.id.spinner_nav);
        viewPager = (ViewPager) findViewById(R.id.t_viewpager);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getIntent();
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.home_coordinator_layout);
        sessionManager = new SessionManager(getApplicationContext());

        progressDialog = new SpotsDialog(HomeActivity.this, R.style.Custom);
        // Requests start only when a mobile or Wi-Fi connection exists; otherwise a dialog is
        // shown and the screen stays empty.
        if (CheckNetConnection.isNetConnectted(HomeActivity.this)) {
            sendWeekRequest();
        } else {
            showNetAlertDialog("No internet available, Please connect and try again.");
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Insertion order sets the tab order: TODAY at 0, TOMORROW at 1, WEEK at 2.
        adapter.addFragment(new DailyTimeTableFragment(), "TODAY");
        adapter.addFragment(new TomorrowTimeTableFragment(), "TOMORROW");
        adapter.addFragment(new WeeklyTimeTableFragment(), "WEEK");
        viewPager.setAdapter(adapter);
    }

    /**
     * Fetches the activities of the week in mweekId for the stored session and roll number,
     * showing the progress dialog until parseJSON or the error listener closes it.
     */
    private void sendRequest() {
        String session = sessionManager.getSessionDate();
        // r indexes the ids that ParseJSON stores, so that array needs an entry at the spinner's
        // current position.
        int r = spinner_nav.getSelectedItemPosition();
        final String[] weekId = {ParseJSON.ids[r]};
        rollNo = sessionManager.getRollNo();
        progressDialog.show();
        // mweekId is set only by the spinner listener, so the URL carries the last week picked
        // there.
        String url = "https://www.timetable.example/time-table/viewactivitystd.php?session=" + session + "&rollno=" + rollNo + "&week=" + mweekId;

        StringRequest stringRequest = new StringRequest(Config.url(url),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(HomeActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(HomeActivity.this);
        requestQueue.add(stringRequest);

    }

    // Response.Listener
    private void parseJSON(String response) {
        // The progress dialog is closed first so that it goes away on every outcome, including a
        // JSON error.
        progressDialog.dismiss();
        try {
            JSONObject timetableJSON = new JSONObject(response);
            boolean isRespSuccess = timetableJSON.getBoolean("status");
            if (isRespSuccess) {
                GlobalFields.ROLL_NO = rollNo;

                // A new list replaces the old one, so fragments created afterwards see only this
                // week's entries.
                timeTableList = new ArrayList<>();
                timeTableList.clear();

                activities = timetableJSON.getJSONArray("activities");

                for (int i = 0; i < activities.length(); i++) {
                    JSONObject entry = activities.getJSONObject(i);
                    // The key names must match the server's exactly, spaces included. A missing
                    // key throws JSONException, which sends the whole load to the toast below with
                    // no pager built.
                    timeTableList.add(new TimeTableData(entry.getString("ActivityID"), entry.getString("Period No"), entry.getString("Shift"), entry.getString("Day"), entry.getString("Date"), entry.getString("Timming"), entry.getString("Room No"), entry.getString("Subject"), entry.getString("Campus Name")));
                }
                SqliteController sqliteController = new SqliteController(getApplicationContext());
                // Hands the loaded list to SqliteController.insertTimeTable before the UI is
                // built.
                sqliteController.insertTimeTable(timeTableList);

                //saving last week to sessionManager of last listed week
                sessionManager.saveLastWeek(week);

                // The pager is created only after timeTableList is set, because
                // DailyTimeTableFragment filters that list when its view is made.
                setupViewPager(viewPager);

                tabLayout = (TabLayout) findViewById(R.id.tabs);
                tabLayout.setupWithViewPager(viewPager);
                // Each tab gets the custom title layout. tab.select() inside the loop runs for
                // tabs 0, 1 and 2 in turn, so WEEK is the tab left selected.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    RelativeLayout tabView = (RelativeLayout) inflater.inflate(R.layout.t_tab_layout, tabLayout, false);
                    TextView title = (TextView) tabView.findViewById(R.id.tab_title);
                    title.setText(tab.getText());
                    tab.setCustomView(tabView);
                    tab.select();
                }

            } else {
                // When the status is false, the server's remarks text is shown in a non-cancelable
                // yes/no dialog.
                progressDialog.cancel();
                showYesNoDialog(timetableJSON.getString("remarks"));
            }
        } catch (JSONException e) {
            Toast.makeText(HomeActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    private void showYesNoDialog(String message) {
        // Create an instance of the dialog fragment and show it
        FragmentManager fm = getSupportFragmentManager();
        YesNoDialogFragment yesNoDalog = new YesNoDialogFragment();
        yesNoDalog.setDialogTitle(message);
        // Not cancelable, so a back press or an outside tap does not close it; only the dialog's
        // own controls can.
        yesNoDalog.setCancelable(false);
        yesNoDalog.show(fm, "Yes/No Dialog");
    }

    private void showNetAlertDialog(String message) {
        // Create an instance of the dialog fragment and show it
        FragmentManager fm = getSupportFragmentManager();
        AlertDailog alertDailog = new AlertDailog();
        alertDailog.setDialogTitle(message);
        // The message is stored in AlertDailog's arguments, which its onCreateView reads, so
        // setDialogTitle has to run before show.
        alertDailog.setCancelable(false);
        alertDailog.show(fm, "Yes/No Dialog");
    }

    /**
     * Loads the list of weeks and hands the raw response to showJSON; on error it closes the
     * progress dialog and shows the Volley message in a toast.
     */
    private void sendWeekRequest() {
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
                        Toast.makeText(HomeActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(HomeActivity.this);
        requestQueue.add(stringRequest);

    }

    private void showJSON(String response) {
        // ParseJSON fills the parallel arrays names and ids, so a spinner position picks a week
        // name and its id at the same index.
        ParseJSON pj = new ParseJSON(response);
        pj.parseJSON();
        progressDialog.cancel();
        adapter = new ArrayAdapter<String>(this, R.layout.t_spinner_main, pj.names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_nav.setAdapter(adapter);

        spinner_nav.setSelection(0);
        sessionManager.getSessionDate();
        int r = spinner_nav.getSelectedItemPosition();
        // r is 0 here, so pj.ids must hold at least one entry; an empty list leaves no week to
        // request.
        if (pj.ids.length == 0)
            return;
        final String[] weekId = {pj.ids[r]};
        // Checks for timetable changes against the first week right away, independent of any
        // spinner selection.
        getLastDate(sessionManager.getSessionDate(), sessionManager.getRollNo(), weekId[0]);
        spinner_nav.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                weekId[0] = pj.ids[position];
                // mweekId feeds the sendRequest URL, week is saved after a successful load, and
                // dateFrom is the week header that DailyTimeTableFragment shows.
                mweekId = pj.ids[position];
                week = pj.names[position];
                dateFrom = pj.names[position];
                sendRequest();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Keeps fragments and titles in two lists that addFragment fills together, so the same
     * position returns a page and its tab title.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
      public void onFinishYesNoDialog(boolean yes) {

    }

    /**
     * Shows the change notice along with the new server date; like the other dialogs here, it is
     * not cancelable.
     */
    private void showTimeTableDialog(String message, String dateLast) {
        // Create an instance of the dialog fragment and show it
        FragmentManager fm = getSupportFragmentManager();
        NewTimeTableDialogFragment dialog = new NewTimeTableDialogFragment();
        dialog.setDialogTitle(message, dateLast);
        dialog.setCancelable(false);
        dialog.show(fm, "Yes/No Dialog");
    }

    /**
     * Asks the server for the latest timetable change time of the given week; the answer goes to
     * parseNewTimeTableJSON.
     */
    private void getLastDate(String session, String rollNum, String wekID) {
        progressDialog.show();

        String url = "https://www.timetable.example/time-table/stdmaxdate.php?session=" + session + "&rollno=" + rollNum + "&week=" + wekID;

        StringRequest stringRequest = new StringRequest(Config.url(url),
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
                        Toast.makeText(HomeActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(HomeActivity.this);
        requestQueue.add(stringRequest);

    }

    // Response.Listener
    private void parseNewTimeTableJSON(String response) {

        try {
            JSONObject jObjectMain = new JSONObject(response);
            progressDialog.cancel();
            if (jObjectMain.getBoolean("status")) {

                //getting last sessionManager date
                String lastUpdateDate = sessionManager.getLastDate();
                String dateLast = jObjectMain.getString("maxdate");
                // The stored and server values are both parsed with this pattern and compared as
                // Date values, so both texts must be in day-month-year hour:minute:second form.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                Date newMaxDate = dateFormat.parse(dateLast);

                // There are three cases. With no stored date, the server's date is saved and
                // nothing else happens. A stored date equal to the server's does nothing. A
                // different one shows the change dialog and reloads the selected week.
                if (lastUpdateDate != null) {
                    Date lastUpdate = dateFormat.parse(lastUpdateDate);
                    if (!lastUpdate.equals(newMaxDate)) {
                        //show alert for refresh and reload the time table
                        showTimeTableDialog("The Time Table has changed recently. Please refresh the App.", dateLast);
                        sendRequest();
                    }
                } else {
                    //put the date to sessionManager
                    sessionManager.saveLastUpdateDate(dateLast);
                }
            } else {
                progressDialog.cancel();
            }
        } catch (JSONException e) {
            progressDialog.dismiss();
            Toast.makeText(HomeActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
