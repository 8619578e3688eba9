/*
 * Builds a home screen with a swiping image slider and two tiles, each of which opens
 * ExperimentListActivity. onCreateView looks up the views first, and then init fills the slider
 * and wires the tiles, so the lookups must run before init. The fragment also adds its own options
 * menu.
 */
package com.alsano.dhiraj.resocomni.resoalert.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.experiments.activities.ExperimentListActivity;
import com.alsano.dhiraj.resocomni.resoalert.adpter.ImageSliderAdapter;
import com.alsano.dhiraj.resocomni.resoalert.config.Config;

import java.util.ArrayList;

public class ContactsFragment extends Fragment {
    private Context mContext;
    private RelativeLayout rl_chemistry, rl_physics;

    private ViewPager mImageSlider;
    private ImageSliderAdapter mImageSliderAdapter;
    private ArrayList<String> mImageList;

    private TextView tv_sc_name, tv_sc_brif, tv_sp_name, tv_sp_brif;
    private ImageView iv_sc_image, iv_sp_image;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the host never calls onCreateOptionsMenu, so the contacts menu would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.experiment_content_home_screen, container, false);

        // These lookups fill the fields that init reads, so calling init before them would set the
        // adapter and listeners on null references.
        mImageSlider = view.findViewById(R.id.vp_home);
        rl_chemistry = view.findViewById(R.id.rl_chemistry);
        tv_sc_name = view.findViewById(R.id.tv_sc_name);
        tv_sc_brif = view.findViewById(R.id.tv_sc_brief);
        iv_sc_image = view.findViewById(R.id.iv_sc_image);
        rl_physics = view.findViewById(R.id.rl_physics);
        tv_sp_name = view.findViewById(R.id.tv_sp_name);
        tv_sp_brif = view.findViewById(R.id.tv_sp_brief);
        iv_sp_image = view.findViewById(R.id.iv_sp_image);

        init(view);

        return view;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items from menu_contacts_fragment are added to whatever the host has already placed in
        // the menu.
        inflater.inflate(R.menu.menu_contacts_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    private void init(View v) {
        // The host activity serves as the context for both the slider adapter and the intents that
        // the tiles start.
        mContext = getActivity();
        // A new list is built on each call, so the slider shows exactly these two URLs, each
        // passed through Config.url.
        mImageList = new ArrayList<>();
        mImageList.add(Config.url("http://images.example/uploads/slider/writting1.jpg"));
        mImageList.add(Config.url("http://images.example/uploads/slider/dance.jpg"));
        mImageSliderAdapter = new ImageSliderAdapter(mContext, mImageList);
        mImageSlider.setAdapter(mImageSliderAdapter);

        // Both tiles start the same activity, and only the string extra "sub" differs: "phy" here
        // and "che" for chemistry.
        rl_physics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ExperimentListActivity.class);
                intent.putExtra("sub", "phy");

                startActivity(intent);
            }
        });

        rl_chemistry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ExperimentListActivity.class);
                intent.putExtra("sub", "che");
                startActivity(intent);
            }
        });

    }
}
