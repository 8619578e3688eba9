/*
 * Draws a two-line graph of physics percentile per test from the shared
 * GlobalFields.physicsGraphDataArrayList. Cumulative values come from getPcumptl and current
 * values from getPcurptl; each is parsed with Double.parseDouble, truncated to an int and plotted
 * at x = list index. Missing values (null, empty or the text "null") plot at 0, and test names
 * label the x axis. It reuses the percentage fragment's layout and adapts its legend.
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

public class PhysicsPercentileFragment extends Fragment {

    public PhysicsPercentileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as PhysicsPercentageFragment. The legend heading is changed, and the average
        // and high legend entries are hidden because only two series are drawn here.
        View rootView = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
        TextView average = rootView.findViewById(R.id.test_average_txtview);
        TextView graph_title_textVIiew = rootView.findViewById(R.id.graph_title_txt);
        graph_title_textVIiew.setText("Physics Percentitle");
        TextView percentile_text_Viiew = rootView.findViewById(R.id.percentage_legent);
        percentile_text_Viiew.setText("PERCENTILE");
        // GONE, unlike INVISIBLE, removes the view from layout, so the remaining legend entries
        // leave no empty space behind.
        average.setVisibility(View.GONE);
        TextView high = rootView.findViewById(R.id.test_high_txtview);
        high.setVisibility(View.GONE);
        GraphView graphView = rootView.findViewById(R.id.graphview);
        // Fixed 0 to 100 y range, as on the percentage graph, so percentile values are plotted on
        // the same scale.
        graphView.getViewport().setYAxisBoundsManual(true);
        graphView.getViewport().setMinY(0);
        graphView.getViewport().setMaxY(100);
        DataPoint[] cur_points = new DataPoint[GlobalFields.physicsGraphDataArrayList.size()];
        DataPoint[] cum_points = new DataPoint[GlobalFields.physicsGraphDataArrayList.size()];
        String testnames[] = new String[GlobalFields.physicsGraphDataArrayList.size()];
        // Index i is both the x value and the label position, so testnames and both point arrays
        // stay aligned.
        for (int i=0;i<GlobalFields.physicsGraphDataArrayList.size();i++) {
            testnames[i] = GlobalFields.physicsGraphDataArrayList.get(i).getTestname();
            if (GlobalFields.physicsGraphDataArrayList.get(i).getPcumptl() == null || !(GlobalFields.physicsGraphDataArrayList.get(i).getPcumptl().length() > 0 )|| GlobalFields.physicsGraphDataArrayList.get(i).getPcumptl().equalsIgnoreCase("null"))
            {
                cum_points[i] = new DataPoint(i,0);
            } else {
                // Truncation example: "87.9" plots as 87. Non-numeric text throws
                // NumberFormatException out of onCreateView.
                cum_points[i] = new DataPoint(i,(int)Double.parseDouble(GlobalFields.physicsGraphDataArrayList.get(i).getPcumptl()));
            }
            if (GlobalFields.physicsGraphDataArrayList.get(i).getPcurptl() == null || !(GlobalFields.physicsGraphDataArrayList.get(i).getPcurptl().length() > 0 )|| GlobalFields.physicsGraphDataArrayList.get(i).getPcurptl().equalsIgnoreCase("null"))
            {
                cur_points[i] = new DataPoint(i,0);
            } else {
                cur_points[i] = new DataPoint(i,(int)Double.parseDouble(GlobalFields.physicsGraphDataArrayList.get(i).getPcurptl()));
            }
        }
        // The cumulative line is added first, so the red current line added after it is drawn over
        // it.
        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(cum_points);
        series.setTitle("Random Curve 1");
        series.setColor(Color.BLUE);
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(10);
        series.setThickness(2);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        series.setCustomPaint(paint);
        graphView.addSeries(series);

        LineGraphSeries<DataPoint> series1 = new LineGraphSeries<>(cur_points);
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

        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graphView);
        staticLabelsFormatter.setHorizontalLabels(testnames);

        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(115);

        graphView.getGridLabelRenderer().setTextSize(20f);
        graphView.getGridLabelRenderer().setLabelsSpace(15);
        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        // Both axes scroll and zoom, so the user can pan along many tests or beyond the initial y
        // range.
        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setScrollableY(true);
        graphView.getViewport().setScalable(true);
        graphView.getViewport().setScalableY(true);
        return rootView;
    }
}
