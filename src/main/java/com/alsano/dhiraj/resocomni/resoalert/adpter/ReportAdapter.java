package com.alsano.dhiraj.resocomni.resoalert.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.model.ReportModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter for report category rows, showing an icon and name with the counter hidden.
 */
public class ReportAdapter extends BaseAdapter {
	
	Context context;
	List<ReportModel> rowItems;
 
	public ReportAdapter(Context context, List<ReportModel> items) {
		this.context = context;
		this.rowItems = items;
	}
 
	/*private view holder class*/
	private class ViewHolder {
		TextView member_name;
		ImageView profile_pic;
		TextView status;
		TextView contactType;
		TextView counter;
	}
	
 
	/**
	 * Together with getItemViewType returning the position, this gives every row its own view
	 * type. The list therefore never hands one row's view to another, which is why getView fills
	 * content only when inflating. An empty list still has one view type.
	 */
	public int getViewTypeCount() {
		return Math.max(1, getCount());
	}
 
	@Override
	public int getCount() {
		return rowItems.size();
	}
 
	@Override
	public Object getItem(int position) {
		return rowItems.get(position);
	}
 
	public long getItemId(int position) {
		// Returns the index of the first equal item. This equals the position unless an earlier
		// item is equal to this one.
		return rowItems.indexOf(getItem(position));
	}
 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.categary_list_item, null);
			holder = new ViewHolder();
			holder.member_name = (TextView) convertView.findViewById(R.id.name);
			holder.profile_pic = (ImageView) convertView.findViewById(R.id.pic);
			holder.status = (TextView) convertView.findViewById(R.id.sta);
			holder.contactType = (TextView) convertView.findViewById(R.id.contact);
			holder.counter = (TextView) convertView.findViewById(R.id.counter);
			ReportModel rowItem = rowItems.get(position);
			// An icon id of 0 means the row has none, so the default drawable is loaded instead.
			if(rowItem.getReportIcon()!=0)
			Picasso.get().load(rowItem.getReportIcon()).into(holder.profile_pic);
			else
				Picasso.get().load(R.drawable.img3).into(holder.profile_pic);
			holder.member_name.setText(rowItem.getReportName());
			// INVISIBLE keeps the counter's space in the layout, so rows stay aligned.
			holder.counter.setVisibility(View.INVISIBLE);
			convertView.setTag(holder);
		} else{
			holder = (ViewHolder) convertView.getTag();
			
		}
 
		return convertView;
	}

	// Each row has its own view type, so a recycled view always belongs to the same row
	@Override
	public int getItemViewType(int position) {
		return position;
	}
}
