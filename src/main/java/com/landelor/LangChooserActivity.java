/*
 * Builds one tappable row per supported course and, on tap, switches the app's display locale,
 * saves the course and reloads the app data before opening the main screen. A confirmation dialog
 * appears only when the chosen display language differs from the device's current default
 * language.
 */
package com.landelor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landelor.fluid.FluidMainActivity;

import java.util.Locale;

/**
 * Activity that allows a user to choose a language
 *
 */
public class LangChooserActivity extends android.support.v7.app.AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_language);
		ViewGroup container = (ViewGroup) findViewById(R.id.language_container);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Rows appear in the order of AppConfig.supportedLanguages.
		for (final LearningCourse course : AppConfig.supportedLanguages) {
			TextView item = (TextView) inflater.inflate(R.layout.language_item, container, false);
			container.addView(item);
			final Locale displayLocale = course.displayLocale;
			// Example: with a French display locale on an English device this reads "Learn <course
			// language named in French> from French (français)".
			StringBuilder label = new StringBuilder();
			label.append("Learn ");
			label.append(course.locale.getDisplayName(displayLocale));
			label.append(" from ");
			label.append(displayLocale.getDisplayLanguage());
			label.append(" (");
			label.append(displayLocale.getDisplayLanguage(displayLocale));
			label.append(")");
			
			item.setText(label.toString());
			item.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Matching languages apply at once; otherwise the change applies only after
					// OK, and Cancel leaves everything as it was.
					if((Locale.getDefault() == null) || (displayLocale.getLanguage().equals(Locale.getDefault().getLanguage()))) {
						applyLanguage(course, displayLocale);
					} else {
						new android.support.v7.app.AlertDialog.Builder(LangChooserActivity.this).setMessage("This will change the app's display "
								+ "to " + displayLocale.getDisplayLanguage(displayLocale) + 
								" Are you sure, you want to continue?").setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								applyLanguage(course, displayLocale);
							}
						}).setNegativeButton(R.string.cancel, null).show();
					}
				}
			});
		}
	}

	private void applyLanguage(LearningCourse course, Locale displayLocale) {
		LearnApplication app = (LearnApplication) getApplication();
		app.setLocale(displayLocale);
		app.userPrefs.setLanguageData(course);
		// The locale and course are stored before the reload task is queued, so the reload sees
		// the new choice.
		app.taskRunner.execute(app.createReloadTask());
		launchMainActivity();
	}

	private void launchMainActivity() {
		startActivity(new Intent(this, FluidMainActivity.class));
		// Finishing removes the chooser from the back stack, so Back from the main screen does not
		// return here.
		finish();
	}

}
