/*
 * Runs a flashcard lesson over a list of words or phrase options taken from the launching intent.
 * At startup it may first show an overview pager of word meanings and a recommended-level popup;
 * then loadWord renders the card at currentIndex. The FlashCardController's onNext calls
 * advanceWord, which records scores, collects phrases that needed several attempts into
 * reviewPhrases and may insert practice drills. When the list runs out, a retry popup can switch
 * to review mode, where currentIndex and words follow reviewPhrases instead of phraseOptions.
 * getWordAt fills words and phraseOptions lazily on its first call, and code reading them relies
 * on that.
 */
package com.landelor.fluid;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.landelor.AnalyticsTracker.ClickSource;
import com.landelor.FlashCardController;
import com.landelor.FlashCardController.QuizItem;
import com.landelor.R;
import com.landelor.Workflow.PhraseOptionProto;
import com.landelor.Workflow.Phrases;
import com.landelor.Workflow.WordMeaning;
import com.landelor.storage.Dictionary;
import com.landelor.storage.PhraseTracker;
import com.landelor.storage.UserDataManager;
import com.landelor.view.ProgressGranularView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Activity displaying a series of flashcards
 * for the user to learn or practice words.
 */
public class WordActivity extends FluidBaseActivity
{
    private static final String[] CURSOR_COLUMNS = new String[]{"_id"};

    private static final int[] TEXT_IDS = new int[]{R.id.text};

    /** Number of times the tip has been shown */
    private int tipCount = 0;

    /**
     * Kept so onDestroy can detach the cursor from phraseStore.getQuizCursor with
     * changeCursor(null).
     */
    private SimpleCursorAdapter cursorAdapter;

    /** Index of the word the user is currently on (1st word = 0 => 2nd word = 1) */
    protected int currentIndex = 0;

    /**
     * Data source for phrases.
     */
    protected List<String> words;

    /**
     * Data source for phrases with meaning options
     */
    protected List<PhraseOptionProto> phraseOptions;

    /** True while the user retries the phrases missed earlier. */
    private boolean reviewMode;

    /**
     * Set once the user confirms the quit dialog, so the onBackPressed call that follows passes
     * through onBackRequested without asking again.
     */
    private boolean quitRequested;

    /** Phrases the user needed more than one attempt for. */
    private List<PhraseOptionProto> reviewPhrases = new ArrayList<PhraseOptionProto>();

    /** A popup with an option to move to the next lesson or to do the words the user missed. */
    private PopupWindow retryPopup;

    /**
     * Assigned in buildContent from the app dictionary; used for meaning lookups and, in
     * getWordAt, as the list that a word_start/word_length slice is cut from.
     */
    protected Dictionary meaningSource;

    /**
     * Assigned in buildContent; answers whether a word is mastered during advanceWord and supplies
     * the cursor for the word list.
     */
    private UserDataManager phraseStore;

    /**
     * Created in prepareActivity; every finished card reaches advanceWord through its onNext.
     */
    protected FlashCardController flashCard;

    /**
     * Filled by readWordMeanings from the intent's hintToPlay entries. Shown as an overview before
     * the first card while the user's proficiency is 0 and summaryCount is below its size.
     */
    protected List<WordMeaning> wordMeanings = new ArrayList<WordMeaning>();

    /**
     * Read from the show_meaning extra in onActivityReady; when true, loadWord shows each word
     * with its dictionary meaning instead of the phrase or word quiz.
     */
    protected boolean showMeaning;

    /** Should the Listen Icon on the card be hidden */
    protected boolean hideSpeakIcon;

    /** When set, phrase ids are reported with a "reo:" prefix. */
    private boolean reversedIds;

    /** Should words be reordered and prioritized based on user performance */
    private boolean reorder;

    /** When set, words already mastered are skipped while advancing. */
    private boolean reorderFlag;

    /**
     * Receives the practice phrases in parsePhrases and records each scored answer in advanceWord.
     * It may return a drill id whose option is inserted after the current card, and it reports the
     * accuracy that decides reordering.
     */
    private PhraseTracker practiceTracker = new PhraseTracker();

    /** Told first when back is pressed; none is set by default. */
    protected FlashCardController backHandler;

    /**
     * Non-null only while the overview pager is on screen; the pager's completion callback resets
     * it to null.
     */
    WordPagerAdapter overviewPager;

    /** Number of overview cards showed */
    private int summaryCount = 0;

