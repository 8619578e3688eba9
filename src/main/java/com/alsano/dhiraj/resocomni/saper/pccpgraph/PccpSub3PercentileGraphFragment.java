/*
 * Plots cumulative and current percentile for each entry of the shared
 * GlobalFields.pccpS3ArrayList as two lines over a fixed 0–100 Y axis. Position i on the x axis is
 * labelled with that entry's test name. The fragment reuses the percentage layout, so it rewrites
 * the title and legend and hides the average and highest captions. The list must be filled before
 * the view is created, because it is read only once.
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

public class PccpSub3PercentileGraphFragment extends Fragment{

    @SuppressWarnings("UnusedAssignment")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.saper_fragment_percentage, container, false);

        TextView titleTxt=(TextView)rootview.findViewById(R.id.graph_title_txt);
        titleTxt.setText("Mathematics Percentitle");

        TextView percentageLagnd=(TextView)rootview.findViewById(R.id.percentage_legent);
        percentageLagnd.setText("PERCENTILE");

        TextView aveTxt=(TextView)rootview.findViewById(R.id.test_average_txtview);
        aveTxt.setVisibility(View.GONE);

        TextView highTxt=(TextView)rootview.findViewById(R.id.test_high_txtview);
        highTxt.setVisibility(View.GONE);

        GraphView graphView = (GraphView) rootview.findViewById(R.id.graphview);
        // Percentiles fall within 0–100, so the axis is fixed rather than fitted to the data. The
        // scrolling enabled at the end still reaches any value outside that range.
        graphView.getViewport().setYAxisBoundsManual(true);
        graphView.getViewport().setMinY(0);
        graphView.getViewport().setMaxY(100);


        // Both point arrays and strArry are indexed together by list position and sized from the
        // same list.
        DataPoint[] cumPerCntvArry=new DataPoint[GlobalFields.pccpS3ArrayList.size()];
        DataPoint[] curPerCntvArry=new DataPoint[GlobalFields.pccpS3ArrayList.size()];
        final String[] strArry = new String[GlobalFields.pccpS3ArrayList.size()];


        for (int i = 0; i <GlobalFields.pccpS3ArrayList.size() ; i++) {
            strArry[i]=GlobalFields.pccpS3ArrayList.get(i).getTestname();

            // A null, empty or "null" percentile plots as 0. Any other text must parse as a
            // number, since parseDouble's NumberFormatException is not caught here.
            if(GlobalFields.pccpS3ArrayList.get(i).getS1cumptl()!=null && GlobalFields.pccpS3ArrayList.get(i).getS1cumptl().length()>0 && !GlobalFields.pccpS3ArrayList.get(i).getS1cumptl().equalsIgnoreCase("null")){
                double d=Double.parseDouble(GlobalFields.pccpS3ArrayList.get(i).getS1cumptl());
                // The cast truncates the value, so "87.9" plots as 87.
                cumPerCntvArry[i]=new DataPoint(i,(int)d);
            }else{
                cumPerCntvArry[i]=new DataPoint(i,0);
            }
            if(GlobalFields.pccpS3ArrayList.get(i).getS1curptl()!=null && GlobalFields.pccpS3ArrayList.get(i).getS1curptl().length()>0 && !GlobalFields.pccpS3ArrayList.get(i).getS1curptl().equalsIgnoreCase("null")){
                double d=Double.parseDouble(GlobalFields.pccpS3ArrayList.get(i).getS1curptl());
                curPerCntvArry[i]=new DataPoint(i, (int) d);
            }else{
                curPerCntvArry[i]=new DataPoint(i,0);
            }
        }

        // Cumulative line: blue series and Paint, with radius-15 points and thickness 2.
        LineGraphSeries<DataPoint> seriesCum = new LineGraphSeries<DataPoint>(cumPerCntvArry);
        seriesCum.setTitle("Random Curve 1");
        seriesCum.setColor(Color.BLUE);
        seriesCum.setDrawDataPoints(true);
        seriesCum.setDataPointsRadius(15);
        seriesCum.setThickness(2);
        Paint paintCum = new Paint();
        paintCum.setStyle(Paint.Style.STROKE);
        paintCum.setStrokeWidth(5);
        paintCum.setColor(Color.BLUE);
        seriesCum.setCustomPaint(paintCum);
        graphView.addSeries(seriesCum);

        // Current line: error_color series colour with a magenta Paint, smaller points and a
        // thicker line (3).
        LineGraphSeries<DataPoint> seriesCur = new LineGraphSeries<DataPoint>(curPerCntvArry);
        seriesCur.setTitle("Random Curve 1");
        seriesCur.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        seriesCur.setDrawDataPoints(true);
        seriesCur.setDataPointsRadius(10);
        seriesCur.setThickness(3);
        Paint paint=new Paint();
        paint.setColor(Color.MAGENTA);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        seriesCur.setCustomPaint(paint);
        graphView.addSeries(seriesCur);

        // Test names become the x labels in list order, one per point.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graphView);
        staticLabelsFormatter.setHorizontalLabels(strArry);
        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graphView.getGridLabelRenderer().setTextSize(20);
        graphView.getGridLabelRenderer().setLabelsSpace(15);
        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // Scrolling and zooming are enabled on both axes over the fixed Y window.
        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setScrollableY(true);
        graphView.getViewport().setScalable(true);
        graphView.getViewport().setScalableY(true);
        return rootview;
    }
}
