/*
 * Feeds a RecyclerView with one row per ResultData entry, each row showing eleven text fields of
 * that entry. onCreateViewHolder inflates the row layout and wraps it in a ViewHolder that looks
 * up the eleven TextViews once. onBindViewHolder then fills them for a given position and tints
 * the row by its parity. The adapter reads the list passed to its constructor on every count and
 * bind, so that list is state shared between this adapter and its caller.
 */
package com.alsano.dhiraj.resocomni.saper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

import java.util.ArrayList;

/**
 * Adapter class for RecyclerView
 */

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    /**
     * The caller's list, stored by reference: its size is the row count and its index is the bound
     * position.
     */
    private ArrayList<ResultData> resultDataArrayList;
    /**
     * Two ARGB background colors, applied alternately to item views by row position.
     */
    private int colors[] = {0x30EEE791, 0x30B8860B};

    /**
     * The list must not be null, since it is stored as given and getItemCount calls size() on it.
     */
    public MyAdapter(ArrayList<ResultData> resultDataArrayList) {
        this.resultDataArrayList = resultDataArrayList;

    }

    /**
     * Row count equals the list size, so an empty list shows no rows and no position is ever
     * bound.
     */
    @Override
    public int getItemCount() {
        return resultDataArrayList.size();
    }

    /**
     * RecyclerView calls this only when it has no recycled holder to reuse. The row is inflated
     * against parent for its layout params but not attached, because RecyclerView adds it itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating recyclerview item layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.saper_list_row_two, parent, false);

        // The ViewHolder constructor does every view lookup, so binding works only through the
        // holder's fields.
        return new ViewHolder(v);
    }

    /**
     * Fills a possibly reused row for one position. Every field is set on both branches of its
     * check, so no text from an earlier binding can remain on a recycled holder.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Even rows take the first tint and odd rows the second, whichever holder is reused.
        holder.itemView.setBackgroundColor(colors[position % 2]);

        //set data to recyclerview item layout

        if (resultDataArrayList.get(position).getTestdate() != null && resultDataArrayList.get(position).getTestdate().length() > 0 && !resultDataArrayList.get(position).getTestdate().equalsIgnoreCase("null")) {
            // A value is shown only if it is non-null, non-empty and not the word null in any
            // letter case, such as "NULL". The same three-part check guards each of the eleven
            // fields below.
            holder.dateTextView.setText(resultDataArrayList.get(position).getTestdate());
        } else {
            // Null, empty or "null" input falls back to the literal "A" rather than clearing the
            // view, and every field below uses this same fallback.
            holder.dateTextView.setText("A");
        }
        if (resultDataArrayList.get(position).getTestname() != null && resultDataArrayList.get(position).getTestname().length() > 0 && !resultDataArrayList.get(position).getTestname().equalsIgnoreCase("null")) {
            holder.nameTextView.setText(resultDataArrayList.get(position).getTestname());
        } else {
            holder.nameTextView.setText("A");
        }
        if (resultDataArrayList.get(position).getMaxmarks() != null && resultDataArrayList.get(position).getMaxmarks().length() > 0 && !resultDataArrayList.get(position).getMaxmarks().equalsIgnoreCase("null")) {
            holder.maxMarkTextView.setText(resultDataArrayList.get(position).getMaxmarks());
        } else {
            holder.maxMarkTextView.setText("A");
        }
        if (resultDataArrayList.get(position).getTotal() != null && resultDataArrayList.get(position).getTotal().length() > 0 && !resultDataArrayList.get(position).getTotal().equalsIgnoreCase("null")) {
            holder.totalMarkTextView.setText(resultDataArrayList.get(position).getTotal());
        } else {
            holder.totalMarkTextView.setText("A");
        }
        if (resultDataArrayList.get(position).getCurper() != null && resultDataArrayList.get(position).getCurper().length() > 0 && !resultDataArrayList.get(position).getCurper().equalsIgnoreCase("null")) {
            holder.currentPercentageTextView.setText(resultDataArrayList.get(position).getCurper());
        } else {
            holder.currentPercentageTextView.setText("A");
        }
        // getCurair feeds currentRankTextView, while getCurptl just below feeds
        // currentPTLTextView. Keep these pairings when editing, since getter and view names
        // differ.
        if (resultDataArrayList.get(position).getCurair() != null && resultDataArrayList.get(position).getCurair().length() > 0 && !resultDataArrayList.get(position).getCurair().equalsIgnoreCase("null")) {
            holder.currentRankTextView.setText(resultDataArrayList.get(position).getCurair());
        } else {
            holder.currentRankTextView.setText("A");
        }
        if (resultDataArrayList.get(position).getCurptl() != null && resultDataArrayList.get(position).getCurptl().length() > 0 && !resultDataArrayList.get(position).getCurptl().equalsIgnoreCase("null")) {
            holder.currentPTLTextView.setText(resultDataArrayList.get(position).getCurptl());
        } else {
            holder.currentPTLTextView.setText("A");
        }
        if (resultDataArrayList.get(position).getCumper() != null && resultDataArrayList.get(position).getCumper().length() > 0 && !resultDataArrayList.get(position).getCumper().equalsIgnoreCase("null")) {
            holder.overallPercentageTextView.setText(resultDataArrayList.get(position).getCumper());
        } else {
            holder.overallPercentageTextView.setText("A");
        }
        // getCumptl goes to overallPTLTextView, and getCumair next goes to overallRankTextView.
        if (resultDataArrayList.get(position).getCumptl() != null && resultDataArrayList.get(position).getCumptl().length() > 0 && !resultDataArrayList.get(position).getCumptl().equalsIgnoreCase("null")) {
            holder.overallPTLTextView.setText(resultDataArrayList.get(position).getCumptl());
        } else {
            holder.overallPTLTextView.setText("A");
        }
        if (resultDataArrayList.get(position).getCumair() != null && resultDataArrayList.get(position).getCumair().length() > 0 && !resultDataArrayList.get(position).getCumair().equalsIgnoreCase("null")) {
            holder.overallRankTextView.setText(resultDataArrayList.get(position).getCumair());
        } else {
            holder.overallRankTextView.setText("A");
        }
        // Last field: getCenterrank is written to the view looked up from R.id.central_rank_txt.
        if (resultDataArrayList.get(position).getCenterrank() != null && resultDataArrayList.get(position).getCenterrank().length() > 0 && !resultDataArrayList.get(position).getCenterrank().equalsIgnoreCase("null")) {
            holder.centerRankTextView.setText(resultDataArrayList.get(position).getCenterrank());
        } else {
            holder.centerRankTextView.setText("A");
        }

    }


    //ViewHolder Class
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Public TextView references, resolved once in the constructor and reused on every bind of
         * this holder.
         */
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

        /**
         * itemView must come from saper_list_row_two, since each field is found by id and cast to
         * TextView. An id absent from that layout leaves its field null, and the matching setText
         * would then fail during binding.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            dateTextView = (TextView) itemView.findViewById(R.id.date_txt);
            nameTextView = (TextView) itemView.findViewById(R.id.name_txt);
            maxMarkTextView = (TextView) itemView.findViewById(R.id.max_mark_txt);
            totalMarkTextView = (TextView) itemView.findViewById(R.id.total_mark_txt);
            currentPercentageTextView = (TextView) itemView.findViewById(R.id.current_percentage_txt);
            currentPTLTextView = (TextView) itemView.findViewById(R.id.current_ptl_txt);
            currentRankTextView = (TextView) itemView.findViewById(R.id.current_rank_txt);
            overallPercentageTextView = (TextView) itemView.findViewById(R.id.overall_percentage_txt);
            overallPTLTextView = (TextView) itemView.findViewById(R.id.overall_ptl_txt);
            overallRankTextView = (TextView) itemView.findViewById(R.id.overall_rank_txt);
            centerRankTextView = (TextView) itemView.findViewById(R.id.central_rank_txt);

        }
    }
}
