/*
 * Runs a chatbot lesson: it loads a lesson asset into a PracticeBot, scores spoken replies and
 * layers tutorial tips over the chat list. A pendingTipStage is set by the chat adapter as bot
 * messages arrive and raised by playback changes, and releaseHelper then shows the tip for it. A
 * separate popupStage walks a first-run popup through three tip steps. A wrong-reply count and the
 * last mismatched word are kept per turn, and reset when the bot's current state changes; they
 * decide when to offer the answer tip or the word meaning popup. loadConversation must run before
 * setupConversation and createListAdapter, which read the loaded lesson.
 */
package com.landelor.fluid;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landelor.BaseChatAdapter;
import com.landelor.ChatUnitAdapter;
import com.landelor.FlashCardController;
import com.landelor.R;
import com.landelor.ResultListener;
import com.landelor.bot.LessonItem;
import com.landelor.bot.LessonItem.AnswerPair;
import com.landelor.bot.LessonModel;
import com.landelor.bot.PracticeBot;
import com.landelor.proto.Bot;
import com.landelor.storage.ConfusionMatcher.MatchResult;
import com.landelor.storage.TokenUtil.TokenizedMessage;
import com.landelor.view.PlaybackListener;
import com.landelor.view.PlaybackListener.TipListener;
import com.landelor.view.TipPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BasicChatActivity extends ChatActivity implements View.OnClickListener, TipListener {
	private View conversationListHandle;
	private ViewGroup conversationDrawer;
	private boolean meaningTipEnabled;
	private boolean meaningPromptShown;
	private boolean answerTipEnabled;
	private boolean sessionRequested;
    /**
     * Built once by createChatAdapter; unit lookups by index go through it.
     */
    private ChatUnitAdapter chatAdapter2;
    private Bot.Lesson lesson;

    /**
     * Each stage maps to one tip in showTip; OTHER and BOT_RESPOKEN show none.
     */
    enum TipStage {OTHER, BOT_SPOKEN,
        BOT_SPOKEN_MEANING_SHOWN,
        BOT_SPOKEN_ANSWER_SEEN,
        BOT_SPOKEN_TAP_TO_ANSWER_SHOWN,
        BOT_RESPOKEN
    };
	private TipManager tipHelper;

	/**
	 * Compared by identity in onMessage to detect that the bot has moved to a new turn.
	 */
	private LessonItem currentTurn;
    private boolean clickTipShown;
    private boolean clickMeaningTipEnabled;

    /**
     * Last mismatched term in this turn; a second miss in a row on the same term opens the meaning
     * popup.
     */
    private String lastWordKey;
	/**
	 * Counts replies in the current turn; reset to 0 in onMessage when the turn changes.
	 */
	private int wrongAnswerCount = 0;
    private List<String> hintWords = new ArrayList<String>();
    /**
     * The tip shown when releaseHelper runs.
     */
    private TipStage pendingTipStage = TipStage.OTHER;
	PopupWindow popupWindow;
	/**
	 * Current step of the first-run popup walkthrough, advanced by the popup's next button.
	 */
	private TipStage popupStage = TipStage.BOT_SPOKEN;
	/**
	 * Once true, onPlaybackChanged no longer shows the speak tip.
	 */
	private boolean answerTipShown = false;

	@Override
	protected void readExtras(Bundle savedInstanceState) {
		super.readExtras(savedInstanceState);
        autoStartListening = getIntent().getBooleanExtra("auto_start_listening", false);
	}

	@Override
	protected void initHelper(Bundle savedInstanceState) {
		super.initHelper(savedInstanceState);
		tipHelper = new TipManager(this);

        // The screen starts with the progress bar hidden and the session button labelled next;
        // onClick later swaps them.
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
		TextView session = ((TextView)findViewById(R.id.session_button));
		session.setVisibility(View.VISIBLE);
		session.setText(R.string.next);
		session.setOnClickListener(this);

		conversationListHandle = findViewById(R.id.conversation_list_handle);
		// The drawer is built in code, filled by TipPresenter in showTipAt and cleared on each
		// message.
		conversationDrawer = new LinearLayout(this);
		conversationDrawer.setBackgroundResource(R.drawable.drawer);
        Intent intent = getIntent();
        meaningTipEnabled = intent.getBooleanExtra("tip_meaning", false);
		answerTipEnabled = intent.getBooleanExtra("tip_answer", false);
        clickMeaningTipEnabled = intent.getBooleanExtra("tip_click_meaning", false);
	}

    @Override
    protected String getFilePath() {
        String filePath;
        String baseDir = getIntent().getStringExtra("base_dir");
        String filename = getIntent().getStringExtra("filename");
        // baseDir is joined with no separator, so it must end with one: "lessons/" plus "a.pb"
        // gives "lessons/a.pb". A null or empty baseDir yields the filename alone.
        if (baseDir == null || baseDir.isEmpty()) {
            filePath = filename;
        } else {
            filePath = baseDir + filename;
        }
        return filePath;
    }

	/**
	 * Disables input and covers the screen with the blocker before showing a focusable popup at
	 * the bottom; onClick turns input back on.
	 */
	private void dismissOptions() {
        setInputEnabled(false);
		View view = getLayoutInflater().inflate(R.layout.popup_next, null);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		findViewById(R.id.translucent_blocker).setVisibility(View.VISIBLE);
		// Not shown while finishing, so no popup is attached to a window that is closing.
		if (!isFinishing())
			popupWindow.showAtLocation(superContainer, Gravity.BOTTOM, 0, 100);
		view.findViewById(R.id.popup_next_button).setOnClickListener(this);
	}

	/**
	 * Starts the guided walkthrough of the tips from its first stage.
	 */
	private void startSession() {
		popupStage = TipStage.BOT_SPOKEN;
	}

	@Override
	public void onClick(View v) {
		// Each tap shows the tip for the current step, then advances: the first tap shows the more
		// tip, the second the possible-answer tip, and the third the speak tip, after which the
		// popup closes. Because the session-button check below has an else branch, these clicks
		// also reach super.onClick.
		if (v.getId() == R.id.popup_next_button) {
			if (popupStage == TipStage.BOT_SPOKEN_ANSWER_SEEN) {
				setInputEnabled(true);
			}
			showTip(popupStage);
			switch (popupStage) {
			case BOT_SPOKEN:
				popupStage=TipStage.BOT_SPOKEN_MEANING_SHOWN;
				break;
			case BOT_SPOKEN_MEANING_SHOWN:
				popupStage=TipStage.BOT_SPOKEN_ANSWER_SEEN;
				break;
			default:
				findViewById(R.id.translucent_blocker).setVisibility(View.GONE);
				popupWindow.dismiss();
				setInputEnabled(true);				
			}
		}
		if (v.getId() == R.id.session_button) {
			// The walkthrough starts only while the tip-for-tip preference is unset, and the
			// preference is marked before starting.
			if (!app.userPrefs.isTipForTipShown()) {
				app.userPrefs.markTipForTipShown();
				startSession();
				dismissOptions();
			}
			// The bot listener is attached only once; later presses do nothing here.
			if (!sessionRequested && conversation != null) {
				sessionRequested = true;
				findViewById(R.id.session_button).setVisibility(View.GONE);
				findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
				conversation.setListener(this);
			}
		} else {
			super.onClick(v);
		}
	}

    @Override
    protected BaseChatAdapter createChatAdapter(ResultListener<TokenizedMessage> listener) {
        if (chatAdapter2 == null) {
			// add and insert are routed to addItem and insertItem so that the tip-stage and
			// meaning logic also runs for them.
			chatAdapter2 = new ChatUnitAdapter(this, listener) {
				@Override
				public void add(TokenizedMessage object) {
					addItem((TokenizedMessage) object);
				}

				@Override
				public void insert(TokenizedMessage object, int index) {
					insertItem((TokenizedMessage) object, index);
				}

				@Override
				public void addItem(TokenizedMessage message) {
					// The count taken before adding is the index the new item receives.
					int index = getCount();
					super.addItem(message);
					if (!message.fromUser) {
						pendingTipStage = TipStage.BOT_SPOKEN;
					}
					markMeaningShown(message, index);
				}

				// A user reply with a match marks its own unit, and the unit just before it, as
				// meaning shown; at index 0 there is no earlier unit.
				private void markMeaningShown(TokenizedMessage message, int index) {
					if (message.fromUser && message.getMatch() != null) {
						unitAt(index).setMeaningShown(true);
						if (index > 0) {
							unitAt(index - 1).setMeaningShown(true);
						}
					}
				}

				@Override
				public void insertItem(TokenizedMessage message, int index) {
					super.insertItem(message, index);
					// Only a bot message that lands at the end resets the stage; bot messages
					// inserted earlier in the list leave it alone.
					if (!message.fromUser && index + 1 == getCount()) {
						pendingTipStage = TipStage.BOT_SPOKEN;
					}
					markMeaningShown(message, index);
				}
			};
        }
        return chatAdapter2;
    }

    @Override
    void loadConversation() throws IOException {
        String filePath = getFilePath();

        LessonModel model = new LessonModel();
        model.load(app.getAssetOpener(),
                filePath);
        lesson = model.getLesson();
        boolean showMeaningProminently = getIntent().getBooleanExtra("show_meaning_prominently", false);
        PracticeBot practiceBot = new PracticeBot(model.getItems(), app, this, showMeaningProminently);
        practiceBot.setCustomName(model.getBotName());
        conversation = practiceBot;
        List<LessonItem> items = model.getItems();
        // Every non-null answer of every pair in the lesson becomes a hint word, with duplicates
        // kept.
        for (LessonItem item : items) {
            for (AnswerPair pair : item.getPairs()) {
                if (pair.answer != null) {
                    hintWords.add(pair.answer);
                }
            }
        }
        successStates.addAll(conversation.getSuccessStates());
    }

    @Override
    protected String getScoringTitle() {
        return getString(R.string.chatbot_scoring_message);
    }

    @Override
    public List<String> getHintWords() {
        // Returns null, not an empty list, when the lesson has no answers.
        return hintWords.isEmpty() ? null : hintWords;
    }

    @Override
    protected int scoreFor(TokenizedMessage message) {
        int score = 0;
        if (message.fromUser) {
            MatchResult msg = message.getMatch();
            if (msg != null) {
                score = msg.getScore();
                // Give more scores for answer the correct answer
                if (score >= 0) {
                    score = score + 20;
                } else {
                    score = score + 10;
                }
            }
        }
        return score;
    }

	@Override
	protected ListAdapter createListAdapter() {
		// Falls back to the superclass adapter until a lesson has been loaded.
		return lesson == null ? super.createListAdapter() : WordListAdapter.createFromLists(this, lesson.getDictionaryWordList(), new ArrayList<String>(), app);
	}

	/**
	 * The tip is the first pair's answer for the bot's current state. When there is no pair or no
	 * answer, the drawer handle is hidden and nothing is shown.
	 */
	private void showTipAt(int fromPositionPlusOne) {
		if (conversationDrawer != null) {
			PracticeBot bot = (PracticeBot) conversation;
			List<AnswerPair> pairs = bot.getCurrentState().getPairs();

            boolean showTutorial = false;
            String tip = null;
            if (pairs != null && !pairs.isEmpty() && pairs.get(0).answer != null) {
                tip = pairs.get(0).answer;
				showTutorial = true;
			}

            if (showTutorial) {
				conversationListHandle.setVisibility(View.VISIBLE);
				// The position is the adapter count taken in onMessage before super.onMessage,
				// which is the index the next appended item gets.
				PlaybackListener unit = chatAdapter2.unitAt(fromPositionPlusOne);
				TipPresenter.show(this, tip, conversationDrawer, unit);
            } else {
        		conversationListHandle.setVisibility(View.INVISIBLE);
            }
		}
	}

	private void showWordMeaningPopup(MatchResult match) {
        // Example: a first miss on "gato" only records the term, while a second miss in a row
        // stops listening and shows the popup 1.5 seconds later. A different term replaces the
        // record, and since the record stays set after the popup, a third miss shows it again.
        if (lastWordKey != null && lastWordKey.equals(match.getMismatchTerm())) {
            cancelListening();
            final String term = lastWordKey;
            chatList.postDelayed(new Runnable() {
                @Override
                public void run() {
					// Rechecked when the delayed task runs, since the activity may have finished
					// during the 1.5 seconds.
					if (!isFinishing() && getWindow() != null && getWindow().getDecorView() != null) {
						ViewGroup parent = (ViewGroup) getLayoutInflater().inflate(R.layout.word_meaning_popup, null);
						helper.bindViews(parent, R.drawable.drawer, R.drawable.drawer_semi_dark_filled);
						helper.showQuiz(FlashCardController.QuizItem.createPhraseQuiz( term,
							null, getString(R.string.practice_speaking, term), null));
						// A square popup 80% as wide as the first value getScreenSize returns.
						int size = (int)(0.8f*getScreenSize()[0]);
						showPopupAt(parent, Gravity.CENTER, size, size);
					}
                }
            }, 1500);
        } else {
            this.lastWordKey = match.getMismatchTerm();
        }
    }

    @Override
	public void onSpokenText(String string, MatchResult matchResult) {
		if (matchResult != null) {
			int score = matchResult.getScore();
			// Only negative match scores lead to the meaning popup.
			if (score < 0) {
                showWordMeaningPopup(matchResult);
			}
		}
	}

    @Override
    public void onReplyReceived(MatchResult res) {
        // Counted for every reply, matched or not. For null replies, odd counts show the sorry
        // message and even counts from 2 show the answer tip: count 1 gives sorry, 2 gives the
        // tip, 3 gives sorry.
        wrongAnswerCount++;
    	if (res == null) {
			if (wrongAnswerCount > 1 && wrongAnswerCount % 2 == 0) {
        		tipHelper.showPossibleAnswerTip();
    		} else {
    			showBotMessage(getString(R.string.sorry_that_was_wrong_please_try_again), 0);
        	}
    	}
    }

	@Override
	protected void showConversationDrawer() {
		if (conversationDrawer != null) {
			showPopupScaled(conversationDrawer, 0.7f, 0.5f, true);
		}
	}

    @Override
    public void onMessage(String s, String... expected) {
        // A new turn is detected by identity, and the per-turn counters are then reset.
        if (conversation.getCurrentState() != currentTurn) {
            currentTurn = conversation.getCurrentState();
            wrongAnswerCount = 0;
            lastWordKey = null;
        }
		if (conversationDrawer != null) {
			conversationDrawer.removeAllViews();
		}
        int positionPlusOne = chatAdapter2.getCount();
        super.onMessage(s, expected);
        final ProgressBar bar = (ProgressBar) findViewById(R.id.progress_bar);
        if (bar == null) {
            Log.w(logTag, "Not receiving because view seems destroyed");
        } else {
            bar.setProgress(((PracticeBot) conversation).getProgress());
			showTipAt(positionPlusOne);
            // Replaces any listener set for an earlier message; each child row added later
            // schedules showOptionsPopup 3 seconds on.
            chatList.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
				@Override
				public void onChildViewRemoved(View parent, View child) {
				}

				@Override
				public void onChildViewAdded(View parent, View child) {
					chatList.postDelayed(new Runnable() {
						@Override
						public void run() {
							showOptionsPopup();
						}
					}, 3000);
				}
			});
        }
    }

    @Override
    protected void updatePlaceholder() {
        super.updatePlaceholder();
        // Replaces the superclass placeholder text only when the current state has a translation.
        String hintTranslation = ((PracticeBot) conversation).getCurrentState().getTranslation();
        if (hintTranslation != null) {
            final TextView placeholder = (TextView) findViewById(R.id.placeholder);
            placeholder.setText(hintTranslation);
        }
    }

    @Override
    protected boolean finishIfDone() {
        final ProgressBar bar = (ProgressBar) findViewById(R.id.progress_bar);
        if (bar != null) {
            int progress = ((PracticeBot) conversation).getProgress();
            bar.setProgress(progress);
            // The bar is hidden once progress reaches 100 or more, and shown again below that.
            if (progress >= 100) {
                bar.setVisibility(View.GONE);
            } else {
                bar.setVisibility(View.VISIBLE);
            }

        }
        return super.finishIfDone();
    }

	private void showOptionsPopup() {
		// Shown at most once per activity, only when enabled by the extra and once the list has at
		// least two child views.
		if (chatList.getChildCount() >= 2 && !clickTipShown && clickMeaningTipEnabled) {
			clickTipShown = true;
			tipHelper.showWordMeaningTip(chatList);
		}
	}

    @Override
    protected void releaseHelper() {
        // Shows the tip for whichever stage was set last by the adapter or by onPlaybackChanged.
        showTip(pendingTipStage);
    }

    private void showTip(TipStage stage) {
		Log.i(logTag, "Showing tip for "+stage);
        switch(stage) {
            case BOT_SPOKEN:
                tipHelper.showMoreTip(chatList);
                break;
            case BOT_SPOKEN_MEANING_SHOWN:
                tipHelper.showPossibleAnswerTip();
                break;
            case BOT_SPOKEN_ANSWER_SEEN:
                tipHelper.showSpeakTip();
                stage = TipStage.BOT_SPOKEN_TAP_TO_ANSWER_SHOWN;
                break;
            case BOT_SPOKEN_TAP_TO_ANSWER_SHOWN:
                tipHelper.showWordsTip();
                break;
            case BOT_RESPOKEN:
                break;
            default:
        }
    }

	@Override
	protected void fillAdapter(ArrayAdapter<String> adapter) {
	}

	@Override
	void setupConversation() {
        createRecognizer();
        // Reads lesson, so loadConversation must already have run.
        String introTranslation = lesson.getInstruction();
        if (introTranslation != null) {
            final TextView placeholder = (TextView) findViewById(R.id.placeholder);
            placeholder.setText(introTranslation);
        }
	}

	@Override
	public void onPlaybackChanged(PlaybackListener listener) {
		// Reacts only when the changed unit is the last item in the chat.
		int index = chatAdapter.getCount() - 1;
		if (index >= 0) {
			PlaybackListener unit = chatAdapter2.unitAt(index);
			if (listener == unit) {
                // Answer shown is checked second, so it wins over meaning shown when both are
                // true.
                if (listener.isMeaningShown()) {
					pendingTipStage = TipStage.BOT_SPOKEN_MEANING_SHOWN;
                }
				if (listener.isAnswerShown()) {
					pendingTipStage = TipStage.BOT_SPOKEN_ANSWER_SEEN;
				}
				chatAdapter.notifyDataSetChanged();
				TokenizedMessage message = (TokenizedMessage) chatAdapter2.getItem(index);
				// A user message marks the answer tip as handled, so the speak tip is not shown
				// afterwards. The meaning prompt is shown at most once per activity.
				if (message.fromUser) {
					answerTipShown = true;
				} else if (!meaningPromptShown && listener.isMeaningShown() && !listener.isAnswerShown()) {
					meaningPromptShown = true;
	        		tipHelper.showPossibleAnswerTip();
				} else if (listener.isAnswerShown() && !answerTipShown) {
					answerTipShown = true;
	                tipHelper.showSpeakTip();
				}
			}
		}
	}

}
