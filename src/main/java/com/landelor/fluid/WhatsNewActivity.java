/*
 * Walks the user through a sequence of feature pages whose ids come from the intent. It starts on
 * a generic page at index -1 and then shows each feature id in order. After the last page it
 * starts the activity named by the optional callback class name and finishes. The page index
 * survives recreation through saved state.
 */
package com.landelor.fluid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.landelor.LearnApplication;
import com.landelor.R;

public class WhatsNewActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
  
  private LearnApplication app;
  private int[] newFeatures;
  /**
   * Index into newFeatures; -1 means the introductory page shown before any feature.
   */
  private int current = -1;

  /**
   * callback must be a fully qualified activity class name; when it is null, the sequence simply
   * finishes at the end.
   */
  public static void start(Activity current, String callback, int ... features) {
    Intent intent = new Intent(current.getApplicationContext(), WhatsNewActivity.class);
    intent.putExtra("whats_new", features);
    if (callback != null) {
      intent.putExtra("CALLBACK", callback);
    }
    current.startActivity(intent);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    newFeatures = getIntent().getIntArrayExtra("whats_new");
    app = (LearnApplication) getApplication();
    if (savedInstanceState != null) {
      // Restores the page index before the first showPage call, so a recreated activity resumes on
      // the same page.
      current = savedInstanceState.getInt("CURRENT", -1);
    }
    showPage();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("CURRENT", this.current);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    current = savedInstanceState.getInt("CURRENT", -1);
  }

  /**
   * With features {1, 0}, index -1 shows the generic page, index 0 shows feature 1 (the explaining
   * layout) and index 1 shows feature 0 (the word-a-day layout).
   */
  private void showPage() {
    // The switch tests the feature id stored at the page index; -1 selects the default page.
    switch (current < 0 ? current : newFeatures[current]) {
      case 0:
        setContentView(R.layout.word_a_day);
        findViewById(R.id.subscribe_later).setOnClickListener(this);
        findViewById(R.id.subscribe_now).setOnClickListener(this);
        break;
      case 1:
        setContentView(R.layout.activity_explaining);
        ((TextView) findViewById(R.id.message)).setText(app.getString(R.string.whats_new_spy_game, app.getLanguageName()));
        findViewById(R.id.next).setOnClickListener(this);
        break;
      default:
        setContentView(R.layout.whats_new);
        findViewById(R.id.lets_see).setOnClickListener(this);
        break;
    }
  }
  
  private static final String LOG_TAG = "WhatsNewActivity";
  
  private void launchCallback() {
    String callback = getIntent().getStringExtra("CALLBACK");
    if (callback != null) {
      try {
        // The class is looked up by name at run time; any failure is logged and tracked, and the
        // activity still finishes below.
        startActivity(new Intent(getApplicationContext(), Class.forName(callback)));
      } catch (Exception e) {
        Log.e(LOG_TAG, "Could not start activity " + callback, e);
        app.analytics.trackException(e, "Could not start activity " + callback);
      }
    }
    finish();
  }
  
  private void advance() {
    // When the extra is missing, or the last page is showing (for example current 1 with two
    // features), the callback runs instead of another page.
    if (newFeatures != null && current + 1 < newFeatures.length) {
      current++;
      showPage();
    } else {
      launchCallback();
    }
    
  }

  @Override
  public void onClick(View v) {
    // Every button ends in advance; the two subscribe buttons first store the daily-word setting
    // and report it to analytics.
    if (v.getId() == R.id.lets_see) {
      advance();
    } else if (v.getId() == R.id.subscribe_now) {
      app.userPrefs.setDailyWordEnabled(true);
      app.analytics.trackWhatsNewSetting(true);
      app.postToast(getString(R.string.daily_words_successfully_subscribed), 1);
      advance();
    } else if (v.getId() == R.id.subscribe_later) {
      app.postToast(getString(R.string.daily_words_subscribe_from_settings), 1);
      app.userPrefs.setDailyWordEnabled(false);
      app.analytics.trackWhatsNewSetting(false);
      advance();
    } else if (v.getId() == R.id.subscribe_now) {
      advance();
    } else if (v.getId() == R.id.next) {
      advance();
    }
    
  }

}
