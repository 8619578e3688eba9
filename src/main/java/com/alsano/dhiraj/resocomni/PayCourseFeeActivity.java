/*
 * Shows a logged-in student's course fee details, fetched from a SOAP web service. Each time the
 * screen resumes, FatchCourseFeeAsyncTask shows a progress dialog and runs fatchCourseFeeData on a
 * background thread, which stores the raw reply in the shared resultString field. Back on the main
 * thread, the task either hands that reply to parseCourseFeeResult or leaves the screen when no
 * reply was stored. parseCourseFeeResult reads the reply as a JSON array and either fills the fee
 * views or shows the server's message when the first entry's code is not "100". onCreate must run
 * first, because the task and the parser rely on the views and the SessionManager it binds.
 */
package com.alsano.dhiraj.resocomni;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.model.FeeInfoBean;
import com.alsano.dhiraj.resocomni.resoalert.config.Config;
import com.alsano.dhiraj.resocomni.util.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class PayCourseFeeActivity extends ActivityBase implements View.OnClickListener {

    private Context context;

    private TextView rollNoTextView;

    private TextView messageTxt;

    private LinearLayout feeInfoLayout;

    private TextView nameTextView;

    private TextView parentNameTextView;

    private EditText payableAmtEditTextView;

    private TextView courseTextView;

    private TextView campusTextView;

    private TextView studyCenterTextView;

    private TextView totalCourseFeeTextView;

    private TextView scholarshipAmountTextView;

    private TextView feeAfterScholarshipTextView;

    private TextView feeDepositedTextView;

    private TextView totalRemainingTextView;

    private TextInputLayout payableTextInputLayout;

    private AppCompatButton paytmBtn;

    private AppCompatButton sbiBtn;

    private AppCompatButton hdfcBtn;

    /**
     * Supplies the session id and roll number sent with each fee request.
     */
    private SessionManager sessionManager;

    /**
     * Anchor for the Snackbar, and the container made visible once a reply is parsed.
     */
    private CoordinatorLayout cordinatorParent;

    private LinearLayout parentLayout;

    /**
     * Written by fatchCourseFeeData on the background thread and read in onPostExecute on the main
     * thread. It stays null until a call succeeds, and a later call that fails leaves the earlier
     * reply in place.
     */
    private  SoapPrimitive resultString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = PayCourseFeeActivity.this;
        setContentView(R.layout.activity_pay_course_fee);
        cordinatorParent = (CoordinatorLayout) findViewById(R.id.pay_course_fee_parent);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        parentLayout = (LinearLayout) findViewById(R.id.course_fee_layout);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setText("Course Fee Details");

        setSupportActionBar(toolbar);

        sessionManager = new SessionManager(PayCourseFeeActivity.this);

        rollNoTextView = (TextView) findViewById(R.id.roll_no_textview);

        messageTxt = (TextView) findViewById(R.id.message_text);

        feeInfoLayout = (LinearLayout) findViewById(R.id.fee_information_section);

        nameTextView = (TextView) findViewById(R.id.student_name_textview);

        parentNameTextView = (TextView) findViewById(R.id.parent_name_textview);

        payableAmtEditTextView = (EditText)  findViewById(R.id.payable_amt_edittext);

        courseTextView = (TextView) findViewById(R.id.registration_course_textview);

        campusTextView = (TextView) findViewById(R.id.campus_text_view);

        studyCenterTextView = (TextView) findViewById(R.id.study_center_textview);

        totalCourseFeeTextView = (TextView) findViewById(R.id.total_course_fee_textview);

        scholarshipAmountTextView =  (TextView) findViewById(R.id.scholarship_amt_textview);

        feeAfterScholarshipTextView = (TextView) findViewById(R.id.fee_after_scholarship_textview);

        feeDepositedTextView = (TextView) findViewById(R.id.fee_diposited_textview);

        totalRemainingTextView = (TextView) findViewById(R.id.total_remaining_fee_textview);

        payableAmtEditTextView = (EditText) findViewById(R.id.payable_amt_edittext);

        payableTextInputLayout = (TextInputLayout) findViewById(R.id.payableAmtTextInputLayout);

        paytmBtn = (AppCompatButton) findViewById(R.id.paytm_btn);

        sbiBtn = (AppCompatButton) findViewById(R.id.sbi_btn);

        hdfcBtn = (AppCompatButton) findViewById(R.id.hdfc_btn);

        paytmBtn.setOnClickListener(PayCourseFeeActivity.this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new task starts on every resume, so returning to this screen fetches the fees again.
        // An AsyncTask instance can execute only once, so a fresh one is created each time.
        FatchCourseFeeAsyncTask courseFeeAsyncTask = new FatchCourseFeeAsyncTask();
        courseFeeAsyncTask.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();

        }
        // Returns true for every item, so any menu item counts as handled, but only the home arrow
        // closes the screen.
        return true;
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Runs the fee request off the main thread, while onPreExecute and onPostExecute run on the
     * main thread, so the dialog and all view updates happen there.
     */
    private class FatchCourseFeeAsyncTask extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            Log.i("", "onPreExecute");
            showpDialog();
        }

        @Override
        protected Void doInBackground(String... params) {
            Log.i("ActivityBase", "doInBackground");
            // A blocking network call that sets resultString as a side effect instead of returning
            // it.
            fatchCourseFeeData();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            hidepDialog();
            // A null reply means the request threw or has not yet produced a value, so the screen
            // is left through onBackPressed instead of showing empty fields.
            if(resultString!=null)
                parseCourseFeeResult(resultString);
            else
                onBackPressed();
        }

    }

    /**
     * Builds a SOAP 1.1 request carrying the session id and roll number, calls the service
     * synchronously and stores the primitive reply in resultString. It must run off the main
     * thread, because transportSE.call blocks on the network. Any exception, including a reply
     * that is not a SoapPrimitive and so fails the cast, is only logged and leaves resultString as
     * it was.
     */
    public void  fatchCourseFeeData(){
        try {
            String NAMESPACE = "https://www.institute.example";
            String METHOD_NAME = "Reso_APP_Fee_Info";
            String URL = "https://www.institute.example/web/paytm_pay/app.asmx";

            // The SOAPAction value is the namespace and the method name joined by a slash.
            String SOAP_ACTION = NAMESPACE +"/"+ METHOD_NAME;

            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

            request.addProperty("authkey", "YOUR_AUTH_KEY");
            request.addProperty("session_id", sessionManager.getSessionDate());
            request.addProperty("rollno", sessionManager.getRollNo());


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Selects ksoap2's .NET-compatible serialization, matching the .asmx service the
            // request goes to.
            envelope.dotNet=true;

            envelope.setOutputSoapObject(request);

            HttpTransportSE transportSE = new HttpTransportSE(Config.url(URL));

            transportSE.call(SOAP_ACTION, envelope);

            // The service answers with one string holding a JSON array, which parseCourseFeeResult
            // later parses.
            resultString = (SoapPrimitive) envelope.getResponse();
            Log.i("ActivityBase", "Result Course Targets: " + resultString);

        } catch (Exception e) {
            Log.e("ActivityBase", "Error: " + e.getMessage());
        }
    }

    /**
     * Fills the views from the JSON reply, or shows the server's message when the code is not a
     * success. Only the first element's code decides success. Any JSON error, such as an empty
     * array or a missing key, is printed and leaves the views unchanged.
     */
    private void parseCourseFeeResult(SoapPrimitive resultString) {
        try {
            JSONArray jsonArray=new JSONArray(resultString.toString());
            FeeInfoBean feeInfoBean = null;
            if(jsonArray.getJSONObject(0).getString("code").equals("100")){
                // Each element builds a new FeeInfoBean that replaces the previous one, so only
                // the last element is displayed; with two elements, the second one's fields
                // appear.
                for (int i=0;i<jsonArray.length();i++){
                    feeInfoBean = new FeeInfoBean(jsonArray.getJSONObject(i).getString("appformno"),jsonArray.getJSONObject(i).getString("StudentName"),
                            jsonArray.getJSONObject(i).getString("ParentName"),jsonArray.getJSONObject(i).getString("course_reg"),jsonArray.getJSONObject(i).getString("cityname"),jsonArray.getJSONObject(i).getString("StudyCenter"),
                            jsonArray.getJSONObject(i).getString("tot_fee"),jsonArray.getJSONObject(i).getString("sch_amt"),jsonArray.getJSONObject(i).getString("fee_after_disc"),jsonArray.getJSONObject(i).getString("fee_dep"),
                            jsonArray.getJSONObject(i).getString("rem_fee"));
                }
                cordinatorParent.setVisibility(View.VISIBLE);
                rollNoTextView.setText(feeInfoBean.getRollNo());

                nameTextView.setText(feeInfoBean.getStudentName());

                parentNameTextView.setText(feeInfoBean.getParentName());

                courseTextView.setText(feeInfoBean.getRegistrationCourse());

                studyCenterTextView.setText(feeInfoBean.getStudyCenter());

                campusTextView.setText(feeInfoBean.getCampus());

                // The breakdown is shown only when the total fee text is longer than three
                // characters. For example, "12500" (5 characters) fills the fee rows, while "500"
                // (3) hides the whole fee section.
                if(feeInfoBean.getTotalCourseFee()!=null && feeInfoBean.getTotalCourseFee().length()>3) {

                    totalCourseFeeTextView.setText(feeInfoBean.getTotalCourseFee());
                    scholarshipAmountTextView.setText(feeInfoBean.getScholarShipAmt());
                    feeAfterScholarshipTextView.setText(feeInfoBean.getFeeAfterScholarShip());
                    feeDepositedTextView.setText(feeInfoBean.getFeeDiposited());
                    totalRemainingTextView.setText(feeInfoBean.getTotalRemainingFee());


                }else {
                    feeInfoLayout.setVisibility(View.GONE);
                }
            }else {
                // On a non-success code, the first element's msg appears both as a Snackbar and in
                // messageTxt.
                cordinatorParent.setVisibility(View.VISIBLE);
                Snackbar.make(cordinatorParent,jsonArray.getJSONObject(0).getString("msg"),Snackbar.LENGTH_LONG).show();
                messageTxt.setText(jsonArray.getJSONObject(0).getString("msg"));
                messageTxt.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
