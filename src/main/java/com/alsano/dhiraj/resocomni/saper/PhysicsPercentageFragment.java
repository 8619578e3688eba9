/*
 * Draws a line graph of physics results per test from the shared
 * GlobalFields.physicsGraphDataArrayList, read once when the view is created. For each test index
 * i it builds four points at x = i. Current and cumulative percentage are taken directly from
 * their strings, while average and highest mark are turned into a percent of pmax. Missing values
 * plot at 0, and every y value is truncated to a whole number. The four series are added to the
 * GraphView, and a StaticLabelsFormatter turns the test names into x-axis labels.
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

public class PhysicsPercentageFragment extends Fragment {

    public PhysicsPercentageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PhysicsPercentileFragment inflates the same layout and hides its average and high legend
        // views; this fragment leaves them as the layout defines them because all four series are
        // drawn.
        View rootView = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
        GraphView graphView = rootView.findViewById(R.id.graphview);
        // Manual bounds are what make setMinY and setMaxY take effect. The 0 to 100 range fits
        // percentages, so the view does not rescale to the data.
        graphView.getViewport().setYAxisBoundsManual(true);
        graphView.getViewport().setMinY(0);
        graphView.getViewport().setMaxY(100);
        TextView graph_title_textVIiew = rootView.findViewById(R.id.graph_title_txt);
        graph_title_textVIiew.setText("Physics Percentage");
        // All arrays are sized from the list and filled at the same index, so x value i and label
        // testnames[i] always refer to the same test. The list is read only here, so later changes
        // to it are not drawn until the view is created again.
        DataPoint[] cur_points = new DataPoint[GlobalFields.physicsGraphDataArrayList.size()];
        DataPoint[] avg_points = new DataPoint[GlobalFields.physicsGraphDataArrayList.size()];
        DataPoint[] high_points = new DataPoint[GlobalFields.physicsGraphDataArrayList.size()];
        DataPoint[] cum_points = new DataPoint[GlobalFields.physicsGraphDataArrayList.size()];
        String testnames[] = new String[GlobalFields.physicsGraphDataArrayList.size()];
        for(int i=0;i<GlobalFields.physicsGraphDataArrayList.size();i++){
            testnames[i] = GlobalFields.physicsGraphDataArrayList.get(i).getTestname();
            if (GlobalFields.physicsGraphDataArrayList.get(i).getPavg() == null || !(GlobalFields.physicsGraphDataArrayList.get(i).getPavg().length() > 0) || GlobalFields.physicsGraphDataArrayList.get(i).getPavg().equalsIgnoreCase("null")) {
                // no average available: the point is plotted at 0
                avg_points[i] = new DataPoint(i, 0);
            } else {
                // A missing pmax also forces 0, since there is nothing to divide by.
                if (GlobalFields.physicsGraphDataArrayList.get(i).getPmax() == null || !(GlobalFields.physicsGraphDataArrayList.get(i).getPmax().length() > 0) || GlobalFields.physicsGraphDataArrayList.get(i).getPmax().equalsIgnoreCase("null")) {
                    avg_points[i] = new DataPoint(i, 0);
                } else {
                    int x = i;
                    // Average as a percent of max, truncated by the int cast: pavg "45.5" with
                    // pmax "60" gives 0.7583 * 100 = 75.83, plotted as 75. Non-numeric text makes
                    // parseDouble throw NumberFormatException out of onCreateView. A pmax of "0"
                    // gives infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
                    int y = (int) ((Double.parseDouble(GlobalFields.physicsGraphDataArrayList.get(i).getPavg())/Double.parseDouble(GlobalFields.physicsGraphDataArrayList.get(i).getPmax()))*100);
                    avg_points[i] = new DataPoint(x,y);
                }
            }
            if (GlobalFields.physicsGraphDataArrayList.get(i).getPhigh() == null || !(GlobalFields.physicsGraphDataArrayList.get(i).getPhigh().length() > 0) || GlobalFields.physicsGraphDataArrayList.get(i).getPhigh().equalsIgnoreCase("null")) {
                // no highest mark available: the point is plotted at 0
                high_points[i] = new DataPoint(i, 0);
            } else {
                if (GlobalFields.physicsGraphDataArrayList.get(i).getPmax() == null || !(GlobalFields.physicsGraphDataArrayList.get(i).getPmax().length() > 0) || GlobalFields.physicsGraphDataArrayList.get(i).getPmax().equalsIgnoreCase("null")) {
                    high_points[i] = new DataPoint(i, 0);
                } else {
                    int x = i;
                    // Same conversion for the highest mark: phigh "54" with pmax "60" gives 90.
                    int y = (int) ((Double.parseDouble(GlobalFields.physicsGraphDataArrayList.get(i).getPhigh())/Double.parseDouble(GlobalFields.physicsGraphDataArrayList.get(i).getPmax()))*100);
                    high_points[i] = new DataPoint(x,y);
                }
            }
            if (GlobalFields.physicsGraphDataArrayList.get(i).getPcumper() == null || !(GlobalFields.physicsGraphDataArrayList.get(i).getPcumper().length() > 0) || GlobalFields.physicsGraphDataArrayList.get(i).getPcumper().equalsIgnoreCase("null")) {

                    cum_points[i] = new DataPoint(i, 0);
                } else {
                    int x = i;
                    // Cumulative percentage is already a percent, so it is only parsed and
                    // truncated: "82.9" plots as 82.
                    int y = (int)Double.parseDouble(GlobalFields.physicsGraphDataArrayList.get(i).getPcumper());
                cum_points[i] = new DataPoint(x, y);
            }
            if (GlobalFields.physicsGraphDataArrayList.get(i).getPcurper() == null || !(GlobalFields.physicsGraphDataArrayList.get(i).getPcurper().length() > 0) || GlobalFields.physicsGraphDataArrayList.get(i).getPcurper().equalsIgnoreCase("null")) {
                cur_points[i] = new DataPoint(i, 0);
            } else {
                int x = i;
                int y = (int) Double.parseDouble(GlobalFields.physicsGraphDataArrayList.get(i).getPcurper());
                cur_points[i] =  new DataPoint(x,y);
            }
        }
        // Series are drawn in the order they are added, so this current-percentage line sits under
        // the average, highest and cumulative lines. Its custom Paint supplies a stroke of width 5
        // and the line color.
        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(cur_points);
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
        graphView.addSeries(series);

        LineGraphSeries<DataPoint> series1 = new LineGraphSeries<>(avg_points);
        series1.setTitle("Random Curve 1");
        series1.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series1.setDrawDataPoints(true);
        series1.setDataPointsRadius(10);
        series1.setThickness(2);
        Paint paint1 = new Paint();
        paint1.setColor(Color.RED);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(5);
        series1.setCustomPaint(paint1);
        graphView.addSeries(series1);

        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<>(high_points);
        series2.setTitle("Random Curve 1");
        series2.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series2.setDrawDataPoints(true);
        series2.setDataPointsRadius(10);
        series2.setThickness(2);
        Paint paint2 = new Paint();
        paint2.setColor(Color.rgb(161,120,41));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(5);
        series2.setCustomPaint(paint2);
        graphView.addSeries(series2);

        LineGraphSeries<DataPoint> series3 = new LineGraphSeries<>(cum_points);
        series3.setTitle("Random Curve 1");
        series3.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series3.setDrawDataPoints(true);
        series3.setDataPointsRadius(10);
        series3.setThickness(2);
        Paint paint3 = new Paint();
        paint3.setColor(Color.MAGENTA);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(5);
        series3.setCustomPaint(paint3);
        graphView.addSeries(series3);


        // Static labels put one test name at each x position, in list order, instead of numeric x
        // values.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graphView);
        staticLabelsFormatter.setHorizontalLabels(testnames);

        // Rotates the x labels by 115 degrees and uses smaller text with a gap of 15 from the
        // axis, to fit one name per test.
        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(115);

        graphView.getGridLabelRenderer().setTextSize(20f);
        graphView.getGridLabelRenderer().setLabelsSpace(15);
        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        // Scrolling and zooming on both axes let the user move past the initial 0 to 100 y range
        // and spread out crowded test labels.
        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setScrollableY(true);
        graphView.getViewport().setScalable(true);
        graphView.getViewport().setScalableY(true);
        return rootView;
    }
}
