// Stand-in for edu.cmu.pocketsphinx.Hypothesis of the pocketsphinx-android fork the app was built
// with (its shortened name was "c"); the fork is not served on Maven Central. Only what
// service.PocketSphinxRecognizer calls.
package edu.cmu.pocketsphinx;

/** The decoder's best guess for an utterance. */
public class Hypothesis {
    private final String hypstr;
    private final int bestScore;

    public Hypothesis(String hypstr, int bestScore) {
        this.hypstr = hypstr;
        this.bestScore = bestScore;
    }

    public String getHypstr() {
        return hypstr;
    }

    public int getBestScore() {
        return bestScore;
    }
}
