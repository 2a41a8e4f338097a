/*
 * Derives four per-skill scores from a word's trial history and combines them into one weighted
 * score. The constructor and refresh recompute all four from wordData, so refresh must run again
 * after that data changes. Each score stays between 0 and 999.
 */
package com.landelor;

import java.util.List;

public class WordScore {
    private final Score.WordDataOrBuilder wordData;

    private int pronunciationScore = -1;
    private int listeningScore = -1;
    private int recallScore = -1;
    private int meaningScore = -1;
    /**
     * Powers of 0.75, indexed by repeat count clamped to 3.
     */
    private static final float[] decayFactors = {1.0f, 0.75f, 0.5625f, 0.421875f};

    public WordScore(Score.WordDataOrBuilder wordData) {
        this.wordData = wordData;
        refresh();
    }

    public void refresh() {
        pronunciationScore = scoreFromTrials(wordData.getPronunciationTrialsList());
        meaningScore = scoreFromTrials(wordData.getMeaningTrialsList());
        listeningScore = scoreFromTrials(wordData.getListeningTrialsList());
        recallScore = scoreFromTrials(wordData.getRecallTrialsList());
    }

    public int combinedScore() {
        // Weights 3, 2, 1 and 1 over 7 with integer division; recall 500, pronunciation 500 and
        // the rest 0 give 2500 / 7 = 357.
        return (3 * recallScore + 2 * pronunciationScore + listeningScore + meaningScore) / 7;
    }

    public int getPronunciationScore() {
        return pronunciationScore;
    }

    private static int scaleByRepeats(int score, int repeats) {
        int decayIndex = repeats > 3 ? 3 : repeats;
        int newScore = (int) (score * decayFactors[decayIndex]);
        return newScore;
    }

    private static int scoreFromTrials(List<Integer> trials) {
        int score = 0;
        for (int trial : trials) {
            // A positive trial adds half the gap to 1000, first decaying by trial - 1 repeats: [1]
            // gives 500, [1, 1] gives 750, [1, 2] gives 375 + 312.5 = 687 after the int cast. A
            // negative trial only decays, so -2 turns 750 into 421; zero is ignored.
            if (trial > 0) {
                // Exponential decay
                if (trial > 1) {
                    score = scaleByRepeats(score, trial - 1);
                }

                int increment = 1000 - score;
                score += increment * 0.5f;
            } else if (trial < 0) {
                score = scaleByRepeats(score, -trial);
            }
        }

        return score;
    }
}
