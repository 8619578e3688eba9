/*
 * Reuses the percentage layout to plot two series of percentile values, one point per entry of
 * GlobalFields.totalGraphDataArrayList, labelled by test name. onCreateView retitles the layout
 * and hides the average and high text views. It then parses getCurptl and getCumptl for each entry
 * into dataPoint and dataPoint2 and adds them as red and blue series. Like PercentageFragment, it
 * reads the shared list only while building its view.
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
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.alsano.dhiraj.resocomni.R;

/**
 * Fragment to plot graph
 */

public class PercentileFragment extends Fragment {

    /**
     * These lookups rely on saper_fragment_percentage containing the title, legend, average and
     * high TextViews, each of which is changed before the graph is built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the saper_fragment_percentage.xml layout file.
        View rootView = inflater.inflate(R.layout.saper_fragment_percentage, container, false);

        TextView teatAverageTextView = (TextView) rootView.findViewById(R.id.test_average_txtview);
        TextView titleTextView = (TextView) rootView.findViewById(R.id.graph_title_txt);
        titleTextView.setText("Total Percentitle");
        TextView legendTextView = (TextView) rootView.findViewById(R.id.percentage_legent);
        legendTextView.setText("PERCENTILE");
        teatAverageTextView.setVisibility(View.GONE);
        TextView teatHighTextView = (TextView) rootView.findViewById(R.id.test_high_txtview);
        teatHighTextView.setVisibility(View.GONE);


        //graph plotting
        GraphView graph = (GraphView) rootView.findViewById(R.id.graphview);

        // Uses the same fixed 0 to 100 y range as PercentageFragment for the values parsed from
        // getCurptl and getCumptl.
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(100);

        // Both arrays and xvalues have the list's size, so an empty list gives a graph with no
        // points.
        DataPoint[] dataPoint = new DataPoint[GlobalFields.totalGraphDataArrayList.size()];
        DataPoint[] dataPoint2 = new DataPoint[GlobalFields.totalGraphDataArrayList.size()];

        String xvalues[] = new String[GlobalFields.totalGraphDataArrayList.size()];

        for (int i = 0; i < GlobalFields.totalGraphDataArrayList.size(); i++) {

            xvalues[i] = GlobalFields.totalGraphDataArrayList.get(i).getTestname();

            if (GlobalFields.totalGraphDataArrayList.get(i).getCumptl() != null && GlobalFields.totalGraphDataArrayList.get(i).getCumptl().length() > 0 && !GlobalFields.totalGraphDataArrayList.get(i).getCumptl().equalsIgnoreCase("null")) {
                // The cast truncates rather than rounds, so a getCumptl of "97.8" plots as 97. A
                // missing value plots 0, so index i still keeps a point.
                dataPoint2[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.totalGraphDataArrayList.get(i).getCumptl()));
            } else {
                dataPoint2[i] = new DataPoint(i, 0);
            }

            if (GlobalFields.totalGraphDataArrayList.get(i).getCurptl() != null && GlobalFields.totalGraphDataArrayList.get(i).getCurptl().length() > 0 && !GlobalFields.totalGraphDataArrayList.get(i).getCurptl().equalsIgnoreCase("null")) {
                // getCurptl goes to dataPoint, which is added second as the red series.
                dataPoint[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.totalGraphDataArrayList.get(i).getCurptl()));
            } else {
                dataPoint[i] = new DataPoint(i, 0);
            }


        }

        // The array names run opposite to the drawing order: dataPoint2, from getCumptl, is added
        // first in blue.
        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<>(dataPoint2);
        series2.setTitle("Random Curve 1");
        series2.setColor(Color.BLUE);
        series2.setDrawDataPoints(true);
        series2.setDataPointsRadius(10);
        series2.setThickness(2);

        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(5);
        paint2.setColor(Color.BLUE);

        series2.setCustomPaint(paint2);

        graph.addSeries(series2);


        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataPoint);
        series.setTitle("Random Curve 1");
        series.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(10);
        series.setThickness(2);

        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        series.setCustomPaint(paint);

        graph.addSeries(series);


        // Test names from xvalues replace the numeric x labels, with text size 25 and spacing 20,
        // both larger than in PercentageFragment.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(xvalues);

        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(25f);
        graph.getGridLabelRenderer().setLabelsSpace(20);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // activate horizontal zooming and scrolling
        graph.getViewport().setScrollable(true);

// activate horizontal and vertical zooming and scrolling
        graph.getViewport().setScrollableY(true);

// activate horizontal scaling and scrolling
        graph.getViewport().setScalable(true);

// activate horizontal and vertical scaling and scrolling
        graph.getViewport().setScalableY(true);

        // Scrolling and scaling are enabled on both axes just above, so the 0 to 100 bounds set
        // only the starting view.
        return rootView;
    }
}
