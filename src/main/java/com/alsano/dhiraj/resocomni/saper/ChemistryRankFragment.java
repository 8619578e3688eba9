/*
 * Draws a line chart of chemistry rank, one x position per entry of
 * GlobalFields.chemistryGraphDataArrayList, which must be filled before the view is created. Each
 * entry gives its test name as the label, plus a cumulative value from getCcumair and a current
 * value from getCcurair, plotted as blue and red-painted series. Unlike the percentile chart, the
 * y axis is not pinned, so it fits the rank values.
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

public class ChemistryRankFragment extends Fragment {

    public ChemistryRankFragment()
    {
    //empty constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState)
    {

        View rootView = inflater.inflate
                (R.layout.saper_fragment_percentage, container, false);

        // The layout is shared with the other charts; the average and high legend entries are
        // hidden because only two series are shown.
        TextView test_average = rootView.findViewById(R.id.test_average_txtview);
        test_average.setVisibility(View.GONE);
        TextView test_high = rootView.findViewById(R.id.test_high_txtview);
        test_high.setVisibility(View.GONE);
        ((TextView)rootView.findViewById(R.id.graph_title_txt)).setText("Chemistry Rank");
        ((TextView)rootView.findViewById(R.id.percentage_legent)).setText("RANK");
        GraphView graphView = (GraphView)rootView.findViewById(R.id.graphview);
        // All three arrays share the list's size, so index i always refers to the same test. An
        // empty list gives empty series; a null list throws here.
        DataPoint[] cumulative = new DataPoint[GlobalFields.chemistryGraphDataArrayList.size()];
        DataPoint[] current = new DataPoint[GlobalFields.chemistryGraphDataArrayList.size()];
        String[] labels=new String[GlobalFields.chemistryGraphDataArrayList.size()];
        for(int i=0;i<GlobalFields.chemistryGraphDataArrayList.size();i++){
            labels[i]=GlobalFields.chemistryGraphDataArrayList.get(i).getTestname();

            // A null, empty or "null" (any case) value plots as 0. Otherwise the value is parsed
            // as a double and truncated toward zero by the int cast, so "12.6" plots at 12. Other
            // non-numeric text throws NumberFormatException.
            if(GlobalFields.chemistryGraphDataArrayList.get(i).getCcumair()!=null && GlobalFields.chemistryGraphDataArrayList.get(i).getCcumair().length()>0 && !GlobalFields.chemistryGraphDataArrayList.get(i).getCcumair().equalsIgnoreCase("null")) {
                cumulative[i] = new DataPoint(i, (int)Double.parseDouble(GlobalFields.chemistryGraphDataArrayList.get(i).getCcumair()));
            }
            else
            {
                cumulative[i] = new DataPoint(i,0);
            }
            // The current value follows the same missing-value and truncation rules as the
            // cumulative one.
            if(GlobalFields.chemistryGraphDataArrayList.get(i).getCcurair()!=null && GlobalFields.chemistryGraphDataArrayList.get(i).getCcurair().length()>0 && !GlobalFields.chemistryGraphDataArrayList.get(i).getCcurair().equalsIgnoreCase("null")) {
                current[i] = new DataPoint(i, (int)Double.parseDouble(GlobalFields.chemistryGraphDataArrayList.get(i).getCcurair()));
            }
            else
            {
                current[i] = new DataPoint(i,0);
            }
        }
        // The custom paint sets the drawn line to a stroke width of 5 in blue. A separate Paint is
        // used for each series so their colors don't interfere.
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
        // labels[i] is shown at x = i, matching the DataPoint x values built in the loop. The
        // labels are tilted 115 degrees so long test names fit.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graphView);
        staticLabelsFormatter.setHorizontalLabels(labels);
        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graphView.getGridLabelRenderer().setTextSize(25f);
        graphView.getGridLabelRenderer().setLabelsSpace(20);

        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        // Both axes can be scrolled and zoomed, which matters here because the y range follows the
        // data.
        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setScrollableY(true);
        graphView.getViewport().setScalable(true);
        graphView.getViewport().setScalableY(true);

        // Return the rootView
        return rootView;
    }
}
