/*
 * Runs AttendanceActivity under Robolectric against the service that TestSupport serves. One case
 * checks the three listed records, the red course text of the absence and that the home arrow
 * finishes the screen; the other checks that an unknown roll number shows the service's message
 * instead of a list.
 */
package com.alsano.dhiraj.resocomni;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.alsano.dhiraj.resocomni.TestSupport.context;
import static com.alsano.dhiraj.resocomni.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {

    private static TextView text(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    @Test
    public void listsStudentsAttendanceWithAbsenceInRedAndBackArrowCloses() throws Exception {
        TestSupport.loginAs("1901001");
        AttendanceActivity activity = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list);
        // Waits for the reply, because the list has no adapter until it is handled.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        View present = list.getAdapter().getView(0, null, list);
        View absent = list.getAdapter().getView(1, null, list);
        // Joins the serial-number, course and date texts of the second row with single spaces, in
        // that order.
        assertEquals("2019-07-02 Chemistry lecture A", text(absent, R.id.sr_number_text).getText() + " "
                + text(absent, R.id.course_text).getText() + " " + text(absent, R.id.date_text).getText());
        int red = activity.getResources().getColor(R.color.red);
        assertEquals(red, text(absent, R.id.course_text).getCurrentTextColor());
        // The present row in the first position must not share the absence colour.
        assertNotEquals(red, text(present, R.id.course_text).getCurrentTextColor());

        // clickMenuItem returns true only when the activity handled android.R.id.home.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownStudentShowsServiceMessage() throws Exception {
        TestSupport.loginAs("1901001");
        new SessionManager(context()).saveRollNo("1999999");
        AttendanceActivity activity = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        TextView message = (TextView) activity.findViewById(R.id.message_text);
        waitUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("No attendance found for this roll number", message.getText().toString());
    }
}
