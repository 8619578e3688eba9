/*
 * Builds a two-line percentile chart from the shared list GlobalFields.pccpS8ArrayList, reusing
 * the percentage layout. onCreateView relabels the title and legend and hides the two legend texts
 * it does not use. It then plots each entry's cumulative and current percentile at x = list index
 * on a Y axis fixed to 0..100. Test names become the x-axis labels in list order, so the list must
 * be filled before the view is created.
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

public class PccpSub8PercentileGraphFragment extends Fragment {

    public PccpSub8PercentileGraphFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the percentage layout; the average and high legend entries are hidden below
        // because only two series are drawn here.
        View v = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
        TextView tv = (TextView) v.findViewById(R.id.test_average_txtview);
        ((TextView)v.findViewById(R.id.graph_title_txt)).setText("English Percentitle");
        ((TextView)v.findViewById(R.id.percentage_legent)).setText("PERCENTILE");
        tv.setVisibility(View.GONE);
        tv = (TextView) v.findViewById(R.id.test_high_txtview);
        tv.setVisibility(View.GONE);

        final GraphView graph = (GraphView) v.findViewById(R.id.graphview);
        // Percentiles share the 0..100 range, so the Y bounds are pinned the same way as in the
        // percentage chart, keeping tests comparable.
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(100);

        // Both point arrays and the label array are sized to the list and the loop fills every
        // slot, so x positions line up with the labels.
        DataPoint[] pointsOfCurrentExam = new DataPoint[GlobalFields.pccpS8ArrayList.size()];
        DataPoint[] pointsOfCumulative= new DataPoint[GlobalFields.pccpS8ArrayList.size()];
        String[] xAxixString=new String[GlobalFields.pccpS8ArrayList.size()];


        for (int i = 0; i < GlobalFields.pccpS8ArrayList.size(); i++)
        {

            xAxixString[i]=GlobalFields.pccpS8ArrayList.get(i).getTestname();

            // Missing values (null, empty or the text "null" in any case) plot as 0, so the line
            // keeps one point per test. Present values are parsed and truncated, so "88.7" plots
            // as 88. Non-numeric text makes parseDouble throw, and nothing here catches it.
            if(GlobalFields.pccpS8ArrayList.get(i).getS1cumptl()!=null && GlobalFields.pccpS8ArrayList.get(i).getS1cumptl().length()>0 && !GlobalFields.pccpS8ArrayList.get(i).getS1cumptl().equalsIgnoreCase("null"))
            {
                double sel=Double.parseDouble(GlobalFields.pccpS8ArrayList.get(i).getS1cumptl());
                pointsOfCumulative[i]=new DataPoint(i, (int)sel);
            }
            else
            {
                pointsOfCumulative[i]=new DataPoint(i, 0);
            }

            if(GlobalFields.pccpS8ArrayList.get(i).getS1curptl()!=null && GlobalFields.pccpS8ArrayList.get(i).getS1curptl().length()>0 && !GlobalFields.pccpS8ArrayList.get(i).getS1curptl().equalsIgnoreCase("null"))
            {
                double sel=Double.parseDouble(GlobalFields.pccpS8ArrayList.get(i).getS1curptl());
                pointsOfCurrentExam[i]=new DataPoint(i, (int)sel);
            }
            else
            {
                pointsOfCurrentExam[i]=new DataPoint(i, 0);
            }
        }

        // Cumulative percentile is drawn as the blue line with larger points (radius 15); the
        // current-exam series below uses magenta with radius 10.
        LineGraphSeries<DataPoint> seriesNewB = new LineGraphSeries<>(pointsOfCumulative);
        seriesNewB.setTitle("Random Curve 1");
        seriesNewB.setColor(Color.BLUE);
        seriesNewB.setDrawDataPoints(true);
        seriesNewB.setDataPointsRadius(15);
        seriesNewB.setThickness(2);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        seriesNewB.setCustomPaint(paint);
        graph.addSeries(seriesNewB);


        LineGraphSeries<DataPoint> seriesNewC = new LineGraphSeries<>(pointsOfCurrentExam);
        seriesNewC.setTitle("Random Curve 1");
        seriesNewC.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        seriesNewC.setDrawDataPoints(true);
        seriesNewC.setDataPointsRadius(10);
        seriesNewC.setThickness(3);
        Paint paint_1 = new Paint();
        paint_1.setColor(Color.MAGENTA);
        paint_1.setStyle(Paint.Style.STROKE);
        paint_1.setStrokeWidth(5);
        seriesNewC.setCustomPaint(paint_1);
        graph.addSeries(seriesNewC);

        // The static labels replace the numeric x ticks with test names in list order, matching
        // the point indices.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(xAxixString);
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(20);
        graph.getGridLabelRenderer().setLabelsSpace(15);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // Both axes can be scrolled and zoomed by the user.
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);

        return v;
    }


}
