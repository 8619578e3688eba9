/*
 * Tests the timetable screens against the sample service, with roll number 1901001 logged in
 * before each case. It covers the weekly and daily lists on the home, a tapped row opening
 * DetailActivity, the entry screen's roll-number check and refresh prompt, and the seat plan. It
 * also covers the messages shown when the service refuses, is unreachable or sends a reply that is
 * not JSON, and when the device has no network. Lists are read through RecyclerView children,
 * which hold only rows that have been laid out, so the class runs on a 1000dp-tall screen to give
 * them room.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.TestSupport;
import com.alsano.dhiraj.resocomni.stub.ServiceStub;
import com.alsano.dhiraj.resocomni.util.SessionManager;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.alsano.dhiraj.resocomni.TestSupport.context;
import static com.alsano.dhiraj.resocomni.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class TimetableTest {

    private ServiceStub stub;

    @Before
    public void setUp() throws Exception {
        // Keeps the service object so that tests can read its call count and change its data.
        stub = TestSupport.stub();
        TestSupport.loginAs("1901001");
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment without a view, such as a pager page that was dropped, is skipped; null
            // is returned when none matches, which waitUntil treats as not ready yet.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> subjects(Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.my_recycler_view);
        List<String> subjects = new ArrayList<>();
        // Only rows laid out as children are counted, which is why the screen height is raised.
        for (int i = 0; i < list.getChildCount(); i++) {
            subjects.add(text(list.getChildAt(i), R.id.sub_tv));
        }
        return subjects;
    }

    @Test
    public void timetableShowsTodayAndWeekAndOpensTappedEntry() throws Exception {
        // Clearing the roll number first makes the later check prove that the home sets it.
        GlobalFields.ROLL_NO = null;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> shown(home, WeeklyTimeTableFragment.class) != null && !subjects(shown(home, WeeklyTimeTableFragment.class)).isEmpty());
        Fragment week = shown(home, WeeklyTimeTableFragment.class);
        assertEquals(Arrays.asList("Physics", "Chemistry", "Mathematics", "Physics Lab"), subjects(week));
        assertEquals("1901001", GlobalFields.ROLL_NO);
        // In a "dd-MM-yyyy HH:mm:ss" value, characters from index 11 on are the time, so only the
        // stored time is compared.
        assertEquals("17:30:00", new SessionManager(context()).getLastDate().substring(11));

        RecyclerView list = week.getView().findViewById(R.id.my_recycler_view);
        View row = list.getChildAt(2);
        // A down event and an up event just inside the third row's top-left corner make a tap on
        // the Mathematics row.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row.getLeft() + 1, row.getTop() + 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, row.getLeft() + 1, row.getTop() + 1, 0));
        // The tapped row's intent is handed to DetailActivity, so the detail shows what the row
        // sent.
        Intent tapped = shadowOf(home).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, tapped).setup().get();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // The expected date is worked out from the device clock at run time, as tomorrow in
        // dd-MM-yyyy form.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(tomorrow.getTime()), detail.dateTxt.getText().toString());
        assertEquals("Mathematics", detail.subjectTxt.getText().toString());

        ((ViewPager) home.findViewById(R.id.t_viewpager)).setCurrentItem(0);
        // The daily page is the pager's first item; waiting lets it be built before its rows are
        // read.
        waitUntil(() -> shown(home, DailyTimeTableFragment.class) != null);
        assertEquals(Arrays.asList("Physics", "Chemistry"), subjects(shown(home, DailyTimeTableFragment.class)));
    }

    @Test
    public void entryScreenChecksRollNumberAndAsksToRefreshChangedTimetable() throws Exception {
        // An old stored update date differs from the one the service reports, so the entry screen
        // shows the refresh dialog.
        new SessionManager(context()).saveLastUpdateDate("01-01-2020 10:00:00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shown(main, NewTimeTableDialogFragment.class) != null);
        NewTimeTableDialogFragment dialog = shown(main, NewTimeTableDialogFragment.class);
        assertEquals("The Time Table has changed recently. Please refresh the App.", text(dialog.getView(), R.id.new_time_table_error));
        dialog.getView().findViewById(R.id.new_time_table_btnDone).performClick();
        // Pressing done stores a new last date in place of the old one.
        assertNotEquals("01-01-2020 10:00:00", new SessionManager(context()).getLastDate());

        EditText rollNo = main.findViewById(R.id.input_rollno);
        rollNo.setText("1901");
        // The error is set as soon as the text changes, before any button is pressed.
        assertEquals(main.getString(R.string.err_msg_name), rollNo.getError());
        main.findViewById(R.id.btn_signup).performClick();
        // While the error is set, the button starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        rollNo.setText("1901001");
        main.findViewById(R.id.btn_signup).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seatPlanListsTheStudentsExams() throws Exception {
        SeatPlanActivity plan = Robolectric.buildActivity(SeatPlanActivity.class).setup().get();
        RecyclerView list = plan.findViewById(R.id.seatplan_recycler_view);
        // The list counts as loaded once exactly two seat rows are laid out.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("Aarav Sharma", text(plan.getWindow().getDecorView(), R.id.student_name));
        assertEquals("Unit Test 4", text(list.getChildAt(0), R.id.seat_examtype_txt));
        assertEquals("JEE-A1", text(list.getChildAt(0), R.id.seat_batch_txt));
        assertEquals("H-1", text(list.getChildAt(1), R.id.seat_exam_room_txt));
    }

    @Test
    public void timetableRefusedShowsTheRemarks() throws Exception {
        // An unknown roll number makes the service refuse the timetable with a remark that names
        // the number.
        new SessionManager(context()).saveRollNo("1999999");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        waitUntil(() -> shown(home, YesNoDialogFragment.class) != null);
        assertEquals("No time table found for roll number 1999999", text(shown(home, YesNoDialogFragment.class).getView(), R.id.error));
        // No weekly list is shown when the timetable is refused.
        assertNull(shown(home, WeeklyTimeTableFragment.class));

        // Another screen's remark must not replace this one when the home is re-created.
        SeatPlanActivity plan = Robolectric.buildActivity(SeatPlanActivity.class).setup().get();
        waitUntil(() -> shown(plan, YesNoDialogFragment.class) != null);
        // recreate() tears the home down and builds it again, and the remark it shows afterwards
        // must still be its own.
        controller.recreate();
        assertEquals("No time table found for roll number 1999999", text(shown(controller.get(), YesNoDialogFragment.class).getView(), R.id.error));
    }

    @Test
    public void emptyWeekListLeavesBothScreensUsable() throws Exception {
        // The original week list is kept so that the finally block can put it back into the shared
        // data.
        Object weeks = stub.data().get("timetable_weeks");
        stub.data().put("timetable_weeks", new JSONArray());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The week spinner gets an adapter even for an empty list, and no progress dialog may
            // be left showing.
            waitUntil(() -> ((Spinner) main.findViewById(R.id.week_spinner)).getAdapter() != null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            ((EditText) main.findViewById(R.id.input_rollno)).setText("1901001");
            main.findViewById(R.id.btn_signup).performClick();
            // With no week to choose, the started intent carries no WEEK_ID extra.
            assertNull(shadowOf(main).getNextStartedActivity().getStringExtra("WEEK_ID"));

            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            waitUntil(() -> ((Spinner) home.findViewById(R.id.spinner_nav)).getAdapter() != null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            stub.data().put("timetable_weeks", weeks);
        }
    }

    @Test
    public void unreadableChangeDateClosesTheProgressDialogWithAMessage() throws Exception {
        // Frames wait for the clock, so a progress dialog left open cannot keep the looper busy.
        ShadowChoreographer.setPaused(true);
        // Reading the count before create() lets the loop below notice when the entry screen's
        // first request arrives.
        int calls = stub.calls();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // Only create() has run and the looper is not idled, so the host changes after the first
        // request is sent and before the later ones.
        while (stub.calls() == calls) {
            Thread.sleep(20);
        }
        // The week list is already asked for; the change date then comes back as a file, not JSON.
        com.alsano.dhiraj.resocomni.resoalert.config.Config.serviceHost = stub.url() + "/files/notice_icon.png?";
        // The rest of the lifecycle runs only now, after the host has changed.
        controller.start().resume().visible();
        waitUntil(() -> {
            // Steps the paused clock 100 ms per poll so that frames and posted work can run, until
            // the failure shows a toast.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowToast.getLatestToast() != null;
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineShowsTheAlertAndOffersTheLastWeek() throws Exception {
        ConnectivityManager network = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing both the mobile and the Wi-Fi network info leaves the app seeing no connection.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // The saved week is what the entry screen should offer when it cannot fetch the list.
        new SessionManager(context()).saveLastWeek("07-12-2026 To 13-12-2026");
        int calls = stub.calls();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A single idle is enough because no request is made.
        shadowOf(getMainLooper()).idle();
        assertEquals("No internet available, Please connect and try again.", text(shown(home, AlertDailog.class).getView(), R.id.error));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("07-12-2026 To 13-12-2026", ((Spinner) main.findViewById(R.id.week_spinner)).getSelectedItem());
        // An unchanged call count shows that neither screen contacted the service while offline.
        assertEquals(calls, stub.calls());
    }

    @Test
    public void unreachableServiceClosesTheProgressDialog() throws Exception {
        // A connection to port 1 on the local host is expected to fail, so the entry screen's
        // first request fails.
        com.alsano.dhiraj.resocomni.resoalert.config.Config.serviceHost = "http://127.0.0.1:1";
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The failure path must close the progress dialog as well as show the toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
