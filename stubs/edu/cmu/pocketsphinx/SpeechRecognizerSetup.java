// Stand-in for edu.cmu.pocketsphinx.SpeechRecognizerSetup of the pocketsphinx-android fork the app
// was built with (shortened name "i"); the fork is not served on Maven Central. Same builder as
// the stock one: it fills a Config and builds the recognizer from it.
package edu.cmu.pocketsphinx;

import java.io.File;
import java.io.IOException;

public class SpeechRecognizerSetup {
    private final Config config;

    public static SpeechRecognizerSetup defaultSetup() {
        return new SpeechRecognizerSetup(new Config());
    }

    public static SpeechRecognizerSetup setupFromFile(File configFile) {
        Config config = new Config();
        // The stub only records the path under -argfile and never reads the file, so the -hmm and
        // -dict options in it do not reach the recognizer; pocketsphinx parses the file's options
        // into the config.
        config.setString("-argfile", configFile.getPath());
        return new SpeechRecognizerSetup(config);
    }

    private SpeechRecognizerSetup(Config config) {
        this.config = config;
    }

    /** Loads the acoustic model and dictionary; fails when either is not on disk. */
    public SpeechRecognizer getRecognizer() throws IOException {
        return new SpeechRecognizer(config);
    }

    public SpeechRecognizerSetup setAcousticModel(File model) {
        return setString("-hmm", model.getPath());
    }

    public SpeechRecognizerSetup setDictionary(File dictionary) {
        return setString("-dict", dictionary.getPath());
    }

    public SpeechRecognizerSetup setSampleRate(int rate) {
        return setFloat("-samprate", rate);
    }

    public SpeechRecognizerSetup setRawLogDir(File dir) {
        return setString("-rawlogdir", dir.getPath());
    }

    public SpeechRecognizerSetup setKeywordThreshold(float threshold) {
        return setFloat("-kws_threshold", threshold);
    }

    public SpeechRecognizerSetup setBoolean(String key, boolean value) {
        config.setBoolean(key, value);
        return this;
    }

    public SpeechRecognizerSetup setInteger(String key, int value) {
        config.setInt(key, value);
        return this;
    }

    public SpeechRecognizerSetup setFloat(String key, double value) {
        config.setFloat(key, value);
        return this;
    }

    public SpeechRecognizerSetup setString(String key, String value) {
        config.setString(key, value);
        return this;
    }
}
