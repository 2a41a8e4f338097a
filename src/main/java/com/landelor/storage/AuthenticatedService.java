package com.landelor.storage;

import android.os.Build;
import android.util.Log;

import com.google.a.a.d.p;
import com.google.a.a.d.r;
import com.google.a.a.d.w;
import com.google.a.a.e.c_2;
import com.landelor.AppComponent;
import com.landelor.ThreadDispatcher;
import com.landelor.UninitializeLearnApplication;
import com.landelor.service.ServiceConfigurator;

/**
 * Server reading service library requires client side oauth, here we hook that up.
 */
public abstract class AuthenticatedService<T extends com.google.a.a.c.e.a.a_2> {

  protected final AppComponent app;
  protected T service;

  private com.google.a.a.c.e.a.a_2.a_3 credential;
  private com.google.a.a.c.b.a.b.a.a_2 tokenStore;

  protected Long accountId;

  protected ThreadDispatcher cache;
  private w transport;

  public AuthenticatedService(AppComponent app, w transport) {
    this.app = app;
    this.transport = transport;
  }

  /**
   * Returns the account name to authenticate as, or null when no token should be used. Also sets
   * p2pChecking as a side effect.
   */
  protected String getAuthToken(boolean base) {
    final String clientId = app.getFeatureFlags().getAccountName();
    final String authType = app.getFeatureFlags().getAuthType();

    if (app instanceof UninitializeLearnApplication) {
      UninitializeLearnApplication app = (UninitializeLearnApplication) this.app;
      com.google.firebase.auth.h user = app.firebaseUser;
      // With no configured auth type, a base request from a signed-in Firebase user uses that
      // user's value instead of the account name.
      if (authType == null && base && user != null) {
        return user.e();
      }

      if (clientId == null) {
       return null;
      }

      // Firebase auth or a known Google account proceeds; any other account switches on
      // p2pChecking and gets no token.
      if ("stfirebase".equals(authType) || app.hasGoogleAccount(clientId)) {
        app.p2pChecking = false;
        // An explicit sign-out blocks the token unless this is a base request with a Firebase user
        // present.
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
      tokenStore.a(clientId);
    } else {
      Log.w("Service", "Null credentials");
    }
    return clientId;
  }

  /** Forces a token and an authentication source to be stored for the next get. */
  public void storeToken(String token, String authType) {
    // Firebase sessions do not go through the token store, so their tokens are not stored here.
    if (!"stfirebase".equals(authType) && tokenStore != null) {
      tokenStore.a(token);
    }
  }

  /**
   * Double-checked locking on cache: everything below runs once, and cache is set last so other
   * threads skip only after the service exists.
   */
  protected void initialize() {
    if (cache == null) {
      synchronized (this) {
        if (cache == null) {
          accountId = app.getFeatureFlags().getAccountId();
          // Hook up authentication
          final c_2 cred;
          // The credential implementation depends on the platform level, split at Honeycomb.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            cred = new com.google.a.a.b.a.b.a_2();
          } else {
            cred = new com.google.a.a.e.a.a_2();
          }
          r re = new r() {
            @Override
            public void b(p request) {
              final String clientId = app.getFeatureFlags().getAuthType();
              // Firebase or unset auth type sends the session uid; otherwise the token store signs
              // the request.
              if ("stfirebase".equals(clientId) || clientId == null) {
                UninitializeLearnApplication.AuthSession session;
                if ((session = app.getBasicAssetSource()) == null) {
                  session = app.getExtendedAssetSource();
                }
                if (session != null && session.uid != null) {
                  request.g().b(session.uid);
                }
              } else {
                if (tokenStore != null) {
                  tokenStore.b(request);
                }
              }

              // Every request gets exponential back-off: 500 ms start, 1.5 multiplier, 0.5
              // randomization, with 30000 and 6000 as the other limits.
              request.a(new com.google.a.a.d.h((new com.google.a.a.g.n.a_2()).a(500).c(30000).b(6000).b(1.5).a(0.5).a()));
            }
          };

          if (app instanceof UninitializeLearnApplication &&
            !"stfirebase".equals(app.getFeatureFlags().getAuthType())) {
            UninitializeLearnApplication ge = (UninitializeLearnApplication) app;
            // The token store exists only for non-Firebase auth, so callbacks must allow it to be
            // null.
            tokenStore = com.google.a.a.c.b.a.b.a.a_2.a(ge, "server:" + "client_id" + ":" + ge.getClientId());
            String clientId = ge.getFeatureFlags().getAccountName();
            if (clientId == null) {
              // A placeholder account keeps the store initialized before any account is
              // configured.
              clientId = "dummy";
            }
            tokenStore.a(clientId);
          }
          credential = buildCredential(transport, cred, re);
          createService();
          // Set last; it is the flag checked by the double-checked lock above.
          this.cache = app.getStudyPlan();
        }
      }
    }
  }

  public void createService() {
    this.service = (T) ServiceConfigurator.configure(credential, app.getBackendUrl()).b();
  }

  protected abstract com.google.a.a.c.e.a.a_2.a_3 buildCredential(w transport,
                                                                 c_2 cred,
                                                                 r re);

}
