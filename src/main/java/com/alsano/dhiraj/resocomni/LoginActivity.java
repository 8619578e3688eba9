/*
 * Logs a student in from three text fields and, on success, stores the student's details in
 * SessionManager and opens TabCategoryHomeActivity. submitForm runs the ValidationUtil checks,
 * tests the connection with SampleApp.isConnected and starts LoginAsyncTask with the trimmed roll
 * number, date of birth and session. The task calls the SOAP login method on a worker thread and
 * returns null on any error. onPostExecute runs on the main thread and reads the first object of
 * the JSON array reply. The activity extends AppCompatActivity rather than ActivityBase, so no
 * progress dialog shows while the call runs.
 */
package com.alsano.dhiraj.resocomni;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alsano.dhiraj.resocomni.resoalert.config.Config;
import com.alsano.dhiraj.resocomni.util.SessionManager;
import com.alsano.dhiraj.resocomni.util.ValidationUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Logs the student in with roll number, date of birth and session, checked by the institute's
 * SOAP service, and keeps the student's details in the session.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText rollNoEditText;
    private EditText dobEditText;
    private EditText sessionEditText;
    private TextInputLayout rollNoLayout;
    private TextInputLayout dobLayout;
    private TextInputLayout sessionLayout;
    /**
     * Created once in onCreate and shared by the three checks in submitForm.
     */
    private ValidationUtil validationUtil;
    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sessionManager = new SessionManager(this);
        validationUtil = new ValidationUtil();
        rollNoEditText = (EditText) findViewById(R.id.input_rollno);
        dobEditText = (EditText) findViewById(R.id.input_dob);
        sessionEditText = (EditText) findViewById(R.id.input_session);
        rollNoLayout = (TextInputLayout) findViewById(R.id.input_layout_rollno);
        dobLayout = (TextInputLayout) findViewById(R.id.input_layout_dob);
        sessionLayout = (TextInputLayout) findViewById(R.id.input_layout_session);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitForm();
            }
        });
    }

    private void submitForm() {
        // The || chain stops at the first check that fails, so later fields are not validated
        // until the earlier ones pass.
        if (!validationUtil.validateRollNo(this, rollNoEditText, rollNoLayout)
                || !validationUtil.validateDob(this, dobEditText, dobLayout)
                || !validationUtil.validateSession(this, sessionEditText, sessionLayout)) {
            return;
        }
        // Checked only before the task starts; a connection lost during the call still gives a
        // null result in onPostExecute.
        if (SampleApp.isConnected(this)) {
            // The argument order is fixed: doInBackground reads params[0] as the roll number,
            // params[1] as the date of birth and params[2] as the session.
            new LoginAsyncTask().execute(rollNoEditText.getText().toString().trim(),
                    dobEditText.getText().toString().trim(), sessionEditText.getText().toString().trim());
        } else {
            Toast.makeText(this, "Please Connect to Internet !", Toast.LENGTH_SHORT).show();
        }
    }

    private class LoginAsyncTask extends AsyncTask<String, Void, SoapPrimitive> {
        @Override
        protected SoapPrimitive doInBackground(String... params) {
            try {
                String NAMESPACE = "https://www.institute.example";
                String METHOD_NAME = "Reso_APP_Login";
                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                request.addProperty("authkey", "YOUR_AUTH_KEY");
                request.addProperty("rollno", params[0]);
                request.addProperty("dob", params[1]);
                request.addProperty("session_id", params[2]);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // ASMX services need the .NET-style encoding that this flag turns on.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE transportSE = new HttpTransportSE(Config.url("https://www.institute.example/web/paytm_pay/app.asmx"));
                transportSE.call(NAMESPACE + "/" + METHOD_NAME, envelope);
                return (SoapPrimitive) envelope.getResponse();
            } catch (Exception e) {
                // Every exception, including a reply that is not a SoapPrimitive, becomes null for
                // onPostExecute.
                Log.e("LoginActivity", "Error: " + e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(SoapPrimitive result) {
            // A null result stands for any failure of the call, not only a lost connection, yet
            // the same connection message is shown.
            if (result == null) {
                Toast.makeText(LoginActivity.this, "Please Connect to Internet !", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Only the first element of the reply array is read; an empty array or non-JSON
                // text throws JSONException.
                JSONObject student = new JSONArray(result.toString()).getJSONObject(0);
                // "100" is the success code; any other code shows the service's "msg" and keeps
                // the student on this screen.
                if (!student.getString("code").equals("100")) {
                    Toast.makeText(LoginActivity.this, student.getString("msg"), Toast.LENGTH_LONG).show();
                    return;
                }
                // Every key below must be present. A missing one throws JSONException after the
                // earlier values are already saved, and then the login session is not created.
                sessionManager.saveRollNo(student.getString("rollno"));
                sessionManager.saveStudentName(student.getString("StudentName"));
                sessionManager.saveBirthDate(student.getString("dob"));
                sessionManager.saveSessionDate(student.getString("session_id"));
                sessionManager.saveStudentCourseId(student.getString("course_id"));
                sessionManager.saveStudentCurrentBatch(student.getString("currentbatch"));
                sessionManager.saveStudentCurrentBatchId(student.getString("batch_id"));
                sessionManager.saveStudentStudyCenterId(student.getString("sc_id"));
                sessionManager.saveStudentDivision(student.getString("division_id"));
                // Reached only after every save above has succeeded.
                sessionManager.createLoginSession();
                startActivity(new Intent(LoginActivity.this, TabCategoryHomeActivity.class));
                // Finishing removes the login screen from the back stack, so Back from the home
                // screen does not return here.
                finish();
            } catch (JSONException e) {
                // A malformed reply is only logged; the user sees no message.
                e.printStackTrace();
            }
        }
    }
}
