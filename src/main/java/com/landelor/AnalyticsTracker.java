/*
 * Sends app analytics to two Google Analytics trackers and to a local LogDataManager. Most track*
 * helpers turn their arguments into a category, action, label and value and go through trackEvent,
 * which sends to the primary tracker and writes the local event log. The secondary tracker
 * receives screen views, purchases, the user id and the events of helpers that also call
 * trackSecondaryEvent. Custom dimensions wait in a shared list until the next screen view drains
 * them, so a dimension set between screens goes out once, with the following screen. Some calls
 * also append tab-separated lines to the logger's batcher through logRecord.
 */
package com.landelor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.analytics.HitBuilders;
import com.landelor.p2p.P2PChatActivity;
import com.landelor.storage.LogDataManager;
import com.landelor.storage.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

    /**
     * Target of every hit this class sends, while secondaryTracker gets screen views, purchases,
     * the user id and the events passed to trackSecondaryEvent.
     */
    private final com.google.android.gms.analytics.Tracker primaryTracker;
    private final com.google.android.gms.analytics.Tracker secondaryTracker;

    /**
     * Pending (index, value) pairs from addCustomDimension. sendScreenView empties the list under
     * a lock on the list itself, so each pair is sent with at most one screen view. Duplicate
     * indices stay as separate entries.
     */
    private List<Pair<Integer, String>> customDimensions;

    private final UninitializeLearnApplication app;

    /**
     * Local sink for the same events. Its batcher also takes raw lines from logRecord and
     * trackExit.
     */
    public final LogDataManager eventLogger;

    public AnalyticsTracker(UninitializeLearnApplication app,
                            com.google.android.gms.analytics.Tracker tracker,
                            com.google.android.gms.analytics.Tracker secondary,
                            LogDataManager eventLogger) {
        customDimensions = new ArrayList<Pair<Integer, String>>();
        primaryTracker = tracker;
        secondaryTracker = secondary;
        this.app = app;
        this.eventLogger = eventLogger;
        // Exception reporting is switched on for both trackers when a primary tracker is given.
        // The secondary is dereferenced in the same branch, so the two are passed together.
        if (primaryTracker != null) {
            primaryTracker.enableExceptionReporting(true);
            secondaryTracker.enableExceptionReporting(true);
        }
    }

    private AnalyticsTracker() {
        customDimensions = new ArrayList<Pair<Integer, String>>();
        primaryTracker = null;
        secondaryTracker = null;
        app = null;
        eventLogger = null;
    }

    /**
     * Sets the screen name on both trackers before the hit is built, sends one AppView hit to
     * each, then logs the screen locally.
     */
    protected void sendScreenView(final String name) {
        primaryTracker.setScreenName(name);

        secondaryTracker.setScreenName(name);

        HitBuilders.AppViewBuilder builder = new HitBuilders.AppViewBuilder();
        // Pending dimensions are removed as they are attached, last added first. For example, a
        // queue of (1,"Level 3"),(5,"teen") puts dimension 5 and then 1 on this hit and leaves the
        // queue empty for the next one.
        if (customDimensions.size() > 0) {
            synchronized (customDimensions) {
                for (int i = customDimensions.size() - 1; i >= 0; i--) {
                    Pair<Integer, String> item = customDimensions.remove(i);
                    builder.setCustomDimension(item.first, item.second);
                }
            }
        }
        Map<String, String> m  = builder.build();
        primaryTracker.send(m);
        secondaryTracker.send(m);

        eventLogger.logScreen(name);
    }

    /**
     * Core path for most helpers: one event hit to the primary tracker and the same four fields to
     * the local logger, with value widened to long for the hit.
     */
    public void trackEvent(final String category,
                                  final String action,
                                  final String label, int value) {
        //value: to indicate number of instances
        primaryTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action)
                .setLabel(label).setValue(Long.valueOf(value)).build());

        eventLogger.logEvent(category, action, label, value);
    }

    /**
     * Sends to the secondary tracker alone, with no local log entry. Callers pair it with
     * trackEvent, so the event reaches both trackers but is logged once.
     */
    private void trackSecondaryEvent(final String category,
                                            final String action,
                                            final String label, int value) {
        secondaryTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action)
                .setLabel(label).setValue(Long.valueOf(value)).build());
    }

    /**
     * User attributes go only to the local logger and never become tracker hits.
     */
    protected void setUserAttribute(final String name, String value) {
        eventLogger.addUserAttribute(name, value);
    }

    /**
     * Off the main thread, the primary send is posted to app.taskRunner instead of running inline,
     * while the local log is written at once on the calling thread. The map is built first, so
     * both paths send the same hit.
     */
    public void trackTiming(final String category,
                                   final long value,
                                   final String name,
                                   final String label) {

        final Map<String, String> data =
                new HitBuilders.TimingBuilder().setCategory(category).setLabel(label).setValue(value).setVariable(name).build();

        if (Thread.currentThread() == app.getMainLooper().getThread()) {
            primaryTracker.send(data);
        } else {
            app.taskRunner.post(new Runnable() {
                @Override
                public void run() {
                    primaryTracker.send(data);
                }
            });
        }

        // The category gets a "TIME:" prefix locally, and the long value is cast to int, so an
        // elapsed time above Integer.MAX_VALUE wraps. For example, trackInitApp(1500) logs
        // ("TIME:INIT", "APP", "", 1500).
        eventLogger.logEvent("TIME:" + category, name, label, (int)value);
    }

    /**
     * Local log only: the answer number becomes the action and the level the value, e.g. (f, 3, 2)
     * logs ("ANSWER", "3", f, 2).
     */
    public void trackAnswer(final String fileName, int number, int level) {
        eventLogger.logEvent("ANSWER", Integer.toString(number), fileName, level);
    }

    public void trackBack(final String fileName) {
        eventLogger.logEvent("BACK", "Click", fileName, 1);
    }
    public void trackSpeechResult(final String fileName, String text) {
        // Local log only, with the recognised text as the label.
        eventLogger.logEvent("SR_RESULT", fileName, text, 1);
    }

    public void trackRatingNow(final String fileName, int active, int level) {
        // The label joins active and the low-score count, e.g. active 2 with 3 low scores gives "2
        // LOW SCORE:3". The level is the event value.
        trackEvent(fileName, "RATING_NOW", Integer.toString(active) + " LOW SCORE:" + app.userPrefs.getNumLowScore(), level);
    }
    public void trackRateLater(final String fileName, int active, int level) {
        trackEvent(fileName, "RATE_LATER", Integer.toString(active) + " LOW SCORE:" + app.userPrefs.getNumLowScore(), level);
    }

    public void trackLevelTaskCrossed(final String fileName, int active, int level) {
        trackEvent(fileName, "LEVEL_TASK_CROSSED", Integer.toString(active), level);
        // Also queues the batcher line "fileName\tLEVEL_TASK_CROSSED\tlevel".
        logRecord(fileName, "LEVEL_TASK_CROSSED", "" + level);
    }

    public void trackLowScoreShown(String fileName, int level) {
        trackEvent(fileName, "LOW_SCORE", "SHOWN", level);
    }

    public void trackLowScoreReview(String fileName, int level) {
        trackEvent(fileName, "LOW_SCORE", "REVIEW", level);
    }

    public void trackLowScoreTask(String fileName, int level, int num, int i) {
        // The label packs level and num, e.g. level 4 and num 7 give "TASK: 4:7", and i is the
        // value.
        trackEvent(fileName, "LOW_SCORE", "TASK: "+ level +":"+ num, i);
    }

    public void trackTaskTimeTaken(String category, long time, int level) {
        // The time travels as label text and the level as the value. It reaches both trackers but
        // is logged locally once.
        trackEvent(category, "TASK_CROSSED_TIME_TAKEN", Long.toString(time), level);
        trackSecondaryEvent(category, "TASK_CROSSED_TIME_TAKEN", Long.toString(time), level);
    }

    public void trackClick(ClickSource source, String name) {
        // The enum constant's name becomes the category, e.g. ClickSource.WORD gives category
        // "WORD".
        trackEvent(source.name(), "Click", name, 1);
    }

    public void trackScreen(String screenName) {
        sendScreenView(screenName);
    }

    /**
     * The sent description joins the throwable text, the caller's text and the top stack frame,
     * e.g. "java.lang.IllegalStateException: x load @ A.b(A.java:10)". An empty trace leaves the
     * frame part blank, and the hit is always non-fatal.
     */
    public void trackException(Throwable t, String description) {
        //fetch most recent trace elem
        String elemString = "";
        StackTraceElement[] ar = t.getStackTrace();
        if (ar != null && ar.length > 0) {
            elemString = ar[0].toString();
        }

        if (AppConfig.debugLogging) {
            Log.e("AnalyticsTracker", description, t);
        }
        primaryTracker.send(new HitBuilders.ExceptionBuilder().
                setDescription(t.toString() + " " + description + " @ " + elemString).
                        setFatal(false).build());

        // The local entry uses the description as action and the throwable text as label, without
        // the frame.
        eventLogger.logEvent("EXCEPTION", description, t.toString(), 1);
    }


    public void trackExit(String screenName, String label, int level) {
        trackEvent(screenName, "EXITING", label, level);
        // A bare EXITING line is queued before flushIfReady(true) is called, so the flush request
        // comes after that line is in the batcher.
        eventLogger.batcher.addEntry("EXITING");
        eventLogger.batcher.flushIfReady(true);
    }

    /**
     * The format is MANUFACTURER:BRAND(PRODUCT)MODEL, with no separator before the model, e.g.
     * "M:B(P)X".
     */
    public String getDeviceDescription() {
        return (Build.MANUFACTURER + ":"
                + Build.BRAND
                + "(" + Build.PRODUCT + ")"
                + Build.MODEL);
    }

    public void trackTtsMissing() {
        trackEvent("TTS_MISSING", "TTS_MISSING", getDeviceDescription(), 1);
    }

    public void trackTtsError(int status) {
        trackEvent("TTS_ERROR", "ERROR code:" + status, getDeviceDescription(), 1);
    }
    public void trackTtsLanguageNotFound(int status) {
        trackEvent("TTS_ERROR", "LANGUAGE_NOT_FOUND code:" + status, getDeviceDescription(), 1);
    }

    public void trackTtsNotFound() {
        trackEvent("TTS_MISSING", "NOT_FOUND", getDeviceDescription(), 1);
    }

    public void trackPerformance(String type, String details, int level) {
        trackEvent(type, "PERFORMANCE", details, level);
    }

    public void trackPurchasedDimension() {
        //set custom dimension and user attribute
        String username = app.getPaidDataInstaller().getPurchased();
        addCustomDimension(7, username);
        setUserAttribute("Purchased", username);
    }

    public void trackInstalls(Map<String, Integer> allInstalls) {
        // The map's toString, e.g. "{a=1, b=2}", serves as both dimension 8 and the event label.
        String s = allInstalls.toString();
        addCustomDimension(8, s);
        trackEvent("Install", "SET", s, 1);
    }

    public void trackScreenView(final String name) {
        sendScreenView(name);
    }
    public void trackUserCreated() {
        trackScreen("USER_CREATED");
    }
    public void trackAppCreated() {
        trackScreen("APP_CREATED");
        JSONObject json = new JSONObject();
        try {
            json.put("App created", "Created");
        } catch (JSONException e) {
            Log.e("AnalyticsTracker", "Mixpanel error", e);
        }
    }

    public void trackWorkFlow() {
        trackScreen("WorkFlow");
    }

    public void trackDailyWordsSettings(boolean checked) {
        trackEvent("DAILY_WORDS", "SET", "Settings " + checked, 1);
    }
    public void trackSoundSetting(boolean checked) {
        trackEvent("SOUND", "SET", "Settings " + checked, 1);
    }

    public void trackWhatsNewSetting(boolean checked) {
        // The WhatsNew and Workflow settings share the DAILY_WORDS category and differ only in the
        // label prefix.
        trackEvent("DAILY_WORDS", "SET", "WhatsNew " + checked, 1);
    }
    public void trackWorkflowSetting(boolean checked) {
        trackEvent("DAILY_WORDS", "SET", "Workflow " + checked, 1);
    }

    public void trackDailyWordsPrompt(int level) {
        trackEvent("DAILY_WORDS", "PROMPT", "EXP LEVEL " + level, 1);
    }

    public void trackDailyWordsFired(int level) {
        trackEvent("DAILY_WORDS", "FIRED", "DAY " + level, 1);
    }
    public void trackDailyWordsSeen(int level) {
        trackEvent("DAILY_WORDS", "SEEN", "DAY " + level, 1);
    }
    public void trackDailyWordsDismissed(int level) {
        trackEvent("DAILY_WORDS", "DISMISSED", "DAY " + level, 1);
    }

    public void trackSurveyShown(String context) {
        // Shown surveys carry value 0, while answered ones in trackSurvey carry the caller's
        // level.
        trackEvent(context, "SURVEY", "SHOWN", 0);
    }

    public void trackSurvey(String context, String label, int level) {
        trackEvent(context, "SURVEY", label, level);
    }

    public void trackExperimentSet(String setter) {
        // The setter goes to dimension 9 for the next screen view and is also the event label.
        addCustomDimension(9, setter);
        trackEvent("EXPERIMENT", "SET", setter, 0);

    }

    public void trackProficiency(int level) {
        trackEvent("PROFICIENCY", "SET", "PROFICIENCY LEVEL " + level, 0);
        // trackLevel adds dimension 1 and the PROFICIENCY attribute, so the level reaches the
        // trackers with the next screen view.
        trackLevel(level);
    }

    public void trackAge(String value) {
        //target audience
        addCustomDimension(5, value);
        trackEvent("AGE", "SET", value, 0);
    }
    public void trackUsecase(String value) {
        //usage
        addCustomDimension(6, value);
        trackEvent("USECASE", "SET", value, 0);
    }

    public void trackFeedback(String context, String interestKey, int level) {
        trackEvent(context, "FEEDBACK", interestKey, level);
    }
    public void trackInterestFeedback(String context, final int level) {
        trackEvent(context, "FEEDBACK", "Interest", level);
    }

    public void trackUsefulFeedback(String fileName, final int level) {
        trackEvent(fileName, "FEEDBACK", "Useful", level);
    }

    public void trackError(String context, String label) {
        trackEvent(context, "ERROR", label, 1);
    }

    public void trackInitTtsIncomplete(final long elapsed, final String version) {
        // INIT timings: the name picks the phase and the label carries the version or is left
        // empty.
        trackTiming("INIT", elapsed, "TTS_INCOMPLETE", version);
    }

    public void trackInitTtsEnsr(final long elapsed, final String version) {
        trackTiming("INIT", elapsed, "TTS_ENSR", version);
    }

    public void trackInitApp(final long elapsed) {
        trackTiming("INIT", elapsed, "APP", "");
    }

    public void trackSphinxInit(final long elapsed, String name) {
        trackTiming("PSPHINX", elapsed, "Success", name);
    }

    public void trackInitOverall(final long elapsed) {
        trackTiming("INIT", elapsed, "APP_OVERALL", "");
    }

    public void trackLevel(int level) {
        // Dimension 1 holds "Level n", e.g. "Level 3", while the attribute holds just "3".
        addCustomDimension(1, "Level " + level);
        setUserAttribute("PROFICIENCY", Integer.toString(level));
    }

    public void trackSetupType(String type) {
        setUserAttribute("SetupType", type);
        addCustomDimension(3, type);
    }

    /**
     * Each char of userName is shifted up by one for as many positions as the device ID has chars;
     * a userName shorter than the ID is shifted in full.
     */
    public void trackHashedUser(String userName) {
        // Only the ID's length is used. For example, userName "abc" with a 16-char ID gives "bcd",
        // and a 20-char name keeps its last 4 chars unchanged. The result goes out as dimension 12
        // with the next screen view.
        String deviceName = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        StringBuffer buffer = new StringBuffer(userName);
        for (int i = 0; i < Math.min(deviceName.length(), userName.length()); i++) {
            buffer.setCharAt(i, (char)(userName.charAt(i) + 1));
        }
        addCustomDimension(12, buffer.toString());
    }

    public void trackIntDimension(int val) {
        addCustomDimension(11, Integer.toString(val));
    }

    private void addCustomDimension(int index, String val) {
        // Appends without checking the index or earlier entries. The pair waits until
        // sendScreenView drains it, so nothing is sent if no screen view follows.
        customDimensions.add(Pair.of(index, val));
    }

    public void trackOverview(String context, String version) {
        trackEvent(context, "OVERVIEW", version, 1);
    }

    public void trackFacebookBadge(Sharer.WordBadge wordBadge) {
        trackEvent("FACEBOOK", "BADGE POST", "word " + wordBadge.numWords, 1);
    }

    public void trackExperiment(String name, String key, int level) {
        trackEvent(name, "EXPERIMENT", key, level);
    }


    public void trackPurchase(PurchaseActivity.SkuItem item, String txn) {
        // Price stays 0 when item is null or its priceMicros is 0, and both cases take the warning
        // branch, so the else branch always has a non-null item.
        long price = 0;
        String currency = "";
        String productName = "";
        String sku = "";
        if (item != null) {
            price = item.priceMicros;
            currency = item.currencyCode;
            sku = item.skuId;
            productName = item.title;
        }
        //Transaction
        if (price == 0) {
            // warn if the price is 0 - possible attempt to hack
            trackWarning("Purchase", "Hack attempt? " + txn);
        } else {
            // The transaction and item hits share txn, and each goes to both trackers. priceMicros
            // is passed as revenue and, cast to double, as the item price, with quantity 1.
            Map<String, String> params =
                    new HitBuilders.TransactionBuilder().setTransactionId(txn).setAffiliation("in-app android").setRevenue(price).setTax(0.0).setCurrencyCode(currency).build();
            primaryTracker.send(params);
            secondaryTracker.send(params); // send to both configs
            //Item
            Map<String, String> itemParams = new HitBuilders.ItemBuilder()
                    .setTransactionId(txn)
                    .setName(productName)
                    .setSku(sku).setCategory("in-app")
                    .setPrice((double) price)
                    .setQuantity(1L).setCurrencyCode(currency).build();
            primaryTracker.send(itemParams);
            secondaryTracker.send(itemParams);
            // Recorded both as a batcher line and as a local event with the sku as action and txn
            // as label.
            logRecord("TXN", item.skuId, txn);
            eventLogger.logEvent("TXN", item.skuId, txn, 1);
        }
    }

    private void logRecord(String category, String event, String details) {
        // Lines are tab-separated, e.g. ("TXN", "sku1", "t9") gives "TXN\tsku1\tt9".
        eventLogger.batcher.addEntry(category + "\t" + event + "\t" + details);
    }

    public void trackSpokenWord(String target, boolean correct, boolean isPs) {
        // The category names the recogniser and the action the outcome, e.g. a wrong "cat" with
        // isPs false sends ("SPOKEN", "WRONG", "cat", 1).
        trackEvent(isPs ? "PS_SPOKEN" : "SPOKEN", correct ? "CORRECT" : "WRONG", target, 1);
        JSONObject json = new JSONObject();
        try {
            json.put("Word", target);
            json.put("isCorrect", correct);
            json.put("isSphinx", isPs);
        } catch (JSONException e) {
            Log.e("AnalyticsTracker", "Mixpanel error", e);
        }
    }

    public void trackSoundUpload(String targetWord, String version) {
        trackEvent("UPLOADED", "SOUND", targetWord, 1);
    }

    public void trackWarning(String tag, String message) {
        // The logcat line, tagged with a "T" prefix, appears only with AppConfig.debugLogging on.
        // The event always goes to the primary tracker and the local log.
        if (AppConfig.debugLogging) {
            Log.w("T" + tag, message);
        }
        trackEvent(tag, "ERROR_MSG", message, 1);
    }

    /**
     * Unlike trackWarning, this skips the local logger and sends straight to the primary tracker,
     * with logcat tag prefix "TA".
     */
    public void trackWarningPrimary(String tag, String message) {
        if (AppConfig.debugLogging) {
            Log.w("TA" + tag, message);
        }
        primaryTracker.send(new HitBuilders.EventBuilder().setCategory(tag).setAction("ERROR_MSG").setLabel(message).setValue(1L).build());
    }

    /**
     * Returns the active network's type name, or the text "null" when no network is active.
     * trackDownload uses it as the timing label.
     */
    private String getNetworkType() {
        ConnectivityManager conMan = (ConnectivityManager)
                app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMan.getActiveNetworkInfo();
        if (info == null) return "null";
        else {
            return String.valueOf(info.getTypeName());
        }
    }

    public void trackDownload(String label, long elapsed) {
        trackTiming("DOWNLOAD", elapsed, label, getNetworkType());
    }

    public void trackDictionaryLookup(String fileName, String word, int level) {
        trackEvent(fileName, "DICTIONARY_LOOKUP", word, level);
    }

    public void trackAutoSignIn(String user) {
        trackSignIn("AutoSignIn", user);
    }

    public void trackFirebaseSignIn(String user) {
        trackSignIn("FirebaseSignIn", user);
    }
    /**
     * Sign-ins reach every sink: primary and local log through trackEvent, then the secondary
     * tracker, then a batcher line.
     */
    public void trackSignIn(String label, String user) {
        trackEvent(label, "SIGN_IN", user, 1);
        trackSecondaryEvent(label, "SIGN_IN", user, 1);
        logRecord(label, "SIGN_IN", user);
    }


    /**
     * Constant names become event categories in trackClick, so renaming a constant changes the
     * reported category.
     */
    public enum ClickSource {
        ACTION_BAR, NEW_SLIDER, SLIDER_ITEM, ICON, WORD, OTHERS
    }

    /**
     * Every P2P helper funnels through here, so P2P events reach both trackers under category P2P
     * and are logged locally once.
     */
    private void trackP2P(String action, String type, final int value) {

        trackEvent("P2P", action, type, value);
        trackSecondaryEvent("P2P", action, type, value);
    }

    public void trackP2PPrompt(final int n) {
        trackP2P("INFO", "prompt", n);

    }
    public void trackP2PFeedbackPrompted() {
        trackP2P("INFO", "feedback-prompted", 1);
    }

    public void trackP2PEnabled() {
        trackP2P("INFO", "enabled", 1);
    }

    public void trackP2PPromptState(boolean expired) {
        // The label joins the user's variant and the expiry flag, e.g. variant "b" with expired
        // true gives "b-prompt-true".
        trackP2P("INFO", app.getUserPrefs().getVariant() + "-prompt-" + expired, 1);
    }
    public void trackTosAccepted(boolean accepted,String timestamp) {
        // The flag and the timestamp are both packed into the label, as "tos-true " followed by
        // the timestamp.
        trackP2P("INFO", "tos-" + accepted + " " + timestamp, 1);
    }
    public void trackOnboardingState(P2PChatActivity.ChatState state) {
        trackP2P("ONBOARD", state.name(), 1);
    }

    public void trackOnboardingStep(String step) {
        trackP2P("ONBOARD", step, 1);
    }

    public void trackSessionStart() {
        trackP2P("SESSION", "start-attempt", 1);
    }

    public void trackSessionSuccess(final int n) {
        trackP2P("SESSION", "succ-with-user", n);
    }

    public void trackSessionTerminated(boolean byServer) {
        // The flag travels as the value: 1 when the server ended the session, 0 otherwise.
        trackP2P("SESSION", "terminated", byServer ? 1 : 0);
    }

    public void trackSessionTerminatedFeedback(boolean givenByServer) {
        trackP2P("SESSION", "terminated-feedback", givenByServer ? 1 : 0);
    }

    public void trackSessionExpired() {
        trackP2P("SESSION", "expired", 1);
    }

    public void trackSessionCancelled() {
        trackP2P("SESSION", "cancelled", 1);
    }

    public void trackSessionSeen(int status) {
        trackP2P("SESSION", "seen " + status, 1);
    }

    public void trackGcm(String message) {
        trackP2P("GCM", message, 1);
    }

    public void trackSessionError(String error) {
        trackP2P("ERROR", error, 1);
    }

    public void trackSessionRecorded(int i, int n) {
        // i goes into the label, e.g. "recorded-2", and n is the value.
        trackP2P("SESSION", "recorded-" + i, n);
    }

    /** The id every later hit carries as its user id. */
    public void setUserId(String userId) {
        // Both trackers get the same id, so primary and secondary reports can be joined on the
        // user.
        primaryTracker.set("&uid", userId);
        secondaryTracker.set("&uid", userId);
    }

    /** Content and engine versions (levels, TTS engine and voice, speech model), kept as a user attribute. */
    public void setVersionInfo(String versionInfo) {
        setUserAttribute("VersionInfo", versionInfo);
    }

    /** An answer the user gave and the target it was matched against. */
    public void trackAnswer(String answer, String target) {
        // Shares the ANSWER category with the numeric overload but puts the target in the action
        // and the answer in the label, with value 1.
        eventLogger.logEvent("ANSWER", target, answer, 1);
    }
}
