/*
 * Shows a list of TotalMarksData results in a RecyclerView, using the same saper_list_row_two row
 * and view ids as the other result adapter, but filled from the core total fields.
 * onCreateViewHolder inflates a row and its ViewHolder looks up the row's text views once.
 * onBindViewHolder copies the entry at the given position into those views, alternating the row
 * tint and writing "N/A" wherever a value is absent. The constructor's list is read directly for
 * both the row count and each bind.
 */
package com.alsano.dhiraj.resocomni.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.model.TotalMarksData;

import java.util.ArrayList;

public class PccpTotalAdapter extends RecyclerView.Adapter<PccpTotalAdapter.ViewHolder> {
    /**
     * The caller's own list object is kept, not a copy, so later changes to that list show up the
     * next time RecyclerView counts or binds rows. A null list would fail in getItemCount.
     */
    private ArrayList<TotalMarksData> resultDataArrayList;
    /**
     * ARGB values with 0x30 in the alpha byte, giving light, partly transparent tints.
     * onBindViewHolder indexes this array with position % 2, so it must hold two entries.
     */
    private int colors[] = new int[]{
            0x30EEE791, 0x30B8860B
    };

    /**
     * Looks up every text view by id once per inflated row. The ids must exist in
     * saper_list_row_two, or the matching field is null and setting its text throws.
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
        public TextView centerRankTextView;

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

            centerRankTextView = (TextView) view.findViewById(R.id.central_rank_txt);
        }
    }

    public PccpTotalAdapter(ArrayList<TotalMarksData> data) {
        this.resultDataArrayList = data;
    }

    @Override
    public int getItemCount() {
        // Zero entries means zero rows, and no bind call ever indexes the list.
        return resultDataArrayList.size();
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; parent is still passed so
     * the row's layout parameters are built for the RecyclerView.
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
     * All ten text views written here are set in either the value branch or the "N/A" branch, so
     * text from a recycled row never leaks into the next. A value counts as missing when it is
     * null, empty, or equal to "null" ignoring case.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Even rows take the first tint and odd rows the second, whichever holder is reused.
        holder.itemView.setBackgroundColor(colors[position % 2]);

        // Example: an empty test date has length 0, fails the second check and shows N/A; the text
        // "Null" fails the third check the same way.
        if (resultDataArrayList.get(position).getTestdate() != null && resultDataArrayList.get(position).getTestdate().length() > 0 && !resultDataArrayList.get(position).getTestdate().equalsIgnoreCase("null"))
            holder.dateTextView.setText(resultDataArrayList.get(position).getTestdate());
        else
            holder.dateTextView.setText("N/A");
        if (resultDataArrayList.get(position).getTestname() != null && resultDataArrayList.get(position).getTestname().length() > 0 && !resultDataArrayList.get(position).getTestname().equalsIgnoreCase("null"))
            holder.nameTextView.setText(resultDataArrayList.get(position).getTestname());
        else
            holder.nameTextView.setText("N/A");
        // Maximum marks come from getCmaxmarks and the obtained total from getCoretotal.
        if (resultDataArrayList.get(position).getCmaxmarks() != null && resultDataArrayList.get(position).getCmaxmarks().length() > 0 && !resultDataArrayList.get(position).getCmaxmarks().equalsIgnoreCase("null"))
            holder.maxMarkTextView.setText(resultDataArrayList.get(position).getCmaxmarks());
        else
            holder.maxMarkTextView.setText("N/A");
        if (resultDataArrayList.get(position).getCoretotal() != null && resultDataArrayList.get(position).getCoretotal().length() > 0 && !resultDataArrayList.get(position).getCoretotal().equalsIgnoreCase("null"))
            holder.totalMarkTextView.setText(resultDataArrayList.get(position).getCoretotal());
        else
            holder.totalMarkTextView.setText("N/A");

        // Current-test values: getCorecurper goes to the percentage view, getCorecurair to the
        // rank view and getCorecurptl to the PTL view, in that order rather than the order the
        // views are declared.
        if (resultDataArrayList.get(position).getCorecurper() != null && resultDataArrayList.get(position).getCorecurper().length() > 0 && !resultDataArrayList.get(position).getCorecurper().equalsIgnoreCase("null"))
            holder.currentPercentageTextView.setText(resultDataArrayList.get(position).getCorecurper());
        else
            holder.currentPercentageTextView.setText("N/A");
        if (resultDataArrayList.get(position).getCorecurair() != null && resultDataArrayList.get(position).getCorecurair().length() > 0 && !resultDataArrayList.get(position).getCorecurair().equalsIgnoreCase("null"))
            holder.currentRankTextView.setText(resultDataArrayList.get(position).getCorecurair());
        else
            holder.currentRankTextView.setText("N/A");
        if (resultDataArrayList.get(position).getCorecurptl() != null && resultDataArrayList.get(position).getCorecurptl().length() > 0 && !resultDataArrayList.get(position).getCorecurptl().equalsIgnoreCase("null"))
            holder.currentPTLTextView.setText(resultDataArrayList.get(position).getCorecurptl());
        else
            holder.currentPTLTextView.setText("N/A");

        // Overall values use the cum getters: getCorecumper for percentage, getCorecumptl for PTL
        // and getCorecumair for rank.
        if (resultDataArrayList.get(position).getCorecumper() != null && resultDataArrayList.get(position).getCorecumper().length() > 0 && !resultDataArrayList.get(position).getCorecumper().equalsIgnoreCase("null"))
            holder.overallPercentageTextView.setText(resultDataArrayList.get(position).getCorecumper());
        else
            holder.overallPercentageTextView.setText("N/A");
        if (resultDataArrayList.get(position).getCorecumptl() != null && resultDataArrayList.get(position).getCorecumptl().length() > 0 && !resultDataArrayList.get(position).getCorecumptl().equalsIgnoreCase("null"))
            holder.overallPTLTextView.setText(resultDataArrayList.get(position).getCorecumptl());
        else
            holder.overallPTLTextView.setText("N/A");
        if (resultDataArrayList.get(position).getCorecumair() != null && resultDataArrayList.get(position).getCorecumair().length() > 0 && !resultDataArrayList.get(position).getCorecumair().equalsIgnoreCase("null"))
            holder.overallRankTextView.setText(resultDataArrayList.get(position).getCorecumair());
        else
            holder.overallRankTextView.setText("N/A");
    }
}