    @Override
    protected void prepareActivity(Bundle savedInstanceState)
    {
        // Read the overview words from the intent first.
        readWordMeanings(getIntent());

        // The anonymous subclass routes onNext, fired when the user finishes or skips a card, into
        // advanceWord.
        flashCard = new FlashCardController(this)
        {
            @Override
            public void onNext()
            {
                advanceWord();
            }
        };

        // Called after flashCard exists, because buildContent calls flashCard.bindViews.
        super.prepareActivity(savedInstanceState);
    }

    /**
     * Reads show_meaning after base setup. Only a fresh start picks the first card here, because a
     * restored activity reloads its card in onRestoreInstanceState.
     */
    @Override
    protected void onActivityReady(Bundle savedInstanceState)
    {
        super.onActivityReady(savedInstanceState);

        showMeaning = getIntent().getBooleanExtra("show_meaning", false);

        if (savedInstanceState == null)
        {
            advanceOrShowSummary();
        }
    }

    /**
     * Decides what the start of the lesson shows. While proficiency is 0 and not all meanings have
     * been summarised, it shows the meanings overview. Otherwise it shows the optional
     * recommended-level popup followed by the first card. The overview's completion callback calls
     * this again with summaryCount equal to the meanings count, which selects the card branch.
     */
    private void advanceOrShowSummary()
    {
        // Called before any check because getWordAt lazily fills words and phraseOptions from the
        // intent; the phraseOptions test below depends on it.
        String word = getWordAt(0);
        if ((summaryCount < wordMeanings.size() &&
                app.userPrefs.getProficiency() == 0))
        {
            showWordMeaningsDelayed();
        } else
        {
            // If there is a recommended level for a new task...
            if (phraseOptions != null && phraseOptions.size() > 0 &&
                    phraseOptions.get(0).getExpectedLevel() > 0)
            {
                int expectedLevel = phraseOptions.get(0).getExpectedLevel();
                if (app.preferences.getLevel() < expectedLevel)
                {
                    // And the current user level is lower...
                    expectedLevel++;
                    showRecommendedLevel(expectedLevel);
                }
            }

            // A null word means the intent carried no usable words or phrases, for example when
            // proficiency filtering removed every phrase; no card is loaded then.
            if (word != null) loadWord(word, false);
        }
    }

    /**
     * @return whether {@link #showActionBarTip()} is posted when the activity resumes.
     */
    protected boolean isTipsEnabled()
    {
        // Subclasses can return false to stop the tip being posted in onResume.
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (isTipsEnabled())
        {
            // Posting to the decor view runs the tip on a later pass of the main loop, after
            // onResume has returned.
            getWindow().getDecorView().post(new Runnable()
            {
                public void run()
                {
                    showActionBarTip();
                }
            });
        }
    }

    @Override
    public void buildContent(LinearLayout container)
    {
        // Inflates the flashcard layout, binds it to flashCard and wires the arrows and the word
        // list handle to onClick. Only then are meaningSource and phraseStore assigned, which
        // getWordAt and createListAdapter use.
        getLayoutInflater().inflate(R.layout.activity_flash_card, container);

        flashCard.bindViews(container, 0, R.drawable.drawer_semi_dark_filled);
        ((ImageView) findViewById(R.id.prev_word)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.next_word)).setOnClickListener(this);

        View slider = findViewById(R.id.word_list_handle);
        slider.setOnClickListener(this);
        slider.setVisibility(View.VISIBLE);

