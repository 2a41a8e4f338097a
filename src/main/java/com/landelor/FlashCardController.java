/*
 * Runs one quiz flashcard on screen: a QuizItem describes the card, and the controller shows it
 * and grades the answer. A card can come from a PhraseOptionProto, a spoken word or a phrase.
 * bindViews must run first, since it looks up the views and wires the SpeechListener that delivers
 * recognition results to accept; showQuiz then resets the views and lays out the card. Option
 * taps, button taps, typed or rearranged words and recognized speech all update shared per-card
 * state (currentItem, attemptCount, spokenCount, lastMatch, lastAnswerCorrect, answerChecked,
 * answerSkipped). That state is scored into the UserDataManager before the card animates out and
 * advance hands control to onNext, which does nothing here.
 */
package com.landelor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.landelor.Score.QuizData;
import com.landelor.Workflow.ConfusedTermOrBuilder;
import com.landelor.Workflow.PhraseOptionProto;
import com.landelor.storage.ConfusionMatcher;
import com.landelor.storage.ConfusionMatcher.MatchResult;
import com.landelor.storage.Dictionary;
import com.landelor.storage.Experiments;
import com.landelor.storage.UserDataManager;
import com.landelor.speech.SpeechRecognizerDelegator;
import com.landelor.fluid.DemoWordActivity;
import com.landelor.fluid.FluidBaseActivity;
import com.landelor.fluid.PronunciationGuideActivity;
import com.landelor.fluid.RearrangerClickListener;
import com.landelor.fluid.SeekBarHelper;
import com.landelor.fluid.WebPagesDialog;
import com.landelor.proto.ServerData;
import com.landelor.service.PsManager;
import com.landelor.view.FlowingText;
import com.landelor.view.MyRadioGroup;
import com.landelor.view.PlaybackListener;
import com.landelor.view.TwoLineDynamicFontTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Handle quiz type flashcards.
 */
