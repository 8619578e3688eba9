/*
 * Shows a message dialog whose text comes from its arguments; its single button only dismisses it.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

public class AlertDailog extends DialogFragment {

    TextView okBtn, error;

    /**
     * Attached to the OK button; tapping it closes the dialog without reporting any result.
     */
    private View.OnClickListener btnListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public interface YesNoDialogListener {
        void onFinishYesNoDialog(boolean confirm);
    }

    public AlertDailog() {
    }

    /**
     * Kept in the arguments, so a dialog that the system re-creates shows the same text.
     */
    public void setDialogTitle(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t_custom_dialog, container);
        okBtn = view.findViewById(R.id.btnDone);
        error = view.findViewById(R.id.error);
        // setDialogTitle must run before the dialog is shown, because it is the only place that
        // creates the arguments bundle read here.
        error.setText(getArguments().getString("title"));
        okBtn.setOnClickListener(btnListener);
        return view;
    }
}
