/*
 * Plots each test's cumulative and current percentile from GlobalFields.pccpS5ArrayList as two
 * lines, with one X position per test labelled by its test name, and returns the inflated view.
 * The list is read only while the view is built, so it must be filled before this fragment shows,
 * and later changes appear only when the view is created again. The layout is shared with the
 * other graph fragments. The title and legend text are set here, and the average and high captions
 * are hidden because this graph draws no such series.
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

public class PccpSub5PercentileGraphFragment extends Fragment {

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * even though it is empty.
     */
    public PccpSub5PercentileGraphFragment() {

    }

    // The onCreateView method is called when Fragment should create its View object hierarchy,
    // either dynamically or via XML layout inflation.

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View rootView = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
        final TextView test_average_txtview = rootView.findViewById(R.id.test_average_txtview);
        final TextView graphTitle = rootView.findViewById(R.id.graph_title_txt);
        final TextView percentage_legent = rootView.findViewById(R.id.percentage_legent);
        final TextView test_high_txtview = rootView.findViewById(R.id.test_high_txtview);

        // The shared layout's title and legend are reused, so each graph fragment writes its own
        // text into them.
        graphTitle.setText("Mental Ability Percentitle");

        percentage_legent.setText("PERCENTILE");
        test_average_txtview.setVisibility(View.GONE);
        test_high_txtview.setVisibility(View.GONE);
        GraphView graph = rootView.findViewById(R.id.graphview);
        // Percentiles use a fixed 0 to 100 Y range instead of a range fitted to the data, so every
        // test is drawn against the same scale whatever values arrive.
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(100);


        DataPoint[] dataPoint = new DataPoint[GlobalFields.pccpS5ArrayList.size()]; //first ds -->cum , second ds-->cur
        DataPoint[] dataPoint1 = new DataPoint[GlobalFields.pccpS5ArrayList.size()];
        String[] staticlabel = new String[GlobalFields.pccpS5ArrayList.size()];
        // Point i and label i both come from list entry i, so X runs 0, 1, 2 and so on, and lines
        // up with the static labels.
        for (int i = 0; i < GlobalFields.pccpS5ArrayList.size(); i++) {
            staticlabel[i] = GlobalFields.pccpS5ArrayList.get(i).getTestname();
            // A null, empty or "null" text plots as 0. Any other text is parsed, and the int cast
            // truncates it toward zero, so "87.9" plots as 87. Text that is not a number makes
            // parseDouble throw NumberFormatException out of onCreateView.
            if (GlobalFields.pccpS5ArrayList.get(i).getS1cumptl() != null
                    && GlobalFields.pccpS5ArrayList.get(i).getS1cumptl().length() > 0
                    && !GlobalFields.pccpS5ArrayList.get(i).getS1cumptl().equalsIgnoreCase("null"))
                dataPoint[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS5ArrayList.get(i).getS1cumptl()));
            else
                dataPoint[i] = new DataPoint(i, 0);
            if (GlobalFields.pccpS5ArrayList.get(i).getS1curptl() != null
                    && GlobalFields.pccpS5ArrayList.get(i).getS1curptl().length() > 0
                    && !GlobalFields.pccpS5ArrayList.get(i).getS1curptl().equalsIgnoreCase("null"))
                dataPoint1[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS5ArrayList.get(i).getS1curptl()));
            else
                dataPoint1[i] = new DataPoint(i, 0);
        }

        LineGraphSeries<DataPoint> series = new LineGraphSeries<DataPoint>(dataPoint);
        series.setTitle("Random Curve 1");
        series.setColor(Color.BLUE);
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(15);
        series.setThickness(2);


        // GraphView draws this series with the custom paint, stroke width 5, in place of the color
        // and thickness set just above.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        series.setCustomPaint(paint);
        graph.addSeries(series);

        // The current percentile goes in a second series with smaller points and magenta paint,
        // while the cumulative line stays blue.
        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<DataPoint>(dataPoint1);
        series2.setTitle("Random Curve 1");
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
        // The formatter replaces the numeric X labels with the test names in list order, one label
        // per data point.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(staticlabel);
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(20f);
        graph.getGridLabelRenderer().setLabelsSpace(15);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        // Scrolling and pinch zoom are enabled on both axes, so a long list of tests can be panned
        // sideways.
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);




        return rootView;
    }


}
