/*
 * Loads the user's online class schedule from a SOAP web service and shows it as a list. A load
 * starts from onCreateView, onResume or the floating button, each only when SampleApp reports a
 * connection, and each load runs a new ClassSchedulesAsyncTask. The task shows the progress view
 * and calls fatchClassSchedule on a worker thread, which stores the reply in resultString. It then
 * hides the progress view and passes that field to parseMessageData on the UI thread. A reply
 * whose first object has code "100" becomes the list, and any other code shows that object's "msg"
 * in a snackbar.
 */
package com.alsano.dhiraj.resocomni.resoalert.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import android.support.v4.app.Fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.resoalert.adpter.OnlineClassAdapter;
import com.alsano.dhiraj.resocomni.SampleApp;
import com.alsano.dhiraj.resocomni.resoalert.config.Config;
import com.alsano.dhiraj.resocomni.resoalert.model.OnlineClassSchedule;
import com.alsano.dhiraj.resocomni.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GoLiveFragment extends Fragment {

    private Boolean loading = false;
    private String TAG = getClass().getName();
    /**
     * Written on the worker thread by fatchClassSchedule and read on the UI thread by
     * onPostExecute.
     */
    private SoapPrimitive resultString;


    private ListView mylistview;
    private static OnlineClassAdapter adapter;
    private ArrayList<OnlineClassSchedule> onlineClassScheduleArrayList;
    private ProgressDialog pDialog;
    private SessionManager sessionManager;

    private View mProgressView;
    private View mLoginFormView;
    private FloatingActionButton fab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.golive_fragment, container, false);
        mLoginFormView = view.findViewById(R.id.homeform);
        mProgressView = view.findViewById(R.id.home_progress);
        sessionManager = new SessionManager(getActivity());
        mylistview = view.findViewById(R.id.list);

        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        // A tap retries the load by hand; when offline, nothing is fetched and only a toast is
        // shown.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SampleApp.isConnected(getActivity())) {
                    new ClassSchedulesAsyncTask().execute(" ");
                } else {
                    Toast.makeText(
                            getActivity(), "Please Connect to Internet !", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Starts the first load as soon as the view exists; with no connection, nothing loads
        // until the button is tapped or the fragment resumes.
        if (SampleApp.isConnected(getActivity())) {
            new ClassSchedulesAsyncTask().execute(" ");
        }

        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        sessionManager = new SessionManager(getActivity());

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_golive_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Cross-fades between the list and the progress view over the platform's short animation time.
     * Visibility is set both before the fade and again when it ends, so each view keeps its final
     * state. getResources throws when the fragment is not attached, and the catch logs that
     * instead of crashing.
     */
    private void showProgress(final boolean show) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
                mylistview.setVisibility(show ? View.GONE : View.VISIBLE);
                mylistview.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mylistview.setVisibility(show ? View.GONE : View.VISIBLE);
                            }
                        });

                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                mProgressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                            }
                        });
            } else {
                mylistview.setVisibility(show ? View.VISIBLE : View.GONE);
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);

            }
        } catch (Exception e) {
            Log.e(TAG, "" + e.toString());

        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs on a worker
     * thread, so the network call stays off the UI thread and the views are touched only from it.
     */
    private class ClassSchedulesAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            Log.i("", "onPreExecute");
            showProgress(true);
        }

        @Override
        protected Void doInBackground(String... params) {
            // The argument passed to execute is not read; the request is built entirely from
            // session data.
            Log.i(TAG, "doInBackground");

            fatchClassSchedule();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            showProgress(false);
            // resultString is a field. A failed call resets it, so null here means the last call
            // failed.
            parseMessageData(resultString);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreateView when the fragment is first
        // shown, so that first showing starts a load from both places.
        if (SampleApp.isConnected(getActivity())) {
            new ClassSchedulesAsyncTask().execute(" ");
        }
    }


    public void fatchClassSchedule() {
        try {

            sessionManager.getSessionDate();
            final String NAMESPACE = "https://service.example";
            final String URL = "https://service.example/webservice/online-class.asmx";
            final String SOAP_ACTION = "https://service.example/Online_Class_Schedule";
            final String METHOD_NAME = "Online_Class_Schedule";
            SoapObject Request = new SoapObject(NAMESPACE, METHOD_NAME);
            Request.addProperty("authkey", "YOUR_AUTH_KEY");
            Request.addProperty("session_id", sessionManager.getSessionDate());
            Request.addProperty("rollno", sessionManager.getRollNo());


            SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Serializes the envelope in the form ksoap2 uses for .NET web services, which matches
            // the .asmx endpoint.
            soapEnvelope.dotNet = true;
            soapEnvelope.setOutputSoapObject(Request);
            HttpTransportSE transport = new HttpTransportSE(Config.url(URL));
            transport.call(SOAP_ACTION, soapEnvelope);
            // Any failure lands in the catch below, including a transport error or a reply that is
            // not a primitive and so fails this cast.
            resultString = (SoapPrimitive) soapEnvelope.getResponse();
            Log.i(TAG, "Result Course Targets: " + resultString);

        } catch (Exception e) {
            Log.e(TAG, "Error: " + e.getMessage());
            resultString = null;
        }
    }

    private void parseMessageData(SoapPrimitive result) {
        // No response when the service call failed, or no view to show it once the user left
        if (result == null || getView() == null) {
            return;
        }

        try {
            // The reply text is parsed as a JSON array whose first object carries the status code.
            // An empty array or a missing key throws JSONException, which is only printed, so the
            // list keeps what it showed before.
            JSONArray jsonArray = new JSONArray(result.toString());
            // With code "100", every element, including the first, becomes a schedule row, so a
            // three-object reply gives three rows.
            if (jsonArray.getJSONObject(0).getString("code").equals("100")) {
                onlineClassScheduleArrayList = new ArrayList<>();
                Date date = new Date();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String loadTime = df.format(date);
                // Records when the schedule was last loaded, as local time in yyyy-MM-dd HH:mm:ss
                // form, through saveCategoryDate.
                sessionManager.saveCategoryDate(loadTime);
                onlineClassScheduleArrayList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {

                    onlineClassScheduleArrayList.add(new OnlineClassSchedule(jsonArray.getJSONObject(i).getString("batch_name"), jsonArray.getJSONObject(i).getString("class_date"), jsonArray.getJSONObject(i).getString("class_time"), jsonArray.getJSONObject(i).getString("class_subj"), jsonArray.getJSONObject(i).getString("oncls_id")));
                }
                // Each successful load gives the list a new adapter rather than updating the old
                // one.
                OnlineClassAdapter adapter = new OnlineClassAdapter(onlineClassScheduleArrayList, getActivity());
                mylistview.setAdapter(adapter);
            } else {
                // Any other code is treated as an error, and the text of the first object's "msg"
                // is shown to the user.
                String message = jsonArray.getJSONObject(0).getString("msg");
                Snackbar snackBar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
                snackBar.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
