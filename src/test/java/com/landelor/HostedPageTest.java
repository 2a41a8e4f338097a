/*
 * Opens HostedWebViewActivity with a page address in its urlk extra and checks both the signed-in
 * and the signed-out path. When signed in, the page loads with the user's token in the
 * Authorization header. A ready status sent by the page script through the androidCallback bridge
 * then swaps the loading view for the web view. When signed out, a sign-in button leads to
 * SigninActivity, whose work-offline choice closes it and sets the application's flag.
 */
package com.landelor;

import static com.landelor.StartupTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.landelor.fluid.HostedWebViewActivity;
import com.landelor.fluid.SigninActivity;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** A hosted page, opened by the intent the host sends (its "urlk" extra). */
@RunWith(RobolectricTestRunner.class)
public class HostedPageTest {

  private static final String URL = "http://127.0.0.1/report";
  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();

  private Activity openPage() throws Exception {
    // Opening waits up to 20 seconds for start-up.
    assertTrue(await(() -> app.appReady, 20000));
    return SigninTest.open(new Intent(app, HostedWebViewActivity.class).putExtra("urlk", URL));
  }

  @Test
  public void pageLoadsWithTheUsersTokenAndItsBridge() throws Exception {
    FirebaseUser user = SigninTest.signIn(app, "page@example.com");
    Activity page = openPage();
    WebView web = (WebView) page.findViewById(R.id.web_view);
    ShadowWebView shadow = shadowOf(web);
    // The page load does not happen at once, so the test polls for up to 5 seconds for the URL.
    assertTrue(await(() -> URL.equals(shadow.getLastLoadedUrl()), 5000));
    // The header carries the token built for this user's uid.
    assertEquals("standin-id-token-" + user.getUid(), shadow.getLastAdditionalHttpHeaders().get("Authorization"));

    // the page's script reports it is ready through the bridge: the page replaces the loading view
    Object bridge = shadow.getJavascriptInterface("androidCallback");
    Method notify = bridge.getClass().getMethod("notifyPageStatus", String.class);
    // setAccessible lets the reflective call succeed even if the bridge class is not public.
    notify.setAccessible(true);
    notify.invoke(bridge, "page-ready");
    assertTrue(await(() -> web.getVisibility() == View.VISIBLE, 2000));
    assertEquals(View.GONE, page.findViewById(R.id.loading_container).getVisibility());
  }

  @Test
  public void signedOutPageAsksToSignInAndWorkOfflineGoesOn() throws Exception {
    // Signed out of Firebase while an account is still stored, the page offers sign-in instead of
    // loading.
    FirebaseAuth.getInstance().signOut();
    app.userPrefs.setAccount("bound@example.com", "stfirebase");
    Activity page = openPage();
    View signinButton = page.findViewById(R.id.signin_button);
    assertTrue(await(() -> signinButton.getVisibility() == View.VISIBLE, 5000));

    signinButton.performClick();
    Intent intent = shadowOf(page).getNextStartedActivity();
    assertEquals(SigninActivity.class.getName(), intent.getComponent().getClassName());
    Activity signin = SigninTest.open(intent);
    View offline = signin.findViewById(R.id.work_offline);
    assertEquals(View.VISIBLE, offline.getVisibility());
    offline.performClick();
    // Choosing offline closes the sign-in screen and sets workOffline on the application.
    assertTrue(signin.isFinishing());
    assertTrue(app.workOffline);
  }
}
