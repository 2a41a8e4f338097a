/*
 * Base for screens that hide every action and the conversation, situation and word drawers, and
 * that turn off logging, task counting, scores and tips. onAppReady assigns config from
 * buildConfig before the base setup runs.
 */
package com.landelor.fluid;

import android.os.Bundle;

import com.landelor.Workflow.ConfigProto;
import com.landelor.Workflow.ConfigProto.Action;
import com.landelor.Workflow.ConfigProto.Drawer;

/**
 * Base class for Activities which hide every action and drawer.
 */
public abstract class NoActionFluidActivity extends FluidBaseActivity {

  protected ConfigProto buildConfig() {
    ConfigProto.Builder builder = ConfigProto.newBuilder();
    // Looping over Action.values() hides every declared action, including any added later.
    for (Action action : ConfigProto.Action.values()) {
      builder.addHideAction(action);
    }
    builder.addHideDrawer(Drawer.CONVERSATION);
    builder.addHideDrawer(Drawer.SITUATION);
    builder.addHideDrawer(Drawer.WORD);
    return builder.build();
  }

  @Override public boolean isLoggingEnabled() {
    return false;
  }

  @Override public boolean isTaskCounted() {
    return false;
  }

  @Override public boolean isScoreEnabled() {
    return false;
  }

  @Override protected void onAppReady(Bundle savedInstanceState) {
    config = buildConfig();
    super.onAppReady(savedInstanceState);
  }

  @Override protected void showTip() {
    // no tips on this page
  }
}
