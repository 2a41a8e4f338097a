package com.landelor;

import static com.landelor.StartupTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.landelor.fluid.FluidMainActivity;
import com.landelor.fluid.PreSignInActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in gate: the Firebase stand-in keeps its accounts for the whole test run, so each test uses its own e-mail. */
@RunWith(RobolectricTestRunner.class)
public class SigninTest {

  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();

  /** Starts the screen the intent names, as the system would, and lets it settle. */
  static Activity open(Intent intent) throws Exception {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    await(() -> false, 200);
    return activity;
  }

  /** A verified stand-in account, signed in and saved on the device as the sign-in screen leaves it. */
  static FirebaseUser signIn(LearnApplication app, String email) {
    FirebaseAuth auth = FirebaseAuth.getInstance();
    FirebaseUser user = auth.createUserWithEmailAndPassword(email, "secret1").getResult().getUser();
    user.sendEmailVerification();
    List<FirebaseAuth.SentMail> mails = auth.getSentMails();
    auth.applyActionCode(mails.get(mails.size() - 1).actionCode);
    auth.signInWithEmailAndPassword(email, "secret1");
    app.userPrefs.setAccount(email, "stfirebase");
    return user;
  }

  /** A user past the level choice and the first lesson opens the app: the main screen sends them to the gate. */
  private Activity gate() throws Exception {
    assertTrue(await(() -> app.offlineMode, 20000));
    app.userPrefs.setProficiency(0);
    app.userPrefs.setAgeIndex(1);
    app.preferences.setDriverRunCount(1);
    Activity main = Robolectric.buildActivity(FluidMainActivity.class).setup().get();
    assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null, 10000));
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(PreSignInActivity.class.getName(), intent.getComponent().getClassName());
    return open(intent);
  }

  /** The gate's two buttons swap places in one variant of the "swpp" experiment. */
  private int button(boolean signIn) {
    boolean swapped = app.userPrefs.getProgressTracker().assignVariant("swpp", 0.5f) == 1;
    return signIn != swapped ? R.id.existing_user : R.id.new_user;
  }

  private static void submit(Activity a, String email, String password) {
    if (email != null) {
      ((EditText) a.findViewById(R.id.email)).setText(email);
    }
    ((EditText) a.findViewById(R.id.password)).setText(password);
    a.findViewById(R.id.email_sign_in_button).performClick();
  }

  private static String error(Activity a, int id) {
    CharSequence e = ((EditText) a.findViewById(id)).getError();
    return e == null ? null : e.toString();
  }

  @Test
  public void signUpThenSignInFromTheGateReachesTheLessonMap() throws Exception {
    Activity pre = gate();
    pre.findViewById(button(true)).performClick();
    Activity signin = open(shadowOf(pre).getNextStartedActivity());

    submit(signin, "", "secret1");
    assertEquals(signin.getString(R.string.error_field_required), error(signin, R.id.email));
    submit(signin, "ana.example.com", "secret1");
    assertEquals(signin.getString(R.string.error_invalid_email), error(signin, R.id.email));

    signin.findViewById(R.id.signin_signup_toggle).performClick();
    ((EditText) signin.findViewById(R.id.confirm_password)).setText("secret1");
    submit(signin, "ana@example.com", "secret1");
    List<FirebaseAuth.SentMail> mails = FirebaseAuth.getInstance().getSentMails();
    FirebaseAuth.SentMail mail = mails.get(mails.size() - 1);
    assertEquals("ana@example.com", mail.email);
    assertNull("not signed in before the e-mail is verified", app.userPrefs.getAccount());
    FirebaseAuth.getInstance().applyActionCode(mail.actionCode);

    submit(signin, null, "wrong11");
    assertEquals(signin.getString(R.string.error_incorrect_password), error(signin, R.id.password));
    submit(signin, null, "secret1");
    assertTrue(signin.isFinishing());
    assertEquals("ana@example.com", app.userPrefs.getAccount());
    // the backend session (what AuthenticatedService and BackendHelper send) is the signed-in user's
    assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), app.getBasicAssetSource().uid);

    Activity main = open(shadowOf(signin).getNextStartedActivity());
    assertTrue(await(() -> main.findViewById(R.id.workflow_level_list) != null, 10000));
  }

  @Test
  public void getStartedAtTheGateGoesOnWithoutAnAccount() throws Exception {
    Activity pre = gate();
    pre.findViewById(button(false)).performClick();
    assertTrue(pre.isFinishing());
    Activity main = open(shadowOf(pre).getNextStartedActivity());
    assertTrue(await(() -> main.findViewById(R.id.workflow_level_list) != null, 10000));
    assertNull(app.userPrefs.getAccount());
  }
}
