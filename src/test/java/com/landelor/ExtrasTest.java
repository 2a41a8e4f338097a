/*
 * Drives the app's extra screens under Robolectric and checks what they hand to the platform. It
 * covers a Facebook share of the word badge on the lesson map, a chooser-wrapped send from a
 * hosted page's script bridge, the store link from the rating screen, stored feedback with an
 * e-mail offer, and the help page's loaded HTML. Each test first waits for the application's
 * start-up flag, then opens a screen, clicks its views and inspects the intents the shadows
 * recorded. An app that answers an outside intent exists only after installAppFor has registered
 * it with the shadow package manager.
 */
package com.landelor;

import static com.landelor.StartupTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.widget.ShareDialog;
import com.landelor.fluid.FluidMainActivity;
import com.landelor.fluid.HostedWebViewActivity;
import java.lang.reflect.Method;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing, rating the app, feedback and help. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

  /**
   * The Robolectric application, cast so that tests can read and set its fields and preferences
   * directly; every helper and test here uses this same instance.
   */
  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();

  /**
   * Opens a screen by class once start-up is done, and fails the test if start-up has not finished
   * within 20 seconds.
   */
  private Activity open(Class<?> screen) throws Exception {
    assertTrue(await(() -> app.appReady, 20000));
    return SigninTest.open(new Intent(app, screen));
  }

  /** Makes an app on the device answer the intent (the store, an e-mail client). */
  private void installAppFor(Intent intent) {
    // A bare ResolveInfo with a package and class name is enough for the shadow package manager to
    // resolve the intent, so code that looks for a handler finds one.
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = "com.example.other";
    info.activityInfo.name = "com.example.other.Main";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
  }

  @Test
  public void aWordBadgeOnTheMapIsSharedOnFacebook() throws Exception {
    app.userPrefs.setNumWordsLearnt(50);
    FluidMainActivity map = SyncAndAnalyticsTest.openMap(app, "badge@example.com").get();
    View badge = map.findViewById(R.id.wf_header_badge_layout_frame);
    assertEquals(View.VISIBLE, badge.getVisibility());
    badge.findViewById(R.id.fb_auth_button).performClick();
    // Runs the work that the auth click posted to the main looper, so the publish button acts on a
    // finished login.
    shadowOf(Looper.getMainLooper()).idle();
    badge.findViewById(R.id.fb_publish).performClick();
    // Publishing does not finish within the click, so the test polls for up to 5 seconds for the
    // preference that marks the 50-word badge as shared.
    assertTrue(await(() -> app.userPrefs.isWordBadgeShared(50), 5000));
    List<?> published = ShareDialog.getPublished();
    // The last entry in the published list is this test's share; any earlier entries are ignored.
    ShareOpenGraphContent shared = (ShareOpenGraphContent) published.get(published.size() - 1);
    assertEquals(app.getFacebookNamespace() + ":learn", shared.getAction().getActionType());
    // With 50 words learnt, the message shown after sharing is the word_badge_shared string
    // formatted with 100.
    assertEquals(map.getString(R.string.word_badge_shared, 100),
        ((TextView) badge.findViewById(R.id.fb_publish_message)).getText().toString());
  }

  @Test
  public void aHostedPageIsSharedThroughTheChooser() throws Exception {
    assertTrue(await(() -> app.appReady, 20000));
    SigninTest.signIn(app, "sharer@example.com");
    Activity page = SigninTest.open(new Intent(app, HostedWebViewActivity.class).putExtra("urlk", "http://localhost/report"));
    // The page's script talks to the activity through the object registered as androidCallback,
    // and the test calls that object the way the page would.
    Object bridge = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("androidCallback");
    Method share = bridge.getClass().getMethod("share", String.class);
    // Reflection with setAccessible lets the call succeed even when the bridge class is not
    // public.
    share.setAccessible(true);
    share.invoke(bridge, "http://localhost/report");
    Intent chooser = shadowOf(page).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the real send intent in its EXTRA_INTENT.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    // Only the end of the text is checked, so the shared text may carry words before the address.
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://localhost/report"));
  }

  @Test
  public void rateNowOpensTheStoreOnce() throws Exception {
    assertTrue(await(() -> app.appReady, 20000));
    Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
    // canRateApp is false while nothing on the device handles the store intent, and it turns true
    // once a handler is installed.
    assertFalse("no store on the device", RateAppActivity.canRateApp(app));
    installAppFor(store);
    assertTrue(RateAppActivity.canRateApp(app));
    Activity rate = open(RateAppActivity.class);
    rate.findViewById(R.id.rate_now).performClick();
    // Rate now starts a view intent whose data is the store URI for this package, then closes the
    // screen.
    assertEquals(store.getData(), shadowOf(rate).getNextStartedActivity().getData());
    assertTrue(rate.isFinishing());
    // After the click the same check answers false again, so rating happens once.
    assertFalse(RateAppActivity.canRateApp(app));
  }

  @Test
  public void feedbackIsKeptAndOfferedByEmail() throws Exception {
    Activity f = open(FeedbackActivity.class);
    // With no usefulness chosen and no text typed, sending only shows a toast and leaves the
    // screen open.
    f.findViewById(R.id.send_feedback).performClick();
    assertEquals(f.getString(R.string.nothing_to_send), ShadowToast.getTextOfLatestToast());
    assertFalse(f.isFinishing());

    ((SeekBar) f.findViewById(R.id.useful_seekbar)).setProgress(4);
    // Seek bar progress 4 is labelled with the a_little string.
    assertEquals(f.getString(R.string.a_little), ((TextView) f.findViewById(R.id.usefullness)).getText().toString());
    ((EditText) f.findViewById(R.id.feedback_text)).setText("More verbs");
    // Registers an app for message/rfc822 sends, so that an e-mail handler exists when the
    // feedback is sent.
    installAppFor(new Intent(Intent.ACTION_SEND).setType("message/rfc822"));
    f.findViewById(R.id.send_feedback).performClick();
    // The usefulness value is stored under USEFUL in the Prefs file before the user is asked about
    // e-mail.
    assertEquals(4, app.getSharedPreferences("Prefs", 0).getInt("USEFUL", 0));
    AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
    // Accepting the dialog starts a chooser, and idling the looper runs the work that the click
    // posted.
    ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The e-mail intent sits inside the chooser's EXTRA_INTENT and carries the feedback address
    // and the typed text.
    Intent email = shadowOf(f).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("feedback@languageapp.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    assertEquals("More verbs", email.getStringExtra(Intent.EXTRA_TEXT));
    assertTrue(f.isFinishing());
  }

  @Test
  public void helpShowsTheHelpPage() throws Exception {
    Activity help = open(HelpActivity.class);
    WebView web = (WebView) help.findViewById(R.id.web_view);
    // The help page is loaded as data with a base URL rather than by URL, so the test reads the
    // last data passed to the shadow web view.
    String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
    assertTrue(page.contains("<body bgcolor=\"#fcfbf0\">"));
  }
}
