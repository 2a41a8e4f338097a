package com.landelor;

import static com.landelor.StartupTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.landelor.fluid.FluidMainActivity;
import com.landelor.fluid.PreSignInActivity;
import com.landelor.fluid.SigninActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Firebase stand-in keeps its accounts for the whole run: each test has its own e-mail. */
@RunWith(RobolectricTestRunner.class)
public class SigninTest {

  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();

  /**
   * The intent must name a component; its class is loaded by name and built through the full
   * activity lifecycle.
   */
  static Activity open(Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** The main screen of a user past the level choice and the first lesson. */
  static Activity main(LearnApplication app) throws Exception {
    // Waits for start-up first, then writes proficiency 0, age index 1 and driver run count 1
    // before opening the main screen.
    assertTrue(await(() -> app.appReady, 20000));
    app.userPrefs.setProficiency(0);
    app.userPrefs.setAgeIndex(1);
    app.preferences.setDriverRunCount(1);
    return Robolectric.buildActivity(FluidMainActivity.class).setup().get();
  }

  /** A verified stand-in account, signed in on the device as the sign-in screen leaves it. */
  static FirebaseUser signIn(LearnApplication app, String email) {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    FirebaseUser user = auth.createUserWithEmailAndPassword(email, "secret1").getResult().getUser();
    user.sendEmailVerification();
    List<FirebaseAuth.SentMail> mails = auth.getSentMails();
    // The newest sent mail is the verification just asked for; applying its code verifies the
    // account before the sign-in.
    auth.applyActionCode(mails.get(mails.size() - 1).actionCode);
    auth.signInWithEmailAndPassword(email, "secret1");
    // The account is stored as the sign-in screen would leave it, so the app sees a signed-in
    // user.
    app.userPrefs.setAccount(email, "stfirebase");
    return user;
  }

  /** Without an account the main screen sends the user to the gate; "sign in" or "get started" there. */
  private Activity gate(boolean signIn) throws Exception {
    Activity main = main(app);
    // With no account the main screen starts the gate on its own.
    assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null, 10000));
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(PreSignInActivity.class.getName(), intent.getComponent().getClassName());
    Activity gate = open(intent);
    // the two buttons swap places in variant 1 of the "swpp" experiment
    boolean swapped = app.userPrefs.getExperiments().assignVariant("swpp", 0.5f) == 1;
    // For example, signIn true and unswapped taps existing_user, while signIn true and swapped
    // taps new_user, so the right button is hit either way.
    gate.findViewById(signIn != swapped ? R.id.existing_user : R.id.new_user).performClick();
    return open(shadowOf(gate).getNextStartedActivity());
  }

  /**
   * A null email keeps what the field already holds, for re-submits. The error is read from
   * errorField only and is null when that field shows none.
   */
  private static String submit(Activity a, String email, String password, int errorField) {
    if (email != null) {
      ((EditText) a.findViewById(R.id.email)).setText(email);
    }
    ((EditText) a.findViewById(R.id.password)).setText(password);
    a.findViewById(R.id.email_sign_in_button).performClick();
    CharSequence error = ((EditText) a.findViewById(errorField)).getError();
    return error == null ? null : error.toString();
  }

  @Test
  public void signUpThenSignInFromTheGateReachesTheLessonMap() throws Exception {
    Activity signin = gate(true);
    // An empty email is rejected as required, and one without "@" as invalid, both on the email
    // field.
    assertEquals(signin.getString(R.string.error_field_required), submit(signin, "", "secret1", R.id.email));
    assertEquals(signin.getString(R.string.error_invalid_email), submit(signin, "ana.example.com", "secret1", R.id.email));

    // The toggle switches the form to sign-up, which shows the confirm-password field.
    signin.findViewById(R.id.signin_signup_toggle).performClick();
    ((EditText) signin.findViewById(R.id.confirm_password)).setText("short");
    // A five-character password is rejected as weak on the password field.
    assertEquals(signin.getString(R.string.error_weak_password), submit(signin, "ana@example.com", "short", R.id.password));
    ((EditText) signin.findViewById(R.id.confirm_password)).setText("secret1");
    // A valid sign-up sends a verification mail to the address and signs nobody in.
    submit(signin, "ana@example.com", "secret1", R.id.email);
    List<FirebaseAuth.SentMail> mails = FirebaseAuth.getInstance().getSentMails();
    FirebaseAuth.SentMail mail = mails.get(mails.size() - 1);
    assertEquals("ana@example.com", mail.email);
    assertNull("no account before the e-mail is verified", app.userPrefs.getAccount());
    FirebaseAuth.getInstance().applyActionCode(mail.actionCode);

    // After verification the same screen signs in; a wrong password shows its error on the
    // password field.
    assertEquals(signin.getString(R.string.error_incorrect_password), submit(signin, null, "wrong11", R.id.password));
    submit(signin, null, "secret1", R.id.password);
    // A good sign-in finishes the screen, stores the account and starts the main screen.
    assertTrue(signin.isFinishing());
    assertEquals("ana@example.com", app.userPrefs.getAccount());
    Activity main = open(shadowOf(signin).getNextStartedActivity());
    assertTrue(await(() -> main.findViewById(R.id.workflow_level_list) != null, 10000));
  }

  @Test
  public void getStartedAtTheGateGoesOnWithoutAnAccount() throws Exception {
    Activity main = gate(false);
    assertTrue(await(() -> main.findViewById(R.id.workflow_level_list) != null, 10000));
    assertNull(app.userPrefs.getAccount());
  }

  @Test
  public void backendCallsCarryTheSignedInUser() throws Exception {
    BlockingQueue<String> auth = new LinkedBlockingQueue<>();
    // Port 0 takes any free loopback port; the handler records each request's Authorization header
    // and answers 404 with no body.
    HttpServer backend = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    backend.createContext("/", ex -> {
      // String.valueOf turns a missing header into the text "null", since the queue takes no null
      // element.
      auth.add(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
      ex.sendResponseHeaders(404, -1);
      ex.close();
    });
    backend.start();
    String url = AppConfig.productionBackendUrl;
    // The static production URL is redirected here and restored in finally, so later tests see the
    // old value.
    AppConfig.productionBackendUrl = "http://127.0.0.1:" + backend.getAddress().getPort() + "/";
    try {
      assertTrue(await(() -> app.appReady, 20000));
      // Firebase keeps its user from an earlier start: no sign-in screen opens this time
      FirebaseUser user = signIn(app, "calls@example.com");
      app.getSyncManager().sendAction("opened");
      // The backend call carries the Firebase user's uid as its Authorization header; poll waits
      // up to 10 seconds and gives null on timeout.
      assertEquals(user.getUid(), auth.poll(10, TimeUnit.SECONDS));
    } finally {
      AppConfig.productionBackendUrl = url;
      backend.stop(0);
    }
  }

  /** "Sign in automatically", the chooser answering with the account, as Play services' chooser does. */
  private void signInAutomatically(Activity signin, Account account) {
    signin.findViewById(R.id.signin_automatically).performClick();
    // The chooser is started for a result and asks for a token of type "oauth:" plus the app's
    // audience.
    Intent chooser = shadowOf(signin).getNextStartedActivityForResult().intent;
    assertEquals("oauth:" + app.getAudience(), chooser.getStringExtra("authTokenType"));
    // The reply holds the account name and type, as the Play services chooser returns them.
    shadowOf(signin).receiveResult(chooser, Activity.RESULT_OK,
        new Intent().putExtra("authAccount", account.name).putExtra("accountType", account.type));
    assertTrue(signin.isFinishing());
  }

  @Test
  public void signInAutomaticallyTakesTheGoogleAccountsTokenFromTheDevice() throws Exception {
    Account account = new Account("ana.learner@example.com", "com.google");
    AccountManager accounts = AccountManager.get(app);
    shadowOf(accounts).addAccount(account);
    Tracker tracker = GoogleAnalytics.getInstance(app).newTracker(app.getString(R.string.ga_tracking_id));
    // The hit count before the test, so the check below reads only hits sent since.
    int from = tracker.sentHits.size();
    Activity signin = gate(true);
    // a blank saved account is no account: the picked one is taken
    app.getSharedPreferences("Prefs", 0).edit().putString("account", "").commit();
    signInAutomatically(signin, account);
    // the device holds no token of that type: the error is reported and nobody is signed in
    assertTrue(await(() -> new ArrayList<>(tracker.sentHits).subList(from, tracker.sentHits.size()).stream()
        .anyMatch(h -> String.valueOf(h.get("&exd")).contains("Exception while getting auth token")), 10000));
    try {
      // With no token stored, fetchToken throws TokenException, so the test fails if it returns.
      app.fetchToken(false);
      throw new AssertionError("signed in without a token");
    } catch (TokenException expected) {
    }

    // A token of the asked type is stored for the account, so the second try succeeds.
    accounts.setAuthToken(account, "oauth:" + app.getAudience(), "ya29.ana");
    // A fresh sign-in screen is used, since the first one finished.
    signInAutomatically(open(new Intent(app, SigninActivity.class)), account);
    assertTrue(await(() -> app.getAuthSession() != null, 10000));
    assertEquals("ya29.ana", app.getAuthSession().token);
    assertEquals("ya29.ana", app.fetchToken(false).gToken);
  }
}
