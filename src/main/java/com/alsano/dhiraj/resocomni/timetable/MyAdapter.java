/*
 * Binds a list of TimeTableData to RecyclerView rows, one row per period. Each row shows day,
 * shift and period number, a time range split onto three lines, and the subject. Rows alternate
 * between two background tints.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{
    /**
     * Holds the caller's list itself, not a copy, and getItemCount reads its current size.
     */
    private ArrayList<TimeTableData> timetableList;

    /**
     * Two tints chosen by row parity in onBindViewHolder.
     */
    private int[] colors = new int[]{0x30EEE791, 0x30B8860B};
    public MyAdapter(ArrayList<TimeTableData> data) {
        timetableList = data;

    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView dayTxt,timeTxt,subjectTxt;

        public ViewHolder(View itemView) {
            super(itemView);

            dayTxt = (TextView)itemView.findViewById(R.id.day_tv);
            timeTxt = (TextView)itemView.findViewById(R.id.time_tv);
            subjectTxt = (TextView)itemView.findViewById(R.id.sub_tv);
        }
    }
    @Override
    public int getItemCount() {
        return timetableList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View layoutView;
        layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.t_list_row_two, parent, false);
        ViewHolder viewHolder = new ViewHolder(layoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        // Even rows take the first tint and odd rows the second, whichever holder is reused.
        holder.itemView.setBackgroundColor(colors[position % 2]);

        // Day, then a line break, then shift and period number joined by "_"; day "Mon", shift "A"
        // and period "3" give "Mon\nA_3".
        holder.dayTxt.setText(timetableList.get(position).getDay() + "\n" + timetableList.get(position).getShift() + "_" + timetableList.get(position).getPeriodNo());
        String time = timetableList.get(position).getTimming();
        // The timing must contain "To": "9:00 To 10:00" splits into "9:00 " and " 10:00", shown as
        // three lines with "To" between them.
        String[] strings = time.split("To");
        holder.timeTxt.setText(strings[0].toString() + "\n" + "To" + "\n" + strings[1].toString());
        String subject = timetableList.get(position).getSubject();
        holder.subjectTxt.setText(subject);
    }

}
