/*
 * Adapts a list of AttendanceBean records to course_finder_item rows, one row per record, showing
 * each record's date, info and status. The whole row turns red when the status is "A" in either
 * case. Every row is inflated fresh, and each position has its own view type, so no row view is
 * shared between positions.
 */
package com.alsano.dhiraj.resocomni.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.model.AttendanceBean;

import java.util.ArrayList;

public class CourseAdapter extends ArrayAdapter<AttendanceBean> {

	    private final Activity context;

	    /**
	     * The same list passed to the ArrayAdapter superclass; getCount and getView read it
	     * directly.
	     */
	    private final ArrayList<AttendanceBean> statusArray;

	    public CourseAdapter(Activity context, ArrayList<AttendanceBean> statusArray) {
	        super(context, R.layout.course_finder_item,statusArray);
	        this.context = context;
	        this.statusArray = statusArray;

	    }

	    @Override
	    public View getView(final int position, View view, ViewGroup parent) {
	        LayoutInflater inflater = context.getLayoutInflater();
	        // The view passed in is ignored, so every call inflates a new row. Because the parent
	        // is null, the layout params of the row's XML root are not applied.
	        View rowView = inflater.inflate(R.layout.course_finder_item, null, true);

	        TextView serialNumberText  = (TextView) rowView.findViewById(R.id.sr_number_text);

	        TextView nameText  = (TextView) rowView.findViewById(R.id.course_text);

	        TextView statusText = (TextView) rowView.findViewById(R.id.date_text);


	        // The sr_number_text view receives the record's date, not a serial number.
	        serialNumberText.setText(statusArray.get(position).getDate());
	        nameText.setText(statusArray.get(position).getInfo());
	        statusText.setText(statusArray.get(position).getStatus());

	        // getStatus must not return null here, or equalsIgnoreCase throws. Both "a" and "A"
	        // turn the row red.
	        if(statusArray.get(position).getStatus().equalsIgnoreCase("A")){
	            nameText.setTextColor(context.getResources().getColor(R.color.red));
	            statusText.setTextColor(context.getResources().getColor(R.color.red));
	            serialNumberText.setTextColor(context.getResources().getColor(R.color.red));
	        }


	        return rowView;
	    }

	    @Override
	    public int getCount() {
	        return statusArray.size();
	    }

	    @Override
	    public int getViewTypeCount() {
	        // Gives one view type per row, so a row view is never recycled for another position, and
	        // at least one for an empty list. ListView reads this count when the adapter is set.
	        return Math.max(1, getCount());
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	    @Override
	    public int getItemViewType(int position) {

	        // Each position is its own view type, which stays below getViewTypeCount only while
	        // the list does not grow after the adapter is set.
	        return position;
	    }
}
