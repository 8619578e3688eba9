/*
 * Exercises the results screens of the saper package against the sample service, from the login
 * screen through the report card to the pager of graphs. openReportCard stores a login and waits
 * for the report card's rows. cell switches the subject spinner and reads the first row.
 * openGraphs picks the second report type and starts GraphActivity from the intent this sends, and
 * ys reads plotted values from one page. Several tests change the service's JSON data in place and
 * restore it in a finally block so that other tests see it unchanged.
 */
package com.alsano.dhiraj.resocomni.saper;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.TestSupport;
import com.alsano.dhiraj.resocomni.resoalert.config.Config;
import com.alsano.dhiraj.resocomni.stub.ServiceStub;
import com.alsano.dhiraj.resocomni.util.SessionManager;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPointInterface;

import dmax.dialog.SpotsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static com.alsano.dhiraj.resocomni.TestSupport.context;
import static com.alsano.dhiraj.resocomni.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {

    /**
     * loginAs also resets the service host and Glide, so a host changed by an earlier test does
     * not carry over.
     */
    private static HomeActivity openReportCard(String rollNo) throws Exception {
        TestSupport.loginAs(rollNo);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The report card counts as loaded once its RecyclerView has laid out at least one child
        // row.
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.my_recycler_view)).getChildCount() > 0);
        return home;
    }

    private static String cell(HomeActivity home, int subject, int column) throws Exception {
        ((Spinner) home.findViewById(R.id.spinner_subject)).setSelection(subject);
        // Changing the selection only posts the update; idling lets the list redraw before row 0
        // is read.
        shadowOf(getMainLooper()).idle();
        RecyclerView rows = home.findViewById(R.id.my_recycler_view);
        return ((TextView) rows.getChildAt(0).findViewById(column)).getText().toString();
    }

    private static String dialogText(AppCompatActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("Yes/No Dialog");
        // Returns null while no fragment with that tag exists, which lets waitUntil poll this
        // until the message arrives.
        return dialog == null ? null : ((TextView) dialog.getView().findViewById(R.id.error)).getText().toString();
    }

    private static GraphActivity openGraphs(String rollNo) throws Exception {
        HomeActivity home = openReportCard(rollNo);
        ((Spinner) home.findViewById(R.id.spinner_report)).setSelection(1);
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity on the
        // next line still returns it.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The intent is passed on unchanged, so GraphActivity gets whatever extras the report card
        // put into it.
        return Robolectric.buildActivity(GraphActivity.class, intent).setup().get();
    }

    /** The y values of one series of the graph on a page. */
    @SuppressWarnings("unchecked")
    private static List<Double> ys(GraphActivity graphs, int page, int series) {
        ViewPager pager = graphs.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        // Idling after setCurrentItem lets the pager build the page before its graph is looked up.
        shadowOf(getMainLooper()).idle();
        GraphView graph = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.graphview);
        List<Double> ys = new ArrayList<>();
        // Only points whose x lies between -1 and 1000 are returned; series are indexed in the
        // order the graph holds them.
        for (Iterator<DataPointInterface> it = graph.getSeries().get(series).getValues(-1, 1000); it.hasNext(); ) {
            ys.add(it.next().getY());
        }
        return ys;
    }

    @Test
    public void reportCardShowsTotalAndSubjectRowsForEachKindOfTarget() throws Exception {
        HomeActivity home = openReportCard("1901001");
        assertEquals("Aarav Sharma", ((TextView) home.findViewById(R.id.student_name)).getText().toString());
        assertEquals("MATHS", ((Spinner) home.findViewById(R.id.spinner_subject)).getItemAtPosition(3));
        // For the first student, spinner position 0 gives 218 and position 3, which is MATHS,
        // gives 81.
        assertEquals("218", cell(home, 0, R.id.total_mark_txt));
        assertEquals("81", cell(home, 3, R.id.total_mark_txt));

        home = openReportCard("1901002");
        // Subjects differ by student: at position 3 the second student has BIOLOGY where the first
        // has MATHS.
        assertEquals("BIOLOGY", ((Spinner) home.findViewById(R.id.spinner_subject)).getItemAtPosition(3));
        assertEquals("290", cell(home, 3, R.id.total_mark_txt));

        home = openReportCard("1901003");
        // Position 5 is selected here, so the third student's subject spinner must hold at least
        // six entries.
        assertEquals("390", cell(home, 0, R.id.total_mark_txt));
        assertEquals("42", cell(home, 5, R.id.total_mark_txt));
    }

    @Test
    public void resultsLoginShowsFieldErrorsAndMakesNoCall() throws Exception {
        ServiceStub stub = TestSupport.stub();
        // The count is read before the login screen is built, so any request made by the screen or
        // by either submit shows up in the final comparison.
        int calls = stub.calls();
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText rollNo = login.findViewById(R.id.input_rollno), dob = login.findViewById(R.id.input_dob);
        rollNo.setText("1901001");
        // A birth date in day-month-year order is refused with the same message, err_msg_name,
        // that a short roll number gets.
        dob.setText("14-05-2003");
        login.findViewById(R.id.submit).performClick();
        assertEquals(login.getString(R.string.err_msg_name), dob.getError().toString());
        dob.setText("2003-05-14");
        // With the birth date now in year-month-day form, only the four-digit roll number is left
        // to be refused.
        rollNo.setText("1901");
        login.findViewById(R.id.submit).performClick();
        assertEquals(login.getString(R.string.err_msg_name), rollNo.getError().toString());
        // Idling first lets anything the clicks queued run before the call count is compared.
        shadowOf(getMainLooper()).idle();
        assertEquals(calls, stub.calls());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resultsLoginSavesTheLoginAndOpensTheReportCard() throws Exception {
        TestSupport.stub();
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_rollno)).setText("1901001");
        ((EditText) login.findViewById(R.id.input_dob)).setText("2003-05-14");
        login.findViewById(R.id.submit).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The login is stored through SessionManager1 under the keys "roll_no" and "date", not
        // through the SessionManager that TestSupport.loginAs fills.
        Map<?, ?> saved = new SessionManager1(context()).getUserDetails();
        assertEquals("1901001", saved.get("roll_no"));
        assertEquals("2003-05-14", saved.get("date"));
        assertTrue(new SessionManager1(context()).isLoggedIn());
        // The student's name from the reply is also kept in GlobalFields.STUDENT_INFO.
        assertEquals("Aarav Sharma", GlobalFields.STUDENT_INFO.getName());
    }

    private static MainActivity submitLogin(ActivityController<MainActivity> controller, String dob) {
        // Takes the controller instead of building one, so the caller can recreate the same
        // activity later.
        MainActivity login = controller.setup().get();
        ((EditText) login.findViewById(R.id.input_rollno)).setText("1901001");
        ((EditText) login.findViewById(R.id.input_dob)).setText(dob);
        login.findViewById(R.id.submit).performClick();
        return login;
    }

    /** Waits a frame of the clock at a time: with frames paused, a spinning dialog cannot hold idle(). */
    private static void waitFrames(BooleanSupplier condition) throws InterruptedException {
        waitUntil(() -> {
            // Each poll advances the clock by 16 ms, about one frame, so a paused choreographer
            // still draws the frame that is pending.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void failedResultsLoginsShowTheirMessageAlsoAfterTheScreenIsRebuilt() throws Exception {
        TestSupport.stub();
        // A progress dialog left spinning would keep idle() drawing frames for ever.
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> refused = Robolectric.buildActivity(MainActivity.class);
        // A birth date one day off from the one that logs in successfully gets the service's
        // refusal.
        MainActivity login = submitLogin(refused, "2003-05-15");
        waitFrames(() -> dialogText(login) != null);
        assertEquals("Invalid roll number or date of birth", dialogText(login));

        // Nothing is expected to listen on port 1 of the local host, so the connection fails and
        // the screen reports no internet.
        Config.serviceHost = "http://127.0.0.1:1";
        MainActivity offline = submitLogin(Robolectric.buildActivity(MainActivity.class), "2003-05-14");
        waitFrames(() -> dialogText(offline) != null);
        assertEquals("No internet available, Please connect and try again.", dialogText(offline));
        // Neither failure may leave a SpotsDialog progress spinner showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof SpotsDialog && dialog.isShowing());
        }

        // Frames run by themselves again once the one left pending is drawn.
        ShadowChoreographer.setPaused(false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        // The refused screen is re-created without a new submit, so its message has to come back
        // with the rebuilt activity.
        refused.recreate();
        shadowOf(getMainLooper()).idle();
        assertEquals("Invalid roll number or date of birth", dialogText(refused.get()));
    }

    @Test
    public void graphsPageThroughEveryGraphOfTheTargetWithTheStudentsValues() throws Exception {
        GraphActivity graphs = openGraphs("1901001");
        ViewPager pager = graphs.findViewById(R.id.viewpager);
        // The first student's target gives 13 graph pages, and the first series on each page plots
        // three points.
        assertEquals(13, pager.getAdapter().getCount());
        for (int page = 0; page < 13; page++) {
            assertEquals(3, ys(graphs, page, 0).size());
        }
        assertEquals("MATHS PERCENTAGE", pager.getAdapter().getPageTitle(9));
        assertEquals(Arrays.asList(72.0, 77.0, 76.0), ys(graphs, 0, 0));
        assertEquals(Arrays.asList(81.0, 85.0, 85.0), ys(graphs, 9, 0));

        // The third student's target gives 33 pages of two points each; on page 17 the second
        // series holds the ranks 22 and 18.
        graphs = openGraphs("1901003");
        pager = graphs.findViewById(R.id.viewpager);
        assertEquals(33, pager.getAdapter().getCount());
        for (int page = 0; page < 33; page++) {
            assertEquals(2, ys(graphs, page, 0).size());
        }
        assertEquals("MENTAL ABILITY RANK", pager.getAdapter().getPageTitle(17));
        assertEquals(Arrays.asList(22.0, 18.0), ys(graphs, 17, 1));
        assertEquals(Arrays.asList(84.0, 88.0), ys(graphs, 15, 0));
    }

    @Test
    public void replyWithStatusFalseShowsItsMessage() throws Exception {
        TestSupport.loginAs("1901001");
        // Overwriting only the birth date makes the report card's request one that the service
        // answers with status false.
        new SessionManager(context()).saveBirthDate("2003-05-15");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> dialogText(home) != null);
        assertEquals("Invalid roll number or date of birth", dialogText(home));
    }

    @Test
    public void graphWithOneTestShowsMessageInsteadOfGraphs() throws Exception {
        // This student's data yields the one-test message, so picking graphs starts no screen.
        HomeActivity home = openReportCard("1901004");
        ((Spinner) home.findViewById(R.id.spinner_report)).setSelection(1);
        waitUntil(() -> dialogText(home) != null);
        assertEquals("Graph is available after 2nd Test", dialogText(home));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void missingAverageIsPlottedAsZero() throws Exception {
        // For both students the second point of series 1 is 0.0 where the service gives no
        // average.
        assertEquals(Arrays.asList(47.0, 0.0), ys(openGraphs("1901002"), 3, 1));
        assertEquals(Arrays.asList(64.0, 0.0), ys(openGraphs("1901003"), 15, 1));
    }

    @Test
    public void missingHighestMarkIsPlottedAsZero() throws Exception {
        org.json.JSONArray physics = TestSupport.stub().data().getJSONObject("results").getJSONObject("1901002")
                .getJSONObject("tests").getJSONArray("26").getJSONObject(1).getJSONArray("p");
        try {
            // Index 9 of the second test's "p" array becomes the text "null", and series 2 on page
            // 3 must then plot 0.0 as its second point.
            physics.put(9, "null");
            assertEquals(Arrays.asList(94.0, 0.0), ys(openGraphs("1901002"), 3, 2));
        } finally {
            // Puts back the value the shared data held before.
            physics.put(9, 172);
        }
    }

    @Test
    public void missingAverageAndHighestMarkArePlottedAsZeroInPccpSubjects() throws Exception {
        org.json.JSONArray tests = TestSupport.stub().data().getJSONObject("results").getJSONObject("1901003")
                .getJSONObject("tests").getJSONArray("26");
        // The whole second test object is saved as JSON text because four of its arrays are
        // changed.
        String saved = tests.getJSONObject(1).toString();
        try {
            for (int subject = 3; subject <= 6; subject++) {
                // In each of the arrays s3 to s6, index 8 becomes the text "null" and index 9 an
                // empty string.
                tests.getJSONObject(1).getJSONArray("s" + subject).put(8, "null").put(9, "");
            }
            GraphActivity graphs = openGraphs("1901003");
            // Pages 9, 12, 15 and 18 are checked, every third page from 9; on each, series 1 and
            // series 2 must plot 0.0 for the second test.
            for (int page = 9; page <= 18; page += 3) {
                assertEquals(0.0, ys(graphs, page, 1).get(1), 0);
                assertEquals(0.0, ys(graphs, page, 2).get(1), 0);
            }
        } finally {
            // A fresh JSONObject parsed from the saved text replaces the changed object at index
            // 1.
            tests.put(1, new org.json.JSONObject(saved));
        }
    }
}
