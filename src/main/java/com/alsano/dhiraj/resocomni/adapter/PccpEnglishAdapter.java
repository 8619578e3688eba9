/*
 * Feeds a RecyclerView with one row per S8Data entry. getItemCount reports the list size, and
 * onCreateViewHolder inflates saper_list_row_two and wraps it in a ViewHolder that looks up the
 * row's TextViews once. onBindViewHolder then fills those views from the entry at the given
 * position, passing each value through the same guard so that a missing value reads "N/A". The
 * list given to the constructor is the only data state, and it is read on every count and bind.
 */
package com.alsano.dhiraj.resocomni.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.model.S8Data;

import java.util.ArrayList;

/**
 * binds each S8Data in the list to one saper_list_row_two row, tinting rows alternately by
 * position
 */
public class PccpEnglishAdapter extends RecyclerView.Adapter<PccpEnglishAdapter.ViewHolder> {

    /**
     * The constructor stores this reference as given, so changes the caller makes to the list are
     * seen on the next count and bind, though the RecyclerView only re-queries after it is
     * notified. It must not be null, because getItemCount calls size() on it.
     */
    private ArrayList<S8Data> resultDataArrayList;

    /**
     * These are ARGB ints as setBackgroundColor takes them, with a high byte of 0x30 as alpha, so
     * both tints are largely transparent. The array needs exactly two entries because the bind
     * indexes it with position % 2; for example, position 5 gives 1, the second tint.
     */
    private int[] colors = new int[]{0x30EEE791, 0x30B8860B};

    public PccpEnglishAdapter(ArrayList<S8Data> resultDataArrayList) {
        this.resultDataArrayList = resultDataArrayList;
    }

    /**
     * The RecyclerView uses this count to bound the positions it binds, so onBindViewHolder
     * receives indexes from 0 to size minus one.
     */
    @Override
    public int getItemCount() {
        return resultDataArrayList.size();
    }

    /**
     * viewType is ignored because every row uses one layout. Passing parent lets the row's layout
     * params resolve against the RecyclerView, while attachToRoot false leaves attaching to the
     * RecyclerView itself.
     */
    @Override
    public PccpEnglishAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.saper_list_row_two, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(PccpEnglishAdapter.ViewHolder holder, int position) {
        // Even rows take the first tint and odd rows the second, whichever holder is reused.
        holder.itemView.setBackgroundColor(colors[position % 2]);

        // Every field follows this rule: show the text only if it is non-null, non-empty and not
        // the word null in any letter case, otherwise show N/A. The null test comes first so that
        // length() is never called on null. For example, "NULL" and "" both show N/A, while " "
        // passes and shows as blank. Setting text in both branches keeps a reused holder from
        // keeping a previous row's value.
        if (resultDataArrayList.get(position).getTestdate() != null && resultDataArrayList.get(position).getTestdate().length() > 0 && !resultDataArrayList.get(position).getTestdate().equalsIgnoreCase("null")) {
            holder.dateTextView.setText(resultDataArrayList.get(position).getTestdate());
        } else {
            holder.dateTextView.setText("N/A");
        }

        if (resultDataArrayList.get(position).getTestname() != null && resultDataArrayList.get(position).getTestname().length() > 0 && !resultDataArrayList.get(position).getTestname().equalsIgnoreCase("null")) {
            holder.nameTextView.setText(resultDataArrayList.get(position).getTestname());
        } else {
            holder.nameTextView.setText("N/A");
        }

        // The marks and current values come from the getS1* getters, with max and mark first.
        if (resultDataArrayList.get(position).getS1max() != null && resultDataArrayList.get(position).getS1max().length() > 0 && !resultDataArrayList.get(position).getS1max().equalsIgnoreCase("null")) {
            holder.maxMarkTextView.setText(resultDataArrayList.get(position).getS1max());
        } else {
            holder.maxMarkTextView.setText("N/A");
        }

        if (resultDataArrayList.get(position).getS1mark() != null && resultDataArrayList.get(position).getS1mark().length() > 0 && !resultDataArrayList.get(position).getS1mark().equalsIgnoreCase("null")) {
            holder.totalMarkTextView.setText(resultDataArrayList.get(position).getS1mark());
        } else {
            holder.totalMarkTextView.setText("N/A");
        }

        if (resultDataArrayList.get(position).getS1curper() != null && resultDataArrayList.get(position).getS1curper().length() > 0 && !resultDataArrayList.get(position).getS1curper().equalsIgnoreCase("null")) {
            holder.currentPercentageTextView.setText(resultDataArrayList.get(position).getS1curper());
        } else {
            holder.currentPercentageTextView.setText("N/A");
        }

        if (resultDataArrayList.get(position).getS1curair() != null && resultDataArrayList.get(position).getS1curair().length() > 0 && !resultDataArrayList.get(position).getS1curair().equalsIgnoreCase("null")) {
            holder.currentRankTextView.setText(resultDataArrayList.get(position).getS1curair());
        } else {
            holder.currentRankTextView.setText("N/A");
        }

        if (resultDataArrayList.get(position).getS1curptl() != null && resultDataArrayList.get(position).getS1curptl().length() > 0 && !resultDataArrayList.get(position).getS1curptl().equalsIgnoreCase("null")) {
            holder.currentPTLTextView.setText(resultDataArrayList.get(position).getS1curptl());
        } else {
            holder.currentPTLTextView.setText("N/A");
        }

        // The overall views take the getS1cum* getters in order: percentage, then PTL, then rank
        // from getS1cumair.
        if (resultDataArrayList.get(position).getS1cumper() != null && resultDataArrayList.get(position).getS1cumper().length() > 0 && !resultDataArrayList.get(position).getS1cumper().equalsIgnoreCase("null")) {
            holder.overallPercentageTextView.setText(resultDataArrayList.get(position).getS1cumper());
        } else {
            holder.overallPercentageTextView.setText("N/A");
        }

        if (resultDataArrayList.get(position).getS1cumptl() != null && resultDataArrayList.get(position).getS1cumptl().length() > 0 && !resultDataArrayList.get(position).getS1cumptl().equalsIgnoreCase("null")) {
            holder.overallPTLTextView.setText(resultDataArrayList.get(position).getS1cumptl());
        } else {
            holder.overallPTLTextView.setText("N/A");
        }

        if (resultDataArrayList.get(position).getS1cumair() != null && resultDataArrayList.get(position).getS1cumair().length() > 0 && !resultDataArrayList.get(position).getS1cumair().equalsIgnoreCase("null")) {
            holder.overallRankTextView.setText(resultDataArrayList.get(position).getS1cumair());
        } else {
            holder.overallRankTextView.setText("N/A");
        }
    }


    /**
     * Caches the row's TextViews so that each bind sets text directly rather than searching the
     * view tree for every row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each view is looked up by id in saper_list_row_two. If an id were absent from that
         * layout, findViewById would return null and the matching setText would throw during
         * binding.
         */
        public TextView dateTextView, nameTextView, maxMarkTextView, totalMarkTextView, currentPercentageTextView, currentPTLTextView, currentRankTextView, centerRanktextView, overallPercentageTextView, overallPTLTextView, overallRankTextView;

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
}
