/*
 * Shows a notice that cannot be cancelled; MainActivity raises it when the server's latest
 * timetable date differs from the stored one. Its button saves the new date in SessionManager,
 * clears the local SqliteController database, and then closes the dialog. Once the date is saved,
 * the next comparison in MainActivity matches, and the notice does not return until the server
 * date changes again.
 */
package com.alsano.dhiraj.resocomni.timetable;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;
import com.alsano.dhiraj.resocomni.util.SessionManager;

public class NewTimeTableDialogFragment extends DialogFragment{
    TextView okBtn, error;
    public interface YesNoDialogListener {
        void onFinishYesNoDialog(boolean success);
    }
    /**
     * Kept in the arguments, so values set before show() remain if the framework re-creates the
     * fragment.
     */
    public void setDialogTitle(String title, String date) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("date", date);
        setArguments(args);
    }
    /**
     * The date comes from the arguments, so it is the value passed to setDialogTitle.
     */
    private View.OnClickListener btnListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            SessionManager sessionManager = new SessionManager(getActivity().getApplicationContext());
            sessionManager.saveLastUpdateDate(getArguments().getString("date"));
            SqliteController controller = new SqliteController(getActivity().getApplicationContext());
            controller.clearDb();
            dismiss();
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.t_new_time_table_dialog, container);
        okBtn =(TextView) view.findViewById(R.id.new_time_table_btnDone);
        error =(TextView) view.findViewById(R.id.new_time_table_error);
        // setDialogTitle must be called before the dialog is shown; otherwise getArguments returns
        // null here.
        error.setText(getArguments().getString("title"));
        okBtn.setOnClickListener(btnListener);
        return view;
    }
}
