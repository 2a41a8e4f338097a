package com.landelor.fluid;

import static com.landelor.fluid.ChatTaskTest.await;
import static com.landelor.fluid.ChatTaskTest.message;
import static com.landelor.fluid.ChatTaskTest.openTask;
import static com.landelor.fluid.ChatTaskTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import com.landelor.AppConfig;
import com.landelor.LearnApplication;
import com.landelor.LearningCourse;
import com.landelor.R;
import com.landelor.TTSMissingActivity;
import com.landelor.TestLearnApplication;
import com.landelor.backend.StandInServer;
import com.landelor.proto.ServerData;
import com.landelor.speech.ArpaModelWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Listening (text to speech), speaking (recognition, PocketSphinx) and recorded speech. */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

  private final LearnApplication app = (LearnApplication) RuntimeEnvironment.getApplication();
  /**
   * AppConfig's fields are static and outlive a single test, so their values are captured when the
   * test object is made and restoreConfig puts them back.
   */
  private final LearningCourse[] courses = AppConfig.supportedLanguages;
  private final boolean debugLogging = AppConfig.debugLogging;

  @After
  public void restoreConfig() {
    AppConfig.supportedLanguages = courses;
    AppConfig.debugLogging = debugLogging;
  }

  /** The main screen starts by asking the engine whether its data is there. */
  private ShadowActivity startMainScreen() throws Exception {
    assertTrue(await(() -> app.appReady, 20000));
    // FluidMainActivity asks for the engine's data check with a result, and answer then replies to
    // that request.
    return shadowOf(Robolectric.buildActivity(FluidMainActivity.class).setup().get());
  }

  /** Answers the screen's latest request (the engine's data check or install) with the code. */
  private static String answer(ShadowActivity screen, int resultCode) {
    // Takes the request off the queue, so each call answers the next one; with no request pending,
    // request is null and the next line throws.
    ShadowActivity.IntentForResult request = screen.getNextStartedActivityForResult();
    screen.receiveResult(request.intent, resultCode, null);
    // The action is returned so the caller can tell a data check from an install request.
    return request.intent.getAction();
  }

  @Test
  public void botMessagesAreSpokenInTheCourseLanguage() throws Exception {
    // Registers Spanish for Spain as a language the shadow engine supports.
    ShadowTextToSpeech.addLanguageAvailability(new Locale("es", "ES"));
    ShadowActivity main = startMainScreen();
    answer(main, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
    TextToSpeech tts = app.getTextToSpeech();
    // The test fires onInit with SUCCESS itself, as a real engine would once bound.
    shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    assertTrue(await(() -> app.getTtsStatus() == 10, 5000));

    BasicChatActivity a = openTask(app, 0, 4, BasicChatActivity.class);
    assertTrue(await(() -> a.conversation != null, 5000));
    a.findViewById(R.id.session_button).performClick();
    // The lesson chat's first bot line is spoken once the session starts, in the course's Spanish
    // locale.
    assertTrue(await(() -> shadowOf(tts).getLastSpokenText() != null, 5000));
    assertEquals("¡Hola! ¿Cómo estás?", shadowOf(tts).getLastSpokenText());
    assertEquals(new Locale("es", "ES"), shadowOf(tts).getCurrentLanguage());
  }

  @Test
  public void withoutTheEngineOrItsDataThePopupsShow() throws Exception {
    // no engine at all: the main screen hands over to TTSMissingActivity
    shadowOf(app).checkActivities(true);
    ShadowActivity main = startMainScreen();
    shadowOf(app).checkActivities(false);
    Activity missing = Robolectric.buildActivity(TTSMissingActivity.class,
        main.getNextStartedActivity()).setup().get();
    assertEquals("Please install or enable text to speech", text(missing, R.id.message));

    // an engine without the Spanish data, which it cannot install: TtsEnsurer's popup
    main = startMainScreen();
    // The first request is the data check; failing it makes the screen ask for the data to be
    // installed, and cancelling that install brings up the popup.
    assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA,
        answer(main, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL));
    assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, answer(main, Activity.RESULT_CANCELED));
    View popup = shadowOf(app).getLatestPopupWindow().getContentView();
    assertEquals("Please install the text to speech data", text(popup, R.id.message));
    // Retry begins again with the data check.
    popup.findViewById(R.id.retry).performClick();
    assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA,
        main.getNextStartedActivityForResult().intent.getAction());
  }

  @Test
  public void aSpokenAnswerIsMatchedAndScored() throws Exception {
    ChatActivity a = openTask(app, 1, 2, ChatActivity.class);
    ListView list = a.findViewById(R.id.chat_list);
    assertTrue(await(() -> list.getAdapter().getCount() == 1, 5000));
    // Tapping the speak area starts the Android recognizer, which the loading indicator shows.
    a.findViewById(R.id.speak_container).performClick();
    assertTrue(await(() -> a.findViewById(R.id.speak_loading).getVisibility() == View.VISIBLE, 5000));
    SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
    // The recognizer is asked for Spanish for Spain, not the device's language.
    assertEquals("es-ES", shadowOf(recognizer).getLastRecognizerIntent()
        .getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    Bundle results = new Bundle();
    results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
        new ArrayList<>(Arrays.asList("hola", "un café por favor")));
    shadowOf(recognizer).triggerOnResults(results);
    // The chosen hypothesis is the second of the two, so the screen does not simply take the
    // first.
    assertEquals("un café por favor", text(a, R.id.text)); // the best match of the hypotheses
    a.findViewById(R.id.send).performClick();
    // The lower-case, unpunctuated text is still accepted as the right answer.
    assertTrue(await(() -> list.getAdapter().getCount() == 3, 5000));
    assertEquals("Muy bien. ¿Algo más?", message(list, 2));

    a.findViewById(R.id.speak_container).performClick();
    assertTrue(await(() -> a.findViewById(R.id.speak_loading).getVisibility() == View.VISIBLE, 5000));
    // A recognizer error ends the attempt with a toast instead of filling in text.
    shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
    assertEquals("We could not understand what you said", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void pocketSphinxHearsTheAnswerAndTheRecordingIsWrappedForUpload() throws Exception {
    AppConfig.debugLogging = false; // the model writer would also print to System.out and close it
    // Both start-up and the open dictionary are awaited before PocketSphinx is set up here.
    assertTrue(await(() -> app.appReady && app.dictionary.isOpen(), 20000));
    assertFalse("for the paid course only", app.getPsManager().initializeOnce());
    AppConfig.supportedLanguages = new LearningCourse[] {LearningCourse.SPANISH_PAID};
    app.userPrefs.setLanguageData(LearningCourse.SPANISH_PAID);
    // Gives the external cache directory a size and free space in the shadow StatFs; the
    // recordings are kept under it, in the sphinx folder checked below.
    ShadowStatFs.registerStats(app.getExternalCacheDir(), 100000, 50000, 50000);
    // (start-up's own call may still run: a second one returns false meanwhile)
    assertTrue(await(() -> app.getPsManager().initializeOnce(), 10000));
    // an online device with an AMR encoder
    shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    // The fake AMR encoder copies each input buffer to its output unchanged, so the encoded audio
    // is just the raw 16-bit samples.
    ShadowMediaCodec.addEncoder("audio/3gpp",
        new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> out.put(in)));

    ChatActivity a = openTask(app, 1, 2, ChatActivity.class);
    ListView list = a.findViewById(R.id.chat_list);
    assertTrue(await(() -> list.getAdapter().getCount() == 1, 5000));
    // A sine of amplitude 3000 gives non-zero audio to record.
    short[] samples = new short[16000];
    for (int i = 0; i < samples.length; i++) {
      samples[i] = (short) (3000 * Math.sin(i / 5.0));
    }
    // The recognizer is handed the samples and the hypothesis it will report before the tap that
    // starts listening.
    edu.cmu.pocketsphinx.SpeechRecognizer.supplyAudio(samples, "un café por favor");
    a.findViewById(R.id.speak_container).performClick();
    assertTrue(await(() -> text(a, R.id.text).equals("un café por favor"), 10000));
    a.findViewById(R.id.send).performClick();
    assertTrue(await(() -> list.getAdapter().getCount() == 3, 5000));
    assertEquals("Muy bien. ¿Algo más?", message(list, 2));

    // Listening also wrote a dynamic language model into the app's private sphinx directory.
    String model = new String(Files.readAllBytes(
        new File(app.getDir("sphinx", 0), "0dynamic.lm").toPath()), "UTF-8");
    // ARPA entries carry base-10 log probabilities, so -0.3010 is one half; é keeps its case while
    // the other letters are upper-cased, giving CAFé, and the file ends with the \end\ line.
    assertTrue(model, model.contains("\n-0.3010 <s> UN CAFé\n") && model.endsWith("\\end\\\n"));
    // the recording goes up wrapped with its text to the backend's data bucket; the local copy is then deleted
    StandInServer backend = ((TestLearnApplication) app).backend;
    File cache = new File(app.getExternalCacheDir(), "sphinx");
    // The upload finishes off the main thread, so the test waits until the bucket holds one object
    // and the local sphinx cache is empty.
    assertTrue(await(() -> backend.listObjects("lingoapp_data").size() == 1 && cache.list().length == 0, 5000));
    ServerData.AudioData audio = ServerData.AudioData.parseFrom(
        backend.getObject("lingoapp_data", backend.listObjects("lingoapp_data").get(0)));
    // The stored text is the script's answer with its capitals and punctuation, not the
    // recognizer's hypothesis.
    assertEquals("Un café, por favor.", audio.getText());
    assertEquals("amr", audio.getFormat());
    assertEquals("#!AMR\n", audio.getData().substring(0, 6).toStringUtf8());
    // With the encoder copying bytes unchanged, 16000 samples of 2 bytes give 32000 bytes, plus
    // the 6-byte header: 32006.
    assertEquals(6 + 2 * samples.length, audio.getData().size());
  }

  @Test
  public void arpaModelCountsTheNgramsOfThePhrases() throws Exception {
    AppConfig.debugLogging = false;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // One string holds both phrases, split at |.
    new ArpaModelWriter().generate(Arrays.asList("Un café, por favor.|No, gracias."), 5, out, false);
    String model = out.toString("UTF-8");
    // a comma also gives a variant with a pause; the sentence ends count as words
    assertTrue(model, model.startsWith("\\data\\\nngram 1=9\nngram 2=12\nngram 3=12\n"));
    assertTrue(model, model.contains("\n-1.0492 <s> -0.2604\n-1.3502 CAFé -0.2561\n"));
    assertTrue(model, model.contains("\n-0.5229 UN CAFé <SIL>\n"));
  }
}
