package com.landelor.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class WordIndexTest {

  @Test
  public void blocksMapWordsToTheirMeaningAndSkipComments() throws Exception {
    String text = "// irregular verbs\nto be\nsoy eres es\n\nto go\nvoy vas\nes\n";
    WordIndex index = new WordIndex();
    new WordIndex.IndexLoader().load(
        new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), index);
    assertEquals("to be", index.lookup("soy"));
    assertEquals("to go", index.lookup("vas"));
    // a word listed in two blocks keeps the later meaning
    assertEquals("to go", index.lookup("es"));
    assertNull(index.lookup("// irregular verbs"));
    assertNull(index.lookup("to"));
  }
}
