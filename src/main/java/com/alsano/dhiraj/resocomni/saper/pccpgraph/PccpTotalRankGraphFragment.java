/*
 * Draws a two-line rank chart with one point for each entry of the shared static list
 * GlobalFields.pccpTotalArrayList, reusing the percentage layout with its average and high labels
 * hidden. Entry i gives the x value i and its test name as the i-th horizontal label. Its
 * cumulative rank (getCorecumair) goes on the blue series and its current rank (getCorecurair) on
 * the second series. The list must be filled before this view is created, because it is read once
 * here and the chart is not rebuilt later.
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

public class PccpTotalRankGraphFragment extends Fragment {
    public PccpTotalRankGraphFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
        ((TextView) view.findViewById(R.id.test_average_txtview)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.test_high_txtview)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.graph_title_txt)).setText("Total Rank");
        ((TextView) view.findViewById(R.id.percentage_legent)).setText("RANK");
        GraphView graph = (GraphView) view.findViewById(R.id.graphview);


        // All three arrays take the list's size and are filled at the same index, so point i of
        // either series and label i describe the same test.
        DataPoint[] dataseries1 = new DataPoint[GlobalFields.pccpTotalArrayList.size()];
        DataPoint[] dataseries2 = new DataPoint[GlobalFields.pccpTotalArrayList.size()];
        String[] xValues = new String[GlobalFields.pccpTotalArrayList.size()];


        for (int i = 0; i < GlobalFields.pccpTotalArrayList.size(); i++) {

            xValues[i] = GlobalFields.pccpTotalArrayList.get(i).getTestname();

            String cumulativeRank = GlobalFields.pccpTotalArrayList.get(i).getCorecumair();
            // An absent or empty value, or the literal text "null" in any case, counts as no rank
            // and is plotted as 0 rather than skipped, so every label keeps one point.
            if (cumulativeRank != null && cumulativeRank.length() > 0 && !cumulativeRank.equalsIgnoreCase("null")) {
                // The rank is parsed as a decimal and cast to int, which drops the fraction:
                // "12.7" plots as 12.
                dataseries2[i] = new DataPoint(i, (int) Double.parseDouble(cumulativeRank));
            } else {
                dataseries2[i] = new DataPoint(i,0);

            }

            String currentRank = GlobalFields.pccpTotalArrayList.get(i).getCorecurair();
            if (currentRank != null && currentRank.length() > 0 && !currentRank.equalsIgnoreCase("null")) {
                dataseries1[i] = new DataPoint(i, (int) Double.parseDouble(currentRank));
            } else {
                dataseries1[i] = new DataPoint(i,0);
            }


        }


        // Cumulative ranks, drawn with larger point markers (radius 15) than the current-rank
        // series (radius 10).
        LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dataseries2);
        series.setTitle("Random Curve 1");
        series.setColor(Color.BLUE);
        series.setDrawDataPoints(true);
        series.setDataPointsRadius(15);
        series.setThickness(2);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        series.setCustomPaint(paint);

// add graph information in series
        graph.addSeries(series);


        LineGraphSeries<DataPoint> series1 = new LineGraphSeries<>(dataseries1);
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

// add graph information in series
        graph.addSeries(series1);

        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        // Replaces the numeric x labels with the test names in list order.
        staticLabelsFormatter.setHorizontalLabels(xValues);

        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(25f);
        graph.getGridLabelRenderer().setLabelsSpace(20);

        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        // Both axes can be scrolled and pinch-zoomed.
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);

        return view;

}
}
