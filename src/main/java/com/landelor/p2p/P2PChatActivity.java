/*
 * Runs the screen for one peer chat session. It takes the user through an onboarding sequence
 * (their role, then the suggested sentences, then the chat itself), and then lets them send typed
 * and recorded voice messages, play received clips, and open word, sentence and dictionary panels.
 * Session data comes from P2PManager's active session or from ChatSessionStore. Events from the
 * manager arrive once onStart registers the activity as delegate, and they feed
 * handleSessionState, which sets the shared chatState and leaveReason fields and reloads
 * VoiceChatAdapter. onResume uses sessionManager and chatAdapter, which buildContent assigns, so
 * buildContent has to run first.
 */
package com.landelor.p2p;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.landelor.AnalyticsTracker;
import com.landelor.AppConfig;
import com.landelor.BlinkAnimator;
import com.landelor.GCMIntentService;
import com.landelor.LearnApplication;
import com.landelor.R;
import com.landelor.fluid.FluidBaseActivity;
import com.landelor.fluid.FullDictionaryController;
import com.landelor.fluid.WordListAdapter;
import com.landelor.proto.P2P;
import com.landelor.service.FirebaseWrapper;
import com.landelor.storage.ChatSessionStore;
import com.landelor.storage.Pair;
import com.landelor.storage.SearchIndex;
import com.landelor.view.FocusableEditText;
import com.melnotra.model.HistoryResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every control registered with setOnClickListener(this) lands in onClick, and the session
 * callbacks (onSessionEvent, onChatUnit, onChatMetaUnit) come from P2PManager while this activity
 * is its delegate.
 */
