/*
 * Walks a ChatScript as a state machine. Each user reply is scored against the keywords of the
 * current state; the best one moves the bot to its target state, and that state's message, with
 * learned values substituted, goes to the listener. Replies that match nothing get the script's
 * next invalid message and leave the state unchanged. Matched keywords can store captured values
 * in replacements, or create new states and keywords in the shared script at run time.
 */
package com.landelor.bot;

import com.landelor.AnalyticsTracker;
import com.landelor.storage.ConfusionMatcher.MatchResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

public class ScriptBot implements Bot2 {

    /**
     * Ids of every state whose text has been produced; filled by currentText.
     */
    private Set<String> seenStateIds = new HashSet<String>();
    ChatScript script;
    private String currentStateId = "0";
    private BotListener listener;
    private HashMap<String, String> replacements = new HashMap<String, String>();
    private boolean unmatched;
    private AnalyticsTracker analytics;
    private final String sessionId;
    private int turnCount;

    public ScriptBot(String state, ChatScript script, AnalyticsTracker app, String sessionId) {
        currentStateId = state;
        this.script = script;
        this.analytics = app;
        this.sessionId = sessionId;
    }

    @Override
    public void setListener(BotListener listener) {
        this.listener = listener;
        if (listener != null) {
            String nextMessage = currentText();
            listener.onMessage(getName(), nextMessage);
        }
    }

    private String currentText() {
        LessonItem state = script.getState(currentStateId);
        seenStateIds.add(state.getKey());
        return applyReplacements(state.pickRandom()).trim();
    }

    @Override
    public String getStatus() {
        return currentStateId;
    }

    @Override
    public LessonItem getCurrentState() {
        return script.getState(currentStateId);
    }

    @Override
    public String getName() {
        return script.scriptName;
    }

    @Override
    public MatchResult evaluate(String userResponse) {
        LessonItem state = script.getState(currentStateId);
        // The result carries the reply and null for every other argument, whatever the outcome.
        MatchResult result = new MatchResult(userResponse, null, null, null, null);
        ExtraData best = findBestKeyword(userResponse, state.getExtras());
        // Analytics gets "(-2)" for no match and "(0)" for any match, with turnCount counting
        // calls.
        String scoreText = best == null ? "(-2)" : "(0)";
        analytics.trackEvent(sessionId, "CHAT_PERFORMANCE", userResponse + scoreText, turnCount);
        turnCount++;
        String nextMessage = null;
        if (best == null) {
            unmatched = true;
            nextMessage = script.nextInvalidMessage();
        } else {
            unmatched = false;
            if (currentStateId == best.target) {
              return result;
            }
            currentStateId = best.target;
            LessonItem newState = script.getState(currentStateId);
            nextMessage = currentText();
            // For a target state without keywords the text is still picked, which marks the state
            // as seen, but no message is sent.
            if (newState.getExtras().isEmpty()) {
                return result;
            }
        }
        if (listener != null) {
            listener.onMessage(getName(), nextMessage);
        }
        return result;
    }

    private ExtraData findBestKeyword(String one, List<ExtraData> list) {
        ExtraData best = null;
        int bestScore = -1;
        for (int i = 0; i < list.size(); i++) {
            int score = scoreKeyword(one, list.get(i));
            // A score of -1 means no match; the strict comparison keeps the first keyword among
            // equal scores.
            if (score > -1 && score > bestScore) {
                best = list.get(i);
                bestScore = score;
            }
        }
        if (best != null) {
            // With learn set, the matched value becomes the only message of a new state keyed by
            // nextId. State "1" also gains a keyword, worth 1 point, whose text is the value
            // stored under learn and whose target is that new state.
            if (best.learn.length() > 0) {
                String variable = replacements.get(best.learn);
                String answer = best.value;
                //this is the answer. Insert a new one!
                ArrayList<String> options = new ArrayList<String>();
                options.add(answer);
                LessonItem syntheticState = new LessonItem(String.valueOf(script.nextId), null, options, new ArrayList<ExtraData>());
                script.addState(syntheticState);
                ExtraData syntheticData = new ExtraData(variable, syntheticState.getKey(), "", "", "", 1, "");
                //add the synthetic extra data
                script.getState("1").getExtras().add(syntheticData);

            } else if (best.value.length() > 0) {
                // Otherwise a non-empty matched value is stored under the keyword's variable for
                // later substitution.
                replacements.put(best.variable, best.value);
            }
        }
        return best;
    }

    private int scoreKeyword(String one, ExtraData extra) {
        // The wildcard matches any reply and returns the keyword's points unchanged.
        if (extra.keyword.equals("*")) {
            return extra.points;
        }
        String match = RegexUtil.matchGroup(extra.keyword, one);
        // A non-empty capture is written into the shared ExtraData, which findBestKeyword then
        // reads as best.value.
        if (match.length() > 0) {
            extra.value = match;
            return extra.points;
        }
        // Otherwise every space-separated word must occur, ignoring case, somewhere in the reply.
        // The score starts at -1 and adds points + 1 per word, so two words at 2 points give -1 +
        // 3 + 3 = 5.
        String[] parts = extra.keyword.split(" ");
        int score = -1;
        for (String next : parts) {
            int idx = one.toLowerCase().indexOf(next.toLowerCase());
            if (idx < 0) {
                return -1;
            }
            score += (extra.points + 1);
        }
        return score;
    }

    public String applyReplacements(String str) {
        for (Map.Entry<String, String> repl : replacements.entrySet()) {
            // learned values are inserted literally
            String replaceExp = Matcher.quoteReplacement(repl.getValue());
            // Each [name] placeholder is replaced, and the name itself is used as regex text.
            str = str.replaceAll("\\[" + repl.getKey() + "\\]", replaceExp);
        }
        return RegexUtil.stripBrackets(str);
    }

    @Override
    public String getPrompt() {
        return unmatched ? script.getInvalidTitle() : script.getState(currentStateId).question;
    }

    @Override
    public Collection<String> getSuccessStates() {
        return script.getSuccessStateIds();
    }

    @Override
    public String getMeaningLabel() {
        return "Meaning!";
    }
}
