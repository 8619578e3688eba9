/*
 * Draws a line chart of two rank values for each test in GlobalFields.pccpS6ArrayList. The
 * cumulative series comes from getS1cumair and the current series from getS1curair, each plotted
 * at x = list index with the test names as x labels. All the work happens in onCreateView, which
 * reads the shared static list when the view is built, so the list must already be filled by then;
 * later changes show only when the view is recreated. The shared percentage layout is reused with
 * its average and high captions hidden.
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

public class PccpSub6RankGraphfragment extends Fragment {
	
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.saper_fragment_percentage, container, false);
		
		TextView txt_Average=(TextView)rootView.findViewById(R.id.test_average_txtview);
		// GONE hides the average and highest captions and also frees their layout space, which
		// INVISIBLE would not.
		txt_Average.setVisibility(View.GONE);
		TextView txt_high=(TextView)rootView.findViewById(R.id.test_high_txtview);
		txt_high.setVisibility(View.GONE);
		((TextView)rootView.findViewById(R.id.graph_title_txt)).setText("Sst Rank");
		((TextView)rootView.findViewById(R.id.percentage_legent)).setText("RANK");
		GraphView graph = (GraphView)rootView. findViewById(R.id.graphview);
		// All three arrays take the list size, so index i fills the same test's point in each
		// series and its label.
		DataPoint[] dp= new DataPoint[GlobalFields.pccpS6ArrayList.size()];
		DataPoint[] dp1= new DataPoint[GlobalFields.pccpS6ArrayList.size()];
		String[] st= new String[GlobalFields.pccpS6ArrayList.size()];
		for(int i=0;i<GlobalFields.pccpS6ArrayList.size();i++){
			st[i]=GlobalFields.pccpS6ArrayList.get(i).getTestname();
			// A value counts only when it is non-null, non-empty and not the text "null" in any
			// letter case; otherwise the point is plotted at 0. Text that passes this check but is
			// not numeric makes Double.parseDouble throw NumberFormatException.
			if(GlobalFields.pccpS6ArrayList.get(i).getS1cumair()!=null&&GlobalFields.pccpS6ArrayList.get(i).getS1cumair().length()>0&&!GlobalFields.pccpS6ArrayList.get(i).getS1cumair().equalsIgnoreCase("null")){
				// The int cast truncates toward zero, so "12.9" plots as 12.
				dp1[i] = new DataPoint(i, (int)(Double.parseDouble(GlobalFields.pccpS6ArrayList.get(i).getS1cumair())));
			}else{
				dp1[i] = new DataPoint(i, 0);
			}
			if(GlobalFields.pccpS6ArrayList.get(i).getS1curair()!=null&&GlobalFields.pccpS6ArrayList.get(i).getS1curair().length()>0&&!GlobalFields.pccpS6ArrayList.get(i).getS1curair().equalsIgnoreCase("null")){
				dp[i] = new DataPoint(i, (int)(Double.parseDouble(GlobalFields.pccpS6ArrayList.get(i).getS1curair())));
			}else{
				dp[i] = new DataPoint(i, 0);
			}
		}
		// The cumulative series is added first and the current series after it, so where they meet
		// the current line is drawn over the cumulative one.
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
		// There is one label per test, in list order; the formatter spaces them evenly across the
		// x range, which matches points at x = 0, 1, 2 and so on.
		staticLabelsFormatter.setHorizontalLabels(st);
		graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);
		graph.getGridLabelRenderer().setTextSize(25);
		graph.getGridLabelRenderer().setLabelsSpace(20);
		graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);
		// No manual Y bounds are set, so the y-axis is fitted to the rank values plotted.
		graph.getViewport().setScrollable(true); // enables horizontal scrolling
		graph.getViewport().setScrollableY(true); // enables vertical scrolling
		graph.getViewport().setScalable(true); // enables horizontal zooming and scrolling
		graph.getViewport().setScalableY(true); // enables vertical zooming and scroll
		return rootView;
	}
}
