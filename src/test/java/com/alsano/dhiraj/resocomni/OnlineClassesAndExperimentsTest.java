/*
 * Covers the Online classes and Experiments pages of TabCategoryHomeActivity under Robolectric.
 * page logs in a roll number, builds the home and switches the pager to the page with the given
 * title, storing the home for later intent and dialog checks; schedule then waits for that page's
 * list to get its adapter. The cases cover the listed rows and a failed refresh, the Go live link,
 * replies that arrive after the page or the home is gone, the service's failure messages, an
 * offline refresh, and the Experiments slider and tiles.
 */
package com.alsano.dhiraj.resocomni;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.experiments.activities.ExperimentListActivity;
import com.alsano.dhiraj.resocomni.resoalert.config.Config;
import com.alsano.dhiraj.resocomni.util.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.alsano.dhiraj.resocomni.TestSupport.context;
import static com.alsano.dhiraj.resocomni.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlineClassesAndExperimentsTest {

    /**
     * Set by page and read by the cases to find started activities.
     */
    private TabCategoryHomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.stub();
    }

    /** Opens the home as the student and shows the page with this title. */
    private View page(String rollNo, String title) throws Exception {
        TestSupport.loginAs(rollNo);
        home = Robolectric.buildActivity(TabCategoryHomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        int i = 0;
        // Searches titles from 0 up; the title must be one of the pager's, as the loop has no
        // other end.
        while (!title.equals(adapter.getPageTitle(i))) {
            i++;
        }
        // false switches without animation, and the idle lets the page's fragment attach and
        // create its view.
        pager.setCurrentItem(i, false);
        shadowOf(getMainLooper()).idle();
        return adapter.getItem(i).getView();
    }

    private ListView schedule(String rollNo) throws Exception {
        ListView list = page(rollNo, "Online classes").findViewById(R.id.list);
        // The adapter is set only after the schedule reply arrives.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void scheduleListsTheClassesOfTheStudentsBatch() throws Exception {
        // Fetches run in order on the calling thread, so both fetches of the opening settle
        // before the failing refresh below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ListView list = schedule("1901001");
        // Two classes are listed for roll 1901001's batch.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("2024-07-15 10:00 AM Physics", text(row, R.id.date) + " " + text(row, R.id.time) + " " + text(row, R.id.subject));
        // The second row shows "NA" in place of a time.
        assertEquals("NA", text(list.getAdapter().getView(1, null, list), R.id.time));

        // A refresh that fails leaves the list as it was.
        ListAdapter shown = list.getAdapter();
        Config.serviceHost = "http://127.0.0.1:1";
        ((View) list.getParent().getParent()).findViewById(R.id.fab).performClick();
        // The refresh button is found two levels above the list; the list is shown again once that
        // refresh ends, failed or not.
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        // shown was captured before the refresh, so assertSame proves the failed refresh kept that
        // very adapter.
        assertSame(shown, list.getAdapter());
    }

    @Test
    public void goLiveOpensTheClassLink() throws Exception {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registering a handler for the meeting URL lets the ACTION_VIEW intent resolve in the
        // package manager.
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.example/j/5002")), browser);
        ListView list = schedule("1901001");
        // call_log is the row's Go live control, and row 1's class carries the meeting link
        // checked below.
        list.getAdapter().getView(1, null, list).findViewById(R.id.call_log).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://meet.example/j/5002", started.getDataString());

        // A later tap whose request fails opens nothing.
        Config.serviceHost = "http://127.0.0.1:1";
        list.getAdapter().getView(0, null, list).findViewById(R.id.call_log).performClick();
        // The latest dialog closing marks the end of the failed request.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The first tap's intent was already consumed, so null here means the second tap opened
        // nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void scheduleRepliesAfterThePageOrTheHomeWasLeftAreDropped() throws Exception {
        List<Runnable> fetches = new ArrayList<>();
        // Fetches are queued so their replies can be run after the page or the home is gone.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        // Neither reply below may crash the app. A failure code comes after the pager dropped the
        // page's view.
        page("1901003", "Online classes");
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Index 2 is the Online classes page here; holding the fragment lets its view be checked
        // after it is left.
        Fragment live = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        // Page 0 is two away from page 2, so the pager destroys the Online classes view.
        pager.setCurrentItem(0, false);
        shadowOf(getMainLooper()).idle();
        assertNull(live.getView());
        // Runs a copy, since a running fetch may queue more into fetches.
        new ArrayList<>(fetches).forEach(Runnable::run);
        shadowOf(getMainLooper()).idle();

        // The schedule comes after the home was closed.
        fetches.clear();
        TestSupport.loginAs("1901001");
        ActivityController<TabCategoryHomeActivity> controller = Robolectric.buildActivity(TabCategoryHomeActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.viewpager)).setCurrentItem(2, false);
        // Page 2 is now shown, so its schedule fetch sits in the queue until run below.
        shadowOf(getMainLooper()).idle();
        // The home is destroyed before any queued reply runs.
        controller.pause().stop().destroy();
        new ArrayList<>(fetches).forEach(Runnable::run);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void failureCodesShowTheServiceMessage() throws Exception {
        // Roll 1901003 gets a failure code for the schedule.
        View view = page("1901003", "Online classes");
        // The message appears in a Snackbar on the home's window.
        waitUntil(() -> home.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("No online class scheduled for this student", text(home.getWindow().getDecorView(), android.support.design.R.id.snackbar_text));
        assertNull(((ListView) view.findViewById(R.id.list)).getAdapter());

        ListView list = schedule("1901001");
        // Changed after the schedule loaded, so the Go live request goes out under another roll
        // number.
        new SessionManager(context()).saveRollNo("1901002");
        list.getAdapter().getView(0, null, list).findViewById(R.id.call_log).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No such online class for this student", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void offlineFabShowsToastAndFetchesNothing() throws Exception {
        // Set before the page opens, so the page's own load also sees no connection.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View view = page("1901001", "Online classes");
        view.findViewById(R.id.fab).performClick();
        assertEquals("Please Connect to Internet !", ShadowToast.getTextOfLatestToast());
        // Gives any request time to finish and post before checking that nothing was listed.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertNull(((ListView) view.findViewById(R.id.list)).getAdapter());
    }

    @Test
    public void experimentsShowsSliderAndEachTileOpensItsSubjectsList() throws Exception {
        View view = page("1901001", "Experiments");
        ViewPager slider = view.findViewById(R.id.vp_home);
        assertEquals(2, slider.getAdapter().getCount());
        // The slider has two pages, and the wait holds until the first one has loaded its image.
        waitUntil(() -> slider.getChildCount() > 0 && ((ImageView) slider.getChildAt(0)).getDrawable() != null);

        // Each entry holds the sub extra sent, the list's title and its first experiment, in the
        // order of ids below.
        String[][] tiles = {{"phy", "Physics experiments", "Simple pendulum"}, {"che", "Chemistry experiments", "Acid-base titration"}};
        int[] ids = {R.id.rl_physics, R.id.rl_chemistry};
        for (int i = 0; i < 2; i++) {
            view.findViewById(ids[i]).performClick();
            // Each tile click starts ExperimentListActivity with that subject's sub extra.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(ExperimentListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tiles[i][0], intent.getStringExtra("sub"));
            ExperimentListActivity list = Robolectric.buildActivity(ExperimentListActivity.class, intent).setup().get();
            assertEquals(tiles[i][1], list.getSupportActionBar().getTitle().toString());
            assertEquals(tiles[i][2], ((ListView) list.findViewById(R.id.list)).getAdapter().getItem(0));
        }
    }
}
