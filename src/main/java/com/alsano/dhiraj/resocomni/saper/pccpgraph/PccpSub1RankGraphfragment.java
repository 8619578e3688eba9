/*
 * Draws a two-line chart of a subject's rank across tests from the shared static list
 * GlobalFields.pccpS1ArrayList. The list is read fresh on every view creation, so it must be
 * loaded first. It shares the percentage layout, hides the average and highest text views, and
 * sets its own title and legend. Each record yields one x position named by its test name and two
 * y values: cumulative rank and current rank.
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

public class PccpSub1RankGraphfragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Getting Root View
        View root_view = inflater.inflate(R.layout.saper_fragment_percentage, container, false);

        // Get Views
        ((TextView) root_view.findViewById(R.id.test_average_txtview)).setVisibility(View.GONE);
        ((TextView) root_view.findViewById(R.id.test_high_txtview)).setVisibility(View.GONE);
        ((TextView) root_view.findViewById(R.id.graph_title_txt)).setText("Physics Rank");
        ((TextView) root_view.findViewById(R.id.percentage_legent)).setText("RANK");


        // Creating Graph
        GraphView graph = (GraphView) root_view.findViewById(R.id.graphview);


        // Unlike the percentile charts, no manual Y bounds are set, so the axis is fitted to the
        // data; ranks are not limited to 0 to 100.
        final DataPoint[] dp_cur = new DataPoint[GlobalFields.pccpS1ArrayList.size()];
        final DataPoint[] dp_cum = new DataPoint[GlobalFields.pccpS1ArrayList.size()];
        String[] xLabels = new String[GlobalFields.pccpS1ArrayList.size()];

        for (int i = 0; i < GlobalFields.pccpS1ArrayList.size(); i++) {
            xLabels[i] = GlobalFields.pccpS1ArrayList.get(i).getTestname();

            // A null, blank or "null" (any case) rank plots as 0. Other text is parsed as a double
            // and truncated, so "1203.0" plots as 1203, and non-numeric text makes parseDouble
            // throw NumberFormatException.
            if (GlobalFields.pccpS1ArrayList.get(i).getS1cumair() != null && GlobalFields.pccpS1ArrayList.get(i).getS1cumair().length() > 0 && !GlobalFields.pccpS1ArrayList.get(i).getS1cumair().equalsIgnoreCase("null"))
                dp_cum[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS1ArrayList.get(i).getS1cumair()));
            else
                dp_cum[i] = new DataPoint(i, 0);

            // The current rank follows the same rule. Because a missing value becomes 0 on an axis
            // with no fixed bounds, the fitted y range stretches down to include that 0.
            if (GlobalFields.pccpS1ArrayList.get(i).getS1curair() != null && GlobalFields.pccpS1ArrayList.get(i).getS1curair().length() > 0 && !GlobalFields.pccpS1ArrayList.get(i).getS1curair().equalsIgnoreCase("null"))
                dp_cur[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS1ArrayList.get(i).getS1curair()));
            else
                dp_cur[i] = new DataPoint(i, 0);

        }

        // Cumulative rank is drawn with radius-15 markers and a blue custom Paint of stroke width
        // 5.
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


        // Current rank uses radius-10 markers, a magenta custom Paint, and a colour resource
        // resolved through getActivity(), which must not be null at this point.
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

        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(xLabels);
        // Labels here use a larger text size (25) and spacing (20) than the percentile charts, and
        // the 115-degree tilt leaves room for long test names.
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(25);
        graph.getGridLabelRenderer().setLabelsSpace(20);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);


        //Adding zooming and scrolling support
        graph.getViewport().setScrollable(true);
        // Scrolling and zooming are enabled on both axes, so a long run of tests and a wide rank
        // range can be inspected piece by piece.
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);



        return root_view;
    }
}
