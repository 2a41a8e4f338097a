/*
 * Contract shared by the chat bots: evaluate scores one user reply and may push the bot's next
 * lines to the listener, while the getters expose the current state, the prompt and the success
 * statuses.
 */
package com.landelor.bot;

import com.landelor.storage.ConfusionMatcher.MatchResult;

import java.io.IOException;
import java.util.Collection;

public interface Bot2 {
    MatchResult evaluate(String userResponse) throws IOException;
    
    public static interface BotListener {
        void onMessage(String botName, String... msgs);
    }
    
    void setListener(BotListener listener);
    
    String getStatus();
    
    String getPrompt();
    
    String getName();
    
    String getMeaningLabel();
    
    Collection<String> getSuccessStates();

    LessonItem getCurrentState();
}
