/*
 * Wraps the platform TextToSpeech engine. initialize creates a new engine or reuses a ready one.
 * onInit then checks and sets app.currentLocale on a background AsyncTask, and afterwards reports
 * failures and runs the caller's callback on the main thread. Progress is kept as an int status
 * plus statusLog, a string of short tags appended by each setStatus call and used in warnings.
 * speak, speakWithRate and speakAtRate pass through playText, which stores the utterance id in the
 * shared app.ttsParams map. After two identical failures in a row, playText shuts the engine down
 * and asks the current activity to check TTS data again.
 */
package com.landelor;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Set;

public class TtsWrapper implements TextToSpeech.OnInitListener {

    /**
     * Each speak path reads this field once into a local and does nothing when it is null.
     */
    public TextToSpeech tts;
    /**
     * Null until the first successful init. It then holds "package:versionName:versionCode", the
     * bare package name if its info could not be read, or "na".
     */
    public String voicePackage;
    /**
     * The last engine name seen; a change triggers app.onSessionChanged.
     */
    String defaultEngine;
    private int status;
    /**
     * Held weakly, so a callback referenced nowhere else may be collected before onInit finishes
     * and then never runs.
     */
    private WeakReference<Runnable> doneCallback;
    private LearnApplication app;
    private AnalyticsTracker analytics;

    public TtsWrapper(LearnApplication app, AnalyticsTracker analytics) {
        this.app = app;
        this.analytics = analytics;
    }

    /**
     * A ready engine is reused only when createNew is false and status is STATUS_READY, and the
     * callback then runs at once on the calling thread. Otherwise any old engine is shut down and
     * a new one is created with this as listener, and the callback waits for onInit's checks.
     */
    public synchronized void initialize(boolean createNew, Runnable callback) {
        doneCallback = new WeakReference<Runnable>(callback);
        if (tts == null || createNew || status != STATUS_READY) {
            if (tts != null)  tts.shutdown();
            tts = new TextToSpeech(app, this);
            setStatus(STATUS_INITIALIZING, null);
        } else {
            setStatus(STATUS_READY, null);
            if (callback != null) callback.run();
            // Cleared after running, so onInitFinished cannot run it a second time.
            doneCallback = null;
        }
    }

