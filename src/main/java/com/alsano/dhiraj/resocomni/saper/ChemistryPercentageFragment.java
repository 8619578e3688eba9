/*
 * Draws a line chart of chemistry percentages per test from
 * GlobalFields.chemistryGraphDataArrayList, which must be filled before the view is created. A
 * single loop turns entry i into four points at x = i. Current and cumulative percentages are used
 * directly, while average and highest marks are divided by the maximum mark and scaled to 100.
 * Values that are null, empty or "null" plot as 0, every point is truncated to a whole number, and
 * test names label the x axis.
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

public class ChemistryPercentageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.saper_fragment_percentage, container, false);

        GraphView graph = (GraphView) view.findViewById(R.id.graphview);
        // Fixed 0 to 100 Y bounds keep all four lines on one percentage scale instead of letting
        // the range follow the data.
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(100);

        TextView graph_title_txt = (TextView) view.findViewById(R.id.graph_title_txt);
        graph_title_txt.setText("Chemistry Percentage");

        // All four arrays and testNames share the list's size and index, and the loop fills every
        // slot, so no null point reaches a series. An empty list gives empty series.
        DataPoint[] currentDataPoints = new DataPoint[GlobalFields.chemistryGraphDataArrayList.size()];
        DataPoint[] averageDataPoints = new DataPoint[GlobalFields.chemistryGraphDataArrayList.size()];
        DataPoint[] highDataPoints = new DataPoint[GlobalFields.chemistryGraphDataArrayList.size()];
        DataPoint[] cumulativeDataPoints = new DataPoint[GlobalFields.chemistryGraphDataArrayList.size()];

        String[] testNames = new String[GlobalFields.chemistryGraphDataArrayList.size()];

        for(int i = 0; i< GlobalFields.chemistryGraphDataArrayList.size(); i++){

            // Test names are copied as is, with no null or "null" check, unlike the values.
            testNames[i] = GlobalFields.chemistryGraphDataArrayList.get(i).getTestname();

            // Average is shown as a share of max, truncated by the int cast: cavg "37" and cmax
            // "60" give 37/60*100 = 61.67, plotted as 61. If either value is missing, the point is
            // 0, and text that is not a number throws NumberFormatException. A cmax of "0" yields
            // Infinity, cast to Integer.MAX_VALUE, or NaN when cavg is also 0, cast to 0.
            if(GlobalFields.chemistryGraphDataArrayList.get(i).getCavg() != null && GlobalFields.chemistryGraphDataArrayList.get(i).getCavg().length()>0 && !GlobalFields.chemistryGraphDataArrayList.get(i).getCavg().equalsIgnoreCase("null")){
                if(GlobalFields.chemistryGraphDataArrayList.get(i).getCmax() != null && GlobalFields.chemistryGraphDataArrayList.get(i).getCmax().length()>0 && !GlobalFields.chemistryGraphDataArrayList.get(i).getCmax().equalsIgnoreCase("null")){
                    averageDataPoints[i] = new DataPoint(i,(int)((Double.parseDouble(GlobalFields.chemistryGraphDataArrayList.get(i).getCavg())/Double.parseDouble(GlobalFields.chemistryGraphDataArrayList.get(i).getCmax()))*100));
                }else{
                    averageDataPoints[i] = new DataPoint(i,0);
                }
            }else{
                averageDataPoints[i] = new DataPoint(i,0);
            }

            // The highest mark uses the same formula and fallbacks: chigh "30" with cmax "60"
            // gives 0.5*100 = 50.
            if(GlobalFields.chemistryGraphDataArrayList.get(i).getChigh() != null && GlobalFields.chemistryGraphDataArrayList.get(i).getChigh().length()>0 && !GlobalFields.chemistryGraphDataArrayList.get(i).getChigh().equalsIgnoreCase("null")){
                if(GlobalFields.chemistryGraphDataArrayList.get(i).getCmax() != null && GlobalFields.chemistryGraphDataArrayList.get(i).getCmax().length()>0 && !GlobalFields.chemistryGraphDataArrayList.get(i).getCmax().equalsIgnoreCase("null")){
                    highDataPoints[i] = new DataPoint(i,(int)((Double.parseDouble(GlobalFields.chemistryGraphDataArrayList.get(i).getChigh())/Double.parseDouble(GlobalFields.chemistryGraphDataArrayList.get(i).getCmax()))*100));
                }else{
                    highDataPoints[i] = new DataPoint(i,0);
                }
            }else{
                highDataPoints[i] = new DataPoint(i,0);
            }

            // Cumulative percentage is plotted as received apart from truncation, so "82.9"
            // becomes 82; it is not divided by cmax.
            if(GlobalFields.chemistryGraphDataArrayList.get(i).getCcumper() != null && GlobalFields.chemistryGraphDataArrayList.get(i).getCcumper().length()>0 && !GlobalFields.chemistryGraphDataArrayList.get(i).getCcumper().equalsIgnoreCase("null")){
                cumulativeDataPoints[i] = new DataPoint(i,(int)Double.parseDouble(GlobalFields.chemistryGraphDataArrayList.get(i).getCcumper()));
            }else{
                cumulativeDataPoints[i] = new DataPoint(i,0);
            }

            // Current percentage follows the same rule as the cumulative one.
            if(GlobalFields.chemistryGraphDataArrayList.get(i).getCcurper() != null && GlobalFields.chemistryGraphDataArrayList.get(i).getCcurper().length()>0 && !GlobalFields.chemistryGraphDataArrayList.get(i).getCcurper().equalsIgnoreCase("null")){
                currentDataPoints[i] = new DataPoint(i,(int)Double.parseDouble(GlobalFields.chemistryGraphDataArrayList.get(i).getCcurper()));
            }else{
                currentDataPoints[i] = new DataPoint(i,0);
            }
        }

        // The four series are set up the same way and differ only in data and stroke paint:
        // current is blue, average red, highest a custom RGB color, cumulative magenta.
        LineGraphSeries<DataPoint> series1 = new LineGraphSeries<DataPoint>(currentDataPoints);
        series1.setTitle("Random Curve 1");
        series1.setColor(Color.CYAN);
        series1.setDrawDataPoints(true);
        series1.setDataPointsRadius(10);
        series1.setThickness(2);

        Paint paint1 = new Paint();
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(5);
        paint1.setColor(Color.BLUE);
        series1.setCustomPaint(paint1);

        graph.addSeries(series1);

        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<DataPoint>(averageDataPoints);
        series2.setTitle("Random Curve 1");
        series2.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series2.setDrawDataPoints(true);
        series2.setDataPointsRadius(10);
        series2.setThickness(2);

        Paint paint2 = new Paint();
        paint2.setColor(Color.RED);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(5);
        series2.setCustomPaint(paint2);

        graph.addSeries(series2);

        LineGraphSeries<DataPoint> series3 = new LineGraphSeries<DataPoint>(highDataPoints);
        series3.setTitle("Random Curve 1");
        series3.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series3.setDrawDataPoints(true);
        series3.setDataPointsRadius(10);
        series3.setThickness(2);

        Paint paint3 = new Paint();
        paint3.setColor(Color.rgb(161,120,41));
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(5);
        series3.setCustomPaint(paint3);

        graph.addSeries(series3);

        LineGraphSeries<DataPoint> series4 = new LineGraphSeries<DataPoint>(cumulativeDataPoints);
        series4.setTitle("Random Curve 1");
        series4.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        series4.setDrawDataPoints(true);
        series4.setDataPointsRadius(10);
        series4.setThickness(2);

        Paint paint4 = new Paint();
        paint4.setColor(Color.MAGENTA);
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeWidth(5);
        series4.setCustomPaint(paint4);

        graph.addSeries(series4);

        // Labels are placed by position, so testNames[i] sits under x = i only because the points
        // use the loop index as x.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setHorizontalLabels(testNames);
        // Angled, smaller labels with extra space keep long test names from overlapping as the
        // number of tests grows.
        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graph.getGridLabelRenderer().setTextSize(20);
        graph.getGridLabelRenderer().setLabelsSpace(15);
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // The user can pan and zoom the chart on both X and Y after it is drawn.
        graph.getViewport().setScrollable(true);
        graph.getViewport().setScrollableY(true);
        graph.getViewport().setScalable(true);
        graph.getViewport().setScalableY(true);

        return view;
    }
}
