/*
 * Binds a list of ChemistryData rows to a RecyclerView, one saper_list_row_two row per entry.
 * onCreateViewHolder inflates a row, and ViewHolder caches its text views. onBindViewHolder then
 * copies ten string fields of the entry at position i into those views and shades rows
 * alternately. Any field that is null, empty or the text "null" is shown as "A" instead.
 */
package com.alsano.dhiraj.resocomni.saper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

import java.util.ArrayList;

public class ChemistryAdapter extends RecyclerView.Adapter<ChemistryAdapter.ViewHolder>{

    /**
     * The list is held by reference, not copied, and must not be null. The item count and every
     * bind read it directly, so changes to it appear only after the RecyclerView is notified.
     */
    private ArrayList<ChemistryData> resultDataArrayList;
    /**
     * Two ARGB colors that share the same low alpha byte, so the row tint stays translucent.
     */
    private int[] colors = new int[] {0x30EEE791, 0x30B8860B};

    public ChemistryAdapter(ArrayList<ChemistryData> resultDataArrayList){
        this.resultDataArrayList = resultDataArrayList;
    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return resultDataArrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params come from it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.saper_list_row_two, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // The shade follows the row index, so reused holders still alternate.
        viewHolder.itemView.setBackgroundColor(colors[i % 2]);

        // A value is shown as is only when it is non-null, non-empty and not "null" in any letter
        // case, so "NULL" or "" both print "A". The nine blocks below repeat this test for the
        // other fields.
        if(resultDataArrayList.get(i).getTestDate() != null && resultDataArrayList.get(i).getTestDate().length()>0 && !resultDataArrayList.get(i).getTestDate().equalsIgnoreCase("null")){
            viewHolder.dateTextView.setText(resultDataArrayList.get(i).getTestDate());
        }else{
            // Both branches set text because holders are reused; without the else, a row could
            // keep the previous row's date.
            viewHolder.dateTextView.setText("A");
        }

        if(resultDataArrayList.get(i).getTestName() != null && resultDataArrayList.get(i).getTestName().length()>0 && !resultDataArrayList.get(i).getTestName().equalsIgnoreCase("null")){
            viewHolder.nameTextView.setText(resultDataArrayList.get(i).getTestName());
        }else{
            viewHolder.nameTextView.setText("A");
        }

        // Marks, percentages and ranks are shown as the strings received. Nothing is parsed here,
        // so non-numeric text passes straight through.
        if(resultDataArrayList.get(i).getcMaxMarks() != null && resultDataArrayList.get(i).getcMaxMarks().length()>0 && !resultDataArrayList.get(i).getcMaxMarks().equalsIgnoreCase("null")){
            viewHolder.maxMarkTextView.setText(resultDataArrayList.get(i).getcMaxMarks());
        }else{
            viewHolder.maxMarkTextView.setText("A");
        }

        if(resultDataArrayList.get(i).getcTotalMarks() != null && resultDataArrayList.get(i).getcTotalMarks().length()>0 && !resultDataArrayList.get(i).getcTotalMarks().equalsIgnoreCase("null")){
            viewHolder.totalMarkTextView.setText(resultDataArrayList.get(i).getcTotalMarks());
        }else{
            viewHolder.totalMarkTextView.setText("A");
        }

        if(resultDataArrayList.get(i).getcPercentage() != null && resultDataArrayList.get(i).getcPercentage().length()>0 && !resultDataArrayList.get(i).getcPercentage().equalsIgnoreCase("null")){
            viewHolder.currentPercentageTextView.setText(resultDataArrayList.get(i).getcPercentage());
        }else{
            viewHolder.currentPercentageTextView.setText("A");
        }

        if(resultDataArrayList.get(i).getcRank() != null && resultDataArrayList.get(i).getcRank().length()>0 && !resultDataArrayList.get(i).getcRank().equalsIgnoreCase("null")){
            viewHolder.currentRankTextView.setText(resultDataArrayList.get(i).getcRank());
        }else{
            viewHolder.currentRankTextView.setText("A");
        }

        if(resultDataArrayList.get(i).getcPTL() != null && resultDataArrayList.get(i).getcPTL().length()>0 && !resultDataArrayList.get(i).getcPTL().equalsIgnoreCase("null")){
            viewHolder.currentPTLTextView.setText(resultDataArrayList.get(i).getcPTL());
        }else{
            viewHolder.currentPTLTextView.setText("A");
        }

        if(resultDataArrayList.get(i).getcCumPercentage() != null && resultDataArrayList.get(i).getcCumPercentage().length()>0 && !resultDataArrayList.get(i).getcCumPercentage().equalsIgnoreCase("null")){
            viewHolder.overallPercentageTextView.setText(resultDataArrayList.get(i).getcCumPercentage());
        }else{
            viewHolder.overallPercentageTextView.setText("A");
        }

        if(resultDataArrayList.get(i).getcCumPTL() != null && resultDataArrayList.get(i).getcCumPTL().length()>0 && !resultDataArrayList.get(i).getcCumPTL().equalsIgnoreCase("null")){
            viewHolder.overallPTLTextView.setText(resultDataArrayList.get(i).getcCumPTL());
        }else{
            viewHolder.overallPTLTextView.setText("A");
        }

        if(resultDataArrayList.get(i).getcCumRank() != null && resultDataArrayList.get(i).getcCumRank().length()>0 && !resultDataArrayList.get(i).getcCumRank().equalsIgnoreCase("null")){
            viewHolder.overallRankTextView.setText(resultDataArrayList.get(i).getcCumRank());
        }else{
            viewHolder.overallRankTextView.setText("A");
        }
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter. The view lookups
     * run once per holder, not once per bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView dateTextView, nameTextView, maxMarkTextView,totalMarkTextView,
                currentPercentageTextView,currentPTLTextView,currentRankTextView,
                overallPercentageTextView,overallPTLTextView,overallRankTextView, centerRanktextView;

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
