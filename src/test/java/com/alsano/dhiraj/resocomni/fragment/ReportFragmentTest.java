/*
 * Drives the Reports page of TabCategoryHomeActivity with the sample service and a stored login.
 * setUp opens the home and moves its ViewPager to page 1, and the tests find the ReportFragment
 * among the activity's fragments and read its ListView. One test clicks every row and checks which
 * screen starts and with which enter animation. The other moves away and back to make sure that
 * rebuilding the page's view does not add its rows again.
 */
package com.alsano.dhiraj.resocomni.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.AttendanceActivity;
import com.alsano.dhiraj.resocomni.PayCourseFeeActivity;
import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.TabCategoryHomeActivity;
import com.alsano.dhiraj.resocomni.TestSupport;
import com.alsano.dhiraj.resocomni.timetable.HomeActivity;
import com.alsano.dhiraj.resocomni.timetable.SeatPlanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportFragmentTest {

    private TabCategoryHomeActivity host;
    private ViewPager pager;

    /** The home as the app opens it, showing its Reports page. */
    @Before
    public void setUp() throws Exception {
        TestSupport.stub();
        TestSupport.loginAs("1901001");
        host = Robolectric.buildActivity(TabCategoryHomeActivity.class).setup().get();
        pager = host.findViewById(R.id.viewpager);
        // The title is asserted before moving to the page, so a reordering of the pages fails here
        // rather than in the row checks.
        assertEquals("Reports", pager.getAdapter().getPageTitle(1));
        showPage(1);
    }

    private void showPage(int page) {
        pager.setCurrentItem(page, false);
        // Without idling, the page change and its fragment transactions stay queued and the
        // fragment may have no view yet.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private ListView list() {
        // Takes the first ReportFragment the manager holds; get() throws NoSuchElementException if
        // there is none.
        ReportFragment fragment = (ReportFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReportFragment).findFirst().get();
        return (ListView) fragment.getView().findViewById(R.id.list);
    }

    @Test
    public void eachRowOpensItsScreenWithTheSlide() {
        String[] names = {"Attendance", "Performance(SAPER)", "Time Table", "Seat Plan", "Fee Information"};
        Class<?>[] screens = {AttendanceActivity.class, com.alsano.dhiraj.resocomni.saper.HomeActivity.class,
                HomeActivity.class, SeatPlanActivity.class, PayCourseFeeActivity.class};
        ListView list = list();
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // With no recycled view passed in, getView builds a fresh row for position i; its name
            // is checked before the click.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            list.performItemClick(row, i, i);
            // getNextStartedActivity also removes the intent it returns, so each pass of the loop
            // sees only the screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.anim.slide_in, shadowOf(host).getPendingTransitionEnterAnimationResourceId());
        }
    }

    @Test
    public void rowsDoNotDoubleWhenThePagesViewIsRebuilt() {
        // Two pages away the pager drops the page's view; coming back builds it again.
        showPage(3);
        showPage(1);
        // Five is the number of rows named in the other test; rows added a second time on rebuild
        // would give ten.
        assertEquals(5, list().getAdapter().getCount());
    }
}
