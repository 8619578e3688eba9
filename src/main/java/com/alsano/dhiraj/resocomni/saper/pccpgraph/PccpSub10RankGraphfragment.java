/*
 * Plots two line series from GlobalFields.pccpS10ArrayList, one x position per entry in list
 * order: getS1cumair values in blue and getS1curair values in magenta, each parsed and truncated
 * to an int. It reuses the percentage layout, hides the average and high text views, and sets the
 * title and legend to the rank wording. No manual y bounds are set here, so the y range is left to
 * GraphView's own bounds from the data. A missing, empty or "null" value plots as 0, giving each
 * series one point per entry.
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

public class PccpSub10RankGraphfragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.saper_fragment_percentage, container, false);

        TextView test_average_txtview=(TextView) rootView.findViewById(R.id.test_average_txtview);
        // GONE removes these views from layout space, since no series here uses average or high
        // values.
        test_average_txtview.setVisibility(View.GONE);
        TextView test_high_txtview=(TextView) rootView.findViewById(R.id.test_high_txtview);
        test_high_txtview.setVisibility(View.GONE);

        TextView titletxtview=(TextView) rootView.findViewById(R.id.graph_title_txt);
        titletxtview.setText("Computer Rank");

        TextView percent_legent=(TextView) rootView.findViewById(R.id.percentage_legent);
        percent_legent.setText("RANK");


        // Unlike the percentage and percentile charts, this one leaves setYAxisBoundsManual unset.
        // Rank values of any size fit the axis, and a 0 plotted for a missing entry shares the
        // same axis.
        GraphView graph = (GraphView)rootView.findViewById(R.id.graphview);


        // Both point arrays and testname take the list size and are filled at the same index, so
        // label i lines up with point i. An empty list gives series with no points.
        DataPoint[] points1 = new DataPoint[GlobalFields.pccpS10ArrayList.size()];
        DataPoint[] points2 = new DataPoint[GlobalFields.pccpS10ArrayList.size()];

        String[] testname=new String[GlobalFields.pccpS10ArrayList.size()];

        for (int i = 0; i < GlobalFields.pccpS10ArrayList.size(); i++) {

            testname[i]=GlobalFields.pccpS10ArrayList.get(i).getTestname();
            // Example: "1520" plots at 1520, and "12.9" plots at 12 because the int cast
            // truncates. A non-numeric string makes Double.parseDouble throw
            // NumberFormatException, which is not caught here.
            if(GlobalFields.pccpS10ArrayList.get(i).getS1cumair()!=null && GlobalFields.pccpS10ArrayList.get(i).getS1cumair().length()>0 && !GlobalFields.pccpS10ArrayList.get(i).getS1cumair().equalsIgnoreCase("null")){
                points1[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS10ArrayList.get(i).getS1cumair()));
            }else{
                points1[i] = new DataPoint(i, 0.0);
            }
            if(GlobalFields.pccpS10ArrayList.get(i).getS1curair()!=null && GlobalFields.pccpS10ArrayList.get(i).getS1curair().length()>0 && !GlobalFields.pccpS10ArrayList.get(i).getS1curair().equalsIgnoreCase("null")){
                points2[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS10ArrayList.get(i).getS1curair()));
            }else{
                points2[i] = new DataPoint(i, 0.0);
            }
        }

        LineGraphSeries series1 = new LineGraphSeries<>(points1);
        series1.setTitle("Random Curve 1");
        series1.setColor(Color.BLUE);
        series1.setDrawDataPoints(true);
        series1.setDataPointsRadius(15);
        series1.setThickness(2);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        series1.setCustomPaint(paint);
        graph.addSeries(series1);

        // getActivity() is non-null for ContextCompat.getColor because onCreateView runs while the
        // fragment is attached. The custom Paint then sets this line's stroke colour and width.
        LineGraphSeries series2 = new LineGraphSeries<>(points2);
        series2.setTitle("Random Curve 1");
        series2.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series2.setDrawDataPoints(true);
        series2.setDataPointsRadius(10);
        series2.setThickness(3);
        Paint paint2 = new Paint();
        paint2.setColor(Color.MAGENTA);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(5);
        series2.setCustomPaint(paint2);
        graph.addSeries(series2);


        // The test names replace the numeric x labels, rotated 115 degrees. Text size 25 and
        // spacing 20 are larger than the 20 and 15 used by the percentage and percentile charts.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(testname);
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(25);
        graph.getGridLabelRenderer().setLabelsSpace(20);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // Scrolling and zooming on both axes let the user look over the whole range the library
        // picked for the data.
        Viewport viewport=graph.getViewport();
        viewport.setScrollable(true);
        viewport.setScrollableY(true);

        viewport.setScalable(true);
        viewport.setScalableY(true);
        return rootView;
    }
}
