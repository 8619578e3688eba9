/*
 * Shows a fixed menu of five report entries and opens the screen that belongs to the tapped one.
 * The entries are built in `onCreateView`, and `onItemClick` switches on an entry's name. Each
 * label there must therefore match its case string exactly, and a name with no case does nothing.
 * Two different `HomeActivity` classes are used: the timetable one for "Time Table" and the saper
 * one for "Performance(SAPER)".
 */
package com.alsano.dhiraj.resocomni.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alsano.dhiraj.resocomni.AttendanceActivity;
import com.alsano.dhiraj.resocomni.PayCourseFeeActivity;
import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.adapter.ReportAdapter;
import com.alsano.dhiraj.resocomni.model.ReportModel;
import com.alsano.dhiraj.resocomni.timetable.HomeActivity;
import com.alsano.dhiraj.resocomni.timetable.SeatPlanActivity;
import com.alsano.dhiraj.resocomni.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ListView mylistview;
    private SessionManager sessionManager;
    private List<ReportModel> categoryArrayList = new ArrayList<>();
    private String TAG = this.getClass().getName();
    private View mProgressView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's `onCreateOptionsMenu` is not called.
        setHasOptionsMenu(true);

        sessionManager = new SessionManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_chat, container, false);

        mylistview = (ListView) rootview.findViewById(R.id.list);
        mylistview.setOnItemClickListener(this);

        // The list is a field that outlives the view, so it is cleared before refilling; otherwise
        // recreating the view would show each entry twice.
        categoryArrayList.clear();
        categoryArrayList.add(new ReportModel("Attendance",R.drawable.attendance));
        categoryArrayList.add(new ReportModel("Performance(SAPER)",R.drawable.saper));
        categoryArrayList.add(new ReportModel("Time Table",R.drawable.timetable));
        categoryArrayList.add(new ReportModel("Seat Plan",R.drawable.seatplan));
        categoryArrayList.add(new ReportModel("Fee Information",R.drawable.feeinfo));
        ReportAdapter adapter = new ReportAdapter(getActivity(), categoryArrayList);
        mylistview.setAdapter(adapter);


        return rootview;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chat_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportModel re=categoryArrayList.get(position);

        // A string switch compares with `equals`. The position indexes the same list the adapter
        // was given, so rows and entries line up.
        switch (categoryArrayList.get(position).getReportName())
        {
            case "Attendance":
                startActivity(new Intent(getActivity(),AttendanceActivity.class));
                // `overridePendingTransition` must follow `startActivity` to apply the slide
                // animations to that transition.
                getActivity().overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
                break;
            case "Time Table":
                startActivity(new Intent(getActivity(), HomeActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case "Performance(SAPER)":
                startActivity(new Intent(getActivity(), com.alsano.dhiraj.resocomni.saper.HomeActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case "Fee Information":
                startActivity(new Intent(getActivity(), PayCourseFeeActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
            case "Seat Plan":
                startActivity(new Intent(getActivity(), SeatPlanActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }
    }

}
