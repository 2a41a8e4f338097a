/*
 * Robolectric tests that drive the running application through its screens: a word tapped in a
 * lesson, dictionary search, the daily word alarm and notification, the pronunciation guide and a
 * short lesson. Each test first calls ready, which waits for start-up and sets the user profile.
 * Helpers from GameAndSurveyTest and StartupTest find views by text, open started activities and
 * poll conditions.
 */
package com.landelor;

import static com.landelor.GameAndSurveyTest.find;
import static com.landelor.GameAndSurveyTest.next;
import static com.landelor.GameAndSurveyTest.open;
import static com.landelor.GameAndSurveyTest.until;
import static com.landelor.StartupTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.landelor.daily.DailyWordActivity;
import com.landelor.fluid.DailyWordListActivity;
import com.landelor.fluid.DriverActivity;
import com.landelor.fluid.FluidMainActivity;
import com.landelor.fluid.PronunciationGuideActivity;
import com.landelor.fluid.ShortLessonsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Word look-up, full dictionary search, daily word, pronunciation guide, short lessons. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryAndDailyWordTest {

  /**
   * The Robolectric application cast to LearnApplication; tests read and set its fields directly.
   */
  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();

  /** A user past the questionnaire who put off signing in, once start-up is done. */
  private void ready() throws InterruptedException {
    // Waits for the app to be ready and the dictionary open, with a limit of 20000 passed to
    // await, and fails the test otherwise.
    assertTrue(await(() -> app.appReady && app.dictionary.isOpen(), 20000));
    // Fixed profile values so every test starts from the same settings.
    app.userPrefs.setProficiency(0);
    app.userPrefs.setAgeIndex(0);
    app.signupDeferred = true;
  }

  /** The view of the given id in the popup the screen shows next. */
  private static View popupView(int id) throws InterruptedException {
    // One-element array so the lambda can store the popup it found, since captured locals must be
    // effectively final.
    PopupWindow[] shown = {null};
    // Polls until the latest popup exists and already holds the view, so an older popup without
    // that id is not taken.
    assertTrue(until(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication())
        .getLatestPopupWindow()) != null && shown[0].getContentView().findViewById(id) != null));
    return shown[0].getContentView().findViewById(id);
  }

  @Test
  public void wordTapInALessonShowsItsMeaning() throws Exception {
    ready();
    // Level 1 with activity 2 picks the lesson whose screen contains Qué.
    app.preferences.setLevel(1);
    app.preferences.setActivity(2); // "Order a drink"
    // The lesson screen is the activity DriverActivity starts, not DriverActivity itself.
    Activity lesson = open(next(Robolectric.buildActivity(DriverActivity.class).setup().get()));
    assertTrue(until(() -> find(lesson, "Qué") != null));
    TextView placeholder = (TextView) lesson.findViewById(R.id.placeholder);
    find(lesson, "Qué").performClick();
    // Tapping a known word writes the word and its meaning into the placeholder.
    assertEquals("Qué: what", placeholder.getText().toString());
    find(lesson, "Buenos").performClick();
    // An unknown word gives the not-found string with the word filled in.
    assertEquals(lesson.getString(R.string.word_meaning_not_found, "Buenos"),
        placeholder.getText().toString());
    // the stem finds inflected forms, the verb index irregular ones
    assertEquals("book", app.dictionary.findMeaning("libros"));
    assertEquals("to be (estar)", app.dictionary.findMeaning("Estoy"));
  }

  @Test
  public void searchListsEntriesOfTheInstalledFullDictionary() throws Exception {
    ready();
    // start-up installs the package AppConfig.overrideToken names, bundled in the assets
    assertTrue(await(() -> app.getUserPrefs().hasFullDict(), 20000));
    Activity home = open(new Intent(app, FluidMainActivity.class));
    // Forgets activities started so far, so the next started one is the screen the dictionary
    // drawer item opens.
    shadowOf(home).clearNextStartedActivities();
    home.findViewById(R.id.drawer_dictionary).performClick();
    Activity screen = open(shadowOf(home).getNextStartedActivity());
    AutoCompleteTextView field = (AutoCompleteTextView) screen.findViewById(R.id.autocomplete_dict);
    field.setText("ho");
    // Two typed letters list every entry starting with ho, Spanish and English alike.
    assertTrue(until(() -> field.getAdapter().getCount() == 4)); // hola, how, house, how much
    ViewGroup parent = (ViewGroup) field.getParent();
    View first = field.getAdapter().getView(0, null, parent);
    assertEquals("hola", ((TextView) first.findViewById(R.id.text)).getText().toString());
    // Position 2 is house in the order noted above; the row text is trimmed before comparing.
    assertEquals("house", ((TextView) field.getAdapter().getView(2, null, parent)
        .findViewById(R.id.text)).getText().toString().trim());
    // Calls the item click listener directly with a null parent, as there is no dropdown to tap in
    // the test.
    field.getOnItemClickListener().onItemClick(null, first, 0, 0);
    assertTrue(until(() -> find(screen, "hello") != null));
    // A prefix that matches no entry empties the list.
    field.setText("xq");
    assertTrue(until(() -> field.getAdapter().getCount() == 0));
    screen.findViewById(R.id.clear_search_result).performClick();
    // The clear button empties the field and also removes the shown entry.
    assertEquals("", field.getText().toString());
    assertNull(find(screen, "hello"));
  }

  @Test
  public void dailyAlarmPostsTheDaysWordAndItsTapOpensIt() throws Exception {
    ready();
    app.userPrefs.setDailyWordEnabled(true);
    // Waits for the first daily word file to be imported before the alarm is fired.
    assertTrue(until(() -> app.getUserPrefs().hasImported("daily/es-dailywords-1-10.txt")));
    AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    // Takes the intent inside the next scheduled alarm's PendingIntent and runs it in
    // BackgroundService directly rather than waiting for the alarm.
    Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
    Robolectric.buildIntentService(BackgroundService.class, alarm).create().handleIntent();
    NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // The day's word notification is looked up by id 1.
    Notification note = shadowOf(notes).getNotification(1);
    assertEquals("Hola means hello", shadowOf(note).getContentTitle().toString());

    // dismissed, it is not posted again the same day
    notes.cancelAll();
    // Dismissing a notification sends its deleteIntent, here handed straight to the service.
    Intent dismissed = shadowOf(note.deleteIntent).getSavedIntent();
    Robolectric.buildIntentService(BackgroundService.class, dismissed).create().handleIntent();
    // The same alarm then runs again after the dismissal.
    Robolectric.buildIntentService(BackgroundService.class, alarm).create().handleIntent();
    assertNull(shadowOf(notes).getNotification(1));

    // Opening the notification's content intent leads to the home screen, which starts the daily
    // word screen.
    Activity home = open(shadowOf(note.contentIntent).getSavedIntent());
    Activity day = open(next(home));
    assertTrue(day instanceof DailyWordActivity);
    assertTrue(until(() -> find(day, "Hola, amigo") != null));
    // After the word is opened, the stored day number is 2.
    assertEquals(2, app.userPrefs.getDailyWordDayNum());
    Activity list = Robolectric.buildActivity(DailyWordListActivity.class).setup().get();
    // The list screen shows the imported words, including hola.
    assertTrue(until(() -> find(list, "hola") != null));
  }

  @Test
  public void guideAndShortLessonShowTheirPages() throws Exception {
    ready();
    Activity guide = Robolectric.buildActivity(PronunciationGuideActivity.class).setup().get();
    assertTrue(until(() -> find(guide, "mañana") != null));
    ViewGroup sections = (ViewGroup) guide.findViewById(R.id.pronunciation_guide_container);
    assertEquals(5, sections.getChildCount()); // header, spinner and three sections
    // Child 2 is the first section after the header and the spinner.
    WebView first = (WebView) sections.getChildAt(2).findViewById(R.id.pronunciation_guide_item_webview);
    // The section's HTML, loaded with a base URL, must contain the vowels heading.
    assertTrue(shadowOf(first).getLastLoadDataWithBaseURL().data.contains("Vowels"));
    find(guide, "hola").performClick();
    TextView meaning = (TextView) popupView(R.id.word_meaning);
    assertEquals("a practice word shows its meaning", "hello", meaning.getText().toString());

    Activity lessons = Robolectric.buildActivity(ShortLessonsActivity.class).setup().get();
    ListView list = (ListView) lessons.findViewById(R.id.lessons_list);
    View row = find(lessons, "Ser or estar?");
    // performItemClick needs the row's position and id, both taken from the list.
    int position = list.getPositionForView(row);
    list.performItemClick(row, position, list.getItemIdAtPosition(position));
    // The lesson opens in a popup WebView whose HTML holds the lesson title as an h3 heading.
    WebView page = (WebView) popupView(R.id.web_view);
    assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>Ser or estar?</h3>"));
  }
}
