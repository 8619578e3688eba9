/*
 * Draws cumulative and current rank as two lines for the entries of the shared
 * GlobalFields.pccpS3ArrayList, one x position per entry, labelled with its test name. The
 * fragment reuses the percentage layout: it hides the average and highest captions and replaces
 * the title and legend text. The Y range is left to fit the data, because ranks are not bounded to
 * 100. The list must be populated before the view is created, because it is read once here.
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

public class PccpSub3RankGraphfragment extends Fragment{
    @SuppressWarnings("UnusedAssignment")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.saper_fragment_percentage, container, false);

        TextView test_averageTxtview=(TextView)rootview.findViewById(R.id.test_average_txtview);
        test_averageTxtview.setVisibility(View.GONE);

        TextView test_highTxtview=(TextView)rootview.findViewById(R.id.test_high_txtview);
        test_highTxtview.setVisibility(View.GONE);

        TextView graph_title_txt=(TextView)rootview.findViewById(R.id.graph_title_txt);
        graph_title_txt.setText("Mathematics Rank");

        TextView percentage_legent=(TextView)rootview.findViewById(R.id.percentage_legent);
        percentage_legent.setText("RANK");

        GraphView graphView = (GraphView) rootview.findViewById(R.id.graphview);

        // Both rank arrays and the label array share index i and have the same length as the list.
        final DataPoint[] rankCurArry=new DataPoint[GlobalFields.pccpS3ArrayList.size()];
        final DataPoint[] rankCumArry=new DataPoint[GlobalFields.pccpS3ArrayList.size()];
        final String[] strArry = new String[GlobalFields.pccpS3ArrayList.size()];

        for (int i = 0; i <GlobalFields.pccpS3ArrayList.size() ; i++) {
            strArry[i]=GlobalFields.pccpS3ArrayList.get(i).getTestname();
            // A missing rank (null, empty or the text "null") is plotted as 0 rather than skipped.
            // Other text must parse as a double, or parseDouble throws NumberFormatException,
            // which is not caught.
            if(GlobalFields.pccpS3ArrayList.get(i).getS1cumair()!=null && GlobalFields.pccpS3ArrayList.get(i).getS1cumair().length()>0 && !GlobalFields.pccpS3ArrayList.get(i).getS1cumair().equalsIgnoreCase("null")){
                double d=Double.parseDouble(GlobalFields.pccpS3ArrayList.get(i).getS1cumair());
                // The int cast truncates toward zero: "248.6" plots as 248.
                rankCumArry[i]=new DataPoint(i, (int) d);
            }else{
                rankCumArry[i]=new DataPoint(i,0);
            }
            if(GlobalFields.pccpS3ArrayList.get(i).getS1curair()!=null && GlobalFields.pccpS3ArrayList.get(i).getS1curair().length()>0 && !GlobalFields.pccpS3ArrayList.get(i).getS1curair().equalsIgnoreCase("null")){
                double d=Double.parseDouble(GlobalFields.pccpS3ArrayList.get(i).getS1curair());
                rankCurArry[i]=new DataPoint(i, (int) d);
            }else{
                rankCurArry[i]=new DataPoint(i,0);
            }
        }

        // Cumulative rank line in blue, with radius-15 points and thickness 2.
        LineGraphSeries<DataPoint> seriesCum = new LineGraphSeries<DataPoint>(rankCumArry);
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

        // Current rank line: the series takes error_color from resources, but its custom Paint is
        // magenta. getActivity() is available while onCreateView runs.
        LineGraphSeries<DataPoint> seriesCur = new LineGraphSeries<DataPoint>(rankCurArry);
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

        // Test names replace the numeric x labels, evenly spaced in list order to match x
        // positions 0 to n-1.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graphView);
        staticLabelsFormatter.setHorizontalLabels(strArry);
        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graphView.getGridLabelRenderer().setTextSize(25);
        graphView.getGridLabelRenderer().setLabelsSpace(20);
        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // Scrolling and zooming on both axes let large rank values be brought into view.
        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setScrollableY(true);
        graphView.getViewport().setScalable(true);
        graphView.getViewport().setScalableY(true);
        return rootview;
    }
}
