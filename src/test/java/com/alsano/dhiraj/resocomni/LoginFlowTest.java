/*
 * Checks the login path end to end under Robolectric. The cases cover splash routing by session
 * state, a good login that stores the student and opens the home, a malformed date caught before
 * any request, a rejected login that leaves the session empty, and logout clearing it.
 * stub.calls() counts requests, which lets a case show that none was made.
 */
package com.alsano.dhiraj.resocomni;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import com.alsano.dhiraj.resocomni.stub.ServiceStub;
import com.alsano.dhiraj.resocomni.util.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.alsano.dhiraj.resocomni.TestSupport.context;
import static com.alsano.dhiraj.resocomni.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private ServiceStub stub;

    @Before
    public void setUp() throws Exception {
        stub = TestSupport.stub();
    }

    /**
     * Consumes the next started intent, or returns null when none was started, so each call sees a
     * later one.
     */
    private Intent started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startRoutesToLoginWhenLoggedOutAndHomeWhenLoggedIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no session stored, the splash goes to login and finishes itself.
        assertEquals(LoginActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        TestSupport.loginAs("1901001");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(TabCategoryHomeActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    private LoginActivity fillLogin(String rollNo, String dob, String session) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_rollno)).setText(rollNo);
        ((EditText) login.findViewById(R.id.input_dob)).setText(dob);
        ((EditText) login.findViewById(R.id.input_session)).setText(session);
        // The request starts from the button's click handler, so the fields must be filled first.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginWithGoodInputOpensHomeWithStudentStored() throws Exception {
        LoginActivity login = fillLogin("1901001", "2003-05-14", "26");
        // peek leaves the intent in place for started() to consume below.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(TabCategoryHomeActivity.class.getName(), started(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        SessionManager session = new SessionManager(context());
        assertTrue(session.isLoggedIn());
        assertEquals("Aarav Sharma", session.getStudentName());
        // The batch id is stored as text in the session.
        assertEquals("101", session.getStudentCurrentBatchId());
    }

    @Test
    public void loginWithBadDateOfBirthShowsFieldErrorAndMakesNoCall() throws Exception {
        // Taken before the click, so any request the bad input caused would raise the count.
        int calls = stub.calls();
        // A two-digit date of birth is rejected in the form itself.
        LoginActivity login = fillLogin("1901001", "03", "26");
        // The pause and idle give a stray request time to reach the service and post its result
        // before the checks.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The error text, double space included, is compared exactly.
        assertEquals("please select  date!", ((TextInputLayout) login.findViewById(R.id.input_layout_dob)).getError().toString());
        assertEquals(calls, stub.calls());
        assertNull(started(login));
    }

    @Test
    public void loginWithWrongRollNumberShowsServiceMessage() throws Exception {
        LoginActivity login = fillLogin("1999999", "2003-05-14", "26");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid roll number, date of birth or session", ShadowToast.getTextOfLatestToast());
        assertNull(started(login));
        // A rejected login stores no session.
        assertFalse(new SessionManager(context()).isLoggedIn());
    }

    @Test
    public void logoutReturnsToLoginAndEmptiesSession() throws Exception {
        TestSupport.loginAs("1901001");
        TabCategoryHomeActivity home = Robolectric.buildActivity(TabCategoryHomeActivity.class).setup().get();
        // The home handles R.id.action_logout by starting login and clearing the stored session.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_logout));
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
        SessionManager session = new SessionManager(context());
        assertFalse(session.isLoggedIn());
        assertNull(session.getStudentName());
    }
}
