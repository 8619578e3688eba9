/*
 * Draws two rank lines for the tests in GlobalFields.pccpS9ArrayList. Each entry's getS1cumair and
 * getS1curair strings become integer y values at x equal to the entry's index, and each entry's
 * getTestname labels that x. The layout is the same one used by the percentile charts, with the
 * title and legend text changed. Unlike those charts, it sets no fixed Y range, so the axis starts
 * from the rank values themselves.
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

public class PccpSub9RankGraphfragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
        TextView graphtitle_txt=(TextView)view.findViewById(R.id.graph_title_txt);
        TextView testAvg=(TextView)view.findViewById(R.id.test_average_txtview);
        // This chart shows only two series, so the average and high labels from the shared layout
        // are hidden.
        testAvg.setVisibility(View.GONE);
        TextView testHigh=(TextView)view.findViewById(R.id.test_high_txtview);
        testHigh.setVisibility(View.GONE);
        graphtitle_txt.setText("Sanskrit/Evs Rank");
        TextView percentage_legent=(TextView)view.findViewById(R.id.percentage_legent);
        percentage_legent.setText("RANK");
        GraphView graphView = (GraphView) view.findViewById(R.id.graphview);
        // Both point arrays and the label array are sized to the list, and each loop pass fills
        // slot i of all three.
        DataPoint[] dp_my2 = new DataPoint[GlobalFields.pccpS9ArrayList.size()];
        DataPoint[] dp_myArray = new DataPoint[GlobalFields.pccpS9ArrayList.size()];
        String[] staticLabels = new String[GlobalFields.pccpS9ArrayList.size()];
        for (int i = 0; i < GlobalFields.pccpS9ArrayList.size(); i++) {
            staticLabels[i] = GlobalFields.pccpS9ArrayList.get(i).getTestname();
            // A cumulative rank that is null, empty, or "null" in any case plots as 0. Otherwise
            // it is parsed and truncated, so "12.0" gives 12 and "12.9" also gives 12. Non-numeric
            // text throws NumberFormatException out of onCreateView.
            if (GlobalFields.pccpS9ArrayList.get(i).getS1cumair() != null && GlobalFields.pccpS9ArrayList.get(i).getS1cumair().length() > 0 && !GlobalFields.pccpS9ArrayList.get(i).getS1cumair().equalsIgnoreCase("null")) {
                int yValue = (int) Double.parseDouble(GlobalFields.pccpS9ArrayList.get(i).getS1cumair());
                dp_myArray[i] = new DataPoint(i, yValue); // each data point contains x and y values
            } else {
                dp_myArray[i] = new DataPoint(i, 0);
            }
            // The current rank comes from getS1curair and is checked the same way, on its own.
            if (GlobalFields.pccpS9ArrayList.get(i).getS1curair() != null && GlobalFields.pccpS9ArrayList.get(i).getS1curair().length() > 0 && !GlobalFields.pccpS9ArrayList.get(i).getS1curair().equalsIgnoreCase("null")) {
                int yValue = (int) Double.parseDouble(GlobalFields.pccpS9ArrayList.get(i).getS1curair());
                dp_my2[i] = new DataPoint(i, yValue); // each data point contains x and y values
            } else {
                dp_my2[i] = new DataPoint(i, 0);
            }
        }
        // The cumulative-rank series is added first, with radius-15 markers and a blue custom
        // Paint of stroke width 5.
        LineGraphSeries<DataPoint> myseries = new LineGraphSeries<>(dp_myArray);
        myseries.setTitle("Random Curve 1");
        myseries.setColor(Color.BLUE);
        myseries.setDrawDataPoints(true);
        myseries.setDataPointsRadius(15);
        myseries.setThickness(2);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        myseries.setCustomPaint(paint);
        graphView.addSeries(myseries);
        // The current-rank series is added second, using the error_color resource and a magenta
        // custom Paint.
        LineGraphSeries<DataPoint> curr = new LineGraphSeries<>(dp_my2);
        curr.setTitle("Random Curve 1");
        curr.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        curr.setDrawDataPoints(true);
        curr.setDataPointsRadius(10);
        curr.setThickness(3);
        Paint paint1 = new Paint();
        paint1.setColor(Color.MAGENTA);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(5);
        curr.setCustomPaint(paint1);
        graphView.addSeries(curr);
        // The test names become the x labels in list order. Text size 25 and label space 20 here
        // are larger than the 20 and 15 used by the Sanskrit/Evs percentile chart.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graphView);
        staticLabelsFormatter.setHorizontalLabels(staticLabels);
        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graphView.getGridLabelRenderer().setTextSize(25);
        graphView.getGridLabelRenderer().setLabelsSpace(20);
        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        // No manual Y bounds are set in this fragment, so a missing rank plotted as 0 pulls the
        // bottom of the automatic range down to 0. The user can still pan and zoom both axes.
        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setScrollableY(true);
        graphView.getViewport().setScalable(true);
        graphView.getViewport().setScalableY(true);
        return view;
    }
}
