/*
 * Quizzes a word list like WordActivity, but looks each meaning up off the main thread. loadWord
 * shows a loading view, an AsyncTask fetches the meaning from meaningSource, and onPostExecute
 * hides the loader and shows the card. This replaces the parent's whole loadWord, so phrase
 * options, progress segments and the arrows are not updated here.
 */
package com.landelor.fluid;

import android.os.AsyncTask;
import android.view.View;

import com.landelor.FlashCardController.QuizItem;
import com.landelor.R;

/**
 * An activity used to quiz a user on a list of words.
 *
 * Overrides WordActivity to look up each word's meaning in the background before showing it.
 *
 * @see WordActivity
 */
public class WordQuizActivity extends WordActivity
{

  @Override
  protected void loadWord(final String word, boolean reorder)
  {
    findViewById(R.id.flashcard_loading).setVisibility(View.VISIBLE);
    new AsyncTask<Void, Void, String>()
    {
      @Override
      protected String doInBackground(Void... params)
      {
        return loadMeaning(params);
      }

      @Override
      protected void onPostExecute(String result)
      {
        showMeaningResult(result);
      }

      protected String loadMeaning(Void... params)
      {
        return meaningSource.lookupMeaning(word);
      }

      protected void showMeaningResult(String meaning) {
        findViewById(R.id.flashcard_loading).setVisibility(View.GONE);
        QuizItem quizCard;
        // With showMeaning the card is a phrase quiz with the next button shown; otherwise it is a
        // word quiz. Both show answer options.
        if (showMeaning)
        {
          quizCard = QuizItem.createPhraseQuiz(word, meaning, null, null);
          quizCard.showAnswerOptions = true;
          flashCard.showQuiz(quizCard);
          flashCard.showNext(null);
        } else
        {
          quizCard = QuizItem.createWordQuiz(word, meaning, false);
          quizCard.showAnswerOptions = true;
          flashCard.showQuiz(quizCard);
        }
      }
    }.execute(null, null);
  }

 }