public class FlashCardController implements View.OnClickListener, SeekBarHelper.OnValueReleasedListener,
                                            SpeechListener.ResultsCallback {
  /**
   * Holds one card's content and the flags that choose its layout in showQuiz; the three static
   * factories set these flags, and all fields except instructionOnly and requiresTyping stay
   * public for callers to adjust.
   */
  public static class QuizItem {
    /**
     * Returns options[start % length], or the entry two further on, wrapping around, when that
     * entry equals the correct answer ignoring case; for example, with 5 options and start 7 it
     * takes index 2, or index 4 if index 2 is the answer. options must be non-empty, because a
     * length of 0 makes the modulo throw ArithmeticException, and start must not be negative.
     */
    private static String pickDistractor(String[] options, int start, String correctAnswer) {
      String meaningDistactor = options[start % options.length];
      if (meaningDistactor.equalsIgnoreCase(correctAnswer)) {
        meaningDistactor = options[(start % options.length + 2) % options.length];
      }
      return meaningDistactor;
    }
    /**
     * Texts for the four radio options; showQuiz writes indices 0 to 3 into option1 to option4
     * whenever the array has more than one entry.
     */
    public String[] options;
    public String phrase;
    /**
     * When true, showQuiz hides the meaning behind a "speak to see meaning" prompt, and accept
     * reveals meaningText only after a correct spoken answer.
     */
    public boolean showMeaning;
    public String meaningText;
    /**
     * Index into options of the right answer; checkSelectedOption maps 0 to 3 onto option1 to
     * option4 and throws IllegalStateException for any other value.
     */
    public int correctIndex = 0;
    /**
     * Null for cards built by createWordQuiz, and allowed to be null in createPhraseQuiz; many
     * branches below test it to tell proto cards from plain word cards.
     */
    public PhraseOptionProto phraseOption;
    /** True if the card advances automatically after a correct spoken answer. */
    public boolean needsSpeech;
    /**
     * When true, the answer the user must say or type is meaningText rather than phrase, and
     * pronunciation is not replayed after a wrong answer.
     */
    public boolean languageReversed;
    /**
     * Progress record for this card, filled lazily by loadQuizData from showQuiz; animateScore,
     * showScore and processAnswerResult skip scoring while it is null.
     */
    public QuizData.Builder quizData;
    /** This is displayed instead of the meaning text */
    public String subtitle;
    /**
     * Activated when the meaning text becomes visible, either at once in showQuiz or after a
     * correct spoken answer in accept.
     */
    public PlaybackListener playbackCallback;
    /** Only the word is shown, without answer options. */
    public boolean wordOnly;
    /**
     * When true, showQuiz saves the speech-rate slider value for the phrase, or queues audio if
     * text-to-speech is not ready yet; only fromPhraseOption sets it, and only for cards that are
     * not reversed.
     */
    public boolean allowOptions;
    /** True if quiz data is loaded to track progress for this item. */
    public boolean showAnswerOptions;
    /**
     * A non-zero value makes onShowMeaning add a score under this index and flush it; zero skips
     * that step.
     */
    public int quizDataIndex;
    /**
     * Passed through to the speech recognizer's start call for this card.
     */
    public boolean prefersAudio;
    /**
     * Recap cards are answered by moving word tiles into the flowing text area, and the Next
     * button submits them through submitAnswer instead of advancing.
     */
    public boolean isRecap;
    /** Only the instruction is shown. */
    private boolean instructionOnly;
    /**
     * Typing cards take a typed or spoken sentence. They accept an exact match even when the score
     * is low, and advance asks for confirmation before skipping them unchecked.
     */
    private boolean requiresTyping;

    /**
     * Create a flashcard with options.
     */
    public static QuizItem fromPhraseOption(PhraseOptionProto phraseOption, String subtitle) {
      // Copies the proto's meaning options and takes the correct one as meaningText; answerText
      // stays empty when the proto has no options, which later makes showQuiz hide the meaning
      // view.
      int answerIndex = phraseOption.getCorrectOption();
      String[] options = new String[phraseOption.getPhraseMeaningOptionCount()];
      for (int i = 0; i < options.length; i++) {
        options[i] = phraseOption.getPhraseMeaningOption(i);
      }
      String answerText = "";
      if (phraseOption.getPhraseMeaningOptionCount() > 0) {
        answerText = options[answerIndex];
      }

      String phrase = "";
      if (phraseOption.hasPhrase()) {
        phrase = phraseOption.getPhrase();
      }
      QuizItem quizItem = new QuizItem();
      quizItem.phrase = phrase;
      quizItem.meaningText = answerText;
      quizItem.subtitle = subtitle;
      quizItem.options = options;
      quizItem.correctIndex = answerIndex;
      quizItem.phraseOption = phraseOption;
      quizItem.allowOptions = true;
      quizItem.showAnswerOptions = true;
      // Reversed cards keep the typed or spoken target in meaningText and turn off allowOptions,
      // so showQuiz neither saves the slider value nor plays audio for them up front.
      quizItem.languageReversed = phraseOption.getIsLanguageReversed();
      if (phraseOption.getIsLanguageReversed()) {
        quizItem.allowOptions = false;
      }
      // A non-empty instruction decides the card type: with a phrase the user must type or say the
      // translation; without one the card only shows the instruction and a Next button.
      if (phraseOption.hasInstruction() && !phraseOption.getInstruction().isEmpty()) {
        if (phrase != null && !phrase.isEmpty()) {
          quizItem.requiresTyping = true;
        } else {
          quizItem.instructionOnly = true;
        }
      }
      return quizItem;
    }

    /**
     * With instructionOnly true the card shows just the word; otherwise four empty option slots
     * are created for showQuiz to fill from the intent's meanings. needsSpeech makes a correct
     * spoken answer auto-advance and lets a tapped option, right or wrong, move the card on. With
     * no proto, progress is keyed by the spoken text.
     */
    public static QuizItem createWordQuiz(String spokenText, String instructionText, boolean instructionOnly) {
      QuizItem quizItem = new QuizItem();
      quizItem.phrase = spokenText;
      quizItem.meaningText = instructionText;
      quizItem.wordOnly = instructionOnly;
      if (!instructionOnly) {
        // Left as nulls on purpose: showQuiz tests options[0] == null to know the distractors have
        // not been picked yet.
        quizItem.options = new String[4];
        quizItem.needsSpeech = true;
        quizItem.showAnswerOptions = true;
      }
      return quizItem;
    }

    /**
     * showMeaning is set, so the instruction text stays hidden until the phrase is spoken
     * correctly; no options array is made, and requiresTyping follows the proto's instruction only
     * when a proto is given.
     */
    public static QuizItem createPhraseQuiz(String spokenText, String instructionText, String question,
                                            PhraseOptionProto phraseOption) {
      QuizItem quizItem = new QuizItem();
      quizItem.phrase = spokenText;
      quizItem.meaningText = instructionText;
      quizItem.subtitle = question;
      quizItem.phraseOption = phraseOption;
      quizItem.showMeaning = true;
      if (phraseOption != null) {
        quizItem.languageReversed = phraseOption.getIsLanguageReversed();
      }
      quizItem.showAnswerOptions = true;

      if (phraseOption != null) {
        quizItem.requiresTyping = phraseOption.hasInstruction() && !phraseOption.getInstruction().isEmpty();
      }
      return quizItem;
    }

    /**
     * Load quiz data for this item. The quiz data is accessed in order to track user progress.
     */
    private void loadQuizData(UserDataManager progressStore) {
      // Proto cards are keyed by the proto id and word cards by the phrase itself. A new builder
      // with that id is made when the store has no record, and the proto or word is attached again
      // on every load, so an existing record picks up the current content.
      if (phraseOption != null) {
        quizData = progressStore.getQuizData(phraseOption.getId());
        if (quizData == null) {
          quizData = QuizData.newBuilder();
          quizData.setId(phraseOption.getId());
        }
        quizData.setPhraseOption(phraseOption);
      } else {
        quizData = progressStore.getQuizData(phrase);
        if (quizData == null) {
          quizData = QuizData.newBuilder();
          quizData.setId(phrase);
        }
        quizData.setWord(phrase);
      }
    }
    /**
     * Fill the options with meanings passed in the activity's intent.
     */
    public void fillOptions(String phrase, Dictionary dictionary, Activity activity, String meaning) {
      // Requires the activity's intent to carry a non-empty "meanings" string array. From a random
      // start it takes the entries 3, 6, 9 and 12 places on, each moved two further on if it
      // equals the meaning. For example, with 10 meanings and start 4 it reads indices 7, 0, 3 and
      // 6. showQuiz then overwrites the correct slot with the real meaning.
      String[] allMeanings = activity.getIntent().getStringArrayExtra("meanings");
      int length = allMeanings.length;
      int start = (int) (Math.random() * length);
      options[0] = pickDistractor(allMeanings, start + 3, meaning);
      options[1] = pickDistractor(allMeanings, start + 6, meaning);
      options[2] = pickDistractor(allMeanings, start + 9, meaning);
      options[3] = pickDistractor(allMeanings, start + 12, meaning);
    }
  }

  /**
   * The hosting screen, used for strings, dialogs, toasts, tips and the speech recognizer.
   */
  private final FluidBaseActivity activity;
  private final LearnApplication app;
  private TextView meaningText;
  private MyRadioGroup optionsGroup;
  private View nextButton;
  private TwoLineDynamicFontTextView wordView;
  private BlinkAnimator flashCardView;
  private View speakIconContainer;
  private View listenedLoading;
  private Button iKnowButton;
  private Button iDontKnowButton;
  private Button iWillChooseButton;
  private View speakBarContainer;
  private SeekBar speakSeekBar;
  /** True once the card has been advanced. */
  private boolean answerSkipped;
  /**
   * Assigned from the application in bindViews; every score and progress write below goes through
   * it.
   */
  private UserDataManager progressStore;
  /**
   * The card being shown. Delayed runnables compare against it so that work queued for an earlier
   * card is dropped once showQuiz has replaced it.
   */
  private QuizItem currentItem;
  private Dictionary phraseDictionary;
  private TextView circledNumberText;
  /** True if the option views are shuffled for each card. */
  private boolean shuffleOptions = true;
  /** The view containing the textual meaning. */
  private View meaningLayout;
  /**
   * Extra listener on the word rearranger for recap cards. While tiles remain in hintWords, or
   * before the flowing area exists, it hides Next and shows the prompt; once every tile has been
   * placed it shows Next labelled "Check".
   */
  private View.OnClickListener checkClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (flowingTextArea == null || hintWords.getChildCount() != 0) {
        nextButton.setVisibility(View.GONE);
        container.findViewById(R.id.choose_an_option).setVisibility(View.VISIBLE);
      } else {
        showNext("Check");
        container.findViewById(R.id.choose_an_option).setVisibility(View.GONE);
      }
    }
  };
  /** Track the state of the answer: -1 for undetermined, 0 if "known", 1 if not known; 2 if "not sure"; */
  private int answerState = -1;
  private ViewGroup container;
  /** State about the current word being practice. */
  private int attemptCount;
  /** The result of the last match using recognized speech. */
  private MatchResult lastMatch;
  /** The number of times the user has spoken the same word. */
  private int spokenCount = 0;
  /** True if the next button text was set through setNextText. */
  private boolean nextHintShown;
  /**
   * Set by maskWord; checkOption reveals the word once the second wrong option has been tapped on
   * a masked card.
   */
  private boolean wordMasked;
  /**
   * Created lazily by startListening and released by releaseRecognizer, which sets it back to null
   * so the next startListening builds a fresh one.
   */
  private SpeechRecognizerDelegator speechRecognizer;
  /**
   * Maps the checked radio id to an index 0 to 3, logs it with the attempt number, and grades it.
   * On a wrong proto answer it shows a tip when offline mode or the tips experiment allows. A
   * checkedId of -1 means nothing is selected and is ignored, so clearing the group does not count
   * as an answer.
   */
  private RadioGroup.OnCheckedChangeListener optionCheckListener = new RadioGroup.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
      if (checkedId != -1) {
        int option = -1;
        if (checkedId == R.id.option1) {
          option = 0;
        } else if (checkedId == R.id.option2) {
          option = 1;
        } else if (checkedId == R.id.option3) {
          option = 2;
        } else if (checkedId == R.id.option4) {
          option = 3;
        }
        String phraseId = currentItem.phraseOption != null ?
                              currentItem.phraseOption.getId() : currentItem.phrase;
        app.analytics.trackAnswer(phraseId, attemptCount, option);
        lastAnswerCorrect = checkSelectedOption();
        // Show a hint if the option was wrong, and we have a hint or a tip about that option.
        if (!lastAnswerCorrect && currentItem.phraseOption != null && (AppConfig.offlineMode || tipsEnabled)) {
          // The per-option tip is used when the proto has a tip at this index; for example, with 2
          // tips and option 3 it falls back to the hint, and an empty tip also falls back to the
          // hint.
          if (currentItem.phraseOption.getOptionTipCount() > option || currentItem.phraseOption.hasHint()) {
            String tip;
            if (currentItem.phraseOption.getOptionTipCount() > option) {
              tip = currentItem.phraseOption.getOptionTip(option);
            } else {
              tip = currentItem.phraseOption.getHint();
            }
            if (tip == null || tip.isEmpty()) {
              tip = currentItem.phraseOption.getHint();
            }
            if (tip != null && !tip.isEmpty()) {
              View option2 = optionsGroup.findViewById(checkedId);
              showTipPopup(tip, option2);
            }
          }
        }
        // Runs after the tip is posted, so the tip can show while processAnswerResult scores and
        // possibly animates the card out.
        processAnswerResult();
      }
    }

    };
  /**
   * Made in bindViews with this controller as its results callback, which is how recognized speech
   * reaches accept; it also tracks whether the recognizer is listening.
   */
  private SpeechListener speechController;
  /**
   * Set by the option listener and submitAnswer, then read by processAnswerResult,
   * finishOptionTransition and getScore; cleared by resetCard.
   */
  private boolean lastAnswerCorrect;
  /** Audio record for the current spoken answer. */
  private ServerData.AudioData.Builder audioDataBuilder;
  private TextView flowingTextInstruction;
  /**
   * Looked up on the first recap card and kept; while it is null, submitAnswer does nothing and
   * checkClickListener treats the answer as incomplete.
   */
  private FlowingText flowingTextArea;
  /**
   * Built once, on the first recap card, to move tiles between hintWords and flowingTextArea;
   * later cards reuse the same instance.
   */
  private RearrangerClickListener permutationHelper;
  private FlowingText.TextClickListener hintClickListener;
  private FlowingText hintWords;
  private final Experiments experiments;
  /** True if one wrong option is hidden for beginners. */
  private boolean practiceTipEnabled;
  /**
   * Hex colour strings without the alpha part, read from resources once and then reused for HTML
   * formatting.
   */
  private String cachedAccentColor;
  private String cachedRedColor;

  /** True if tips are shown for a wrong option. */
  private boolean tipsEnabled;

  /**
   * Only reads settings and experiment variants here; no views exist yet, so bindViews must run
   * before any method that touches views.
   */
  public FlashCardController(FluidBaseActivity activity) {
    this.activity = activity;
    app = (LearnApplication) activity.getApplication();
    experiments = app.userPrefs.getExperiments();
    // Tips after wrong options depend on the "tow" variant, assigned with weight 0.10.
    tipsEnabled = experiments.assignVariant("tow", 0.10f) > 0;

    // Hiding one wrong option needs all four conditions: proficiency 0, a total score under 100, a
    // screen other than DemoWordActivity, and the "s3i" variant.
    practiceTipEnabled = app.userPrefs.getProficiency() == 0 &&
                             app.preferences.getTotalScore() < 100 &&
                             !(activity instanceof DemoWordActivity) &&
                             experiments.assignVariant("s3i", 0.5f) > 0;
    // speechParams is declared below, but field initializers run before the constructor body, so
    // the map already exists here.
    speechParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "stringId");
  }

  private HashMap<String, String> speechParams = new HashMap<>();

  /**
   * Routes taps by view id. On a recap card Next checks the answer first and only moves on with a
   * second tap; on other cards it calls advance(false), which may ask before skipping an unchecked
   * typed answer. The listen view is ignored unless it is visible.
   */
  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.permutation_done) {
      checkPermutationAnswer();
    } else if (v.getId() == R.id.know) {
      onKnow();
    } else if (v.getId() == R.id.show_meaning) {
      onShowMeaning();
    } else if (v.getId() == R.id.dont_know) {
      onDontKnow();
    } else if (v.getId() == R.id.not_sure) {
      onNotSure();
    } else if (v.getId() == R.id.next) {
      if (currentItem != null && currentItem.isRecap) {
        submitAnswer();
      } else {
        advance(false);
      }
    } else if (v.getId() == R.id.listen) {
      if (v.getVisibility() != View.VISIBLE) {
        return;
      }
      app.analytics.trackClick(AnalyticsTracker.ClickSource.ICON, "Speak");
      speakAgain();
    }
    container.invalidate();
  }

  /**
   * Check the typed answer of a permutation quiz.
   */
  private void checkPermutationAnswer() {
    // Marks the answer as checked before matching, so a later advance will not prompt again. The
    // typed text is graded as a single recognition result and needs a score of 0 or more, which is
    // stricter than the -1 that isAnswerCorrect accepts for speech. Typing cards always carry a
    // proto here, which the message and answer lookup below rely on.
    answerChecked = true;
    String typed = ((EditText) container.findViewById(R.id.edit_text)).getText().toString();
    MatchResult match = matchSpokenAnswer(Arrays.asList(typed));
    if (match != null && match.getScore() >= 0) {
      app.playCorrectSound();
      autoAdvance();
    } else {
      nextButton.setVisibility(View.VISIBLE);
      DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // The short delay lets the dialog close before the recognizer starts listening again.
          app.taskRunner.postDelayed(new Runnable() {
            @Override
            public void run() {
              speakAgain();
            }
          }, 500L);
        }
      };
      String message = currentItem.phraseOption.getOptionTipCount() > 0
          ? activity.getString(R.string.tip_plus_please_try_again, currentItem.phraseOption.getOptionTip(0))
          : activity.getString(R.string.sorry_that_was_wrong_please_try_again);
      new AlertDialog.Builder(activity)
          .setMessage(message)
          .setPositiveButton(R.string.retry, retryListener)
          .setNegativeButton(R.string.see_answer, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // A reversed card's answer is the correct meaning option; otherwise it is the
              // proto's phrase.
              String answer = currentItem.phraseOption.getIsLanguageReversed()
                  ? currentItem.phraseOption.getPhraseMeaningOption(currentItem.phraseOption.getCorrectOption())
                  : currentItem.phraseOption.getPhrase();
              FlowingText answerText = (FlowingText) container.findViewById(R.id.hint_words);
              // Clearing the tiles first makes the correct answer replace the scrambled words
              // instead of joining them.
              answerText.removeAllViews();
              answerText.addConfiguredTextView(answer, app.currentLocale, R.style.FlowingTextViewLargeButton, 2, 0, false)
                  .setBackgroundResource(R.drawable.flowing_text_button);
              container.findViewById(R.id.edit_text_container).setVisibility(View.GONE);
              meaningText.setVisibility(View.GONE);
            }
          })
          .show();
    }
  }

  /**
   * True once a typed answer has been checked or a wrong recap answer has been revealed; resetCard
   * and reset clear it.
   */
  private boolean answerChecked;
  /**
   * Only recap cards with a proto and a flowing area are handled. The first tap grades the
   * arranged words, which need a match score of exactly 0; after a wrong answer has been shown,
   * the next tap advances without asking. attemptCount is fixed at 1, so a correct recap answer is
   * recorded as a first-try success.
   */
  private void submitAnswer() {
    PhraseOptionProto option = currentItem.phraseOption;
    if (currentItem.isRecap && option != null && flowingTextArea != null) {
      if (answerChecked) {
        advance(true);
        return;
      }
      String correctAnswer;
      if (option.getIsLanguageReversed()) {
        correctAnswer = option.getPhraseMeaningOption(option.getCorrectOption());
      } else {
        correctAnswer = option.getPhrase();
      }
      String text = flowingTextArea.getText();
      lastMatch = app.matchSingle(correctAnswer, null, text);
      lastAnswerCorrect = lastMatch != null && lastMatch.getScore() == 0;
      attemptCount = 1;
      // When the answer is correct, processAnswerResult animates the card out and advances, so the
      // block below runs only for wrong answers.
      processAnswerResult();
      if (!lastAnswerCorrect) {
        circledNumberText.setVisibility(View.GONE);
        // Striking through and disabling the arranged text stops further edits before the correct
        // answer is shown in the accent colour.
        flowingTextArea.setTextPaintFlagAndDisable(Paint.STRIKE_THRU_TEXT_FLAG);
        answerChecked = true;
        String correctColor = getCorrectColor();
        String text2 = activity.getString(R.string.color_formatting_big_bold_text, correctColor, correctAnswer);
        Spanned html = Html.fromHtml(activity.getString(R.string.correct_answer_html, text2));
        TextView correctAnswerView = (TextView) container.findViewById(R.id.choose_an_option);
        correctAnswerView.setText(html);
        correctAnswerView.setVisibility(View.VISIBLE);

        showNext("OK");
        onAnswerFinished();
      }
    }
  }

  /**
   * answerSkipped is set first, so any autoAdvance runnable still pending for this card will not
   * advance it a second time. It skips straight to onNext when told not to confirm, for cards that
   * are not typing cards, or once the answer has been checked; for example, an unchecked typing
   * card asks the user to skip or check.
   */
  private void advance(boolean noConfirm) {
    answerSkipped = true;
    stopListening();
    if (noConfirm || !currentItem.requiresTyping || answerChecked) {
      onNext();
      return;
    }
    // Ask before skipping a typed answer that was not checked.
    new AlertDialog.Builder(activity)
        .setMessage(R.string.answer_not_checked_message)
        .setPositiveButton(R.string.skip, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            onNext();
          }
        })
        .setNegativeButton(R.string.check_answer, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            checkPermutationAnswer();
          }
        })
        .show();
  }

  /**
   * Implement this function to specify the next flash card.
   */
  public void onNext() {
  }
  /**
   * Set up views for the answer.
   * @param showMeaning if true, show the meaning as a view.
   */
  private void setAnswerLayout(boolean showMeaning) {
    // showMeaning true hides the options and prompt and shows the meaning. Proto cards always hide
    // Next and set a prompt naming the language to answer in: the app's language name when
    // reversed, otherwise the source language. Word cards do this only when options are shown, so
    // with showMeaning on a word card the Next button keeps its current state.
    optionsGroup.setVisibility(showMeaning ? View.GONE : View.VISIBLE);
    TextView chooseOptionText = (TextView) container.findViewById(R.id.choose_an_option);
    chooseOptionText.setVisibility(showMeaning ? View.GONE : View.VISIBLE);
    meaningText.setVisibility(showMeaning ? View.VISIBLE : View.GONE);
    meaningLayout.setVisibility(View.VISIBLE);
    if (currentItem.phraseOption != null) {
      nextButton.setVisibility(View.GONE);
      String chooseAnOption = currentItem.phraseOption.getIsLanguageReversed()
          ? app.getLanguageName() : app.getSourceLanguage();
      chooseOptionText.setText(
          activity.getString(R.string.choose_word_meaning_source_target, chooseAnOption));
    } else if (!showMeaning) {
      nextButton.setVisibility(View.GONE);
      String chooseAnOption = app.getSourceLanguage();
      chooseOptionText.setText(
          activity.getString(R.string.choose_word_meaning_source_target, chooseAnOption));
    }
  }
  /**
   * Show the hint.
   * @param hint
   */
  public void showHint(String hint) {
    // After a 500 ms wait, on Honeycomb MR2 or later, the hint grows to 1.125 times its size over
    // 1.5 s and then shrinks by 0.8888 over the next 1.5 s. The set combines both scales, and
    // 1.125 × 0.8888 ≈ 1.0, so it ends near its original size. The scale pivots at the horizontal
    // centre of its top edge.
    final TextView hintTextView = (TextView) container.findViewById(R.id.choose_an_option_hint);
    hintTextView.setVisibility(View.VISIBLE);
    hintTextView.setText(activity.getString(R.string.choose_word_meaning_hint, hint));
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
      hintTextView.postDelayed(new Runnable() {
        @Override
        public void run() {
          ScaleAnimation bounceOut = new ScaleAnimation(1, 1.125f, 1, 1.125f,
              hintTextView.getWidth() / 2, 0);
          bounceOut.setDuration(1500);
          bounceOut.setInterpolator(new DecelerateInterpolator(2.0f));
          ScaleAnimation bounceIn = new ScaleAnimation(1, 0.8888f, 1, 0.8888f,
              hintTextView.getWidth() / 2, 0);
          bounceIn.setDuration(1500);
          bounceIn.setStartOffset(1500);
          bounceIn.setInterpolator(new AccelerateInterpolator(2.0f));
          AnimationSet set = new AnimationSet(false);
          set.addAnimation(bounceOut);
          set.addAnimation(bounceIn);
          hintTextView.startAnimation(set);
        }
      }, 500);
    }
  }

  public void hideListenButton() {
    listenContainer.setVisibility(View.GONE);
  }

  public void showListenButton() {
    listenContainer.setVisibility(View.VISIBLE);
  }

  public void hideSpeakBar() {
    speakBarContainer.setVisibility(View.GONE);
  }

  public void showSpeakBar() { speakBarContainer.setVisibility(View.VISIBLE); }

  /**
   * Remembering that a custom label was set lets accept reveal the Next button after a wrong
   * spoken answer.
   */
  public void setNextText(String text) {
    ((TextView) nextButton).setText(text);
    nextHintShown  = true;
  }
  /**
   * Reveal the next button, replacing the title with 'text' if supplied.
   * @param text
   */
  public void showNext(String text) {
    // A null text keeps whatever label the button already has.
    nextButton.setVisibility(View.VISIBLE);
    if (text != null) {
      ((TextView) nextButton).setText(text);
    }
  }
  /**
   * Replace every word character of the word with 'x'.
   */
  public void maskWord() {
    // currentItem must be set. Java's \w without Unicode flags matches only ASCII letters, digits
    // and underscore, so "can't go" becomes "xxx'x xx" and accented letters stay visible.
    String masked = currentItem.phrase.replaceAll("\\w", "x");
    wordMasked = true;
    wordView.setText(masked);
  }

  /**
   * Safe to call with no card; it uses setText, not setDynamicText, so the restored word skips the
   * dynamic font sizing that showQuiz applies.
   */
  public void unmaskWord() {
    wordMasked = false;
    if (currentItem != null && currentItem.phrase != null) {
      wordView.setText(currentItem.phrase);
    }
  }

  /**
   * State 0 is the only state in which processAnswerResult records a +1 or -1 for the following
   * option tap.
   */
  private void onKnow() {
    answerState = 0;
    setButtonsVisibility(View.GONE);
    setAnswerLayout(false);
  }

  /**
   * Shows the meaning with Next visible so the user can move on without choosing an option.
   */
  private void onDontKnow() {
    answerState = 1;
    setButtonsVisibility(View.GONE);
    setAnswerLayout(true);
    nextButton.setVisibility(View.VISIBLE);
  }

  /**
   * Like onDontKnow but keeps Next hidden, and credits the score under quizDataIndex at once when
   * that index is non-zero.
   */
  private void onShowMeaning() {
    answerState = 1;
    setButtonsVisibility(View.GONE);
    setAnswerLayout(true);
    nextButton.setVisibility(View.GONE);
    if (currentItem.quizDataIndex != 0) {
      progressStore.addScore(currentItem.quizDataIndex);
      progressStore.flushPendingScore();
    }
  }

  /**
   * State 2 lets the user pick an option without the +1 or -1 record that state 0 adds.
   */
  private void onNotSure() {
    answerState = 2;
    setButtonsVisibility(View.GONE);
    setAnswerLayout(false);
    nextButton.setVisibility(View.GONE);
  }

  /**
   * Whatever the flag, every option gets the default background and is enabled; the flag only
   * decides whether hidden options are made visible again. That is why checkOption can pass false
   * to reset colours while the option hidden for beginners stays hidden.
   */
  private void setOptionsEnabled(boolean enabled) {
    styleOption(R.id.option1, enabled);
    styleOption(R.id.option2, enabled);
    styleOption(R.id.option3, enabled);
    styleOption(R.id.option4, enabled);
  }

  private void styleOption(int id, boolean enabled) {
    View option = optionsGroup.findViewById(id);
    option.setBackgroundResource(R.drawable.answer_bg);
    option.setEnabled(true);
    if (enabled) {
      option.setVisibility(View.VISIBLE);
    }
  }

  private void clearOptionsChecked() {
    optionsGroup.clearChecked();
  }
  /**
   * Show the points the next attempt would earn.
   */
  private void animateScore() {
    // Nothing happens without quiz data. It shows, as "+n", what the next attempt would earn:
    // attemptCount + 1 is passed to the scorer, so on a fresh card (attemptCount 0) it shows the
    // first-try score, and after one wrong tap it shows the second-try score.
    if (currentItem.quizData == null) {
      return;
    }
    circledNumberText.setBackgroundResource(0);
    circledNumberText.setVisibility(View.VISIBLE);

    ScaleAnimation bounceOut = new ScaleAnimation(1, 0.01f, 1, 1,
        circledNumberText.getWidth() / 2, circledNumberText.getHeight() / 2);
    int score = LearnApplication.QUIZ_SCORER.scoreWithAttempt(currentItem.quizData, attemptCount + 1);
    circledNumberText.setText("+" + score);
  }

  /** Hook called when the answer was correct; does nothing. */
  private void onCorrectAnswerHook() {
  }

  /**
   * Gives the common feedback for a wrong or revealed answer: pronunciation for cards that are not
   * reversed, a 600 ms vibration if the user enabled it, and a wrong sound for users in the
   * "wrsnd" variant.
   */
  private void onAnswerFinished() {
    // play pronunciation
    if (!currentItem.languageReversed) {
      playQuizAudio(currentItem);
    }

    // Vibrate
    if (app.userPrefs.isVibrationOn()) {
      app.vibrate(600L);
    }

    if (app.userPrefs.getExperiments().assignVariant("wrsnd", 0.05f) > 0) {
      app.playWrongSound();
    }
  }

  /** Handle when the answer button is clicked. */
  private boolean checkOption(int id) {
    // id is the view id of the correct option. It returns false with no side effects when nothing
    // is checked; otherwise it counts the attempt and resets all option styles before colouring.
    // The chosen option turns green, or red with a wobble. On word cards the correct option is
    // also marked green, because those cards move on after one tap.
    boolean correct;
    int checkedId = optionsGroup.getCheckedRadioButtonId();
    if (checkedId == -1) {
      return false;
    }
    correct = checkedId == id;

    setOptionsEnabled(false);
    attemptCount++;
    if (correct) {
      optionsGroup.findViewById(id).setBackgroundResource(R.drawable.rounded_rectangle_real_green);
    } else {
      animateScore();
      // Example: on a masked card the first wrong tap makes attemptCount 1 and keeps the mask; the
      // second makes it 2 and reveals the word.
      if (attemptCount >= 2 && wordMasked) {
        unmaskWord();
      }
      View checkedView = optionsGroup.findViewById(checkedId);
      checkedView.setBackgroundResource(R.drawable.rounded_rectangle_red);
      checkedView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.wobble));
      if (currentItem.phraseOption == null) {
        optionsGroup.findViewById(id).setBackgroundResource(R.drawable.rounded_rectangle_real_green);
      }
      onAnswerFinished();
    }
    return correct;
  }

  /**
   * Shuffling moves option views around, but texts are written by view id and grading also goes by
   * view id, so correctIndex still points at the right view.
   */
  private boolean checkSelectedOption() {
    boolean correct;
    switch (currentItem.correctIndex) {
      case 0:
        correct = checkOption(R.id.option1);
        break;
      case 1:
        correct = checkOption(R.id.option2);
        break;
      case 2:
        correct = checkOption(R.id.option3);
        break;
      case 3:
        correct = checkOption(R.id.option4);
        break;
      default:
        throw new IllegalStateException();
    }
    return correct;
  }
  /**
   * Disable the options of a word quiz and advance after a correct answer or a word quiz.
   */
  private void finishOptionTransition() {
    // Word cards lock all four options at once. The card advances 500 ms later after a correct
    // answer or any answer on a word card; removing the listener first stops a late tap from being
    // graded twice.
    if (currentItem.phraseOption == null) {
      optionsGroup.findViewById(R.id.option1).setEnabled(false);
      optionsGroup.findViewById(R.id.option2).setEnabled(false);
      optionsGroup.findViewById(R.id.option3).setEnabled(false);
      optionsGroup.findViewById(R.id.option4).setEnabled(false);
    }
    if (lastAnswerCorrect || currentItem.phraseOption == null) {
      optionsGroup.postDelayed(new Runnable() {
        @Override
        public void run() {
          // Disallow further changes
          optionsGroup.setOnCheckedChangeListener(null);
          advance(false);
        }
      }, 500);
    }
  }
  /**
   * No match means wrong. On typing cards an exact match passes regardless of score; otherwise any
   * score of -1 or higher passes, so -1 is accepted and -2 is rejected.
   */
  private boolean isAnswerCorrect() {
    if (lastMatch == null) {
      return false;
    }
    if (currentItem.requiresTyping && lastMatch.isExact()) {
      return true;
    }
    if (lastMatch.getScore() < -1) {
      return false;
    }
    return true;
  }
  /**
   * Cards that are not reversed are matched against the phrase, with the meaning as context. A
   * reversed card without options, or with correctIndex -1, is matched against its meaning.
   * Otherwise every option is matched and the highest score wins: ties keep the earlier option,
   * and a null result never replaces a non-null one.
   */
  private MatchResult matchSpokenAnswer(List<String> results) {
    MatchResult oldMatch = null;
    if (!currentItem.languageReversed) {
      oldMatch = app.matchAnswer(currentItem.phrase, currentItem.meaningText, results, currentItem.requiresTyping);
    } else {
      // Take the best of the options
      if (currentItem.correctIndex == -1 || currentItem.options == null || currentItem.options.length == 0) {
        oldMatch = app.matchAnswer(currentItem.meaningText, currentItem.phrase, results,
            currentItem.requiresTyping);
      } else {
        for (String opt : currentItem.options) {
          MatchResult m = app.matchAnswer(opt, currentItem.phrase,
              results, currentItem.requiresTyping);
          if (oldMatch == null || (m != null && m.getScore() > oldMatch.getScore())) {
            oldMatch = m;
          }
        }
      }
    }
    return oldMatch;
  }

  /**
   * Advance to the next flashcard.
   */
  private void autoAdvance() {
    // The runnable captures the card it was made for; after the exit animation, 2400 ms later, it
    // advances only if that card is still shown and nothing has advanced it meanwhile, for example
    // a tap on Next.
    animateFlashcardOut(new Runnable() {
      QuizItem item = currentItem;
      @Override public void run() {
        if (item == currentItem && !answerSkipped) {
          advance(true);
        }
      }
    }, 0);
  }
  /**
   * Show a warning if the spoken text repeats words of the expected text.
   * @param wordOrMeaning the word itself or meaning expected.
   * @param spokenText
   */
  private void checkRepeatedWords(String wordOrMeaning, String spokenText) {
    // Counts each lowercase token of the expected text, split on AppConfig.punctuationChars, then
    // uses up one count per matching spoken token and shows one warning at the first surplus.
    // Example: expected "the cat" and spoken "cat cat" warn on the second "cat". Tokens of two
    // characters or fewer get one extra pass, down to -1: expected "a" and spoken "a a a" warn
    // only on the third "a". Unknown tokens are ignored.
    Map<String, Integer> counts = new HashMap<>();
    StringTokenizer expected = new StringTokenizer(wordOrMeaning.toLowerCase(app.currentLocale),
        AppConfig.punctuationChars, false);
    while (expected.hasMoreElements()) {
      String nextToken = expected.nextToken();
      Integer value = counts.get(nextToken);
      if (value == null) {
        counts.put(nextToken, 1);
      } else {
        counts.put(nextToken, value + 1);
      }
    }
    StringTokenizer spoken = new StringTokenizer(spokenText.toLowerCase(app.currentLocale),
        AppConfig.punctuationChars, false);
    while (spoken.hasMoreElements()) {
      String nextToken = spoken.nextToken();
      Integer value = counts.get(nextToken);
      if (value == null) {
        continue;
      }
      if (value == 0 && nextToken.length() > 2) {
        activity.showMessage(activity.getString(R.string.background_noise_or_repeated));
        break;
      } else if (value < 0) {
        activity.showMessage(activity.getString(R.string.background_noise_or_repeated));
        break;
      } else {
        counts.put(nextToken, value - 1);
      }
    }
  }

  /**
   * Something was spoken to the speech recognizer.
   * Match against all information this class has. Display appropriate feedback and advance to the next
   * card if the answer was deemed correct.
   */
  @Override
  public void accept(List<String> results) {
    // Results that are null, empty, or start with null are ignored. The id suffix is empty for
    // word cards and a space plus the proto id otherwise, so analytics keys read like "word" or
    // "word id".
    if (results == null || results.isEmpty() || results.get(0) == null) {
      return;
    }
    String phraseId = currentItem.phraseOption == null ? "" : " " + currentItem.phraseOption.getId();
    lastMatch = matchSpokenAnswer(results);
    // spokenCount grows with every result, right or wrong; it feeds the every-third-try dialog,
    // recordCorrectSpeech and getScore.
    spokenCount++;
    // Ensure the user is still looking at the speech prompt when the answer is provided;
    boolean listeningMode = speakIconContainer.getVisibility() == View.VISIBLE;
    boolean correct;
    correct = isAnswerCorrect();
    if (audioDataBuilder != null) {
      audioDataBuilder.setCorrect(correct);
    }
    // good needs a match scoring at least -1 and a first result longer than two characters; it
    // picks the friendlier "you spoke" wording.
    boolean good = lastMatch != null && lastMatch.getScore() >= -1
                       && results.get(0).length() > 2;
    // After the third, sixth and every further multiple of three spoken attempts that are still
    // wrong, the pronunciation dialog appears and the usual wrong-answer toast is skipped.
    boolean showedPopup = spokenCount % 3 == 0 && !correct;
    if (showedPopup) {
      showPronunciationDialog(results, listeningMode, good);
    }
    String alternative = results.get(0);
    String target = currentItem.languageReversed ? currentItem.meaningText : currentItem.phrase;
    if (correct) {
      app.playCorrectSound();
      if (currentItem.showMeaning) {
        meaningText.setText(currentItem.meaningText);
        meaningText.setTextAppearance(activity, R.style.MyTextViewMedium);
        if (currentItem.playbackCallback != null) {
          currentItem.playbackCallback.setActive(true);
        }
      }
      if (currentItem.quizData != null) {
        progressStore.recordCorrectSpeech(currentItem.quizData, spokenCount);
      }
      // Only cards that need speech move on by themselves here; others wait for Next or an option
      // tap.
      if (currentItem.needsSpeech) {
        autoAdvance();
      }
      progressStore.flushPendingScore();
      app.analytics.trackSpokenWord(target + phraseId, true, speechRecognizer.usesPocketSphinx());

      activity.showToast(activity.getString(R.string.you_spoke, target), Toast.LENGTH_LONG);
      // A typing card shows what was heard in the editor so the user can compare it with the
      // answer.
      if (currentItem.requiresTyping && alternative != null) {
        showEditText(alternative, target);
      }
    } else {
      // A wrong answer on a typing card opens the editor with its Done button wired to
      // checkPermutationAnswer and returns early, so it gets no toast, replay or Next reveal.
      if (currentItem.requiresTyping && alternative != null && !alternative.isEmpty()) {
        checkRepeatedWords(target, alternative);
        showEditText(alternative, target).findViewById(R.id.permutation_done).setOnClickListener(this);
        app.analytics.trackSpokenWord(target + phraseId, correct, speechRecognizer.usesPocketSphinx());
        return;
      }
      if (good) {
        activity.showToast(activity.getString(R.string.you_spoke,
            results.get(0)), Toast.LENGTH_SHORT);
      } else {
        if (!showedPopup) {
          String message = activity.getString(R.string.spoke_incorrect);
          if (lastMatch != null) {
            String displayText = lastMatch.buildDisplayText();
            // "..." is treated as an empty display and falls back to the generic "spoke
            // incorrectly" text.
            if (displayText != null && !displayText.equals("...")) {
              message = activity.getString(R.string.you_spoke, displayText);
            }
          }
          activity.showToast(message, Toast.LENGTH_LONG);
        }
      }
      if (listeningMode) {
        playQuizAudio(currentItem);
      }
      if (nextHintShown) {
        nextButton.setVisibility(View.VISIBLE);
      }
      app.analytics.trackSpokenWord(
          (currentItem.languageReversed ? currentItem.meaningText : currentItem.phrase) + phraseId, false, speechRecognizer.usesPocketSphinx());
    }
  }

  /**
   * When a match exists, text is replaced by the match's input: an exact match puts the target
   * answer (the meaning parameter) in the editor, and an inexact one puts the heard text. Without
   * a match the passed text is used. The container is returned so the caller can wire its Done
   * button.
   */
  private View showEditText(String text, String meaning) {
    View editTextContainer = container.findViewById(R.id.edit_text_container);
    editTextContainer.setVisibility(View.VISIBLE);
    EditText editText = (EditText) editTextContainer.findViewById(R.id.edit_text);
    String alternative = meaning;
    if (lastMatch != null) {
      text = lastMatch.input;
      if (!lastMatch.isExact()) {
        alternative = text;
      }
    } else {
      alternative = text;
    }
    editText.setText(alternative);
    return editTextContainer;
  }

  /**
   * The message depends on whether the speech sounded close (good) and whether the app has a
   * pronunciation guide. The positive button opens the guide; the negative button only cancels
   * while the speak prompt is visible, and otherwise shows the speak bar and plays the answer.
   */
  private void showPronunciationDialog(List<String> results, boolean listeningMode, boolean good) {
    String message;
    DialogInterface.OnClickListener mobileGuideListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Intent mobileGuideIntent = new Intent(activity.getApplicationContext(),
            PronunciationGuideActivity.class);
        activity.startActivity(mobileGuideIntent);
      }
    };
    if (good) {
      if (app.hasPronunciationGuide()) {
        message = activity
                      .getString(R.string.app_thinks_you_spoke_incorrect_check_guide, results.get(0));
      } else {
        message = activity.getString(R.string.app_thinks_you_spoke_listen_again, results.get(0));
      }
    } else {
      if (app.hasPronunciationGuide()) {
        message = activity.getString(R.string.spoke_incorrect_check_guide);
      } else {
        message = activity.getString(R.string.spoke_incorrect);
      }
    }
    AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                         .setMessage(message)
                         .setPositiveButton(R.string.pronunciation_guide, mobileGuideListener);
    if (listeningMode) {
      dialog.setNegativeButton(android.R.string.cancel, null).show();
    } else {
      dialog.setNegativeButton(R.string.listen_to_answer, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          showSpeakBar();
          playQuizAudio(currentItem);
        }
      }).show();
    }
  }

  /**
   * Set the view to say the word again.
   */
  private void speakAgain() {
    // Posting to the UI thread lets dialog callbacks and timed runnables call this without
    // touching views from another thread.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        startListening();
      }
    });
  }

  /**
   * Does nothing while already listening. It stops text-to-speech first so the recognizer does not
   * hear the app's own voice. Typing cards clear the editor and build a language model from the
   * expected words; if that throws IOException, a client error is reported through the listener
   * and the recognizer is not started.
   */
  private void startListening() {
    if (speechController.isListening()) {
      return;
    }

    app.stopSpeaking();
    speakIconContainer.setVisibility(View.GONE);
    listenedLoading.setVisibility(View.VISIBLE);
    if (speechRecognizer == null) {
      speechRecognizer = SpeechRecognizerDelegator.create(activity, activity.collectAnswers(), false);
      speechController.setRecognizer(speechRecognizer);
    }
    String languageModel = null;
    if (currentItem.requiresTyping) {
      EditText editText = (EditText) container.findViewById(R.id.edit_text);
      if (editText != null) {
        editText.setText("");
      }
      try {
        // Typing cards always come with a proto from the factories, so phraseOption is set here.
        if (currentItem.phraseOption.getIsLanguageReversed()) {
          // Use all options so they are matched accurately
          languageModel = speechRecognizer
                              .getLanguageModel(currentItem.phraseOption.getPhraseMeaningOptionList());
        } else {
          // Use the phrase itself.
          languageModel = speechRecognizer
                              .getLanguageModel(Arrays.asList(currentItem.phraseOption.getPhrase()));
        }
      } catch (IOException e) {
        // The language model could not be built.
        speechController.onError(SpeechRecognizer.ERROR_CLIENT);
        return;
      }
    }
    speechRecognizer.setListener(speechController);
    String target = currentItem.languageReversed ? currentItem.meaningText : currentItem.phrase;
    // Each attempt gets a fresh audio record tagged with the target and the current spokenCount;
    // accept later marks it correct or not.
    audioDataBuilder = PsManager.newRecord(target, spokenCount);
    speechRecognizer.start(app.createSpeechIntent(), target, audioDataBuilder, currentItem.prefersAudio, languageModel);
    speechController.setListening(true);
  }

  /**
   * Forgets the current card and its answer state, so the next showQuiz starts afresh.
   */
  public void reset() {
    // Touches no views, so it can run before bindViews: stopListening returns early while
    // speechController is null.
    stopListening();
    currentItem = null;
    answerState = -1;
    attemptCount = 0;
    spokenCount = 0;
    lastMatch = null;
    lastAnswerCorrect = false;
    answerChecked = false;
    nextHintShown = false;
  }

  /**
   * Turns the bound card's answer views on or off; disabled views take no taps.
   */
  public void setEnabled(boolean enabled) {
    // Returns quietly before bindViews, while container is still null.
    if (container == null) {
      return;
    }
    optionsGroup.setEnabled(enabled);
    for (int id : new int[] {R.id.option1, R.id.option2, R.id.option3, R.id.option4}) {
      optionsGroup.findViewById(id).setEnabled(enabled);
    }
    iKnowButton.setEnabled(enabled);
    iDontKnowButton.setEnabled(enabled);
    iWillChooseButton.setEnabled(enabled);
    nextButton.setEnabled(enabled);
    listenButton.setEnabled(enabled);
  }

  /**
   * A no-op until bindViews has run and while idle; otherwise it stops the blinking prompt and the
   * recognizer, then marks the controller as not listening.
   */
  public void stopListening() {
    if (speechController == null || !speechController.isListening()) {
      return;
    }
    flashCardView.stop();

    if (speechRecognizer != null) {
      speechRecognizer.stop();
    }
    speechController.setListening(false);
  }

  /**
   * Stop listening and play the current word with the value chosen on the seek bar.
   */
  @Override
  public void onValueReleased(float top, View viewToAutoReset) {
    // top is the rate picked on the seek bar; the reversed target (meaning) or the phrase is
    // spoken at that rate after listening stops.
    stopListening();
    String id = currentItem.languageReversed ? currentItem.meaningText : currentItem.phrase;
    app.speakAtRate(id, top);
  }
  /**
   * Play the pronunciation for the current item.
   * @param currentItem
   */
  public void playQuizAudio(final QuizItem currentItem) {
    // The parameter shadows the field; the 500 ms delayed check compares it with the field, so
    // audio for a card that has been replaced is dropped. While text-to-speech is not ready it
    // re-posts itself every 500 ms, until it is ready or the card changes.
    optionsGroup.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (currentItem == FlashCardController.this.currentItem) {
          if (app.getTextToSpeech() == null) {
            optionsGroup.postDelayed(this, 500);
            return;
          }
          String word = FlashCardController.this.currentItem.languageReversed
              ? FlashCardController.this.currentItem.meaningText
              : FlashCardController.this.currentItem.phrase;
          app.speak(word);
        }
      }
    }, 500);
  }
  /**
   * Animate a flashcard view moving out of the way.
   * @param onFinished run after the animation completes.
   * @param duration time in ms by which running onFinished is brought forward.
   */
  private void animateFlashcardOut(final Runnable onFinished, int duration) {
    // The card scales to 90% about its centre for 200 ms after 500 ms, then slides left by the
    // container width for 400 ms from 2000 ms, ending at 2400 ms. Setting it INVISIBLE right away
    // still lets the running animation draw, and hides it once the animation ends. onFinished runs
    // at 2400 − duration ms; for example, processAnswerResult passes 500, so it fires at 1900 ms.
    int dur = 200;
    int scaleOffset = 500;
    ScaleAnimation scaleOut = new ScaleAnimation(1, 0.90f, 1, 0.90f, container.getWidth() * 0.5f,
        container.getHeight() * 0.5f);
    scaleOut.setDuration(dur);
    scaleOut.setStartOffset(scaleOffset);

    Animation translateOut = new TranslateAnimation(0, -container.getWidth(), 0, 0);
    translateOut.setDuration(400);
    translateOut.setStartOffset(scaleOffset + 1500);
    AnimationSet bothOut = new AnimationSet(true);

    bothOut.addAnimation(translateOut);
    bothOut.addAnimation(scaleOut);

    View flashcardContainer = container.findViewById(R.id.flashcard_container);
    flashcardContainer.startAnimation(bothOut);
    flashcardContainer.setVisibility(View.INVISIBLE);
    optionsGroup.postDelayed(onFinished, 2400 - duration);
  }
  private void showTipPopup(String tip, View view) {
    activity.showTip(tip, view, R.color.light_brown);
  }

  public int getAttemptCount() {
    return attemptCount;
  }
  /**
   * With speech, an accepted answer returns spokenCount and a rejected one its negative; for
   * example, accepted on the third try gives 3. Without speech, a correct option returns the
   * attempt count and anything else -1.
   */
  public int getScore(boolean useSpeech) {
    if (useSpeech) {
      return isAnswerCorrect() ? spokenCount : -spokenCount;
    } else {
      return lastAnswerCorrect ? attemptCount : -1;
    }
  }

  /**
   * Needs a card to be shown; before showQuiz, or after reset, currentItem is null.
   */
  public String getCurrentWord() {
    return currentItem.phrase;
  }

  /**
   * Shuffle options changes the layout of the view.
   * @param shuffle
   */
  public void setShuffleOptions(boolean shuffle) {
    this.shuffleOptions  = shuffle;
  }
  /**
   * Runs from showQuiz after currentItem is set and its quiz data loaded, because unmaskWord reads
   * the phrase and animateScore reads the quiz data. It returns every per-card view and counter to
   * the start state, including the Next label.
   */
  private void resetCard() {
    container.findViewById(R.id.show_meaning).setVisibility(View.GONE);
    lastMatch = null;
    lastAnswerCorrect = false;
    View hint = container.findViewById(R.id.choose_an_option_hint);
    hint.setVisibility(View.GONE);
    circledNumberText.setVisibility(View.GONE);
    setButtonsVisibility(View.VISIBLE);
    setOptionsEnabled(true);
    clearOptionsChecked();
    showSpeakBar();
    wordMasked = false;
    // The flag is cleared first, and then the phrase is restored in case the previous card left it
    // masked.
    unmaskWord();
    attemptCount = 0;
    spokenCount = 0;
    showListenButton();
    animateScore();
    View flashCardContainerView = container.findViewById(R.id.flashcard_container);
    flashCardContainerView.setVisibility(View.VISIBLE);
    // hint_words is looked up on first use and kept for later cards.
    if (hintWords == null) {
      hintWords = (FlowingText) container.findViewById(R.id.hint_words);
    }
    hintWords.setVisibility(View.GONE);
    hintWords.removeAllViews();
    if (flowingTextArea != null) {
      flowingTextArea.setVisibility(View.GONE);
      flowingTextInstruction.setVisibility(View.GONE);
      flowingTextArea.removeAllViews();
    }
    ((TextView) nextButton).setText(R.string.next);
    meaningText.setVisibility(View.VISIBLE);
    wordView.setVisibility(View.VISIBLE);
    container.findViewById(R.id.edit_text_container).setVisibility(View.GONE);
    container.findViewById(R.id.speak_icon_container).setVisibility(View.VISIBLE);
    container.findViewById(R.id.circled_number_container).setVisibility(View.VISIBLE);

    nextHintShown = false;
    answerChecked = false;
  }
  /**
   * Shuffle the option view to obscure the correct answer location.
   */
  private void shuffleOptionViews() {
    // Picks two random child positions and, if they differ and both are CheckedTextViews, moves
    // the first child to the second's position, which is a move rather than a swap. Example with A
    // B C D, first 0 and second 2: B C A D. The new order is never restored, so it carries into
    // later cards.
    int childCount = optionsGroup.getChildCount();
    int first = (int) (Math.random() * childCount);
    int second = (int) (Math.random() * childCount);
    if (first == second) {
      return;
    }
    View firstView = optionsGroup.getChildAt(first);
    View secondView = optionsGroup.getChildAt(second);
    if ((firstView instanceof CheckedTextView) && secondView instanceof CheckedTextView) {
      optionsGroup.removeViewAt(first);
      optionsGroup.addView(firstView, second);
    }
  }

  /**
   * Show a flashcard that is either instruction only, contains options or quiz.
   * @param quizItem
   */
  public void showQuiz(QuizItem quizItem) {
    // Sets the card and clears answerSkipped before resetCard, which depends on them. A new
    // listener is attached only for proto or speech cards; other cards get none, so taps there are
    // not graded. The layout then depends on the flags, checked in this order: instruction only, a
    // meaning or typing or recap card, a card with no meaning, and finally a card with options.
    if (quizItem.allowOptions) {
      if (app.getTextToSpeech() != null) {
        SeekBarHelper.saveSliderValue(speakSeekBar, app, quizItem.phrase);
      } else {
        playQuizAudio(quizItem);
      }
    }
    currentItem = quizItem;
    answerSkipped = false;
    if (quizItem.showAnswerOptions && quizItem.quizData == null) {
      quizItem.loadQuizData(progressStore);
    }
    resetCard();
    if (shuffleOptions) {
      shuffleOptionViews();
    }
    // Proto cards and speech word cards grade option taps; any other card drops the listener, so a
    // tap there changes nothing.
    if (quizItem.phraseOption != null || quizItem.needsSpeech) {
      // Listen to option clicks
      optionsGroup.setOnCheckedChangeListener(optionCheckListener);
    } else {
      optionsGroup.setOnCheckedChangeListener(null);
    }

    answerState = -1;

    wordView.setDynamicText(quizItem.phrase);
    meaningText.setVisibility(View.VISIBLE);
    if (quizItem.subtitle != null) {
      meaningText.setText(quizItem.subtitle);
    }
    // An empty meaning hides the text but keeps its space (INVISIBLE), so the layout does not
    // jump.
    if (quizItem.meaningText == null || quizItem.meaningText.isEmpty()) {
      meaningText.setVisibility(View.INVISIBLE);
    } else if (quizItem.showMeaning) {
      if (quizItem.subtitle == null) {
        meaningText.setText(R.string.speak_to_see_meaning);
      }
      meaningText.setTextAppearance(activity, R.style.lightItalicizedText);
    } else {
      meaningText.setText(quizItem.meaningText);
      meaningText.setTextAppearance(activity, R.style.MyTextViewMedium);
      if (quizItem.playbackCallback != null) {
        quizItem.playbackCallback.setActive(true);
      }
    }
    if (quizItem.instructionOnly) {
      setButtonsVisibility(View.GONE);
      setAnswerLayout(true);
      nextButton.setVisibility(View.VISIBLE);
      hideListenButton();
      container.findViewById(R.id.speak_icon_container).setVisibility(View.GONE);
      container.findViewById(R.id.circled_number_container).setVisibility(View.GONE);
    } else if (quizItem.wordOnly || quizItem.showMeaning || quizItem.requiresTyping || quizItem.isRecap) {

      setButtonsVisibility(View.GONE);
      setAnswerLayout(true);
      nextButton.setVisibility(View.GONE);
    } else if (quizItem.meaningText == null || quizItem.meaningText.isEmpty()) {
      // The meaning is unknown;  Do nothing.
    } else {
      optionsGroup.setEnabled(true);
      if (quizItem.phraseOption != null) {
        setButtonsVisibility(View.GONE);
        setAnswerLayout(false);
      }

      // Set up the answers
      if (quizItem.options != null && quizItem.options[0] == null) {
        // The options have not been filled in for this word yet.
        quizItem.correctIndex = (int) (Math.random() * quizItem.options.length);
        // Options are filled once per item: this runs only while slot 0 is still null. A random
        // correct slot is chosen first so the real meaning can overwrite one distractor.
        quizItem.fillOptions(quizItem.phrase, phraseDictionary, activity, quizItem.meaningText);
        quizItem.options[quizItem.correctIndex] = quizItem.meaningText;
      }
      if (quizItem.options != null && quizItem.options.length > 1) {
        ((TextView) optionsGroup.findViewById(R.id.option1)).setText(quizItem.options[0]);
        ((TextView) optionsGroup.findViewById(R.id.option2)).setText(quizItem.options[1]);
        ((TextView) optionsGroup.findViewById(R.id.option3)).setText(quizItem.options[2]);
        ((TextView) optionsGroup.findViewById(R.id.option4)).setText(quizItem.options[3]);
        // randomOption is 0 to 2 and skips past the correct index; for example, with correctIndex
        // 1 the values 0, 1 and 2 hide option 0, 2 and 3, so the right answer is never hidden.
        if (practiceTipEnabled) {
          // Hide one of the wrong options.
          int randomOption = (int) (Math.random() * 3);
          int stickOutOption = randomOption + (randomOption >= quizItem.correctIndex ? 1 : 0);
          switch (stickOutOption) {
            case 0:
              optionsGroup.findViewById(R.id.option1).setVisibility(View.GONE);
              break;
            case 1:
              optionsGroup.findViewById(R.id.option2).setVisibility(View.GONE);
              break;
            case 2:
              optionsGroup.findViewById(R.id.option3).setVisibility(View.GONE);
              break;
            case 3:
              optionsGroup.findViewById(R.id.option4).setVisibility(View.GONE);
              break;
          }
        }
      }
    }
    PhraseOptionProto phraseOption = quizItem.phraseOption;
    // Instruction-only, typing and recap cards show the proto's HTML instruction in place of the
    // word; those cards are built with a proto, which this line needs.
    if (quizItem.requiresTyping || quizItem.instructionOnly || quizItem.isRecap) {
      meaningText.setVisibility(View.GONE);
      wordView.setDynamicText(Html.fromHtml(phraseOption.getInstruction()));
    }
    if (phraseOption != null && (quizItem.requiresTyping || quizItem.isRecap)) {
      TextView instruction = (TextView) container.findViewById(R.id.choose_an_option);
      instruction.setVisibility(View.VISIBLE);
      instruction.setText(activity.getString(R.string.use_words_from_below));
      hintWords.setVisibility(View.VISIBLE);
      if (quizItem.requiresTyping) {
        FlowingText.TextClickListener clickListener = hintClickListener !=
                                                          null ? hintClickListener
                                                          : (hintClickListener = new WordClickHandler(
                                                              activity));
        hintWords.setTextClickListener(clickListener);
      } else {
        speakIconContainer.setVisibility(View.GONE);
        if (flowingTextArea == null) {
          flowingTextArea = (FlowingText) container.findViewById(R.id.flowing_text_area);
          flowingTextInstruction = (TextView) container.findViewById(R.id.flowing_text_area_instruction);
        }
        flowingTextArea.setVisibility(View.VISIBLE);
        flowingTextInstruction.setVisibility(View.VISIBLE);
        String align;
        // The recap prompt shows the side the user translates from: the correct meaning for normal
        // cards and the phrase for reversed ones. The tiles below hold the other side.
        if (!phraseOption.getIsLanguageReversed()) {
          align = phraseOption.getPhraseMeaningOption(phraseOption.getCorrectOption());
        } else {
          align = phraseOption.getPhrase();
        }
        String redColor = getRedColor();
        String text = activity.getString(R.string.color_formatting_big_bold_text, redColor, align);
        Spanned html = Html.fromHtml(activity.getString(R.string.translate_to_question_html,
            app.getLanguageName(), text));
        flowingTextInstruction.setText(html);
        wordView.setVisibility(View.GONE);
        // The rearranger is made once and routes each tile move through checkClickListener, which
        // decides when Next may appear.
        if (permutationHelper == null) {
          permutationHelper = new RearrangerClickListener(activity, hintWords, flowingTextArea);
          permutationHelper.setExtraClickListener(checkClickListener);
        }
      }
      String phrase = phraseOption.getIsLanguageReversed() ? phraseOption.getPhraseMeaningOption(
                          phraseOption.getCorrectOption()) : phraseOption.getPhrase();
      // The tokens are shuffled in place with a Fisher–Yates pass; each i swaps with a random
      // index from i to the end, so every ordering is equally likely.
      String[] spaceSeparatedWords = ConfusionMatcher.tokenize(phrase);

      for (int i = 0; i < spaceSeparatedWords.length; i++) {
        int randomIndex = (int) (Math.random() * (spaceSeparatedWords.length - i)) + i;
        String temp = spaceSeparatedWords[i];
        spaceSeparatedWords[i] = spaceSeparatedWords[randomIndex];
        spaceSeparatedWords[randomIndex] = temp;
      }
      // Margins are 2 dp and 1.5 dp converted to pixels and truncated; at a density of 1.5 that
      // gives 3 px and 2 px (2.25 truncated).
      float onePixel = app.getResources().getDimension(R.dimen.one_dp);
      for (String wordOption : spaceSeparatedWords) {
        TextView option = hintWords
                              .addTextViewWithMargins(wordOption, app.currentLocale, R.style.FlowingTextViewLargeButton,
                                  (int) (2 * onePixel), (int) (1.5 * onePixel));
        option.setBackgroundResource(R.drawable.flowing_text_button);
      }
    }
    container.invalidate();
  }
  private String getCorrectColor() {
    if (cachedAccentColor == null) {
      cachedAccentColor = getHexColor(R.color.a200);
    }
    return cachedAccentColor;
  }
  private String getRedColor() {
    if (cachedRedColor == null) {
      cachedRedColor = getHexColor(R.color.red_word);
    }
    return cachedRedColor;
  }
  /**
   * Integer.toHexString of an ARGB colour gives eight digits when the alpha is 0x10 or more, for
   * example "ff336699"; those lose the first two digits to become "336699". Shorter results are
   * returned as they are.
   */
  private String getHexColor(int colorId) {
    int defaultColor = app.getResources().getColor(colorId);
    String defaultColorHex = java.lang.Integer.toHexString(defaultColor);
    if (defaultColorHex.length() == 8) {
      defaultColorHex = defaultColorHex.substring(2);
    }
    return defaultColorHex;
  }

  /**
   * Must run before showQuiz, since every display method uses the views found here. The font sizes
   * go to the blink animator that drives the speak prompt, and the SpeechListener is wired to it
   * and to this controller. The card stays invisible until resetCard shows it.
   */
  public void bindViews(ViewGroup container, int font32, int font48) {
    this.container = container;
    wordView = (TwoLineDynamicFontTextView) container.findViewById(R.id.word);
    if (wordView != null) {
    }
    iKnowButton = (Button) container.findViewById(R.id.know);
    iDontKnowButton = (Button) container.findViewById(R.id.dont_know);
    iWillChooseButton = (Button) container.findViewById(R.id.not_sure);
    meaningText = (TextView) container.findViewById(R.id.word_meaning);
    optionsGroup = (MyRadioGroup) container.findViewById(R.id.options);
    meaningLayout = container.findViewById(R.id.layout_meaning_question);
    nextButton = container.findViewById(R.id.next);
    circledNumberText = (TextView) container.findViewById(R.id.circled_number);

    flashCardView = new BlinkAnimator(container, font32, font48);

    speechController = new SpeechListener(flashCardView,
                                             activity, this);
    flashCardView.setViews(container.findViewById(R.id.speak_icon_container),
        container.findViewById(R.id.speak_now_text));

    iKnowButton.setOnClickListener(this);
    iWillChooseButton.setOnClickListener(this);
    iDontKnowButton.setOnClickListener(this);
    nextButton.setOnClickListener(this);
    speakIconContainer = container.findViewById(R.id.speak_icon_container);
    speakBarContainer = container.findViewById(R.id.speak_bar_container);
    speakSeekBar = (SeekBar) container.findViewById(R.id.seekBar);
    SeekBarHelper.attachReleaseListener(speakSeekBar, app, this);
    listenContainer = container.findViewById(R.id.listen_container);
    listenButton = container.findViewById(R.id.listen);
    listenButton.setOnClickListener(this);

    expandTouchArea(listenButton, 20, 20, 20, 20);

    listenedLoading = container.findViewById(R.id.listened_loading);

    LearnApplication app = (LearnApplication) activity.getApplication();
    phraseDictionary = app.dictionary;
    progressStore = app.preferences;
    container.findViewById(R.id.flashcard_container).setVisibility(View.INVISIBLE);
    speechController.setIdleView(speakIconContainer);
    speechController.setListeningView(listenedLoading);
  }
  /**
   * Posting to the parent runs the code after layout, when getHitRect returns real bounds; the
   * values are pixels, and the delegate replaces any touch delegate the parent already had.
   */
  private void expandTouchArea(final View listenButton, final int left, final int right, final int top,
                               final int bottom) {
    final View parent = (View) listenButton.getParent();

    parent.post( new Runnable() {
      // Post in the parent's message queue to make sure the parent
      // lays out its children before we call getHitRect()
      @Override public void run() {
        Rect bounds = new Rect();
        listenButton.getHitRect(bounds);
        bounds.top -= top;
        bounds.bottom += bottom;
        bounds.left += left;
        bounds.right += right;
        parent.setTouchDelegate( new TouchDelegate(bounds, listenButton));
      }
    });
  }

  private View listenButton;

  private View listenContainer;
  /**
   * Free up the resources used by the recognizer.
   */
  public void releaseRecognizer() {
    // Errors from destroy are reported to analytics instead of thrown; the field is cleared either
    // way, so calling this twice is harmless and the next startListening creates a new recognizer.
    try {
      if (speechRecognizer != null) {
        speechRecognizer.destroy();
      }
    } catch (Exception e) {
      this.app.analytics.trackException(e, "Could not destroy speech recognition");
    }
    speechRecognizer = null;

  }
  /**
   * Frees the recognizer during garbage collection as a fallback if releaseRecognizer was never
   * called.
   */
  @Override protected void finalize() throws Throwable {
    releaseRecognizer();
    super.finalize();
  }

  private void processAnswerResult() {
    activity.dismissTip();
    //    answerState = 0 if known; 1 show meaning;
    if (answerState == 0 && currentItem.quizData != null) {
      if (lastAnswerCorrect) {
        progressStore.recordCorrectAnswer(currentItem.quizData, 1);
      } else {
        progressStore.recordCorrectAnswer(currentItem.quizData, -1);
      }
      progressStore.flushPendingScore();
    }
    if (!lastAnswerCorrect && !currentItem.needsSpeech) {
      return;
    }
    optionsGroup.setOnCheckedChangeListener(null);

    if (lastAnswerCorrect) {
      showScore();
      onCorrectAnswerHook();
    }
    if (currentItem.quizData != null && currentItem.phraseOption != null) {
      progressStore.recordCorrectAnswer(currentItem.quizData, attemptCount);
      progressStore.flushPendingScore();
    }
    final Runnable finishTransition = new Runnable() {
      @Override
      public void run() {
        finishOptionTransition();
      }
    };

    if (currentItem.phraseOption != null && currentItem.phraseOption.getConfusedTermIdCount() > 0
        && activity instanceof FluidBaseActivity) {
      // Show definitions relevant to terms this word is commonly confused with
      List<String> relevantDefinitions = new ArrayList<>();
      // Each confused term is marked seen even when its definition is missing; missing terms are
      // logged as warnings and left out of the dialog.
      for (String term : currentItem.phraseOption.getConfusedTermIdList()) {
        ConfusedTermOrBuilder confusedTerm = app.getConfusedTerm(term);
        if (confusedTerm != null) {
          relevantDefinitions.add(confusedTerm.getClarficationFilename());
        } else {
          app.analytics.trackWarning("FlashCardController", "No term found for " + term);
        }
        progressStore.markConfusedTermSeen(term);
      }
      if (!relevantDefinitions.isEmpty()) {
        // The exit animation waits until the definitions dialog reports that it is done, so the
        // card does not leave while the user is reading.
        new WebPagesDialog(activity, relevantDefinitions)
            .showDialog(new Runnable() {
          @Override
          public void run() {
            animateFlashcardOut(finishTransition, 500);
          }
        });
      } else {
        animateFlashcardOut(finishTransition, 500);
      }
    } else {
      animateFlashcardOut(finishTransition, 500);
    }
  }

  /**
   * Shows what the current number of attempts earned; for example, correct on the second tap
   * scores attempt 2. Cards without quiz data only log an error.
   */
  private void showScore() {
    if (currentItem.quizData == null) {
      Log.e("FlashCardController", "Can not show score for null quizData for " + currentItem.phrase);
      return;
    }
    int score = LearnApplication.QUIZ_SCORER.scoreWithAttempt(currentItem.quizData, attemptCount);
    circledNumberText.setVisibility(View.VISIBLE);
    circledNumberText.setText("+" + score);
  }

  /**
   * The know, don't-know and not-sure panel and the meaning area with Next are always set opposite
   * to each other: showing the panel hides the meaning and Next, and hiding it shows them.
   */
  private void setButtonsVisibility(int visibility) {
    iKnowButton.setVisibility(visibility);
    iDontKnowButton.setVisibility(visibility);
    iWillChooseButton.setVisibility(visibility);
    container.findViewById(R.id.button_panel).setVisibility(visibility);
    container.findViewById(R.id.do_you_know_textview).setVisibility(visibility == View.VISIBLE ?
                                                           View.VISIBLE : View.GONE);
    // Next and show meaning buttons are togglled with 'choose answer option'.
    if (visibility == View.VISIBLE) {
      meaningLayout.setVisibility(View.GONE);
      nextButton.setVisibility(View.GONE);
    } else {
      meaningLayout.setVisibility(View.VISIBLE);
      nextButton.setVisibility(View.VISIBLE);
    }
  }
}
