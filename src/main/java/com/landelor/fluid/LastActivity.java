/*
 * End-of-levels screen that hides the tip action and the conversation, situation and word drawers
 * through its config, then picks its message and button in onAppReady.
 */
package com.landelor.fluid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.landelor.AnalyticsTracker;
import com.landelor.AppConfig;
import com.landelor.ExplainingActivity;
import com.landelor.PurchaseActivity;
import com.landelor.R;
import com.landelor.Workflow.ConfigProto;
import com.landelor.Workflow.ConfigProto.Action;
import com.landelor.Workflow.ConfigProto.Drawer;

/**
 * Shown after the last level; offers a purchase when the free levels are
 * finished, otherwise just notes that the basic lessons are done.
 */
public class LastActivity extends ExplainingActivity {

  @Override protected ConfigProto buildConfig() {
    ConfigProto.Builder builder = ConfigProto.newBuilder();
    builder.addHideAction(Action.TIP);
    builder.addHideDrawer(Drawer.CONVERSATION);
    builder.addHideDrawer(Drawer.SITUATION);
    builder.addHideDrawer(Drawer.WORD);
    return builder.build();
  }

  @Override protected void onAppReady(Bundle savedInstanceState) {
    super.onAppReady(savedInstanceState);
    // The next button stays only when nothing is purchased and AppConfig.forceUpdate is set, and
    // is then relabeled as a purchase button with the purchase message. In every other case it is
    // hidden, and the basic-lessons message is shown.
    if (app.getPaidDataInstaller().getPurchased() != null || !AppConfig.forceUpdate) {
      findViewById(R.id.next).setVisibility(View.GONE);
      ((TextView) findViewById(R.id.message)).setText(R.string.finished_basic_lessons);
    } else {
      TextView purchase = ((TextView) findViewById(R.id.next));
      purchase.setText("Purchase");
      ((TextView) findViewById(R.id.message)).setText(R.string.finished_free_levels_purchase);
    }
  }

  @Override protected void showCurrentItem() {
    // nothing to show here.
  }

  /**
   * A tap on next opens PurchaseActivity, records the click and closes this screen; other views go
   * to the base handler.
   */
  @Override public void onClick(View v) {
    if (v.getId() == R.id.next) {
      startActivity(new Intent(getApplicationContext(), PurchaseActivity.class));
      app.analytics.trackClick(AnalyticsTracker.ClickSource.OTHERS, "purchase-button");
      finish();
    } else {
      super.onClick(v);
    }
  }
}
