// Stand-in for the fork's type "f" of pocketsphinx-android, the details handed with each
// hypothesis (between Hypothesis and RecognitionListener in the fork's class order; taken to be
// the word lattice). The fork is not served on Maven Central; the app only passes it through.
package edu.cmu.pocketsphinx;

/** What the decoder searched for an utterance: the search name and the samples decoded. */
public class Lattice {
    private final String searchName;
    private final int sampleCount;

    public Lattice(String searchName, int sampleCount) {
        this.searchName = searchName;
        this.sampleCount = sampleCount;
    }

    public String getSearchName() {
        return searchName;
    }

    public int getSampleCount() {
        return sampleCount;
    }
}
