/*
 * Plots a second subject's percentile per test from GlobalFields.pccpS2ArrayList, a shared static
 * list that has to be populated before this fragment creates its view. The percentage layout is
 * reused with its title and legend replaced and its average and highest text views hidden. Two
 * line series, cumulative and current percentile, share one x position per record, and each x
 * position carries the record's test name as its label.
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

public class PccpSub2PercentileGraphFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Getting Root View
        View root_view = inflater.inflate(R.layout.saper_fragment_percentage, container, false);

        // Get Views
        TextView test_average_textview = (TextView) root_view.findViewById(R.id.test_average_txtview);
        TextView graphTitle = (TextView) root_view.findViewById(R.id.graph_title_txt);
        TextView percentage_legent = (TextView) root_view.findViewById(R.id.percentage_legent);
        graphTitle.setText("Chemistry Percentitle");
        percentage_legent.setText("PERCENTILE");
        test_average_textview.setVisibility(View.GONE);
        ((TextView) root_view.findViewById(R.id.test_high_txtview)).setVisibility(View.GONE);



        // Creating Graph
        GraphView graph = (GraphView) root_view.findViewById(R.id.graphview);
        // Fixed 0 to 100 Y bounds match the percentile scale, so the axis does not rescale when
        // values are low or missing.
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(100);

        // All sizes come from the same list, so the point arrays and the label array stay
        // index-aligned: record i gives label i and the points at x = i.
        final DataPoint[] dp_cur = new DataPoint[GlobalFields.pccpS2ArrayList.size()];
        final DataPoint[] dp_cum = new DataPoint[GlobalFields.pccpS2ArrayList.size()];
        String[] xLabels = new String[GlobalFields.pccpS2ArrayList.size()];

        for (int i = 0; i < GlobalFields.pccpS2ArrayList.size(); i++) {
            xLabels[i] = GlobalFields.pccpS2ArrayList.get(i).getTestname();

            // A null, empty or "null" (case ignored) cumulative value is drawn at 0. Otherwise
            // parseDouble reads it, throwing NumberFormatException on non-numeric text, and the
            // int cast drops the fraction, so "99.6" becomes 99.
            if (GlobalFields.pccpS2ArrayList.get(i).getS1cumptl() != null && GlobalFields.pccpS2ArrayList.get(i).getS1cumptl().length() > 0 && !GlobalFields.pccpS2ArrayList.get(i).getS1cumptl().equalsIgnoreCase("null"))
                    dp_cum[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS2ArrayList.get(i).getS1cumptl()));
            else
                dp_cum[i] = new DataPoint(i, 0);

            // The current percentile falls back and truncates in the same way: "" gives (i, 0) and
            // "42.3" gives (i, 42).
            if (GlobalFields.pccpS2ArrayList.get(i).getS1curptl() != null && GlobalFields.pccpS2ArrayList.get(i).getS1curptl().length() > 0 && !GlobalFields.pccpS2ArrayList.get(i).getS1curptl().equalsIgnoreCase("null"))
                    dp_cur[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS2ArrayList.get(i).getS1curptl()));
             else
                dp_cur[i] = new DataPoint(i, 0);

        }

        // The cumulative percentile line gets a blue custom Paint of stroke width 5 and markers of
        // radius 15.
        LineGraphSeries<DataPoint> cum = new LineGraphSeries<>(dp_cum);
        cum.setTitle("Random Curve 1");
        cum.setColor(Color.BLUE);
        cum.setDrawDataPoints(true);
        cum.setDataPointsRadius(15);
        cum.setThickness(2);
        Paint paint_cum = new Paint();
        paint_cum.setStyle(Paint.Style.STROKE);
        paint_cum.setStrokeWidth(5);
        paint_cum.setColor(Color.BLUE);
        cum.setCustomPaint(paint_cum);
        graph.addSeries(cum);


        // The current percentile line gets a magenta custom Paint, radius-10 markers and thickness
        // 3. Its colour resource lookup uses getActivity(), so the fragment must be attached.
        LineGraphSeries<DataPoint> curr = new LineGraphSeries<>(dp_cur);
        curr.setTitle("Random Curve 1");
        curr.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        curr.setDrawDataPoints(true);
        curr.setDataPointsRadius(10);
        curr.setThickness(3);
        Paint paint_cur = new Paint();
        paint_cur.setColor(Color.MAGENTA);
        paint_cur.setStyle(Paint.Style.STROKE);
        paint_cur.setStrokeWidth(5);
        curr.setCustomPaint(paint_cur);
        graph.addSeries(curr);

        // The horizontal labels are the test names in list order, drawn at a 115-degree angle with
        // text size 20.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(xLabels);
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(20);
        graph.getGridLabelRenderer().setLabelsSpace(15);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);


        //Adding zooming and scrolling support
        graph.getViewport().setScrollable(true);
        // Both axes can be scrolled and zoomed, letting users move beyond the starting 0 to 100
        // window and through many tests.
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);




        return root_view;
    }
}
