/*
 * Draws two percentile lines for the tests held in the shared static list
 * GlobalFields.pccpS9ArrayList, using the saper_fragment_percentage layout. onCreateView reads the
 * list once. It turns each entry's getS1cumptl and getS1curptl strings into integer y values at x
 * equal to the entry's index, and puts each entry's getTestname under that x. The list must be
 * filled before this view is created, because the values are copied into arrays here and are not
 * read again.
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

public class PccpSub9PercentileGraphFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
        GraphView graphView = (GraphView) view.findViewById(R.id.graphview);
        TextView testAvg=(TextView)view.findViewById(R.id.test_average_txtview);
        TextView graphtitle=(TextView)view.findViewById(R.id.graph_title_txt);
        graphtitle.setText("Sanskrit/Evs Percentitle");
        TextView percentage_legent=(TextView)view.findViewById(R.id.percentage_legent);
        percentage_legent.setText("PERCENTILE");
        // Only two series are plotted, so the layout's average and high text views are hidden; the
        // title and legend labels above are overwritten for this chart.
        testAvg.setVisibility(View.GONE);
        TextView testHigh=(TextView)view.findViewById(R.id.test_high_txtview);
        testHigh.setVisibility(View.GONE);

        // setYAxisBoundsManual(true) makes the viewport start at these 0 to 100 limits rather than
        // at the data's own minimum and maximum.
        graphView.getViewport().setYAxisBoundsManual(true);
        graphView.getViewport().setMinY(0);
        graphView.getViewport().setMaxY(100);

        // The three arrays match the list's size, so index i in each one refers to the same test.
        // The loop fills every slot, either with a parsed value or with 0.
        DataPoint[] dp_my2 = new DataPoint[GlobalFields.pccpS9ArrayList.size()];
        DataPoint[] dp_myArray = new DataPoint[GlobalFields.pccpS9ArrayList.size()];
        String[] staticLabels = new String[GlobalFields.pccpS9ArrayList.size()];
        for (int i = 0; i < GlobalFields.pccpS9ArrayList.size(); i++) {

            staticLabels[i] = GlobalFields.pccpS9ArrayList.get(i).getTestname();

            // Null, empty, or the text "null" in any letter case counts as missing and plots as 0.
            // Any other value is parsed as a double and cut toward zero by the int cast, so "87.9"
            // gives 87 and "-2.5" gives -2. Text that is not a number makes parseDouble throw
            // NumberFormatException, and the view is not built.
            if (GlobalFields.pccpS9ArrayList.get(i).getS1cumptl() != null && GlobalFields.pccpS9ArrayList.get(i).getS1cumptl().length() > 0 && !GlobalFields.pccpS9ArrayList.get(i).getS1cumptl().equalsIgnoreCase("null")) {
                int yValue = (int) Double.parseDouble(GlobalFields.pccpS9ArrayList.get(i).getS1cumptl());
                dp_myArray[i] = new DataPoint(i, yValue); // each data point contains x and y values
            } else {
                dp_myArray[i] = new DataPoint(i, 0);
            }

            // The second series follows the same rule, read from getS1curptl, so one value of a
            // test can be present while the other plots as 0.
            if (GlobalFields.pccpS9ArrayList.get(i).getS1curptl() != null && GlobalFields.pccpS9ArrayList.get(i).getS1curptl().length() > 0 && !GlobalFields.pccpS9ArrayList.get(i).getS1curptl().equalsIgnoreCase("null")) {
                int yValue = (int) Double.parseDouble(GlobalFields.pccpS9ArrayList.get(i).getS1curptl());
                dp_my2[i] = new DataPoint(i, yValue); // each data point contains x and y values
            } else {
                dp_my2[i] = new DataPoint(i, 0);
            }
        }

        // The first series is built from the getS1cumptl values, with radius-15 point markers,
        // larger than the second series' radius-10 markers.
        LineGraphSeries<DataPoint> myseries = new LineGraphSeries<>(dp_myArray);
        myseries.setTitle("Random Curve 1");
        myseries.setColor(Color.BLUE);
        myseries.setDrawDataPoints(true);
        myseries.setDataPointsRadius(15);
        myseries.setThickness(2);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        myseries.setCustomPaint(paint);
        graphView.addSeries(myseries);

        // The second series is added after the first. getActivity() supplies the context for the
        // error_color resource; it is attached while onCreateView runs.
        LineGraphSeries<DataPoint> curr = new LineGraphSeries<>(dp_my2);
        curr.setTitle("Random Curve 1");
        curr.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        curr.setDrawDataPoints(true);
        curr.setDataPointsRadius(10);
        curr.setThickness(3);
        Paint paint1 = new Paint();
        paint1.setColor(Color.MAGENTA);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(5);
        curr.setCustomPaint(paint1);
        graphView.addSeries(curr);
        // Replaces the numeric x labels with the test names in list order, so label k belongs to
        // the points at x = k.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graphView);
        staticLabelsFormatter.setHorizontalLabels(staticLabels);
        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graphView.getGridLabelRenderer().setTextSize(20);
        graphView.getGridLabelRenderer().setLabelsSpace(15);
        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        // Panning and pinch zoom are allowed on both axes, so the fixed 0 to 100 range is only the
        // starting view.
        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setScrollableY(true);
        graphView.getViewport().setScalable(true);
        graphView.getViewport().setScalableY(true);

        return view;
    }
}
