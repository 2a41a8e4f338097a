/*
 * Pager adapter that flattens games 0 through gameIndex of a sequence into one run of pages and
 * makes a fragment per page: a QuestionFragment when the page has a question, a RuleFragment
 * otherwise. Each fragment receives its page serialized to bytes in its arguments, along with the
 * sequence id, game index and locale parts, and parses the page back in onCreate. Rule pages lay
 * out their description or conversation token by token through WordHighlighter, which registers
 * the page's new-word meanings with a WordClickHandler and styles matching words as clickable
 * buttons. Question pages score the chosen option, persist it in the app preferences and report to
 * the hosting GameActivity through addScore and showNextPageOrResult.
 */
package com.landelor.fluid.game;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.landelor.AppConfig;
import com.landelor.LearnApplication;
import com.landelor.Quiz;
import com.landelor.R;
import com.landelor.Workflow;
import com.landelor.WordClickHandler;
import com.landelor.fluid.FluidBaseActivity;
import com.landelor.proto.Game;
import com.landelor.storage.TokenUtil;
import com.landelor.view.FlowingText;
import com.landelor.view.MyRadioGroup;

import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * As a FragmentStatePagerAdapter it may destroy off-screen fragments and recreate them, which is
 * why each fragment rebuilds itself from its arguments.
 */
public class GameSequenceAdapter extends FragmentStatePagerAdapter {
    private com.landelor.proto.Game.GameSequence sequence;
    /**
     * Parallel arrays indexed by pager position. Example: games of 2 and 3 pages with gameIndex 1
     * give pageGameIndex [0,0,1,1,1] and pagePageIndex [0,1,0,1,2].
     */
    private int[] pageGameIndex;
    private int[] pagePageIndex;
    private final Locale locale;

    public GameSequenceAdapter(FragmentManager fm, com.landelor.proto.Game.GameSequence sequence, int gameIndex, Locale locale) {
        super(fm);
        this.locale = locale;
        this.sequence = sequence;

        // Map each pager position to its game and to the page within that game.
        int count = 0;
        // Includes gameIndex itself, while GameActivity's offset loop stops before it, so the
        // pager ends on the current game's last page.
        for (int i = 0; i <= gameIndex; i++) {
            count += sequence.getGame(i).getGamePageCount();
        }
        pageGameIndex = new int[count];
        pagePageIndex = new int[count];
        int j = 0;
        for (int i = 0; i <= gameIndex; i++) {
            for (int k = 0; k < sequence.getGame(i).getGamePageCount(); k++) {
                pageGameIndex[j] = i;
                pagePageIndex[j] = k;
                j++;
            }
        }
    }

    @Override
    public Fragment getItem(int i) {
        Game.GamePageProto page = sequence.getGame(pageGameIndex[i]).getGamePage(pagePageIndex[i]);
        Bundle b = new Bundle();
        // The game index travels under "index"; QuestionFragment reads it back as pageIndex.
        putPageArguments(page, sequence.getId(), pageGameIndex[i], b, locale);
        Fragment f;
        if (page.hasQuestion()) {
            f = new QuestionFragment();
        } else {
            f = new RuleFragment();
        }
        f.setArguments(b);
        return f;
    }

    @Override
    public int getCount() {
        // Equals the flattened page total, which GameActivity uses for its last-page checks.
        return pageGameIndex.length;
    }

    private static void putPageArguments(Game.GamePageProto page, String sequenceId, int gameIndex, Bundle b, Locale locale) {
        // The page travels as bytes because a Bundle cannot hold the proto object itself.
        b.putByteArray("BYTES", page.toByteArray());
        b.putString("SequenceId", sequenceId);
        b.putInt("index", gameIndex);
        // The locale is split into language and country strings; RuleFragment rebuilds a Locale
        // from them.
        b.putString("LOCALE_LANG", locale.getLanguage());
        b.putString("LOCALE_CC", locale.getCountry());
    }

    /**
     * Any exception from mergeFrom is ignored and the builder is returned either way, holding
     * whatever was merged before the failure.
     */
    private static Game.GamePageProto.Builder parsePageProto(Bundle args) {
        byte[] data = args.getByteArray("BYTES");
        Game.GamePageProto.Builder builder = Game.GamePageProto.newBuilder();
        try {
            builder.mergeFrom(data);
        } catch (Exception e) {
        }
        return builder;
    }

