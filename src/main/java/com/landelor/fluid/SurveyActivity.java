/*
 * Shows one survey question, loaded from an asset file, and records the answer the user picks. The
 * file comes either from a stored index for the given survey id or from a random pick weighted by
 * the intent's ratios, and its name is saved across recreation so the same question comes back.
 * Parsing runs in an AsyncTask while a loading layout is shown. onPostExecute swaps in the survey
 * layout with up to six options and wires the next button. onClick maps the checked button to an
 * index, stores it, reports changes to analytics and closes.
 */
package com.landelor.fluid;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.landelor.ProtoReader;
import com.landelor.R;
import com.landelor.Workflow.SurveyQuestion;

import java.io.IOException;

public class SurveyActivity extends NoActionFluidActivity {
  
  /**
   * Once set, this name is kept for the activity's life and restored from saved state, so later
   * passes through buildContent reuse it.
   */
  private String fileName;
  private String[] files;
  private SurveyQuestion question;
  /**
   * Each ratio weights the file at the same index in files.
   */
  private int[] ratios;
  
  @Override
  protected void restoreState(Bundle savedInstanceState) {
    super.restoreState(savedInstanceState);
    if (savedInstanceState != null) {
      fileName = savedInstanceState.getString(FILENAME_BUNDLE_FIELD);
    }
  }
  
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(FILENAME_BUNDLE_FIELD, fileName);
  }
  
  @Override
  public void buildContent(final LinearLayout fluidContent) {
    fluidContent.setVisibility(View.INVISIBLE);
    ratios = getIntent().getIntArrayExtra("survey_ratio");
    files = getIntent().getStringArrayExtra("survey_file");
    String surveyId = getIntent().getStringExtra("survey_id");
    if (surveyId != null) {
      int index = app.userPrefs.getSurveyFile(surveyId);
      // The fileName null check lets a name restored from saved state win over the stored index.
      // The stored index is cleared whenever a survey id is given, whether or not it was used.
      if (index >= 0 && index < files.length && fileName == null) {
        fileName = files[index];
        app.analytics.trackSurveyShown(fileName);
      }
      app.userPrefs.clearSurveyFile(surveyId);
    }
    if (fileName == null) {
      // Pick a survey file at random, weighted by its ratio.
      int ratioCount = 0;
      for (int ratio : ratios) {
        ratioCount += ratio;
      }
      // With ratios {1, 3}, ratioCount is 4 and d falls in [0, 4): d = 0.5 stops at index 0 (count
      // 1), while d = 2.7 passes index 0 and stops at index 1 (count 4), so the second file is
      // picked about three times in four.
      double d = Math.random()*ratioCount;
      int index = 0;
      int count = 0;
      for (; index < ratios.length; index++) {
        count += ratios[index];
        if (d < count) {
          break;
        }
      }
      fileName = files[index];
      // surveyId may still be null at this point when the intent carried none.
      app.userPrefs.saveSurveyChoice(surveyId, index);
      app.analytics.trackSurveyShown(fileName);
    }
    // The loading layout stays until onPostExecute clears it.
    getLayoutInflater().inflate(R.layout.loading, fluidContent);
    new AsyncTask<Void, Void, Void>() {
      
      @Override
      protected Void doInBackground(Void... params) {
        SurveyQuestion.Builder sql = SurveyQuestion.newBuilder();
        try {
          ProtoReader.readProto(app.getAssetOpener(), fileName, sql);
          question = sql.build();
        } catch (IOException e) {
          Log.e(LOG_TAG, "Could not parse " + fileName);
          app.analytics.trackError(LOG_TAG, "Could not parse " + fileName);
          // On failure question stays unset, and onPostExecute returns without reading it.
          finish();
        }
        return null;
      }
      
      @Override
      protected void onPostExecute(Void result) {
        // question is null only when parsing failed, in which case the activity is already
        // finishing.
        if (question == null) {
          return;
        }
        // Removes the loading view before inflating the survey layout.
        fluidContent.removeAllViews();
        getLayoutInflater().inflate(R.layout.survey, fluidContent);
        ((TextView) findViewById(R.id.survey_question)).setText(Html.fromHtml(question.getQuestionHtml()));
        ((TextView) findViewById(R.id.survey0)).setText(Html.fromHtml(question.getOptionHtml(0)));
        ((TextView) findViewById(R.id.survey1)).setText(Html.fromHtml(question.getOptionHtml(1)));
        // The first two options are always filled, so the question needs at least two; options
        // past the sixth have no view and are not shown.
        int optionsCount = question.getOptionHtmlCount();
        if (optionsCount > 2) {
          TextView text = (TextView) findViewById(R.id.survey2);
          text.setVisibility(View.VISIBLE);
          text.setText(Html.fromHtml(question.getOptionHtml(2)));
        }
        if (optionsCount > 3) {
          TextView text = (TextView) findViewById(R.id.survey3);
          text.setVisibility(View.VISIBLE);
          text.setText(Html.fromHtml(question.getOptionHtml(3)));
        }
        if (optionsCount > 4) {
          TextView text = (TextView) findViewById(R.id.survey4);
          text.setVisibility(View.VISIBLE);
          text.setText(Html.fromHtml(question.getOptionHtml(4)));
        }
        if (optionsCount > 5) {
          TextView text = (TextView) findViewById(R.id.survey5);
          text.setVisibility(View.VISIBLE);
          text.setText(Html.fromHtml(question.getOptionHtml(5)));
        }
        // The next button is wired only after loading, so onClick can rely on question being set.
        fluidContent.findViewById(R.id.next).setOnClickListener(SurveyActivity.this);
      }
      
    }.execute(null, null, null);
    // Content was hidden while the file was chosen and is shown again once the loading view is in
    // place.
    fluidContent.setVisibility(View.VISIBLE);
  }

  private static final String LOG_TAG = "SurveyActivity";
  private static final String FILENAME_BUNDLE_FIELD = "FILENAME";
  
  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.next) {
      RadioGroup radioGroup = (RadioGroup) findViewById(R.id.survey_radio_group);

      // RadioGroup reports -1 when no button is checked, which keeps the user on the question with
      // a toast.
      if (radioGroup.getCheckedRadioButtonId() <= 0) {
        app.postToast(getString(R.string.choose_an_option), 0);
      } else {
        int checkedId = radioGroup.getCheckedRadioButtonId();
        int optionIndex;
        if (checkedId == R.id.survey0) {
          optionIndex = 0;
        } else if (checkedId == R.id.survey1) {
          optionIndex = 1;
        } else if (checkedId == R.id.survey2) {
          optionIndex = 2;
        } else if (checkedId == R.id.survey3) {
          optionIndex = 3;
        } else if (checkedId == R.id.survey4) {
          optionIndex = 4;
        } else if (checkedId == R.id.survey5) {
          optionIndex = 5;
        } else {
          // A checked id that matches none of the six buttons is stored as -1.
          optionIndex = -1;
        }
        int previous = app.userPrefs.getSurveyChoice(question.getId());
        app.userPrefs.setSurveyChoice(question.getId(), optionIndex);
        if (previous != optionIndex) {
          String value = ((RadioButton) findViewById(checkedId))
              .getText().toString();
          if (previous >= 0) {
            // For example, a previous choice of 1 and a new pick of option 3 sends the button text
            // followed by " was earlier 1".
            value += " was earlier " + previous;
          }
          app.analytics.trackSurvey(question.getQuestionHtml() + " " + question.getId(), value, optionIndex);
        }
        finish();
      }
    }
  }
  
}
