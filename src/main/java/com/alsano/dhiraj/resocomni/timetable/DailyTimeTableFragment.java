/*
 * Lists the timetable entries for today's date from the shared HomeActivity.timeTableList in a
 * single-column RecyclerView, headed by the selected week name and the stored roll number. Tapping
 * a row opens DetailActivity with that entry passed as a serializable extra. HomeActivity must
 * fill timeTableList and dateFrom before this view is created, and it builds the pager that holds
 * this fragment only after loading the list.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.util.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DailyTimeTableFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private StaggeredGridLayoutManager mStaggeredLayoutManager;
    private SessionManager sessionManager;

    public DailyTimeTableFragment() {
    }

    /**
     * Kept as a field because the click listener reads it to map a tapped position back to its
     * entry.
     */
    private ArrayList<TimeTableData> currentTimeList = new ArrayList<>();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t_tab_frag, container, false);
        mRecyclerView = view.findViewById(R.id.my_recycler_view);
        sessionManager = new SessionManager(getActivity());
        TextView date_txt = view.findViewById(R.id.studentweekname);
        TextView studnet_rollno = view.findViewById(R.id.student_rollno);
        date_txt.setText("For Week: "+HomeActivity.dateFrom);
        studnet_rollno.setText("For Roll Number: "+sessionManager.getRollNo());
        mRecyclerView.setHasFixedSize(true);
        mStaggeredLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredLayoutManager);
        Date date = new Date();
        // Entries are matched by exact string equality with this day-month-year text, so the
        // server's Date field must use the same pattern, including leading zeros.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String strDate = sdf.format(date);

        // Cleared first because the fragment instance can outlive its view; without this,
        // re-creating the view would append today's entries a second time.
        currentTimeList.clear();

        for (int k = 0; k < HomeActivity.timeTableList.size(); k++) {
            if (strDate.equals(HomeActivity.timeTableList.get(k).getDate())) {
                currentTimeList.add(HomeActivity.timeTableList.get(k));
            }
        }

        mAdapter = new MyAdapter(currentTimeList);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent(getActivity(), DetailActivity.class);
                // Position indexes currentTimeList, which backs the adapter, so the tapped row is
                // the entry sent.
                mIntent.putExtra("MyClass", currentTimeList.get(position));
                startActivity(mIntent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        }));
        return view;
    }
}
