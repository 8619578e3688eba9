/*
 * Builds a two-line rank chart from the shared list GlobalFields.physicsGraphDataArrayList each
 * time the fragment's view is created. It reuses the percentage layout, hides the average and high
 * text views, and sets the title and legend. It then walks the list once: entry i gives the x-axis
 * label and, from getPcumair and getPcurair, one point at x = i in each series. A static label
 * formatter puts the test names on the x axis, and the viewport is made scrollable and zoomable
 * both ways. The list is read only here, so later changes to it appear only when the view is
 * created again.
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

public class PhysicsRankFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the view returned from
        // onCreateView; the container is passed only so the layout's root parameters resolve.
        View rootView = inflater.inflate(
                R.layout.saper_fragment_percentage, container, false);

        // The layout is shared with the percentage charts, so the average and high lines are set
        // to GONE and take no space; the one textView variable is reused for each lookup in turn.
        TextView textView = (TextView) rootView.findViewById(R.id.test_average_txtview);
        textView.setVisibility(View.GONE);

        textView = (TextView) rootView.findViewById(R.id.test_high_txtview);
        textView.setVisibility(View.GONE);

        textView = (TextView) rootView.findViewById(R.id.graph_title_txt);
        textView.setText("Physics Rank");

        textView = (TextView) rootView.findViewById(R.id.percentage_legent);
        textView.setText("RANK");

        GraphView graph = (GraphView) rootView.findViewById(R.id.graphview);

        // All three arrays take the list's size, so index i in each refers to the same test; an
        // empty list gives zero-length arrays and no points.
        DataPoint[] ddatapoint1 = new DataPoint[GlobalFields.physicsGraphDataArrayList.size()];
        DataPoint[] ddatapoint2 = new DataPoint[GlobalFields.physicsGraphDataArrayList.size()];
        String[] labels = new String[GlobalFields.physicsGraphDataArrayList.size()];

        for (int i = 0; i < GlobalFields.physicsGraphDataArrayList.size(); i++) {
            labels[i] = GlobalFields.physicsGraphDataArrayList.get(i).getTestname();
            // A value is plotted only if it is non-null, non-empty and not the text "null" in any
            // case ("NULL" too); otherwise the point sits at 0. Valid text is parsed as a double
            // and then truncated toward zero, so "37.9" plots 37 and "-2.5" plots -2. Text that is
            // not a number, such as "abc", makes parseDouble throw NumberFormatException and view
            // creation stops there.
            if (GlobalFields.physicsGraphDataArrayList.get(i).getPcumair() != null &&
                    GlobalFields.physicsGraphDataArrayList.get(i).getPcumair().length() > 0 &&
                    !GlobalFields.physicsGraphDataArrayList.get(i).getPcumair().equalsIgnoreCase("null"))
                ddatapoint1[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.physicsGraphDataArrayList.get(i).getPcumair()));
            else
                ddatapoint1[i] = new DataPoint(i, 0);
            // Same screening for the second series; a missing value also lands at 0, which looks
            // the same on the chart as a stored rank of 0.
            if (GlobalFields.physicsGraphDataArrayList.get(i).getPcurair() != null &&
                    GlobalFields.physicsGraphDataArrayList.get(i).getPcurair().length() > 0 &&
                    !GlobalFields.physicsGraphDataArrayList.get(i).getPcurair().equalsIgnoreCase("null"))
                ddatapoint2[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.physicsGraphDataArrayList.get(i).getPcurair()));
            else
                ddatapoint2[i] = new DataPoint(i, 0);
        }


        LineGraphSeries<DataPoint> series1 = new LineGraphSeries<DataPoint>(ddatapoint1);
        series1.setTitle("Random Curve 1");
        series1.setColor(Color.BLUE);
        series1.setDrawDataPoints(true);
        series1.setDataPointsRadius(10);
        series1.setThickness(2);

        // Each series gets its own Paint; sharing one object would give both lines the colour set
        // last.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);

        paint.setColor(Color.BLUE);
        series1.setCustomPaint(paint);

        graph.addSeries(series1);

        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<DataPoint>(ddatapoint2);
        series2.setTitle("Random Curve 1");
        // getActivity is non-null here because onCreateView runs only while the fragment is
        // attached to an activity.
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

        // label the x axis with the test names
        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        // Labels are in the same order as the points, so reordering the list moves
        // a name and its points together.
        staticLabelsFormatter.setHorizontalLabels(labels);

        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);

        graph.getGridLabelRenderer().setTextSize(25);

        graph.getGridLabelRenderer().setLabelsSpace(20);
        // The formatter replaces the default numeric x labels with the names array; it was built
        // on this graph so it can read the graph's viewport when placing them.
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        graph.getViewport().setScrollable(true); // enables horizontal scrolling
        graph.getViewport().setScrollableY(true); // enables vertical scrolling
        graph.getViewport().setScalable(true); // enables horizontal zooming and scrolling
        graph.getViewport().setScalableY(true); // enables vertical zooming and scrolling

        return rootView;
    }

}
