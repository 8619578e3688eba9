/*
 * Draws one subject's percentile per test from GlobalFields.pccpS4ArrayList, which must be filled
 * before the view is created. It reuses the percentage layout, retitles the chart and its legend,
 * and hides the average and high legend entries because only two series are plotted. Each test
 * gives a cumulative and a current percentile point at x equal to its index, truncated to a whole
 * number, or 0 when the field is missing. The y axis is fixed at 0 to 100, and test names label
 * the x axis.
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

public class PccpSub4PercentileGraphFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.saper_fragment_percentage, container, false);

        // The layout has legend entries for four series. Only cumulative and current are plotted
        // here, so the average and high entries are set to GONE, which also frees their space.
        TextView txt = (TextView) v.findViewById(R.id.test_average_txtview);

        TextView graphTitle = (TextView) v.findViewById(R.id.graph_title_txt);
        graphTitle.setText("Biology Percentitle");

        TextView txt1 = (TextView) v.findViewById(R.id.percentage_legent);
        txt1.setText("PERCENTILE");

        txt.setVisibility(View.GONE);

        TextView txt2 = (TextView) v.findViewById(R.id.test_high_txtview);
        txt2.setVisibility(View.GONE);

        GraphView graph = (GraphView) v.findViewById(R.id.graphview);

        // Percentiles lie within 0 to 100, so the same fixed scale as the percentage chart is
        // used.
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(100);

        // Both arrays and labels take the list's size, so index i names the same test in each.
        DataPoint[] values_cumulative = new DataPoint[GlobalFields.pccpS4ArrayList.size()];
        DataPoint[] values_current = new DataPoint[GlobalFields.pccpS4ArrayList.size()];

        String labels[] = new String[GlobalFields.pccpS4ArrayList.size()];

        for (int i = 0; i < GlobalFields.pccpS4ArrayList.size(); i++) {
            labels[i] = GlobalFields.pccpS4ArrayList.get(i).getTestname();
            // A field counts as missing when it is null, empty, or the text "null" in any case.
            // Checking for that text keeps parseDouble from throwing on it. A present value such
            // as 96.8 plots as 96.
            if ((GlobalFields.pccpS4ArrayList.get(i).getS1cumptl()) != null && GlobalFields.pccpS4ArrayList.get(i).getS1cumptl().length() > 0 && !(GlobalFields.pccpS4ArrayList.get(i).getS1cumptl().equalsIgnoreCase("null"))) {
                double cumulative = Double.parseDouble(GlobalFields.pccpS4ArrayList.get(i).getS1cumptl());
                int c = (int) cumulative;
                values_cumulative[i] = new DataPoint(i, c);
            } else {
                values_cumulative[i] = new DataPoint(i, 0);
            }
            // The current percentile follows the same rule; a missing value plots as 0 at this
            // test's x.
            if ((GlobalFields.pccpS4ArrayList.get(i).getS1curptl()) != null && GlobalFields.pccpS4ArrayList.get(i).getS1curptl().length() > 0 && !(GlobalFields.pccpS4ArrayList.get(i).getS1curptl().equalsIgnoreCase("null"))) {
                double current = Double.parseDouble(GlobalFields.pccpS4ArrayList.get(i).getS1curptl());
                int d = (int) current;
                values_current[i] = new DataPoint(i, d);
            } else {
                values_current[i] = new DataPoint(i, 0);
            }

        }


        // The cumulative series gets a blue stroke and dots of radius 15. The current series below
        // uses magenta with radius 10 dots.
        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<>(values_cumulative);
        series2.setTitle("Random Curve 1");
        series2.setColor(Color.BLUE);
        series2.setDrawDataPoints(true);
        series2.setDataPointsRadius(15);
        series2.setThickness(2);
        Paint paint3 = new Paint();
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(5);
        paint3.setColor(Color.BLUE);
        series2.setCustomPaint(paint3);
        graph.addSeries(series2);

        LineGraphSeries<DataPoint> series1 = new LineGraphSeries<>(values_current);
        series1.setTitle("Random Curve 1");
        series1.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series1.setDrawDataPoints(true);
        series1.setDataPointsRadius(10);
        series1.setThickness(3);
        Paint paint1 = new Paint();
        paint1.setColor(Color.MAGENTA);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(5);
        series1.setCustomPaint(paint1);
        graph.addSeries(series1);


        // The test names replace the numeric x labels and are spread evenly over the x range 0 to
        // size minus 1.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(labels);

        // Labels are rotated 115 degrees with text size 20 and spacing 15, the same as in the
        // percentage chart.
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(20f);
        graph.getGridLabelRenderer().setLabelsSpace(15);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // Allows panning and zooming on both axes when many tests are listed.
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);


        return v;
    }

}
