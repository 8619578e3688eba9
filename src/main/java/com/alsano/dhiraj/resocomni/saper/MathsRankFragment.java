/*
 * Draws two rank lines, current from mcurair and cumulative from mcumair, with one point per entry
 * in GlobalFields.mathAndBioGraphDataArrayList and test names on the x axis. It reuses the
 * percentage layout, hides the average and high views, and relabels the legend. Everything runs
 * inside onCreateView, using the shared list and student target read at that moment.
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

public class MathsRankFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The same layout as the percentage graph is inflated, then adapted below by hiding
            // two views and changing the title and legend text.
            View rootView = inflater.inflate(R.layout.saper_fragment_percentage, container, false);

            TextView averageTextView =(TextView) rootView.findViewById(R.id.test_average_txtview);
            averageTextView.setVisibility(View.GONE);
            TextView highTextView =(TextView) rootView.findViewById(R.id.test_high_txtview);
            highTextView.setVisibility(View.GONE);
            TextView titleText = (TextView) rootView.findViewById(R.id.graph_title_txt);
            // This is an exact, case-sensitive comparison. Any other value shows the Bio title,
            // and a null target throws NullPointerException.
            if (GlobalFields.STUDENT_INFO.getTarget().equals("Pre Engineering")) {
               titleText.setText("Maths Rank");
            } else {
                titleText.setText("Bio Rank");
            }
            TextView textViewLeft = (TextView) rootView.findViewById(R.id.percentage_legent);
            textViewLeft.setText("RANK");
            // Unlike the percentage and percentile graphs, this one sets no manual Y bounds. The Y
            // range is left to the GraphView viewport instead of being pinned to 0–100.
            GraphView graphView = (GraphView) rootView.findViewById(R.id.graphview);
            // The arrays and labels match the list length, so index i is the same test in both
            // series. An empty list yields series with no points.
            DataPoint[] dataPoint = new DataPoint[GlobalFields.mathAndBioGraphDataArrayList.size()];
            DataPoint[] dataPointBottom = new DataPoint[GlobalFields.mathAndBioGraphDataArrayList.size()];
            String[] labels = new String[GlobalFields.mathAndBioGraphDataArrayList.size()];

            for (int i = 0; i < GlobalFields.mathAndBioGraphDataArrayList.size(); i++) {
                labels[i] = GlobalFields.mathAndBioGraphDataArrayList.get(i).getTestname();
                // A missing cumulative rank plots at 0, below any real rank of 1 or more. A
                // present value such as "15.0" is parsed and truncated to 15, and non-numeric text
                // throws NumberFormatException.
                if (GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcumair() != null && GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcumair().length() > 0 && !GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcumair().equalsIgnoreCase("null")) {
                    dataPointBottom[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcumair()));
                } else {
                    dataPointBottom[i] = new DataPoint(i, 0);
                }

                // The current rank uses the same missing-value and truncation rules as the
                // cumulative rank.
                if (GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcurair() != null && GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcurair().length() > 0 && !GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcurair().equalsIgnoreCase("null")) {
                    dataPoint[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.mathAndBioGraphDataArrayList.get(i).getMcurair()));
                } else {
                    dataPoint[i] = new DataPoint(i, 0);
                }
            }

            // The cumulative line is added first in blue, and the current line second in red.
            // Adding them in this order draws current on top.
            LineGraphSeries<DataPoint> series4 = new LineGraphSeries<DataPoint>(dataPointBottom);
            series4.setTitle("Random Curve 1");
            series4.setColor(Color.BLUE);
            series4.setDrawDataPoints(true);
            series4.setDataPointsRadius(10);
            series4.setThickness(2);
            Paint paint4 = new Paint();
            paint4.setStyle(Paint.Style.STROKE);
            paint4.setStrokeWidth(5);
            paint4.setColor(Color.BLUE);
            series4.setCustomPaint(paint4);
            graphView.addSeries(series4);

            LineGraphSeries<DataPoint> series = new LineGraphSeries<DataPoint>(dataPoint);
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
            graphView.addSeries(series);
            // Test names are placed at x = i. The labels are rotated and spaced the same way as in
            // the percentile graph.
            StaticLabelsFormatter staticLabelsFormatterX = new StaticLabelsFormatter(graphView);
            staticLabelsFormatterX.setHorizontalLabels(labels);
            graphView.getGridLabelRenderer().setHorizontalLabelsAngle(115);
            graphView.getGridLabelRenderer().setTextSize(25);
            graphView.getGridLabelRenderer().setLabelsSpace(20);
            graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatterX);
            graphView.getViewport().setScrollable(true);
            graphView.getViewport().setScrollableY(true);
            graphView.getViewport().setScalable(true);
            graphView.getViewport().setScalableY(true);
            return rootView;
        }
}
