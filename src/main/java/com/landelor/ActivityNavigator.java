/*
 * Starts the target activity with the caller's class name stored under the "FORWARD" extra, then
 * finishes the caller.
 */
package com.landelor;

import android.app.Activity;
import android.content.Intent;

public final class ActivityNavigator {

  public static final void launchAndFinish(Activity activity, Class<? extends Activity> target) {
    Intent intent = new Intent(activity.getApplicationContext(), target);
    intent.putExtra("FORWARD", activity.getClass().getName());
    activity.startActivity(intent);
    activity.finish();
  }

}
