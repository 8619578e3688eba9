/*
 * Shows a list of PhysicsData records as table rows in a RecyclerView. onCreateViewHolder inflates
 * one row layout, and its ViewHolder looks up the row's TextViews once; onBindViewHolder then
 * fills those views from the record at the given position. The adapter keeps the list it was
 * constructed with and reads it on every count and bind, so the list is shared with whoever passed
 * it in. Each displayed field goes through the same missing-value rule and shows "A" when its text
 * is null, empty or the word "null" in any case.
 */
package com.alsano.dhiraj.resocomni.saper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

import java.util.ArrayList;

public class PhysicsAdapter extends RecyclerView.Adapter<PhysicsAdapter.ViewHolder> {
    private ArrayList<PhysicsData> resultDataArrayList;
    /**
     * Row background colors, used alternately by onBindViewHolder. The index position % 2 only
     * ever picks entries 0 and 1, so the array needs at least two entries.
     */
    private int[] colors = new int[]{0x30EEE791, 0x30B8860B};

    public PhysicsAdapter(ArrayList<PhysicsData> resultDataArrayList) {
        // Stores the reference, not a copy, so getItemCount and onBindViewHolder see later changes
        // to the caller's list.
        this.resultDataArrayList = resultDataArrayList;
    }

    @Override
    public int getItemCount() {
        return resultDataArrayList.size();
    }

    @Override
    public PhysicsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.saper_list_row_two, parent, false);
        return new PhysicsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhysicsAdapter.ViewHolder holder, int position) {
        // alternate row background colours by position
        holder.itemView.setBackgroundColor(colors[position % 2]);

        // Every field below repeats one test. Null, zero length, or the literal text "null"
        // compared ignoring case (so "NULL" also counts) is treated as missing and shown as "A";
        // otherwise the text is shown as given. Example: a date of "null" shows "A", while a date
        // of " " (one space) has length 1 and is shown as is.
        if (resultDataArrayList.get(position).getTestDate() == null || !(resultDataArrayList.get(position).getTestDate().length() > 0) || resultDataArrayList.get(position).getTestDate().equalsIgnoreCase("null") )  {
            holder.dateTextView.setText("A");
        } else {
            holder.dateTextView.setText(resultDataArrayList.get(position).getTestDate());
        }
        // Both branches set the view, which matters because ViewHolders are recycled: a row reused
        // from another position would otherwise keep that record's text.
        if (resultDataArrayList.get(position).getTestName() == null || !(resultDataArrayList.get(position).getTestName().length() > 0) || resultDataArrayList.get(position).getTestName().equalsIgnoreCase("null"))  {
            holder.nameTextView.setText("A");
        } else {
            holder.nameTextView.setText(resultDataArrayList.get(position).getTestName());
        }
        if (resultDataArrayList.get(position).getpMaxMarks() == null || !(resultDataArrayList.get(position).getpMaxMarks().length() > 0) || resultDataArrayList.get(position).getpMaxMarks().equalsIgnoreCase("null"))  {
            holder.maxMarkTextView.setText("A");
        } else {
            holder.maxMarkTextView.setText(resultDataArrayList.get(position).getpMaxMarks());
        }
        if (resultDataArrayList.get(position).getpTotalMarks() == null || !(resultDataArrayList.get(position).getpTotalMarks().length() > 0) || resultDataArrayList.get(position).getpTotalMarks().equalsIgnoreCase("null"))  {
            holder.totalMarkTextView.setText("A");
        } else {
            holder.totalMarkTextView.setText(resultDataArrayList.get(position).getpTotalMarks());
        }
        if (resultDataArrayList.get(position).getpPercentage() == null || !(resultDataArrayList.get(position).getpPercentage().length() > 0) || resultDataArrayList.get(position).getpPercentage().equalsIgnoreCase("null") )  {
            holder.currentPercentageTextView.setText("A");
        } else {
            holder.currentPercentageTextView.setText(resultDataArrayList.get(position).getpPercentage());
        }
        if (resultDataArrayList.get(position).getpRank() == null || !(resultDataArrayList.get(position).getpRank().length() > 0) || resultDataArrayList.get(position).getpRank().equalsIgnoreCase("null") )  {
            holder.currentRankTextView.setText("A");
        } else {
            holder.currentRankTextView.setText(resultDataArrayList.get(position).getpRank());
        }
        // pPTL goes to currentPTLTextView, while pCumPercentage, pCumPTL and pCumRank fill the
        // three overall views.
        if (resultDataArrayList.get(position).getpPTL() == null || !(resultDataArrayList.get(position).getpPTL().length() > 0) || resultDataArrayList.get(position).getpPTL().equalsIgnoreCase("null")) {
            holder.currentPTLTextView.setText("A");
        } else {
            holder.currentPTLTextView.setText(resultDataArrayList.get(position).getpPTL());
        }
        if (resultDataArrayList.get(position).getpCumPercentage() == null || !(resultDataArrayList.get(position).getpCumPercentage().length() > 0) || resultDataArrayList.get(position).getpCumPercentage().equalsIgnoreCase("null")) {
            holder.overallPercentageTextView.setText("A");
        } else {
            holder.overallPercentageTextView.setText(resultDataArrayList.get(position).getpCumPercentage());
        }
        if (resultDataArrayList.get(position).getpCumPTL() == null || !(resultDataArrayList.get(position).getpCumPTL().length() > 0) || resultDataArrayList.get(position).getpCumPTL().equalsIgnoreCase("null"))  {
            holder.overallPTLTextView.setText("A");
        } else {
            holder.overallPTLTextView.setText(resultDataArrayList.get(position).getpCumPTL());
        }
        if (resultDataArrayList.get(position).getpCumRank() == null || !(resultDataArrayList.get(position).getpCumRank().length() > 0) || resultDataArrayList.get(position).getpCumRank().equalsIgnoreCase("null"))  {
            holder.overallRankTextView.setText("A");
        } else {
            holder.overallRankTextView.setText(resultDataArrayList.get(position).getpCumRank());
        }
    }

    /**
     * Holds the eleven TextViews of one inflated row. They are found once in the constructor, so
     * binding a recycled row does no further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTextView;
        public TextView nameTextView;
        public TextView maxMarkTextView;
        public TextView totalMarkTextView;
        public TextView currentPercentageTextView;
        public TextView currentRankTextView;
        public TextView overallPercentageTextView;
        public TextView overallRankTextView;
        public TextView centerRanktextView;
        public TextView currentPTLTextView;
        public TextView overallPTLTextView;
        public ViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in saper_list_row_two. If one is missing, findViewById returns
            // null and the later setText call on that field throws NullPointerException.
            dateTextView = itemView.findViewById(R.id.date_txt);
            nameTextView = itemView.findViewById(R.id.name_txt);
            maxMarkTextView = itemView.findViewById(R.id.max_mark_txt);
            totalMarkTextView = itemView.findViewById(R.id.total_mark_txt);
            currentPercentageTextView = itemView.findViewById(R.id.current_percentage_txt);
            currentPTLTextView = itemView.findViewById(R.id.current_ptl_txt);
            currentRankTextView = itemView.findViewById(R.id.current_rank_txt);
            overallPercentageTextView = itemView.findViewById(R.id.overall_percentage_txt);
            overallPTLTextView = itemView.findViewById(R.id.overall_ptl_txt);
            overallRankTextView = itemView.findViewById(R.id.overall_rank_txt);
            centerRanktextView = itemView.findViewById(R.id.central_rank_txt);
        }
    }
}
