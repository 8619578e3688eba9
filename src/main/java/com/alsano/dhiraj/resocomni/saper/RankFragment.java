/*
 * Builds a two-line rank chart from GlobalFields.totalGraphDataArrayList whenever the fragment's
 * view is created, titled "Total Rank". The percentage layout is reused with its average and high
 * text views hidden. A single pass over the list turns entry i into an x-axis label and into one
 * point at x = i in each series, read from getCumair and getCurair. The test names become the
 * x-axis labels, and the viewport can be scrolled and zoomed in both directions. The list is read
 * only at this moment, so it must be filled before the view is created.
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

public class RankFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false: the fragment framework adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(
                R.layout.saper_fragment_percentage, container, false);

        // average and high lines do not apply to a rank chart, so they are set to GONE and free
        // their space.
        TextView textView = (TextView) rootView.findViewById(R.id.test_average_txtview);
        textView.setVisibility(View.GONE);

        textView = (TextView) rootView.findViewById(R.id.test_high_txtview);
        textView.setVisibility(View.GONE);

        textView = (TextView) rootView.findViewById(R.id.graph_title_txt);
        textView.setText("Total Rank");

        textView = (TextView) rootView.findViewById(R.id.percentage_legent);
        textView.setText("RANK");

        GraphView graph = (GraphView) rootView.findViewById(R.id.graphview);

        // Points and labels are sized from the same list, keeping index i aligned across all three
        // arrays; with an empty list nothing is plotted.
        DataPoint[] ddatapoint1 = new DataPoint[GlobalFields.totalGraphDataArrayList.size()];
        DataPoint[] ddatapoint2 = new DataPoint[GlobalFields.totalGraphDataArrayList.size()];
        String[] labels = new String[GlobalFields.totalGraphDataArrayList.size()];

        for (int i = 0; i < GlobalFields.totalGraphDataArrayList.size(); i++) {
            labels[i] = GlobalFields.totalGraphDataArrayList.get(i).getTestname();
            // null, empty or the text "null" in any letter case plots 0. Otherwise the text is
            // parsed as a double and truncated toward zero, so "120.6" gives 120; text such as
            // "N/A" makes parseDouble throw NumberFormatException and view creation stops there.
            if (GlobalFields.totalGraphDataArrayList.get(i).getCumair() != null &&
                    GlobalFields.totalGraphDataArrayList.get(i).getCumair().length() > 0 &&
                    !GlobalFields.totalGraphDataArrayList.get(i).getCumair().equalsIgnoreCase("null"))
                ddatapoint1[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.totalGraphDataArrayList.get(i).getCumair()));
            else
                ddatapoint1[i] = new DataPoint(i, 0);
            // The second series uses the same rules on getCurair, so an absent value and a real
            // rank of 0 draw at the same height.
            if (GlobalFields.totalGraphDataArrayList.get(i).getCurair() != null &&
                    GlobalFields.totalGraphDataArrayList.get(i).getCurair().length() > 0 &&
                    !GlobalFields.totalGraphDataArrayList.get(i).getCurair().equalsIgnoreCase("null"))
                ddatapoint2[i] = new DataPoint(i, (int) Double.parseDouble(GlobalFields.totalGraphDataArrayList.get(i).getCurair()));
            else
                ddatapoint2[i] = new DataPoint(i, 0);
        }


        LineGraphSeries<DataPoint> series1 = new LineGraphSeries<DataPoint>(ddatapoint1);
        series1.setTitle("Random Curve 1");
        series1.setColor(Color.BLUE);
        series1.setDrawDataPoints(true);
        series1.setDataPointsRadius(10);
        series1.setThickness(2);

        // A separate Paint per series keeps each line's colour; one shared object would carry
        // whichever colour was set last.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);

        paint.setColor(Color.BLUE);
        series1.setCustomPaint(paint);

        graph.addSeries(series1);

        LineGraphSeries<DataPoint> series2 = new LineGraphSeries<DataPoint>(ddatapoint2);
        series2.setTitle("Random Curve 1");
        // onCreateView runs only while the fragment is attached, so getActivity gives a usable
        // context for the colour lookup.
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
        // labels[i] was filled in the same loop iteration as both points at x = i, so a name and
        // its two points always refer to the same list entry.
        staticLabelsFormatter.setHorizontalLabels(labels);

        graph.getGridLabelRenderer().setHorizontalLabelsAngle(115);

        graph.getGridLabelRenderer().setTextSize(25);

        graph.getGridLabelRenderer().setLabelsSpace(20);
        // The static formatter takes over x-axis label text from the default numeric labels.
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        graph.getViewport().setScrollable(true); // enables horizontal scrolling
        graph.getViewport().setScrollableY(true); // enables vertical scrolling
        graph.getViewport().setScalable(true); // enables horizontal zooming and scrolling
        graph.getViewport().setScalableY(true); // enables vertical zooming and scrolling

        return rootView;
    }

}
