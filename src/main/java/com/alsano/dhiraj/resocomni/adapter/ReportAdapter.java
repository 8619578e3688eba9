/*
 * Feeds an AdapterView with ReportModel entries, one categary_list_item row per entry showing the
 * entry's icon and name. getItemViewType gives each position its own type, so a recycled view only
 * comes back to the position that built it. That lets getView fill a row once, when it is
 * inflated, and otherwise return the recycled view as it is.
 */
package com.alsano.dhiraj.resocomni.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.model.ReportModel;
import com.alsano.dhiraj.resocomni.util.Utils;

import java.util.List;

public class ReportAdapter extends BaseAdapter {

    Context context;
    List<ReportModel> rowItems;

    public ReportAdapter(Context context, List<ReportModel> items) {
        this.context = context;
        this.rowItems = items;
    }

    /**
     * Each position gets its own view type, so a recycled view is only handed back to the position
     * that built it. An empty list still has one view type.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, getCount());
    }

    /* private view holder class */
    private class ViewHolder {
        ImageView profile_pic;
        TextView member_name;
        TextView status;
        TextView contactType;
        TextView counter;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the first index whose item is equal to this one, so equal entries share an id.
        // With items A, B, A, position 2 gets id 0.
        return rowItems.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Data is bound only in this branch. This relies on view types being per position;
        // otherwise a reused view would keep another entry's icon and name.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.categary_list_item, null);
            holder = new ViewHolder();
            holder.member_name = (TextView) convertView.findViewById(R.id.name);
            holder.profile_pic = (ImageView) convertView.findViewById(R.id.pic);
            holder.status = (TextView) convertView.findViewById(R.id.sta);
            holder.contactType = (TextView) convertView.findViewById(R.id.contact);
            holder.counter = (TextView) convertView.findViewById(R.id.counter);
            ReportModel row_pos = rowItems.get(position);
            // An icon id of 0 is treated as no icon, and the img3 drawable is passed instead.
            if(row_pos.getReportIcon()!=0)
                Utils.imageShow(context,holder.profile_pic,row_pos.getReportIcon());
            else
                Utils.imageShow(context,holder.profile_pic,R.drawable.img3);
            holder.member_name.setText(row_pos.getReportName());
            // INVISIBLE hides the counter but keeps its space in the row, unlike GONE.
            holder.counter.setVisibility(View.INVISIBLE);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }

}
