/*
 * Checks the fee screen against the sample service: each case stores a login with
 * TestSupport.loginAs, builds PayCourseFeeActivity through its whole start-up, and reads its text
 * views once the screen's parent view turns visible. A known student must show their details, with
 * the fee section hidden when no fee is set, and an unknown roll number must show the service's
 * message instead.
 */
package com.alsano.dhiraj.resocomni;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.alsano.dhiraj.resocomni.TestSupport.context;
import static com.alsano.dhiraj.resocomni.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PayCourseFeeActivityTest {

    /**
     * Reads a view's text as a String; the cast throws ClassCastException if the id is not a
     * TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the fee screen for the stored student and waits for the service's reply. */
    private static PayCourseFeeActivity open() throws Exception {
        PayCourseFeeActivity activity = Robolectric.buildActivity(PayCourseFeeActivity.class).setup().get();
        // waitUntil keeps running the main looper and fails with "timed out" if the parent is
        // still not visible after 20 seconds.
        waitUntil(() -> activity.findViewById(R.id.pay_course_fee_parent).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void showsStudentsFeeDetailsAndHidesFeeSectionWhenNoFeeIsSet() throws Exception {
        TestSupport.loginAs("1901001");
        PayCourseFeeActivity activity = open();
        assertEquals("Course Fee Details", text(activity, R.id.toolbar_title));
        // Roll number, student name and parent name are joined with single spaces so that one
        // assertion checks all three.
        assertEquals("AF-26-1001 Aarav Sharma Rajesh Sharma", text(activity, R.id.roll_no_textview) + " "
                + text(activity, R.id.student_name_textview) + " " + text(activity, R.id.parent_name_textview));
        assertEquals("Kota", text(activity, R.id.campus_text_view));
        assertEquals("Kota Main Centre", text(activity, R.id.study_center_textview));
        // The five amounts fit together: the 85000 total minus the 15000 scholarship leaves 70000,
        // and 70000 minus the 40000 deposited leaves 30000 remaining.
        assertEquals("85000 15000 70000 40000 30000", text(activity, R.id.total_course_fee_textview) + " "
                + text(activity, R.id.scholarship_amt_textview) + " " + text(activity, R.id.fee_after_scholarship_textview) + " "
                + text(activity, R.id.fee_diposited_textview) + " " + text(activity, R.id.total_remaining_fee_textview));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fee_information_section).getVisibility());

        // Logging in again replaces the stored session, so the second screen asks for a student
        // who has no fee set.
        TestSupport.loginAs("1901002");
        activity = open();
        assertEquals("Diya Patel", text(activity, R.id.student_name_textview));
        assertEquals(View.GONE, activity.findViewById(R.id.fee_information_section).getVisibility());
    }

    @Test
    public void unknownStudentShowsServiceMessage() throws Exception {
        TestSupport.loginAs("1901001");
        // Only the roll number is overwritten after a full login, so every other session value
        // stays valid and only the roll number is unknown to the service.
        new SessionManager(context()).saveRollNo("1999999");
        PayCourseFeeActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.message_text).getVisibility());
        assertEquals("No fee details found for this roll number", text(activity, R.id.message_text));
    }
}
