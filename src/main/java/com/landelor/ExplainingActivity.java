/*
 * Steps the user through a list of messages passed in the launching intent, one page at a time,
 * each page with an optional fish image. readExtras loads the message and image arrays and any
 * saved page index before buildContent inflates the page and shows the current item. The next
 * button advances the index. Past the last message the flow either finishes or, when the subscribe
 * test passes, swaps the page for a daily-word prompt whose two buttons set the preference and
 * finish.
 */
package com.landelor;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landelor.fluid.NoActionFluidActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExplainingActivity extends NoActionFluidActivity
    implements View.OnClickListener {
  /**
   * Index of the page shown; saved in onSaveInstanceState so a recreated activity resumes on the
   * same page, including the prompt once the index reaches messages.length.
   */
  protected int currentIndex = 0;
  private String[] messages;
  private String[] drawables;
  private LinearLayout contentLayout;

  @Override protected Workflow.ConfigProto buildConfig() {
    Workflow.ConfigProto.Builder config = Workflow.ConfigProto.newBuilder();
    config.addHideAction(Workflow.ConfigProto.Action.TIP);
    config.addHideDrawer(Workflow.ConfigProto.Drawer.CONVERSATION);
    config.addHideDrawer(Workflow.ConfigProto.Drawer.SITUATION);
    config.addHideDrawer(Workflow.ConfigProto.Drawer.WORD);
    return config.build();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("current_index", currentIndex);
  }

  @Override public void buildContent(LinearLayout content) {
    this.contentLayout = content;
    getLayoutInflater().inflate(R.layout.activity_explaining,
        content);
    findViewById(R.id.next).setOnClickListener(this);
    prepareContent();
  }

  /**
   * Shows the first page; a subclass that fills the content itself overrides it.
   */
  protected void prepareContent() {
    showCurrentItem();
  }

  @Override protected void readExtras(Bundle savedInstanceState) {
    super.readExtras(savedInstanceState);
    if (savedInstanceState != null) {
      currentIndex = savedInstanceState.getInt("current_index");
    }
    Bundle extras = getIntent().getExtras();
    messages = extras.getStringArray("msg_array");
    drawables = extras.getStringArray("drawable_array");
  }

  @Override protected void onContentResumed() {
  }

  /**
   * Shows the current message in the list.
   */
  protected void showCurrentItem() {
    if (currentIndex >= messages.length) {
      if (shouldPromptSubscribe()) {
        showSubscribePrompt();
      } else {
        finishTask();
      }
      return;
    }
    try {
      ImageView emoticon = (ImageView) findViewById(R.id.emoticon);
      emoticon.setVisibility(View.GONE);
      if (drawables != null && drawables.length > 0) {
        int i = currentIndex;
        // Images are clamped to the last entry: with three messages and one image, page 2 uses
        // image 0.
        if (drawables.length <= i) i = drawables.length - 1;
        String drawable = emoticonIcons.get(drawables[i]);
        emoticon.setImageResource(
            getResources().getIdentifier(
                drawable, "drawable", getPackageName()));
        emoticon.setVisibility(View.VISIBLE);
      }
      String message;
      // A value with a space is shown as literal text. A single word is taken as the name of a
      // string resource; a name that does not resolve makes getString throw NotFoundException,
      // which is rethrown below with that name.
      if (messages[currentIndex].contains(" ")) {
        message = messages[currentIndex];
      } else {
        message = getString(getResources().getIdentifier(messages[currentIndex],
            "string", getPackageName()));
      }

      TextView view = (TextView) findViewById(R.id.message);
      // Text goes through Html.fromHtml, so messages may carry markup.
      view.setText(Html.fromHtml(message));
    } catch (Resources.NotFoundException e) {
      throw new IllegalStateException("Could not find " + messages[currentIndex], e);
    }
    if (AppState.canShowPrompt(this, 1)) AppState.showPrompt(this);
  }

  private boolean shouldPromptSubscribe() {
    // Prompts only when daily words are off and the intent passed a positive score cutoff that the
    // total score exceeds: cutoff 50 with score 80 prompts, while cutoff 0 never does.
    return !AppState.userPrefs.isDailyWordEnabled()
        && getIntent().getIntExtra("daily_word_score_cutoff", 0) > 0
        && getIntent().getIntExtra("daily_word_score_cutoff", 0) < getProgress().getTotalScore();
  }

  @Override public void onClick(View view) {
    if (view.getId() == R.id.next) {
      advance();
      return;
    }
    if (view.getId() == R.id.subscribe_later) {
      AppState.userPrefs.setDailyWordEnabled(false);
      AppState.analytics.trackDailyWordsSettings(false);
      showMessage(getString(R.string.daily_words_subscribe_from_settings));
      finishTask();
    } else if (view.getId() == R.id.subscribe_now){
      AppState.analytics.trackDailyWordsSettings(true);
      AppState.userPrefs.setDailyWordEnabled(true);
      showMessage(getString(R.string.daily_words_successfully_subscribed));
      finishTask();
    }
  }

  /**
   * Moves to the next message, or past the last one ends the flow (or shows the subscribe prompt).
   */
  protected void advance() {
      ++currentIndex;
      // With no prompt due, the flow finishes here. Otherwise showCurrentItem either draws the
      // next page or, at the end, shows the prompt.
      if (currentIndex >= messages.length
          && !shouldPromptSubscribe()) {
        // skip subscribe prompt
        ++currentIndex;
        finishTask();
        return;
      } else {
        showCurrentItem();
        return;
      }
  }

  private void showSubscribePrompt() {
    // Replaces the message page with the daily-word layout, so the next button and message views
    // are gone after this.
    contentLayout.removeAllViews();
    getLayoutInflater().inflate(R.layout.word_a_day,
        contentLayout);
    findViewById(R.id.subscribe_later).setOnClickListener(this);
    findViewById(R.id.subscribe_now).setOnClickListener(this);
  }

  @Override public boolean hasBackButton() {
    return true;
  }

  @Override public boolean isTitleHidden() {
    return true;
  }

  @Override public boolean isOfflineCapable() {
    return true;
  }

  // Unknown emoticons fall back to a default fish; other names map to themselves.
  private static final Map<String, String> emoticonIcons =
      Collections.unmodifiableMap(new HashMap<String, String>() {{
        put("emo_im_angel", "fish4");
        put("emo_im_cool", "fish1");
        put("emo_im_crying", "fish3");
        put("emo_im_happy", "fish1");
        put("emo_im_laughing", "fish2");
        put("emo_im_lips_are_sealed", "fish3");
        put("emo_im_sad", "fish3");
      }
      // Collections.unmodifiableMap forwards get to this anonymous map, so these fallbacks still
      // apply through the wrapper; a null key goes to the plain table lookup and returns null.
      @Override public String get(Object key) {
        if (containsKey(key) || key == null) return super.get(key);
        if (key.toString().startsWith("emo_")) {
          return "fish3";
        }
        return key.toString();
      }
    });
}