public class P2PChatActivity extends FluidBaseActivity implements View.OnClickListener, P2PManager
		.SessionEventListener {

	private FocusableEditText textInput;
	private ListView chatList;
	private View sendButton;
	private VoiceChatAdapter chatAdapter;
	private LinearLayout sayContainer;
	private BlinkAnimator speakController;
	private ViewGroup voiceDraftContainer;

	/**
	 * Created once in buildContent, reset and reconfigured on every startRecording, and released
	 * in onDestroy.
	 */
	private MediaRecorder recorder;

	/**
	 * True from a successful start until stopRecording accepts a clip; recordingTimerRunnable
	 * keeps rescheduling itself only while this is set.
	 */
	private boolean isRecording;
	/**
	 * Output file of the latest recording; the same string becomes the draft clip key and is what
	 * the one-minute auto-stop compares against.
	 */
	private String recordingPath;

	/**
	 * Read from the "sessionid" extra with 0 as the default; every session callback is compared
	 * with it to drop events for other sessions.
	 */
	private Long sessionId;
	private P2PManager sessionManager;
	/**
	 * Voice file cache handed to chatAdapter whenever a chat unit or a whole session is loaded
	 * into it.
	 */
	private VoiceFileCache sessionState;
	private ChatSessionStore sessionRepository;
	/**
	 * Local user's chat id; its position in the session's participant list selects which topic
	 * message and starter apply to this user.
	 */
	private Long myParticipantChatId;
	/**
	 * Holds one of the LEAVE_REASON_* constants or SESSION_EVICTED, starting at
	 * LEAVE_REASON_NOT_LEFT (0); handleSessionState sets it and handleLeaveState, the back handler
	 * and autoHideRunnable read it.
	 */
	private int leaveReason;
	/**
	 * When set, it sees every click, and its step 1 is shown when recording starts and advanced
	 * when recording stops.
	 */
	private TutorialController searchListener;
	private WordListAdapter wordsAdapter;
	private WordListAdapter sentencesAdapter;
	/**
	 * Built lazily for the first other participant and kept, so onSaveInstanceState can store its
	 * state.
	 */
	private FeedbackDialog leaveHelper;
	/**
	 * Only kept when the activity is restored; leaveSession passes it to the feedback dialog so
	 * that dialog can rebuild itself.
	 */
	private Bundle savedInstanceState;
	private View listHeader;
	private AdapterView.OnItemClickListener searchResultClickListener;
	private View searchResultRoot;
	private ViewGroup floatingContainer;
	private FullDictionaryController searchController;
	/**
	 * Updated on clicks, sends and incoming units; autoHideRunnable skips pulsing for 10 seconds
	 * after it.
	 */
	private long lastInteractionTime;
	/**
	 * This flag and searchOpened become true once the matching handle is clicked; when both are
	 * set, the pulse loop stops rescheduling.
	 */
	private boolean conversationListOpened;
	private boolean searchOpened;
	/**
	 * Guards against a second autoHideRunnable chain: scheduleAutoHide only posts when this is
	 * false.
	 */
	private boolean autoHideScheduled = false;

	private static final String PEERTAG = "P2PChat";
	private View contentView;

	/**
	 * The onboarding runs in declaration order, and advanceChatState moves one step per click of
	 * the next button. The name is what onSaveInstanceState stores, so renaming a constant breaks
	 * restoring older saved states.
	 */
	public enum ChatState {
		SEEING_ROLE, SEEING_SENTENCES, IN_CHAT
	}

	/**
	 * pulseView starts one shared Animation instance on whichever handle it pulses, so opening
	 * either handle clears the animation on both.
	 */
	private void clearHandleAnimations() {

		View conversationCandidate = findViewById(R.id.conversation_list_handle);
		if (conversationCandidate != null) {
			conversationCandidate.clearAnimation();
		}
		View searchHandle = findViewById(R.id.search_handle);
		if (searchHandle != null) {
			searchHandle.clearAnimation();
		}

	}

	/**
	 * Starts the 10-second pulse loop at most once; later calls while a run is pending do nothing.
	 */
	private void scheduleAutoHide() {
		if (!autoHideScheduled) {
			autoHideScheduled = true;
			contentView.postDelayed(autoHideRunnable, 10000);
		}
	}

	// Keeps pulsing the list handles until the user has opened both of them.
	private Runnable autoHideRunnable = new Runnable() {
		// The next run is posted before the interaction check, so a recent click only skips this
		// tick. For example, with the last click at t, the tick at t+5s returns early and the one
		// at t+15s pulses. Once the session has any leave reason, the loop ends and the flag is
		// cleared so it can be scheduled again. No pulsing happens while a floating result panel
		// is open.
		@Override
		public void run() {
			if (leaveReason != LEAVE_REASON_NOT_LEFT) {
				autoHideScheduled = false;
				return;
			}
			if (!(conversationListOpened && searchOpened)) {
				contentView.postDelayed(autoHideRunnable, 10000);
			} else {
				autoHideScheduled = false;
			}
			if (System.currentTimeMillis() < lastInteractionTime + 10000) {
				return;
			}
			if (searchResultView == null) {

				View conversationCandidate = findViewById(R.id.conversation_list_handle);
				if (conversationCandidate != null && !conversationListOpened) {
					pulseView(conversationCandidate, 10, 0.1f);
				}

				View searchHandle = findViewById(R.id.search_handle);
				if (searchHandle != null && !searchOpened) {
					pulseView(searchHandle, 105, 0.1f);
				}
			}
		}
	};

	/**
	 * The session id goes in as a Long extra; buildContent reads it back with getLongExtra, which
	 * gives 0 when it is missing.
	 */
	public static Intent createIntent(LearnApplication application, Long sessionId) {
		Intent intent = new Intent(application, P2PChatActivity.class);
		intent.putExtra("sessionid", sessionId);
		return intent;
	}

	/**
	 * Targets the manager's active session and adds "p2prompt_joined", which makes buildContent
	 * show the start-conversation dialog 200 ms after layout.
	 */
	public static Intent createJoinIntent(LearnApplication application) {
		Intent intent = createIntent(application, application.getPeerManager().getActiveSessionId());
		intent.putExtra("p2prompt_joined", true);
		return intent;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (chatState != null) {
			outState.putString(AState, chatState.toString());
		}
		if (leaveHelper != null) {
			leaveHelper.saveState(outState);
		}
	}

	@Override
	protected void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		contentView = findViewById(android.R.id.content);
		if (savedInstanceState == null && chatState == null) {
			if (getIntent().hasExtra("msgindx")) {
				chatState = ChatState.IN_CHAT;
				scheduleAutoHide();
			} else {
				chatState = ChatState.SEEING_ROLE;
			}
			app.analytics.trackOnboardingState(chatState);
		} else {
			String str = savedInstanceState.getString(AState);
			if (str != null) {
				try {
					chatState = ChatState.valueOf(str);
				} catch (Exception e) {
					// unknown saved state, keep the current one
				}
			}
			this.savedInstanceState = savedInstanceState;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		app.getPeerManager().setDelegate(this);
	}

	/**
	 * Publishes a short status code ("res", "typ", "rec", "listen" or "left") together with
	 * details filled from the active session, keyed by sessionId.
	 */
	private void updateUserStatus(String status) {
		FirebaseWrapper.SessionUserStatus status1 = new FirebaseWrapper.SessionUserStatus();
		status1.setStatus(status);
		status1.fillFrom(sessionManager.getActiveSession());
		app.getFirebaseWrapper().updateStatus(sessionId, status1);
	}

	@Override
	public void buildContent(LinearLayout linearLayout) {

		if (getIntent().getBooleanExtra("p2prompt_joined", false)) {
			linearLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					showStartConversationDialog();
				}
			}, 200);

		}
		this.sessionManager = app.getPeerManager();
		sessionState = sessionManager.getVoiceFiles();
		sessionId = getIntent().getLongExtra("sessionid", 0
		);
		sessionRepository = sessionManager.getSessionStore();
		myParticipantChatId = sessionManager.getChatId();
		floatingContainer = (ViewGroup) getLayoutInflater().inflate(R.layout.p2p_chat_container,
				linearLayout, false);
		linearLayout.addView(floatingContainer);

		chatAdapter = new VoiceChatAdapter(this);

		bindViews(linearLayout);

		setupTextInputListeners();
		this.recorder = new MediaRecorder();

		linearLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				P2P.ChatSessionOrBuilder session = getChatSession();
				if (session != null) {
					handleSessionState(session);
					applyTopicDetails(session);
					Intent intent = getIntent();
					int messageIndex = intent.getIntExtra("msgindx", -1);
					// A message index past the local copy means that message has not arrived yet.
					// For example, 5 units with "msgindx" 7 gives 5 <= 7, so the session is
					// refetched. With the default -1 the test is never true.
					if (session.getChatUnitCount() <= messageIndex) {
						sessionManager.refetchSession(sessionId);
					} else if (intent.hasExtra("mdtype")) {

						chatList.setSelection(messageIndex);

						// "mdtype" is compared with the ordinal of the item's metadata type, and
						// the tip is only shown when the row is on screen and its question view is
						// visible.
						int mdType = intent.getIntExtra("mdtype", -1);
						ChatItemClickHandler item =
								(ChatItemClickHandler) chatAdapter.getItem(messageIndex);
						View found =
								item.metaUnit == null ? null : findItemView(item);
						if (item.metaUnit != null && found != null && item.metaUnit
								.getType().ordinal() == mdType) {
							View questionItem = found.findViewById(R.id.question_item);
							if (questionItem != null && questionItem.getVisibility() ==
									View.VISIBLE) {

								// Types 1 and 2 get the "received clarification request" tip; any
								// other matching type gets the "received clarification" tip.
								if (mdType == 2 || mdType == 1) {
									showTip(getString(R.string.received_clarification_request),
											questionItem, R.color.brown_box);
								} else {
									showTip(getString(R.string.received_clarification),
											questionItem, R.color.brown_box);
								}
							}
						}
					}
					// While participants remain, a gap of more than 10 s between server time and
					// the last message (or the creation time if there are no messages) forces a
					// refetch. For example, last unit at 50,000 and server time 65,000 gives
					// 15,000 > 10,000, so it refetches.
					if (session.getCurrentParticipantChatIdCount() != 0) {
						long lastMsgTime;
						if (session.getChatUnitCount() == 0) {
							lastMsgTime = session.getCreationTime();
						} else {
							lastMsgTime =
									session.getChatUnit(session.getChatUnitCount() - 1)
											.getServerTime();
						}
						if ((sessionManager.getServerTime() - lastMsgTime) > 10000) {
							sessionManager.refetchSession(sessionId);
						}

					}

				} else {
					sessionManager.refetchSession(sessionId);
				}
			}
		}, 400);

		searchResultRoot = findViewById(R.id.search_result_root);

		contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

	}

	@Override
	protected void setupDrawer(DrawerLayout drawer) {
		super.setupDrawer(drawer);
		drawerHandle.setVisibility(View.GONE);
		drawerTitle.setVisibility(View.GONE);
		drawerIcon.setVisibility(View.GONE);
		drawerSubtitle.setVisibility(View.GONE);
		drawerFooter.setVisibility(View.GONE);
		drawerBanner.setVisibility(View.GONE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		helpMenuItem.setVisible(false);
		settingsMenuItem.setVisible(false);
		if (!AppConfig.debugLogging) {
			debugMenuItem.setVisible(false);
		}
		shareMenuItem.setVisible(false);
		reportMenuItem.setVisible(false);
		MenuItem exitMenuItem = menu.findItem(R.id.exit_session_menu_item);
		exitMenuItem.setOnMenuItemClickListener(this);
		exitMenuItem.setVisible(true);
		return true;
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.exit_session_menu_item) {
			leaveSession();
			return true;
		}
		return super.onMenuItemClick(menuItem);
	}

	int getLeaveReason() {
		return leaveReason;
	}

	/**
	 * Both buttons stop the ringtone. Only the negative button leaves, with a reminder toast,
	 * while the positive button just dismisses the dialog so the chat is shown.
	 */
	private void showStartConversationDialog() {
		DialogInterface.OnClickListener onClickListener = new DialogInterface
				.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				P2PChatActivity.this.app.stopRingtone();

				if (which == DialogInterface.BUTTON_NEGATIVE) {
					showToast(P2PChatActivity.this.getString(R.string
							.p2p_remember_to_come_back));
					finish();
				}
			}
		};
		new AlertDialog.Builder(this).setMessage(R.string
				.you_now_have_a_partner_start_the_conversation)
				.setPositiveButton(R.string.start_conversation,
						onClickListener)
				.setNegativeButton(R.string.go_back_temporarily,
						onClickListener)
				.show();
	}

	@Override
	protected ListAdapter createListAdapter() {

		if (wordsAdapter == null) {
			wordsAdapter = WordListAdapter.createEmpty(this, app);
		}
		return wordsAdapter;
	}

	/**
	 * Hides the chat list and input row and shows the next button, whose click reaches
	 * advanceChatState through onClick.
	 */
	private void showSeeingRoleLayout() {
		chatList.setVisibility(View.GONE);
		sayContainer.setVisibility(View.GONE);
		View helpMessage = findViewById(R.id
				.next_button);
		helpMessage.setOnClickListener(this);
		helpMessage.setVisibility(View.VISIBLE);
		headerMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
	}

	/**
	 * Lays the screen out for chatState. SEEING_ROLE shows only the header and next button.
	 * SEEING_SENTENCES also shows the sentence list under a cover view with an 18sp header. Any
	 * other state, including null, shows the chat, the input row and both handles, and then
	 * reapplies handleLeaveState, because this reset would otherwise undo the leave messages.
	 */
	private void refreshChatLayout() {
		View sentencesListContainer = findViewById(R.id.sentences_list_container);
		TextView sentencesListHeader =
				(TextView) findViewById(R.id.sentences_list_header_message);
		sentencesListContainer.setVisibility(View.GONE);
		sentencesListHeader.setVisibility(View.GONE);
		View wordCandidate = findViewById(R.id.word_list_handle);
		View conversationCandidate = findViewById(R.id.conversation_list_handle);

		updateHeaderVisibility();

		View toView = findViewById(R.id.transparent_list_cover);
		if (chatState == ChatState.SEEING_ROLE) {
			showSeeingRoleLayout();
			wordCandidate.setVisibility(View.GONE);
			conversationCandidate.setVisibility(View.GONE);
			toView.setVisibility(View.GONE);
		} else if (chatState == ChatState.SEEING_SENTENCES) {
			toView.setVisibility(View.VISIBLE);
			toView.setOnTouchListener(consumeTouchListener);
			showSeeingRoleLayout();
			headerMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
			sentencesListContainer.setVisibility(View.VISIBLE);
			sentencesListHeader.setVisibility(View.VISIBLE);
			if (sentencesAdapter == null) {
				sentencesAdapter = WordListAdapter.createEmpty(this, app);
				sentencesAdapter.setReadOnly(true, null);
			}
			sentencesAdapter.setItemBackground(0);
			ListView sentencesList = (ListView) sentencesListContainer.findViewById(R.id.sentences_list);
			sentencesList.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, final int firstVisibleItem, int
						visibleItemCount, int totalItemCount) {

					// The reassurance note appears once the fourth row reaches the top
					// (firstVisibleItem 3 or more), and nothing here hides it again.
					if (firstVisibleItem > 2) {
						sentencesListContainer.findViewById(R.id
								.dont_worry_list_accessible).setVisibility(View.VISIBLE);
					}

				}
			});
			sentencesList.setAdapter(sentencesAdapter);

		} else {
			toView.setVisibility(View.GONE);
			wordCandidate.setVisibility(View.VISIBLE);
			conversationCandidate.setVisibility(View.VISIBLE);
			ListView sentencesList = (ListView) sentencesListContainer.findViewById(R.id.sentences_list);
			sentencesList.setAdapter(sentencesAdapter);
			headerMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
			chatList.setVisibility(View.VISIBLE);
			sayContainer.setVisibility(View.VISIBLE);
			findViewById(R.id.next_button).setVisibility(View
					.GONE);
			handleLeaveState();
		}
	}

	/**
	 * Fills the header and both lists from the session's topic details and then lays the screen
	 * out. The header uses this user's message, falling back to message 0 when their index is at
	 * or past the message count; for example, index 1 with a single message shows message 0.
	 * Sentences go both into sentenceStore, which the dictionary search uses, and into
	 * sentencesAdapter.
	 */
	private void applyTopicDetails(P2P.ChatSessionOrBuilder session) {
		this.headerMessage = (TextView) findViewById(R.id.header_message);
		if (session.hasTopicDetails()) {

			if (sentencesAdapter == null) {
				sentencesAdapter = WordListAdapter.createEmpty(this, app);
				sentencesAdapter.setReadOnly(true, null);
			}
			sentencesAdapter.setItemBackground(R.drawable.white_square_answer_bg);
			// Called for its side effect: it creates wordsAdapter before the loop below adds words
			// to it.
			createListAdapter();

			P2P.TopicDetails details = session.getTopicDetails();
			int myIndex = session.getParticipantChatIdList().indexOf(myParticipantChatId);
			String header = myIndex >= details.getMessageCount() ? details.getMessage(0) :
					details.getMessage(myIndex);
			headerMessage.setText(Html.fromHtml(header));

			for (P2P.PhraseMeaning pm : details.getWordsList()) {
				String sentence = pm.getPhrase();
				wordsAdapter.addWord(sentence, pm.getMeaning());
			}
			for (P2P.PhraseMeaning pm : details.getSentencesList()) {
				String sentence = pm.getPhrase();
				sentenceStore.add(sentence, pm.getMeaning(), app);
				sentencesAdapter.addWord(sentence, pm.getMeaning());
			}
		} else {
			app.analytics.trackSessionError("details-missing");
		}
		refreshChatLayout();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!sessionManager.isVoiceFileReady()) {
			app.analytics
					.trackWarning("P2P", "Cache file dir unavailable");
			showToast(getString(R.string
					.no_disk_available_to_proceed));
			finish();
		}
		chatAdapter.bindCallback(sessionManager, sessionId);
		app.syncNow();
		if (sessionId != null) {
			GCMIntentService.cancelNotifications(sessionId, app);
		}

	}

	/**
	 * Looks up the input row, the chat list and the list header, and registers this activity as
	 * click listener on each control. Back pressed inside the text field first switches to text
	 * mode and moves focus to the send button, so the field loses focus before the keyboard
	 * closes.
	 */
	private void bindViews(LinearLayout linearLayout) {
		textInput = (FocusableEditText) findViewById(R.id.text);
		textInput.setPreImeKeyListener(new FocusableEditText.PreImeKeyListener() {
			@Override
			public boolean onPreImeKey(int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					setTextInputMode(true);
					sendButton.requestFocus();
				}
				return false;
			}
		});

		voiceDraftContainer =
				(ViewGroup) linearLayout.findViewById(R.id.voice_draft);
		sendButton = linearLayout.findViewById(R.id.send);
		sendButton.setOnClickListener(this);
		textInput.setOnClickListener(this);
		linearLayout.findViewById(R.id.speak_container).setOnClickListener(this);
		chatList = (ListView) findViewById(R.id.chat_list);
		listHeader = linearLayout.findViewById(R.id.p2p_list_header);
		listHeader.findViewById(R.id.word_list_handle).setOnClickListener(this);
		listHeader.findViewById(R.id
				.conversation_list_handle).setOnClickListener(this);

		chatList.setAdapter(chatAdapter);

		sayContainer = (LinearLayout) findViewById(R.id.say_something);
		sayContainer.findViewById(R.id.search_handle).setOnClickListener(this);

		this.speakController = new BlinkAnimator(
				sayContainer,
				R.drawable.rounded_rectangle_border_dark_top,
				R.drawable.rounded_rectangle_border_dark_top_semidark);
		this.speakController.setViews(findViewById(R.id.speak), findViewById(R.id.speak_now_text));
	}

	/**
	 * With enable true, the text field and send button are shown and the speak container's weight
	 * drops to 0, so the field takes the row. With enable false, weight 1 and the "can't speak"
	 * link return. The speak container is always made visible again, undoing showSendButton.
	 * Focusability follows enable, so the hidden field cannot take focus.
	 */
	private void setTextInputMode(boolean enable) {

		View speakContainer = findViewById(R.id.speak_container);
		if (speakContainer == null) {
			Log.w(PEERTAG, "SpeakContainer was null");
		} else {
			LinearLayout.LayoutParams linearLayoutParams =
					(LinearLayout.LayoutParams) speakContainer.getLayoutParams();
			linearLayoutParams.weight =
					enable ? 0f : 1f;
			findViewById(R.id.speak_container).setVisibility(View.VISIBLE);
			textInput.setFocusable(enable);
			textInput.setFocusableInTouchMode(enable);
			textInput.setVisibility(enable ? View.VISIBLE : View.GONE);
			textInput.setInputType(InputType.TYPE_CLASS_TEXT);
			findViewById(R.id.cant_speak).setVisibility(
					enable ? View.GONE : View.VISIBLE);
			findViewById(R.id.send).setVisibility(enable ? View.VISIBLE :
					View.GONE);
		}
	}

	/**
	 * Gaining focus shows the send button. Losing focus keeps text mode only while the field holds
	 * text. Any editor action sends the current text.
	 */
	private void setupTextInputListeners() {
		findViewById(R.id.cant_speak).setOnClickListener(this);
		textInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus) {
					showSendButton();
				} else {
					boolean textEmpty = textInput.getText() == null || textInput.getText()
							.length() <=
							0;
					setTextInputMode(!textEmpty);
				}

			}
		});
		textInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				sendTextMessage();
				return true;
			}
		});
	}

	private void showSendButton() {
		findViewById(R.id.send).setVisibility(View.VISIBLE);
		findViewById(R.id.speak_container).setVisibility(View.GONE);
	}

	/**
	 * Uses the manager's live session when this is the active session and the stored copy
	 * otherwise. The result can be null; buildContent and leaveSession answer that with a refetch.
	 */
	private P2P.ChatSessionOrBuilder getChatSession() {
		return sessionId == sessionManager.getActiveSessionId() ? sessionManager.getActiveSession() :
				sessionRepository.loadSession(sessionId);
	}

	/**
	 * With no session yet, it only refetches, so the user has to ask again. With more or fewer
	 * than one participant, a feedback dialog is opened for the first participant who is not this
	 * user. A lone participant goes straight to confirmLeave with no feedback history.
	 */
	private void leaveSession() {
		P2P.ChatSessionOrBuilder session = getChatSession();
		if (session == null) {
			sessionManager.refetchSession(sessionId);
			return;
		}

		if (session.getParticipantChatIdCount() != 1) {
			// Ask for feedback about the first other participant before leaving.
			Iterator<Long> iterator = session.getParticipantChatIdList().iterator();
			while (iterator.hasNext()) {
				Long participant = iterator.next();
				if (!myParticipantChatId.equals(participant)) {
					app.analytics.trackP2PFeedbackPrompted();
					if (leaveHelper == null) {
						leaveHelper = new FeedbackDialog(participant, this);
					}
					leaveHelper.createView(savedInstanceState);
					break;
				}
			}
		} else {
			confirmLeave(null);
		}
	}

	/**
	 * A history with at least one entry is tracked as a termination with feedback. The callback's
	 * UI work is posted with runOnUiThread. On success, it scores, publishes "left" and
	 * re-evaluates the stored session, which updates leaveReason. On failure, the popup's leave
	 * button comes back, its progress view is hidden and the user is asked to retry.
	 */
	void confirmLeave(final HistoryResponse history) {
		final boolean trackTermination = history != null && history.getDataList().size() > 0;

		sessionManager.leaveSession(new P2PManager.BooleanCallback() {
			@Override
			public void onResult(final boolean result) {
				if (trackTermination) {
					app.analytics.trackSessionTerminatedFeedback(result);
				} else {
					app.analytics.trackSessionTerminated(result);
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (result) {
							onBeforeScore();
							updateUserStatus("left");
							handleSessionState(sessionRepository.loadSession(sessionId));
						} else {
							PopupWindow popupWindow = getPopup();
							if (popupWindow != null) {
								View contentView = popupWindow.getContentView();
								View executing =
										contentView.findViewById(R.id.leave_now_button);
								if (executing != null) {
									executing.setVisibility(View.VISIBLE);
								}
								executing =
										contentView.findViewById(R.id.leave_now_executing);
								if (executing != null) {
									executing.setVisibility(View.GONE);
								}
							}
							showToast(getString(R.string.retry_later));
						}
					}
				});
			}
		}, history, this.sessionId);

	}

	/**
	 * Inflates a new panel on every call, replacing any current one through setSearchResultView.
	 * It returns the inner visible container so callers can set its title and list.
	 */
	protected View showFloatingSearchResults(ListAdapter adapter) {
		View searchResultView = getLayoutInflater().inflate(R.layout.floating_search_results,
				floatingContainer, false);
		ListView deflist = (ListView) searchResultView.findViewById(R.id.deflist);
		setSearchResultView(searchResultView);
		deflist.setAdapter(adapter);

		return searchResultView.findViewById(R.id
				.floating_search_results_visible_container);
	}

	/**
	 * Always removes the floating panel, but restores the input row and hides the search root only
	 * when the search field is empty, so a typed query keeps the search open.
	 */
	private void closeSearchResults() {
		setSearchResultView((View) null);
		if (!(searchController == null) && searchController.searchField.getText().length() == 0) {
			sayContainer.setVisibility(View.VISIBLE);
			searchResultRoot.setVisibility(View.GONE);
			searchController.hideKeyboard(this);
		}
	}

	@Override
	public void onClick(View clicked) {
		lastInteractionTime = System.currentTimeMillis();
		if (searchListener != null) {
			searchListener.onClick(clicked);
		}
		if (clicked.getId() == R.id.clear_search_result) {
			closeSearchResults();
		} else if (clicked.getId() == R.id.close_search_result) {
			if (searchController != null) {
				searchController.reset();
			}
			sayContainer.setVisibility(View.VISIBLE);
			setSearchResultView((View) null);
			searchResultRoot.setVisibility(View.GONE);
			if (searchController != null) {
				searchController.hideKeyboard(this);
			}

		} else if (clicked.getId() == R.id.next_button) {
			advanceChatState();
		} else if (clicked.getId() == R.id.word_list_handle) {

			// Reuses the single words adapter, so every opening shows the same word list.
			showFloatingSearchResults(createListAdapter());
			updateUserStatus("res");

		} else if (clicked.getId() == R.id.search_handle) {
			searchOpened = true;
			if (this.handleAnimation != null) {
				clearHandleAnimations();
			}
			sayContainer.setVisibility(View.GONE);
			// The dictionary controller is built on the first search click only, with
			// sentenceStore as its user dictionary, and is reused afterwards.
			if (searchController == null) {
				searchController = new FullDictionaryController(app);
				searchController.setUserDictionary(sentenceStore);
				this.searchController.attach((ViewGroup) searchResultRoot, this);
				searchResultClickListener = new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, final View view,
											int position, long id) {

						sayContainer.setVisibility(View.VISIBLE);
						searchResultRoot.setVisibility(View.GONE);
						final View resultView = LayoutInflater.from(P2PChatActivity.this)
								.inflate(R.layout.floating_search_results, floatingContainer,
										false);
						setSearchResultView(resultView);
						final ListView resultList = (ListView) resultView.findViewById(R.id
								.deflist);
						searchController.setOverrideResultList(resultList);
						final TextView titleView =
								((TextView) resultView.findViewById(R.id.results_title));
						titleView.setText("Results");
						// Shrink the results panel to its content once it has been laid out.
						resultView.postDelayed(new Runnable() {
							@Override
							public void run() {
								View visContainerCandidate =
										resultView.findViewById(R.id
												.floating_search_results_visible_container);
								// If the title plus the list is shorter than the container, the
								// container is fixed at that height plus 30 px. For example, 40 +
								// 200 = 240 < 600 gives a height of 270 and weight 0, so it no
								// longer stretches.
								int titleHeight = titleView.getHeight();
								int wc = resultList.getHeight() + titleHeight;
								if (wc < visContainerCandidate.getHeight()) {
									LinearLayout.LayoutParams linearLayoutParams =
											(LinearLayout.LayoutParams) visContainerCandidate
													.getLayoutParams();
									linearLayoutParams.height = wc + 30;

									linearLayoutParams.weight = 0;
									visContainerCandidate.setLayoutParams(linearLayoutParams);
								}

							}
						}, 300l);
					}
				};
				searchController.setItemClickListener(searchResultClickListener);
			}
			searchResultRoot.setVisibility(View.VISIBLE);

			searchController.showKeyboard(this);
			updateUserStatus("res");
		} else if (clicked.getId() == R.id.conversation_list_handle) {
			conversationListOpened = true;
			if (this.handleAnimation != null) {
				clearHandleAnimations();
			}

			View subContainer = showFloatingSearchResults(sentencesAdapter);
			TextView view1 =
					((TextView) subContainer.findViewById(R.id.results_title));
			view1.setText(R.string.click_on_a_sentence_to_speak_or_listen);

			ListView deflist = (ListView) subContainer.findViewById(R.id
					.deflist);

			// The dissect view starts hidden inside the panel; setReadOnly hands it to the
			// adapter, which is also the list's item click listener.
			View sentenceDissectContainer =
					getLayoutInflater().inflate(R.layout.sentence_dissect_view, (ViewGroup)
							subContainer, false);
			sentenceDissectContainer.setVisibility(View.GONE);
			((ViewGroup) subContainer).addView(sentenceDissectContainer);
			sentencesAdapter.setReadOnly(true, sentenceDissectContainer);
			deflist.setOnItemClickListener(sentencesAdapter);
			updateUserStatus("res");

		} else if (clicked.getId() == R.id.back_button) {
			finish();
		} else if (clicked.getId() == R.id.cant_speak) {
			setTextInputMode(true);
			updateUserStatus("typ");
		} else if (clicked.getId() == R.id.text) {
			if (textInput.hasFocus()) {
				showSendButton();
			}
			updateUserStatus("typ");
		} else if (clicked.getId() == R.id.send) {
			sendTextMessage();
		} else if (clicked.getId() == R.id.speak_container) {
			// Any typed text is dropped before switching to the speak layout; the same click
			// starts a recording or stops the current one.
			textInput.setText("");
			setTextInputMode(false);
			app.analytics.trackClick(AnalyticsTracker.ClickSource.ICON, "Speak");
			if (!isRecording) {
				startRecording();
				updateUserStatus("rec");
			} else {
				stopRecording();
			}
		} else if (clicked.getId() == R.id.delete_item) {
			// The path tag identifies the draft. Only the first draft with an equal path is
			// removed, and only then is the file deleted through app.taskRunner and the draft row
			// rebuilt.
			final String path =
					((ChatItemClickHandler.VoicePathHolder) clicked.getTag(R.id
							.P2P_FILENAME_KEY)).path;
			boolean deleted = false;
			for (Iterator<Pair<String, Integer>> it1 = draftClips.iterator(); it1.hasNext(); ) {
				Pair<String, Integer> item = it1.next();
				if (item.first.equals(path)) {
					it1.remove();
					deleted = true;
					break;
				}
			}
			if (deleted) {
				app.taskRunner.execute(new Runnable() {
					@Override
					public void run() {
						P2PChatActivity.this.sessionManager.deleteVoiceFile(path);
					}
				});
				refreshVoiceDraft();
				showToast(R.string.draft_deleted, Toast.LENGTH_SHORT);
			} else {
				showMessage("Could not delete " + path);
			}
		} else if (clicked.getId() == R.id.send_item) {
			final String path =
					((ChatItemClickHandler.VoicePathHolder)
							clicked.getTag(R.id.P2P_FILENAME_KEY)).path;
			final View parentVoiceUnitView =
					(View) clicked.getTag(R.id.P2P_PARENT_VOICE_UNIT_VIEW);
			// The row shows its sending state while the upload runs; a failure restores the delete
			// and send buttons so the user can retry.
			parentVoiceUnitView.findViewById(R.id.sending_item).setVisibility(View.VISIBLE);
			parentVoiceUnitView.findViewById(R.id.delete_item).setVisibility(View.GONE);
			parentVoiceUnitView.findViewById(R.id.send_item).setVisibility(View.GONE);
			// The chat_unit tag carries the id that the manager passes back with the callback.
			final int chatUnit = (Integer) clicked.getTag(R.id.chat_unit);
			sessionManager.sendVoiceMessage(path, sessionId, new P2PManager
					.ChatUnitCallback() {
						@Override
						public void onChatFailed(int chatId) {
							Log.w(PEERTAG, "Could not send vm");
							showToast(getString(R.string.message_sending_failed));
							parentVoiceUnitView.findViewById(R.id.sending_item).setVisibility(View
									.GONE);
							parentVoiceUnitView.findViewById(R.id.delete_item).setVisibility
									(View.VISIBLE);
							parentVoiceUnitView.findViewById(R.id.send_item).setVisibility(View
									.VISIBLE);

						}

						@Override
						public void onChatSent(P2P.ChatUnit snt, int idx) {
							// A sent voice unit clears every draft clip, not just the one that was
							// sent.
							if (snt.hasVoiceFile()) {
								draftClips.clear();
								refreshVoiceDraft();
							}
							showToast(R.string.message_sent, Toast.LENGTH_SHORT);
							lastInteractionTime = System.currentTimeMillis();
							chatAdapter.setItem(snt, idx, sessionState);
						}
					}, chatUnit);
		} else if (clicked.getId() == R.id.play_pause_item) {
			ChatItemClickHandler.VoicePathHolder holder = (ChatItemClickHandler.VoicePathHolder)
					(clicked.getTag(R.id.P2P_FILENAME_KEY));
			ChatItemClickHandler chatItemClickHandler = (ChatItemClickHandler) clicked.getTag(R
					.id.P2P_CHAT_GROUP_KEY);

			// Clicking the button of the clip that is playing pauses it. Any other button resolves
			// a path, falling back to its chat item's holder, and resumes from that button's saved
			// play_progress or from 0.
			if (playingView == clicked) {
				stopPlayback();
			} else {
				if (holder.path == null && chatItemClickHandler != null) {
					holder = chatItemClickHandler.getVoicePathHolder();
				}
				if (holder.path != null) {
					Integer progress = (Integer) clicked.getTag(R.id.play_progress);
					playVoice((ImageView) clicked,
							holder.path,
							(SeekBar) clicked.getTag(R.id.P2P_SEEKBAR_VIEW),
							progress == null ? 0 : progress.intValue()
					);
				} else {
					Log.e(PEERTAG, "Could not play null");
				}
				updateUserStatus("listen");
			}

		}
	}

	private View.OnTouchListener consumeTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return false;
		}
	};
	/**
	 * The floating panel currently attached to floatingContainer, or null when none is shown;
	 * autoHideRunnable and handleBackPressed test it.
	 */
	private View searchResultView = null;

	/**
	 * Swaps the floating panel: the old one is removed and the new one is anchored above the
	 * action panel with a -10 px bottom margin, so they overlap slightly. Passing null only
	 * removes the old one. The input row gets a drop-shadow background while a panel is shown and
	 * a top shadow otherwise.
	 */
	private void setSearchResultView(View searchResultView) {
		if (this.searchResultView != null) {
			floatingContainer.removeView(this.searchResultView);
		}
		int oldPadding1 = sayContainer.getPaddingTop();
		int oldPadding = sayContainer.getPaddingBottom();
		int oldPaddingLeft = sayContainer.getPaddingLeft();
		int oldPaddingRight = sayContainer.getPaddingRight();
		if (searchResultView != null) {
			searchResultView.findViewById(R.id.close_search_result).setOnClickListener(this);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchResultView
					.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ABOVE, R.id.p2p_action_panel);
			layoutParams.bottomMargin = -10;
			searchResultView.setLayoutParams(layoutParams);
			floatingContainer.findViewById(R.id.p2p_action_panel).bringToFront();
			floatingContainer.addView(searchResultView);
			sayContainer.setPadding(oldPaddingLeft, oldPadding1, oldPaddingRight, oldPadding);
			sayContainer.setBackgroundResource(R.drawable.transparent_dropshadow);
		} else {
			sayContainer.setBackgroundResource(R.drawable.transparent_shadow_top);
		}
		this.searchResultView = searchResultView;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (sessionId == intent.getLongExtra(("sessionid"), 0)) {
			sessionManager.refetchSession(sessionId);
		} else {
			startActivity(intent);
			finish();
		}

	}

	/**
	 * The field is cleared and the keyboard hidden before sending, and an empty string sends
	 * nothing. While the message is in flight, the search handle is replaced by a sending
	 * indicator. On failure, the text is put back in the field in text mode.
	 */
	private void sendTextMessage() {

		final String text = textInput.getText().toString();
		textInput.setText("");
		setTextInputMode(false);
		InputMethodManager inputManager =
				(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);

		if (!text.isEmpty()) {
			final View sendingView = findViewById(R.id.speak_write_widget_sending);
			sendingView.setVisibility(View.VISIBLE);
			final View flashView = sayContainer.findViewById(R.id.search_handle);
			flashView.setVisibility(View.GONE);

			// The last argument is the current time in milliseconds cast to int, so only its low
			// 32 bits are kept.
			sessionManager.sendChatText(text, sessionId, new P2PManager.ChatUnitCallback() {
				@Override
				public void onChatFailed(int chatId) {
					showToast(getString(R.string.message_sending_failed));
					textInput.setText(
							text);
					setTextInputMode(true);
					sendingView.setVisibility(View.GONE);
					flashView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onChatSent(P2P.ChatUnit snt, int idx) {
					chatAdapter.setItem(snt, idx, sessionState);
					sendingView.setVisibility(View.GONE);
					flashView.setVisibility(View.VISIBLE);
					lastInteractionTime = System.currentTimeMillis();
				}
			}, (int) System.currentTimeMillis());
		}

	}

	/**
	 * Starts a voice recording into a new cache file. It returns early if one is already running,
	 * and stops any word or sentence playback first. The MediaRecorder is configured as mono
	 * AMR-NB at 8 kHz in a 3GPP container, and the source, format and encoder are set before the
	 * output file and prepare, as MediaRecorder requires. The recorder's own limit is two minutes,
	 * but the posted stop ends the clip after one minute.
	 */
	private void startRecording() {
		if (isRecording) {
			Log.w(PEERTAG, "Already listening");
			return;
		}
		sentencesAdapter.stopPlayback();
		wordsAdapter.stopPlayback();

		isRecording = true;
		TextView speakNowText = (TextView) findViewById(R.id.speak_now_text);
		speakNowText
				.setText(R.string.recording_on_click_again_to_stop_recording);
		speakNowText.setVisibility(View.VISIBLE);

		findViewById(R.id.speak).setVisibility(View.GONE);

		recorder.reset();
		recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
		recorder.setAudioChannels(1);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setAudioSamplingRate(8000);
		// The output path is a new file in the voice cache, as returned by P2PManager; the same path
		// is the key used to find and remove a draft clip on delete.
		recordingPath = this.sessionManager.newVoiceFile().getAbsolutePath();
		recorder.setMaxDuration((int) TimeUnit.MINUTES.toMillis(2));

		// Stop this recording after a minute unless a newer one has started.
		app.taskRunner.postDelayed(new Runnable() {
			String path = recordingPath;

			@Override
			public void run() {
				// The comparison is by reference: the stop only happens while recordingPath still
				// points to the same String captured when this runnable was posted.
				if (path == recordingPath) {
					stopRecording();
				}
			}
		}, TimeUnit.MINUTES.toMillis(1));

		recorder.setOutputFile(recordingPath);
		// If prepare or start throws IllegalStateException, isRecording is still true and the speak
		// text remains shown; the next stopRecording call is what leads the UI back.
		try {
			recorder.prepare();
			recorder.start();
			this.recordingStartTime = System.currentTimeMillis();
			runOnUiThread(recordingTimerRunnable);
		} catch (final IOException e) {
			if (AppConfig.debugLogging) {
				Log.w(PEERTAG, "Could not listen", e);
			}
			isRecording = false;
			recorder.reset();
			findViewById(R.id.speak_now_text).setVisibility(View.GONE);
			findViewById(R.id.speak).setVisibility(View.VISIBLE);
			showToast(getString(R.string
					.ensure_device_can_record));
		} catch (final IllegalStateException ex) {
			showToast(getString(R.string
					.ensure_device_can_record));
		}

		if (this.searchListener != null) {
			if (this.searchListener.stepIndex == 1) {
				this.searchListener.showStep();
			}
		}

	}

	@Override
	public void pauseActivity() {
		super.pauseActivity();
		stopRecording();
	}

	/**
	 * A clip is kept only when recording has run more than 1000 ms. For example, started at 10,000
	 * and clicked at 10,800 gives 800, so the recorder keeps running and isRecording stays true.
	 * When nothing is recording, the recorder is not touched. The tutorial advances from step 1
	 * either way.
	 */
	private void stopRecording() {
		long timeSpeaking = System.currentTimeMillis() - this.recordingStartTime;

		if (this.isRecording && timeSpeaking > 1000) {
			recorder.stop();
			// The draft clip's second value is its message id: the start time cast to int, as text
			// messages take the send time.
			int messageId = (int) this.recordingStartTime;

			this.recordingStartTime = 0;
			recorder.reset();
			this.isRecording = false;
			findViewById(R.id.speak_now_text).setVisibility(View.GONE);
			findViewById(R.id.speak).setVisibility(View.VISIBLE);
			draftClips.add(
					Pair.of(this.recordingPath, messageId)
			);
			app.analytics.trackSessionRecorded(chatAdapter.getCount(), draftClips.size());
			refreshVoiceDraft();
		}

		if (this.searchListener != null) {
			if (this.searchListener.stepIndex == 1) {
				this.searchListener.nextStep();
			}

		}
	}

	/**
	 * Hides the draft area when there are no drafts; otherwise it rebuilds the draft buttons from
	 * the current list.
	 */
	private void refreshVoiceDraft() {
		View maxHeightAdjusterView =
				findViewById(R.id.voice_draft_maxheight_container);
		if (draftClips.isEmpty()) {
			maxHeightAdjusterView.setVisibility(View.GONE);
		} else {
			maxHeightAdjusterView.setVisibility(View.VISIBLE);
			VoiceChatAdapter.addButtons(voiceDraftContainer, draftClips, this, getLayoutInflater());
		}
	}

	/**
	 * Estimated on-screen keyboard height in pixels, recomputed on every global layout.
	 */
	private int keyboardHeight;

	private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// Root height minus content height, minus the toolbar's bottom edge on screen, gives
			// the keyboard height. For example, 1920 - 1100 - 200 = 620 means the keyboard is up,
			// while 1920 - 1720 - 200 = 0 means it is down. The header is only re-evaluated when
			// the value changes.
			int heightDiff = contentView.getRootView().getHeight() -
					contentView.getHeight();

			int contentTop = 0;
			if (toolbar != null) {

				int[] location = new int[2];
				toolbar.getLocationOnScreen(location);
				contentTop = location[1] + toolbar.getHeight();
			}
			int newKeyboardHeight = heightDiff - contentTop;
			if (newKeyboardHeight != keyboardHeight) {
				keyboardHeight = newKeyboardHeight;
				updateHeaderVisibility();
			} else {
				keyboardHeight = newKeyboardHeight;
			}
		}
	};

	/**
	 * The list header hides when the keyboard is taller than 20 px, before a state is set, and
	 * while the sentences are being shown.
	 */
	private void updateHeaderVisibility() {
		if (listHeader != null) {
			if (keyboardHeight > 20 ||
					(chatState == null || chatState == ChatState.SEEING_SENTENCES)) {
				listHeader.setVisibility(View.GONE);
			} else {
				listHeader.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (recorder != null) {
			recorder.release();
		}
		if (player != null) {
			player.release();
		}
	}

	/**
	 * Forgets the playing button even when the player has already stopped. When the player is
	 * still playing, it pauses it, stores the position in the button's play_progress tag so the
	 * next playVoice resumes there, and restores the play icon.
	 */
	void stopPlayback() {
		ImageView view1 = this.playingView;
		if (view1 != null) {
			this.playingView = null;
			if (player.isPlaying()) {
				player.pause();
				view1.setTag(R.id.play_progress, player
						.getCurrentPosition());
				view1.setImageResource(R.drawable
						.p2p_play);
			}
		}
	}

	/**
	 * Stops the previous clip (saving its position), marks this button as playing, and prepares
	 * the file synchronously before seeking to the given offset. Each call bumps playRequestId,
	 * and the seekbar loop exits once its captured id is stale, so only the newest clip drives a
	 * bar. The bar updates every 200 ms. When playback ends with a progress tag of 0, the bar and
	 * icon reset; after a pause at 4200 ms the tag is 4200 and the bar stays put.
	 */
	void playVoice(
			final ImageView imageView, String path, final SeekBar seekBar, final int progress) {

		stopPlayback();
		imageView.setTag(R.id.play_progress, 0);
		playingView = imageView;
		imageView.setImageResource(R.drawable.p2p_pause);
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		Uri myUri = Uri.fromFile(new File(path));
		playRequestId++;
		try {
			player.reset();
			player.setDataSource(getApplicationContext(), myUri);
			player.prepare();
			player.seekTo(progress);
			player.start();
			final int newPlayRequestId = playRequestId;
			if (seekBar != null) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (newPlayRequestId == playRequestId) {
							seekBar.setMax(player.getDuration());
							seekBar.setProgress(player.getCurrentPosition());
							if (player.isPlaying()) {
								seekBar.postDelayed(this, 200);
							} else {
								Integer value =
										(Integer) imageView
												.getTag(R.id.play_progress);
								if (value == null ||
										value.intValue() == 0) {
									seekBar.setProgress(0);
									imageView.setImageResource(R.drawable
											.p2p_play);
								}
							}
						}
					}
				});
			}
		} catch (Exception e) {
			// Any failure, from a missing file to a prepare error, is logged. The toast shows the
			// full path only when debug logging is on.
			Log.e(PEERTAG, "Sorry could not play " + path, e);
			if (AppConfig.debugLogging) {
				showToast("Sorry could not play " + path);
			} else {
				showToast(getString(R.string.the_message_could_not_be_played));
			}
		}

	}

	@Override
	protected void onDebugSetup() {
		if (AppConfig.debugLogging) {
			if (this.searchListener == null) {
			}

			getStarterText();
		}

	}

	/**
	 * Returns this user's starter line, or null when there is no session or their index is at or
	 * past the starter count.
	 */
	private String getStarterText() {
		P2P.ChatSessionOrBuilder session = getChatSession();
		if (session != null) {
			P2P.TopicDetails details = session.getTopicDetails();
			int myIndex = session.getParticipantChatIdList().indexOf(myParticipantChatId);
			if (myIndex < details.getStarterCount()) {
				String header = details.getStarter(myIndex);
				return header;
			}
		}
		return null;
	}

	@Override
	public void onSessionEvent(P2PManager.SessionEvent flags, long sessionId) {
		if (sessionId == this.sessionId) {
			if (flags == P2PManager.SessionEvent.SESSION_LEFT_BY_SOMEONE_ELSE) {
				pauseActivity();
				showSessionInfo(getString(R.string.the_other_participant_has_left));
			} else if (flags == P2PManager.SessionEvent.SESSION_UPDATED) {
				handleSessionState(getChatSession());
			}
		}

	}

	/**
	 * Derives the leave reason and chat state from the current participants. No participants means
	 * COMPLETED, this user missing means EVICTED, and only this user left means LEFT; each of
	 * these forces IN_CHAT. With others present, IN_CHAT is set once any unit was written by this
	 * user, for example participants [7, 9] with me = 7 and a unit from 7. Otherwise both fields
	 * keep their previous values. The adapter reloads only for this activity's session.
	 */
	private void handleSessionState(P2P.ChatSessionOrBuilder session) {
		final List<Long> participants = session.getCurrentParticipantChatIdList();
		if (AppConfig.debugLogging) {
			Log.d(PEERTAG, "Participants " + participants);
		}

		ChatState previousState = chatState;
		if (participants.isEmpty()) {
			leaveReason = LEAVE_REASON_COMPLETED;
			chatState = ChatState.IN_CHAT;

		} else if (!participants.contains(myParticipantChatId)) {
			leaveReason = SESSION_EVICTED;
			chatState = ChatState.IN_CHAT;
		} else if (participants.size() == 1) {
			leaveReason = LEAVE_REASON_LEFT;
			chatState = ChatState.IN_CHAT;
		} else {
			// Once this participant has written something, the chat is in progress.
			for (P2P.ChatUnit unit : session.getChatUnitList()) {
				if (AppConfig.debugLogging) {
					Log.d(PEERTAG, "Checking " + unit.getParticipantChatId() + " vs " +
							myParticipantChatId);
				}
				if (unit.getParticipantChatId() == myParticipantChatId.longValue()) {
					if (AppConfig.debugLogging) {
						Log.d(PEERTAG, "Done");
					}
					chatState = ChatState.IN_CHAT;
					break;
				}
			}
		}

		if (this.chatState == ChatState.IN_CHAT) {
			scheduleAutoHide();
		}

		if (previousState != chatState) {
			app.analytics.trackOnboardingState(chatState);
		}

		handleLeaveState();
		if (session.getId() == sessionId) {
			chatAdapter.loadSession(session, sessionState);
		}
	}

	/**
	 * LEFT pauses the activity and shows the notice. COMPLETED loads the session record through
	 * app.taskRunner and shows the feedback HTML on the UI thread, unless there is none or the
	 * activity is finishing, and also replaces the input row with a back button. EVICTED only
	 * shows the back button message. NOT_LEFT does nothing.
	 */
	private void handleLeaveState() {
		if (leaveReason == LEAVE_REASON_LEFT) {
			pauseActivity();
			showSessionInfo(getString(R.string.the_other_participant_has_left));
		} else if (leaveReason == LEAVE_REASON_COMPLETED) {
			app.taskRunner.execute(new Runnable() {
				@Override
				public void run() {
					ChatSessionStore.SessionRecord sessionRecord =
							sessionRepository.loadRecord(sessionId);
					final String text =
							ChatRoomActivity.buildFeedbackHtml(
									P2PChatActivity.this, sessionRecord.feedback);
					if (AppConfig.debugLogging) {
						Log.d(PEERTAG, "Feedback is " + text);
					}
					if (text != null && !isFinishing()) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								TextView textView =
										(TextView) findViewById(R.id.feedback_text);
								textView.setText(Html.fromHtml(text));
								textView.setVisibility(View.VISIBLE);
								if (AppConfig.debugLogging) {
									Log.d(PEERTAG, "Feedback visible ");
								}
							}
						});
					}
				}
			});
			showBackButtonMessage(getString(R.string.the_session_is_inactive));

		} else if (leaveReason == SESSION_EVICTED) {
			showBackButtonMessage(getString(R.string.you_have_left_the_session));
		}
	}

	/**
	 * Layouts without a session_info view are tolerated.
	 */
	private void showSessionInfo(String message) {
		TextView sessionInfoView = (TextView) findViewById(R.id.session_info);
		if (sessionInfoView != null) {
			sessionInfoView.setVisibility(View.VISIBLE);
			sessionInfoView.setText(
					message);
		}

	}

	/**
	 * Replaces the input row with a back button, whose click finishes the activity through
	 * onClick.
	 */
	private void showBackButtonMessage(String message) {
		showSessionInfo(message);
		sayContainer.setVisibility(View.GONE);
		View backButton = findViewById(R.id.back_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
	}

	/**
	 * Generation counter for playVoice; a seekbar loop stops updating once a newer play has
	 * incremented it.
	 */
	private int playRequestId = 0;
	/**
	 * Button of the clip that is playing, or null; a click on the same button pauses instead of
	 * restarting.
	 */
	private ImageView playingView;

	/**
	 * A single player shared by every clip, so starting one clip always stops the previous one.
	 */
	private MediaPlayer player = new MediaPlayer();
	private ChatState chatState;
	private TextView headerMessage;
	/**
	 * Built by the first pulseView call and reused for every later pulse.
	 */
	private Animation handleAnimation;

	/**
	 * Moves onboarding forward on the next button. SEEING_SENTENCES does not change state right
	 * away: the list shrinks into the conversation handle, and only when that animation ends does
	 * the state become IN_CHAT, with its own tracking and pulse scheduling. For that case the
	 * check at the end of this method does not fire.
	 */
	private void advanceChatState() {
		ChatState previousChatState = chatState;
		if (chatState == null || chatState == ChatState.IN_CHAT) {
			chatState = ChatState.IN_CHAT;
			refreshChatLayout();
		} else if (chatState == ChatState.SEEING_ROLE) {
			chatState = ChatState.SEEING_SENTENCES;
			refreshChatLayout();
		} else if (chatState == ChatState.SEEING_SENTENCES) {
			refreshChatLayout();

			listHeader.setVisibility(View.VISIBLE);
			findViewById(R.id.sentences_list_header_message).setVisibility(View	.GONE);
			findViewById(R.id.transparent_list_cover).setVisibility(View.GONE);

			View wordCandidate = findViewById(R.id.word_list_handle);
			View conversationCandidate = findViewById(R.id.conversation_list_handle);
			wordCandidate.setVisibility(View.VISIBLE);
			conversationCandidate.setVisibility(View.VISIBLE);

			// Shrink the sentence list into the conversation handle, then enter the chat.
			contentView.postDelayed(new Runnable() {
				@Override
				public void run() {

					View view = findViewById(R.id.conversation_list_handle);
					final View listContainerView = findViewById(R.id.sentences_list_container);
					listContainerView.setBackgroundResource(R.drawable.drawer);

					int[] my_coords = new int[2];
					view.getLocationOnScreen(my_coords);

					int[] container_coords = new int[2];
					listContainerView.getLocationOnScreen(container_coords);
					// The target is the handle's centre, taken relative to the container's
					// top-left. For example, a handle at (600, 100) sized 80x80 and a container at
					// (0, 300) give a translation of (640, -160).
					float deltaX = my_coords[0] + view.getWidth() / 2;
					float deltaY = my_coords[1] + view.getHeight() / 2;
					TranslateAnimation translateAnimation = new TranslateAnimation(0, deltaX -
							container_coords[0], 0, deltaY - container_coords[1]);
					translateAnimation.setDuration(1500l);
					// Scaling to 0 is pivoted at the container's own top-left corner, the same
					// point the translation moves, so the list collapses onto the handle over 1.5
					// s.
					ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation
							.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
					scaleAnimation.setDuration(1500l);
					AnimationSet setAnimation = new AnimationSet(true);
					setAnimation.addAnimation(scaleAnimation);
					setAnimation.addAnimation(translateAnimation);
					setAnimation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							P2PChatActivity.this.chatState = ChatState.IN_CHAT;

							scheduleAutoHide();

							app.analytics.trackOnboardingState(chatState);
							((ViewGroup) listContainerView.getParent()).setClipChildren(true);
							refreshChatLayout();
							pulseView(view, 3, 0.1f);

							// Marks the onboarding as seen the first time only, by moving the
							// preference from 0 to 1.
							if (app.userPrefs.getP2pOb() == 0) {
								if (searchListener == null) {
								}
								app.userPrefs.setP2pOb(1);
							}
						}
					});
					((ViewGroup) listContainerView.getParent()).setClipChildren(false);

					setAnimation.setInterpolator(new AccelerateInterpolator(2f));

					listContainerView.startAnimation(setAnimation);
					findViewById(R.id.next_button).setVisibility(View.GONE);
				}
			}, 100);
		}
		if (previousChatState != chatState) {
			if (chatState == ChatState.IN_CHAT) {
				scheduleAutoHide();
			}
			app.analytics.trackOnboardingState(chatState);
		}
	}

	@Override
	protected boolean handleBackPressed() {
		if (!super.handleBackPressed()) {
			if (searchResultRoot.getVisibility() == View.VISIBLE || searchResultView != null) {
				closeSearchResults();
				return true;
			}
			if (textInput.getVisibility() == View.VISIBLE) {
				setTextInputMode(false);
				return true;
			}
			if (this.leaveReason == LEAVE_REASON_NOT_LEFT || leaveReason == LEAVE_REASON_LEFT) {
				DialogInterface.OnClickListener confirmListener =
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

								if (which == DialogInterface.BUTTON_POSITIVE) {
									leaveSession();
								}
								if (which == DialogInterface.BUTTON_NEGATIVE) {
									if (leaveReason == LEAVE_REASON_NOT_LEFT) {
										showToast(P2PChatActivity.this.getString(R.string
												.p2p_remember_to_come_back));
									}
									finish();
								}
							}
						};
				new AlertDialog.Builder(this).setMessage(R.string
						.p2p_back_or_exit_message)
						.setPositiveButton(R.string.end_session, confirmListener)
						.setNegativeButton(R.string.go_back_temporarily,
								confirmListener)
						.show();
			} else {
				return false;
			}
			return true;
		}
		return true;
	}

	/**
	 * Stores the unit, then after 500 ms pulses its row if it is still on screen and is a real
	 * item rather than the placeholder. It scrolls to the unit, stamps the interaction time and
	 * keeps the pulse loop running.
	 */
	@Override
	public void onChatUnit(final P2P.ChatUnit unit, final int index,
						   long sessionId) {

		if (sessionId == this.sessionId) {
			chatAdapter.setItem(unit, index, sessionState);
			final ChatItemClickHandler item = chatAdapter.getItem(index);
			if (item != null && item != VoiceChatAdapter.PLACEHOLDER) {
				contentView.postDelayed(new Runnable() {
					@Override
					public void run() {
						View view = findItemView(item);
						if (!P2PChatActivity.this.isFinishing() && view != null) {
							pulseView(view, 3, 0.5f);
							app.analytics.trackSessionSeen(index);
						}
					}
				}, 500);
			}
			chatList.smoothScrollToPosition(index);
			lastInteractionTime = System.currentTimeMillis();
			scheduleAutoHide();
		} else {
			Log.w(PEERTAG, "Ignoring msg for " + sessionId + " exp " + this.sessionId);
		}

	}

	/**
	 * Metadata for another session is logged and dropped.
	 */
	@Override
	public void onChatMetaUnit(P2P.ChatMetaUnit metaUnit, int index, long sessionId) {
		if (sessionId == this.sessionId) {
			chatAdapter.replaceMetadata(metaUnit, index);
		} else {
			Log.w(PEERTAG, "Ignoring msg for " + sessionId + " exp " + this.sessionId);
		}
	}

	/**
	 * Asks this user to answer a clarification request about one message. A REQUEST_MEANING
	 * request is answered with RESPONSE_MEANING, and any other type with RESPONSE_TRANSCRIPT. The
	 * sending flag blocks double sends, and blank text only repeats the prompt. Success stores the
	 * reply on the item and dismisses the dialog; failure leaves it open for another try.
	 * findItemView is called to rebind the item's row.
	 */
	void showClarificationDialog(final ChatItemClickHandler item, final P2P
			.ChatMetaDataType type) {

		final View dialogView = getLayoutInflater().inflate(R.layout.metadata_request_popup,
				null);
		VoiceChatAdapter.bindVoiceItem(dialogView.findViewById(R.id.p2p_voice_unit),
				item, P2PChatActivity.this, item.getVoicePathHolder(), true, 0);
		final String clarificationPrompt = getString(R.string.please_provide_clarification,
				type == P2P.ChatMetaDataType.REQUEST_MEANING ? getString(R.string.english_meaning) :
						getString(R.string.spanish_transcript));
		((TextView) dialogView.findViewById(R.id.metadata_request_message)).setText(Html
				.fromHtml
				(clarificationPrompt));
		final P2P.ChatMetaDataType reversedType =
				type == P2P.ChatMetaDataType.REQUEST_MEANING ? P2P.ChatMetaDataType
						.RESPONSE_MEANING : P2P.ChatMetaDataType.RESPONSE_TRANSCRIPT;
		final AlertDialog dialog =
				new AlertDialog.Builder(this)
						.setView(dialogView)
						.setPositiveButton(R.string.send, null)
						.setNegativeButton(R.string.cancel, null)
						.setTitle(R.string.clarification_popup_title_to_enter_response)
						.create();

		// The positive button is wired up here so the dialog stays open until sending succeeds.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {

			private boolean sending;

			@Override
			public void onShow(final DialogInterface dialogInterface) {
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener
						(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if (!sending) {
									final String text =
											((EditText) dialogView.findViewById(R.id.metadata_edit_text)).getText().toString();
									if (text.trim().isEmpty()) {
										showToast(clarificationPrompt, Toast.LENGTH_SHORT);
									} else {
										sending = true;
										sessionManager.sendMetaData(reversedType, item
														.selectedIndex, sessionId, text,
												new P2PManager.MetaUnitCallback() {

													@Override
													public void onMetaSent(final P2P.ChatMetaUnit
																				   sent) {
														sending = false;
														item.requestPending = false;
														item.metaUnit = sent;
														showToast(R.string.message_sent, Toast.LENGTH_SHORT);
														findItemView(item);
														dialog.dismiss();
													}

													@Override
													public void onMetaFailed(int tag) {
														sending = false;
														item.requestPending = false;
														showToast(R.string.message_not_sent_error,
																Toast.LENGTH_LONG);
														findItemView(item);
													}

												}, item.hashCode());
										showToast(R.string.sending_, Toast.LENGTH_LONG);
									}
								}
							}
						});
			}
		});
		dialog.show();
	}

	/**
	 * Looks only at the visible rows, matching by identity. A match is rebound in place through
	 * the adapter's getView, reusing the child view; a row that is off screen returns null.
	 */
	View findItemView(ChatItemClickHandler item) {
		View view1 = null;
		final int first = chatList.getFirstVisiblePosition();
		final int last = chatList.getLastVisiblePosition();
		for (int i = first; i <= last; i++) {
			if (item == chatList.getItemAtPosition(i)) {
				View convertView = chatList.getChildAt(i - first);
				view1 = chatAdapter.getView(i, convertView, chatList);
				break;
			}
		}
		return view1;
	}

	boolean isListening() {
		return isRecording;
	}

	// What the conversation tutorial (TutorialController) works with.
	View getHeaderView() {
		return findViewById(R.id.header_tip_anchor);
	}

	/**
	 * Shows or hides the translucent blocker used by the tutorial overlay.
	 */
	void setOverlayVisible(boolean visible) {
		findViewById(R.id.translucent_blocker).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	void setInputEnabled(boolean enabled) {
		setTextInputMode(enabled);
	}

	void refreshTutorial() {
		refreshChatLayout();
	}

	/**
	 * Set just after the recorder starts and reset to 0 when a clip is accepted; 0 makes the timer
	 * show the hint text.
	 */
	long recordingStartTime = 0;
	// Alternates between the recording hint and the elapsed time while recording.
	private Runnable recordingTimerRunnable = new Runnable() {
		boolean blinkOn;

		@Override
		public void run() {
			if (isRecording) {
				contentView.postDelayed(this, 600);
			} else {
				blinkOn = false;
			}
			TextView speakText = (TextView) P2PChatActivity.this.findViewById(R.id.speak_now_text);
			int secondsSpeaking =
					(int) ((System.currentTimeMillis() - recordingStartTime) / 1000);

			if (recordingStartTime == 0 || !blinkOn) {
				speakText.setText(R.string.recording_on_click_again_to_stop_recording);

			} else {
				int secondsPart = secondsSpeaking % 60;
				speakText.setText(String.format("%d:%02ds", secondsSpeaking / 60, secondsPart));
			}
			blinkOn = !blinkOn;

		}
	};

	@Override
	protected void onVisibilityChange(boolean visible) {
		super.onVisibilityChange(visible);
	}

	/**
	 * Alpha and scale both reverse-repeat iterations * 2 times at 500 ms each, so 3 iterations
	 * give 7 runs, about 3.5 s. The set is cached on the first call, so that call's iteration
	 * count and alpha apply to every later pulse.
	 */
	private void pulseView(View view, int iterations, float value) {
		if (this.handleAnimation == null) {
			AnimationSet set = new AnimationSet(true);
			Animation alpha = new AlphaAnimation(1f, value);
			Animation scale = new ScaleAnimation(1.1f, 1f, 1.1f, 1f);
			set.addAnimation(alpha);
			set.addAnimation(scale);

			alpha.setDuration(500);
			alpha.setRepeatCount(iterations * 2);
			alpha.setRepeatMode(Animation.REVERSE);

			scale.setDuration(500);
			scale.setRepeatCount(iterations * 2);
			scale.setRepeatMode(Animation.REVERSE);
			this.handleAnimation = set;
		}
		view.startAnimation(this.handleAnimation);
	}

	/**
	 * Values for leaveReason; 0 is the starting value, meaning the session is still running for
	 * this user.
	 */
	private static final int LEAVE_REASON_NOT_LEFT = 0;
	private static final int LEAVE_REASON_COMPLETED = 1;
	private static final int LEAVE_REASON_LEFT = 2;
	private static final int SESSION_EVICTED = 3;


	/**
	 * Bundle key under which the chat state name is saved and restored.
	 */
	private final static String
			AState = "astate";
	/**
	 * Filled with the topic sentences and used as the user dictionary for the search controller.
	 */
	private SearchIndex sentenceStore = new SearchIndex();
	/**
	 * Recorded but unsent clips as (file path, message id). Delete removes by path, and a sent
	 * voice unit clears the whole list.
	 */
	private List<Pair<String, Integer>> draftClips = new ArrayList<Pair<String, Integer>>();


}
