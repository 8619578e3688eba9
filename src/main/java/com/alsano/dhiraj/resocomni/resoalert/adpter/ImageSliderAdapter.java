/*
 * Supplies ViewPager pages for a list of image URLs. Each page is an ImageView, inflated when the
 * pager asks for it, filled through Utils.imageShow and removed again in destroyItem. The view
 * itself serves as the page's key.
 */
package com.alsano.dhiraj.resocomni.resoalert.adpter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.util.Utils;

import java.util.ArrayList;

/**
 * Pages of an image slider: one ImageView for each image URL, loaded when the page is made.
 */
public class ImageSliderAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * The caller's list is kept as given; after changing it, call notifyDataSetChanged on this
     * adapter.
     */
    private ArrayList<String> mImageList;

    public ImageSliderAdapter(Context context, ArrayList<String> imageList) {
        this.mContext = context;
        this.mImageList = imageList;
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so identity is the right test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The item layout's root must be an ImageView. It is inflated without attaching and then
        // added once by addView.
        ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.image_slider_item, container, false);
        Utils.imageShow(mContext, imageView, mImageList.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
