/*
 * Runs the app from a command line in Robolectric with native graphics and prints what the user
 * would see. start first registers a recognition service, then opens the first screen and prints
 * its texts. For each requested text it clicks a matching view or picks a matching list item,
 * settles the looper and follows any screen that was started. open follows screens that forward at
 * once, for up to five hops. started empties the shadow's queue of started activities. The tree
 * walkers find, choose and collect all skip views that are not visible.
 */
package com.landelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.speech.RecognitionService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The start command (see README): Robolectric creates the application from the manifest (as
 * TestLearnApplication, whose backend is the stand-in server on this machine), this
 * launches the launcher activity (or the one -Dlandelor.activity names), lets the main looper run
 * and prints the texts the screen shows. -Dlandelor.click="A,B" then clicks the views showing those
 * texts in turn (or picks the list or spinner item showing it), following the screens they open.
 * The last screen is written to target/screen.png.
 * It is not a test: surefire runs it only when asked with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

  /**
   * The loop stops at the first text that nothing on the screen shows. The last screen reached is
   * still written out.
   */
  @Test
  public void start() throws Exception {
    // the device has a speech recogniser, as a phone does: a recognition service to bind to
    ComponentName recogniser = new ComponentName("com.example.recogniser", "com.example.recogniser.Service");
    // The service and an intent filter for RecognitionService.SERVICE_INTERFACE are registered
    // only if absent. A package query for recognition services then finds one.
    ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    packages.addServiceIfNotPresent(recogniser);
    packages.addIntentFilterForService(recogniser, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    // The default is the lesson map, FluidMainActivity.
    String name = System.getProperty("landelor.activity", "com.landelor.fluid.FluidMainActivity");
    Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
    Activity activity = open(intent);
    print(activity);
    String clicks = System.getProperty("landelor.click", "");
    // The empty default splits into one empty string, which the blank check skips, so no clicks
    // happen. Spaces around each text are trimmed before matching.
    for (String text : clicks.split(",")) {
      if (text.trim().isEmpty()) {
        continue;
      }
      View view = find(activity.getWindow().getDecorView(), text.trim());
      if (view == null) {
        // A text that no TextView shows may still be an item of a list or spinner.
        if (!choose(activity.getWindow().getDecorView(), text.trim())) {
          System.out.println("** no view shows \"" + text.trim() + "\"");
          break;
        }
        System.out.println("** choose \"" + text.trim() + "\"");
      } else {
        System.out.println("** click \"" + text.trim() + "\"");
        // the tap lands on the text's first clickable container, e.g. a task tile of the lesson map
        while (!view.isClickable() && view.getParent() instanceof View) {
          view = (View) view.getParent();
        }
        view.performClick();
      }
      settle();
      // The click may have started a screen. Only the last one started is followed, and otherwise
      // the current activity stays.
      Intent next = started(activity);
      if (next != null) {
        activity = open(next);
      }
      print(activity);
    }
    snapshot(activity);
  }

  /** Starts the activity and follows the screens it starts at once, as a router does. */
  private static Activity open(Intent intent) throws Exception {
    Activity activity = null;
    // The hop limit bounds a chain of screens that keep forwarding. Each hop builds, resumes and
    // settles the screen before looking at what it started.
    for (int hops = 0; intent != null && hops < 5; hops++) {
      @SuppressWarnings("unchecked")
      Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      activity = Robolectric.buildActivity(type, intent).setup().get();
      settle();
      intent = started(activity);
      // A screen that started another but did not finish stays on display, and the new screen is
      // only reported. A finishing screen is a router, so its target is followed on the next hop.
      if (intent != null && !activity.isFinishing()) {
        System.out.println("** " + type.getName() + " starts " + intent.getComponent().getClassName()
            + " on top " + intent.getExtras());
        intent = null;
      }
    }
    return activity;
  }

  /** The last screen the activity started (intents to other apps, e.g. the TTS check, aside). */
  private static Intent started(Activity activity) {
    Intent last = null;
    // The whole queue is drained so that later calls do not see stale intents. Intents without a
    // component, which go to other apps, are skipped.
    for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
      if (i.getComponent() != null) {
        last = i;
      }
    }
    return last;
  }

  /** Picks the item showing the text in a list or spinner (e.g. the age group). */
  private static boolean choose(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return false;
    }
    // Items are compared by String.valueOf, so the text must equal the item's toString. The first
    // matching index is selected.
    if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
      AdapterView<?> list = (AdapterView<?>) view;
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
        if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
          list.setSelection(i);
          return true;
        }
      }
    }
    // An AdapterView is also a ViewGroup, so the walk goes on into its children when none of its
    // items match.
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (choose(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  /** Runs the main looper until the app's background start-up has had time to post its results. */
  static void settle() throws InterruptedException {
    // Each round advances the looper's clock by 100 ms and also sleeps 100 ms of real time. Over
    // 30 rounds, background threads get about 3 s to post their work, and delayed posts within
    // that span run.
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(100);
    }
    // A final idle runs whatever the last sleep allowed to be posted.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void print(Activity activity) {
    System.out.println("== " + activity.getClass().getName());
    List<String> texts = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), texts);
    for (String t : texts) {
      System.out.println("  " + t);
    }
  }

  static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Texts are trimmed, and texts that are empty or only whitespace are left out. The order is
    // depth-first, with parents before children.
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) {
        texts.add(text.toString().trim());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    // The search is depth-first, so when several views show the same text, the first one in tree
    // order wins.
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void snapshot(Activity activity) throws Exception {
    View root = activity.getWindow().getDecorView();
    // A decor view that was never laid out has size zero, so a 480 by 800 bitmap is used instead.
    int width = root.getWidth() > 0 ? root.getWidth() : 480;
    int height = root.getHeight() > 0 ? root.getHeight() : 800;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The target directory must already exist. The quality argument has no effect on PNG, which is
    // lossless.
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== screen written to target/screen.png");
  }
}
