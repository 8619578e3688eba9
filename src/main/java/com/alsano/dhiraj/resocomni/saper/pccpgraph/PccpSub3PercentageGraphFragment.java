/*
 * Builds a four-line percentage chart for the entries of the shared GlobalFields.pccpS3ArrayList,
 * with one x position and one test-name label per entry. Average and highest scores are converted
 * to a percent of the maximum score, while cumulative and current values are plotted as given. The
 * Y axis is pinned to 0–100 before any series is added. The list must be populated before the view
 * is created, because it is read only once here.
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

public class PccpSub3PercentageGraphFragment extends Fragment{

    @SuppressWarnings("UnusedAssignment")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.saper_fragment_percentage, container, false);

        GraphView graphView = (GraphView) rootview.findViewById(R.id.graphview);
        // Manual bounds stop the viewport from fitting itself to the data. A value such as 120
        // lies outside the initial window but can still be reached through the scrolling enabled
        // at the end.
        graphView.getViewport().setYAxisBoundsManual(true);
        graphView.getViewport().setMinY(0);
        graphView.getViewport().setMaxY(100);

        TextView titletxt=(TextView)rootview.findViewById(R.id.graph_title_txt);
        titletxt.setText("Mathematics Percentage");

        // The four point arrays and strArry are filled in step: slot i of each is the point at
        // x=i, and strArry[i] is its label.
        DataPoint[] avgPerArry=new DataPoint[GlobalFields.pccpS3ArrayList.size()];
        DataPoint[] highPerArry=new DataPoint[GlobalFields.pccpS3ArrayList.size()];
        DataPoint[] cumPerArry=new DataPoint[GlobalFields.pccpS3ArrayList.size()];
        DataPoint[] curPerArry=new DataPoint[GlobalFields.pccpS3ArrayList.size()];
        final String[] strArry = new String[GlobalFields.pccpS3ArrayList.size()];

        for (int i = 0; i <GlobalFields.pccpS3ArrayList.size() ; i++) {

            strArry[i]=GlobalFields.pccpS3ArrayList.get(i).getTestname();
            // Average and highest arrive as raw scores and are turned into a percent of max. When
            // they or max are null, empty or "null", the point is plotted as 0.
            if(GlobalFields.pccpS3ArrayList.get(i).getS1avg()!=null && GlobalFields.pccpS3ArrayList.get(i).getS1avg().length()>0 && !GlobalFields.pccpS3ArrayList.get(i).getS1avg().equalsIgnoreCase("null")){

                if(GlobalFields.pccpS3ArrayList.get(i).getS1max()!=null && GlobalFields.pccpS3ArrayList.get(i).getS1max().length()>0 && !GlobalFields.pccpS3ArrayList.get(i).getS1max().equalsIgnoreCase("null")){
                    double avg=Double.parseDouble(GlobalFields.pccpS3ArrayList.get(i).getS1avg());
                    double max=Double.parseDouble(GlobalFields.pccpS3ArrayList.get(i).getS1max());
                    // Example: avg "54" and max "180" give 54/180*100 = 30.0, which is plotted as
                    // 30. If max parses to 0, the division yields Infinity, which casts to
                    // Integer.MAX_VALUE. If avg is also 0, it yields NaN, which casts to 0.
                    double d=(avg/max)*100.0;
                    // The cast drops the fraction, so 66.67 becomes 66.
                    avgPerArry[i]=new DataPoint(i, (int) d);
                }else{
                    avgPerArry[i]=new DataPoint(i,0);
                }
            }else{
                avgPerArry[i]=new DataPoint(i,0);
            }

            // Highest uses the same conversion as average. Max is checked again because each score
            // can be missing independently of the other.
            if(GlobalFields.pccpS3ArrayList.get(i).getS1high()!=null && GlobalFields.pccpS3ArrayList.get(i).getS1high().length()>0 && !GlobalFields.pccpS3ArrayList.get(i).getS1high().equalsIgnoreCase("null")){

                if(GlobalFields.pccpS3ArrayList.get(i).getS1max()!=null && GlobalFields.pccpS3ArrayList.get(i).getS1max().length()>0 && !GlobalFields.pccpS3ArrayList.get(i).getS1max().equalsIgnoreCase("null")){
                    double high=Double.parseDouble(GlobalFields.pccpS3ArrayList.get(i).getS1high());
                    double max=Double.parseDouble(GlobalFields.pccpS3ArrayList.get(i).getS1max());
                    double d=(high/max)*100.0;
                    highPerArry[i]=new DataPoint(i, (int) d);
                }else{
                    highPerArry[i]=new DataPoint(i,0);
                }
            }else{
                highPerArry[i]=new DataPoint(i,0);
            }

            // Cumulative and current already arrive as percentages, so they are only parsed and
            // truncated; null, empty or "null" gives 0. Non-numeric text makes parseDouble throw
            // NumberFormatException, which is not caught here.
            if(GlobalFields.pccpS3ArrayList.get(i).getS1cumper()!=null && GlobalFields.pccpS3ArrayList.get(i).getS1cumper().length()>0 && !GlobalFields.pccpS3ArrayList.get(i).getS1cumper().equalsIgnoreCase("null")){
                double d=Double.parseDouble(GlobalFields.pccpS3ArrayList.get(i).getS1cumper());
                cumPerArry[i]=new DataPoint(i, (int) d);
            }else{
                cumPerArry[i]=new DataPoint(i,0);
            }

            if(GlobalFields.pccpS3ArrayList.get(i).getS1curper()!=null && GlobalFields.pccpS3ArrayList.get(i).getS1curper().length()>0 && !GlobalFields.pccpS3ArrayList.get(i).getS1curper().equalsIgnoreCase("null")){
                double d=Double.parseDouble(GlobalFields.pccpS3ArrayList.get(i).getS1curper());
                curPerArry[i]=new DataPoint(i, (int) d);
            }else{
                curPerArry[i]=new DataPoint(i,0);
            }
        }

        // Current line: the series colour is cyan, but its custom Paint is blue, and its points
        // are drawn larger (radius 15).
        LineGraphSeries<DataPoint> seriesCur= new LineGraphSeries<DataPoint>(curPerArry);
        seriesCur.setTitle("Random Curve 1");
        int col= Color.CYAN;
        seriesCur.setColor(col);
        seriesCur.setDrawDataPoints(true);
        seriesCur.setDataPointsRadius(15);
        seriesCur.setThickness(2);
        Paint paintCur = new Paint();
        paintCur.setStyle(Paint.Style.STROKE);
        paintCur.setStrokeWidth(5);
        paintCur.setColor(Color.BLUE);
        seriesCur.setCustomPaint(paintCur);
        graphView.addSeries(seriesCur);


        // Average, highest and cumulative lines share the error_color series colour. Their custom
        // Paint colours tell them apart: red, brown (rgb 161,120,41) and magenta.
        LineGraphSeries<DataPoint> seriesAvg = new LineGraphSeries<DataPoint>(avgPerArry);
        seriesAvg.setTitle("Random Curve 1");
        seriesAvg.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        seriesAvg.setDrawDataPoints(true);
        seriesAvg.setDataPointsRadius(10);
        seriesAvg.setThickness(2);
        Paint paintAvg=new Paint();
        paintAvg.setColor(Color.RED);
        paintAvg.setStyle(Paint.Style.STROKE);
        paintAvg.setStrokeWidth(5);
        seriesAvg.setCustomPaint(paintAvg);
        graphView.addSeries(seriesAvg);

        LineGraphSeries<DataPoint> seriesHigh = new LineGraphSeries<DataPoint>(highPerArry);
        seriesHigh.setTitle("Random Curve 1");
        seriesHigh.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        seriesHigh.setDrawDataPoints(true);
        seriesHigh.setDataPointsRadius(10);
        seriesHigh.setThickness(2);
        Paint paintHigh=new Paint();
        paintHigh.setColor(Color.rgb(161,120,41));
        paintHigh.setStyle(Paint.Style.STROKE);
        paintHigh.setStrokeWidth(5);
        seriesHigh.setCustomPaint(paintHigh);
        graphView.addSeries(seriesHigh);

        LineGraphSeries<DataPoint> seriesCum = new LineGraphSeries<DataPoint>(cumPerArry);
        seriesCum.setTitle("Random Curve 1");
        seriesCum.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        seriesCum.setDrawDataPoints(true);
        seriesCum.setDataPointsRadius(10);
        // The cumulative line is the only one of the four with thickness 3; the others use 2.
        seriesCum.setThickness(3);
        Paint paintCum = new Paint();
        paintCum.setColor(Color.MAGENTA);
        paintCum.setStyle(Paint.Style.STROKE);
        paintCum.setStrokeWidth(5);
        seriesCum.setCustomPaint(paintCum);
        graphView.addSeries(seriesCum);


        // Test names become the x labels in list order. StaticLabelsFormatter spreads them evenly,
        // so each name lines up with the point built at the same index.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graphView);
        staticLabelsFormatter.setHorizontalLabels(strArry);
        // The labels are rotated to 115 degrees and use a smaller text size and label space than
        // the rank charts (20 and 15).
        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graphView.getGridLabelRenderer().setTextSize(20);
        graphView.getGridLabelRenderer().setLabelsSpace(15);
        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // Scrolling and zooming on both axes let the user move past the fixed 0–100 window set
        // above.
        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setScrollableY(true);
        graphView.getViewport().setScalable(true);
        graphView.getViewport().setScalableY(true);
        return rootview;
    }
}
