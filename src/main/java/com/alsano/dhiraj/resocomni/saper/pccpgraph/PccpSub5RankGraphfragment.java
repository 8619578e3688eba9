/*
 * Builds the rank graph described in the class comment on the shared percentage layout. It writes
 * its own title and "RANK" legend and hides the average and high captions.
 * GlobalFields.pccpS5ArrayList is read only while the view is built, so it must be filled first.
 * Unlike the percentile graphs, no Y bounds are fixed, so GraphView fits the Y axis to whatever
 * rank values arrive.
 */
package com.alsano.dhiraj.resocomni.saper.pccpgraph;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.saper.GlobalFields;

/**
 * Shows cumulative and current rank for each test from GlobalFields.pccpS5ArrayList as two lines,
 * with test names as X labels.
 */
public class PccpSub5RankGraphfragment extends Fragment {
    /**
     * Android recreates fragments through a public no-argument constructor, so this empty one must
     * remain.
     */
    public PccpSub5RankGraphfragment() {

    }

    // The onCreateView method is called when Fragment should create its View object hierarchy,
    // either dynamically or via XML layout inflation.

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View rootView = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
        final TextView test_average_txtview=rootView.findViewById(R.id.test_average_txtview);
        test_average_txtview.setVisibility(View.GONE);
        final TextView test_high_txtview=rootView.findViewById(R.id.test_high_txtview);
        test_high_txtview.setVisibility(View.GONE);
        final TextView graph_title_txt=rootView.findViewById(R.id.graph_title_txt);
        graph_title_txt.setText("Mental Ability Rank");
        final TextView percentage_legent=rootView.findViewById(R.id.percentage_legent);
        percentage_legent.setText("RANK");
        // The Y axis is left for GraphView to fit to the data. A missing rank plotted as 0
        // stretches the axis down to 0.
        GraphView graph = rootView.findViewById(R.id.graphview);
        // dataPoint1 receives the cumulative rank and dataPoint the current rank. The blue series
        // below is cumulative and the magenta one current, the same colour scheme as the
        // percentile graph.
        DataPoint[] dataPoint = new DataPoint[GlobalFields.pccpS5ArrayList.size()];
        DataPoint[] dataPoint1 = new DataPoint[GlobalFields.pccpS5ArrayList.size()];
        String[] staticlabel = new String[GlobalFields.pccpS5ArrayList.size()];
        for (int i = 0; i < GlobalFields.pccpS5ArrayList.size(); i++) {
            staticlabel[i] = GlobalFields.pccpS5ArrayList.get(i).getTestname();
            // A null, empty or "null" text plots as 0. Any other text is parsed and truncated by
            // the int cast, so "12.6" plots as 12, and non-numeric text makes parseDouble throw
            // NumberFormatException.
            if (GlobalFields.pccpS5ArrayList.get(i).getS1cumair() != null
                    && GlobalFields.pccpS5ArrayList.get(i).getS1cumair().length() > 0
                    && !GlobalFields.pccpS5ArrayList.get(i).getS1cumair().equalsIgnoreCase("null"))
                dataPoint1[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS5ArrayList.get(i).getS1cumair()));
            else
                dataPoint1[i] = new DataPoint(i, 0);
            // The current rank follows the same rule but fills dataPoint, the array used by the
            // second series.
            if (GlobalFields.pccpS5ArrayList.get(i).getS1curair() != null
                    && GlobalFields.pccpS5ArrayList.get(i).getS1curair().length() > 0
                    && !GlobalFields.pccpS5ArrayList.get(i).getS1curair().equalsIgnoreCase("null"))
                dataPoint[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS5ArrayList.get(i).getS1curair()));
            else
                dataPoint[i] = new DataPoint(i, 0);
        }

        LineGraphSeries<DataPoint> series = new LineGraphSeries<DataPoint>(dataPoint1);
        series.setTitle("Random Curve 1");
        series.setColor(Color.BLUE);
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(15);
        series.setThickness(2);
        // GraphView draws the line with this custom paint, width 5 and blue, in place of the
        // thickness set above.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        series.setCustomPaint(paint);
        graph.addSeries(series);

        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<DataPoint>(dataPoint);
        series2.setTitle("Random Curve 1");
        // The point colour comes from a resource through getActivity(), which onCreateView can
        // call because the fragment is attached by then.
        series2.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series2.setDrawDataPoints(true);
        series2.setDataPointsRadius(10);
        series2.setThickness(3);
        Paint paint1 = new Paint();
        paint1.setColor(Color.MAGENTA);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(5);
        series2.setCustomPaint(paint1);
        graph.addSeries(series2);
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(staticlabel);
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        // Label text and spacing are larger here than in the percentile graphs: 25 and 20, against
        // 20 and 15.
        graph.getGridLabelRenderer().setTextSize(25f);
        graph.getGridLabelRenderer().setLabelsSpace(20);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        // Scrolling and zoom on both axes let the user pan across many tests and stretch the rank
        // scale.
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);




        return rootView;
    }


}
