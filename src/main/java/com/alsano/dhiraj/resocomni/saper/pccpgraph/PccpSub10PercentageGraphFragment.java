/*
 * Builds a line chart from the shared static list GlobalFields.pccpS10ArrayList, with one x
 * position per entry in list order and the test names as horizontal labels. Each entry gives four
 * y values. Two come from parsing its getS1curper and getS1cumper strings directly, and two from
 * dividing its getS1avg and getS1high strings by getS1max and scaling by 100. A value that is
 * missing, empty or the text "null" plots as 0 instead of being skipped, so every series has
 * exactly one point per entry. The list is read only here, so it must be filled before this view
 * is created.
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
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.saper.GlobalFields;

public class PccpSub10PercentageGraphFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.saper_fragment_percentage, container, false);

        GraphView graph = (GraphView)rootView.findViewById(R.id.graphview);
        // The y axis starts at 0..100, so a value above 100 (for example a getS1avg larger than
        // getS1max) lies outside the first view until the user scrolls or zooms, which is enabled
        // at the end.
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(100);

        TextView titletxtview=(TextView) rootView.findViewById(R.id.graph_title_txt);
        titletxtview.setText("Computer Percentage");

        // All four point arrays and testname take the list size and are filled at the same index
        // i, so label i lines up with point i of each series. An empty list skips the loop and
        // yields series with no points.
        DataPoint[] points1 = new DataPoint[GlobalFields.pccpS10ArrayList.size()];
        DataPoint[] points2 = new DataPoint[GlobalFields.pccpS10ArrayList.size()];
        DataPoint[] points3 = new DataPoint[GlobalFields.pccpS10ArrayList.size()];
        DataPoint[] points4 = new DataPoint[GlobalFields.pccpS10ArrayList.size()];

        String[] testname=new String[GlobalFields.pccpS10ArrayList.size()];

        for (int i = 0; i < GlobalFields.pccpS10ArrayList.size(); i++) {
            testname[i]=GlobalFields.pccpS10ArrayList.get(i).getTestname();

            // Both getS1avg and getS1max must pass the same three checks (non-null, non-empty, not
            // "null" in any letter case) before parsing; if either fails the point is 0. A
            // non-numeric string makes Double.parseDouble throw NumberFormatException, which this
            // method does not catch.
            if(GlobalFields.pccpS10ArrayList.get(i).getS1avg()!=null && GlobalFields.pccpS10ArrayList.get(i).getS1avg().length()>0 && !GlobalFields.pccpS10ArrayList.get(i).getS1avg().equalsIgnoreCase("null")){
                if(GlobalFields.pccpS10ArrayList.get(i).getS1max()!=null && GlobalFields.pccpS10ArrayList.get(i).getS1max().length()>0 && !GlobalFields.pccpS10ArrayList.get(i).getS1max().equalsIgnoreCase("null")){
                    double current=Double.parseDouble(GlobalFields.pccpS10ArrayList.get(i).getS1avg());
                    double out_of_total= Double.parseDouble(GlobalFields.pccpS10ArrayList.get(i).getS1max());
                    // Example: avg "37" and max "50" give 37 / 50 * 100 = 74.0. A max of "0" gives
                    // Infinity in double division (NaN for 0/0), and the int cast below turns
                    // these into Integer.MAX_VALUE and 0.
                    double percentage=(current/out_of_total) *100;
                    // The int cast truncates toward zero before plotting, so 33 / 90 * 100 = 36.67
                    // plots at 36.
                    points2[i] = new DataPoint(i,(int)percentage);
                }else{
                    points2[i] = new DataPoint(i, 0.0);
                }
            }else{
                points2[i] = new DataPoint(i, 0.0);
            }

            // Same rule as above, with getS1high as the numerator over the same getS1max, filling
            // points3.
            if(GlobalFields.pccpS10ArrayList.get(i).getS1high()!=null && GlobalFields.pccpS10ArrayList.get(i).getS1high().length()>0 && !GlobalFields.pccpS10ArrayList.get(i).getS1high().equalsIgnoreCase("null")){

                if(GlobalFields.pccpS10ArrayList.get(i).getS1max()!=null && GlobalFields.pccpS10ArrayList.get(i).getS1max().length()>0 && !GlobalFields.pccpS10ArrayList.get(i).getS1max().equalsIgnoreCase("null")){
                    double current=Double.parseDouble(GlobalFields.pccpS10ArrayList.get(i).getS1high());
                    double out_of_total= Double.parseDouble(GlobalFields.pccpS10ArrayList.get(i).getS1max());
                    double percentage=(current/out_of_total) *100;
                    points3[i] = new DataPoint(i,(int)percentage);
                }else{
                    points3[i] = new DataPoint(i, 0.0);
                }

            }else{
                points3[i] = new DataPoint(i, 0.0);
            }

            // getS1cumper and getS1curper are plotted as parsed, with only truncation: "72.8"
            // plots at 72. points1 is filled last in the loop although it is the first series
            // added.
            if(GlobalFields.pccpS10ArrayList.get(i).getS1cumper()!=null && GlobalFields.pccpS10ArrayList.get(i).getS1cumper().length()>0 && !GlobalFields.pccpS10ArrayList.get(i).getS1cumper().equalsIgnoreCase("null")){
                points4[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS10ArrayList.get(i).getS1cumper()));
            }else{
                points4[i] = new DataPoint(i, 0.0);
            }
            if(GlobalFields.pccpS10ArrayList.get(i).getS1curper()!=null && GlobalFields.pccpS10ArrayList.get(i).getS1curper().length()>0 && !GlobalFields.pccpS10ArrayList.get(i).getS1curper().equalsIgnoreCase("null")){
                points1[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS10ArrayList.get(i).getS1curper()));
            }else{
                points1[i] = new DataPoint(i, 0.0);
            }
        }
        // The raw LineGraphSeries type means the compiler does not check the element type. Each
        // series gets its own Paint: the custom Paint sets the line stroke (width 5, its own
        // colour), while setColor, point radius and thickness are separate series settings.
        LineGraphSeries series1 = new LineGraphSeries<>(points1);
        series1.setTitle("Random Curve 1");
        series1.setColor(Color.CYAN);
        series1.setDrawDataPoints(true);
        series1.setDataPointsRadius(15);
        series1.setThickness(2);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        series1.setCustomPaint(paint);
        graph.addSeries(series1);

        LineGraphSeries series2 = new LineGraphSeries<>(points2);
        series2.setTitle("Random Curve 1");
        // ContextCompat.getColor needs a Context; getActivity() is non-null here because
        // onCreateView runs while the fragment is attached.
        series2.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series2.setDrawDataPoints(true);
        series2.setDataPointsRadius(10);
        series2.setThickness(2);

        Paint paint3 = new Paint();

        paint3.setColor(Color.RED);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(5);
        series2.setCustomPaint(paint3);

        graph.addSeries(series2);

        LineGraphSeries series3 = new LineGraphSeries<>(points3);
        series3.setTitle("Random Curve 1");
        series3.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series3.setDrawDataPoints(true);
        series3.setDataPointsRadius(10);
        series3.setThickness(2);
        Paint paint4 = new Paint();
        paint4.setColor(Color.rgb(161, 120, 41));
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeWidth(5);
        series3.setCustomPaint(paint4);
        graph.addSeries(series3);

        LineGraphSeries series4 = new LineGraphSeries<>(points4);
        series4.setTitle("Random Curve 1");
        series4.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series4.setDrawDataPoints(true);
        series4.setDataPointsRadius(10);
        series4.setThickness(3);
        Paint paint6 = new Paint();
        paint6.setColor(Color.MAGENTA);
        paint6.setStyle(Paint.Style.STROKE);
        paint6.setStrokeWidth(5);
        series4.setCustomPaint(paint6);

        graph.addSeries(series4);

        // The static formatter shows the testname strings in place of numeric x values. Each label
        // is rotated 115 degrees, drawn at text size 20 and spaced 15 from the axis.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(testname);
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(20);
        graph.getGridLabelRenderer().setLabelsSpace(15);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // Scrolling and zooming are enabled on both axes, so the user can move beyond the 0..100 y
        // range fixed at the top.
        Viewport viewport=graph.getViewport();
        viewport.setScrollable(true);
        viewport.setScrollableY(true);

        viewport.setScalable(true);
        viewport.setScalableY(true);


        return rootView;
    }
}
