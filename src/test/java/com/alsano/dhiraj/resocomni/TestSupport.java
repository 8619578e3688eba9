package com.alsano.dhiraj.resocomni;

import android.content.Context;

import com.alsano.dhiraj.resocomni.resoalert.config.Config;
import com.alsano.dhiraj.resocomni.stub.ServiceStub;
import com.alsano.dhiraj.resocomni.util.SessionManager;
import com.bumptech.glide.Glide;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points the app at the service stand-in and waits for replies on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Also starts each test with a new Glide, bound to this test's application. */
    public static ServiceStub stub() throws Exception {
        Glide.tearDown();
        ServiceStub stub = ServiceStub.shared();
        Config.serviceHost = stub.url();
        return stub;
    }

    /** Runs the main looper until the condition holds, for 20 seconds at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Stores a sample student's session as a login does. */
    public static void loginAs(String rollNo) throws Exception {
        JSONObject student = stub().student(rollNo);
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.saveRollNo(student.getString("rollno"));
        session.saveStudentName(student.getString("StudentName"));
        session.saveBirthDate(student.getString("dob"));
        session.saveSessionDate(student.getString("session_id"));
        session.saveStudentCourseId(student.getString("course_id"));
        session.saveStudentCurrentBatch(student.getString("currentbatch"));
        session.saveStudentCurrentBatchId(student.getString("batch_id"));
        session.saveStudentStudyCenterId(student.getString("sc_id"));
        session.saveStudentDivision(student.getString("division_id"));
        session.createLoginSession();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
