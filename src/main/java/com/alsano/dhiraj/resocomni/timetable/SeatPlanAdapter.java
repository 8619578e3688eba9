/*
 * Binds SeatPlanData entries to RecyclerView rows with seven fields: date, batch, exam type,
 * venue, floor, room and time. Each field shows its value, or "N/A" when the value is null, empty,
 * or the text "null" in any letter case. The "null" text covers JSON nulls, which org.json's
 * getString returns as the string "null". Rows alternate between two background tints.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

import java.util.ArrayList;

public class SeatPlanAdapter extends RecyclerView.Adapter<SeatPlanAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy; the row count is its current size.
     */
    private ArrayList<SeatPlanData> resultDataArrayList;

    /**
     * Two tints chosen by row parity in onBindViewHolder.
     */
    private int[] colors = new int[]{0x30EEE791, 0x30B8860B};
    public SeatPlanAdapter(ArrayList<SeatPlanData> data) {
        resultDataArrayList = data;

    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTextView,batchTextView,typeTextView,venueTextView,floorTextView,roomTextView,timeTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            dateTextView = (TextView)itemView.findViewById(R.id.seat_date_txt);
            batchTextView = (TextView)itemView.findViewById(R.id.seat_batch_txt);
            typeTextView = (TextView)itemView.findViewById(R.id.seat_examtype_txt);
            venueTextView = (TextView)itemView.findViewById(R.id.seat_exam_venue_txt);
            floorTextView = (TextView)itemView.findViewById(R.id.seat_exam_floor_txt);
            roomTextView = (TextView)itemView.findViewById(R.id.seat_exam_room_txt);
            timeTextView = (TextView)itemView.findViewById(R.id.seat_exam_time_txt);
        }
    }
    @Override
    public int getItemCount() {
        return resultDataArrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View layoutView;
        layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.t_seat_plan_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(layoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        // Even rows take the first tint and odd rows the second, whichever holder is reused.
        holder.itemView.setBackgroundColor(colors[position % 2]);

        // The same three-part test guards each field: "", "NULL" and "Null" all show "N/A", and
        // any other text is shown as given. The null check comes first, so the later calls never
        // run on null.
        if(resultDataArrayList.get(position).getDate()!=null && resultDataArrayList.get(position).getDate().length()>0 && !resultDataArrayList.get(position).getDate().equalsIgnoreCase("null")) {
            holder.dateTextView.setText(resultDataArrayList.get(position).getDate());
        } else {
            holder.dateTextView.setText("N/A");
        }

        if(resultDataArrayList.get(position).getBatch()!=null && resultDataArrayList.get(position).getBatch().length()>0 && !resultDataArrayList.get(position).getBatch().equalsIgnoreCase("null")) {
            holder.batchTextView.setText(resultDataArrayList.get(position).getBatch());
        } else {
            holder.batchTextView.setText("N/A");
        }

        if(resultDataArrayList.get(position).getExamType()!=null && resultDataArrayList.get(position).getExamType().length()>0 && !resultDataArrayList.get(position).getExamType().equalsIgnoreCase("null")) {
            holder.typeTextView.setText(resultDataArrayList.get(position).getExamType());
        } else {
            holder.typeTextView.setText("N/A");
        }

        if(resultDataArrayList.get(position).getVenue()!=null && resultDataArrayList.get(position).getVenue().length()>0 && !resultDataArrayList.get(position).getVenue().equalsIgnoreCase("null")) {
            holder.venueTextView.setText(resultDataArrayList.get(position).getVenue());
        } else {
            holder.venueTextView.setText("N/A");
        }

        if(resultDataArrayList.get(position).getFloor()!=null && resultDataArrayList.get(position).getFloor().length()>0 && !resultDataArrayList.get(position).getFloor().equalsIgnoreCase("null")) {
            holder.floorTextView.setText(resultDataArrayList.get(position).getFloor());
        } else {
            holder.floorTextView.setText("N/A");
        }

        if(resultDataArrayList.get(position).getRoomNo()!=null && resultDataArrayList.get(position).getRoomNo().length()>0 && !resultDataArrayList.get(position).getRoomNo().equalsIgnoreCase("null")) {
            holder.roomTextView.setText(resultDataArrayList.get(position).getRoomNo());
        } else {
            holder.roomTextView.setText("N/A");
        }

        if(resultDataArrayList.get(position).getExamTime()!=null && resultDataArrayList.get(position).getExamTime().length()>0 && !resultDataArrayList.get(position).getExamTime().equalsIgnoreCase("null")) {
            holder.timeTextView.setText(resultDataArrayList.get(position).getExamTime());
        } else {
            holder.timeTextView.setText("N/A");
        }
    }

}
