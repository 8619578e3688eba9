package com.alsano.dhiraj.resocomni.timetable;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

/**
 * Plain message dialog with one OK button that only dismisses it.
 */
public class ShowNetDailog extends DialogFragment{
    TextView okBtn, error;
    /**
     * Static, so setDialogTitle must be called before the view is created. Every instance shows
     * the last title set.
     */
    static String DialogBoxTitle;
    public interface YesNoDialogListener {
        void onFinishYesNoDialog(boolean success);
    }
    public void setDialogTitle(String title) {
        DialogBoxTitle = title;
    }
    private View.OnClickListener btnListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.t_custom_dialog, container);
        okBtn =(TextView) view.findViewById(R.id.btnDone);
        error =(TextView) view.findViewById(R.id.error);
        error.setText(DialogBoxTitle.toString());
        okBtn.setOnClickListener(btnListener);
        return view;
    }
}
