/*
 * Presents an integer preference as a slider in a dialog, from 0 to a configurable max, labelled
 * either by the number or by a string from an array. The constructor reads dialogMessage, text,
 * defaultValue and max from the standard android attribute namespace of the XML element.
 * onCreateDialogView builds the layout in code and loads the stored value. showDialog then swaps
 * the positive button's listener, so that onClick stores the slider value and dismisses the dialog
 * itself.
 */
package com.landelor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends DialogPreference implements
		View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	private Context context;
	private TextView progressView;
	private TextView messageView;
	private int maxValue;
	private int defaultValue;
	private SeekBar seekBar;
	private String dialogMessage;
	private String[] entries;
	/**
	 * Last accepted value; it seeds the slider each time the dialog is bound.
	 */
	private int currentValue = 0;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// A resource id of 0 means the message was given as a literal or is absent; the raw string
		// is read then, and it may be null.
		int dialogMessageResource = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "dialogMessage", 0);
		if (dialogMessageResource == 0) {
			dialogMessage = attrs.getAttributeValue(
					"http://schemas.android.com/apk/res/android",
					"dialogMessage");
		} else {
			dialogMessage = this.context.getString(dialogMessageResource);
		}
		
		// When a string array is given, it needs at least max+1 items, because onProgressChanged
		// indexes it by progress; e.g. max 4 needs 5 entries.
		int seekBarEntryResource = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res/android", "text", 0);
		if(seekBarEntryResource == 0){
			entries = null;
		} else {
			entries = this.context.getResources().getStringArray(seekBarEntryResource);
		}

		defaultValue = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "defaultValue", 0);

		// Without a max attribute the slider runs from 0 to 100.
		maxValue = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res/android", "max", 100);
	}

	@Override
	protected View onCreateDialogView() {
		LinearLayout.LayoutParams params;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(6, 6, 6, 6);

		messageView = new TextView(context);
		messageView.setPadding(30, 10, 30, 10);
		if (dialogMessage != null) {
			messageView.setText(dialogMessage);
		}

		layout.addView(messageView);

		progressView = new TextView(context);
		progressView.setGravity(Gravity.CENTER_HORIZONTAL);
		progressView.setTextSize(20);
		params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(progressView, params);

		seekBar = new SeekBar(context);
		seekBar.setOnSeekBarChangeListener(this);
		layout.addView(seekBar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		// getPersistedInt falls back to the XML default when nothing has been stored yet.
		if (shouldPersist())
			currentValue = getPersistedInt(defaultValue);

		// Max is set before progress so that the progress is not clamped against an older max.
		seekBar.setMax(maxValue);
		seekBar.setProgress(currentValue);
		return layout;
	}

	@Override
	protected void onBindDialogView(View v) {
		super.onBindDialogView(v);
		// Re-applied on every bind, so a reopened dialog starts from the last accepted value.
		seekBar.setMax(maxValue);
		seekBar.setProgress(currentValue);
	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		super.onSetInitialValue(restore, defaultValue);
		if (restore)
			currentValue = shouldPersist() ? getPersistedInt(this.defaultValue)
					: 0;
		else
			currentValue = (Integer) defaultValue;
	}

	@Override
	public void onProgressChanged(SeekBar seek, int progress, boolean fromTouch) {
		// Progress is used directly as the array index.
		progressView.setText(entries == null ? String.valueOf(progress) : entries[progress]);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seek) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seek) {
	}

	@Override
	public void showDialog(Bundle state) {
		// The button only exists after the dialog is shown, so the listener has to be replaced
		// after super.showDialog.
		super.showDialog(state);
		AlertDialog dialog = (AlertDialog) getDialog();
		Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		// Replacing the button's listener bypasses the dialog's own click handling, which is why
		// onClick dismisses the dialog explicitly.
		positiveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// positive button: save the selected value, then close the dialog
		if (shouldPersist() && callChangeListener(seekBar.getProgress())) {
			// The value is stored only when the preference persists and the listener accepts it;
			// otherwise the dialog just closes.
			currentValue = seekBar.getProgress();
			persistInt(seekBar.getProgress());
		}
		((AlertDialog) getDialog()).dismiss();
	}
}
