/*
 * Builds a line chart of a second subject's results from the shared list
 * GlobalFields.pccpS5ArrayList, which must be filled before the view is created. For each test it
 * plots current and cumulative percentage as stored, plus average and high marks turned into a
 * percentage of the maximum mark, all at x equal to the test's index. Values are truncated to
 * whole numbers, and any missing field plots as 0. The four series share a fixed 0 to 100 y axis,
 * and test names label a rotated, scrollable x axis.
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
 * Has no fields of its own; the chart is rebuilt from the shared list every time the view is
 * created.
 */
public class PccpSub5PercentageGraphFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container.
        View v = inflater.inflate(R.layout.saper_fragment_percentage, container, false);

        GraphView graph = (GraphView) v.findViewById(R.id.graphview);

        // A fixed 0 to 100 range keeps all four percentage series on one scale, whatever the
        // data's own range.
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(100);

        TextView graphTitle = (TextView) v.findViewById(R.id.graph_title_txt);
        graphTitle.setText("Mental Ability Percentage");

        // The arrays and labels all take the list's size, so one index means one test across them.
        // An empty list leaves the chart empty.
        DataPoint[] values_current = new DataPoint[GlobalFields.pccpS5ArrayList.size()]; //Current
        DataPoint[] values_average = new DataPoint[GlobalFields.pccpS5ArrayList.size()]; //Average
        DataPoint[] values_high = new DataPoint[GlobalFields.pccpS5ArrayList.size()]; //High
        DataPoint[] values_cumulative = new DataPoint[GlobalFields.pccpS5ArrayList.size()]; //Cumulative


        String labels[] = new String[GlobalFields.pccpS5ArrayList.size()];


        // Using the index as x puts label i under the points for test i.
        for (int i = 0; i < GlobalFields.pccpS5ArrayList.size(); i++) {
            labels[i] = GlobalFields.pccpS5ArrayList.get(i).getTestname();
            // Average and high are raw marks turned into a percentage of S1max. For example, 18
            // out of 25 gives 72.0, which plots as 72. A field is missing when it is null, empty,
            // or "null" in any case, and then plots as 0; that text would otherwise make parseDouble throw.
            if ((GlobalFields.pccpS5ArrayList.get(i).getS1avg()) != null && GlobalFields.pccpS5ArrayList.get(i).getS1avg().length() > 0 && !(GlobalFields.pccpS5ArrayList.get(i).getS1avg().equalsIgnoreCase("null"))) {
                if ((GlobalFields.pccpS5ArrayList.get(i).getS1max()) != null && GlobalFields.pccpS5ArrayList.get(i).getS1max().length() > 0 && !(GlobalFields.pccpS5ArrayList.get(i).getS1max().equalsIgnoreCase("null"))) {
                    // When S1max is 0, the division gives Infinity, which the int cast clamps to
                    // Integer.MAX_VALUE. It gives NaN when the average is also 0, and that casts
                    // to 0.
                    double avg = ((Double.parseDouble(GlobalFields.pccpS5ArrayList.get(i).getS1avg()) / (Double.parseDouble((GlobalFields.pccpS5ArrayList.get(i).getS1max())))) * 100);
                    int a = (int) avg;
                    values_average[i] = new DataPoint(i, a);
                } else {
                    values_average[i] = new DataPoint(i, 0);
                }
            } else {
                values_average[i] = new DataPoint(i, 0);
            }
            // The high mark uses the same scaling as the average and needs both S1high and S1max
            // present. 24 out of 25 gives 96.0 and plots as 96.
            if ((GlobalFields.pccpS5ArrayList.get(i).getS1high()) != null && GlobalFields.pccpS5ArrayList.get(i).getS1high().length() > 0 && !(GlobalFields.pccpS5ArrayList.get(i).getS1high().equalsIgnoreCase("null"))) {
                if ((GlobalFields.pccpS5ArrayList.get(i).getS1max()) != null && GlobalFields.pccpS5ArrayList.get(i).getS1max().length() > 0 && !(GlobalFields.pccpS5ArrayList.get(i).getS1max().equalsIgnoreCase("null"))) {
                    double high = ((Double.parseDouble(GlobalFields.pccpS5ArrayList.get(i).getS1high()) / (Double.parseDouble((GlobalFields.pccpS5ArrayList.get(i).getS1max())))) * 100);
                    int b = (int) high;
                    values_high[i] = new DataPoint(i, b);
                } else {
                    values_high[i] = new DataPoint(i, 0);
                }
            } else {
                values_high[i] = new DataPoint(i, 0);
            }
            // Cumulative and current are stored as percentages, so they are only parsed and
            // truncated; 66.7 plots as 66.
            if ((GlobalFields.pccpS5ArrayList.get(i).getS1cumper()) != null && GlobalFields.pccpS5ArrayList.get(i).getS1cumper().length() > 0 && !(GlobalFields.pccpS5ArrayList.get(i).getS1cumper().equalsIgnoreCase("null"))) {
                double cumulative = Double.parseDouble(GlobalFields.pccpS5ArrayList.get(i).getS1cumper());
                int c = (int) cumulative;
                values_cumulative[i] = new DataPoint(i, c);
            } else {
                values_cumulative[i] = new DataPoint(i, 0);
            }
            if ((GlobalFields.pccpS5ArrayList.get(i).getS1curper()) != null && GlobalFields.pccpS5ArrayList.get(i).getS1curper().length() > 0 && !(GlobalFields.pccpS5ArrayList.get(i).getS1curper().equalsIgnoreCase("null"))) {
                double current = Double.parseDouble(GlobalFields.pccpS5ArrayList.get(i).getS1curper());
                int d = (int) current;
                values_current[i] = new DataPoint(i, d);
            } else {
                values_current[i] = new DataPoint(i, 0);
            }
        }


        // Each series draws a dot at every point and strokes its line with its own Paint. The
        // current series has radius 15 dots, and the others have radius 10.
        LineGraphSeries<DataPoint> series0 = new LineGraphSeries<>(values_current);
        series0.setTitle("Random Curve 1");
        series0.setColor(Color.CYAN);
        series0.setDrawDataPoints(true);
        series0.setDataPointsRadius(15);
        series0.setThickness(2);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        series0.setCustomPaint(paint);
        graph.addSeries(series0);


        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(values_average);
        series.setTitle("Random Curve 1");
        // getActivity() is non-null during onCreateView, which runs only while the fragment is
        // attached. It is used to resolve the colour resource.
        series.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(10);
        series.setThickness(2);
        Paint paint1 = new Paint();
        paint1.setColor(Color.RED);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(5);
        series.setCustomPaint(paint1);
        graph.addSeries(series);

        // The high series has a brown rgb stroke, which keeps it distinct from the red average
        // line.
        LineGraphSeries<DataPoint> series1 = new LineGraphSeries<>(values_high);
        series1.setTitle("Random Curve 1");
        series1.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series1.setDrawDataPoints(true);
        series1.setDataPointsRadius(10);
        series1.setThickness(2);
        Paint paint2 = new Paint();
        paint2.setColor(Color.rgb(161, 120, 41));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(5);
        series1.setCustomPaint(paint2);
        graph.addSeries(series1);

        // The cumulative series is added last with a magenta stroke and thickness 3.
        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<>(values_cumulative);
        series2.setTitle("Random Curve 1");
        series2.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series2.setDrawDataPoints(true);
        series2.setDataPointsRadius(10);
        series2.setThickness(3);
        Paint paint3 = new Paint();
        paint3.setColor(Color.MAGENTA);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(5);
        series2.setCustomPaint(paint3);
        graph.addSeries(series2);


        // Swaps the numeric x labels for the test names gathered in the loop.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(labels);

        // Rotates the labels 115 degrees, with size 20 and spacing 15, so long names fit beneath
        // the axis.
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(20f);
        graph.getGridLabelRenderer().setLabelsSpace(15);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // Allows panning and pinch zoom on both axes when the tests exceed the screen width.
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);


        return v;
    }

}
