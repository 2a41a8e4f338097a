/*
 * Shows the screen before sign-in, with a new-user path that defers sign-up and an existing-user
 * path that opens SigninActivity. It also records how long the screen was visible. When the intent
 * carries a FORWARD class name, finishing starts that class with the same extras. The forwarded
 * flag ensures only one of sign-in or forwarding is ever launched. An experiment variant can swap
 * which button leads where.
 */
package com.landelor.fluid;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landelor.R;
import com.landelor.Events;

public class PreSignInActivity extends ExplainingBase {
  private LinearLayout container;
  private long resumeTime;
  private boolean forwarded = false;
  /**
   * Visible time summed across every resume-to-stop span, in milliseconds.
   */
  private long timeSpent = 0;

  @Override
  public void buildContent(LinearLayout container) {
    this.container = container;
    setUpViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    resumeTime = System.currentTimeMillis();
    if (menuItem != null) {
      menuItem.setVisible(false);
    }
    if (drawerLayout != null) {
      // lock the drawer closed
      drawerLayout.setDrawerLockMode(1);
    }
  }

  @Override
  public void onStop() {
    // Zero means no resume since the last stop. Example: resumed at 1000 and stopped at 4000 adds
    // 3000.
    if (resumeTime != 0L) {
      timeSpent += System.currentTimeMillis() - resumeTime;
    }
    resumeTime = 0L;
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    // The total is reported once, when the activity is destroyed.
    app.events.trackTimeSpent(timeSpent, this.toString(), "");
    timeSpent = 0L;
    super.onDestroy();
  }

  private void setUpViews() {
    container.removeAllViews();
    getLayoutInflater().inflate(R.layout.presign_in, container);
    TextView message = (TextView) container.findViewById(R.id.message);
    message.setText("Hi, I am Jamie. I am going to teach you Spanish in a fun and easy way.");
    ImageView emoticon = (ImageView) container.findViewById(R.id.emoticon);
    int imagePath;
    imagePath = R.drawable.fish1;
    emoticon.setImageResource(imagePath);
    TextView newUser = (TextView) container.findViewById(R.id.new_user);
    TextView existingUser = (TextView) container.findViewById(R.id.existing_user);
    // In variant 1 the new-user button opens sign-in and the existing-user button starts without
    // signing in, with their labels swapped to match.
    int swpp = app.userPrefs.getExperiments().assignVariant("swpp", 0.5f);
    if (swpp == 1) {
      newUser.setOnClickListener(existingUserListener);
      existingUser.setOnClickListener(newUserListener);
      newUser.setText(R.string.action_sign_in);
      existingUser.setText("Get started");
    } else  {
      newUser.setOnClickListener(newUserListener);
      existingUser.setOnClickListener(existingUserListener);
    }
  }

  View.OnClickListener existingUserListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      app.events.track(Events.SignUpOption.SIGN_UP_OPTION, "have-account");
      app.userPrefs.setHaveAccount(true);
      launchSignIn(true);
    }
  };

  View.OnClickListener newUserListener =  new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      app.events.track(Events.SignUpOption.SIGN_UP_OPTION, "new-here");
      app.userPrefs.setHaveAccount(false);
      app.userPrefs.setNewUser(Boolean.valueOf(true));
      skipSignUp();
    }
  };

  private void launchSignIn(boolean mode) {
    // Guards against double taps and against also forwarding in finish.
    if (!forwarded) {
      forwarded = true;
      Intent signinIntent = new Intent(getApplicationContext(), SigninActivity.class);
      // Keeps FORWARD in the extras so the sign-in screen can forward on its own.
      if (getIntent().hasExtra("FORWARD")) {
        signinIntent.putExtras(getIntent());
      }
      signinIntent.putExtra("sgnmd", mode);
      startActivity(signinIntent);
      // Calls the base finish directly so the override below does not also start the FORWARD
      // target.
      super.finish();
    }
  }

  private void skipSignUp() {
    app.events.trackEvent("Offline", "signup-deferred");
    app.signupDeferred = true;
    finish();
  }

  @Override
  public void finish() {
    if (getIntent().hasExtra("FORWARD")) {
      String target = getIntent().getStringExtra("FORWARD");
      Log.i(logTag, "Forwading intent to " + target + " from " + this);
      if (!forwarded) {
        forwarded = true;
        Intent intent = new Intent(getIntent());
        // FORWARD is removed so the target activity does not forward again.
        intent.removeExtra("FORWARD");
        Class<?> clazz;
        try {
          clazz = Class.forName(target);
          intent.setClass(getApplicationContext(), clazz);
        } catch (Exception e) {
          // An unknown class name stops the app rather than finishing silently.
          throw new IllegalStateException(e);
        }
        startActivity(intent);
      }
    }
    super.finish();
  }

  @Override
  protected boolean handleBackNavigation() {
    String forward = getIntent().getStringExtra("FORWARD");
    boolean handled;
    // When the forward target is FluidMainActivity, back closes this screen without forwarding and
    // counts as handled.
    if (FluidMainActivity.class.getName().equals(forward)) {
      super.finish();
      app.events.trackDetail("PreSignIn", "", 0);
      handled = true;
    } else {
      handled = super.handleBackNavigation();
    }
    return handled;
  }
}
