/*
 * Lists online class schedule rows (date, time, subject and a Go Live link) and, when a row's link
 * is tapped, asks a SOAP web service for the class link and opens it. getView fills each row and
 * attaches a listener that starts ClassSchedulesAsyncTask with the row's class id. The task shows
 * the shared progress dialog and runs fatchClassSchedule on a worker thread, which leaves the
 * reply in the resultString field. It then dismisses the dialog and passes the reply to
 * parseMessageData, which either opens the returned links through launchZoomUrl or shows the
 * service's message as a toast.
 */
package com.alsano.dhiraj.resocomni.resoalert.adpter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.resoalert.model.OnlineClassSchedule;
import com.alsano.dhiraj.resocomni.resoalert.config.Config;
import com.alsano.dhiraj.resocomni.util.SessionManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class OnlineClassAdapter extends ArrayAdapter<OnlineClassSchedule> implements View.OnClickListener {

    private ArrayList<OnlineClassSchedule> dataSet;
    private Context mContext;

    private static class ViewHolder {
        TextView dateTxt;
        TextView timeTxt;
        TextView subjectTxt;
        TextView goLiveUrl;

    }

    /**
     * Position of the row bound last, used by getView to pick the scroll-in animation; starting at
     * -1 makes the first bound row count as moving down.
     */
    private int lastPosition = -1;
    /**
     * One dialog built with the adapter's context, shown and dismissed by every lookup task.
     */
    private ProgressDialog dialog;
    private SessionManager sessionManager;
    /**
     * Reply of the latest fatchClassSchedule call, or null after a failure; it is written on the
     * worker thread and read back by doInBackground.
     */
    private SoapPrimitive resultString;
    public OnlineClassAdapter(ArrayList<OnlineClassSchedule> data, Context context) {
        super(context, R.layout.row_item, data);
        this.dataSet = data;
        this.mContext = context;
        dialog = new ProgressDialog( context );
        sessionManager = new SessionManager(context);

    }

    @Override
    public void onClick(View v) {

        int position = (Integer) v.getTag();
        OnlineClassSchedule dataModel = getItem(position);
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (v.getId()) {
        }
    }

    /**
     * Inflates a row and caches its four TextViews in a ViewHolder tag when no view is offered,
     * otherwise takes the cached holder, then rebinds every field so a recycled row shows only
     * this position's data.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final OnlineClassSchedule dataModel = getItem( position );
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.row_item, parent, false);
            viewHolder.dateTxt = (TextView) convertView.findViewById(R.id.date);
            viewHolder.timeTxt = (TextView) convertView.findViewById(R.id.time);
            viewHolder.subjectTxt = (TextView) convertView.findViewById(R.id.subject);
            viewHolder.goLiveUrl = (TextView) convertView.findViewById(R.id.call_log);
            // The link text never changes, so it is set once per inflated row; taps are handled by
            // the listener set below, not by the empty href.
            Spanned span = Html.fromHtml("<a href=''> Go Live </a>");
            viewHolder.goLiveUrl.setText(span);
            result=convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result=convertView;
        }

        // With lastPosition 4, position 5 uses up_from_bottom, and a following position 3 uses
        // down_from_top.
        Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        result.startAnimation(animation);
        lastPosition = position;

        // A null value or the text "null" in any letter case shows "NA"; time and subject follow
        // the same rule.
        if (dataModel.getClass_date()!=null && !dataModel.getClass_date().equalsIgnoreCase("null")){
            viewHolder.dateTxt.setText(dataModel.getClass_date());
        }else {
            viewHolder.dateTxt.setText("NA");
        }
        if (dataModel.getClass_time()!=null && !dataModel.getClass_time().equalsIgnoreCase("null")){
            viewHolder.timeTxt.setText(dataModel.getClass_time());
        }else {
            viewHolder.timeTxt.setText("NA");
        }
        if (dataModel.getClass_subj()!=null && !dataModel.getClass_subj().equalsIgnoreCase("null")){
            viewHolder.subjectTxt.setText(dataModel.getClass_subj());
        }else {
            viewHolder.subjectTxt.setText("NA");
        }
        // Replaced on every bind because rows are recycled; it captures this position's dataModel,
        // so a reused row opens its current class. Each tap starts a new task.
        viewHolder.goLiveUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClassSchedulesAsyncTask().execute(dataModel.getOncls_id());
            }
        });
        return convertView;
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread,
     * so the dialog and toasts are touched only from the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class ClassSchedulesAsyncTask extends AsyncTask<String, Void, SoapPrimitive> {

        @Override
        protected void onPreExecute() {
            Log.i("", "onPreExecute");
            dialog.setMessage("Wait....");
            dialog.show();
        }

        @Override
        protected SoapPrimitive doInBackground(String... strings) {
            Log.i("SOME Thing", "doInBackground");
            String oncls_id = strings[0];
            fatchClassSchedule(oncls_id);
            // fatchClassSchedule returns nothing, so the reply is read from the field it has just
            // set.
            return resultString;
        }

        @Override
        protected void onPostExecute(SoapPrimitive result) {
            dialog.dismiss();
            // parseMessageData returns at once on null, so a failed request only closes the
            // dialog.
            parseMessageData(result);
        }
    }

    /**
     * Sends the class id with the session's roll number and student name, and stores the reply in
     * resultString. It does network I/O, so it must run off the main thread. Any failure is logged
     * and leaves resultString null.
     */
    public void fatchClassSchedule(String oncls_id) {
        try {
            final String NAMESPACE = "https://www.institute.example";
            final String METHOD_NAME = "Online_Class_Redirect_With_Info";
            final String URL = "https://www.institute.example/portal/paytm_pay/online-class.asmx";
            String NAMESPACE_METHOD = "https://www.institute.example/Online_Class_Redirect_With_Info";
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            //Add args here:
            request.addProperty("authkey", "YOUR_AUTH_KEY");
            request.addProperty("online_class_id", oncls_id);
            request.addProperty("roll_no", sessionManager.getRollNo());
            request.addProperty("name", sessionManager.getStudentName());
            //Create envelope
            int version = SoapEnvelope.VER11;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(version);
            // ksoap2's dotNet flag shapes the envelope for a .NET (ASMX) service.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            //Make an HTTP Request
            HttpTransportSE androidHttpTransport = new HttpTransportSE(Config.url(URL));
            androidHttpTransport.call(NAMESPACE_METHOD, envelope);
            // A reply that is not a SoapPrimitive throws ClassCastException here, which the catch
            // turns into a null result.
            resultString = (SoapPrimitive) envelope.getResponse();
            Log.i("TAG", "Result Course Targets: " + resultString);

        } catch (Exception e) {
            Log.e("TAG", "Error: " + e.getMessage());
            resultString = null;
        }
    }

    /**
     * Expects a JSON array whose first object holds "code". "100" opens every element's
     * "class_link" in order, and any other code shows the first object's "msg" as a long toast. An
     * empty array or a missing key throws JSONException, which is printed, and nothing is shown.
     * For example, a reply of two objects with the first coded "100" opens two links one after the
     * other.
     */
    private void parseMessageData(SoapPrimitive resultString) {
        // No response when the request failed
        if (resultString == null) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(resultString.toString());
            if (jsonArray.getJSONObject(0).getString( "code" ).equals( "100" )) {
                for (int i=0; i<jsonArray.length();i++){
                    String zoomUrl = jsonArray.getJSONObject(i).getString( "class_link" );
                    launchZoomUrl(zoomUrl);
                }

            } else {
                Toast.makeText( mContext, jsonArray.getJSONObject(0).getString( "msg" ), Toast.LENGTH_LONG ).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void launchZoomClient(String url) {
            Intent LaunchIntent = mContext.getPackageManager().getLaunchIntentForPackage("us.zoom.videomeetings");
            if(LaunchIntent!=null){
                mContext.startActivity(LaunchIntent);
            }else
                launchZoomUrl(url);
    }

    /**
     * When no app resolves ACTION_VIEW for the URL, nothing is started and no message appears.
     */
    private void launchZoomUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if(i.resolveActivity(mContext.getPackageManager()) != null)
            mContext.startActivity(i);
    }

}
