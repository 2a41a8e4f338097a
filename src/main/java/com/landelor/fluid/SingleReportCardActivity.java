/*
 * Shows one report as a scrolling list: the report type from the launch intent picks both the
 * heading message and the cursor column that supplies each row's score. The adapter binds each
 * row's id text and a score bar. createIntent builds the matching launch intent, with a config
 * that hides every action and three drawers. Tapping a row hands that row's text view to the word
 * click handler.
 */
package com.landelor.fluid;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.landelor.LearnApplication;
import com.landelor.R;
import com.landelor.WordClickHandler;
import com.landelor.Workflow.ConfigProto;
import com.landelor.view.ProgressView;

public class SingleReportCardActivity extends FluidBaseActivity implements AdapterView.OnItemClickListener {
  
  
  /**
   * Binds one report row per cursor row; the score column is chosen by the activity, so the same
   * adapter serves every report type.
   */
  static class ReportCardAdapter extends ResourceCursorAdapter {
    private final String columnName;

    public ReportCardAdapter(Context context, Cursor cursor, String value) {
      super(context, R.layout.report_card_unit, cursor, true);
      this.columnName = value;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
      // CursorAdapter needs an "_id" column, and here that column also holds the text shown in the
      // row.
      String id = cursor.getString(cursor.getColumnIndex("_id"));
      int score = cursor.getInt(cursor.getColumnIndex(columnName));
      TextView text = (TextView) view.findViewById(R.id.report_card_unit_text);
      text.setText(id);
      ProgressView progress = (ProgressView) view.findViewById(R.id.report_card_unit_score);
      // Stored scores are scaled down by 1000, so a stored 750 shows as 0.75 progress.
      progress.setProgress(score/1000.0f);
    }
    
  }

  private WordClickHandler wordHelper;
  private ListView reportList;
  private int reportType;

  @Override
  protected void onContentReady() {
  }
  
  @Override
  public void buildContent(LinearLayout fluidContent) {
    // A missing extra yields -1, which reaches the default case below and throws.
    reportType = getIntent().getIntExtra("report_type", -1);
    getLayoutInflater().inflate(R.layout.report_card, fluidContent);
    reportList = (ListView) findViewById(R.id.report_list);
    TextView text = (TextView) findViewById(R.id.single_report_card_text);
    wordHelper = new WordClickHandler(this);
    reportList.setOnItemClickListener(this);
    final Cursor cursor = app.preferences.getReportCursor(reportType);
    String columnName;
    // Types 2 to 4 all read the mastery column and differ only in their heading message.
    switch(reportType) {
      case 1:
        text.setText(R.string.pronunciation_performance_message);
        columnName = "pronunciation";
        break;
      case 2:
        text.setText(R.string.mastered_words_message);
        columnName = "mastery";
        break;
      case 3:
        text.setText(R.string.to_be_mastered_words_message);
        columnName = "mastery";
        break;
      case 4:
        text.setText(R.string.all_words_message);
        columnName = "mastery";
        break;
      default:
        throw new IllegalStateException("Unknown report type " + reportType);
    }
    // autoRequery is true in the adapter constructor, so the list refreshes when the cursor's data
    // changes.
    reportList.setAdapter(new ReportCardAdapter(this, cursor, columnName));
  }
  
  public static Intent createIntent(LearnApplication application, int reportType) {
    ConfigProto.Builder config = ConfigProto.newBuilder();
    // Every Action value is hidden, so the report screen shows no actions at all.
    for (ConfigProto.Action action : ConfigProto.Action.values()) {
      config.addHideAction(action);
    }
    config.addHideDrawer(ConfigProto.Drawer.CONVERSATION);
    config.addHideDrawer(ConfigProto.Drawer.SITUATION);
    config.addHideDrawer(ConfigProto.Drawer.WORD);
    Intent intent = new Intent(application.getApplicationContext(), SingleReportCardActivity.class);
    intent.putExtra("config", config.build().toByteArray());
    intent.putExtra("report_type", reportType);
    return intent;
  }

  @Override
  public void onItemClick(AdapterView<?> view, View itemView, int position, long id) {
    // The clicked word comes from the row's visible text rather than from the cursor, so it
    // matches the "_id" value bound in bindView.
    TextView unitTextView = (TextView) itemView.findViewById(R.id.report_card_unit_text);
    wordHelper.onTextClick(null, unitTextView);
  }
  
  /**
   * Swipe, menu and title are all turned off for this screen.
   */
  @Override
  public boolean isSwipeEnabled() {
    return false;
  }
  
  @Override
  public boolean isMenuEnabled() {
    return false;
  }

  @Override
  public boolean isTitleVisible() {
    return false;
  }
}
