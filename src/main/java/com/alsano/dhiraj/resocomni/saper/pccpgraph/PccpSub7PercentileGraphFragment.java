/*
 * Plots the cumulative and current percentile of each test in GlobalFields.pccpS7ArrayList as two
 * lines on a y-axis fixed to 0–100, with the list index as x and the test names as x labels.
 * onCreateView does all the work and reads the shared static list when the view is built, so the
 * list has to be filled beforehand. It reuses the percentage layout, retitling it and its legend
 * and hiding the average and high captions.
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

public class PccpSub7PercentileGraphFragment extends Fragment {
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
		TextView txt_Average=(TextView)rootView.findViewById(R.id.test_average_txtview);
		((TextView)rootView.findViewById(R.id.graph_title_txt)).setText("Hindi Percentitle");
		((TextView)rootView.findViewById(R.id.percentage_legent)).setText("PERCENTILE");
		txt_Average.setVisibility(View.GONE);
		TextView txt_high=(TextView)rootView.findViewById(R.id.test_high_txtview);
		txt_high.setVisibility(View.GONE);
		
		GraphView graph = (GraphView)rootView. findViewById(R.id.graphview);
		// Fixed bounds keep the axis at 0–100 whatever values load, instead of fitting it to the
		// data.
		graph.getViewport().setYAxisBoundsManual(true);
		graph.getViewport().setMinY(0);
		graph.getViewport().setMaxY(100);
		
		DataPoint[] dp= new DataPoint[GlobalFields.pccpS7ArrayList.size()];
		DataPoint[] dp1= new DataPoint[GlobalFields.pccpS7ArrayList.size()];
		String[] st= new String[GlobalFields.pccpS7ArrayList.size()];
		for(int i=0;i<GlobalFields.pccpS7ArrayList.size();i++){
			st[i]=GlobalFields.pccpS7ArrayList.get(i).getTestname();
			// A missing value (null, empty, or the text "null" in any case) plots as 0, which
			// looks the same as a real percentile of 0. Other non-numeric text makes parseDouble
			// throw NumberFormatException.
			if(GlobalFields.pccpS7ArrayList.get(i).getS1cumptl()!=null&&GlobalFields.pccpS7ArrayList.get(i).getS1cumptl().length()>0&&!GlobalFields.pccpS7ArrayList.get(i).getS1cumptl().equalsIgnoreCase("null")){
				// The cast truncates, so "87.6" becomes 87.
				dp1[i] = new DataPoint(i, (int)(Double.parseDouble(GlobalFields.pccpS7ArrayList.get(i).getS1cumptl())));
			}else{
				dp1[i] = new DataPoint(i, 0);
			}
			if(GlobalFields.pccpS7ArrayList.get(i).getS1curptl()!=null&&GlobalFields.pccpS7ArrayList.get(i).getS1curptl().length()>0&&!GlobalFields.pccpS7ArrayList.get(i).getS1curptl().equalsIgnoreCase("null")){
				dp[i] = new DataPoint(i, (int)(Double.parseDouble(GlobalFields.pccpS7ArrayList.get(i).getS1curptl())));
			}else{
				dp[i] = new DataPoint(i, 0);
			}
		}
		
		// The cumulative series (blue, larger dots) is added first. The current series follows
		// with the error colour and a magenta line, and is drawn on top.
		LineGraphSeries<DataPoint> series1 = new LineGraphSeries<>(dp1);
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
		
		LineGraphSeries<DataPoint> series = new LineGraphSeries<>(dp);
		series.setTitle("Random Curve 1");
		series.setColor(ContextCompat.getColor(getActivity(), R.color.error_color));
		series.setDrawDataPoints(true);
		series.setDataPointsRadius(10);
		series.setThickness(3);
		Paint paint1 = new Paint();
		paint1.setColor(Color.MAGENTA);
		paint1.setStyle(Paint.Style.STROKE);
		paint1.setStrokeWidth(5);
		series.setCustomPaint(paint1);
		graph.addSeries(series);
		StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
		// Labels line up with the points because both are indexed by the same loop variable.
		staticLabelsFormatter.setHorizontalLabels(st);
		graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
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
