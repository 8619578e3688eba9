/*
 * Plots four lines for a subject's scores across tests from the shared static list
 * GlobalFields.pccpS2ArrayList, which must be filled before this view is created. For each record
 * at index i, it takes the current and cumulative percentages as given and turns the average and
 * highest scores into percentages of the maximum mark. The Y axis is fixed to 0 to 100, and the
 * test names become the x-axis labels. The layout's average and highest text views stay visible
 * here, unlike in the rank and percentile charts.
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

public class PccpSub2PercentageGraphFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Getting Root View
        View root_view = inflater.inflate(R.layout.saper_fragment_percentage, container, false);

        // Creating Graph View
        GraphView graph = (GraphView) root_view.findViewById(R.id.graphview);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        // The 0 to 100 window fits percentages. A value above 100, such as an average above the
        // stated maximum, lies outside the starting window and is only seen by scrolling.
        graph.getViewport().setMaxY(100);
        ((TextView) root_view.findViewById(R.id.graph_title_txt)).setText("Chemistry Percentage");

        // Setting up values to add
        final DataPoint[] dp_cur = new DataPoint[GlobalFields.pccpS2ArrayList.size()];
        // All four point arrays and the label array have the same length and are filled at the
        // same index, so point i of every line and label i belong to the same record.
        final DataPoint[] dp_avg = new DataPoint[GlobalFields.pccpS2ArrayList.size()];
        final DataPoint[] dp_high = new DataPoint[GlobalFields.pccpS2ArrayList.size()];
        final DataPoint[] dp_cum = new DataPoint[GlobalFields.pccpS2ArrayList.size()];
        String[] xLabels = new String[GlobalFields.pccpS2ArrayList.size()];

        for (int i = 0; i < GlobalFields.pccpS2ArrayList.size(); i++) {
            xLabels[i] = GlobalFields.pccpS2ArrayList.get(i).getTestname();

            // The average point needs both the average and the maximum to be present, non-empty
            // and not "null"; if either fails, the point is 0. Otherwise it is avg / max * 100
            // truncated to int: avg "45" with max "180" gives 25, and avg "50" with max "180"
            // gives 27.77, truncated to 27.
            if (GlobalFields.pccpS2ArrayList.get(i).getS1avg() != null && GlobalFields.pccpS2ArrayList.get(i).getS1avg().length() > 0 && !GlobalFields.pccpS2ArrayList.get(i).getS1avg().equalsIgnoreCase("null")) {
                if (GlobalFields.pccpS2ArrayList.get(i).getS1max() != null && GlobalFields.pccpS2ArrayList.get(i).getS1max().length() > 0 && !GlobalFields.pccpS2ArrayList.get(i).getS1max().equalsIgnoreCase("null")) {
                    // A max of "0" makes the division infinite, or NaN when the average is also 0.
                    // The int cast turns these into Integer.MAX_VALUE and 0 respectively.
                    // Non-numeric text makes parseDouble throw NumberFormatException.
                    dp_avg[i] = new DataPoint(i, (int) ((Double.parseDouble(GlobalFields.pccpS2ArrayList.get(i).getS1avg()) / Double.parseDouble(GlobalFields.pccpS2ArrayList.get(i).getS1max())) * 100));
                } else
                    dp_avg[i] = new DataPoint(i, 0);
            } else
                dp_avg[i] = new DataPoint(i, 0);
            // The highest score uses the same two-step check and formula: high "162" over max
            // "180" gives 90.
            if (GlobalFields.pccpS2ArrayList.get(i).getS1high() != null && GlobalFields.pccpS2ArrayList.get(i).getS1high().length() > 0 && !GlobalFields.pccpS2ArrayList.get(i).getS1high().equalsIgnoreCase("null")) {
                if (GlobalFields.pccpS2ArrayList.get(i).getS1max() != null && GlobalFields.pccpS2ArrayList.get(i).getS1max().length() > 0 && !GlobalFields.pccpS2ArrayList.get(i).getS1max().equalsIgnoreCase("null")) {
                    dp_high[i] = new DataPoint(i, (int) ((Double.parseDouble(GlobalFields.pccpS2ArrayList.get(i).getS1high()) / Double.parseDouble(GlobalFields.pccpS2ArrayList.get(i).getS1max())) * 100));
                } else
                    dp_high[i] = new DataPoint(i, 0);
            } else
                dp_high[i] = new DataPoint(i, 0);

            // Cumulative and current percentages are already on the 0 to 100 scale, so they are
            // only parsed and truncated, with the same fallback to 0 for null, empty or "null".
            if (GlobalFields.pccpS2ArrayList.get(i).getS1cumper() != null && GlobalFields.pccpS2ArrayList.get(i).getS1cumper().length() > 0 && !GlobalFields.pccpS2ArrayList.get(i).getS1cumper().equalsIgnoreCase("null"))
                dp_cum[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS2ArrayList.get(i).getS1cumper()));
            else
                dp_cum[i] = new DataPoint(i, 0);

            if (GlobalFields.pccpS2ArrayList.get(i).getS1curper() != null && GlobalFields.pccpS2ArrayList.get(i).getS1curper().length() > 0 && !GlobalFields.pccpS2ArrayList.get(i).getS1curper().equalsIgnoreCase("null"))
                dp_cur[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS2ArrayList.get(i).getS1curper()));
            else
                dp_cur[i] = new DataPoint(i, 0);
        }

        // adding first plot that is current
        LineGraphSeries<DataPoint> curr = new LineGraphSeries<>(dp_cur);
        // The current line is added first, with the largest markers (radius 15) and a blue custom
        // Paint of stroke width 5.
        curr.setTitle("Random Curve 1");
        curr.setColor(Color.CYAN);
        curr.setDrawDataPoints(true);
        curr.setDataPointsRadius(15);
        curr.setThickness(2);
        Paint paint_cur = new Paint();
        paint_cur.setStyle(Paint.Style.STROKE);
        paint_cur.setStrokeWidth(5);
        paint_cur.setColor(Color.BLUE);
        curr.setCustomPaint(paint_cur);
        graph.addSeries(curr);

        // The average line has radius-10 markers and a red custom Paint. Its series colour comes
        // from a resource resolved through getActivity(), as do the colours of the highest and
        // cumulative lines below.
        LineGraphSeries<DataPoint> avg = new LineGraphSeries<>(dp_avg);
        avg.setTitle("Random Curve 1");
        avg.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        avg.setDrawDataPoints(true);
        avg.setDataPointsRadius(10);
        avg.setThickness(2);
        Paint paint_avg = new Paint();
        paint_avg.setColor(Color.RED);
        paint_avg.setStyle(Paint.Style.STROKE);
        paint_avg.setStrokeWidth(5);
        avg.setCustomPaint(paint_avg);
        graph.addSeries(avg);

        LineGraphSeries<DataPoint> high = new LineGraphSeries<>(dp_high);
        high.setTitle("Random Curve 1");
        high.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        high.setDrawDataPoints(true);
        high.setDataPointsRadius(10);
        high.setThickness(2);
        Paint paint_high = new Paint();
        // The highest line's stroke uses a fixed RGB colour rather than a resource.
        paint_high.setColor(Color.rgb(161,120,41));
        paint_high.setStyle(Paint.Style.STROKE);
        paint_high.setStrokeWidth(5);
        high.setCustomPaint(paint_high);
        graph.addSeries(high);


        LineGraphSeries<DataPoint> cum = new LineGraphSeries<>(dp_cum);
        cum.setTitle("Random Curve 1");
        cum.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        cum.setDrawDataPoints(true);
        cum.setDataPointsRadius(10);
        // The cumulative line is the only one of the four with thickness 3, and it has a magenta
        // custom Paint.
        cum.setThickness(3);
        Paint paint_cum = new Paint();
        paint_cum.setColor(Color.MAGENTA);
        paint_cum.setStyle(Paint.Style.STROKE);
        paint_cum.setStrokeWidth(5);
        cum.setCustomPaint(paint_cum);
        graph.addSeries(cum);


        // Test names are placed under x positions 0, 1, 2 and onward in list order, tilted by 115
        // degrees.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(xLabels);
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(20);
        graph.getGridLabelRenderer().setLabelsSpace(15);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);


        //Adding zooming and scrolling support
        graph.getViewport().setScrollable(true);
        // Scrolling and zooming work on both axes, so the fixed 0 to 100 range only sets the
        // starting window.
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);





        return root_view;
    }
}
