/*
 * Shows a list of S10Data test results in a RecyclerView, one row per entry. getItemCount reports
 * the row count, and onCreateViewHolder inflates saper_list_row_two and wraps its text views in a
 * ViewHolder. onBindViewHolder then writes the entry at a position into that holder. Ten string
 * fields are bound, each falling back to "N/A" when it is null, empty or "null" in any case, and
 * the row background alternates between two tints by position.
 */
package com.alsano.dhiraj.resocomni.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.model.S10Data;

import java.util.ArrayList;

public class PccpCOMPUTERAdapter  extends RecyclerView.Adapter<PccpCOMPUTERAdapter.ViewHolder>{

    /**
     * The only data source: row i shows entry i, and the size and entries are read again on every
     * count and bind.
     */
    private ArrayList<S10Data> c8DataArrayList;

    /**
     * Background ARGB values indexed by position % 2; both share the alpha byte 0x30, so neither
     * fully hides what lies behind the row.
     */
    private int[] colors = new int[] {0x30eee791,0x30b8860b};


    /**
     * Holds the looked-up views so a reused row needs no findViewById calls when it is bound
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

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

        public ViewHolder(View itemView) {
            super(itemView);

            // If any of these ids is absent from the layout, findViewById returns null and the
            // later setText on that field throws.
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
            centerRanktextView = (TextView) itemView.findViewById(R.id.central_rank_txt);

        }
    }

    /**
     * Stores the given list by reference; changes made to it afterwards reach the screen only
     * after the RecyclerView is notified.
     */
    public PccpCOMPUTERAdapter(ArrayList<S10Data> resultDataArrayList) {
        this.c8DataArrayList = resultDataArrayList;
    }


    @Override
    public int getItemCount() {
        // Zero entries means zero rows and no binds at all.
        return c8DataArrayList.size();
    }

    @Override
    public PccpCOMPUTERAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.saper_list_row_two, parent, false);
        PccpCOMPUTERAdapter.ViewHolder viewHolder = new PccpCOMPUTERAdapter.ViewHolder(itemView);

        return viewHolder;
    }

    /**
     * Both branches of every check call setText, so no view keeps text left over from the entry
     * this holder showed before.
     */
    @Override
    public void onBindViewHolder(PccpCOMPUTERAdapter.ViewHolder holder, int position) {

        // Even rows take the first tint and odd rows the second, whichever holder is reused.
        holder.itemView.setBackgroundColor(colors[position % 2]);

        // Checking TestDate

        if (c8DataArrayList.get(position).getTestdate() != null && c8DataArrayList.get(position).getTestdate().length() > 0 && !c8DataArrayList.get(position).getTestdate().equalsIgnoreCase("null"))
        {
            // Shown unchanged. Because && stops at the first false test, a null date never reaches
            // length(), and values such as "" or "Null" fall to "N/A".
            holder.dateTextView.setText(c8DataArrayList.get(position).getTestdate());
        }else {
            // Leaving this out would let a recycled row display a stale date.
            holder.dateTextView.setText("N/A");
        }

        // Checking TestName

        if (c8DataArrayList.get(position).getTestname()!= null && c8DataArrayList.get(position).getTestname().length() > 0 && !c8DataArrayList.get(position).getTestname().equalsIgnoreCase("null"))
        {
            holder.nameTextView.setText(c8DataArrayList.get(position).getTestname());
        }else {
            holder.nameTextView.setText("N/A");
        }

        // Checking MaxMark Data

        if (c8DataArrayList.get(position).getS1max() != null && c8DataArrayList.get(position).getS1max().length() > 0 && !c8DataArrayList.get(position).getS1max().equalsIgnoreCase("null"))
        {
            // Max mark and total mark read getS1max and getS1mark.
            holder.maxMarkTextView.setText(c8DataArrayList.get(position).getS1max());
        }else {
            holder.maxMarkTextView.setText("N/A");
        }

        // Checking Total Mark

        if (c8DataArrayList.get(position).getS1mark() != null && c8DataArrayList.get(position).getS1mark().length() > 0 && !c8DataArrayList.get(position).getS1mark().equalsIgnoreCase("null"))
        {
            holder.totalMarkTextView.setText(c8DataArrayList.get(position).getS1mark());
        }else {
            holder.totalMarkTextView.setText("N/A");
        }

        // Checking Current Percentage Data

        if (c8DataArrayList.get(position).getS1curper() != null && c8DataArrayList.get(position).getS1curper().length() > 0 && !c8DataArrayList.get(position).getS1curper().equalsIgnoreCase("null"))
        {
            holder.currentPercentageTextView.setText(c8DataArrayList.get(position).getS1curper());
        }else {
            holder.currentPercentageTextView.setText("N/A");
        }

        // Checking Current Rank Data

        if (c8DataArrayList.get(position).getS1curair() != null && c8DataArrayList.get(position).getS1curair().length() > 0 && !c8DataArrayList.get(position).getS1curair().equalsIgnoreCase("null"))
        {
            // Current rank is read from getS1curair; overall rank is read from getS1cumair further
            // down.
            holder.currentRankTextView.setText(c8DataArrayList.get(position).getS1curair());
        }else {
            holder.currentRankTextView.setText("N/A");
        }



        // Checking Current PTL Data

        if (c8DataArrayList.get(position).getS1curptl() != null && c8DataArrayList.get(position).getS1curptl().length() > 0 && !c8DataArrayList.get(position).getS1curptl().equalsIgnoreCase("null"))
        {
            holder.currentPTLTextView.setText(c8DataArrayList.get(position).getS1curptl());
        }else {
            holder.currentPTLTextView.setText("N/A");
        }

        // Checking Overall Percentage Data

        if (c8DataArrayList.get(position).getS1cumper() != null && c8DataArrayList.get(position).getS1cumper().length() > 0 && !c8DataArrayList.get(position).getS1cumper().equalsIgnoreCase("null"))
        {
            holder.overallPercentageTextView.setText(c8DataArrayList.get(position).getS1cumper());
        }else {
            holder.overallPercentageTextView.setText("N/A");
        }


        // Checking CUMPTL

        if (c8DataArrayList.get(position).getS1cumptl() != null && c8DataArrayList.get(position).getS1cumptl().length() > 0 && !c8DataArrayList.get(position).getS1cumptl().equalsIgnoreCase("null"))
        {
            holder.overallPTLTextView.setText(c8DataArrayList.get(position).getS1cumptl());
        }else {
            holder.overallPTLTextView.setText("N/A");
        }



        // Checking CumAIR

        if (c8DataArrayList.get(position).getS1cumair() != null && c8DataArrayList.get(position).getS1cumair().length() > 0 && !c8DataArrayList.get(position).getS1cumair().equalsIgnoreCase("null"))
        {
            // Each block targets its own view, so reordering the blocks would not change the
            // result.
            holder.overallRankTextView.setText(c8DataArrayList.get(position).getS1cumair());
        }else {
            // An entry with every field missing shows "N/A" in all ten views.
            holder.overallRankTextView.setText("N/A");
        }



    }
}
