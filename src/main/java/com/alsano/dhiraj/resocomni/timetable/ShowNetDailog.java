/*
 * Shows a dialog with one message and a single button that only closes it. The message comes from
 * the arguments set by setDialogTitle, so it survives re-creation by the framework.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

public class ShowNetDailog extends DialogFragment{
    TextView okBtn, error;
    public interface YesNoDialogListener {
        void onFinishYesNoDialog(boolean success);
    }
    /**
     * Kept in the arguments, so a dialog that the system re-creates shows the same text.
     */
    public void setDialogTitle(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }
    private View.OnClickListener btnListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only closes the dialog; nothing is reported back to the caller.
            dismiss();
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.t_custom_dialog, container);
        okBtn =(TextView) view.findViewById(R.id.btnDone);
        error =(TextView) view.findViewById(R.id.error);
        // When no arguments were set, null is passed, and TextView shows empty text for null.
        error.setText(getArguments() == null ? null : getArguments().getString("title"));
        okBtn.setOnClickListener(btnListener);
        return view;
    }
}