    @Override
    public void onInit(int initStatus) {
        // The language checks run on the AsyncTask's background thread. threw and unsupported
        // carry the outcome to onPostExecute on the main thread.
        new AsyncTask<Void, Void, Void>() {

            boolean threw = false;
            boolean unsupported = false;

            @Override
            protected Void doInBackground(Void... params) {
                //check language after init
                if (initStatus == TextToSpeech.SUCCESS) {

                    int langAvailable = tts.isLanguageAvailable(app.currentLocale);

                    // Only the three available codes go on to setLanguage; any other code lands in
                    // the else branch below.
                    if (langAvailable == TextToSpeech.LANG_COUNTRY_AVAILABLE
                            || langAvailable == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE
                            || langAvailable == TextToSpeech.LANG_AVAILABLE) {

                        int v = 0;
                        try {
                            v = tts.setLanguage(app.currentLocale);
                        } catch (Exception e) {
                            setStatus(STATUS_LANGUAGE_UNSPEC, null); //considered unsupported
                            threw = true;
                            return null;
                        }
                        // A result outside the available codes is reported. LANG_MISSING_DATA
                        // stops with STATUS_LANGUAGE_UNSPEC, while any other code, e.g.
                        // LANG_NOT_SUPPORTED, still falls through to STATUS_READY.
                        if (v == TextToSpeech.LANG_AVAILABLE
                                || v == TextToSpeech.LANG_COUNTRY_AVAILABLE
                                || v == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE) {
                            //everything fine
                        } else {
                            analytics.trackWarning("TTSWrapper","TTS setLanguage result is " + v);
                            if (v == TextToSpeech.LANG_MISSING_DATA){
                                setStatus(STATUS_LANGUAGE_UNSPEC, null);
                                unsupported = true;
                                return null;
                            }
                        }
                        // Ready is recorded before the package and engine lookups, so getStatus
                        // already reports ready while they run.
                        setStatus(STATUS_READY, null);
                        //reset default voice package
                        updateVoicePackage();
                        updateDefaultEngine();
                    } else {
                        // These paths set a language status but leave threw and unsupported false,
                        // so onInitFinished shows no toast and does not overwrite the status with
                        // STATUS_ERROR.
                        if (langAvailable == TextToSpeech.LANG_MISSING_DATA) {
                            //probably missing locale.
                            setStatus(STATUS_LANGUAGE_MISSING, null);
                        } else {
                            setStatus(STATUS_LANGUAGE_UNSPEC, null);
                        }
                        Log.e("TTSWrapper","Language not available. Code : " + langAvailable);
                        analytics.trackTtsLanguageNotFound(langAvailable);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                onInitFinished(v);
            }

            protected void onInitFinished(Void v) {
                // An engine init failure gets the generic toast, while a setLanguage exception or
                // missing data gets the engine toast. Both set STATUS_ERROR and report initStatus,
                // which is SUCCESS in the second case.
                if (initStatus != TextToSpeech.SUCCESS || threw || unsupported) {
                    setStatus(STATUS_ERROR, null);
                    analytics.trackTtsError(initStatus);
                    if (threw || unsupported) {
                        Toast.makeText(app.getApplicationContext(),
                                "Error while initializing speech! " +
                                        "You may try restarting the app. If the problem persists," +
                                        " please install another text-to-speech engine.", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(app.getApplicationContext(), "Sorry! Something went wrong. " +
                                "The application may not be able to speak. " +
                                "You may try later.", Toast.LENGTH_LONG).show();
                    }
                }
                // The callback runs on every outcome, success or not, as long as it has not been
                // collected.
                if (doneCallback != null) {
                    Runnable runnable = doneCallback.get();
                    if (runnable != null) runnable.run();
                }
            }

        }.execute(null, null);
    }

    public void speak(String s) {
        speakWithId(s, "stringId");
    }

    /**
     * Language and rate are reset before each utterance because speakWithRate and speakAtRateId
     * change the rate. QUEUE_FLUSH drops anything still queued.
     */
    private void speakWithId(String s, String stringId) {
        //use string id param for ID
        TextToSpeech tts = this.tts;
        if (tts != null) {
            tts.setLanguage(app.currentLocale);
            tts.setSpeechRate(1.0f); // set back to normal
            playText(s, TextToSpeech.QUEUE_FLUSH, stringId, tts);
        }
    }

    public void flushQueue() {
        TextToSpeech tts = this.tts;
        if (tts != null) {
            // Speaking empty text in flush mode empties the queue without saying anything.
            tts.speak("", TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public void speakWithRate(String s, String stringId) {
        TextToSpeech tts = this.tts;
        if (tts != null) {
            // Age index 0 gives rate 0.8, 1 gives 0.9, and any other gives 1.0. QUEUE_ADD appends
            // after the current utterance instead of cutting it off.
            if (app.userPrefs.getAgeIndex() == 0) {
                tts.setSpeechRate(0.8f);
            } else if (app.userPrefs.getAgeIndex() == 1) {
                tts.setSpeechRate(0.9f);
            } else {
                tts.setSpeechRate(1.0f); // set back to normal
            }
            playText(s, TextToSpeech.QUEUE_ADD, stringId, tts);
            tts.setSpeechRate(1.0f); //set to normal
        }
    }

    public void speakAtRate(String s, float rate) {
        speakAtRateId(s, "stringId", rate);
    }

    public void speakAtRateId(String s, String stringID, float rate) {
        TextToSpeech tts = this.tts;
        // Rates outside 0.5 to 1.0 fall back to normal, e.g. 1.5 or 0.3 becomes 1.0, while 0.75 is
        // kept.
        if (rate < 0.5f || rate > 1.0f) {
            rate = 1.0f;
        }
        if (tts != null) {
            tts.setSpeechRate(rate); //set passed value
            playText(s, TextToSpeech.QUEUE_FLUSH, stringID, tts);
            tts.setSpeechRate(1.0f); //set to normal
        }
    }

    private void playText(String text, int flag, String id, TextToSpeech tts) {
        if (tts.getLanguage() == null) {
            tts.setLanguage(app.currentLocale);
        }
        // app.ttsParams is shared, and each call overwrites its utteranceId before speaking.
        app.ttsParams.put("utteranceId", id);
        int result = tts.speak(text, flag, app.ttsParams);
        if (result != TextToSpeech.SUCCESS) {
            BaseActivity activity = app.getCurrentActivity();
            // Recovery needs the same failure code twice in a row plus a current activity. A first
            // ERROR after SUCCESS only logs a warning and stores ERROR. A second ERROR shuts the
            // engine down, asks for a TTS data recheck and resets lastSpeakResult, so the next
            // failure starts a new count.
            if (lastSpeakResult == result && activity != null) {
                //some initiation issue. Look for TTS again
                shutdown();
                activity.checkTtsData(false);
                lastSpeakResult = TextToSpeech.SUCCESS;
                return;
            } else {
                Locale language = tts.getLanguage();
                String log = language == null ? "" : language.toString();
                // getFeatures exists from API 15, so older devices report the locale alone.
                if (Build.VERSION.SDK_INT >= 15) {
                    Set<String> features = tts.getFeatures(app.currentLocale);
                    if (features != null) {
                        StringBuilder sb = new StringBuilder(":");
                        for (String f : features) {
                            sb.append(f);
                            sb.append(',');
                        }
                        log += sb.toString();
                    }
                }
                // With no locale and no features, the log falls back to statusLog, e.g. "crtrdy".
                if (log == null || log.isEmpty()) {
                    log = getStatusLog();
                }
                analytics.trackWarning("TextToSpeech", "Could not play in mode "
                        + flag + " :" + result + log);
            }
        }
        // Stored only on the paths that did not trigger recovery.
        lastSpeakResult = result;
    }

    public void stopSpeaking() {
        TextToSpeech ttst = tts;
        if (ttst != null) {
            ttst.stop();
        }
    }

    private void updateDefaultEngine() {
        if (tts != null) {
            String defaultEngine = tts.getDefaultEngine();
            // The first non-null name also counts as a change, since defaultEngine starts null.
            if (defaultEngine != null && !defaultEngine.equals(this.defaultEngine)) {
                this.defaultEngine = defaultEngine;
                app.onSessionChanged();
            }
        }
    }

    private void updateVoicePackage() {
        // Computed once per wrapper; later inits keep the first value, "na" included.
        if (voicePackage == null) {
            //get voice package name
            Intent intent = app.getVoiceSettingsIntent();
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null
                    && info.activityInfo != null
                    && info.activityInfo.packageName != null) {
                //record package
                voicePackage = info.activityInfo.packageName;
                //get package version.
                try {
                    PackageInfo packageInfo = app.getPackageManager().getPackageInfo(
                            info.activityInfo.packageName, 0);
                    if (packageInfo != null) {
                        //store version
                        voicePackage = voicePackage + ':'
                                + packageInfo.versionName + ':' + packageInfo.versionCode;
                    }
                } catch (Exception e) {
                    Log.e("TTSWrapper", "Error getting voice package", e);
                }
            } else {
                voicePackage = "na";
            }
        }
    }
    int lastSpeakResult = TextToSpeech.SUCCESS;

    public String getStatusLog() {
        return statusLog;
    }

    private String statusLog = "";

    /**
     * Sets status to STATUS_NOT_INITIALIZED directly, adding no tag to statusLog, and keeps the
     * tts reference. A later initialize therefore sees a non-ready status and creates a new
     * engine.
     */
    public synchronized void shutdown() {
        if (tts != null) {
            tts.shutdown();
            status = 0;
        }
    }

    public BaseActivity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }
    /**
     * Replaced by every setStatus call. The calls shown all pass null, so getActivity then returns
     * null.
     */
    WeakReference<BaseActivity> activityRef;
    /**
     * Values are codes, not an order; statusTags has 11 slots so that every code from 0 to 10 is
     * an index.
     */
    private static final int STATUS_NOT_INITIALIZED = 0;
    private static final int STATUS_OBJECT_CHECK_QUEUED = 1;
    private static final int STATUS_RECHECKED = 2;
    private static final int STATUS_INITIALIZING = 4;
    private static final int STATUS_READY = 10;
    private static final int STATUS_ERROR = 7;
    private static final int STATUS_EXCEPTION = 5;
    private static final int STATUS_INSTALL_TTS_DATA = 3;
    private static final int STATUS_INSTALL_TTS_FAILED = 6;
    private static final int STATUS_LANGUAGE_MISSING = 8;
    private static final int STATUS_LANGUAGE_UNSPEC = 9; //probably unsupported

    /**
     * Logs the whole status trail at info level on every call.
     */
    public int getStatus() {
        Log.i("TTSWrapper", "TTS status is " + statusLog);
        return status;
    }

    private static final String[] statusTags = new String[11];
    static {
        statusTags[STATUS_NOT_INITIALIZED] = null;
        statusTags[STATUS_OBJECT_CHECK_QUEUED] = "chk";
        statusTags[STATUS_RECHECKED] = "rchk";
        statusTags[STATUS_INSTALL_TTS_DATA] = "instl";
        statusTags[STATUS_INITIALIZING] = "crt";
        statusTags[STATUS_EXCEPTION] = "exc";
        statusTags[STATUS_INSTALL_TTS_FAILED] = "instfl";
        statusTags[STATUS_ERROR] = "err";
        statusTags[STATUS_LANGUAGE_MISSING] = "lmss";
        statusTags[STATUS_LANGUAGE_UNSPEC] = "lunsp";
        statusTags[STATUS_READY] = "rdy";
    }

    /**
     * The log is capped before appending. Past 1000 chars it is cut to its first 1000 plus "...",
     * so once full, each new tag replaces the previous tail and only the latest tag stays visible.
     */
    public void setStatus(int status, BaseActivity activity) {
        this.status = status;
        this.activityRef = new WeakReference<BaseActivity>(activity);
        if (statusLog.length() > 1000) {
            statusLog = statusLog.substring(0, 1000) + "...";
        }
        statusLog += statusTags[this.status];
    }

}
