/*
 * Plots four percentage lines for each test in GlobalFields.pccpS7ArrayList on a y-axis fixed to
 * 0–100. The average and the highest mark are each turned into a percentage of the maximum mark,
 * while the cumulative and current percentages are plotted as they are. onCreateView reads the
 * shared static list while building the view, so the list must be populated first; x is the list
 * index and the test names become the x labels. Unlike the rank and percentile charts, this one
 * leaves the layout's average and high text views visible.
 */
package com.alsano.dhiraj.resocomni.saper.pccpgraph;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class PccpSub7PercentageGraphFragment extends Fragment {
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
		GraphView graph = (GraphView)rootView. findViewById(R.id.graphview);
		// Manual bounds pin the initial y range to 0–100 instead of fitting the data, so any value
		// above 100 lies off the first view until the user scrolls or zooms vertically.
		graph.getViewport().setYAxisBoundsManual(true);
		graph.getViewport().setMinY(0);
		graph.getViewport().setMaxY(100);
		((TextView)rootView.findViewById(R.id.graph_title_txt)).setText("Hindi Percentage");
		
		DataPoint[] dp= new DataPoint[GlobalFields.pccpS7ArrayList.size()];
		DataPoint[] dp1= new DataPoint[GlobalFields.pccpS7ArrayList.size()];
		DataPoint[] dp2= new DataPoint[GlobalFields.pccpS7ArrayList.size()];
		DataPoint[] dp3= new DataPoint[GlobalFields.pccpS7ArrayList.size()];
		String[] st= new String[GlobalFields.pccpS7ArrayList.size()];
		for(int i=0;i<GlobalFields.pccpS7ArrayList.size();i++){
			st[i]=GlobalFields.pccpS7ArrayList.get(i).getTestname();
			// The dp1 point needs both avg and max to pass the non-null, non-empty, not-"null"
			// check; if either one fails, the point is 0.
			if(GlobalFields.pccpS7ArrayList.get(i).getS1avg()!=null&&GlobalFields.pccpS7ArrayList.get(i).getS1avg().length()>0&&!GlobalFields.pccpS7ArrayList.get(i).getS1avg().equalsIgnoreCase("null")){
				if(GlobalFields.pccpS7ArrayList.get(i).getS1max()!=null&&GlobalFields.pccpS7ArrayList.get(i).getS1max().length()>0&&!GlobalFields.pccpS7ArrayList.get(i).getS1max().equalsIgnoreCase("null")){
					// This is the average as a percent of max, truncated by the int cast: avg "45"
					// and max "80" give 45/80*100 = 56.25, plotted as 56. A max of "0" makes the
					// double division infinite, which the cast turns into Integer.MAX_VALUE; when
					// avg is also 0 the result is NaN, which casts to 0.
					dp1[i] = new DataPoint(i, (int)(Double.parseDouble(GlobalFields.pccpS7ArrayList.get(i).getS1avg())/Double.parseDouble(GlobalFields.pccpS7ArrayList.get(i).getS1max())*100));
				}else{
					dp1[i] = new DataPoint(i, 0);
				}
			}else{
				dp1[i] = new DataPoint(i, 0);
			}
			if(GlobalFields.pccpS7ArrayList.get(i).getS1high()!=null&&GlobalFields.pccpS7ArrayList.get(i).getS1high().length()>0&&!GlobalFields.pccpS7ArrayList.get(i).getS1high().equalsIgnoreCase("null")){
				if(GlobalFields.pccpS7ArrayList.get(i).getS1max()!=null&&GlobalFields.pccpS7ArrayList.get(i).getS1max().length()>0&&!GlobalFields.pccpS7ArrayList.get(i).getS1max().equalsIgnoreCase("null")){
					// The highest mark uses the same calculation: high "72" over max "80" gives
					// 90.0, plotted as 90.
					dp2[i] = new DataPoint(i, (int)(Double.parseDouble(GlobalFields.pccpS7ArrayList.get(i).getS1high())/Double.parseDouble(GlobalFields.pccpS7ArrayList.get(i).getS1max())*100));
				}else{
					dp2[i] = new DataPoint(i, 0);
				}
			}else{
				dp2[i] = new DataPoint(i, 0);
			}
			// The cumulative and current percentages are only truncated, with no division by max.
			if(GlobalFields.pccpS7ArrayList.get(i).getS1cumper()!=null&&GlobalFields.pccpS7ArrayList.get(i).getS1cumper().length()>0&&!GlobalFields.pccpS7ArrayList.get(i).getS1cumper().equalsIgnoreCase("null")){
				dp3[i] = new DataPoint(i, (int)(Double.parseDouble(GlobalFields.pccpS7ArrayList.get(i).getS1cumper())));
			}else{
				dp3[i] = new DataPoint(i, 0);
			}
			
			if(GlobalFields.pccpS7ArrayList.get(i).getS1curper()!=null&&GlobalFields.pccpS7ArrayList.get(i).getS1curper().length()>0&&!GlobalFields.pccpS7ArrayList.get(i).getS1curper().equalsIgnoreCase("null")){
				dp[i] = new DataPoint(i, (int)(Double.parseDouble(GlobalFields.pccpS7ArrayList.get(i).getS1curper())));
			}else{
				dp[i] = new DataPoint(i, 0);
			}
		}
		// Series are added in this order: current (dp), average (dp1), highest (dp2), cumulative
		// (dp3). Each one is drawn over those added before it.
		LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dp);
		series.setTitle("Random Curve 1");
		series.setColor(Color.CYAN);
		series.setDrawDataPoints(true);
		series.setDataPointsRadius(15);
		series.setThickness(2);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(5);
		paint.setColor(Color.BLUE);
		series.setCustomPaint(paint);
		graph.addSeries(series);
		
		LineGraphSeries<DataPoint> series1 = new LineGraphSeries<>(dp1);
		series1.setTitle("Random Curve 1");
		series1.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
		series1.setDrawDataPoints(true);
		series1.setDataPointsRadius(10);
		series1.setThickness(2);
		Paint paint1 = new Paint();
		paint1.setColor(Color.RED);
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setStrokeWidth(5);
		series1.setCustomPaint(paint1);
		graph.addSeries(series1);
		LineGraphSeries<DataPoint> series2  = new LineGraphSeries<>(dp2);
		series2.setTitle("Random Curve 1");
		series2.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
		series2.setDrawDataPoints(true);
		series2.setDataPointsRadius(10);
		series2.setThickness(2);
		Paint paint2 = new Paint();
		// An explicit RGB colour keeps the highest-mark line apart from the red, blue and magenta
		// lines.
		paint2.setColor(Color.rgb(161,120,41));
		paint2.setStyle(Paint.Style.STROKE);
		paint2.setStrokeWidth(5);
		series2.setCustomPaint(paint2);
		graph.addSeries(series2);
		
		LineGraphSeries<DataPoint> series3 = new LineGraphSeries<>(dp3);
		series3.setTitle("Random Curve 1");
		series3.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
		series3.setDrawDataPoints(true);
		series3.setDataPointsRadius(10);
		series3.setThickness(3);
		Paint paint3 = new Paint();
		paint3.setColor(Color.MAGENTA);
		paint3.setStyle(Paint.Style.STROKE);
		paint3.setStrokeWidth(5);
		series3.setCustomPaint(paint3);
		graph.addSeries(series3);
		// The labels come from the same loop as the points, so label k names the test plotted at x
		// = k.
		StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
		staticLabelsFormatter.setHorizontalLabels(st);
		graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
		// Label text and spacing here are smaller than in the rank charts, which use 25 and 20.
		graph.getGridLabelRenderer().setTextSize(20);
		graph.getGridLabelRenderer().setLabelsSpace(15);
		graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
		graph.getViewport().setScrollable(true); // enables horizontal scrolling
		graph.getViewport().setScrollableY(true); // enables vertical scrolling
		graph.getViewport().setScalable(true); // enables horizontal zooming and scrolling
		graph.getViewport().setScalableY(true); // enables vertical zooming and scroll
		
		return rootView;
	}
}
