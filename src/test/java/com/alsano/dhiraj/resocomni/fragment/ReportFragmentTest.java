package com.alsano.dhiraj.resocomni.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.AttendanceActivity;
import com.alsano.dhiraj.resocomni.PayCourseFeeActivity;
import com.alsano.dhiraj.resocomni.R;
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

    private FragmentActivity host;
    private ReportFragment fragment;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new ReportFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private ListView list() {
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
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            list.performItemClick(row, i, i);
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.anim.slide_in, shadowOf(host).getPendingTransitionEnterAnimationResourceId());
        }
    }

    @Test
    public void rowsDoNotDoubleWhenThePagesViewIsRebuilt() {
        FragmentManager manager = host.getSupportFragmentManager();
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        assertEquals(5, list().getAdapter().getCount());
    }
}
