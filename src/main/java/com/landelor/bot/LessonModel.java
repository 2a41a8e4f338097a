/*
 * Reads a bot lesson message from an asset and turns each sentence into a LessonItem, with ids
 * counted up from "1". setLesson builds the items at once, and load reads only while no lesson is
 * set.
 */
package com.landelor.bot;

import com.landelor.AppComponent;
import com.landelor.ProtoReader;
import com.landelor.proto.Bot;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Wraps a bot lesson and builds its question/answer items. */
public class LessonModel {


  private Bot.Lesson lesson;

  private List<LessonItem> items = new ArrayList<LessonItem>();
  private int counter = 0;

  public void load(AppComponent.AssetOpener assetOpener,
                   String name) throws IOException {
    if (lesson == null) {
      Bot.Lesson.Builder builder = Bot.Lesson.newBuilder();
      ProtoReader.readProto(assetOpener, name, builder);
      setLesson(builder.build());
    }
  }

  public void setLesson(Bot.Lesson lesson) {
    this.lesson = lesson;
    // buildItems appends to items without clearing it, and the counter keeps going. A second
    // setLesson therefore adds items after the first set, e.g. ids 3 and 4 after 1 and 2.
    buildItems();
  }

  public List<LessonItem> getItems() {
    return items;
  }

  public String getBotName() { return lesson.hasBotName() ? lesson.getBotName(): null; }

  private String nextId() {
    counter++;
    return "" + counter;
  }

  private void buildItems() {
    for (Bot.SimpleSentence simpleSentence : lesson.getSentenceList()) {
      // The question field gets the sentence's instruction, or the lesson-wide one when the
      // sentence has none. The question text becomes the only option.
      LessonItem lessonItem =
          new LessonItem(
              nextId(),
              simpleSentence.hasInstruction() ? simpleSentence.getInstruction() : lesson.getInstruction(),
              Collections.singletonList(simpleSentence.getQuestion()),
              Collections.<ExtraData>emptyList());

      lessonItem.setMeaning(simpleSentence.getMeaning());
      // Answer i is paired with answer meaning i, so a sentence needs at least as many meanings as
      // answers, or the repeated-field getter throws.
      for (int i = 0; i < simpleSentence.getAnswerCount(); i++) {
        lessonItem.addPair(simpleSentence.getAnswer(i), simpleSentence.getAnswerMeaning(i));
      }
      items.add(lessonItem);
    }

  }

  public Bot.Lesson getLesson() {
    return lesson;
  }
}
