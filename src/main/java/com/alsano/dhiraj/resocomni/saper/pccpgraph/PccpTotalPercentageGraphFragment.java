/*
 * Draws four percentage lines for the tests in GlobalFields.pccpTotalArrayList, one x position per
 * entry, labelled with getTestname. Two series take the stored percentages from getCorecurper and
 * getCorecumper as they are. The other two convert the average and high marks into a percent of
 * getCmaxmarks. The layout's title, legend, average and high text views are not changed here, so
 * they show whatever the layout itself sets.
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

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.saper.GlobalFields;

public class PccpTotalPercentageGraphFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
        GraphView graphView = (GraphView) view.findViewById(R.id.graphview);

        // The Y axis is pinned to 0 to 100 for percentages, while the pan and zoom settings at the
        // end still let the user move away from this range.
        graphView.getViewport().setYAxisBoundsManual(true);
        graphView.getViewport().setMinY(0);
        graphView.getViewport().setMaxY(100);

        // All five arrays share the list's size, so index i in each of them describes the same
        // test, and every slot gets a value below.
        DataPoint[] dp_cur=new DataPoint[GlobalFields.pccpTotalArrayList.size()];
        DataPoint[] dp_avg=new DataPoint[GlobalFields.pccpTotalArrayList.size()];
        DataPoint[] dp_cum=new DataPoint[GlobalFields.pccpTotalArrayList.size()];
        DataPoint[] dp_high=new DataPoint[GlobalFields.pccpTotalArrayList.size()];
        String[] staticLabels = new String[GlobalFields.pccpTotalArrayList.size()];
        for(int i=0; i<GlobalFields.pccpTotalArrayList.size(); i++) {

            staticLabels[i]= GlobalFields.pccpTotalArrayList.get(i).getTestname();

            // The average is converted only when both the average and the max marks pass the null,
            // empty and "null" check; otherwise it plots as 0. For example, average "45" with max
            // "60" gives 45 / 60 * 100 = 75.0, which becomes 75. Average "50" with max "70" gives
            // 71.43, which the cast cuts to 71. A max of "0" gives Infinity, which the int cast
            // turns into Integer.MAX_VALUE, while "0" over "0" gives NaN, which the cast turns
            // into 0.
            if(GlobalFields.pccpTotalArrayList.get(i).getCtavg()!=null && GlobalFields.pccpTotalArrayList.get(i).getCtavg().length()>0  && !GlobalFields.pccpTotalArrayList.get(i).getCtavg().equalsIgnoreCase("null")) {
                if (GlobalFields.pccpTotalArrayList.get(i).getCmaxmarks()!=null && GlobalFields.pccpTotalArrayList.get(i).getCmaxmarks().length()>0 && !GlobalFields.pccpTotalArrayList.get(i).getCmaxmarks().equalsIgnoreCase("null")) {
                    double yValue = Double.parseDouble(GlobalFields.pccpTotalArrayList.get(i).getCtavg());
                    double dvidedby = Double.parseDouble(GlobalFields.pccpTotalArrayList.get(i).getCmaxmarks());
                    dp_avg[i] = new DataPoint(i, (int)(yValue / dvidedby * 100.0));
                }else {
                    dp_avg[i] = new DataPoint(i, 0);
                }
            }else {dp_avg[i] = new DataPoint(i, 0);}
            // The high mark uses the same max marks and the same rule. For example, high "58" with
            // max "60" gives 96.67, which becomes 96, and a missing high or max plots as 0.
            if(GlobalFields.pccpTotalArrayList.get(i).getCthigh()!=null && GlobalFields.pccpTotalArrayList.get(i).getCthigh().length()>0 && !GlobalFields.pccpTotalArrayList.get(i).getCthigh().equalsIgnoreCase("null")) {
                if (GlobalFields.pccpTotalArrayList.get(i).getCmaxmarks()!=null && GlobalFields.pccpTotalArrayList.get(i).getCmaxmarks().length()>0 && !GlobalFields.pccpTotalArrayList.get(i).getCmaxmarks().equalsIgnoreCase("null")) {
                    double yValue = Double.parseDouble(GlobalFields.pccpTotalArrayList.get(i).getCthigh());
                    double dvidedby = Double.parseDouble(GlobalFields.pccpTotalArrayList.get(i).getCmaxmarks());
                    dp_high[i] = new DataPoint(i, (int)(yValue / dvidedby * 100.0)); // each data point contains x and y values
                }else {dp_high[i] = new DataPoint(i, 0);}
            }else {dp_high[i] = new DataPoint(i, 0);}

            // getCorecumper is plotted as a percent directly, with no division. "66.6" becomes 66
            // through the int cast, and non-numeric text throws NumberFormatException.
            if(GlobalFields.pccpTotalArrayList.get(i).getCorecumper()!=null && GlobalFields.pccpTotalArrayList.get(i).getCorecumper().length()>0 && !GlobalFields.pccpTotalArrayList.get(i).getCorecumper().equalsIgnoreCase("null")) {
                int yValue = (int) Double.parseDouble(GlobalFields.pccpTotalArrayList.get(i).getCorecumper());
                dp_cum[i]= new DataPoint(i, yValue); // each data point contains x and y values

            }else {dp_cum[i]= new DataPoint(i, 0);}

            // getCorecurper is handled the same way as the cumulative value, each with its own
            // null and "null" check.
            if(GlobalFields.pccpTotalArrayList.get(i).getCorecurper()!=null && GlobalFields.pccpTotalArrayList.get(i).getCorecurper().length()>0 && !GlobalFields.pccpTotalArrayList.get(i).getCorecurper().equalsIgnoreCase("null")) {
                int yValue=(int) Double.parseDouble(GlobalFields.pccpTotalArrayList.get(i).getCorecurper());
                dp_cur[i]= new DataPoint(i, yValue); // each data point contains x and y values
            }else {dp_cur[i]= new DataPoint(i, 0);}
        }

        // dp_cur holds the getCorecurper values, drawn in blue.
        LineGraphSeries<DataPoint> myseries = new LineGraphSeries<>(dp_cur);
        myseries.setTitle("Random Curve 1");
        myseries.setColor(Color.CYAN);
        myseries.setDrawDataPoints(true);
        // Radius 15 gives this series larger point markers than the radius-10 markers of the other
        // three.
        myseries.setDataPointsRadius(15);
        myseries.setThickness(2);
        Paint paint=new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE);
        myseries.setCustomPaint(paint);
        // This series is added first, so each later series is drawn over it where the lines cross.
        graphView.addSeries(myseries);

        // dp_avg holds the average percent, drawn in red.
        LineGraphSeries<DataPoint> avg_series = new LineGraphSeries<>(dp_avg);
        avg_series.setTitle("Random Curve 1");
        // setColor uses the error_color resource, while the custom Paint below sets a red stroke
        // of width 5 for this series.
        avg_series.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        avg_series.setDrawDataPoints(true);
        avg_series.setDataPointsRadius(10);
        avg_series.setThickness(2);
        Paint paint_=new Paint();
        paint_.setColor(Color.RED);
        paint_.setStyle(Paint.Style.STROKE);
        paint_.setStrokeWidth(5);
        avg_series.setCustomPaint(paint_);
        graphView.addSeries(avg_series);

        // dp_high holds the high percent, drawn in brown.
        LineGraphSeries<DataPoint> high_series = new LineGraphSeries<>(dp_high);
        high_series.setTitle("Random Curve 1");
        // Like the average series, this one passes error_color to setColor and gets its own stroke
        // colour from the custom Paint.
        high_series.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        high_series.setDrawDataPoints(true);
        high_series.setDataPointsRadius(10);
        high_series.setThickness(2);
        Paint paint_2=new Paint();
        paint_2.setColor(Color.rgb(161,120,41));
        paint_2.setStyle(Paint.Style.STROKE);
        paint_2.setStrokeWidth(5);
        high_series.setCustomPaint(paint_2);
        graphView.addSeries(high_series);

        // dp_cum holds the getCorecumper values. It is added last, so this magenta line is drawn
        // over the other three.
        LineGraphSeries<DataPoint> cum_series = new LineGraphSeries<>(dp_cum);
        cum_series.setTitle("Random Curve 1");
        cum_series.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
        cum_series.setDrawDataPoints(true);
        cum_series.setDataPointsRadius(10);
        // Thickness 3, against 2 for the other three series, gives the last-added cumulative line
        // a thicker setting.
        cum_series.setThickness(3);
        Paint paint1=new Paint();
        paint1.setColor(Color.MAGENTA);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(5);
        cum_series.setCustomPaint(paint1);
        graphView.addSeries(cum_series);

        // The x labels are the test names in list order, rotated 115 degrees with text size 20 and
        // label space 15.
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graphView);
        staticLabelsFormatter.setHorizontalLabels(staticLabels);
        graphView.getGridLabelRenderer().setHorizontalLabelsAngle(115);
        graphView.getGridLabelRenderer().setTextSize(20);
        graphView.getGridLabelRenderer().setLabelsSpace(15);
        graphView.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
        // Scrolling and scaling are on for both axes, so percentages outside 0 to 100 can be
        // reached after the initial view.
        graphView.getViewport().setScrollable(true);
        graphView.getViewport().setScrollableY(true);
        graphView.getViewport().setScalable(true);
        graphView.getViewport().setScalableY(true);

        return view;

    }
}
