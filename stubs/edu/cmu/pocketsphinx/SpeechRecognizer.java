// Stand-in for edu.cmu.pocketsphinx.SpeechRecognizer of the pocketsphinx-android fork the app was
// built with (shortened name "h"); the fork, with its native decoder, is not served on Maven
// Central. It keeps the fork's API as the app calls it: static buffer sizes, the two timeouts,
// listeners, n-gram searches, start/stop/cancel. There is no decoder here: audio is handed in with
// supplyAudio(samples, text), and a start then plays those samples to the listeners as the
// microphone would and gives the text as the hypothesis. With no audio handed in, the start ends
// after the no-speech timeout with no hypothesis.
package edu.cmu.pocketsphinx;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SpeechRecognizer {
    /** Size in bytes of the recorder's buffer. */
    public static int recordBufferSize = 8192;
    /** Samples read, decoded and handed to onAudio at a time. */
    public static int readBufferSize = 1024;

    private static final String TAG = "SpeechRecognizer";
    private static final LinkedBlockingQueue<Utterance> suppliedAudio = new LinkedBlockingQueue<Utterance>();

    private final Config config;
    private final Map<String, File> searches = new HashMap<String, File>();
    private final Collection<RecognitionListener> listeners = new CopyOnWriteArrayList<RecognitionListener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int sampleRate;
    private long noSpeechTimeout = 5000;
    private long maxSpeechDuration = 10000;
    private Thread recognizerThread;
    private volatile Hypothesis finalHypothesis;
    private volatile Lattice finalDetails;
    private String searchName;

    private static class Utterance {
        final short[] samples;
        final String text;

        Utterance(short[] samples, String text) {
            this.samples = samples;
            this.text = text;
        }
    }

    /**
     * Audio for the next start (in place of the microphone): 16-bit samples at the model's
     * sample rate, and the text the decoder would find in them (null: nothing recognised).
     */
    public static void supplyAudio(short[] samples, String text) {
        suppliedAudio.add(new Utterance(samples, text));
    }

    /**
     * Only checks that the acoustic model directory and the dictionary file exist; nothing is
     * loaded or parsed, so a malformed model passes here, whereas pocketsphinx fails while
     * building its decoder.
     */
    protected SpeechRecognizer(Config config) throws IOException {
        this.config = config;
        String hmm = config.getString("-hmm");
        String dict = config.getString("-dict");
        if (hmm == null || !new File(hmm).isDirectory()) {
            throw new IOException("Acoustic model not found: " + hmm);
        }
        if (dict == null || !new File(dict).isFile()) {
            throw new IOException("Dictionary not found: " + dict);
        }
        int rate = config.getInt("-samprate");
        sampleRate = rate > 0 ? rate : 16000;
    }

    /** Ends listening when no speech has come within this time. */
    public void setNoSpeechTimeout(long millis) {
        noSpeechTimeout = millis;
    }

    /** Stops taking audio after this much speech. */
    public void setMaxSpeechDuration(long millis) {
        maxSpeechDuration = millis;
    }

    public void addListener(RecognitionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RecognitionListener listener) {
        listeners.remove(listener);
    }

    /** Adds a search over an ARPA language model file, under the given name. */
    public void addNgramSearch(String name, File file) {
        // Only the file's existence is checked and the file is never read, unlike pocketsphinx,
        // which loads the language model and throws when it cannot.
        if (!file.isFile()) {
            throw new RuntimeException("Could not load language model " + file);
        }
        searches.put(name, file);
    }

    public String getSearchName() {
        return searchName;
    }

    public Config getConfig() {
        return config;
    }

    /** Starts listening with the named search; false when already listening or unknown. */
    public synchronized boolean startListening(String searchName) {
        if (recognizerThread != null) {
            return false;
        }
        if (!searches.containsKey(searchName)) {
            Log.w(TAG, "No search " + searchName);
            return false;
        }
        this.searchName = searchName;
        finalHypothesis = null;
        finalDetails = null;
        recognizerThread = new RecognizerThread(searchName);
        recognizerThread.start();
        return true;
    }

    private synchronized boolean stopRecognizerThread() {
        if (recognizerThread == null) {
            return false;
        }
        try {
            recognizerThread.interrupt();
            recognizerThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        recognizerThread = null;
        return true;
    }

    /** Stops listening and posts the final result. */
    public boolean stop() {
        boolean result = stopRecognizerThread();
        if (result) {
            final Hypothesis hypothesis = finalHypothesis;
            final Lattice details = finalDetails != null ? finalDetails : new Lattice(searchName, 0);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (RecognitionListener listener : listeners) {
                        listener.onResult(hypothesis, details);
                    }
                }
            });
        }
        return result;
    }

    /** Stops listening without a result. */
    public boolean cancel() {
        return stopRecognizerThread();
    }

    public void shutdown() {
        cancel();
        listeners.clear();
    }

    private class RecognizerThread extends Thread {
        private final String search;

        RecognizerThread(String search) {
            this.search = search;
        }

        @Override
        public void run() {
            post(new Callback() {
                @Override
                void call(RecognitionListener l) {
                    l.onReady();
                }
            });
            Utterance utterance;
            try {
                utterance = suppliedAudio.poll(noSpeechTimeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return;
            }
            if (utterance == null) {
                // no speech in time
                post(new Callback() {
                    @Override
                    void call(RecognitionListener l) {
                        l.onEndOfSpeech();
                    }
                });
                return;
            }
            long maxSamples = maxSpeechDuration * sampleRate / 1000;
            int n = (int) Math.min(utterance.samples.length, maxSamples);
            short[] buf = new short[Math.max(1, readBufferSize)];
            int done = 0;
            while (done < n && !isInterrupted()) {
                int count = Math.min(buf.length, n - done);
                System.arraycopy(utterance.samples, done, buf, 0, count);
                for (RecognitionListener listener : listeners) {
                    listener.onAudio(buf, 0, count);
                }
                if (done == 0) {
                    post(new Callback() {
                        @Override
                        void call(RecognitionListener l) {
                            l.onBeginningOfSpeech();
                        }
                    });
                }
                done += count;
            }
            // The score is always 0 here, whereas a real decoder reports the best path score of
            // its search.
            final Hypothesis hypothesis = utterance.text == null ? null : new Hypothesis(utterance.text, 0);
            finalHypothesis = hypothesis;
            finalDetails = new Lattice(search, done);
            final Lattice details = finalDetails;
            if (hypothesis != null) {
                post(new Callback() {
                    @Override
                    void call(RecognitionListener l) {
                        l.onPartialResult(hypothesis, details);
                    }
                });
            }
            post(new Callback() {
                @Override
                void call(RecognitionListener l) {
                    l.onEndOfSpeech();
                }
            });
        }

        private void post(final Callback callback) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (RecognitionListener listener : listeners) {
                        callback.call(listener);
                    }
                }
            });
        }
    }

    private abstract static class Callback {
        abstract void call(RecognitionListener listener);
    }
}
