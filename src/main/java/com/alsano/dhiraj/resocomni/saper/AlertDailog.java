package com.alsano.dhiraj.resocomni.saper;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsano.dhiraj.resocomni.R;

/**
 * Dialog that shows one message with a single button, which only dismisses it.
 */
public class AlertDailog extends DialogFragment {


	public interface YesNoDialogListener {
		void onFinishYesNoDialog(boolean answer);
	}

	TextView okBtn;
	TextView error;
	/**
	 * Static, so the last title set applies to every instance, including a dialog rebuilt after a
	 * configuration change.
	 */
	static String DialogBoxTitle;

	public void setDialogTitle(String s){
		DialogBoxTitle = s;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.saper_custom_dialog, container);

		okBtn = (TextView) view.findViewById(R.id.btnDone);
		error = (TextView) view.findViewById(R.id.error);
		// setDialogTitle must run before the view is built, because a null title throws here.
		error.setText(DialogBoxTitle.toString());

		okBtn.setOnClickListener(btnListener);

		return view;
	}

	private View.OnClickListener btnListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismiss();
		}
	};
}
