/*
 * Shows one message and an OK control that dismisses the dialog. The message is stored in the
 * fragment arguments by setDialogTitle, and onCreateView reads it back from there. setDialogTitle
 * must therefore be called before the dialog is shown.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

public class YesNoDialogFragment extends DialogFragment {
    TextView okBtn,error;

    /**
     * The listener only calls dismiss(). No YesNoDialogListener callback is made from this code.
     */
    private View.OnClickListener btnListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    public interface YesNoDialogListener {
        /** YesNo Dialog listener interface */
        void onFinishYesNoDialog(boolean isYes);
    }

    /**
     * Kept in the arguments, so a dialog that the system re-creates shows the same text.
     */
    public void setDialogTitle(String s) {
        Bundle args = new Bundle();
        // Each call replaces the whole arguments Bundle, so only the latest title is kept.
        args.putString("title", s);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t_custom_dialog, container);
        okBtn= (TextView) view.findViewById(R.id.btnDone);
        error=(TextView)view.findViewById(R.id.error);
        // If setDialogTitle was never called, getArguments() returns null and this line fails.
        error.setText(getArguments().getString("title"));
        okBtn.setOnClickListener(btnListener);
        return view;
    }
}
