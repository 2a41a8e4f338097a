/*
 * Plays the hints from serialized phrases passed in the intent before the normal explanation flow
 * continues. buildContent parses the phrases and creates a HintPlayer. advance starts that player
 * until the player's completion callback sets finished. After that, advance defers to the base
 * class. The player is released on destroy.
 */
package com.landelor.fluid;

import android.widget.LinearLayout;

import com.google.protobuf.InvalidProtocolBufferException;
import com.landelor.ExplainingActivity;
import com.landelor.Workflow;

public class DragAndDropActivity extends ExplainingActivity {
  LinearLayout container;
  HintPlayer hintPlayer;
  boolean finished = false;

  @Override
  protected void prepareContent() {
  }

  @Override
  public void buildContent(LinearLayout container) {
    this.container = container;
    // Resetting the index before the base build makes the base class start from the first item.
    currentIndex = 0;
    super.buildContent(container);
    Workflow.Phrases.Builder builder = Workflow.Phrases.newBuilder();
    byte data[] = getIntent().getByteArrayExtra("phrases_proto");
    if (data != null) {
      try {
        builder.mergeFrom(data);
      } catch (InvalidProtocolBufferException err) {
        // Malformed bytes stop the activity with an unchecked exception rather than showing
        // partial content.
        throw new IllegalStateException(err);
      }
      hintPlayer =
          new HintPlayer(
              this,
              container,
              new Runnable() {
                @Override
                public void run() {
                  finished = true;
                  advance();
                }
              },
              builder.getHintToPlayList());
    } else {
      // With no phrases, the first advance goes straight to the base class.
      finished = true;
    }
  }

  @Override
  protected void advance() {
    if (finished) {
      super.advance();
    } else {
      // The container is cleared so the hint player draws into an empty layout.
      container.removeAllViews();
      if (hintPlayer != null) {
        hintPlayer.start();
      }
    }
  }

  @Override
  protected void onDestroy() {
    if (hintPlayer != null) {
      hintPlayer.release();
      hintPlayer = null;
    }
    super.onDestroy();
  }
}
