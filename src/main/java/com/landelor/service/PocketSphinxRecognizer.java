/*
 * Wraps a PocketSphinx recognizer and adapts its callbacks to the app's SpeechListener, using
 * Android SpeechRecognizer error codes and the "results_recognition" bundle key. initialize builds
 * the recognizer from PsManager paths and registers one n-gram search per file; startRecording
 * then starts one listening session, optionally saving its audio. During a session, onAudio
 * measures the loudness of each buffer and appends 16-bit samples to the record file, while
 * partial hypotheses are collected. onResult hands the final and partial texts to the listener, or
 * an error when the session stayed quiet or produced no text. audioOut is shared between the audio
 * callback and stopRecording and is guarded by this object's lock.
 */
package com.landelor.service;

import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.util.Log;

import com.landelor.AnalyticsTracker;
import com.landelor.AppComponent;
import com.landelor.AppConfig;
import com.landelor.LearnApplication;
import com.landelor.SpeechListener;
import com.landelor.ThreadDispatcher;
import com.landelor.proto.ServerData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class PocketSphinxRecognizer implements edu.cmu.pocketsphinx.RecognitionListener {
    private String pendingSearch;
    private edu.cmu.pocketsphinx.SpeechRecognizer ps;
    private SpeechListener listener;
    private FileOutputStream audioOut;
    private ThreadDispatcher executor;
    private AnalyticsTracker analytics;

    public boolean initialized;
    private long startTime;
    private Locale locale;

    // Maximum value of mean square
    private static long MAX_POWER = 1073676289;
    // Speech threshold is 1/2000th of max
    private static final long SPEECH_THRESHOLD = MAX_POWER / 2000;
    private static final long NOISE_THRESHOLD = MAX_POWER / 400;

    private PsManager audioFiles;
    private String audioPath;
    private boolean listening;
    private ServerData.AudioData.Builder recogResult;
    /**
     * Distinct non-empty partial hypotheses of the current session. It is a HashSet, so their
     * order in the delivered list is not fixed. Cleared in deliverResults.
     */
    private Set<String> partialResults = new HashSet<>();

    /**
     * Loudest per-buffer mean square since the last startRecording; compared with SPEECH_THRESHOLD
     * when results are delivered.
     */
    private long maxPower;
    private long minPower;

    /**
     * The recognizer buffer sizes are static fields and must be set before getRecognizer builds
     * the instance. analytics is assigned first so the catch block can report failures; any
     * Throwable leaves initialized false, and ps may stay null. Each search is named by its file
     * path. A path given to switchSearch before ps existed is registered last.
     */
    public void initialize(
            AppComponent context,
            PsManager audioFiles, Iterable<String> searchFiles,
            Iterable<String> dictFiles) {
        try {
            analytics = context.getAnalyticsTracker();
            executor = context.getTaskRunner();
            this.audioFiles = audioFiles;
            this.locale = context.getLocale();

            edu.cmu.pocketsphinx.SpeechRecognizer.recordBufferSize = 65536;
            edu.cmu.pocketsphinx.SpeechRecognizer.readBufferSize = 1024;

            File psDebugPath = null;

            if (AppConfig.debugLogging) {
                if (context instanceof LearnApplication) {
                    psDebugPath = new File(((LearnApplication) context).getExternalCacheDir(), "pslog");
                    psDebugPath.mkdir();
                }
            }

            String sphinxDict = audioFiles.getMergedDictPath();
            edu.cmu.pocketsphinx.SpeechRecognizerSetup psConfigBuilder =
                    edu.cmu.pocketsphinx.SpeechRecognizerSetup.defaultSetup().setAcousticModel(new File(audioFiles.getAcousticModelPath())).setDictionary(new File(sphinxDict))
                            .setKeywordThreshold(1e-5f)
                            .setSampleRate(audioFiles.getSampleRate());
            if (psDebugPath != null) {
                psConfigBuilder.setRawLogDir(psDebugPath);
            }
            ps = psConfigBuilder.getRecognizer();

            ps.setNoSpeechTimeout(3000L);
            ps.setMaxSpeechDuration(7000L);

            ps.addListener(this);

            for (String jsgf : searchFiles) {
                File lf = new File(jsgf);
                ps.addNgramSearch(jsgf, lf);
            }

            for (String jsgf : dictFiles) {
                File lf = new File(jsgf);
                ps.addNgramSearch(jsgf, lf);
            }

            if (pendingSearch != null) {
                File lf = new File(pendingSearch);
                ps.addNgramSearch(pendingSearch, lf);
            }
            initialized = true;
        } catch (Throwable e) {
            analytics.trackException(e, "Failed to initialize sphinx");
            Log.e("PocketSphinxWrapper", "Failed to initialize sphinx", e);
        }
    }

    /**
     * Before ps exists, only the latest path is kept, and initialize adds it later. Afterwards the
     * n-gram search is added at once, named by its path. Listening is not started here.
     */
    public void switchSearch(String jsgf) {
        if (ps == null) {
            pendingSearch = jsgf;
        } else {
            ps.addNgramSearch(jsgf, new File(jsgf));
        }
    }

    /**
     * Records the error code in the pending audio result's text, such as "<ERROR> 6", and forwards
     * it to the listener when one is set.
     */
    private void notifyError(int errorCode) {
        if (recogResult != null)
            recogResult.setRecognitionResult("<ERROR> " + errorCode);

        if (listener != null)
            listener.onError(errorCode);
    }

    public void release() {
        ps.removeListener(this);
        listener = null;
    }

    public void cancel() {
        ps.cancel();
        listening = false;
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    /**
     * audioOut is detached under the lock first, so onAudio, which writes under the same lock,
     * stops writing at once; the local copies keep the stream and path for closing. Stopping the
     * recognizer and closing the file run on the executor, and the record is marked written only
     * after a successful close.
     */
    public void stopRecording() {
        listening = false;
        final FileOutputStream audioOut = this.audioOut;
        final String outFile = audioPath;
        synchronized (this) {
            this.audioOut = null;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ps.stop();
                if (audioOut != null) {
                    try {
                        audioOut.close();
                        audioFiles.markWritten(outFile);
                    } catch (IOException e) {
                        analytics.trackException(e, "Failed to close file");
                        Log.e("PocketSphinxWrapper", "Failed to close file", e);
                    }
                }
            }
        });
    }

    @Override
    public void onPartialResult(edu.cmu.pocketsphinx.Hypothesis hypothesis, edu.cmu.pocketsphinx.Lattice details) {
        // Null or empty hypotheses are dropped; repeated identical partials are stored once.
        String result = hypothesis != null ? hypothesis.getHypstr() : null;
        logDebug("PocketSphinxWrapper", "on partial " + result);
        if (result != null && !result.isEmpty()) {
            partialResults.add(result);
        }
    }

    @Override
    public void onResult(edu.cmu.pocketsphinx.Hypothesis hypothesis, edu.cmu.pocketsphinx.Lattice details) {
        listening = false;
        long totalRecogTime = System.currentTimeMillis() - startTime;
        startTime = 0;
        String result = hypothesis != null ? hypothesis.getHypstr() : null;
        logDebug("PocketSphinxWrapper", "on result " + result);
        deliverResults(result);
        if (recogResult != null) {
            recogResult.setRecognitionResult(result == null ? "" : result);
        }
        analytics.trackSphinxInit(totalRecogTime, recogResult == null ? "NA" : recogResult.getText());
    }

    /**
     * Puts the final result first, then the partials, all lowercased with the recognizer's locale.
     * Nothing happens without a listener, and partials are cleared only when one is set. A quiet
     * session wins over content: with SPEECH_THRESHOLD at 536838 (MAX_POWER/2000), a loudest
     * buffer of 400000 gives ERROR_SPEECH_TIMEOUT even when hypotheses exist. Only sessions loud
     * enough but without text get ERROR_NO_MATCH.
     */
    private void deliverResults(String result) {
        if (listener != null) {
            Bundle b = new Bundle();
            ArrayList<String> results = new ArrayList<>();
            if (result != null && !result.isEmpty()) {
                results.add(result.toLowerCase(locale));
            }
            for (String hypothesis : partialResults) {
                results.add(hypothesis.toLowerCase(locale));
            }
            partialResults.clear();
            b.putStringArrayList("results_recognition", results);
            logDebug("PocketSphinxWrapper", "Mean sqr and threshold " + maxPower + ":" + SPEECH_THRESHOLD);
            // maxPower is reset when recording starts, so it holds the loudest level of this session.
            if (maxPower < SPEECH_THRESHOLD) {
                notifyError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
            } else if (results.isEmpty()) {
                notifyError(SpeechRecognizer.ERROR_NO_MATCH);
            } else {
                listener.onResults(b);
            }
        }
    }

    @Override
    public void onReady() {
        logDebug("PocketSphinxWrapper", "on ready");
        executor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listening && listener != null) {
                    listener.onReadyForSpeech(new Bundle());
                } else {
                    logInfo("PocketSphinxWrapper",
                            "Not given ready " + listening);
                }
            }
        }, 100);
    }

    /**
     * A second call during a session is rejected with ERROR_RECOGNIZER_BUSY and leaves the running
     * session unchanged. maxPower is reset, so the speech check covers only this session. Audio is
     * saved only when a result builder is given; addRecord supplies the path.
     */
    public void startRecording(
            ServerData.AudioData.Builder recogResult1, String searchName) {
        if (listening) {
            Log.w("PocketSphinxWrapper",
                    "Recognizer was still listening, call ignored");
            notifyError(SpeechRecognizer.ERROR_RECOGNIZER_BUSY);
            return;
        }
        listening = true;
        maxPower = 0;
        this.recogResult = recogResult1;
        audioPath = recogResult1 != null ? audioFiles.addRecord(recogResult1) : null;

        // audioPath is cleared when recogResult1 is null, so no older path is opened again.
        if (audioPath != null) {
            try {
                FileOutputStream fos = new FileOutputStream(audioPath);
                audioOut = fos;
            } catch (FileNotFoundException e) {
                // If the file cannot be opened, the record is dropped and recognition still
                // starts, only without saving audio.
                audioFiles.removeRecord(audioPath);
                analytics.trackException(e, "Failed to open file");
                Log.e("PocketSphinxWrapper", "Failed to open file", e);
            }
        }

        // If the recognizer refuses to start, the session flag is cleared and the file just opened
        // is closed under the lock. Busy is reported only when the listener does not consider
        // itself listening.
        boolean recordingStarted = ps.startListening(searchName);

        if( !recordingStarted) {
            listening = false;
            synchronized (this) {
                if (audioOut != null) {
                    try {
                        audioOut.close();
                    } catch (IOException e) {
                        analytics.trackException(e, "Failed to close file");
                        Log.e("PocketSphinxWrapper", "Failed to close file", e);
                    }
                    audioOut = null;
                }
            }
            if (!listener.isListening()) {
                listener.onError(SpeechRecognizer.ERROR_RECOGNIZER_BUSY);
            }
            return;
        }

        // Set only for sessions that actually started.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onBeginningOfSpeech() {
        logDebug("PocketSphinxWrapper", "on beginning of speech");
        if (listener != null) {
            listener.onBeginningOfSpeech();
        }
    }

    @Override
    public void onEndOfSpeech() {
        // The listener is told of the end of speech first, then recording stops exactly as in
        // stopRecording.
        logDebug("PocketSphinxWrapper", "on end of speech");
        if (listener != null) {
            listener.onEndOfSpeech();
        }
        stopRecording();
    }

    @Override
    public void onError(Exception e) {
        // Any recognizer exception becomes ERROR_CLIENT.
        logDebug("PocketSphinxWrapper", "on error " + e);
        notifyError(SpeechRecognizer.ERROR_CLIENT);
    }

    @Override
    public void onAudio(short[] buf, int off, int n) {
        // Each product of two 16-bit samples is at most 32768*32768 = 2^30, which fits in int, and
        // the sum is kept in long. MAX_POWER is 32767 squared, the largest mean square of positive
        // full-scale samples. The debug value scales meanSqr to ten-thousandths of MAX_POWER, so a
        // full-scale buffer logs 10000.
        long meanSqr = 0;
        if (buf.length > 0) {
            for (int i = off; i < n; i++) {
                meanSqr += buf[i] * buf[i];
            }
            meanSqr /= n;
        }
        if (AppConfig.debugLogging) {
            logInfo("PocketSphinxWrapper", "mean square is " + (meanSqr * 10000 / MAX_POWER));
        }

        if (meanSqr > maxPower) {
            maxPower = meanSqr;
        }

        if (meanSqr < minPower) {
            minPower = meanSqr;
        }

        // Samples become little-endian bytes, two per sample, and are written only while audioOut
        // is set. On a write failure the record is removed and the stream closed and cleared, so
        // later buffers of the session are not saved.
        synchronized (this) {
            if (audioOut != null) {
                byte[] b = new byte[n * 2];
                ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN)
                        .asShortBuffer().put(buf, 0, n);
                try {
                    audioOut.write(b, 0, n * 2);
                } catch (IOException e) {
                    audioFiles.removeRecord(audioPath);
                    try {
                        audioOut.close();
                    } catch (IOException e1) {
                        audioOut = null;
                        analytics.trackException(e, "Failed to close file");
                        Log.e("PocketSphinxWrapper", "Failed to close file", e);
                    }
                    audioOut = null;
                    analytics.trackException(e, "Failed to write to file");
                    Log.e("PocketSphinxWrapper", "Failed to write to file", e);
                }
            }
        }
    }

    private static void logInfo(String tag, String message) {
        if( AppConfig.debugLogging ) {
            Log.i("PocketSphinxWrapper", message);
        }
    }

    private static void logDebug(String tag, String message) {
        if( AppConfig.debugLogging ) {
            Log.d("PocketSphinxWrapper", message);
        }
    }
}
