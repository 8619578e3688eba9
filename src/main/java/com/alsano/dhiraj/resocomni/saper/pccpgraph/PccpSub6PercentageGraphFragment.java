/*
 * Plots four lines per test from GlobalFields.pccpS6ArrayList: the average and highest scores,
 * each turned into a percentage of the maximum score, plus the cumulative and current percentages
 * taken as they arrive. Each value is built from one list index, so X position i, its four points
 * and label i all describe list entry i. The Y axis is fixed to 0 to 100, and the list is read
 * only while the view is built, so it must be filled beforehand. Unlike the other fragments, this
 * one leaves the legend and the average and high captions as the layout defines them.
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

public class PccpSub6PercentageGraphFragment extends Fragment {

    /**
     * Android recreates fragments through a public no-argument constructor, so this empty one must
     * stay.
     */
    public PccpSub6PercentageGraphFragment() {

    }

    // The onCreateView method is called when Fragment should create its View object hierarchy,
    // either dynamically or via XML layout inflation.

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View rootView = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
        GraphView graph = rootView.findViewById(R.id.graphview);
        // With the range fixed at 0 to 100, a derived value above 100 lies above the visible area.
        // Examples are an average larger than the maximum, or the Integer.MAX_VALUE produced by a
        // maximum of "0".
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(100);
        final TextView graph_title_txt=rootView.findViewById(R.id.graph_title_txt);
        graph_title_txt.setText("Sst Percentage");



        DataPoint[] dataPoint1 = new DataPoint[GlobalFields.pccpS6ArrayList.size()]; //first ds-->avg , sec ds-->high , thir ds-->cumper , fourd ds-->curper for legent
        DataPoint[] dataPoint2 = new DataPoint[GlobalFields.pccpS6ArrayList.size()];
        DataPoint[] dataPoint3 = new DataPoint[GlobalFields.pccpS6ArrayList.size()];
        DataPoint[] dataPoint4 = new DataPoint[GlobalFields.pccpS6ArrayList.size()];
        String[] staticlabel = new String[GlobalFields.pccpS6ArrayList.size()];
        for (int i = 0; i < GlobalFields.pccpS6ArrayList.size(); i++) {
            staticlabel[i] = GlobalFields.pccpS6ArrayList.get(i).getTestname();
            // Average becomes a percentage of maximum and is truncated, e.g. avg 45 and max 60
            // give 45 / 60 * 100 = 75. A max of "0" yields Infinity, which the int cast turns into
            // Integer.MAX_VALUE. If avg is also 0 the result is NaN, which the cast turns into 0.
            // A missing avg or max plots as 0.
            if (GlobalFields.pccpS6ArrayList.get(i).getS1avg() != null
                    && GlobalFields.pccpS6ArrayList.get(i).getS1avg().length() > 0
                    && !GlobalFields.pccpS6ArrayList.get(i).getS1avg().equalsIgnoreCase("null")) {

                // The average is converted only when the maximum is also present, so a valid
                // average with a missing maximum still plots as 0.
                if (GlobalFields.pccpS6ArrayList.get(i).getS1max() != null
                        && GlobalFields.pccpS6ArrayList.get(i).getS1max().length() > 0
                        && !GlobalFields.pccpS6ArrayList.get(i).getS1max().equalsIgnoreCase("null"))

                    dataPoint1[i] = new DataPoint(i, (int) (Double.parseDouble(GlobalFields.pccpS6ArrayList.get(i).getS1avg()) / Double.parseDouble(GlobalFields.pccpS6ArrayList.get(i).getS1max()) * 100));
                else
                    dataPoint1[i] = new DataPoint(i, 0);
            } else
                dataPoint1[i] = new DataPoint(i, 0);
            // The highest score follows the average's rule. A high of 54 with a maximum of 60
            // gives 54 / 60 * 100 = 90, a maximum of "0" gives Integer.MAX_VALUE, and a missing
            // high or maximum plots as 0.
            if (GlobalFields.pccpS6ArrayList.get(i).getS1high() != null
                    && GlobalFields.pccpS6ArrayList.get(i).getS1high().length() > 0
                    && !GlobalFields.pccpS6ArrayList.get(i).getS1high().equalsIgnoreCase("null")) {

                if (GlobalFields.pccpS6ArrayList.get(i).getS1max() != null
                        && GlobalFields.pccpS6ArrayList.get(i).getS1max().length() > 0
                        && !GlobalFields.pccpS6ArrayList.get(i).getS1max().equalsIgnoreCase("null"))

                    dataPoint2[i] = new DataPoint(i, (int) (Double.parseDouble(GlobalFields.pccpS6ArrayList.get(i).getS1high()) / Double.parseDouble(GlobalFields.pccpS6ArrayList.get(i).getS1max()) * 100));
                else
                    dataPoint2[i] = new DataPoint(i, 0);
            } else
                dataPoint2[i] = new DataPoint(i, 0);

            // Cumulative and current percentages are used as given and only truncated toward zero,
            // so "66.7" plots as 66. Non-numeric text in any of the parsed fields makes
            // parseDouble throw NumberFormatException.
            if (GlobalFields.pccpS6ArrayList.get(i).getS1cumper() != null
                    && GlobalFields.pccpS6ArrayList.get(i).getS1cumper().length() > 0
                    && !GlobalFields.pccpS6ArrayList.get(i).getS1cumper().equalsIgnoreCase("null"))
                dataPoint3[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS6ArrayList.get(i).getS1cumper()));
            else
                dataPoint3[i] = new DataPoint(i, 0);
            if (GlobalFields.pccpS6ArrayList.get(i).getS1curper() != null
                    && GlobalFields.pccpS6ArrayList.get(i).getS1curper().length() > 0
                    && !GlobalFields.pccpS6ArrayList.get(i).getS1curper().equalsIgnoreCase("null"))
                dataPoint4[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.pccpS6ArrayList.get(i).getS1curper()));
            else
                dataPoint4[i] = new DataPoint(i, 0);

        }

        // The current percentage is added first with the largest points. Its custom paint is blue,
        // so the line is drawn blue rather than in the cyan set on the series.
        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<DataPoint>(dataPoint4);
        series2.setTitle("Random Curve 1");
        series2.setColor(Color.CYAN);
        series2.setDrawDataPoints(true);
        series2.setDataPointsRadius(15);
        series2.setThickness(2);
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(5);
        paint2.setColor(Color.BLUE);
        series2.setCustomPaint(paint2);
        graph.addSeries(series2);

        // The average-of-maximum percentages are drawn with red paint.
        LineGraphSeries<DataPoint> series3 = new LineGraphSeries<DataPoint>(dataPoint1);
        series3.setTitle("Random Curve 1");
        series3.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series3.setDrawDataPoints(true);
        series3.setDataPointsRadius(10);
        series3.setThickness(2);
        Paint paint3 = new Paint();
        paint3.setColor(Color.RED);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(5);
        series3.setCustomPaint(paint3);
        graph.addSeries(series3);

        // The highest-of-maximum percentages are drawn with a custom RGB paint, so the line can be
        // told apart from the red average line.
        LineGraphSeries<DataPoint> series4 = new LineGraphSeries<DataPoint>(dataPoint2);
        series4.setTitle("Random Curve 1");
        series4.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series4.setDrawDataPoints(true);
        series4.setDataPointsRadius(10);
        series4.setThickness(2);
        Paint paint4 = new Paint();
        paint4.setColor(Color.rgb(161, 120, 41));
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeWidth(5);
        series4.setCustomPaint(paint4);
        graph.addSeries(series4);

        // The cumulative percentage is drawn with magenta paint and is the thickest series, at 3.
        LineGraphSeries<DataPoint> series5 = new LineGraphSeries<DataPoint>(dataPoint3);
        series5.setTitle("Random Curve 1");
        series5.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series5.setDrawDataPoints(true);
        series5.setDataPointsRadius(10);
        series5.setThickness(3);
        Paint paint5 = new Paint();
        paint5.setColor(Color.MAGENTA);
        paint5.setStyle(Paint.Style.STROKE);
        paint5.setStrokeWidth(5);
        series5.setCustomPaint(paint5);
        graph.addSeries(series5);

        // One static label per list entry, in the same order as the four point arrays.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(staticlabel);
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(20f);
        graph.getGridLabelRenderer().setLabelsSpace(15);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        // Scrolling and zoom on both axes let the user reach values outside the fixed 0 to 100
        // window and pan across many tests.
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);


        return rootView;
    }


}
