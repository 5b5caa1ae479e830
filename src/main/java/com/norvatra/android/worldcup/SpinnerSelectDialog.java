/*
 * Presents a dialog where the user picks one string from an array with a spinner, and reports the
 * choice to a ReadyListener. onCreate builds the spinner over the array and tracks the current
 * position in pos. Set passes a copy of the string at pos to the listener, Cancel passes null, and
 * both dismiss the dialog.
 */
package com.norvatra.android.worldcup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

public class SpinnerSelectDialog extends Dialog {

	private static final String TAG = "SpinnerSelectDialog";
	/**
	 * Static, so it holds the context of the most recently constructed dialog; onCreate builds the
	 * spinner adapter from it.
	 */
	private static Context _context;

	String[] mValueList;
	/**
	 * Handle clicks to my button
	 */
	class clicker implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			Log.d(TAG, "Button Click acknowledged");
			switch (v.getId()) {
			case R.id.pii_button_set:
				Log.d(TAG, "[Set]");

				// pos starts at 0 and follows onItemSelected, so pressing Set without touching the
				// spinner returns the first entry.
				readyListener.ready(new String(mValueList[pos]));
				break;
			case R.id.pii_button_cancel:
				Log.d(TAG, "[Cancel]");

				readyListener.ready(null);
				break;
			}
			// Runs after either button, so every click on Set or Cancel closes the dialog.
			dismiss();
		}

	}

	private ReadyListener readyListener;
	private Spinner _spinner;
	private int pos;

	public SpinnerSelectDialog(Context context, String[] inList,
			ReadyListener readyListener) {

		super(context);

		this.readyListener = readyListener;
		mValueList = inList;

		_context = context;
	}

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);

		Log.t(TAG, "onCreate()...");
		setContentView(R.layout.spinner_dialog);
		doSetup();

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(_context,
				android.R.layout.simple_spinner_item, mValueList);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		_spinner = (Spinner) findViewById(R.id.spinner);

		_spinner.setAdapter(adapter);

		_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				pos = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

		Button bCancel = (Button) findViewById(R.id.pii_button_cancel);
		Button bSet = (Button) findViewById(R.id.pii_button_set);

		bCancel.setOnClickListener(new clicker());
		bSet.setOnClickListener(new clicker());

	}

	private void doSetup() {
		Log.t(TAG, "doSetup()...");
	}

	/**
	 * Callback for the result; selectedItem is null when the user cancelled.
	 */
	public interface ReadyListener {
		void ready(String selectedItem);
	}

}
