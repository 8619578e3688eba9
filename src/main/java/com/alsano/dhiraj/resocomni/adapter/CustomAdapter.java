/*
 * Lists message categories for a ListView. Categories with a counter above zero come first, in
 * their given order, and the rest follow, sorted newest counter update first. setList performs
 * this split and merge, appends the result to rowItems and, when a MessageFragment was given,
 * passes the merged list back to it. getView looks up each row's count in CategoryDao and binds
 * the icon, name and counter only when a row is first inflated; recycled views are returned
 * unchanged.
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
import com.alsano.dhiraj.resocomni.db.CategoryCounterMaster;
import com.alsano.dhiraj.resocomni.db.CategoryDao;
import com.alsano.dhiraj.resocomni.db.ComunicationDataBase;
import com.alsano.dhiraj.resocomni.fragment.MessageFragment;
import com.alsano.dhiraj.resocomni.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomAdapter extends BaseAdapter {

private Context context; 
    
    /**
     * The merged list the adapter shows, with counted categories ahead of the rest.
     */
    private  List<CategoryCounterMaster> rowItems;

    /**
     * Categories with a counter of zero or less, sorted by update time before they are merged.
     */
    private  List<CategoryCounterMaster> rowItemsWithoutCounter;

    /**
     * Categories with a positive counter, kept in input order.
     */
    private  List<CategoryCounterMaster> rowItemswithcounter;


    /**
     * Null when the two-argument constructor is used, in which case setList does not report back
     * to a fragment.
     */
    private MessageFragment messageFragment;

    private CategoryDao categoryDao;


    public CustomAdapter(Context context, List<CategoryCounterMaster> rowItems, MessageFragment fragment) {
        this.context = context;
        this.rowItems = new ArrayList<CategoryCounterMaster>();
        this.rowItemsWithoutCounter = new ArrayList<CategoryCounterMaster>();
        this.rowItemswithcounter = new ArrayList<CategoryCounterMaster>();
        this.messageFragment = fragment;
        this.categoryDao= ComunicationDataBase.getInstance(context).getCategoryDao();
        setList(rowItems);
    }

    public CustomAdapter(Context context, List<CategoryCounterMaster> rowItems) {
        this.context = context;
        this.rowItems = new ArrayList<CategoryCounterMaster>();
        this.rowItemsWithoutCounter = new ArrayList<CategoryCounterMaster>();
        this.rowItemswithcounter = new ArrayList<CategoryCounterMaster>();
        this.categoryDao= ComunicationDataBase.getInstance(context).getCategoryDao();
        setList(rowItems);
    }


    /**
     * Splits the given categories by counter and builds the display order. None of the three lists
     * is cleared first, so a second call adds to what an earlier call left. For example, A(counter
     * 3, time 5), B(0, 10), C(0, 40) and D(1, 20) end up as A, D, C, B.
     */
    public void setList(List<CategoryCounterMaster> rowItems){

        for (CategoryCounterMaster categoryCounterMaster : rowItems){

            if(categoryCounterMaster.getCategoryCounter()>0){
                rowItemswithcounter.add(categoryCounterMaster);
            }else {
                rowItemsWithoutCounter.add(categoryCounterMaster);
            }
        }

        // Most recently updated categories first
        Collections.sort(this.rowItemsWithoutCounter, new Comparator<CategoryCounterMaster>() {
            @Override
            public int compare(CategoryCounterMaster categoryCounterMaster, CategoryCounterMaster t1) {
                // Larger update times sort first. Comparing with < and > avoids the overflow that
                // subtracting the two values could cause.
                if (categoryCounterMaster.getCounterUpdateTime() < t1.getCounterUpdateTime()) {
                    return 1;
                } else if (categoryCounterMaster.getCounterUpdateTime() > t1.getCounterUpdateTime()) {
                    return -1;
                }
                return 0;
            }
        });

        if(rowItemswithcounter!=null && rowItemswithcounter.size() > 0) {
            // Inserting at index 0 puts counted categories ahead of anything already in rowItems,
            // including entries left by an earlier call.
            this.rowItems.addAll(0,rowItemswithcounter);
        }
        if(rowItemsWithoutCounter!=null && rowItemsWithoutCounter.size() >0){
            this.rowItems.addAll(rowItemsWithoutCounter);
        }

        if(messageFragment!=null){
            messageFragment.setList(this.rowItems);
        }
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
        // Returns the index of the first equal item, which matches position unless an equal item
        // appears earlier in the list.
        return rowItems.indexOf(getItem(position));
    }
 
    /* private view holder class */
    private class ViewHolder {

        TextView member_name;   //Member name
        ImageView profile_pic; //Profile pic
        TextView status;       //Status
        TextView contactType; //Member type
        TextView counter; //Counter
 
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 
        // Binding happens only when a new row is inflated. Since each position has its own view
        // type, a recycled view comes from the same position and keeps its earlier icon, name and
        // counter.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.categary_list_item, null);
            holder = new ViewHolder();

            holder.member_name = (TextView) convertView
                    .findViewById(R.id.name);
            holder.profile_pic = (ImageView) convertView
                    .findViewById(R.id.pic);
            holder.status = (TextView) convertView.findViewById(R.id.sta);
            holder.contactType = (TextView) convertView.findViewById(R.id.contact);
            holder.counter = (TextView) convertView.findViewById(R.id.counter);

            CategoryCounterMaster row_pos = rowItems.get(position);

            // Icon paths of five characters or fewer fall back to the bundled img3 drawable. For
            // example, "a.png" (5 characters) uses the fallback, while "ab.png" (6) loads the
            // path.
            if(row_pos.getCategoryIconPath()!=null && row_pos.getCategoryIconPath().length()>5){

                Utils.imageShow(context,holder.profile_pic,row_pos.getCategoryIconPath());
            }else{
                Utils.imageShow(context,holder.profile_pic,R.drawable.img3);
            }


            holder.member_name.setText(row_pos.getCategoryName());

            // The shown count comes from CategoryDao, not from the CategoryCounterMaster field
            // used to order the rows, so the two can differ.
            int counter = categoryDao.getCategoryCount(row_pos.getCategoryId());
            holder.counter.setText(""+counter);

            if(counter>0){
                holder.counter.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the counter's space in the row layout.
                holder.counter.setVisibility(View.INVISIBLE);
            }

 
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
 
        return convertView;
    }
    
    @Override
    public int getViewTypeCount() {

        // Ties the view-type count to the row count, at least one for an empty list. ListView reads
        // it when the adapter is set, so every position must stay below the count read at that time.
        return Math.max(1, getCount());
    }
    @Override
    public int getItemViewType(int position) {
 
        return position;
    }

}
