/*
 * Draws one subject's rank per test from GlobalFields.pccpS4ArrayList, which must be filled before
 * the view is created. It reuses the percentage layout, hides the average and high legend entries,
 * and relabels the chart and legend for rank. Each test gives a cumulative and a current rank
 * point at x equal to its index, truncated to a whole number, or 0 when the field is null, empty
 * or the text "null". It sets no manual y bounds, so the axis follows the plotted ranks.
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

public class PccpSub4RankGraphfragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.saper_fragment_percentage, container, false);

        // Only two series are drawn, so the legend entries for average and high are removed from
        // the layout.
        TextView txt = (TextView) v.findViewById(R.id.test_average_txtview);
        txt.setVisibility(View.GONE);

        TextView txt1 = (TextView) v.findViewById(R.id.test_high_txtview);
        txt1.setVisibility(View.GONE);

        TextView txt_title = (TextView) v.findViewById(R.id.graph_title_txt);
        txt_title.setText("Biology Rank");

        TextView percentage_legent = (TextView) v.findViewById(R.id.percentage_legent);
        percentage_legent.setText("RANK");

        // No manual y bounds are set, unlike the percentage charts. The range therefore follows
        // the plotted ranks, including any 0 plotted for a missing field.
        GraphView graph = (GraphView) v.findViewById(R.id.graphview);

        // Both arrays and labels take the list's size, so index i refers to the same test in each.
        DataPoint[] values_cumulative = new DataPoint[GlobalFields.pccpS4ArrayList.size()];
        DataPoint[] values_current = new DataPoint[GlobalFields.pccpS4ArrayList.size()];

        String labels[] = new String[GlobalFields.pccpS4ArrayList.size()];

        for (int i = 0; i < GlobalFields.pccpS4ArrayList.size(); i++) {
            labels[i] = GlobalFields.pccpS4ArrayList.get(i).getTestname();
            // The check against the text "null" keeps parseDouble from throwing. A rank stored as
            // 1520.0 plots as 1520.
            if ((GlobalFields.pccpS4ArrayList.get(i).getS1cumair()) != null && GlobalFields.pccpS4ArrayList.get(i).getS1cumair().length() > 0 && !(GlobalFields.pccpS4ArrayList.get(i).getS1cumair().equalsIgnoreCase("null"))) {
                double cumulative = Double.parseDouble(GlobalFields.pccpS4ArrayList.get(i).getS1cumair());
                int c = (int) cumulative;
                values_cumulative[i] = new DataPoint(i, c);
            } else {

                values_cumulative[i] = new DataPoint(i, 0);
            }
            // The current rank uses the same missing-field rule, falling back to 0.
            if ((GlobalFields.pccpS4ArrayList.get(i).getS1curair()) != null && GlobalFields.pccpS4ArrayList.get(i).getS1curair().length() > 0 && !(GlobalFields.pccpS4ArrayList.get(i).getS1curair().equalsIgnoreCase("null"))) {
                double current = Double.parseDouble(GlobalFields.pccpS4ArrayList.get(i).getS1curair());
                int d = (int) current;
                values_current[i] = new DataPoint(i, d);
            } else {
                values_current[i] = new DataPoint(i, 0);
            }

        }


        // The cumulative series uses a blue stroke and radius 15 dots. The current series below
        // uses magenta with radius 10 dots.
        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<>(values_cumulative);
        series2.setTitle("Random Curve 1");
        series2.setColor(Color.BLUE);
        series2.setDrawDataPoints(true);
        series2.setDataPointsRadius(15);
        series2.setThickness(2);
        Paint paint3 = new Paint();
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(5);
        paint3.setColor(Color.BLUE);
        series2.setCustomPaint(paint3);
        graph.addSeries(series2);

        LineGraphSeries<DataPoint> series1 = new LineGraphSeries<>(values_current);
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
        graph.addSeries(series1);


        // Test names replace the numeric x labels, one per point from x = 0.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(labels);
        // The labels here are larger (text 25, spacing 20) than in the percentage and percentile
        // charts.
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(25f);
        graph.getGridLabelRenderer().setLabelsSpace(20);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // Enables panning and zoom on both axes. Without fixed bounds, zooming starts from the
        // data-derived range.
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);


        return v;
    }

}
