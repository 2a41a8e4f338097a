/*
 * Turns the per-question attempt counts of a quiz into points. Each correct answer earns part of a
 * stake that shrinks as the total grows: scoreQuiz scores the whole quiz, and scoreWithAttempt
 * returns how many points one more answer would add.
 */
package com.landelor;

import java.util.ArrayList;
import java.util.List;

public class QuizScorer {

	public int scoreWithAttempt(Score.QuizDataOrBuilder quiz, int attempt) {
		int before = computeScore(quiz.getNumAttemptsToAnswerCorrectList(), false);
		List<Integer> list = new ArrayList<Integer>();
		list.addAll(quiz.getNumAttemptsToAnswerCorrectList());
		list.add(attempt);
		int after = computeScore(list, false);
		return after - before;
	}
	
	/**
	 * The stake is 10 minus the running total, never below 3. A first try earns all of it, a
	 * second 70% and a third 40%, with the int sum truncating. For [1,2], the result is 10, then
	 * 10 plus 2, giving 12.
	 */
	private int computeScore(List<Integer> numAttemptsToAnswerEachCorrect, boolean ignoreNegative) {
		int result = 0;
		if (numAttemptsToAnswerEachCorrect != null) {
			for (int attempt : numAttemptsToAnswerEachCorrect) {
				int temp;
				temp = 10 - result;
				if (temp < 3) {
					temp = 3;
				}
				switch (attempt) {
				case 1: result += temp; break;
				case 2: result += .7 * temp; break;
				case 3: result += .4 * temp; break;
				}
				
				if (ignoreNegative && attempt < 0) {
					result = result - 3;
				}
			}
		}
		return result;
	}
	
	public int scoreQuiz(Score.QuizDataOrBuilder quiz) {
		int result = computeScore(quiz.getNumAttemptsToAnswerCorrectList(), !quiz.hasPhraseOption());
		for (int speak : quiz.getNumAttemptsToSpeakCorrectList()) {
			if (speak >= 0) {
				result += 5;
			}
		}
		return result;
	}
}
