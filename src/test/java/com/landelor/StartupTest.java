package com.landelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

  /** Runs the main looper until the condition holds or the time is up. */
  static boolean await(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
    return condition.getAsBoolean();
  }

  @Test
  public void startupLoadsTheCourseAndTheDictionary() throws Exception {
    LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();
    assertTrue("start-up finished", await(() -> app.offlineMode, 20000));
    assertEquals(2, app.workflow.getLevelCount());
    assertTrue("dictionary open", await(() -> app.dictionary.isOpen(), 20000));
    assertEquals("hello", app.dictionary.findMeaning("hola"));
  }
}
