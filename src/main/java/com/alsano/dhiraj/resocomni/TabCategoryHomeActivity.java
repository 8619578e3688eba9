/*
 * Builds the home screen of a logged-in student. Four fragments go into a PagesAdapter, the
 * adapter goes into a ViewPager, and the TabLayout is tied to the pager so each tab shows its page
 * title. The options menu offers logout, which clears the session through SessionManager and
 * restarts LoginActivity in a fresh task.
 */
package com.alsano.dhiraj.resocomni;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.alsano.dhiraj.resocomni.fragment.MessageFragment;
import com.alsano.dhiraj.resocomni.fragment.ReportFragment;
import com.alsano.dhiraj.resocomni.resoalert.fragments.ContactsFragment;
import com.alsano.dhiraj.resocomni.resoalert.fragments.GoLiveFragment;
import com.alsano.dhiraj.resocomni.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Home of a logged-in student: one tab page for each part of the app.
 */
public class TabCategoryHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_category_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Pages must be added before setAdapter, because addPage does not notify the pager of
        // later additions.
        PagesAdapter adapter = new PagesAdapter(getSupportFragmentManager());
        // The order of the addPage calls is the tab order, left to right.
        adapter.addPage(new MessageFragment(), "Messages");
        adapter.addPage(new ReportFragment(), "Reports");
        adapter.addPage(new GoLiveFragment(), "Online classes");
        adapter.addPage(new ContactsFragment(), "Experiments");
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // setupWithViewPager, called next, takes each tab's text from getPageTitle.
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tab_category_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            // The session is cleared before LoginActivity starts.
            new SessionManager(this).logoutUser();
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the whole task, so Back from the login
            // screen cannot reach any logged-in screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return true;
        }
        // Items other than logout get the default handling.
        return super.onOptionsItemSelected(item);
    }

    /** Pages of a ViewPager, each with its tab title. */
    public static class PagesAdapter extends FragmentPagerAdapter {
        /**
         * The two lists are parallel: titles at index i is the tab title of the fragment at index
         * i, and only addPage keeps them in step.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public PagesAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // The fragments are created up front and returned by position; FragmentPagerAdapter
            // asks for one only when it has no fragment for that position yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
