/*
 * Shows one row per MathAndBioData entry in a RecyclerView, using the saper_list_row_two layout
 * with alternating translucent background colours. onCreateViewHolder inflates a row and
 * ViewHolder looks up its text views once. onBindViewHolder then fills ten of them from the entry
 * at that position. Any value that is null, empty or the text "null" in any letter case is shown
 * as "A".
 */
package com.alsano.dhiraj.resocomni.saper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

import java.util.ArrayList;

public class MathAndBIOAdapter extends RecyclerView.Adapter<MathAndBIOAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list as is, and getItemCount and onBindViewHolder read
     * it directly, so the caller must notify the adapter after changing it.
     */
    private ArrayList<MathAndBioData> resultDataArrayList;
    /**
     * Both colours share the same alpha byte, so every row is equally translucent over the view
     * behind it.
     */
    private int[] colors = new int[]{ 0x30eee791, 0x30b8860b };

    public MathAndBIOAdapter(ArrayList<MathAndBioData> resultDataArrayList) {
        this.resultDataArrayList = resultDataArrayList;
    }

    @Override
    public int getItemCount() {
        return resultDataArrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.saper_list_row_two, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row background alternates between the two colours by position.
        holder.itemView.setBackgroundColor(colors[position % 2]);

        // The null test must come first so that length and equalsIgnoreCase never run on null. The
        // "null" text test catches JSON nulls, which org.json's getString turns into the word
        // "null"; "NULL" falls back to "A" as well.
        if (resultDataArrayList.get(position).getTestDate() != null && resultDataArrayList.get(position).getTestDate().length() > 0 && !resultDataArrayList.get(position).getTestDate().equalsIgnoreCase("null")) {
            holder.dateTextView.setText(resultDataArrayList.get(position).getTestDate());
        } else {
            holder.dateTextView.setText("A");
        }

        if (resultDataArrayList.get(position).getTestName() != null && resultDataArrayList.get(position).getTestName().length() > 0 && !resultDataArrayList.get(position).getTestName().equalsIgnoreCase("null")) {
            holder.nameTextView.setText(resultDataArrayList.get(position).getTestName());
        } else {
            holder.nameTextView.setText("A");
        }

        // The same three-part check is repeated for every field below, each reading the math and
        // bio values parsed from the "m" prefixed keys.
        if (resultDataArrayList.get(position).getMbMaxMarks() != null && resultDataArrayList.get(position).getMbMaxMarks().length() > 0 && !resultDataArrayList.get(position).getMbMaxMarks().equalsIgnoreCase("null")) {
            holder.maxMarkTextView.setText(resultDataArrayList.get(position).getMbMaxMarks());
        } else {
            holder.maxMarkTextView.setText("A");
        }

        if (resultDataArrayList.get(position).getMbTotalMarks() != null && resultDataArrayList.get(position).getMbTotalMarks().length() > 0 && !resultDataArrayList.get(position).getMbTotalMarks().equalsIgnoreCase("null")) {
            holder.totalMarkTextView.setText(resultDataArrayList.get(position).getMbTotalMarks());
        } else {
            holder.totalMarkTextView.setText("A");
        }

        if (resultDataArrayList.get(position).getMbPercentage() != null && resultDataArrayList.get(position).getMbPercentage().length() > 0 && !resultDataArrayList.get(position).getMbPercentage().equalsIgnoreCase("null")) {
            holder.currentPercentageTextView.setText(resultDataArrayList.get(position).getMbPercentage());
        } else {
            holder.currentPercentageTextView.setText("A");
        }

        // The current rank comes from the "mcurair" value and the current PTL from "mcurptl", as
        // set in MainActivity.parseJSON.
        if (resultDataArrayList.get(position).getMbRank() != null && resultDataArrayList.get(position).getMbRank().length() > 0 && !resultDataArrayList.get(position).getMbRank().equalsIgnoreCase("null")) {
            holder.currentRankTextView.setText(resultDataArrayList.get(position).getMbRank());
        } else {
            holder.currentRankTextView.setText("A");
        }

        if (resultDataArrayList.get(position).getMbPTL() != null && resultDataArrayList.get(position).getMbPTL().length() > 0 && !resultDataArrayList.get(position).getMbPTL().equalsIgnoreCase("null")) {
            holder.currentPTLTextView.setText(resultDataArrayList.get(position).getMbPTL());
        } else {
            holder.currentPTLTextView.setText("A");
        }

        // The overall columns show the cumulative values, from the keys ending in "cumper",
        // "cumptl" and "cumair".
        if (resultDataArrayList.get(position).getMbCumPercentage() != null && resultDataArrayList.get(position).getMbCumPercentage().length() > 0 && !resultDataArrayList.get(position).getMbCumPercentage().equalsIgnoreCase("null")) {
            holder.overallPercentageTextView.setText(resultDataArrayList.get(position).getMbCumPercentage());
        } else {
            holder.overallPercentageTextView.setText("A");
        }

        if (resultDataArrayList.get(position).getMbCumPTL() != null && resultDataArrayList.get(position).getMbCumPTL().length() > 0 && !resultDataArrayList.get(position).getMbCumPTL().equalsIgnoreCase("null")) {
            holder.overallPTLTextView.setText(resultDataArrayList.get(position).getMbCumPTL());
        } else {
            holder.overallPTLTextView.setText("A");
        }

        if (resultDataArrayList.get(position).getMbCumRank() != null && resultDataArrayList.get(position).getMbCumRank().length() > 0 && !resultDataArrayList.get(position).getMbCumRank().equalsIgnoreCase("null")) {
            holder.overallRankTextView.setText(resultDataArrayList.get(position).getMbCumRank());
        } else {
            holder.overallRankTextView.setText("A");
        }
    }

    /**
     * Caches the row's text views so that binding a recycled row does not repeat the findViewById
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTextView;
        public TextView nameTextView;
        public TextView maxMarkTextView;
        public TextView totalMarkTextView;
        public TextView currentPercentageTextView;
        public TextView currentRankTextView;
        public TextView currentPTLTextView;
        public TextView overallPercentageTextView;
        public TextView overallPTLTextView;
        public TextView overallRankTextView;
        public TextView centerRanktextView;

        /**
         * Every id looked up here must exist in saper_list_row_two, or the field stays null and
         * binding it throws.
         */
        public ViewHolder(View v) {
            super(v);
            dateTextView = (TextView) v.findViewById(R.id.date_txt);
            nameTextView = (TextView) v.findViewById(R.id.name_txt);
            maxMarkTextView = (TextView) v.findViewById(R.id.max_mark_txt);
            totalMarkTextView = (TextView) v.findViewById(R.id.total_mark_txt);
            currentPercentageTextView = (TextView) v.findViewById(R.id.current_percentage_txt);
            currentPTLTextView = (TextView) v.findViewById(R.id.current_ptl_txt);
            currentRankTextView = (TextView) v.findViewById(R.id.current_rank_txt);

            overallPercentageTextView = (TextView) v.findViewById(R.id.overall_percentage_txt);
            overallPTLTextView = (TextView) v.findViewById(R.id.overall_ptl_txt);
            overallRankTextView = (TextView) v.findViewById(R.id.overall_rank_txt);
            centerRanktextView = (TextView) v.findViewById(R.id.central_rank_txt);
        }
    }
}
