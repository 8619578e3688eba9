/*
 * Draws four line series on one graph, one point per entry of the shared
 * GlobalFields.totalGraphDataArrayList, with each entry's test name as its x label. onCreateView
 * inflates the layout, converts each entry's string fields into numbers (zero where a field is
 * missing), and adds four LineGraphSeries that share the x index i. The graph reads the shared
 * list only at creation, so the list must be filled before the fragment's view is built.
 */
package com.alsano.dhiraj.resocomni.saper;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.alsano.dhiraj.resocomni.R;

/**
 * Fragment for plotting graph.
 */

public class PercentageFragment extends Fragment {
    /**
     * All work happens here, so each time the view is recreated the series are rebuilt from the
     * list's contents at that moment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the saper_fragment_percentage.xml layout file.
        View rootView = inflater.inflate(R.layout.saper_fragment_percentage, container, false);

        //graph plotting
        GraphView graph = (GraphView) rootView.findViewById(R.id.graphview);

        // The y range is pinned to 0 to 100 for percentages. Values outside it still get a point
        // but lie off the initial view until the user scrolls or scales.
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(100);

        // The four arrays and xvalues share one length, the list size, and index i in each refers
        // to the same entry. An empty list leaves them all empty, so the graph has no points.
        DataPoint[] dataPoint = new DataPoint[GlobalFields.totalGraphDataArrayList.size()];
        DataPoint[] dataPoint2 = new DataPoint[GlobalFields.totalGraphDataArrayList.size()];
        DataPoint[] dataPoint3 = new DataPoint[GlobalFields.totalGraphDataArrayList.size()];
        DataPoint[] dataPoint4 = new DataPoint[GlobalFields.totalGraphDataArrayList.size()];

        String xvalues[] = new String[GlobalFields.totalGraphDataArrayList.size()];

        for (int i = 0; i < GlobalFields.totalGraphDataArrayList.size(); i++) {

            // xvalues[i] becomes the i-th horizontal label through the StaticLabelsFormatter set
            // up below.
            xvalues[i] = GlobalFields.totalGraphDataArrayList.get(i).getTestname();

            if (GlobalFields.totalGraphDataArrayList.get(i).getTavg() != null && GlobalFields.totalGraphDataArrayList.get(i).getTavg().length() > 0 && !GlobalFields.totalGraphDataArrayList.get(i).getTavg().equalsIgnoreCase("null")) {
                if (GlobalFields.totalGraphDataArrayList.get(i).getMaxmarks() != null && GlobalFields.totalGraphDataArrayList.get(i).getMaxmarks().length() > 0 && !GlobalFields.totalGraphDataArrayList.get(i).getMaxmarks().equalsIgnoreCase("null")) {
                    // Average as a percentage of max marks, truncated toward zero by the int cast:
                    // getTavg "45" with getMaxmarks "60" gives 0.75, times 100, plotted as 75.
                    // Non-numeric text makes parseDouble throw NumberFormatException out of
                    // onCreateView.
                    int per = (int) ((Double.parseDouble(GlobalFields.totalGraphDataArrayList.get(i).getTavg()) / Double.parseDouble(GlobalFields.totalGraphDataArrayList.get(i).getMaxmarks())) * 100);
                    dataPoint2[i] = new DataPoint(i, per);
                } else {
                    // Both strings must pass the null, empty and "null" check. Failing either one
                    // plots 0 for that entry rather than skipping it, so every index keeps a
                    // point.
                    dataPoint2[i] = new DataPoint(i, 0);
                }
            } else {
                dataPoint2[i] = new DataPoint(i, 0);
            }

            if (GlobalFields.totalGraphDataArrayList.get(i).getThigh() != null && GlobalFields.totalGraphDataArrayList.get(i).getThigh().length() > 0 && !GlobalFields.totalGraphDataArrayList.get(i).getThigh().equalsIgnoreCase("null")) {
                if (GlobalFields.totalGraphDataArrayList.get(i).getMaxmarks() != null && GlobalFields.totalGraphDataArrayList.get(i).getMaxmarks().length() > 0 && !GlobalFields.totalGraphDataArrayList.get(i).getMaxmarks().equalsIgnoreCase("null")) {
                    // Same computation with getThigh: "30" over "60" gives 0.5, times 100, plotted
                    // as 50.
                    int per = (int) ((Double.parseDouble(GlobalFields.totalGraphDataArrayList.get(i).getThigh()) / Double.parseDouble(GlobalFields.totalGraphDataArrayList.get(i).getMaxmarks())) * 100);
                    dataPoint3[i] = new DataPoint(i, per);
                } else {
                    dataPoint3[i] = new DataPoint(i, 0);
                }
            } else {
                dataPoint3[i] = new DataPoint(i, 0);
            }


            if (GlobalFields.totalGraphDataArrayList.get(i).getCumper() != null && GlobalFields.totalGraphDataArrayList.get(i).getCumper().length() > 0 && !GlobalFields.totalGraphDataArrayList.get(i).getCumper().equalsIgnoreCase("null")) {
                // getCumper is used as a percentage directly and only truncated, so "88.6" plots
                // as 88.
                dataPoint4[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.totalGraphDataArrayList.get(i).getCumper()));
            } else {
                dataPoint4[i] = new DataPoint(i, 0);
            }

            if (GlobalFields.totalGraphDataArrayList.get(i).getCurper() != null && GlobalFields.totalGraphDataArrayList.get(i).getCurper().length() > 0 && !GlobalFields.totalGraphDataArrayList.get(i).getCurper().equalsIgnoreCase("null")) {
                // getCurper is handled the same way and fills dataPoint, the first series added
                // below.
                dataPoint[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.totalGraphDataArrayList.get(i).getCurper()));
            } else {
                dataPoint[i] = new DataPoint(i, 0);
            }


        }

        // dataPoint, built from getCurper, becomes the first series and is given a blue stroke
        // Paint through setCustomPaint.
        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoint);
        series.setTitle("Random Curve 1");
        series.setColor(Color.CYAN);
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(10);
        series.setThickness(2);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);

        series.setCustomPaint(paint);

        graph.addSeries(series);


        // series2 plots the average percentages from dataPoint2 with a red stroke. series3 and
        // series4 below plot the high percentages and the getCumper values.
        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<>(dataPoint2);
        series2.setTitle("Random Curve 1");
        series2.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series2.setDrawDataPoints(true);
        series2.setDataPointsRadius(10);
        series2.setThickness(2);

        Paint paint2 = new Paint();
        paint2.setColor(Color.RED);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(5);
        series2.setCustomPaint(paint2);

        graph.addSeries(series2);

        LineGraphSeries<DataPoint> series3 = new LineGraphSeries<>(dataPoint3);
        series3.setTitle("Random Curve 1");
        series3.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series3.setDrawDataPoints(true);
        series3.setDataPointsRadius(10);
        series3.setThickness(2);

        Paint paint3 = new Paint();
        paint3.setColor(Color.rgb(161, 120, 41));
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(5);
        series3.setCustomPaint(paint3);

        graph.addSeries(series3);

        LineGraphSeries<DataPoint> series4 = new LineGraphSeries<>(dataPoint4);
        series4.setTitle("Random Curve 1");
        series4.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series4.setDrawDataPoints(true);
        series4.setDataPointsRadius(10);
        series4.setThickness(2);

        Paint paint4 = new Paint();
        paint4.setColor(Color.MAGENTA);
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeWidth(5);
        series4.setCustomPaint(paint4);

        graph.addSeries(series4);


        // Replaces the numeric x labels with the test names collected in xvalues.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(xvalues);

        // Labels are rotated by 115 degrees with text size 20 and spacing 15. PercentileFragment
        // uses the same angle with larger text and spacing.
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(20f);
        graph.getGridLabelRenderer().setLabelsSpace(15);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // activate horizontal zooming and scrolling
        graph.getViewport().setScrollable(true);

// activate horizontal and vertical zooming and scrolling
        graph.getViewport().setScrollableY(true);

// activate horizontal scaling and scrolling
        graph.getViewport().setScalable(true);

// activate horizontal and vertical scaling and scrolling
        graph.getViewport().setScalableY(true);

        // The returned root holds the finished graph, and the fragment keeps no fields of its own.
        return rootView;
    }

}
