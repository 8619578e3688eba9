/*
 * Draws four line series on one chart from GlobalFields.combineGraphDataArrayList, one x position
 * per test: total, physics, chemistry and maths. The list must be assigned before onCreateView
 * runs. Each entry's test name becomes the x label at its index. The shared layout's four legend
 * text views are renamed to match the four series. The y axis starts pinned to 0–100, and the
 * chart can be scrolled and zoomed on both axes.
 */
package com.alsano.dhiraj.resocomni.saper;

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

public class CombinePercentageFragment extends  Fragment {
    public CombinePercentageFragment()
    {
    //empty constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState)
    {

        View rootView = inflater.inflate
                (R.layout.saper_fragment_percentage, container, false);

        // The y range is fixed at 0–100 as the starting view. The lines that follow reuse the
        // layout's legend views: the average view shows Physics, high shows Chemistry, current
        // shows Total, and cumulative shows Maths.
        GraphView graphView = (GraphView)rootView.findViewById(R.id.graphview);
        graphView.getViewport().setYAxisBoundsManual(true);
        graphView.getViewport().setMinY(0);
        graphView.getViewport().setMaxY(100);
        ((TextView)rootView.findViewById(R.id.graph_title_txt)).setText("Combine Percentage");
        ((TextView)rootView.findViewById(R.id.test_average_txtview)).setText("Physics");
        ((TextView)rootView.findViewById(R.id.test_high_txtview)).setText("Chemistry");
        ((TextView)rootView.findViewById(R.id.self_current_txtview)).setText("Total");
        ((TextView)rootView.findViewById(R.id.self_cumulative_txtview)).setText("Maths");

        // The four point arrays and the label array all take the list's size, so index i refers to
        // the same test in each. A null list throws here.
        DataPoint[] combinetotal = new DataPoint[GlobalFields.combineGraphDataArrayList.size()];
        DataPoint[] combinemaths = new DataPoint[GlobalFields.combineGraphDataArrayList.size()];
        DataPoint[] combinechemist = new DataPoint[GlobalFields.combineGraphDataArrayList.size()];
        DataPoint[] combinephy = new DataPoint[GlobalFields.combineGraphDataArrayList.size()];
        String[] labels=new String[GlobalFields.combineGraphDataArrayList.size()];


        // With an empty list the arrays stay zero-length and each series is empty. The loop would
        // not run anyway, so this check only skips it explicitly.
        if(GlobalFields.combineGraphDataArrayList.size()>0) {
            for (int i = 0; i < GlobalFields.combineGraphDataArrayList.size(); i++) {
                labels[i] = GlobalFields.combineGraphDataArrayList.get(i).getTestname();

                // A mark counts as missing when it is null, empty or "null" in any case, and is
                // then plotted as 0. Otherwise it is parsed as a double and truncated toward zero,
                // e.g. "245.5" plots at 245. Other non-numeric text throws NumberFormatException.
                if (GlobalFields.combineGraphDataArrayList.get(i).getTotal() != null && GlobalFields.combineGraphDataArrayList.get(i).getTotal().length() > 0 && !GlobalFields.combineGraphDataArrayList.get(i).getTotal().equalsIgnoreCase("null")) {
                    combinetotal[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.combineGraphDataArrayList.get(i).getTotal()));
                } else {
                    combinetotal[i] = new DataPoint(i, 0);
                }
                // The maths mark comes from getMmark and follows the same missing-value and
                // truncation rule.
                if (GlobalFields.combineGraphDataArrayList.get(i).getMmark() != null && GlobalFields.combineGraphDataArrayList.get(i).getMmark().length() > 0 && !GlobalFields.combineGraphDataArrayList.get(i).getMmark().equalsIgnoreCase("null")) {
                    combinemaths[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.combineGraphDataArrayList.get(i).getMmark()));
                } else {
                    combinemaths[i] = new DataPoint(i, 0);
                }


                // The physics mark comes from getPmark and follows the same missing-value and
                // truncation rule.
                if (GlobalFields.combineGraphDataArrayList.get(i).getPmark() != null && GlobalFields.combineGraphDataArrayList.get(i).getPmark().length() > 0 && !GlobalFields.combineGraphDataArrayList.get(i).getPmark().equalsIgnoreCase("null")) {
                    combinephy[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.combineGraphDataArrayList.get(i).getPmark()));
                } else {
                    combinephy[i] = new DataPoint(i, 0);
                }
                // The chemistry mark comes from getCmark and follows the same missing-value and
                // truncation rule.
                if (GlobalFields.combineGraphDataArrayList.get(i).getCmark() != null && GlobalFields.combineGraphDataArrayList.get(i).getCmark().length() > 0 && !GlobalFields.combineGraphDataArrayList.get(i).getCmark().equalsIgnoreCase("null")) {
                    combinechemist[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.combineGraphDataArrayList.get(i).getCmark()));
                } else {
                    combinechemist[i] = new DataPoint(i, 0);
                }
            }
        }
        // The total series is added first. Its line is drawn with a blue custom paint of stroke
        // width 5.
        LineGraphSeries totalCombine = new LineGraphSeries(combinetotal);
        totalCombine.setTitle("Random Curve 1");
        totalCombine.setColor(Color.CYAN);
        totalCombine.setDrawDataPoints(true);
        totalCombine.setDataPointsRadius(10);
        totalCombine.setThickness(2);
        Paint paintCombine = new Paint();
        paintCombine.setStyle(Paint.Style.STROKE);
        paintCombine.setStrokeWidth(5);
        paintCombine.setColor(Color.BLUE);
        totalCombine.setCustomPaint(paintCombine);
        graphView.addSeries(totalCombine);

        // The physics line uses a red custom paint. Each series gets its own Paint object so the
        // four line colors stay distinct.
        LineGraphSeries phyCombine = new LineGraphSeries(combinephy);
        phyCombine.setTitle("Random Curve 1");
        phyCombine.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        phyCombine.setDrawDataPoints(true);
        phyCombine.setDataPointsRadius(10);
        phyCombine.setThickness(2);
        Paint paint2 = new Paint();
        paint2.setColor(Color.RED);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(5);
        phyCombine.setCustomPaint(paint2);
        graphView.addSeries(phyCombine);

        // The chemistry line uses a custom paint made from the RGB components 161, 120, 41.
        LineGraphSeries chemCombine = new LineGraphSeries(combinechemist);
        chemCombine.setTitle("Random Curve 1");
        chemCombine.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        chemCombine.setDrawDataPoints(true);
        chemCombine.setDataPointsRadius(10);
        chemCombine.setThickness(2);
        Paint paint3 = new Paint();
        paint3.setColor(Color.rgb(161,120,41));
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(5);
        chemCombine.setCustomPaint(paint3);
        graphView.addSeries(chemCombine);

        // The maths line uses a magenta custom paint. It is the last of the four series added.
        LineGraphSeries mathCombine = new LineGraphSeries(combinemaths);
        mathCombine.setTitle("Random Curve 1");
        mathCombine.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        mathCombine.setDrawDataPoints(true);
        mathCombine.setDataPointsRadius(10);
        mathCombine.setThickness(2);
        Paint paint4 = new Paint();
        paint4.setColor(Color.MAGENTA);
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeWidth(5);
        mathCombine.setCustomPaint(paint4);
        graphView.addSeries(mathCombine);

        // labels[i] is shown at x = i, matching the DataPoint x values. Text size and label
        // spacing here are 20 and 15, smaller than the 25 and 20 used by the single-subject
        // charts.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graphView);
        staticLabelsFormatter.setHorizontalLabels(labels);
        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graphView.getGridLabelRenderer().setTextSize(20f);
        graphView.getGridLabelRenderer().setLabelsSpace(15);

        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        // Scrolling and zooming on both axes let the viewer pan across many tests and move the y
        // view beyond its initial 0–100 range.
        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setScrollableY(true);
        graphView.getViewport().setScalable(true);
        graphView.getViewport().setScalableY(true);

        // Return the rootView
        return rootView;
    }
}
