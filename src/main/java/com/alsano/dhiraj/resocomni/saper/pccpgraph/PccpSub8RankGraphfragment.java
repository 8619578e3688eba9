/*
 * Builds a two-line rank chart from the shared list GlobalFields.pccpS8ArrayList, reusing the
 * percentage layout with the average and high legend texts hidden and the title and legend
 * relabelled. Each list entry becomes one x position (its index) holding a cumulative rank and a
 * current-exam rank, parsed from text and truncated to whole numbers. Unlike the percentage and
 * percentile charts, no manual Y bounds are set, so the library fits the Y range to the plotted
 * ranks. The list must be filled before the view is created.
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

public class PccpSub8RankGraphfragment extends Fragment {

    public PccpSub8RankGraphfragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // The shared layout's average and high legend entries are hidden because only two series
        // are drawn.
        View v = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
        ((TextView)v.findViewById(R.id.test_average_txtview)).setVisibility(View.GONE);
        ((TextView)v.findViewById(R.id.test_high_txtview)).setVisibility(View.GONE);
        ((TextView)v.findViewById(R.id.graph_title_txt)).setText("English Rank");
        ((TextView)v.findViewById(R.id.percentage_legent)).setText("RANK");
        final GraphView graph = (GraphView) v.findViewById(R.id.graphview);

        // The arrays are sized from the list and the loop fills every slot, so both series and the
        // labels have one entry per test.
        DataPoint[] pointsOfCurrentExam = new DataPoint[GlobalFields.pccpS8ArrayList.size()];
        DataPoint[] pointsOfCumulative= new DataPoint[GlobalFields.pccpS8ArrayList.size()];
        String[] xAxixString=new String[GlobalFields.pccpS8ArrayList.size()];


        for (int i = 0; i < GlobalFields.pccpS8ArrayList.size(); i++)
        {

            xAxixString[i]=GlobalFields.pccpS8ArrayList.get(i).getTestname();

            // A missing rank (null, empty or the text "null" in any case) is plotted as 0, so each
            // test keeps a point. A value such as "12.0" plots as 12. Non-numeric text makes
            // parseDouble throw, and nothing here catches it.
            if(GlobalFields.pccpS8ArrayList.get(i).getS1cumair()!=null &&GlobalFields.pccpS8ArrayList.get(i).getS1cumair().length()>0 && !GlobalFields.pccpS8ArrayList.get(i).getS1cumair().equalsIgnoreCase("null"))
            {
                double sel=Double.parseDouble(GlobalFields.pccpS8ArrayList.get(i).getS1cumair());
                pointsOfCumulative[i]=new DataPoint(i, (int)sel);
            }
            else
            {
                pointsOfCumulative[i]=new DataPoint(i, 0);
            }

            if(GlobalFields.pccpS8ArrayList.get(i).getS1curair()!=null &&GlobalFields.pccpS8ArrayList.get(i).getS1curair().length()>0 && !GlobalFields.pccpS8ArrayList.get(i).getS1curair().equalsIgnoreCase("null"))
            {
                double sel=Double.parseDouble(GlobalFields.pccpS8ArrayList.get(i).getS1curair());
                pointsOfCurrentExam[i]=new DataPoint(i, (int)sel);
            }
            else
            {
                pointsOfCurrentExam[i]=new DataPoint(i, 0);
            }

        }

        // Cumulative rank draws as the blue line with radius-15 points; current rank follows in
        // magenta with radius 10.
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

        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(xAxixString);
        // Labels are rotated so test names fit; this chart uses a larger text size (25) and
        // spacing (20) than the percentage and percentile charts.
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(25);
        graph.getGridLabelRenderer().setLabelsSpace(20);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // Scrolling and zoom on both axes let the user inspect the auto-fitted range.
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);

        return v;
    }


}
