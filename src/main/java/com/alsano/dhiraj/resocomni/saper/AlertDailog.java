/*
 * Shows a dialog whose message comes from a title stored in the fragment arguments by
 * setDialogTitle; tapping the done view closes it.
 */
package com.alsano.dhiraj.resocomni.saper;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

public class AlertDailog extends DialogFragment {


	public interface YesNoDialogListener {
		void onFinishYesNoDialog(boolean answer);
	}

	TextView okBtn;
	TextView error;
	/**
	 * Key of the title in the arguments, which the system keeps when it rebuilds the dialog.
	 */
	static final String DIALOG_BOX_TITLE = "title";

	/**
	 * Replaces any existing arguments with a new bundle, so call it before the dialog is shown; a
	 * null string leaves the message empty.
	 */
	public void setDialogTitle(String s){
		Bundle args = new Bundle();
		args.putString(DIALOG_BOX_TITLE, s);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.saper_custom_dialog, container);

		okBtn = (TextView) view.findViewById(R.id.btnDone);
		error = (TextView) view.findViewById(R.id.error);
		// Without a setDialogTitle call the message stays empty.
		error.setText(getArguments() == null ? null : getArguments().getString(DIALOG_BOX_TITLE));

		okBtn.setOnClickListener(btnListener);

		return view;
	}

	private View.OnClickListener btnListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Dismissing is the only action taken here; no answer is passed back to a listener.
			dismiss();
		}
	};
}
