/*
 * Robolectric tests that open the app's bundled assets through AssetManagerOpener and parse each
 * kind of course file with the reader the app uses for it, failing when a file is missing,
 * malformed or empty.
 */
package com.landelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landelor.storage.ConfusionMatcher;
import com.landelor.storage.DictionaryReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each course asset parses with the reader the app uses for it. */
@RunWith(RobolectricTestRunner.class)
public class CourseDataTest {

  /**
   * Reads the real assets of the test application, so these tests check the files that are
   * shipped.
   */
  private final AppComponent.AssetOpener assets =
      new AppComponent.AssetManagerOpener(RuntimeEnvironment.getApplication().getAssets());

  @Test
  public void lessonPlanNamesLoadableScreensAndTheirFiles() throws Exception {
    Workflow.WorkflowProto.Builder plan = Workflow.WorkflowProto.newBuilder();
    // The Spanish basic plan must parse and hold exactly two levels.
    ProtoReader.readProto(assets, LearningCourse.SPANISH_BASIC.binaryWorkflowFile, plan);
    assertEquals(2, plan.getLevelCount());
    for (Workflow.LevelProto level : plan.getLevelList()) {
      for (Workflow.ActivityProto task : level.getActivityList()) {
        // Throws ClassNotFoundException, failing the test, when a task names a screen class that
        // does not exist.
        Class.forName(task.getClassname());
        for (Workflow.ArgumentProto arg : task.getArgsList()) {
          // Only arguments naming a proto file are loaded, and each such file must hold at least
          // one phrase.
          if (arg.hasProtoFileName()) {
            Workflow.Phrases.Builder phrases = Workflow.Phrases.newBuilder();
            ProtoReader.readProto(assets, arg.getProtoFileName(), phrases);
            assertTrue(phrases.getPhraseProtoCount() > 0);
          }
        }
      }
    }
  }

  @Test
  public void dictionaryConfusedTermsAndDailyWordsParse() throws Exception {
    Map<String, String> entries = new HashMap<>();
    new DictionaryReader(Locale.ROOT)
        .readEntries(assets.openAsset("es-en-override3.txt"), entries::put, false, "\t");
    // Spot check that the override file maps hola to hello.
    assertEquals("hello", entries.get("hola"));

    Map<String, Workflow.ConfusedTermOrBuilder> terms = new HashMap<>();
    new ConfusionMatcher(LearningCourse.SPANISH_BASIC.locale)
        .loadTerms(assets, "es-confused.txt", terms);
    assertFalse(terms.isEmpty());

    // Both daily word files must parse and hold at least one day.
    for (String file : new String[] {"daily/es-dailywords-1-10.txt", "daily/es-dailywords-10-15.txt"}) {
      Workflow.DayPhrasesCollection.Builder days = Workflow.DayPhrasesCollection.newBuilder();
      ProtoReader.readProto(assets, file, days);
      assertTrue(days.getDayPhrasesCount() > 0);
    }
    Workflow.ConversationProto.Builder talk = Workflow.ConversationProto.newBuilder();
    // A conversation asset must parse to at least one unit.
    ProtoReader.readProto(assets, "conversations/en_el_cafe", talk);
    assertTrue(talk.getUnitCount() > 0);
  }
}
