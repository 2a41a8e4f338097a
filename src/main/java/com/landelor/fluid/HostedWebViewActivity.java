/*
 * Shows a remote page in a WebView loaded with authorization headers that are fetched off the main
 * thread. A loading panel reports loading, error, sign-in and timeout states. loadPage fetches a
 * token in an AsyncTask, loads the URL with headers and starts a 30-second monitor. The
 * WebViewClient injects JavaScript helpers after each load and keeps the view hidden until the
 * page reports page-ready through JavascriptBridge. Page status messages drive a single retry on
 * an expired token, the sign-in prompt, a rank sync, or revealing the page. A pending sign-in
 * reloads the page on resume.
 */
package com.landelor.fluid;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.GetTokenResult;
import com.landelor.R;
import com.landelor.DebugFlags;
import com.landelor.LearnApplication;
import com.landelor.Sharer;
import com.landelor.TokenException;
import com.landelor.UninitializeLearnApplication;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class HostedWebViewActivity extends NoActionFluidActivity {
  private static final String TAG = HostedWebViewActivity.class.getSimpleName();
  private WebView webView;
  private String url;
  private View signinButton;
  private View loadingContainer;
  /**
   * Set when the sign-in screen is opened from here; onResume consumes it and reloads once.
   */
  private boolean signinPending = false;
  /**
   * True only after the main URL finishes loading; it is reset before each authorized load and
   * read by the timeout monitor.
   */
  private boolean pageLoaded;
  private TextView loadingMessage;
  /**
   * Read from the "woauthk" extra; when true, loadPage loads the URL directly, with no token
   * fetch, no headers and no monitor.
   */
  private boolean withAuth = false;
  /**
   * Allows exactly one reload after "token-expired"; nothing here clears it, so a second expiry
   * shows an error.
   */
  private boolean tokenRetried = false;

  private void setUpWebView() {
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    // The bridge is exposed as androidCallback, the name the injected helper functions call.
    webView.addJavascriptInterface(
        new JavascriptBridge(HostedWebViewActivity.this), "androidCallback");
    webView.setWebViewClient(
        new WebViewClient() {
          // Set by a main-URL error and never cleared, so later finishes of that URL no longer
          // hide the view that showError replaced.
          boolean hadError;

          @Override
          public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // evaluateJavascript exists from KitKat on; older releases run the same script as a
            // javascript: URL. The script defines global helpers such as speak, sharefn and
            // notifyPageStatus that forward to androidCallback. It runs after every page finish,
            // not just the main URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
              webView.evaluateJavascript(
                  "function speak(text) { androidCallback.speak(text, 1); }"
                      + "function speakAtPace(text, pace) { androidCallback.speak(text, pace); }"
                      + "function sharefn(url) { androidCallback.share(url); }"
                      + "function notifyPageStatus(status) { androidCallback.notifyPageStatus(status); }"
                      + "function initSR(sentences) { androidCallback.initSR(sentences); }"
                      + "function updateUdp(udp) { androidCallback.updateUdp(udp); }"
                      + "function listen(target, callbackFn) { androidCallback.listen(target, callbackFn); }"
                      + "function stopListening() { androidCallback.stopListening(); }",
                  null);
            } else {
              webView.loadUrl(
                  "javascript:"
                      + "function speak(text) { androidCallback.speak(text, 1); }"
                      + "function speakAtPace(text, pace) { androidCallback.speak(text, pace); }"
                      + "function sharefn(url) { androidCallback.share(url); }"
                      + "function notifyPageStatus(status) { androidCallback.notifyPageStatus(status); }"
                      + "function initSR(sentences) { androidCallback.initSR(sentences); }"
                      + "function updateUdp(udp) { androidCallback.updateUdp(udp); }"
                      + "function listen(target, callbackFn) { androidCallback.listen(target, callbackFn); }"
                      + "function stopListening() { androidCallback.stopListening(); }");
            }
            // Only the main URL changes visibility and pageLoaded. With the "dntwtk" extra the
            // page shows at once. Otherwise it stays INVISIBLE until a "page-ready" status calls
            // showWebView, and the monitor treats a still-invisible view as a timeout.
            if (url.equals(HostedWebViewActivity.this.url)) {
              Intent intent = getIntent();
              boolean dontWaitForKat = intent.getBooleanExtra("dntwtk", false);
              if (dontWaitForKat) {
                showWebView();
              } else if (!hadError) {
                webView.setVisibility(View.INVISIBLE);
              }
              pageLoaded = true;
            }
          }

          @Override
          public void onReceivedError(WebView view, int errorCode, String description,
              String failingUrl) {
            // Errors for other URLs are only logged and do not change the screen.
            if (failingUrl.equals(HostedWebViewActivity.this.url)) {
              Log.d(TAG, "received error " + description + " " + errorCode);
              hadError = true;
              // Connect, host lookup and timeout codes get the network message; any other code
              // gets the generic retry message.
              boolean networkError = errorCode == ERROR_CONNECT ||
                  errorCode == ERROR_HOST_LOOKUP ||
                  errorCode == ERROR_TIMEOUT;
              int message = networkError
                  ? R.string.network_error
                  : R.string.please_retry_later;
              showError(message);
            } else {
              Log.d(TAG, "error from " + description + " " + failingUrl);
            }
          }
        });
  }

  /**
   * Runs on the UI thread, posted by JavascriptBridge.notifyPageStatus; unrecognised status
   * strings are ignored.
   */
  private void onPageStatus(String status) {
    if ("token-expired".equals(status)) {
      if (tokenRetried) {
        Log.d(TAG, "Token expired");
        showError(R.string.please_retry_later);
      } else {
        tokenRetried = true;
        // loadPage calls fetchToken(true) again, so the retry requests a fresh token.
        loadPage();
      }
    } else if ("token-invalid".equals(status)) {
      showSignIn();
    } else if ("save-failed".equals(status)) {
      app.getSyncManager().syncRank(System.currentTimeMillis(), null);
    } else if ("page-ready".equals(status)) {
      showWebView();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The URL is kept under "urlk" so a recreated activity can reload the same page.
    outState.putString("urlk", url);
  }

  @Override
  protected void onRestoreInstanceState(Bundle inState) {
    super.onRestoreInstanceState(inState);
    String savedUrl = inState.getString("urlk");
    if (savedUrl != null) {
      url = savedUrl;
      loadPage();
    }
  }

  @Override
  public void buildContent(final LinearLayout container) {
    // Remote debugging of web contents is turned on only for debug builds on KitKat and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DebugFlags.enabled) {
      WebView.setWebContentsDebuggingEnabled(true);
    }
    url = getIntent().getStringExtra("urlk");
    withAuth = getIntent().getBooleanExtra("woauthk", false);
    getLayoutInflater().inflate(R.layout.hosted_web_view, container);
    webView = (WebView) container.findViewById(R.id.web_view);
    loadingContainer = container.findViewById(R.id.loading_container);
    signinButton = loadingContainer.findViewById(R.id.signin_button);
    loadingMessage = (TextView) loadingContainer.findViewById(R.id.loading_message);
    setUpWebView();
    // Without a "urlk" extra nothing loads here; restored state may still supply one.
    if (url != null) {
      loadPage();
    }
  }

  private void loadPage() {
    // A null or empty URL returns after logging and leaves the loading panel as inflated.
    if (url == null || url.isEmpty()) {
      Log.d(TAG, "url null");
      return;
    }
    if (DebugFlags.enabled) {
      Log.i(TAG, "loading " + url);
    }
    if (withAuth) {
      webView.loadUrl(url);
      return;
    }
    AsyncTask<Void, Void, Void> loader =
        new AsyncTask<Void, Void, Void>() {
          Map<String, String> headers;
          Exception error;

          @Override
          protected Void doInBackground(Void... params) {
            try {
              // If fetchToken returns null, both headers and error stay null, and onPostExecute
              // shows the generic retry message.
              if (app.fetchToken(true) != null) {
                headers = buildAuthHeaders();
              }
            } catch (Exception ex) {
              error = ex;
            }
            return null;
          }

          @Override
          protected void onPostExecute(Void v) {
            if (headers != null) {
              // Reset so the monitor started next judges this load only.
              pageLoaded = false;
              Log.d(TAG, "loading url");
              webView.loadUrl(url, headers);
              startMonitoring();
            } else {
              if (DebugFlags.enabled) {
                if (error != null) {
                  Log.w(TAG, "IOException", error);
                } else {
                  Log.w(TAG, "Token headers null");
                }
              }
              // TokenException leads to the sign-in prompt, IOException to the network message,
              // and anything else, including a missing token, to retry later.
              if (error instanceof TokenException) {
                showSignIn();
              } else if (error instanceof IOException) {
                showError(R.string.network_error);
              } else {
                showError(R.string.please_retry_later);
              }
            }
          }
        };
    loader.execute(null, null, null);
  }

  private void startMonitoring() {
    // Checks 30000 ms after the authorized load starts. Example: the page finishes at 4 s but
    // never sends page-ready, so the view is still INVISIBLE at 30 s and the timeout message
    // replaces it.
    app.taskRunner.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            Log.d(TAG, "Monitoring finished " + pageLoaded);
            if (!pageLoaded || webView.getVisibility() == View.INVISIBLE) {
              showError(R.string.timeout_retry_later);
            }
          }
        },
        30000L);
  }

  /**
   * A gToken wins and is sent as "Bearer " plus the token. Otherwise the Firebase token is fetched
   * and sent as the raw value with no prefix. Returns null when there is no token or neither
   * source is set.
   */
  private Map<String, String> buildAuthHeaders() throws Exception {
    UninitializeLearnApplication.Token token = app.currentToken();
    Log.d(TAG, "Token is " + token);
    if (token == null) {
      return null;
    }
    Map<String, String> headers = new HashMap<>();
    if (token.gToken != null) {
      Log.d(TAG, "gToken is set");
      headers.put("Authorization", "Bearer " + token.gToken);
      return headers;
    }
    if (token.fbTokenProvider != null) {
      com.google.android.gms.tasks.Task<GetTokenResult> fbTokenResultTask = token.fetchFbToken();
      // blocks until the token task completes
      com.google.android.gms.tasks.Tasks.await(fbTokenResultTask);
      // Tasks.await throws when the task fails, so getResult is reached only on success; the
      // exception surfaces as a generic error in doInBackground.
      GetTokenResult fbTokenResult = fbTokenResultTask.getResult();
      String fbToken = fbTokenResult.getToken();
      Log.d(TAG, "fbToken received");
      headers.put("Authorization", fbToken);
      return headers;
    }
    return null;
  }

  private void showWebView() {
    webView.setVisibility(View.VISIBLE);
    loadingContainer.setVisibility(View.GONE);
    loadingMessage.setVisibility(View.GONE);
  }

  /**
   * Hides the page, spinner and sign-in button, so showSignIn must re-show the button after
   * calling this.
   */
  private void showError(int resId) {
    webView.setVisibility(View.GONE);
    loadingContainer.findViewById(R.id.loading_view).setVisibility(View.GONE);
    loadingContainer.setVisibility(View.VISIBLE);
    signinButton.setVisibility(View.GONE);
    loadingMessage.setVisibility(View.VISIBLE);
    loadingMessage.setText(resId);
  }

  private void showSignIn() {
    showError(R.string.need_signin);
    signinButton.setVisibility(View.VISIBLE);
    signinButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Makes onResume reload the page once the user returns from SigninActivity.
            signinPending = true;
            Intent intent = new Intent(getApplicationContext(), SigninActivity.class);
            startActivity(intent);
          }
        });
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (signinPending) {
      signinPending = false;
      loadPage();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Loading is stopped only when a URL was actually set.
    if (webView != null && url != null && !url.isEmpty()) {
      webView.stopLoading();
    }
  }

  /**
   * WebView calls these methods on a background thread. The activity is held weakly so the
   * WebView's reference to the bridge does not keep a destroyed activity alive; callers check for
   * null.
   */
  static class JavascriptBridge {
    final WeakReference<HostedWebViewActivity> activityRef;
    final LearnApplication app;

    JavascriptBridge(HostedWebViewActivity activity) {
      this.app = activity.app;
      activityRef = new WeakReference<>(activity);
    }

    /**
     * Printed to standard output only in debug builds.
     */
    private void logArgs(String... args) {
      if (DebugFlags.enabled) {
        for (String arg : args) {
          System.out.println(arg);
        }
      }
    }

    @android.webkit.JavascriptInterface
    public void speak(final String text, final float pace) {
      logArgs("speak ", text, " " + pace);
      // The pace comes from the page; the injected speak helper always passes 1.
      app.speakAtRate(text, pace);
    }

    @android.webkit.JavascriptInterface
    public void share(final String url) {
      logArgs("share ", url);
      HostedWebViewActivity activity = activityRef.get();
      if (activity != null) {
        Sharer.share(activity, app.getPlayerName(), app.getLevel(), url,
            "Check how I am learning Spanish!",
            "Have a look at my performance in Spanish - " + url,
            "Share your performance with everyone!");
      }
    }

    @android.webkit.JavascriptInterface
    public void notifyPageStatus(final String status) {
      logArgs("notify ", status);
      final HostedWebViewActivity activity = activityRef.get();
      if (activity != null) {
        // onPageStatus changes views, so the call is moved to the UI thread.
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            activity.onPageStatus(status);
          }
        });
      }
    }

    @android.webkit.JavascriptInterface
    public void initSR(final String[] sentences) {
      // The remaining bridge methods only log their arguments.
      logArgs(sentences);
    }

    @android.webkit.JavascriptInterface
    public void updateUdp(String udp) {
      logArgs("updateUdp ");
    }

    @android.webkit.JavascriptInterface
    public void listen(String[] expectedPhrases, String callbackFn) {
      logArgs("listen ", callbackFn);
      logArgs(expectedPhrases);
    }

    @android.webkit.JavascriptInterface
    public void stopListening() {
      logArgs("stopListening");
    }
  }
}
