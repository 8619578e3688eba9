/*
 * Shows a list of S6Data test results in a RecyclerView, one saper_list_row_two row per entry.
 * onCreateViewHolder inflates a row and its ViewHolder looks up the row's text views once.
 * onBindViewHolder then fills those cached views from the entry at the given position, tinting
 * rows alternately and writing "N/A" for any missing value. The list given to the constructor is
 * the only data source, and both the count and every bind read from it.
 */
package com.alsano.dhiraj.resocomni.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.model.S6Data;

import java.util.ArrayList;

public class PccpSSTAdapter extends RecyclerView.Adapter<PccpSSTAdapter.ViewHolder> {
    /**
     * Holds the caller's list object itself rather than a copy, so the row count and contents
     * follow whatever that list holds when RecyclerView next asks. It must not be null, since
     * getItemCount calls size() on it directly.
     */
    private ArrayList<S6Data> resultDataArrayList;
    /**
     * Two ARGB colours whose top byte 0x30 is the alpha, so both tints are largely see-through
     * over whatever lies behind the row. onBindViewHolder picks one with position % 2, which is
     * why exactly two entries are needed.
     */
    private int colors[] = new int[]{
            0x30EEE791, 0x30B8860B
    };
    /**
     * Caches the row's text views so a bind only calls setText, with no findViewById lookups. Each
     * field is found by id in the inflated row, so the row layout must contain each id, or that
     * field stays null and setting its text fails.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTextView;
        public TextView nameTextView;
        public TextView maxMarkTextView;
        public TextView totalMarkTextView;
        public TextView currentPercentageTextView;
        public TextView currentPTLTextView;
        public TextView currentRankTextView;

        public TextView overallPercentageTextView;
        public TextView overallPTLTextView;
        public TextView overallRankTextView;

        public TextView centerRanktextView;

        public ViewHolder(View view) {
            super(view);
            dateTextView = (TextView) view.findViewById(R.id.date_txt);
            nameTextView = (TextView) view.findViewById(R.id.name_txt);
            maxMarkTextView = (TextView) view.findViewById(R.id.max_mark_txt);
            totalMarkTextView = (TextView) view.findViewById(R.id.total_mark_txt);

            currentPercentageTextView = (TextView) view.findViewById(R.id.current_percentage_txt);
            currentPTLTextView = (TextView) view.findViewById(R.id.current_ptl_txt);
            currentRankTextView = (TextView) view.findViewById(R.id.current_rank_txt);

            overallPercentageTextView = (TextView) view.findViewById(R.id.overall_percentage_txt);
            overallPTLTextView = (TextView) view.findViewById(R.id.overall_ptl_txt);
            overallRankTextView = (TextView) view.findViewById(R.id.overall_rank_txt);

            centerRanktextView = (TextView) view.findViewById(R.id.central_rank_txt);
        }
    }

    public PccpSSTAdapter(ArrayList<S6Data>data){
        this.resultDataArrayList=data;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so RecyclerView never asks for a bind and the list is
        // never indexed.
        return resultDataArrayList.size();
    }

    /**
     * Inflating against parent with attachToRoot false gives the row layout parameters suited to
     * the RecyclerView but leaves adding the view to RecyclerView itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.saper_list_row_two, parent, false);

        // create ViewHolder
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    /**
     * Each of the ten text views written here goes through one of two branches, so a reused holder
     * never keeps text from the row it showed before. A value is shown only when it is non-null,
     * non-empty and not the word null in any letter case; otherwise "N/A" is written.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Even rows take the first tint and odd rows the second, whichever holder is reused.
        holder.itemView.setBackgroundColor(colors[position % 2]);

        // Example: a test date stored as the text "NULL" passes the first two checks, fails the
        // case-insensitive compare, and the row shows N/A rather than the word.
        if (resultDataArrayList.get(position).getTestdate() != null && resultDataArrayList.get(position).getTestdate().length() > 0 && !resultDataArrayList.get(position).getTestdate().equalsIgnoreCase("null"))
            holder.dateTextView.setText(resultDataArrayList.get(position).getTestdate());
        else
            holder.dateTextView.setText("N/A");
        if (resultDataArrayList.get(position).getTestname() != null && resultDataArrayList.get(position).getTestname().length() > 0 && !resultDataArrayList.get(position).getTestname().equalsIgnoreCase("null"))
            holder.nameTextView.setText(resultDataArrayList.get(position).getTestname());
        else
            holder.nameTextView.setText("N/A");
        // The two marks columns read getS1max into the maximum-marks view and getS1mark into the
        // total-marks view.
        if (resultDataArrayList.get(position).getS1max() != null && resultDataArrayList.get(position).getS1max().length() > 0 && !resultDataArrayList.get(position).getS1max().equalsIgnoreCase("null"))
            holder.maxMarkTextView.setText(resultDataArrayList.get(position).getS1max());
        else
            holder.maxMarkTextView.setText("N/A");
        if (resultDataArrayList.get(position).getS1mark() != null && resultDataArrayList.get(position).getS1mark().length() > 0 && !resultDataArrayList.get(position).getS1mark().equalsIgnoreCase("null"))
            holder.totalMarkTextView.setText(resultDataArrayList.get(position).getS1mark());
        else
            holder.totalMarkTextView.setText("N/A");

        // In the current-test group the getter order differs from the view order: getS1curper
        // feeds the percentage view, getS1curair the rank view and getS1curptl the PTL view. Match
        // by view name when editing.
        if (resultDataArrayList.get(position).getS1curper() != null && resultDataArrayList.get(position).getS1curper().length() > 0 && !resultDataArrayList.get(position).getS1curper().equalsIgnoreCase("null"))
            holder.currentPercentageTextView.setText(resultDataArrayList.get(position).getS1curper());
        else
            holder.currentPercentageTextView.setText("N/A");
        if (resultDataArrayList.get(position).getS1curair() != null && resultDataArrayList.get(position).getS1curair().length() > 0 && !resultDataArrayList.get(position).getS1curair().equalsIgnoreCase("null"))
            holder.currentRankTextView.setText(resultDataArrayList.get(position).getS1curair());
        else
            holder.currentRankTextView.setText("N/A");
        if (resultDataArrayList.get(position).getS1curptl() != null && resultDataArrayList.get(position).getS1curptl().length() > 0 && !resultDataArrayList.get(position).getS1curptl().equalsIgnoreCase("null"))
            holder.currentPTLTextView.setText(resultDataArrayList.get(position).getS1curptl());
        else
            holder.currentPTLTextView.setText("N/A");

        // The overall group follows the same pattern with the cum getters: getS1cumper to
        // percentage, getS1cumptl to PTL and getS1cumair to rank.
        if (resultDataArrayList.get(position).getS1cumper() != null && resultDataArrayList.get(position).getS1cumper().length() > 0 && !resultDataArrayList.get(position).getS1cumper().equalsIgnoreCase("null"))
            holder.overallPercentageTextView.setText(resultDataArrayList.get(position).getS1cumper());
        else
            holder.overallPercentageTextView.setText("N/A");
        if (resultDataArrayList.get(position).getS1cumptl() != null && resultDataArrayList.get(position).getS1cumptl().length() > 0 && !resultDataArrayList.get(position).getS1cumptl().equalsIgnoreCase("null"))
            holder.overallPTLTextView.setText(resultDataArrayList.get(position).getS1cumptl());
        else
            holder.overallPTLTextView.setText("N/A");
        if (resultDataArrayList.get(position).getS1cumair() != null && resultDataArrayList.get(position).getS1cumair().length() > 0 && !resultDataArrayList.get(position).getS1cumair().equalsIgnoreCase("null"))
            holder.overallRankTextView.setText(resultDataArrayList.get(position).getS1cumair());
        else
            holder.overallRankTextView.setText("N/A");
    }
}
