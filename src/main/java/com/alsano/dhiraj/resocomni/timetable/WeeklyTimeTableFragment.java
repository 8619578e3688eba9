/*
 * Lists every entry of HomeActivity.timeTableList, unfiltered, in one column under week and
 * roll-number captions. A tap opens DetailActivity with the chosen entry. The adapter and the
 * click handler both read the same static list, so it must not change between display and tap.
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

public class WeeklyTimeTableFragment extends Fragment{

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private StaggeredGridLayoutManager mStaggeredLayoutManager;

    private SessionManager sessionManager;




    public WeeklyTimeTableFragment() {
        // Required empty public constructor
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.t_tab_frag, container, false);
        // SessionManager needs the host activity, so this runs only after the fragment is
        // attached. It supplies the roll number shown below.
        sessionManager =new SessionManager(getActivity());
        mRecyclerView = v.findViewById(R.id.my_recycler_view);
        TextView weekname=v.findViewById(R.id.studentweekname);
        String weekCaption = "For Week: " + HomeActivity.dateFrom ;
        weekname.setText(weekCaption);

        TextView rollno=v.findViewById(R.id.student_rollno);

        String rollNoCaption= "For Roll Number: " + sessionManager.getRollNo();
        rollno.setText(rollNoCaption);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        mStaggeredLayoutManager = new StaggeredGridLayoutManager(1, // number of columns
                StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

        // Unlike the tomorrow fragments, this passes the shared static list straight to the
        // adapter, so whatever is in it is shown.
        mAdapter = new MyAdapter(HomeActivity.timeTableList);

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(getActivity(), DetailActivity.class);
                // The position is used directly on HomeActivity.timeTableList, because the adapter
                // shows that list without filtering.
                i.putExtra("MyClass", HomeActivity.timeTableList.get(position));
                startActivity(i);
                // This call comes after startActivity so that it replaces the transition for the
                // activity just started.
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        }));



        return v;
    }
}
