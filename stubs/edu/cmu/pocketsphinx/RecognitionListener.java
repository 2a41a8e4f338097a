// Stand-in for edu.cmu.pocketsphinx.RecognitionListener of the pocketsphinx-android fork the app
// was built with (shortened name "g"), with the fork's extra callbacks: the details argument of
// the results, onReady and onAudio (raw samples, for level metering and recording). The fork is
// not served on Maven Central.
package edu.cmu.pocketsphinx;

public interface RecognitionListener {
    /** The recorder is running: speech can start. */
    void onReady();

    void onBeginningOfSpeech();

    void onEndOfSpeech();

    void onPartialResult(Hypothesis hypothesis, Lattice details);

    /** The final result, after stop(); the hypothesis is null when nothing was recognised. */
    void onResult(Hypothesis hypothesis, Lattice details);

    void onError(Exception e);

    /** Each buffer of samples read, on the recording thread: samples buf[offset..count). */
    void onAudio(short[] buf, int offset, int count);
}