    public static class RuleFragment extends Fragment {
        private Game.GamePageProto.Builder pageBuilder;
        /**
         * One handler per fragment: WordHighlighter fills in its meanings during onCreate, and the
         * host activity is attached in onActivityCreated.
         */
        private final WordClickHandler dictionary = new WordClickHandler();
        private WordHighlighter highlighter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle args = getArguments();
            pageBuilder = parsePageProto(args);
            String lang = args.getString("LOCALE_LANG");
            String country = args.getString("LOCALE_CC");
            Locale locale = new Locale(lang, country);
            // Built after parsing because it needs the page's new-word list and the rebuilt
            // locale.
            highlighter = new WordHighlighter(dictionary, pageBuilder.getNewWordList(), locale);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The cast requires the host to be a FluidBaseActivity.
            dictionary.setActivity((FluidBaseActivity) getActivity());
            dictionary.flushMeanings();
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View root = inflater.inflate(R.layout.game_rule_description, container, false);
            TextView tv = ((TextView) root.findViewById(R.id.game_rule_message));
            tv.setText(pageBuilder.getMessage());

            ViewGroup detailContainer = (ViewGroup) root.findViewById(R.id.game_rule_desciption_container);

            // A description wins over a conversation; with neither, the detail container keeps the
            // visibility it has in the layout.
            if (pageBuilder.hasDescription()) {
                detailContainer.setVisibility(View.VISIBLE);
                inflater.inflate(R.layout.game_description, detailContainer);
                FlowingText layout = (FlowingText) detailContainer.findViewById(R.id.game_description);
                // Delimiters are returned as tokens, so each punctuation character reaches
                // highlightWord on its own and is detected there.
                StringTokenizer tokens = new StringTokenizer(pageBuilder.getDescription(), AppConfig.punctuationChars, true);
                while (tokens.hasMoreTokens()) {
                    String token = tokens.nextToken();
                    highlighter.highlightWord(layout, token);
                }
            } else if (pageBuilder.hasConversation()) {
                detailContainer.setVisibility(View.VISIBLE);
                View content = inflater.inflate(R.layout.game_conversation, detailContainer);
                ListView view = (ListView) content.findViewById(R.id.game_conversation_list);
                // Added before setAdapter, since ListView before API 19 rejects footers added
                // after an adapter is set.
                view.addFooterView(inflater.inflate(R.layout.game_conversation_footer, view, false));
                ConversationAdapter betweenAdapter = new ConversationAdapter(content.getContext(), highlighter);
                for (Workflow.ConversationUnit unit : pageBuilder.getConversation().getUnitList()) {
                    betweenAdapter.add(unit);
                }
                view.setAdapter(betweenAdapter);
            }
            return root;
        }
    }

    /**
     * One row per conversation unit: the speaker's name plus the unit's words laid out by the
     * shared highlighter.
     */
    private static class ConversationAdapter extends ArrayAdapter<Workflow.ConversationUnit> {
        private WordHighlighter highlighter;

        public ConversationAdapter(Context context, WordHighlighter highlighter) {
            super(context, R.layout.game_conversation_unit);
            this.highlighter = highlighter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.game_conversation_unit, parent, false);
            }
            Workflow.ConversationUnit unit = getItem(position);
            FlowingText text = ((FlowingText) convertView.findViewById(R.id.conversation_container));
            // A recycled row still holds the previous unit's word views, so they are cleared
            // before new ones are added.
            text.removeAllViews();
            ((TextView) convertView.findViewById(R.id.game_conversation_speaker)).setText(unit.getSpeaker());
            StringTokenizer tokens = TokenUtil.tokenize(true, unit);
            while (tokens.hasMoreTokens()) {
                String token = tokens.nextToken();
                highlighter.highlightWord(text, token);
            }
            return convertView;
        }
    }

    public static class QuestionFragment extends Fragment {
        private Game.GamePageProto.Builder pageBuilder;
        private String sequenceId;
        /**
         * Holds the game index passed under "index"; it keys the score record in checkAnswer.
         */
        private int pageIndex;
        private LearnApplication app;
        /**
         * True when the preferences already record this question, or once an answer has been
         * confirmed here; after that, Done only advances the pager.
         */
        private boolean answered;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            app = (LearnApplication) getActivity().getApplication();
            String questionId = pageBuilder.getQuestion().getId();
            // A question answered earlier is locked with its correct option shown, and Done skips
            // the dialog.
            if (app.preferences.hasAnsweredQuestion(questionId)) {
                answered = true;
                revealAnswer();
            }
        }

        /**
         * Disables all four options and marks the first correct option green; does nothing while
         * the fragment has no view.
         */
        private void revealAnswer() {
            View root = getView();
            if (root != null) {
                ((TextView) root.findViewById(R.id.option1)).setEnabled(false);
                ((TextView) root.findViewById(R.id.option2)).setEnabled(false);
                ((TextView) root.findViewById(R.id.option3)).setEnabled(false);
                ((TextView) root.findViewById(R.id.option4)).setEnabled(false);
                // Only the first entry of the correct-option list counts, here and in checkAnswer.
                View checkedView = root.findViewById(optionViewId(pageBuilder.getQuestion().getMultiChoice().getCorrectOption(0)));
                checkedView.setBackgroundResource(R.drawable.rounded_rectangle_real_green);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            pageBuilder = parsePageProto(getArguments());
            sequenceId = getArguments().getString("SequenceId");
            pageIndex = getArguments().getInt("index");
        }

        /**
         * Maps options 0 to 3 onto the four option views; any other value gives 0, which matches
         * no view id.
         */
        private int optionViewId(int option) {
            int id = 0;
            switch (option) {
                case 0:
                    id = R.id.option1;
                    break;
                case 1:
                    id = R.id.option2;
                    break;
                case 2:
                    id = R.id.option3;
                    break;
                case 3:
                    id = R.id.option4;
                    break;
            }
            return id;
        }

        /**
         * Compares the checked view id with the id of the correct option. Right: the bonus is
         * awarded and the pick turns green. Wrong: the penalty is subtracted, the correct option
         * turns green and the pick red. Example: with bonus 10 and penalty 5, a wrong pick adds -5
         * to the total and the game score, both persisted, and returns -5 for the activity's
         * session score.
         */
        private int checkAnswer(MyRadioGroup radioGroup, int checked) {
            int correctOption = pageBuilder.getQuestion().getMultiChoice().getCorrectOption(0);
            int correctId = optionViewId(correctOption);
            int pointsToAdd;
            if (checked == correctId) {
                pointsToAdd = pageBuilder.getCorrectAnswerBonus();
                radioGroup.findViewById(checked).setBackgroundResource(R.drawable.rounded_rectangle_real_green);
            } else {
                pointsToAdd = -pageBuilder.getWrongAnswerPenalty();
                radioGroup.findViewById(correctId).setBackgroundResource(R.drawable.rounded_rectangle_real_green);
                radioGroup.findViewById(checked).setBackgroundResource(R.drawable.rounded_rectangle_red);
            }
            app.preferences.addScore(pointsToAdd);
            app.preferences.addGameScore(sequenceId, pageIndex, pageBuilder.getQuestion().getId(), pointsToAdd);
            app.preferences.persist();
            return pointsToAdd;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View root = inflater.inflate(R.layout.game_question, container, false);
            TextView tv = ((TextView) root.findViewById(R.id.game_question_message));
            root.findViewById(R.id.game_question_done).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final MyRadioGroup radioGroup = (MyRadioGroup) root.findViewById(R.id.options);
                    final int checked = radioGroup.getCheckedRadioButtonId();
                    // By default the dialog states the penalty and bonus before the answer is
                    // confirmed.
                    String message = radioGroup.getContext().getString(R.string.game_scoring_message, pageBuilder.getWrongAnswerPenalty(), pageBuilder.getCorrectAnswerBonus());
                    if (answered) {
                        GameActivity activity = (GameActivity) getActivity();
                        if (activity != null) {
                            activity.showNextPageOrResult();
                        }
                        return;
                    } else if (checked <= 0) {
                        message = getContext().getString(R.string.do_you_want_to_skip_);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(root.getContext());
                    builder.setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            GameActivity activity = (GameActivity) getActivity();
                            if (checked > 0) {
                                int scored = checkAnswer(radioGroup, checked);
                                // Setting answered makes later Done presses advance without a
                                // dialog; the activity's session score only gets points in this
                                // branch.
                                if (!answered) {
                                    answered = true;
                                    if (activity != null) {
                                        activity.addScore(scored);
                                    }
                                }
                            }
                            // OK always advances, whether or not an answer was scored; Cancel
                            // leaves the page as it is.
                            if (activity != null) {
                                activity.showNextPageOrResult();
                            }
                        }
                    }).setNegativeButton(android.R.string.cancel, null).show();
                }
            });

            tv.setText(pageBuilder.getMessage());
            Quiz.Question questionProto = pageBuilder.getQuestion();
            if (questionProto.hasMultiChoice()) {
                Quiz.MultiChoiceQuestion multiChoiceQuestion = questionProto.getMultiChoice();
                // The multi-choice question text, when present, replaces the page message.
                if (multiChoiceQuestion.hasQuestion()) {
                    tv.setText(multiChoiceQuestion.getQuestion());
                }
                List<String> options = multiChoiceQuestion.getOptionList();
                ((TextView) root.findViewById(R.id.option1)).setText(options.get(0));
                TextView t2 = ((TextView) root.findViewById(R.id.option2));
                if (options.size() > 1) {
                    t2.setText(options.get(1));
                } else t2.setVisibility(View.GONE);
                TextView t3 = ((TextView) root.findViewById(R.id.option3));
                if (options.size() > 2) {
                    t3.setText(options.get(2));
                } else t3.setVisibility(View.GONE);
                TextView t4 = ((TextView) root.findViewById(R.id.option4));
                if (options.size() > 3) {
                    t4.setText(options.get(3));
                } else t4.setVisibility(View.GONE);
            }
            return root;
        }
    }

    private static class WordHighlighter {
        private final WordClickHandler dictionary;
        private final List<Workflow.WordMeaning> wordMeanings;
        private final Locale locale;

        public WordHighlighter(WordClickHandler dictionary, List<Workflow.WordMeaning> wordMeanings, Locale locale) {
            this.dictionary = dictionary;
            this.wordMeanings = wordMeanings;
            this.locale = locale;
            // Puts every meaning into the shared handler up front, so taps on any highlighted word
            // can be answered.
            for (Workflow.WordMeaning meaning : wordMeanings) {
                dictionary.putMeaning(meaning.getWord(), meaning.getMeaning());
            }
        }

        public void highlightWord(FlowingText layout, String token) {
            String meaning = null;
            // punctuationChars is the delimiter string, so a single delimiter token is found in it
            // by substring search.
            boolean punctuation = AppConfig.punctuationChars.contains(token);
            if (!punctuation) {
                // Lower-cased with the page locale and matched exactly, first match wins, so only
                // list entries already in lower case can match.
                String lemma = token.toLowerCase(locale);
                for (Workflow.WordMeaning word : wordMeanings) {
                    if (word.getWord().equals(lemma)) {
                        meaning = word.getMeaning();
                        break;
                    }
                }
            }
            layout.setTextClickListener(dictionary);
            if (meaning == null) {
                // Words without a meaning get the plain style and a transparent background; those
                // with one get the button style and the last flag true.
                TextView wordButton = layout.addConfiguredTextView(token, locale, R.style.FlowingTextNormal, 0, 0, false);
                wordButton.setBackgroundResource(R.drawable.flowing_text_button_trans);
            } else {
                TextView wordButton = layout.addConfiguredTextView(token, locale, R.style.FlowingTextViewButton, 0, 0, true);
                wordButton.setBackgroundResource(R.drawable.flowing_text_button);
                // Layout params are in pixels, so a highlighted word gets a 4-pixel gap on its
                // right, and on its left when it is not punctuation.
                ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) wordButton.getLayoutParams());
                if (!punctuation) {
                    params.leftMargin = 4;
                }
                params.rightMargin = 4;
            }
        }
    }
}
