package com.landelor;

import com.landelor.backend.StandInServer;
import java.io.IOException;

/**
 * The application Robolectric creates for each test and for the start command, in place of the
 * manifest's LearnApplication (it takes the class named Test + that name in the same package): the
 * app, whose backend from its own start-up on is a stand-in server on this machine, a fresh one for
 * each test, so that no request goes to a host the code names.
 */
public class TestLearnApplication extends LearnApplication {

  /** The stand-in the app talks to in this test. */
  public StandInServer backend;

  @Override
  public void onCreate() {
    try {
      backend = StandInServer.start();
    } catch (IOException e) {
      // If the server cannot start, creating the application fails, so no test runs against a host
      // the code names.
      throw new IllegalStateException(e);
    }
    AppConfig.productionBackendUrl = backend.getBaseUrl();
    AppConfig.stagingBackendUrl = backend.getBaseUrl();
    super.onCreate();
  }

  /** Robolectric ends each test's application with this. */
  @Override
  public void onTerminate() {
    super.onTerminate();
    backend.stop();
  }
}
