/*
 * Builds the Sanskrit/EVS percentage chart from the shared static list
 * GlobalFields.pccpS9ArrayList. onCreateView inflates the layout and maps each list entry to one x
 * position (its index) carrying four y values, drawn as four line series on a GraphView whose Y
 * range is fixed to 0..100. Average and highest scores are turned into percentages of the entry's
 * max field, while cumulative and current values are plotted as given, truncated to whole numbers.
 * Test names become x-axis labels in list order, so the list must be filled before the view is
 * created, and its order sets the order of the points.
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

public class PccpSub9PercentageGraphFragment extends Fragment
{
    public PccpSub9PercentageGraphFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View v = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
        final GraphView graph = (GraphView) v.findViewById(R.id.graphview);

        // Fixing the Y bounds at 0..100 puts every test on the same percentage scale instead of a
        // range fitted to the data.
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(100);

        ((TextView)v.findViewById(R.id.graph_title_txt)).setText("Sanskrit/Evs Percentage");

        // Every array has the list's size and the loop fills each slot, so all series have one
        // point per test at x = index; with an empty list the loop does not run and the series
        // stay empty.
        DataPoint[] pointsOfCurrentExam = new DataPoint[GlobalFields.pccpS9ArrayList.size()];
        DataPoint[] pointsOfAverage = new DataPoint[GlobalFields.pccpS9ArrayList.size()];
        DataPoint[] pointsOfHigh = new DataPoint[GlobalFields.pccpS9ArrayList.size()];
        DataPoint[] pointsOfCumulative= new DataPoint[GlobalFields.pccpS9ArrayList.size()];
        String[] xAxixString=new String[GlobalFields.pccpS9ArrayList.size()];


        for (int i = 0; i < GlobalFields.pccpS9ArrayList.size(); i++)
        {

            xAxixString[i]=GlobalFields.pccpS9ArrayList.get(i).getTestname();

            // A value is used only when it is non-null, non-empty and not the text "null" in any
            // case; otherwise a 0 point is stored so the x positions stay aligned across series.
            if(GlobalFields.pccpS9ArrayList.get(i).getS1avg()!=null &&GlobalFields.pccpS9ArrayList.get(i).getS1avg().length()>0 && !GlobalFields.pccpS9ArrayList.get(i).getS1avg().equalsIgnoreCase("null"))
            {
                if(GlobalFields.pccpS9ArrayList.get(i).getS1max()!=null &&GlobalFields.pccpS9ArrayList.get(i).getS1max().length()>0&& !GlobalFields.pccpS9ArrayList.get(i).getS1max().equalsIgnoreCase("null"))
                {
                    // Example: avg "27" of max "40" gives 27/40*100 = 67.5, truncated by the int
                    // cast to 67. A max of "0" yields Infinity (cast to Integer.MAX_VALUE), or NaN
                    // for 0/0 (cast to 0). Non-numeric text makes parseDouble throw
                    // NumberFormatException, and nothing here catches it.
                    double avg=Double.parseDouble(GlobalFields.pccpS9ArrayList.get(i).getS1avg());
                    double max=Double.parseDouble(GlobalFields.pccpS9ArrayList.get(i).getS1max());
                    double perct=(avg/max)*100;
                    pointsOfAverage[i]=new DataPoint(i, (int)perct);
                }
                else
                {
                    pointsOfAverage[i]=new DataPoint(i, 0);
                }
            }
            else
            {
                pointsOfAverage[i]=new DataPoint(i, 0);
            }

            // The high score is scaled by the same max field as the average, so both lines share
            // one total; for example, 45 of 50 plots 90.
            if(GlobalFields.pccpS9ArrayList.get(i).getS1high()!=null &&GlobalFields.pccpS9ArrayList.get(i).getS1high().length()>0 && !GlobalFields.pccpS9ArrayList.get(i).getS1high().equalsIgnoreCase("null"))
            {
                if(GlobalFields.pccpS9ArrayList.get(i).getS1max()!=null &&GlobalFields.pccpS9ArrayList.get(i).getS1max().length()>0&& !GlobalFields.pccpS9ArrayList.get(i).getS1max().equalsIgnoreCase("null"))
                {
                    double high=Double.parseDouble(GlobalFields.pccpS9ArrayList.get(i).getS1high());
                    double max=Double.parseDouble(GlobalFields.pccpS9ArrayList.get(i).getS1max());
                    double perct=(high/max)*100;
                    pointsOfHigh[i]=new DataPoint(i, (int)perct);
                }
                else
                {
                    pointsOfHigh[i]=new DataPoint(i, 0);
                }
            }
            else
            {
                pointsOfHigh[i]=new DataPoint(i, 0);
            }

            // Cumulative and current values are taken as percentages already, parsed and truncated
            // without scaling, so "81.6" plots as 81.
            if(GlobalFields.pccpS9ArrayList.get(i).getS1cumper()!=null &&GlobalFields.pccpS9ArrayList.get(i).getS1cumper().length()>0 && !GlobalFields.pccpS9ArrayList.get(i).getS1cumper().equalsIgnoreCase("null"))
            {
                double sel=Double.parseDouble(GlobalFields.pccpS9ArrayList.get(i).getS1cumper());
                pointsOfCumulative[i]=new DataPoint(i, (int)sel);
            }
            else
            {
                pointsOfCumulative[i]=new DataPoint(i, 0);
            }

            if(GlobalFields.pccpS9ArrayList.get(i).getS1curper()!=null &&GlobalFields.pccpS9ArrayList.get(i).getS1curper().length()>0 && !GlobalFields.pccpS9ArrayList.get(i).getS1curper().equalsIgnoreCase("null"))
            {
                double sel=Double.parseDouble(GlobalFields.pccpS9ArrayList.get(i).getS1curper());
                pointsOfCurrentExam[i]=new DataPoint(i, (int)sel);
            }
            else
            {
                pointsOfCurrentExam[i]=new DataPoint(i, 0);
            }
        }

        // The current-exam series uses point radius 15, larger than the other three at 10, so its
        // markers stay visible where lines meet.
        LineGraphSeries<DataPoint> seriesNewB = new LineGraphSeries<>(pointsOfCurrentExam);
        seriesNewB.setTitle("Random Curve 1");
        seriesNewB.setColor(Color.CYAN);
        seriesNewB.setDrawDataPoints(true);
        seriesNewB.setDataPointsRadius(15);
        seriesNewB.setThickness(2);
        // Each series gets its own Paint object, so one line's colour or stroke never affects
        // another's.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        seriesNewB.setCustomPaint(paint);
        graph.addSeries(seriesNewB);


        LineGraphSeries<DataPoint> seriesNewC = new LineGraphSeries<>(pointsOfAverage);
        seriesNewC.setTitle("Random Curve 1");
        seriesNewC.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        seriesNewC.setDrawDataPoints(true);
        seriesNewC.setDataPointsRadius(10);
        seriesNewC.setThickness(2);
        Paint paintNew11 = new Paint();
        paintNew11.setColor(Color.RED);
        paintNew11.setStyle(Paint.Style.STROKE);
        paintNew11.setStrokeWidth(5);
        seriesNewC.setCustomPaint(paintNew11);
        graph.addSeries(seriesNewC);

        LineGraphSeries<DataPoint> seriesNewD = new LineGraphSeries<>(pointsOfHigh);
        seriesNewD.setTitle("Random Curve 1");
        seriesNewD.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        seriesNewD.setDrawDataPoints(true);
        seriesNewD.setDataPointsRadius(10);
        seriesNewD.setThickness(2);
        Paint paintNew12 = new Paint();
        // An RGB brown sets the high line apart from the red average line.
        paintNew12.setColor(Color.rgb(161,120,41));
        paintNew12.setStyle(Paint.Style.STROKE);
        paintNew12.setStrokeWidth(5);
        seriesNewD.setCustomPaint(paintNew12);
        graph.addSeries(seriesNewD);

        LineGraphSeries<DataPoint> seriesNewE = new LineGraphSeries<>(pointsOfCumulative);
        seriesNewE.setTitle("Random Curve 1");
        seriesNewE.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        seriesNewE.setDrawDataPoints(true);
        seriesNewE.setDataPointsRadius(10);
        seriesNewE.setThickness(3);
        Paint paintNew13 = new Paint();
        paintNew13.setColor(Color.MAGENTA);
        paintNew13.setStyle(Paint.Style.STROKE);
        paintNew13.setStrokeWidth(5);
        seriesNewE.setCustomPaint(paintNew13);
        graph.addSeries(seriesNewE);



        // The static formatter swaps the numeric x ticks for test names, so the label array order
        // must match the point indices.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(xAxixString);
        // Rotated labels with a small text size and extra spacing let long test names fit under
        // the axis.
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(20);
        graph.getGridLabelRenderer().setLabelsSpace(15);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // Scroll and pinch zoom on both axes keep crowded charts readable.
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);

        return v;
    }


}
