/*
 * Shows every field of one timetable entry in a detail layout, taking the entry from the
 * serializable "MyClass" extra that DailyTimeTableFragment sends when a row is tapped.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

public class DetailActivity extends AppCompatActivity {
    private Toolbar toolbar;
    public TextView dateTxt,dayTxt,periodTxt,shiftTxt,campusTxt,subjectTxt,timeTxt,roomNoTxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.t_activity_detail);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        dateTxt = findViewById(R.id.date_txtview);
        dayTxt = findViewById(R.id.day_text_view);
        periodTxt = findViewById(R.id.period_number_text_view);
        timeTxt = findViewById((R.id.timeing_text_view));
        shiftTxt = findViewById(R.id.shift_text_view);
        subjectTxt = findViewById(R.id.subject_txt_view);
        campusTxt = findViewById(R.id.campus_text_view);
        roomNoTxt = findViewById(R.id.room_no_text_view);

        Intent mIntent = getIntent();
        // The extra is required, because the lines below read from it directly, so starting this
        // activity without it fails there.
        TimeTableData data = (TimeTableData) mIntent.getSerializableExtra("MyClass");

        dateTxt.setText(data.getDate());
        dayTxt.setText(data.getDay());
        periodTxt.setText(data.getPeriodNo());
        // Only the campus gets a label prefix; the other values are shown as received.
        campusTxt.setText("Campus : "+data.getCampusName());
        subjectTxt.setText(data.getSubject());
        roomNoTxt.setText(data.getRoomNo());
        timeTxt.setText(data.getTimming());
        shiftTxt.setText(data.getShift());
    }

    @Override
    public void onBackPressed() {
        // Finishes explicitly so that the slide animation below applies to the closing transition.
        finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
