/*
 * Shows a plain text list of experiments for one subject, taking the title and the string array
 * from resources according to the "sub" extra.
 */
package com.alsano.dhiraj.resocomni.experiments.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alsano.dhiraj.resocomni.R;

/**
 * Lists the experiments of one subject: "sub" is "phy" for physics, else ("che") chemistry.
 */
public class ExperimentListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experiment_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Calling equals on the literal is null-safe, so a missing extra, or any value other than
        // "phy", selects chemistry.
        boolean physics = "phy".equals(getIntent().getStringExtra("sub"));
        // The same flag picks both this title and the array below, so they always match.
        setTitle(physics ? R.string.physics_experiments : R.string.chemistry_experiments);
        ((ListView) findViewById(R.id.list)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(physics ? R.array.physics_experiment_list : R.array.chemistry_experiment_list)));
    }
}
