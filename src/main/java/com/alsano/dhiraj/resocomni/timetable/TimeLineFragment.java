/*
 * Shows a one-column list of tomorrow's entries, filtered out of HomeActivity.timeTableList, under
 * captions for the week and roll number. It opens DetailActivity for the tapped entry. Every value
 * comes from static fields on HomeActivity, which must be filled before this view is created. The
 * filtered list feeds both MyAdapter and the click handler, so a tapped position indexes the same
 * list that is on screen.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeLineFragment extends Fragment {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private StaggeredGridLayoutManager mStaggeredLayoutManager;
    /**
     * The field outlives a single view, so it is cleared before each refill below.
     */
    private ArrayList<TimeTableData> tomorrowTimeList=new ArrayList<>();

    private TextView timeTxt,dateTxt,locationTxt;

    public TimeLineFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.t_tab_frag, container, false);
        mRecyclerView = v.findViewById(R.id.my_recycler_view);
        TextView weekname=v.findViewById(R.id.studentweekname);
        timeTxt= v.findViewById(R.id.time_tv);
        dateTxt=v.findViewById(R.id.sub_tv);
        locationTxt=v.findViewById(R.id.tv_ref3);
        // These fixed labels name the row columns. The other timetable fragments that inflate the
        // same layout leave these views as the layout sets them.
        timeTxt.setText("Time");
        dateTxt.setText("Date");
        locationTxt.setText("Location");
        String weekCaption = "For Week: " + HomeActivity.dateFrom;
        weekname.setText(weekCaption);
        TextView rollno=v.findViewById(R.id.student_rollno);
        // The roll number comes from HomeActivity.curRollno, not from SessionManager as in the
        // other timetable fragments.
        String rollNoCaption = "For Roll Number: " + HomeActivity.curRollno;
        rollno.setText(rollNoCaption);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        mStaggeredLayoutManager = new StaggeredGridLayoutManager(1, // number of columns
                StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(mStaggeredLayoutManager);

        SimpleDateFormat dateFormat=new SimpleDateFormat("dd-MM-yyyy");
        Calendar calendar=Calendar.getInstance();
        // Adding a day rolls over month and year boundaries. The last day of a month becomes the
        // first of the next month.
        calendar.add(Calendar.DAY_OF_YEAR,1);

        Date tomorrow=calendar.getTime();

        // The entry's date must be text that matches this exactly. A date stored without leading
        // zeros, or in a different field order, never matches.
        String tomorrowDateString=dateFormat.format(tomorrow);

        // Without this, creating the view again would add tomorrow's entries a second time.
        tomorrowTimeList.clear();


        for(int i=0;i<HomeActivity.timeTableList.size();i++){
            if(tomorrowDateString.equals(HomeActivity.timeTableList.get(i).getDate())){
                tomorrowTimeList.add(HomeActivity.timeTableList.get(i));
            }
        }



        mAdapter = new MyAdapter(tomorrowTimeList);

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(getActivity(), DetailActivity.class);
                // TimeTableData is Serializable, so it can travel as an extra. DetailActivity must
                // read it under the same "MyClass" key.
                i.putExtra("MyClass", tomorrowTimeList.get(position));
                startActivity(i);
                // Called right after startActivity, this replaces the default transition with the
                // slide animations.
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        }));

        return v;
    }


}
