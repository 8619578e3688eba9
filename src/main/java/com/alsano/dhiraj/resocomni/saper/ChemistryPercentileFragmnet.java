/*
 * Draws a line chart of chemistry percentiles, one x position per entry of the shared static list
 * GlobalFields.chemistryGraphDataArrayList, which must be filled before this fragment's view is
 * created. Each entry gives its test name as the x label and two y values, cumulative and current,
 * plotted as two series. Missing values are drawn as 0. The y axis is pinned to 0–100, and the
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

public class ChemistryPercentileFragmnet extends Fragment {



    public ChemistryPercentileFragmnet()
    {
    //empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState)
    {

        View rootView = inflater.inflate
                (R.layout.saper_fragment_percentage, container, false);
        // The layout is shared with the rank and combined charts; only two series are drawn here,
        // so the average and high legend entries are hidden.
        TextView test_average = rootView.findViewById(R.id.test_average_txtview);
        ((TextView)rootView.findViewById(R.id.graph_title_txt)).setText("Chemistry Percentitle");
        ((TextView)rootView.findViewById(R.id.percentage_legent)).setText("PERCENTILE");

       test_average.setVisibility(View.GONE);

        TextView test_high = rootView.findViewById(R.id.test_high_txtview);
        test_high.setVisibility(View.GONE);
        GraphView graphView = (GraphView)rootView.findViewById(R.id.graphview);
        // Fixing the y bounds keeps every test on the same 0–100 scale; without this the axis
        // would fit itself to the plotted values.
        graphView.getViewport().setYAxisBoundsManual(true);
        graphView.getViewport().setMinY(0);
        graphView.getViewport().setMaxY(100);
        // The two point arrays and the label array are all sized from the same list, so index i in
        // each refers to the same test. An empty list gives empty series; a null list throws here.
        DataPoint[] cumulative = new DataPoint[GlobalFields.chemistryGraphDataArrayList.size()];
        DataPoint[] current = new DataPoint[GlobalFields.chemistryGraphDataArrayList.size()];
        String[] labels=new String[GlobalFields.chemistryGraphDataArrayList.size()];
        for(int i=0;i<GlobalFields.chemistryGraphDataArrayList.size();i++){
            labels[i]=GlobalFields.chemistryGraphDataArrayList.get(i).getTestname();
            // A value counts as missing when it is null, empty or the text "null" in any case, and
            // is then plotted as 0. Otherwise it is parsed as a double and the int cast truncates
            // it toward zero, e.g. "87.9" plots at 87. Any other non-numeric text makes
            // parseDouble throw NumberFormatException.
            if(GlobalFields.chemistryGraphDataArrayList.get(i).getCcumptl()!=null && GlobalFields.chemistryGraphDataArrayList.get(i).getCcumptl().length()>0 && !GlobalFields.chemistryGraphDataArrayList.get(i).getCcumptl().equalsIgnoreCase("null")) {
                cumulative[i] = new DataPoint(i, (int)Double.parseDouble(GlobalFields.chemistryGraphDataArrayList.get(i).getCcumptl()));
            }
            else
            {
                cumulative[i] = new DataPoint(i,0);
            }

            // The current value follows the same missing-value and truncation rules as the
            // cumulative one.
            if(GlobalFields.chemistryGraphDataArrayList.get(i).getCcurptl()!=null && GlobalFields.chemistryGraphDataArrayList.get(i).getCcurptl().length()>0 && !GlobalFields.chemistryGraphDataArrayList.get(i).getCcurptl().equalsIgnoreCase("null")) {
                current[i] = new DataPoint(i, (int)Double.parseDouble(GlobalFields.chemistryGraphDataArrayList.get(i).getCcurptl()));
            }
            else
            {
                current[i] = new DataPoint(i,0);
            }
        }
        // Each series gets its own Paint object, so the two lines keep separate colors. The custom
        // paint draws the line with a stroke width of 5.
        LineGraphSeries cumulativeSeries = new LineGraphSeries(cumulative);
        cumulativeSeries.setTitle("Random Curve 1");
        cumulativeSeries.setColor(Color.BLUE);
        cumulativeSeries.setDrawDataPoints(true);
        cumulativeSeries.setDataPointsRadius(10);
        cumulativeSeries.setThickness(2);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        cumulativeSeries.setCustomPaint(paint);
        graphView.addSeries(cumulativeSeries);

        // The current series uses a red custom paint, which sets it apart from the blue cumulative
        // line.
        LineGraphSeries currentSeries = new LineGraphSeries(current);
        currentSeries.setTitle("Random Curve 1");
        currentSeries.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        currentSeries.setDrawDataPoints(true);
        currentSeries.setDataPointsRadius(10);
        currentSeries.setThickness(2);
        Paint paint2 = new Paint();
        paint2.setColor(Color.RED);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(5);
        currentSeries.setCustomPaint(paint2);
        graphView.addSeries(currentSeries);
        // The static formatter puts labels[i] at x = i, which matches the DataPoint x values built
        // in the loop. The 115-degree angle tilts the labels so long test names fit.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graphView);
        staticLabelsFormatter.setHorizontalLabels(labels);
        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(115);

        graphView.getGridLabelRenderer().setTextSize(25f);
        graphView.getGridLabelRenderer().setLabelsSpace(20);

        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        // Scrolling and scaling are turned on for both axes so that a long list of tests can be
        // panned and zoomed.
        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setScrollableY(true);
        graphView.getViewport().setScalable(true);
        graphView.getViewport().setScalableY(true);

        // Return the rootView
        return rootView;
    }
}
