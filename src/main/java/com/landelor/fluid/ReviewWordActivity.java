/*
 * Runs a word review over stored phrase options, reusing WordActivity with skipping allowed and
 * back and switch turned off.
 */
package com.landelor.fluid;

import android.content.Intent;

import com.landelor.LearnApplication;
import com.landelor.Workflow;

import java.util.List;

public class ReviewWordActivity extends WordActivity {

    /**
     * Returns null when the stored phrase options are null or fewer than three, e.g. two phrases
     * give null and three give an intent, so callers must handle null. Otherwise the intent
     * carries the config hiding every action and three drawers, plus the phrases serialized under
     * "phrases_proto". ignoreVisited is passed straight to getPhraseOptions.
     */
    public static Intent buildReviewIntent(LearnApplication app, boolean ignoreVisited) {
        Intent intent = null;
        List<Workflow.PhraseOptionProto> reviewWords = app.preferences.getPhraseOptions(ignoreVisited);
        if (reviewWords != null && reviewWords.size() >= 3) {
            Workflow.ConfigProto.Builder builder = Workflow.ConfigProto.newBuilder();
            for (Workflow.ConfigProto.Action action : Workflow.ConfigProto.Action.values()) {
                builder.addHideAction(action);
            }
            builder.addHideDrawer(Workflow.ConfigProto.Drawer.CONVERSATION);
            builder.addHideDrawer(Workflow.ConfigProto.Drawer.SITUATION);
            builder.addHideDrawer(Workflow.ConfigProto.Drawer.WORD);
            intent = new Intent(app.getApplicationContext(), ReviewWordActivity.class);
            intent.putExtra("config", builder.build().toByteArray());
            Workflow.Phrases.Builder phraseBuilder = Workflow.Phrases.newBuilder();
            phraseBuilder.addAllPhraseProto(reviewWords);
            intent.putExtra("phrases_proto", phraseBuilder.build().toByteArray());
        }
        return intent;
    }

    @Override
    public boolean isSkipEnabled() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public boolean isSwitchEnabled() {
        return false;
    }
}