        meaningSource = app.dictionary;
        phraseStore = app.preferences;
    }

    /** Show a tip on the word drawer or on the speaker icon. */
    @Override
    protected void showHelpTip()
    {
        // tipCount decides which tip appears. Odd counts (1, 3, ...) give the word drawer tip when
        // its handle is visible. Even counts, and odd counts when the handle is hidden but the
        // seek bar exists, give the speaker tip on the seek bar. With the handle hidden and no
        // seek bar, an odd count shows nothing.
        tipCount++;
        View iconTip = findViewById(R.id.seekBar);
        View slideTip = findViewById(R.id.word_list_handle);

        // Alternate between the word drawer tip and the speaker icon tip.
        if (((slideTip != null && slideTip.getVisibility() == View.VISIBLE) ||
                iconTip == null) &&
                tipCount % 2 != 0)
        {
            if (slideTip != null && slideTip.getVisibility() == View.VISIBLE)
            {
                showTip(getString(R.string.tip_word_drawer), slideTip, R.color.brown_box);
            }
        } else
        {
            showTip(getString(R.string.tip_speaker_icon), iconTip, R.color.brown_box);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Saves the position, the review flag and the review phrases encoded as one Phrases
        // message under review_mode_phrases. words and phraseOptions are not saved; getWordAt
        // rebuilds them from the intent.
        super.onSaveInstanceState(outState);
        outState.putInt("current_index", currentIndex);
        outState.putBoolean("review_mode", reviewMode);
        Phrases.Builder encode = Phrases.newBuilder();
        for (PhraseOptionProto phraseOption : reviewPhrases)
        {
            encode.addPhraseProto(phraseOption);
        }
        outState.putByteArray("review_mode_phrases", encode.build().toByteArray());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState)
    {
        // The restore order matters: reviewMode and reviewPhrases are set before getWordAt,
        // because in review mode readPhrases builds words from reviewPhrases. If the restored
        // index has no word, or phrase mode has no phrase there, the task finishes instead of
        // showing an empty card.
        if (savedState == null) return;

        super.onRestoreInstanceState(savedState);
        currentIndex = savedState.getInt("current_index");
        reviewMode = savedState.getBoolean("review_mode");
        reorder = savedState.getBoolean("reorder");

        byte[] reviewPhraseBytes = savedState.getByteArray("review_mode_phrases");
        if (reviewPhraseBytes != null)
        {
            // Decoding through parsePhrases also resets hideSpeakIcon and drops phrases outside
            // the user's current proficiency range.
            reviewPhrases.addAll(parsePhrases(reviewPhraseBytes));
        }

        // Finish if there is no word left to restore.
        String previousWord = getWordAt(currentIndex);
        if (previousWord == null || (phraseOptions != null && getCurrentPhrase() == null))
        {
            finishTask();
        } else
        {
            loadWord(previousWord, reorder);
        }
    }

    private void showRecommendedLevel(final int level)
    {
        // Shows a one-button popup naming the given level after 500 ms and logs the prompt to
        // analytics once it is shown; the OK button only dismisses it.
        superContainer.postDelayed(new Runnable()
        {
            public void run()
            {
                View promptView = getLayoutInflater().inflate(R.layout.popup_next, null);
                ((TextView) promptView.findViewById(R.id.popup_next_text))
                        .setText(getString(R.string.recommended_level_for_task, level));
                ((TextView) promptView.findViewById(R.id.popup_next_button))
                        .setText(getString(android.R.string.ok));

                promptView.findViewById(R.id.popup_next_button).setOnClickListener(
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                getPopup().dismiss();
                            }
                        });
                showPopup(promptView);
                app.analytics.trackDailyWordsPrompt(level);
            }
        }, 500);
    }

    /**
     * Shows an overview pager of the given word meanings in place of the flash card.
     *
     * @param pendingWords - word meanings to show.
     */
    private void showOverview(final List<WordMeaning> pendingWords)
    {
        // This local superContainer is the main_container view and shadows the field of the same
        // name for this method and its callback. The flashcard area is hidden while the pager
        // fills summary_container.
        final View superContainer = findViewById(R.id.main_container);
        final ViewGroup summaryContainer =
                (ViewGroup) superContainer.findViewById(R.id.summary_container);
        superContainer.findViewById(R.id.flashcard_super_container).setVisibility(View.GONE);
        summaryContainer.setVisibility(View.VISIBLE);

        View overview = getLayoutInflater().inflate(R.layout.overview_viewpager, summaryContainer,
                false);
        summaryContainer.addView(overview);

        overview.findViewById(R.id.overview_viewpager);
        superContainer.requestLayout();

        // The completion callback undoes the swap. It clears the pager, restores the flashcard
        // area and sets summaryCount to the number of meanings shown. It then re-enters
        // advanceOrShowSummary, which now moves on to the first card.
        overviewPager = new WordPagerAdapter(this, getSupportFragmentManager(), pendingWords,
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        overviewPager = null;
                        app.analytics.trackOverview(WordActivity.this.toString(), "Done");
                        summaryContainer.removeAllViews();
                        summaryContainer.setVisibility(View.GONE);
                        superContainer.requestLayout();

                        summaryCount = pendingWords.size();
                        superContainer.findViewById(R.id.flashcard_super_container)
                                .setVisibility(View.VISIBLE);
                        advanceOrShowSummary();
                    }
                });

        overviewPager.attachToView(overview);
    }

    /**
     * Shows the overview of {@link #wordMeanings} after a short delay.
     */
    private void showWordMeaningsDelayed()
    {
        // Waits 500 ms on the superContainer field before swapping the flashcard area for the
        // overview.
        superContainer.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                showOverview(wordMeanings);
            }
        }, 500);
    }

    /**
     * @return Current phrase - depending on the {@link #reviewMode} state.
     */
    protected PhraseOptionProto getCurrentPhrase()
    {
        // In review mode currentIndex counts into reviewPhrases, otherwise into phraseOptions. An
        // index at or past the end, or a missing list, gives null, which callers take to mean no
        // card is left.
        return
                reviewMode ?
                        (reviewPhrases == null || currentIndex >= reviewPhrases.size() ? null :
                                reviewPhrases.get(currentIndex)) :
                        (phraseOptions == null || currentIndex >= phraseOptions.size() ? null :
                                phraseOptions.get(currentIndex));
    }

    /**
     * Shows the given word on the flash card.
     *
     * @param word    - word to show
     * @param reorder - whether plain multi-word phrases are shown as a recap
     */
    protected void loadWord(String word, boolean reorder)
    {
        // Stored so that advanceWord can avoid recapping two cards in a row and so that next_word
        // reloads with the same setting.
        this.reorder = reorder;

        ProgressGranularView pView = (ProgressGranularView) findViewById(R.id.progress);
        if (pView != null)
        {
            // Passes currentIndex and the list size, e.g. 2 and 10 for the third of ten cards.
            pView.setProgressSegments(currentIndex, words.size());
            pView.setVisibility(View.VISIBLE);
        }

        if (currentIndex > 0)
        {
            findViewById(R.id.prev_word).setVisibility(View.VISIBLE);
        } else
        {
            findViewById(R.id.prev_word).setVisibility(View.INVISIBLE);
        }
        // The next arrow stays hidden on a live card; only the prev_word preview in onClick shows
        // it, as the way back to this card.
        findViewById(R.id.next_word).setVisibility(View.INVISIBLE);

        // There are three rendering modes. showMeaning shows the word with its dictionary meaning,
        // phraseOptions drives the phrase quiz, and otherwise a plain word quiz uses the
        // dictionary meaning.
        if (showMeaning)
        {
            QuizItem wordMeaning = QuizItem.createPhraseQuiz(word,
                    meaningSource.lookupMeaning(word), null, null);
            wordMeaning.showAnswerOptions = true;
            flashCard.showQuiz(wordMeaning);
            flashCard.showNext(null);
        } else if (phraseOptions != null)
        {
            // Used without a null check. words is built from the same list that getCurrentPhrase
            // reads, so a word at currentIndex implies a phrase there.
            PhraseOptionProto phraseOption = getCurrentPhrase();
            boolean shownTip = false;

            // Speaking cards ask the user to say the phrase, and reversed ones name the target
            // language in the prompt. Both use the correct meaning option as the answer and get a
            // Skip button unless the phrase carries an instruction.
            if (phraseOption.getMustSpeak())
            {
                if (phraseOption.getIsLanguageReversed())
                {
                    QuizItem quizItem = QuizItem.createPhraseQuiz(word,
                            phraseOption.getPhraseMeaningOption(phraseOption.getCorrectOption()),
                            getString(R.string.speak_the_word_phrase_in_spanish,
                                    app.getLanguageName()), phraseOption);
                    quizItem.needsSpeech = true;
                    quizItem.showAnswerOptions = true;
                    flashCard.showQuiz(quizItem);
                } else
                {
                    QuizItem quizItem = QuizItem.createPhraseQuiz(word,
                            phraseOption.getPhraseMeaningOption(phraseOption.getCorrectOption()),
                            getString(R.string.speak_the_phrase), phraseOption);
                    quizItem.needsSpeech = true;
                    quizItem.showAnswerOptions = true;
                    flashCard.showQuiz(quizItem);
                }

                flashCard.setNextText(getString(R.string.skip));
                if (!phraseOption.hasInstruction()) flashCard.showNext(getString(R.string.skip));
            } else if (phraseOption.getMask())
            {
                flashCard.showQuiz(QuizItem
                        .fromPhraseOption(phraseOption,
                                getString(R.string.listen_and_choose_word_meaning)));
            } else
            {
                QuizItem quizItem = QuizItem.fromPhraseOption(phraseOption, null);
                // A recap card shows without answer options. It is used only when reordering is on
                // and the phrase is unhinted, unmasked, unreversed and has more than one word,
                // e.g. "good morning" but not "hello".
                if (reorder && !phraseOption.getIsLanguageReversed() &&
                        !phraseOption.getMask() && !phraseOption.hasHint() &&
                        phraseOption.getPhrase().contains(" "))
                {
                    quizItem.isRecap = true;
                    quizItem.allowOptions = false;
                }
                flashCard.showQuiz(quizItem);

            }
            if (phraseOption.getIsLanguageReversed())
            {
                flashCard.hideSpeakBar();
            }

            if (phraseOption.getMask())
            {
                flashCard.maskWord();
                showMaskTipDelayed(findViewById(R.id.word));
                shownTip = true;
            }
            // The listen button is hidden only when hideSpeakIcon is set and the card does not
            // require speech. Every other card gets the listen tip, so shownTip becomes true
            // there.
            if (hideSpeakIcon && !phraseOption.getMustSpeak())
            {
                flashCard.hideListenButton();
            } else
            {
                showListenTipDelayed(findViewById(R.id.listen));
                shownTip |= true;
            }

            if (phraseOption.hasHint())
            {
                flashCard.showHint(phraseOption.getHint());
            }
            // Longer phrases with several words get the slide tip.
            final int STD_MIN_PHRASE_LENGTH = 15;
            // shownTip stays false only on unmasked cards with the listen button hidden. Among
            // those, a non-reversed phrase over 15 characters that contains a space, such as "see
            // you later today" at 19, gets the slide tip.
            if (!shownTip && !phraseOption.getIsLanguageReversed())
            {
                String phrase = phraseOption.getPhrase();
                if (phrase.length() > STD_MIN_PHRASE_LENGTH && phrase.contains(" "))
                {
                    showSlideTipDelayed(findViewById(R.id.speak_bar_container));
                }
            }
        } else
        {
            // Plain word lists come from the words extra or a dictionary slice and are quizzed
            // against their dictionary meaning.
            QuizItem wordMeaning = QuizItem.createWordQuiz(word,
                    app.dictionary.lookupMeaning(word), false);
            flashCard.showQuiz(wordMeaning);
        }
    }

    private String getPhraseId()
    {
        // Identifies the current card for analytics. It returns the phrase id, prefixed "reo:"
        // when reversedIds is set, or an empty string when no phrase is current. For plain lists
        // it returns the index and word, e.g. "3 apple".
        String phraseId;
        if (phraseOptions != null)
        {
            PhraseOptionProto phraseOption = getCurrentPhrase();
            if (phraseOption == null)
            {
                phraseId = "";
            } else if (reversedIds)
            {
                phraseId = "reo:" + phraseOption.getId();
            } else
            {
                phraseId = phraseOption.getId();
            }
        } else
        {
            phraseId = currentIndex + " " + flashCard.getCurrentWord();
        }
        return phraseId;
    }

    private int getCardState()
    {
        // Takes the current card's score from flashCard, passing whether speech was required;
        // returns 0 when phrase mode has no current phrase.
        int cardState;
        if (phraseOptions != null)
        {
            PhraseOptionProto phraseOption = getCurrentPhrase();
            if (phraseOption == null)
            {
                cardState = 0;
            } else
            {
                cardState = flashCard.getScore(phraseOption.getMustSpeak());
            }
        } else
        {
            cardState = flashCard.getScore(false);
        }
        return cardState;
    }

    /**
     * Returns the distinct answers of this lesson: the meaning for reversed phrases,
     * else the phrase itself.
     */
    @Override
    public List<String> collectAnswers()
    {
        // The set removes duplicates, so the returned order is not the lesson order. It shadows
        // the words field, which the plain-list branch reads as this.words. Reversed phrases
        // contribute their correct meaning option instead of the phrase.
        Set<String> words = new HashSet<String>();
        if (phraseOptions == null || phraseOptions.isEmpty())
        {
            for (String word : this.words)
            {
                words.add(word);
            }

        } else
        {
            for (PhraseOptionProto phraseOption : phraseOptions)
            {
                words.add(phraseOption.getIsLanguageReversed() ? phraseOption
                                .getPhraseMeaningOption(phraseOption.getCorrectOption()) :
                                phraseOption.getPhrase());
            }
        }
        List<String> answers = new ArrayList<String>();
        for (String word : words)
        {
            answers.add(word);
        }
        return answers;
    }

    /**
     * Show the next item in the quiz or finish the activity.
     */
    private void advanceWord()
    {
        // Each pass logs the finished card. In non-review phrase mode it also queues the card for
        // review when it took more than one attempt, and lets practiceTracker add a drill after
        // it. The loop repeats past mastered words only while reorderFlag is set.
        String word = null;
        do {
            app.analytics.trackPerformance(toString(), getPhraseId(), getCardState());
            if (phraseOptions != null && !reviewMode)
            {
                if (phraseOptions.size() <= currentIndex)
                {
                    // An index past phraseOptions ends the loop with word null, so the lesson goes
                    // on to the retry popup or finishes.
                    app.analytics.trackWarning(toString(),"NPE iterating through phrases " + currentIndex);
                    break;
                }
                PhraseOptionProto phraseOption = phraseOptions.get(currentIndex);
                if (flashCard.getAttemptCount() > 1)
                {
                    reviewPhrases.add(phraseOption);
                }
                int score = flashCard.getScore(phraseOptions.get(currentIndex).getMustSpeak());
                String nextDrillId = null;
                // A score of 0 is not recorded. Otherwise a score of 1 counts as a correct answer
                // for the tracker and any other non-zero score as a wrong one.
                if (score != 0)
                {
                    nextDrillId = practiceTracker.recordAnswer(phraseOption, score == 1);
                }

                if (nextDrillId != null)
                {
                    PhraseOptionProto nextDrill = practiceTracker.pickOptionFor(nextDrillId);
                    if (nextDrill != null)
                    {
                        // The drill goes into phraseOptions and words at the same position,
                        // keeping the two lists index-aligned so getWordAt and getCurrentPhrase
                        // keep agreeing.
                        phraseOptions.add(currentIndex + 1, nextDrill);
                        words.add(currentIndex + 1, nextDrill.getPhrase());
                    }
                }
            }
            currentIndex++;

            word = getWordAt(currentIndex);
        } while (word != null && phraseStore.isWordMastered(word) && reorderFlag);
        // progress is persisted once per advance, after any skipped words.
        progress.persist();

        // Show the next word in list
        if (word == null)
        {
            if (!showRetryPopup())
            {
                finishTask();
            }
        } else
        {
            // If the accuracy of this run is poor, reorder
            boolean reorder = currentIndex > 4 && !this.reorder && practiceTracker.getAccuracy() < 0.75;
            loadWord(word, reorder);
        }
    }

    @Override
    protected boolean onBackRequested()
    {
        // The rest runs only when the base class declines the back press. backHandler is notified
        // first. A quit confirmation then appears only if the user is past the first card or in
        // review mode and a card is still current. Confirming sets quitRequested and calls
        // onBackPressed again, which now falls through without the dialog.
        boolean handled = super.onBackRequested();
        if (!handled)
        {
            if (backHandler != null)
                backHandler.onNext();
            if (!quitRequested && (currentIndex != 0 || reviewMode) && 
                (phraseOptions == null || getCurrentPhrase() != null))
            {

                new AlertDialog.Builder(this)
                        .setMessage(R.string.lose_progress_message)
                        .setPositiveButton(R.string.quit, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                quitRequested = true;
                                app.analytics.trackExit(WordActivity.this.toString(),
                                        getPhraseId(), getCardState());
                                onBackPressed();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Offers to retry the missed phrases, unless they are already being retried.
     *
     * @return true if popup was shown
     */
    private boolean showRetryPopup()
    {
        boolean shown;

        // No popup appears when nothing was missed, when the user is already retrying, in the
        // ReviewWordActivity subclass or while finishing; advanceWord then finishes the task.
        if (reviewPhrases == null || reviewPhrases.isEmpty() || reviewMode || this instanceof ReviewWordActivity || isFinishing())
        {
            shown = false;
        } else
        {
            View promptView = this.getLayoutInflater()
                    .inflate(R.layout.retry_mistakes, null);
            promptView.findViewById(R.id.retry).setOnClickListener(this);
            promptView.findViewById(R.id.move_on).setOnClickListener(this);
            // Width and height both scale screenSize[0]; for a value of 1080 the popup is 864 by
            // 810. Its retry and move_on buttons route to onClick.
            int[] screenSize = getScreenSize();
            int width = (int) (screenSize[0] * 0.8f);
            int height = (int) (screenSize[0] * 0.75f);
            retryPopup = new PopupWindow(promptView, width, height, true);
            retryPopup.showAtLocation(superContainer, Gravity.CENTER, 0, 0);
            shown = true;
        }
        return shown;
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.move_on)
        {
            if (retryPopup != null)
            {
                // Dismiss failures are swallowed so that finishTask still runs.
                try
                {
                    retryPopup.dismiss();
                } catch (Exception ignored)
                {
                }
            }
            finishTask();
        } else if (view.getId() == R.id.retry)
        {
            if (retryPopup != null)
            {
                // Dismiss failures are swallowed so that startReviewMode still runs.
                try
                {
                    retryPopup.dismiss();
                } catch (Exception ignored)
                {
                }
            }
            startReviewMode();
        } else if (view.getId() == R.id.word_list_handle)
        {
            app.analytics.trackClick(ClickSource.NEW_SLIDER, "Word");
            showWordList();
        } else if (view.getId() == R.id.prev_word)
        {
            // The previous card is taken from reviewPhrases in review mode, where
            // currentIndex counts reviewPhrases, and from phraseOptions otherwise.
            if (phraseOptions == null || phraseOptions.isEmpty() || currentIndex <= 0)
            {
                return;
            }
            // Shows the previous card read-only without changing currentIndex. Reversed phrases
            // swap phrase and meaning so the preview reads the way the card did, and the next
            // arrow returns to the current card. Plain word lists have no phrase data, so the
            // arrow does nothing there.
            PhraseOptionProto previous =
                    (reviewMode ? reviewPhrases : phraseOptions).get(currentIndex - 1);
            String target = previous.getPhrase();
            String correct = previous.getPhraseMeaningOption(previous.getCorrectOption());
            if (previous.getIsLanguageReversed())
            {
                String temp = correct;
                correct = target;
                target = temp;
            }
            QuizItem wordItem = QuizItem.createWordQuiz(target, correct, true);
            wordItem.showAnswerOptions = false;
            wordItem.subtitle = " ";
            flashCard.showQuiz(wordItem);
            findViewById(R.id.next_word).setVisibility(View.VISIBLE);
            findViewById(R.id.prev_word).setVisibility(View.INVISIBLE);
        } else if (view.getId() == R.id.next_word)
        {
            // Reloads the card at the unchanged currentIndex after a preview, keeping the stored
            // reorder flag.
            String word = getWordAt(currentIndex);
            if (word == null)
            {
                finishTask();
            } else
            {
                loadWord(word, reorder);
            }
        } else
        {
            super.onClick(view);
        }
    }

    /** Retry the phrases the user needed more than one attempt for. */
    private void startReviewMode()
    {
        // Switches currentIndex and words over to reviewPhrases. advanceWord adds nothing to
        // reviewPhrases in review mode, so the list stays fixed while the user retries. Recap is
        // off for the first review card.
        reviewMode = true;
        currentIndex = 0;
        words = new ArrayList<String>();
        for (int i = 0; i < reviewPhrases.size(); i++)
        {
            PhraseOptionProto phrase = reviewPhrases.get(i);
            words.add(phrase.getPhrase());
        }
        loadWord(getWordAt(0), false);
    }

    /** Show a tip on the Listen icon, after a second. */
    private void showListenTipDelayed(final View view)
    {
        // Each tip helper checks and sets its own userPrefs flag, so that tip appears at most
        // once. The flag is set only when the delayed runnable actually fires.
        if (!app.userPrefs.isTipSpeakWordShown())
        {
            view.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    showTip(getString(R.string.tip_speak_icon), view, R.color.brown_box);
                    app.userPrefs.markTipSpeakWordShown();
                }
            }, 1000);
        }
    }

    /**
     * Show a tip on sliding the speaker, after a second.
     */
    private void showSlideTipDelayed(final View view)
    {
        if (!app.userPrefs.isTipSpeakerSliderShown())
        {
            view.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    showTipAbove(getString(R.string.slide_speaker_left), view,
                            R.color.brown_box);
                    app.userPrefs.markTipSpeakerSliderShown();
                }
            }, 1000);
        }
    }

    /**
     * Show the masked phrase tip after a second.
     * After 5 more seconds show the speaker tip.
     */
    private void showMaskTipDelayed(final View view)
    {
        // The speaker tip 5 s after the mask tip has no flag of its own and is skipped when
        // speak_bar_container is absent.
        if (!app.userPrefs.isTipForMaskShown())
        {
            view.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    showTip(getString(R.string.tip_phrase_deliberately_masked), view,
                            R.color.brown_box);

                    app.userPrefs.markTipForMaskShown();

                    view.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            View container = findViewById(R.id.speak_bar_container);
                            if (container != null)
                            {
                                showTipBelow(getString(R.string.tip_speaker_icon), container,
                                        R.color.brown_box);
                            }
                        }
                    }, 5000);
                }
            }, 1000);
        }
    }

    /**
     * Parses the phrases and keeps those within the user's proficiency.
     */
    protected List<PhraseOptionProto> parsePhrases(byte[] protoBytes)
    {
        // Malformed bytes raise IllegalStateException. Outside review mode the practice phrases
        // are handed to practiceTracker, which then loads its session state from app.
        final Phrases.Builder builder = Phrases.newBuilder();
        try
        {
            builder.mergeFrom(protoBytes);
        } catch (InvalidProtocolBufferException e)
        {
            throw new IllegalStateException(e);
        }
        
        if (!reviewMode)
        {
            for (PhraseOptionProto phrase : builder.getPracticePhraseList())
            {
                practiceTracker.addOption(phrase);
            }
            practiceTracker.loadFromSession(app);
        }

        hideSpeakIcon = builder.getHideSpeakIcon();

        List<PhraseOptionProto> phrases = new ArrayList<PhraseOptionProto>();
        int level = app.userPrefs.getProficiency();
        // A level of -1 or below keeps every phrase. Otherwise profFrom and profTill are inclusive
        // bounds: level 2 drops a phrase with profFrom 3 or profTill 1 but keeps one with profTill
        // 2.
        if (level > -1)
        {
            // Skip phrases outside the proficiency range they are meant for.
            for (PhraseOptionProto p : builder.getPhraseProtoList())
            {
                if ((p.hasProfTill() && level > p.getProfTill()) ||
                        (p.hasProfFrom() && level < p.getProfFrom()))
                {
                    continue;
                }
                phrases.add(p);
            }
        } else
        {
            phrases.addAll(builder.getPhraseProtoList());
        }
        return phrases;
    }

    /** Read the list of phrases from the phrases_proto extra. */
    public void readPhrases(Intent intent)
    {
        // phraseOptions keeps the full parsed list, but in review mode words is built from
        // reviewPhrases so that it lines up with getCurrentPhrase. Without the extra, both stay
        // unchanged.
        byte[] protoBytes = intent.getByteArrayExtra("phrases_proto");
        if (protoBytes != null)
        {
            phraseOptions = parsePhrases(protoBytes);
            List<PhraseOptionProto> activePhrases = phraseOptions;
            if (reviewMode)
            {
                activePhrases = reviewPhrases;
            }
            words = new ArrayList<String>();

            for (int i = 0; i < activePhrases.size(); i++)
            {
                PhraseOptionProto phrase = activePhrases.get(i);
                words.add(phrase.getPhrase());
            }
        }
    }

    /** Read the word meanings to preview from the phrases_proto extra. */
    public void readWordMeanings(Intent intent)
    {
        // Parses the same extra separately and appends every hintToPlay entry; a repeated call
        // adds the entries again.
        byte[] protoBytes = intent.getByteArrayExtra("phrases_proto");
        if (protoBytes != null)
        {
            final Phrases.Builder builder = Phrases.newBuilder();
            try
            {
                builder.mergeFrom(protoBytes);
            } catch (InvalidProtocolBufferException e)
            {
                throw new IllegalStateException(e);
            }
            for (int i = 0; i < builder.getHintToPlayCount(); ++i)
            {
                WordMeaning hint = builder.getHintToPlay(i);
                wordMeanings.add(hint);
            }
        }
    }


    /**
     * Returns the word at the given index, reading the list of words from the intent first.
     *
     * List of words is either passed as a string array, as phrases (see {@link #readPhrases}),
     * or only by the start index and length of a dictionary list.
     */
    private String getWordAt(int index)
    {
        // Sources are tried in order: the words string array, then phrases_proto, then a slice of
        // the dictionary's word list. For example, word_start 100 and word_length 20 give entries
        // 100 to 119. The list is built once, later calls only index into it, and an index past
        // the end gives null.
        Intent intent = getIntent();
        if (words == null)
        {
            String[] wordArray = intent.getStringArrayExtra("words");
            if (wordArray != null)
            {
                words = new ArrayList<String>();
                for (String word : wordArray)
                {
                    words.add(word);
                }
            }
        }
        // Otherwise read the phrases.
        if (words == null)
        {
            readPhrases(intent);
        }
        if (words == null && intent.hasExtra("word_length"))
        {
            int offset = intent.getIntExtra("word_start", -1);
            int length = intent.getIntExtra("word_length", -1);

            // Needs meaningSource, which buildContent assigns.
            words = new ArrayList<String>();
            List<String> dictionaryWords = meaningSource.getWords();
            for (int i = 0; i < length; i++)
            {
                words.add(dictionaryWords.get(offset + i));
            }
        }

        return words != null && words.size() > index ?
                words.get(index) :
                null;
    }

    @Override
    protected ListAdapter createListAdapter()
    {
        // The adapter is kept so that onDestroy can release its cursor.
        cursorAdapter = WordListAdapter.create(this,
                phraseStore.getQuizCursor(), app, "_id", null);
        return cursorAdapter;
    }

    @Override
    protected void onDestroy()
    {
        if (cursorAdapter != null)
        {
            // changeCursor(null) closes the old cursor; the speech recognizer is then released
            // before base cleanup.
            cursorAdapter.changeCursor(null);
        }
        if (flashCard != null)
        {
            flashCard.releaseRecognizer();
        }
        super.onDestroy();
    }
}
