/*
 * Base for Google API JSON clients that authenticate each HTTP request either with a session uid
 * header or with a Google account credential, chosen from the stored account type. initialize runs
 * once and builds the request initializer, the optional account credential and the client builder.
 * createService then builds the typed client against the backend URL, and refresh repeats only
 * that step. getAccountName decides which account name to use, if any, and keeps the credential's
 * selected account in step with it.
 */
package com.landelor.storage;

import android.os.Build;
import android.util.Log;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.landelor.AppComponent;
import com.landelor.ThreadDispatcher;
import com.landelor.UninitializeLearnApplication;
import com.landelor.service.ApiClientSetup;

/**
 * Server reading service library requires client side oauth, here we hook that up.
 */
public abstract class AuthenticatedService<T extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient> {

  protected final AppComponent app;
  protected T service;

  /**
   * Client builder from createBuilder, reused by every createService call. It is null until
   * initialize has run.
   */
  private com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder credential;
  /**
   * Created in initialize only for an UninitializeLearnApplication whose account type isn't
   * "stfirebase". Otherwise it stays null and the account-based paths skip it.
   */
  private com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential tokenStore;

  protected Long chatId;

  protected volatile ThreadDispatcher taskRunner;
  private HttpTransport transport;

  public AuthenticatedService(AppComponent app, HttpTransport transport) {
    this.app = app;
    this.transport = transport;
  }

  /**
   * For an UninitializeLearnApplication, several cases apply in order. With no account type and
   * base set, the signed-in user's email is returned. With no stored account, the result is null.
   * For "stfirebase" or a Google account on the device, p2pChecking is cleared, and null is
   * returned only when signed out and either base is false or no user is signed in. Any other
   * account sets p2pChecking and returns null. In the remaining cases the stored account is
   * selected on the credential and returned.
   */
  protected String getAccountName(boolean base) {
    final String clientId = app.getUserPrefs().getAccount();
    final String authType = app.getUserPrefs().getAccountType();

    if (app instanceof UninitializeLearnApplication) {
      UninitializeLearnApplication app = (UninitializeLearnApplication) this.app;
      com.google.firebase.auth.FirebaseUser user = app.firebaseUser;
      if (authType == null && base && user != null) {
        return user.getEmail();
      }

      if (clientId == null) {
       return null;
      }

      if ("stfirebase".equals(authType) || app.hasGoogleAccount(clientId)) {
        app.p2pChecking = false;
        if (app.signedOut != null &&
          app.signedOut && (!base || user == null)) {
          return null;
        }
        // Falls through.
      } else {
        app.p2pChecking = true;
        return null;
      }
    }

    if (tokenStore != null) {
      tokenStore.setSelectedAccountName(clientId);
    } else {
      Log.w("Service", "Null credentials");
    }
    return clientId;
  }

  /** Forces a token and an authentication source to be stored for the next get. */
  public void storeToken(String token, String authType) {
    // The token is used as the selected account name. Nothing changes before initialize has
    // created the credential.
    if (!"stfirebase".equals(authType) && tokenStore != null) {
      tokenStore.setSelectedAccountName(token);
    }
  }

  /**
   * Double-checked locking on taskRunner: everything below runs once, and taskRunner is set last
   * so other threads skip only after the service exists.
   */
  protected void initialize() {
    if (taskRunner == null) {
      synchronized (this) {
        if (taskRunner == null) {
          chatId = app.getUserPrefs().getChatId();
          // Hook up authentication
          final JsonFactory cred;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            cred = new com.google.api.client.extensions.android.json.AndroidJsonFactory();
          } else {
            cred = new com.google.api.client.json.gson.GsonFactory();
          }
          HttpRequestInitializer re = new HttpRequestInitializer() {
            @Override
            public void initialize(HttpRequest request) {
              // This reads the account type, and it is read again on every request, so a
              // preference change takes effect without a rebuild. If the credential was never
              // created, account-based requests get no authorization from this initializer.
              final String clientId = app.getUserPrefs().getAccountType();
              if ("stfirebase".equals(clientId) || clientId == null) {
                UninitializeLearnApplication.AuthSession session;
                if ((session = app.getAuthSession()) == null) {
                  session = app.getFallbackAuthSession();
                }
                if (session != null && session.uid != null) {
                  request.getHeaders().setAuthorization(session.uid);
                }
              } else {
                if (tokenStore != null) {
                  tokenStore.initialize(request);
                }
              }

              // Failed responses are retried with exponential back-off. The first wait is 500 ms
              // and each later wait is 1.5 times the last, with up to 50% random jitter. Waits are
              // capped at 6000 ms, and retrying stops once 30 s have passed.
              request.setUnsuccessfulResponseHandler(new com.google.api.client.http.HttpBackOffUnsuccessfulResponseHandler((new com.google.api.client.util.ExponentialBackOff.Builder()).setInitialIntervalMillis(500).setMaxElapsedTimeMillis(30000).setMaxIntervalMillis(6000).setMultiplier(1.5).setRandomizationFactor(0.5).build()));
            }
          };

          if (app instanceof UninitializeLearnApplication &&
            !"stfirebase".equals(app.getUserPrefs().getAccountType())) {
            UninitializeLearnApplication ge = (UninitializeLearnApplication) app;
            tokenStore = com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential.usingAudience(ge, ge.getAudience());
            String clientId = ge.getUserPrefs().getAccount();
            if (clientId == null) {
              clientId = "dummy";
            }
            tokenStore.setSelectedAccountName(clientId);
          }
          credential = createBuilder(transport, cred, re);
          createService();
          this.taskRunner = app.getTaskRunner();
        }
      }
    }
  }

  /** Forgets the account id the server gave, e.g. when the backend changes. */
  public void reset() {
    chatId = null;
  }

  /** Rebuilds the service so it talks to the current backend URL. */
  public void refresh() {
    // initialize does nothing after its first run, so this only rebuilds the client with whatever
    // getBackendUrl now returns.
    initialize();
    createService();
  }

  public void createService() {
    // The cast is unchecked because of erasure, so the builder from createBuilder has to build a
    // T.
    this.service = (T) ApiClientSetup.configure(credential, app.getBackendUrl()).build();
  }

  /**
   * Subclasses return a builder for their own client type, made from the given transport, JSON
   * factory and request initializer.
   */
  protected abstract com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder createBuilder(HttpTransport transport,
                                                                 JsonFactory cred,
                                                                 HttpRequestInitializer re);

}
