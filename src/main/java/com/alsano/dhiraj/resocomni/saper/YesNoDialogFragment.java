/*
 * Shows a dialog whose message text comes from the arguments stored by setDialogTitle, with one
 * button that closes it. The click listener is created with the fragment, so it already exists
 * when onCreateView attaches it to the button.
 */
package com.alsano.dhiraj.resocomni.saper;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

public class YesNoDialogFragment extends DialogFragment {

	TextView okBtn,error;
	static final String DIALOG_BOX_TITLE = "title";
	
	/**
	 * Listener for the dialog's result.
	 */
	public interface YesNoDialogListener {
		public void onFinishYesNoDialog(boolean ok);
	}

	public void setDialogTitle(String title)
	{
		// A fresh Bundle replaces any earlier arguments, so the title is kept if the framework
		// recreates the dialog.
		Bundle args = new Bundle();
		args.putString(DIALOG_BOX_TITLE, title);
		setArguments(args);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view;
		view = inflater.inflate(R.layout.saper_custom_dialog, container);

		okBtn = (TextView) view.findViewById(R.id.btnDone);
		error = (TextView) view.findViewById(R.id.error);
		// With no arguments the text is set to null, which TextView displays as empty.
		error.setText(getArguments() == null ? null : getArguments().getString(DIALOG_BOX_TITLE));
		
		okBtn.setOnClickListener(btnListener);
		
		return view;
	}
	

    /**
     * Clicking only dismisses the dialog; no result is passed to a YesNoDialogListener.
     */
    private View.OnClickListener btnListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		
			dismiss();
			
		}
	};
	
}
