/*
 * Drives the Messages page of TabCategoryHomeActivity and MessageActivity under Robolectric with
 * the service TestSupport provides and the app's ComunicationDataBase. Each case starts from a
 * fresh login after logoutUser. setUp makes AsyncTask work run on the calling thread, so a page's
 * category and message fetches finish in order; the case about a late reply instead queues them
 * and runs them after the page's view is gone. shown flattens a ListView into "name count" text so
 * that a whole list is compared in one assertion.
 */
package com.alsano.dhiraj.resocomni;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.adapter.CustomAdapter;
import com.alsano.dhiraj.resocomni.db.CategoryCounterMaster;
import com.alsano.dhiraj.resocomni.db.ComunicationDataBase;
import com.alsano.dhiraj.resocomni.db.MessageDao;
import com.alsano.dhiraj.resocomni.db.MessageMaster;
import com.alsano.dhiraj.resocomni.fragment.MessageFragment;
import com.alsano.dhiraj.resocomni.resoalert.config.Config;
import com.alsano.dhiraj.resocomni.stub.ServiceStub;
import com.alsano.dhiraj.resocomni.util.SessionManager;
import com.alsano.dhiraj.resocomni.util.Utils;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.alsano.dhiraj.resocomni.TestSupport.context;
import static com.alsano.dhiraj.resocomni.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private ServiceStub stub;
    private SessionManager session;

    @Before
    public void setUp() throws Exception {
        stub = TestSupport.stub();
        // The fragment's fetches run in order on the calling thread, so a page settles on idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        session = new SessionManager(context());
        // Clearing first means no session value from an earlier case survives into the login
        // below.
        session.logoutUser();
        TestSupport.loginAs("1901001");
    }

    private MessageFragment openMessages() throws Exception {
        TabCategoryHomeActivity home = Robolectric.buildActivity(TabCategoryHomeActivity.class).setup().get();
        waitUntil(() -> true);
        // The Messages page is found among the home's attached fragments by type, not by pager
        // position.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment) {
                return (MessageFragment) fragment;
            }
        }
        // Reached only if no attached fragment is a MessageFragment.
        throw new AssertionError("no Messages page");
    }

    /** The rows as shown: name, then the counter when it shows. */
    private static String shown(ListView list, int nameId, int counterId) {
        List<String> rows = new ArrayList<>();
        // A list without an adapter yields an empty string rather than failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView counter = (TextView) row.findViewById(counterId);
            // A counter that is absent or not visible adds nothing, which is how "Holidays"
            // appears with no number.
            rows.add(((TextView) row.findViewById(nameId)).getText()
                    + (counter != null && counter.getVisibility() == View.VISIBLE ? " " + counter.getText() : ""));
        }
        return String.join(", ", rows);
    }

    private static ListView list(MessageFragment messages) {
        // getView is null once the fragment's view is destroyed, so this works only while the
        // page's view exists.
        return (ListView) messages.getView().findViewById(R.id.list);
    }

    @Test
    public void categoriesShowUnreadCountsAndRefetchCountsOnlyMessagesNotStored() throws Exception {
        // Three unread Notices and one Exam; Holidays has no visible counter.
        assertEquals("Notices 3, Exams 1, Holidays", shown(list(openMessages()), R.id.name, R.id.counter));

        // One Notice is gone from the phone; a new page fetches the categories and every message
        // again: that Notice counts once more and nothing else changes.
        MessageDao messageDao = ComunicationDataBase.getInstance(context()).getMessageDao();
        // Removes the first stored message of category 1, the Notices.
        messageDao.deleteMessage(messageDao.getMessageForCatId(1).get(0));
        session.saveCategoryDate("");
        assertEquals("Notices 4, Exams 1, Holidays", shown(list(openMessages()), R.id.name, R.id.counter));
        // Only the deleted Notice was stored again; the messages already present were not
        // duplicated.
        assertEquals(4, messageDao.getAllMessage().size());
    }

    @Test
    public void refreshButtonFetchesOnlyWithConnection() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored later in the same case.
        NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network is what the page treats as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        MessageFragment messages = openMessages();
        // Counted after the page opened, since opening fetches on its own.
        int calls = stub.calls();
        messages.getView().findViewById(R.id.fab).performClick();
        assertEquals("Please Connect to Internet !", ShadowToast.getTextOfLatestToast());
        // Offline, the tap shows the toast and sends no request.
        assertEquals(calls, stub.calls());

        shadowOf(manager).setActiveNetworkInfo(online);
        messages.getView().findViewById(R.id.fab).performClick();
        // Back online, one tap makes exactly one request.
        assertEquals(calls + 1, stub.calls());
    }

    @Test
    public void categoriesComeMostUnreadFirstThenLatestOpenedFirst() {
        List<CategoryCounterMaster> categories = new ArrayList<>();
        // Each row is {category id, unread count, counter update time}.
        for (int[] row : new int[][]{{1, 0, 5}, {2, 1, 0}, {3, 0, 9}, {4, 3, 0}}) {
            CategoryCounterMaster category = new CategoryCounterMaster(row[0], "c" + row[0], "", row[1]);
            category.setCounterUpdateTime(row[2]);
            categories.add(category);
        }
        // compareTo on CategoryCounterMaster decides the order, and the adapter keeps it as given.
        Collections.sort(categories);
        CustomAdapter adapter = new CustomAdapter(context(), categories);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((CategoryCounterMaster) adapter.getItem(i)).getCategoryId());
        }
        // Worked through: 4 (3 unread) and 2 (1 unread) lead; 3 and 1 have none and follow by
        // update time, 9 before 5.
        assertEquals(Arrays.asList(4, 2, 3, 1), ids);
    }

    @Test
    public void tappingCategoryClearsItsCounterAndListsExactlyItsMessages() throws Exception {
        MessageFragment messages = openMessages();
        // Position 0 is Notices, category 1, since it has the most unread.
        list(messages).performItemClick(null, 0, 0);
        Intent intent = shadowOf(messages.getActivity()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        // The counter is zeroed in the database by the tap itself, before MessageActivity is even
        // built.
        assertEquals(0, ComunicationDataBase.getInstance(context()).getCategoryDao().getCategoryCount(1));

        // Built from the very intent the tap started, so its extras are exercised as sent.
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        assertEquals("Notices", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals("The institute stays closed on Monday for maintenance., JEE-A1: new time table and test schedule attached., "
                + "Fee deposit for the second term is due on the 10th.", shown(list, R.id.message_txt_view, View.NO_ID));

        // Scrolled one row at a time, the list shows each row's own message, not a reused row.
        for (int position = 0; position < 3; position++) {
            // setSelection puts that position at the top; measuring and laying out a list 60
            // pixels high then leaves that row as child 0.
            list.setSelection(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 60);
            // Compares the row the list actually laid out with the adapter's item, so a reused row
            // still showing an older message fails here.
            assertEquals(((MessageMaster) list.getAdapter().getItem(position)).getMessage(),
                    ((TextView) list.getChildAt(0).findViewById(R.id.message_txt_view)).getText());
        }

        // A category without messages opens too.
        intent = new Intent(context(), MessageActivity.class).putExtra("type_id", "3")
                .putExtra("MyClass", new CategoryCounterMaster(3, "Holidays", "", 0));
        // The intent carries the extras the activity reads: the category id as text under type_id
        // and the category object under MyClass.
        activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        // No stored message has category 3 at this point, so the list is empty but present.
        assertEquals(0, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());

        // A stored message without image, PDF or video link lists with its text.
        ComunicationDataBase.getInstance(context()).getMessageDao().insertMessage(
                new MessageMaster(601, "Bring your admit card.", null, null, null, "2026-01-01 10:00:00", 3, null, null));
        // Category 3 in the new message's seventh argument matches type_id, and a freshly built
        // activity reads the table again, so the inserted row is listed.
        activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        assertEquals("Bring your admit card.", shown((ListView) activity.findViewById(R.id.list), R.id.message_txt_view, View.NO_ID));
    }

    @Test
    public void failedFetchesLeaveTheListAndTheSyncDateAsTheyWere() throws Exception {
        // No service: the page opens without categories.
        Config.serviceHost = "http://127.0.0.1:1";
        // With the category fetch failed, no adapter is ever set on the list.
        assertNull(list(openMessages()).getAdapter());

        // The refresh fails after a fetch that worked: nothing is taken as fetched.
        Config.serviceHost = stub.url();
        MessageFragment messages = openMessages();
        // A known date set after the good fetch, so any write by the failing refresh would show.
        session.saveCategoryDate("2000-01-01 00:00:00");
        // Nothing listens on port 1 of the loopback address, so each request fails.
        Config.serviceHost = "http://127.0.0.1:1";
        messages.getView().findViewById(R.id.fab).performClick();
        waitUntil(() -> true);
        assertEquals("2000-01-01 00:00:00", session.getCategoryDate());
    }

    @Test
    public void noCategoriesReplyStoresNoneEvenAfterThePageWasLeft() throws Exception {
        // Saved first and put back in finally, so the service's data is restored however this case
        // ends.
        JSONArray categories = stub.data().getJSONArray("msg_categories");
        List<Runnable> fetches = new ArrayList<>();
        // Fetches are queued instead of run, so their replies can be delivered after the view is
        // gone.
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        try {
            // An empty category array is the reply under test.
            stub.data().put("msg_categories", new JSONArray());
            MessageFragment messages = openMessages();
            // Two pages away the pager drops the Messages page's view before the reply comes.
            ((ViewPager) messages.getActivity().findViewById(R.id.viewpager)).setCurrentItem(2, false);
            // Waits until the fragment's view is destroyed before any reply is handled.
            waitUntil(() -> messages.getView() == null);
            // Runs a copy because a fetch may queue further fetches into the same list while it
            // runs.
            new ArrayList<>(fetches).forEach(Runnable::run);
            waitUntil(() -> true);
            // Even with its view gone, handling the empty reply leaves the category table empty.
            assertEquals(0, ComunicationDataBase.getInstance(context()).getCategoryDao().getAllCategoryCounters().size());
        } finally {
            stub.data().put("msg_categories", categories);
        }
    }

    @Test
    public void downloadingImageOrPdfWritesFileAndOpensViewerUnderItsRowsTitle() throws Exception {
        // Opening the page first fetches and stores the Notices messages the activity lists.
        openMessages();
        Intent intent = new Intent(context(), MessageActivity.class).putExtra("type_id", "1")
                .putExtra("MyClass", new CategoryCounterMaster(1, "Notices", "", 0));
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.list)).getAdapter();
        // Row 1 is the message with both an image and a PDF; no parent is passed, since the row is
        // only used on its own.
        View row = adapter.getView(1, null, null);
        row.findViewById(R.id.img_actionButton).performClick();
        // Another row is shown while the file comes.
        adapter.getView(0, null, null);
        // The viewer is started only when the download finishes.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The "path" extra is relative to Utils.getRootDirPath, and the written file must match
        // the served PNG byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/files/jee_a1_timetable.png")),
                Files.readAllBytes(new File(Utils.getRootDirPath(context()), viewer.getStringExtra("path")).toPath()));
        // The same row object gets the finished state even though another row was bound in
        // between.
        assertEquals("Completed", ((TextView) row.findViewById(R.id.img_actionButton)).getText().toString());
        assertEquals("Time table", ((TextView) row.findViewById(R.id.img_titleTextView)).getText().toString());
        ImageView image = (ImageView) Robolectric.buildActivity(ImageViewActivity.class, viewer).setup().get().findViewById(R.id.image);
        // The viewer loads the written file into R.id.image, so a drawable there means the file
        // was read.
        waitUntil(() -> image.getDrawable() != null);

        // The PDF goes through the same download path and opens in PdfWebViewActivity.
        row.findViewById(R.id.pdf_actionButton).performClick();
        adapter.getView(0, null, null);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PdfWebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Test schedule", ((TextView) row.findViewById(R.id.pdf_titleTextView)).getText().toString());
    }
}
