/*
 * Builds a line graph of four percentage series, one point per entry in
 * GlobalFields.mathAndBioGraphDataArrayList, and uses each entry's test name as its x-axis label.
 * The current and cumulative series come from stored percentages. The average and high series are
 * computed by dividing mavg and mhigh by mmax. All the work happens in onCreateView, which reads
 * the shared list and the student target at the moment the view is created.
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

public class MathsPercentageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same layout is inflated by the percentile and rank fragments. This fragment is the
        // one that keeps the average and high text views visible.
        View rootView = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
        GraphView graphView = (GraphView) rootView.findViewById(R.id.graphview);
        // The Y axis is pinned to 0–100 because each of the four series is a percentage. Without
        // manual bounds, the viewport would fit itself to whatever values appear.
        graphView.getViewport().setYAxisBoundsManual(true);
        graphView.getViewport().setMinY(00.00);
        graphView.getViewport().setMaxY(100.00);


        TextView titleText = (TextView) rootView.findViewById(R.id.graph_title_txt);
           // The check is an exact, case-sensitive match. Any other target, including a different
           // spelling or casing, gets the Bio title. A null target throws NullPointerException
           // here.
           if (GlobalFields.STUDENT_INFO.getTarget().equals("Pre Engineering")) {
             titleText.setText("Maths Percentage");
           } else {
             titleText.setText("Bio Percentage");
           }

        // Four parallel arrays and the labels share one length, so index i refers to the same test
        // in every series. An empty list gives zero-length arrays and a graph with no points.
        DataPoint[] dataPoint = new DataPoint[GlobalFields.mathAndBioGraphDataArrayList.size()];
        DataPoint[] dataPointTop = new DataPoint[GlobalFields.mathAndBioGraphDataArrayList.size()];
        DataPoint[] dataPointBottom = new DataPoint[GlobalFields.mathAndBioGraphDataArrayList.size()];
        DataPoint[] dataPointHigh = new DataPoint[GlobalFields.mathAndBioGraphDataArrayList.size()];
        String[] labels = new String[GlobalFields.mathAndBioGraphDataArrayList.size()];

        for (int i = 0; i < GlobalFields.mathAndBioGraphDataArrayList.size(); i++) {
            labels[i] = GlobalFields.mathAndBioGraphDataArrayList.get(i).getTestname();
            // A point is computed only when both mavg and mmax pass the null, empty and "null"
            // checks. Otherwise the point is plotted at 0, which looks the same as a real zero
            // score.
            if (GlobalFields.mathAndBioGraphDataArrayList.get(i).getMavg() != null && GlobalFields.mathAndBioGraphDataArrayList.get(i).getMavg().length() > 0 && !GlobalFields.mathAndBioGraphDataArrayList.get(i).getMavg().equalsIgnoreCase("null")) {
                if (GlobalFields.mathAndBioGraphDataArrayList.get(i).getMmax() != null && GlobalFields.mathAndBioGraphDataArrayList.get(i).getMmax().length() > 0 && !GlobalFields.mathAndBioGraphDataArrayList.get(i).getMmax().equalsIgnoreCase("null")) {

                    double avg  = Double.parseDouble(GlobalFields.mathAndBioGraphDataArrayList.get(i).getMavg());
                    double max  = Double.parseDouble(GlobalFields.mathAndBioGraphDataArrayList.get(i).getMmax());
                    // For example, avg 45 and max 180 give 0.25 × 100 = 25. The int cast truncates
                    // rather than rounds, so 37.9 becomes 37. A max of 0 makes the division
                    // infinite (NaN for 0/0), and the cast turns that into Integer.MAX_VALUE or 0.
                    dataPointTop[i] = new DataPoint(i, (int) ((avg / max) * 100));
                } else {
                    dataPointTop[i] = new DataPoint(i, 0);
                }
            } else {
                dataPointTop[i] = new DataPoint(i, 0);
            }
            // The high series is built the same way as the average series, dividing mhigh by mmax
            // and truncating to a whole number.
            if (GlobalFields.mathAndBioGraphDataArrayList.get(i).getMhigh() != null && GlobalFields.mathAndBioGraphDataArrayList.get(i).getMhigh().length() > 0 && !GlobalFields.mathAndBioGraphDataArrayList.get(i).getMhigh().equalsIgnoreCase("null")) {
                if (GlobalFields.mathAndBioGraphDataArrayList.get(i).getMmax() != null && GlobalFields.mathAndBioGraphDataArrayList.get(i).getMmax().length() > 0 && !GlobalFields.mathAndBioGraphDataArrayList.get(i).getMmax().equalsIgnoreCase("null")) {
                    double high  = Double.parseDouble(GlobalFields.mathAndBioGraphDataArrayList.get(i).getMhigh());
                    double max  = Double.parseDouble(GlobalFields.mathAndBioGraphDataArrayList.get(i).getMmax());
                    dataPointHigh[i] = new DataPoint(i, (int) ((high / max) * 100));
                } else {
                    dataPointHigh[i] = new DataPoint(i, 0);
                }
            } else {
                dataPointHigh[i] = new DataPoint(i, 0);
            }
            if (GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcumper() != null && GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcumper().length() > 0 && !GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcumper().equalsIgnoreCase("null")) {
                // mcumper is plotted as stored, with no division by mmax, because it is already a
                // percentage. Only its fraction is dropped, so "72.8" plots as 72.
                dataPointBottom[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcumper()));
            } else {
                dataPointBottom[i] = new DataPoint(i, 0);
            }

            if (GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcurper() != null && GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcurper().length() > 0 && !GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcurper().equalsIgnoreCase("null")) {
                // mcurper is handled like mcumper: it is plotted directly and truncated to an int.
                dataPoint[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcurper()));
            } else {
                dataPoint[i] = new DataPoint(i, 0);
            }
        }

        // Each series gets its own Paint, set to a 5 px stroke and a distinct color: blue for
        // current, red for average, brown for high and magenta for cumulative. All four share the
        // same title, so the title does not tell them apart.
        LineGraphSeries<DataPoint> series = new LineGraphSeries<DataPoint>(dataPoint);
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

        LineGraphSeries<DataPoint> series1 = new LineGraphSeries<DataPoint>(dataPointTop);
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

        LineGraphSeries<DataPoint> series3 = new LineGraphSeries<DataPoint>(dataPointHigh);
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
        graphView.addSeries(series3);

        LineGraphSeries<DataPoint> series4 = new LineGraphSeries<DataPoint>(dataPointBottom);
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
        graphView.addSeries(series4);
        // The static formatter puts labels[i] at x = i. The x values run 0 to size−1, so there is
        // one label for each plotted position.
        StaticLabelsFormatter staticLabelsFormatterX = new StaticLabelsFormatter(graphView);
        staticLabelsFormatterX.setHorizontalLabels(labels);
        // The labels are rotated and spaced out so that long test names fit under a crowded axis.
        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graphView.getGridLabelRenderer().setTextSize(20);
        graphView.getGridLabelRenderer().setLabelsSpace(15);
        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatterX);
        // Scrolling and pinch-zoom are turned on for both axes. The 0–100 Y bounds set earlier are
        // only the starting window.
        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setScrollableY(true);
        graphView.getViewport().setScalable(true);
        graphView.getViewport().setScalableY(true);
        return rootView;
    }
}
