/*
 * Fills one pager adapter with graph fragments chosen by the stored student's target, then
 * attaches it to the ViewPager and lets the TabLayout take its tab titles from it. The Pre Junior
 * Division target gets eleven subjects of three graphs each, 33 tabs in all; any other target gets
 * four subjects, twelve tabs, followed by the combined page. add titles each fragment by its
 * position, so the fragments passed must follow the subject array and, inside each subject, the
 * order of KINDS.
 */
package com.alsano.dhiraj.resocomni.saper;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.TabCategoryHomeActivity.PagesAdapter;
import com.alsano.dhiraj.resocomni.saper.pccpgraph.*;

/**
 * Pages through every graph of the student's target, in the order of HomeActivity's subject
 * spinner: each subject's percentage, percentile and rank graph, and for the targets other than
 * "Pre Junior Division" the combined percentage last. HomeActivity opens it for GRAPH once the
 * GlobalFields lists hold two tests or more.
 */
public class GraphActivity extends AppCompatActivity {

    /**
     * Read as KINDS[i % 3] in add, so each subject's three fragments must be passed as percentage,
     * percentile, rank.
     */
    private static final String[] KINDS = {"PERCENTAGE", "PERCENTILE", "RANK"};
    private PagesAdapter pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saper_activity_graph);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("GRAPH");
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        toolbar.setNavigationOnClickListener(v -> finish());

        pages = new PagesAdapter(getSupportFragmentManager());
        // GlobalFields.STUDENT_INFO must hold a non-null target here, since the comparison below
        // calls a method on it.
        String target = GlobalFields.STUDENT_INFO.getTarget();
        // Case is ignored for this target, but the Pre Engineering check below is exact, so "pre
        // engineering" would title the fourth subject BIOLOGY.
        if (target.equalsIgnoreCase("Pre Junior Division")) {
            add(new String[]{"TOTAL", "PHYSICS", "CHEMISTRY", "MATHEMATICS", "BIOLOGY", "MENTAL ABILITY", "SST", "HINDI", "ENGLISH", "SANSKRIT/EVS", "COMPUTER"},
                    new PccpTotalPercentageGraphFragment(), new PccpTotalPercentileGraphFragment(), new PccpTotalRankGraphFragment(),
                    new PccpSub1PercentageGraphFragment(), new PccpSub1PercentileGraphFragment(), new PccpSub1RankGraphfragment(),
                    new PccpSub2PercentageGraphFragment(), new PccpSub2PercentileGraphFragment(), new PccpSub2RankGraphfragment(),
                    new PccpSub3PercentageGraphFragment(), new PccpSub3PercentileGraphFragment(), new PccpSub3RankGraphfragment(),
                    new PccpSub4PercentageGraphFragment(), new PccpSub4PercentileGraphFragment(), new PccpSub4RankGraphfragment(),
                    new PccpSub5PercentageGraphFragment(), new PccpSub5PercentileGraphFragment(), new PccpSub5RankGraphfragment(),
                    new PccpSub6PercentageGraphFragment(), new PccpSub6PercentileGraphFragment(), new PccpSub6RankGraphfragment(),
                    new PccpSub7PercentageGraphFragment(), new PccpSub7PercentileGraphFragment(), new PccpSub7RankGraphfragment(),
                    new PccpSub8PercentageGraphFragment(), new PccpSub8PercentileGraphFragment(), new PccpSub8RankGraphfragment(),
                    new PccpSub9PercentageGraphFragment(), new PccpSub9PercentileGraphFragment(), new PccpSub9RankGraphfragment(),
                    new PccpSub10PercentageGraphFragment(), new PccpSub10PercentileGraphFragment(), new PccpSub10RankGraphfragment());
        } else {
            // Only the fourth subject's title depends on the target; the same Maths fragments are
            // passed in both cases.
            add(new String[]{"TOTAL", "PHYSICS", "CHEMISTRY", target.equals("Pre Engineering") ? "MATHS" : "BIOLOGY"},
                    new PercentageFragment(), new PercentileFragment(), new RankFragment(),
                    new PhysicsPercentageFragment(), new PhysicsPercentileFragment(), new PhysicsRankFragment(),
                    new ChemistryPercentageFragment(), new ChemistryPercentileFragmnet(), new ChemistryRankFragment(),
                    new MathsPercentageFragment(), new MathsPercentileFragment(), new MathsRankFragment());
            // Added after the twelve subject graphs, so it is the last tab.
            pages.addPage(new CombinePercentageFragment(), "COMBINE PERCENTAGE");
        }

        // The adapter is set only after every page is added, so the tabs built from it see the
        // full list.
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pages);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    /** Adds the subjects' graphs, three to a subject, each titled by its subject and kind. */
    private void add(String[] subjects, Fragment... graphs) {
        // graphs.length must not exceed three times subjects.length. Example: i = 4 gives
        // subjects[1] and KINDS[1], so the fifth graph is titled "PHYSICS PERCENTILE".
        for (int i = 0; i < graphs.length; i++) {
            pages.addPage(graphs[i], subjects[i / 3] + " " + KINDS[i % 3]);
        }
    }
}
