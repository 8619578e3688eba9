/*
 * Shows message categories with unread counts and keeps them in step with a SOAP web service and a
 * local database. When the view is created and the device is online, a background task fetches the
 * category list. The result is merged into the category table and shown, and then a second task
 * fetches the messages sent since the last saved sync date. Those messages are stored, and each
 * category's unread counter is raised for messages not stored before. Both tasks pass their
 * response through the shared `resultString` field: the fetch method writes it on a worker thread
 * and the parse method reads it on the main thread. Tapping a category clears its counter, saves
 * it and opens `MessageActivity`, and `onResume` reloads the list from the database.
 */
package com.alsano.dhiraj.resocomni.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.alsano.dhiraj.resocomni.MessageActivity;
import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.SampleApp;
import com.alsano.dhiraj.resocomni.adapter.CustomAdapter;
import com.alsano.dhiraj.resocomni.db.CategoryCounterMaster;
import com.alsano.dhiraj.resocomni.db.CategoryDao;
import com.alsano.dhiraj.resocomni.db.ComunicationDataBase;
import com.alsano.dhiraj.resocomni.db.MessageDao;
import com.alsano.dhiraj.resocomni.db.MessageMaster;
import com.alsano.dhiraj.resocomni.resoalert.config.Config;
import com.alsano.dhiraj.resocomni.util.SessionManager;
import com.alsano.dhiraj.resocomni.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class MessageFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ListView mylistview;
    private FloatingActionButton fab;
    private CategoryDao repoDao;
    private CategoryDao categoryDao;
    private SessionManager sessionManager;
    /**
     * Last SOAP response from either fetch method, or null after a failed call; the matching parse
     * method reads it in `onPostExecute`.
     */
    private SoapPrimitive resultString;
    /**
     * Backs the list adapter, and `onItemClick` indexes it by row position. It is often replaced
     * by a new list from the DAO rather than refilled, so the adapter is rebuilt after each
     * replacement to stay in step.
     */
    private List<CategoryCounterMaster> categoryArrayList = new ArrayList<>();
    private String TAG = this.getClass().getName();
    private List<MessageMaster> messageArrayList = new ArrayList<>();

    private View mLoginFormView;
    private View mProgressView;
    private MessageDao messageDao;
    private CategoryCounterMaster counterMaster;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this flag the fragment's `onCreateOptionsMenu` is not called.
        setHasOptionsMenu(true);
        // Both DAOs come from one database instance built on the application context, so they do
        // not hold a reference to the activity.
        repoDao = ComunicationDataBase.getInstance(getActivity().getApplicationContext()).getCategoryDao();
        messageDao = ComunicationDataBase.getInstance(getActivity().getApplicationContext()).getMessageDao();
        sessionManager = new SessionManager(getActivity());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.fragment_calls, container, false);

        mLoginFormView = rootview.findViewById(R.id.homeform);
        mProgressView = rootview.findViewById(R.id.home_progress);

        mylistview = (ListView) rootview.findViewById(R.id.list);
        fab = (FloatingActionButton) rootview.findViewById(R.id.fab);
        // The button only refreshes messages; it does not re-fetch the category list.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (SampleApp.isConnected(getActivity())) {
                    new MessageAsyncTask().execute(" ");
                } else {
                    Toast.makeText(getActivity(),"Please Connect to Internet !",Toast.LENGTH_LONG).show();
                }
            }
        });
        mylistview.setOnItemClickListener(this);

        // `onResume`, which runs after this, fills the list from the database; this call refreshes
        // it from the server when online.
        if (SampleApp.isConnected(getActivity())) {
            new MessageCounterAsyncTask().execute(" ");
        }

        return rootview;
    }

    /**
     * Null or empty input is ignored and the current list is kept. Otherwise the old list is
     * cleared and the field then points at the given list, but no adapter is rebuilt here.
     */
    public void setList(List<CategoryCounterMaster> categoryCounterArrayList) {
        if (categoryCounterArrayList != null && categoryCounterArrayList.size() > 0) {
            this.categoryArrayList.clear();
            this.categoryArrayList = categoryCounterArrayList;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_calls_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is valid only while `categoryArrayList` is the same list the current
        // adapter was built from.
        CategoryCounterMaster countermaster = categoryArrayList.get(position);
        int typeId = categoryArrayList.get(position).getCategoryId();

        // The update time is stamped only when a counter is actually cleared, yet the record is
        // written back in both cases.
        if (countermaster.getCategoryCounter() > 0) {
            countermaster.setCategoryCounter(0);
            countermaster.setCounterUpdateTime(Utils.getCurrentTimeInmillis());
        }

        repoDao.updateCategoryCounter(countermaster);

        Intent i = new Intent(getActivity(), MessageActivity.class);
        // The type id is sent as a string, and the whole record goes in the "MyClass" extra. Its
        // class must therefore be a type that `putExtra` accepts, such as Serializable or
        // Parcelable.
        i.putExtra("type_id", String.valueOf(typeId));
        i.putExtra("MyClass", countermaster);
        startActivity(i);
    }

    /**
     * Returns 0 when called before `onCreate` has created the DAO.
     */
    public int getCategoryCount(int type_id) {
        if (repoDao != null) {
            return repoDao.getCategoryCount(type_id);
        } else {
            return 0;
        }

    }

    /**
     * Runs on the `AsyncTask` worker thread. It sends a SOAP 1.1 request and leaves the response,
     * a JSON array in text form, in `resultString`. Any exception, including a failed cast of the
     * response, leaves `resultString` null.
     */
    public void fatchMessageCounterList(String id) {

        try {
            SoapObject soapReq = new SoapObject("https://www.institute.example", "msg_app_category");

            soapReq.addProperty("authkey", "YOUR_CATEGORY_AUTH_KEY");

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Makes ksoap2 encode the request the way .NET ASMX services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapReq);
            HttpTransportSE ht = new HttpTransportSE(Config.url("https://www.institute.example/web/paytm_pay/msg-app.asmx"));
            ht.call("https://www.institute.example" + "/msg_app_category", envelope);

            resultString = (SoapPrimitive) envelope.getResponse();

            Log.i(TAG, "Result Course Targets: " + resultString);

        } catch (Exception e) {
            Log.e(TAG, "Error: " + e.getMessage());
            resultString = null;
        }
    }

    /**
     * Runs on the main thread. If the first object's code is "100", every object becomes a
     * category with counter 0. Otherwise, the current list is written back and shown together with
     * the server's `msg`. Both branches then start the message fetch.
     */
    private void parseCounterList(SoapPrimitive resultString) {
        if (resultString == null) return;
        try {
            JSONArray jsonArray = new JSONArray(resultString.toString());

            if (jsonArray.getJSONObject(0).getString("code").equals("100")) {
                categoryArrayList.clear();

                for (int i = 0; i < jsonArray.length(); i++) {
                    categoryArrayList.add(new CategoryCounterMaster(
                            Integer.parseInt(jsonArray.getJSONObject(i).getString("cm_type_id")),
                            jsonArray.getJSONObject(i).getString("cm_type_name"),
                            jsonArray.getJSONObject(i).getString("cm_type_img_path"),
                            0)
                    );
                }

                // New categories are added only when the stored list has no equal entry, as judged
                // by `CategoryCounterMaster.equals`. This keeps the stored counters of known
                // categories.
                List<CategoryCounterMaster> array = repoDao.getAllCategoryCounters();

                for (CategoryCounterMaster temp : categoryArrayList) {
                    for (int i = 0; i < categoryArrayList.size(); i++) {
                        if (!array.contains(temp)) {
                            repoDao.addCategoryCounter(temp);
                        }
                    }
                }
                categoryArrayList.clear();
                // The list is reloaded from the table so it carries the stored counters, then put
                // into the class's natural order.
                categoryArrayList = repoDao.getAllCategoryCounters();
                Collections.sort(categoryArrayList);

                if (categoryArrayList.size() > 0) {

                    CustomAdapter adapter = new CustomAdapter(getActivity(), categoryArrayList, this);
                    mylistview.setAdapter(adapter);
                }

                // Messages are fetched only after the categories are stored, so new messages can
                // be matched to a stored category.
                new MessageAsyncTask().execute(" ");
            } else {
                // For a code other than "100", the list held so far is saved and reloaded
                // unchanged from the server's point of view. On the first run that list is empty.
                repoDao.addCategoryCounter(categoryArrayList);
                categoryArrayList.clear();
                categoryArrayList = repoDao.getAllCategoryCounters();
                Collections.sort(categoryArrayList);

                CustomAdapter adapter = new CustomAdapter(getActivity(), categoryArrayList, this);
                mylistview.setAdapter(adapter);
                new MessageAsyncTask().execute(" ");

                // The view can already be gone when the task finishes, so the Snackbar is skipped
                // then.
                if (getView() != null) Snackbar.make(getView(), jsonArray.getJSONObject(0).getString("msg"), Snackbar.LENGTH_LONG).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * From API 13 on, the list and the spinner fade over the system's short animation time. The
     * final visibility is set both before the fade and again when it ends, so a view never stays
     * half shown. Any exception, such as `getResources` failing once the fragment is detached, is
     * only logged.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
       try {
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
               int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

               mylistview.setVisibility(show ? View.GONE : View.VISIBLE);
               mylistview.animate().setDuration(shortAnimTime).alpha(
                       show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                   @Override
                   public void onAnimationEnd(Animator animation) {
                       mylistview.setVisibility(show ? View.GONE : View.VISIBLE);
                   }
               });

               mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
               mProgressView.animate().setDuration(shortAnimTime).alpha(
                       show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                   @Override
                   public void onAnimationEnd(Animator animation) {
                       mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                   }
               });
           } else {
               mylistview.setVisibility(show ? View.VISIBLE : View.GONE);
               mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
           }
       }
       catch (Exception e)
       {
           Log.e(TAG,""+e.toString());
       }
    }

    /**
     * Every resume redraws the list from the database, so counters cleared in `onItemClick` show
     * at once. A network sync starts only when the table is empty and the device is online.
     */
    @Override
    public void onResume() {
        super.onResume();
        ComunicationDataBase database = ComunicationDataBase.getInstance(getActivity().getApplicationContext());
        CategoryDao repoDao = database.getCategoryDao();
        List<CategoryCounterMaster> list = repoDao.getAllCategoryCounters();

        categoryArrayList.clear();
        categoryArrayList = list;
        Collections.sort(categoryArrayList);
        if (list != null && list.size() > 0) {
            CustomAdapter adapter = new CustomAdapter(getActivity(), categoryArrayList,this);
            mylistview.setAdapter(adapter);
        } else {
            if (SampleApp.isConnected(getActivity())) {
                new MessageCounterAsyncTask().execute(" ");
            }
        }
    }

    /**
     * Runs on the worker thread. The request sends the student identity values from the session
     * and a start time. That time is the saved sync date if it is longer than 5 characters.
     * Otherwise it is the same moment one year ago, formatted as "yyyy-MM-dd HH:mm:ss".
     */
    public void fatchMessageFromServer(String id) {
        String date = sessionManager.getCategoryDate();

        // A usable saved date is sent as it is.
        if (date != null && date.length() > 5) {

        } else {
            // No stored sync date: fetch messages from the last year
            Calendar now = Calendar.getInstance();
            now.add(Calendar.YEAR, -1);
            // Adding 0 days leaves the time unchanged.
            now.add(Calendar.DATE, 0);
            Date gette = now.getTime();

            // `SimpleDateFormat` uses the device's default time zone, so the sent time is local
            // time.
            SimpleDateFormat readingTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = readingTime.format(gette);
        }

        try {
            String rollno = sessionManager.getRollNo();
            String batchId = sessionManager.getStudentCurrentBatchId();
            batchId = sessionManager.getStudentCurrentBatchId();
            String courseId = sessionManager.getStudentCourseId();
            String divisionId = sessionManager.getStudentDivision();
            String scId = sessionManager.getStudentStudyCenterId();

            SoapObject soapReq = new SoapObject("https://www.institute.example", "msg_app_info");

            soapReq.addProperty("authkey", "YOUR_INFO_AUTH_KEY");
            soapReq.addProperty("rollno", sessionManager.getRollNo());
            soapReq.addProperty("batch_id", sessionManager.getStudentCurrentBatchId());
            soapReq.addProperty("course_id", sessionManager.getStudentCourseId());
            soapReq.addProperty("division_id", sessionManager.getStudentDivision());
            soapReq.addProperty("sc_id", sessionManager.getStudentStudyCenterId());
            soapReq.addProperty("date_time", date);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapReq);
            HttpTransportSE ht = new HttpTransportSE(Config.url("https://www.institute.example/web/paytm_pay/msg-app.asmx"));
            ht.call("https://www.institute.example" + "/msg_app_info", envelope);

            resultString = (SoapPrimitive) envelope.getResponse();

            Log.i(TAG, "Result Course Targets: " + resultString);

        } catch (Exception e) {
            Log.e(TAG, "Error: " + e.getMessage());
            resultString = null;
        }

    }

    /**
     * Runs on the main thread after a message fetch. On code "100", it saves the next sync date,
     * builds a category and a message from each object, stores new categories, counts unseen
     * messages per category, and saves everything before redrawing. Any other code changes
     * nothing, so the old sync date is kept.
     */
    private void parseMessageData(SoapPrimitive resultString) {
        if (resultString == null) return;
        try {
            JSONArray jsonArray = new JSONArray(resultString.toString());

            if (jsonArray.getJSONObject(0).getString("code").equals("100")) {

                Date dte = new Date();
                SimpleDateFormat forgetTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentdate = forgetTime.format(dte);

                // The device's current time becomes the start time of the next fetch.
                sessionManager.saveCategoryDate(currentdate);
                messageArrayList.clear();

                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each message object also carries its category fields, so categories are
                    // appended here without clearing the list first.
                    categoryArrayList.add(new CategoryCounterMaster(
                            Integer.parseInt(jsonArray.getJSONObject(i).getString("cm_type_id")),
                            jsonArray.getJSONObject(i).getString("cm_type_name"),
                            jsonArray.getJSONObject(i).getString("cm_type_img_path"),
                            Integer.parseInt("0"))
                    );

                    // All spaces are stripped from the pdf, img and vdo values before storing.
                    messageArrayList.add(new MessageMaster(
                            Integer.parseInt(jsonArray.getJSONObject(i).getString("id")),
                            jsonArray.getJSONObject(i).getString("name"),
                            jsonArray.getJSONObject(i).getString("pdf").replaceAll(" ", ""),
                            jsonArray.getJSONObject(i).getString("img").replaceAll(" ", ""),
                            jsonArray.getJSONObject(i).getString("vdo").replaceAll(" ", ""),
                            jsonArray.getJSONObject(i).getString("entrydate"),
                            Integer.parseInt(jsonArray.getJSONObject(i).getString("cm_type_id")),
                            jsonArray.getJSONObject(i).getString("cm_msg_pdf_fname"),
                            jsonArray.getJSONObject(i).getString("cm_msg_img_fname")
                    ));
                }

                List<CategoryCounterMaster> array = repoDao.getAllCategoryCounters();

                // A category is added only when the stored list has no equal entry. The check sits
                // inside a loop over the stored list, so with an empty table nothing is added
                // here.
                for (CategoryCounterMaster temp : categoryArrayList) {
                    for (int i = 0; i < array.size(); i++) {
                        if (!array.contains(temp)) {
                            repoDao.addCategoryCounter(temp);
                        }
                    }
                }


                array.clear();
                array = repoDao.getAllCategoryCounters();

                // Increase the unread counter of a category for every message not stored yet
                for (MessageMaster master : messageArrayList) {
                    for (int i = 0; i < array.size(); i++) {
                        if (array.get(i).getCategoryId() == master.getMessageCategoryId()) {
                            Log.e("message id", "" + messageDao.getMessage(master.getMessageId()));
                            if (messageDao.getMessage(master.getMessageId()) == 0)
                                array.get(i).setCategoryCounter(array.get(i).getCategoryCounter() + 1);
                        }
                    }
                }

                messageDao.insertMessage(messageArrayList);
                // The counters changed above are written back so that `onResume` and the reload
                // below see them.
                repoDao.addCategoryCounter(array);
                categoryArrayList.clear();
                categoryArrayList = repoDao.getAllCategoryCounters();

                Collections.sort(categoryArrayList);
                CustomAdapter adapter = new CustomAdapter(getActivity(), categoryArrayList, this);
                mylistview.setAdapter(adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the spinner, fetches categories on the worker thread, then parses them and hides the
     * spinner on the main thread.
     */
    private class MessageCounterAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            Log.i("", "onPreExecute");
            showProgress(true);
        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            // The argument is passed through as the `id` parameter; every caller here passes " ".
            fatchMessageCounterList(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void params) {

            parseCounterList(resultString);
            showProgress(false);
        }
    }

    /**
     * Same flow as the category task, except that the spinner is hidden before the messages are
     * parsed.
     */
    private class MessageAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            Log.i("", "onPreExecute");
            showProgress(true);
        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i(TAG, "doInBackground");
            fatchMessageFromServer(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void params) {
            showProgress(false);
            parseMessageData(resultString);
        }
    }
}
