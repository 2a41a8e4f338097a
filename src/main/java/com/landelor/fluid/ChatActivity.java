/*
 * Runs a scripted chat lesson screen in which the user answers a bot by typing or by speech
 * recognition. The script is read from a file path or an asset on the app's task runner and
 * wrapped in a ScriptBot, and the UI side is then wired up on the main thread. Bot lines come in
 * through onMessage, are added to the chat list and read aloud tagged "bot"; when such an
 * utterance completes, listening starts again. Spoken candidates arrive in accept, which fills the
 * input box, and sendMessage evaluates the text in the background before inserting it into the
 * list. The success and fail state lists decide when the congratulation popup and finish button
 * appear, and the adapter's listener keeps the session score.
 */
package com.landelor.fluid;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.landelor.AnalyticsTracker.ClickSource;
import com.landelor.BaseChatAdapter;
import com.landelor.BlinkAnimator;
import com.landelor.FlashCardController.QuizItem;
import com.landelor.ProtoReader;
import com.landelor.R;
import com.landelor.ResultListener;
import com.landelor.SpeechListener;
import com.landelor.Workflow;
import com.landelor.bot.Bot2;
import com.landelor.bot.ChatScript;
import com.landelor.bot.LessonItem;
import com.landelor.bot.ScriptBot;
import com.landelor.proto.ServerData;
import com.landelor.service.PsManager;
import com.landelor.speech.SpeechRecognizerDelegator;
import com.landelor.storage.ConfusionMatcher.MatchResult;
import com.landelor.storage.TokenUtil.TokenizedMessage;
import com.landelor.view.FocusableEditText;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the bot's listener, the click handler for its controls and the speech results callback,
 * so these three paths share the fields below. Subclasses change the chat adapter, scoring and
 * reply handling through the protected and public hooks.
 */
@Deprecated
public class ChatActivity extends FluidBaseActivity
        implements View.OnClickListener, Bot2.BotListener, SpeechListener.ResultsCallback {

    /**
     * Holds typed text and also the text chosen from speech results; whether it has focus decides
     * which input controls are visible.
     */
    private FocusableEditText inputEditText;

    /**
     * Stays null until loadConversation finishes on the background thread; sendMessage checks for
     * this before using it.
     */
    protected Bot2 conversation;

    protected ListView chatList;

    /**
     * Created in bindViews through createChatAdapter with messageListener, so the adapter's
     * callbacks feed sessionScore.
     */
    protected BaseChatAdapter chatAdapter;

    /**
     * Last non-null prompt taken from the bot by updatePlaceholder.
     */
    protected String placeholderText;

    private View sendButton;

    /**
     * Replaced by createRecognizer and set to null in onDestroy.
     */
    private SpeechRecognizerDelegator recognizer;

    /**
     * Latest recognition candidates stored by accept; showOptionsPopup does nothing while this is
     * null.
     */
    private List<String> suggestions;

    private PopupWindow optionsPopup;

    private LinearLayout speakPanel;

    /**
     * Switches the speak panel between its two border drawables and is handed to speechInput.
     */
    private BlinkAnimator speakPanelStyle;

    private TipManager tipManager;

    /**
     * Parsed script; it is also the source of the target phrases shown in the conversation drawer.
     */
    private ChatScript conversationData;

    /**
     * Adapter of the conversation drawer; null until the drawer is opened or fillAdapter stores
     * one before the script has loaded.
     */
    private ArrayAdapter<String> conversationAdapter;

    private SpeechListener speechInput;

    /**
     * When non-null, fillAdapter lists the messages of the situation's conversation protos instead
     * of the script's targets.
     */
    private Workflow.SituationProto situation;

    /**
     * Record built for each guided recognition and passed to the recognizer along with the
     * expected answer.
     */
    private ServerData.AudioData.Builder audioData;

    private String lastSpokenText;

    /**
     * Raised when the expected answer equals lastSpokenText and reset to zero otherwise; it goes
     * into the audio record.
     */
    private int repeatCount;

    /**
     * Set once the user confirms quitting, so the back press that follows skips the warning
     * dialog.
     */
    private boolean leaving;

    /**
     * Statuses that end the chat; filled from the "success_state" extra in buildContent and then
     * extended with the script's own success states.
     */
    protected List<String> successStates = new ArrayList<String>();

    /**
     * Statuses from the "fail_state" extra that also end the chat; finishIfDone treats them the
     * same way as success states.
     */
    protected List<String> failStates = new ArrayList<String>();

    /**
     * When true, the microphone restarts after each spoken bot line, as set up in buildContent.
     */
    protected boolean autoStartListening = true;

    protected int sessionScore = 0;

    /**
     * Read from the "device_speech_recognition" extra; when it is true, speakEnabled depends on
     * voice support.
     */
    protected boolean deviceSpeechRecognition = false;

    /**
     * When false, the speak icon is hidden and the screen starts in typing mode.
     */
    protected boolean speakEnabled = true;


    /**
     * Receives the chat adapter's scoring callbacks; only messages with fromUser set add points,
     * so bot lines never change the score.
     */
    private ResultListener<TokenizedMessage> messageListener = new ResultListener<TokenizedMessage>() {
        @Override
        public void onSuccess(TokenizedMessage result) {
            if (result.fromUser) {
                sessionScore += scoreFor(result);
                updateScoreView();
            }
        }

        @Override
        public void onStart() {
            // Starting a new pass resets the total before later callbacks add to it again.
            sessionScore = 0;
            updateScoreView();
        }

        @Override
        public void onProgress(int percent, TokenizedMessage data) {
            // Progress adds the same points as success; for example a user message of five tokens
            // adds 7 in either path.
            if (data.fromUser) {
                sessionScore += scoreFor(data);
                updateScoreView();
            }
        }
    };

    @Override
    protected void readExtras(Bundle extras) {
        // Extras are read by the base class first; with device recognition on and no voice
        // support, speakEnabled turns false, otherwise it keeps its default of true.
        super.readExtras(extras);
        deviceSpeechRecognition = getIntent().getBooleanExtra("device_speech_recognition", false);
        if (deviceSpeechRecognition) {
            speakEnabled = hasVoiceSupport();
        }
    }

    @Override
    protected void initHelper(Bundle savedInstanceState) {
        super.initHelper(savedInstanceState);
        tipManager = new TipManager(this);
    }

    @Override
    public void buildContent(LinearLayout content) {
        // Views are bound before the load is started because setupConversation, posted after
        // loading, creates the recognizer and needs speechInput to exist.
        getLayoutInflater().inflate(R.layout.fluid_chat, content);

        // Absent extras leave the lists empty; each present entry is added once per occurrence.
        final String[] success_states = getIntent().getStringArrayExtra("success_state");
        if (success_states != null) {
            for (String state : success_states) {
                successStates.add(state);
            }
        }
        final String[] fail_states = getIntent().getStringArrayExtra("fail_state");
        if (fail_states != null) {
            for (String state : fail_states) {
                failStates.add(state);
            }
        }

        bindViews();

        bindInputListeners();

        // The script is parsed off the main thread; loadConversationAsync then hands the UI work
        // back through runOnUiThread.
        app.taskRunner.execute(new Runnable() {
            @Override
            public void run() {
                loadConversationAsync();
            }
        });


        // Auto-listening is hooked to the app's shared text-to-speech engine; only utterances
        // tagged "bot", as onMessage speaks them, restart the microphone.
        if (autoStartListening && app.getTextToSpeech() != null) {
            if (speakEnabled) {
                app.getTextToSpeech().setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {
                    @Override
                    public void onUtteranceCompleted(String utteranceId) {
                        if ("bot".equals(utteranceId)) {
                            startListening();
                        }
                    }
                });
            }
        }

        // These handles are routed through onClick to the words tip and the conversation drawer.
        content.findViewById(R.id.word_list_handle).setOnClickListener(this);
        content.findViewById(R.id.conversation_list_handle).setOnClickListener(this);
    }

    @Override
    protected void releaseHelper() {
        tipManager.release();
    }


    /**
     * Maps the token count of a message to points: 0 tokens give 0, 1 to 3 give 5, 4 to 6 give 7,
     * 7 or 8 give 9, and 9 or more give 10. For example a reply that tokenizes into six tokens
     * scores 7, while one with seven scores 9.
     */
    protected int scoreFor(TokenizedMessage result) {
        int count = result.tokenize(false).countTokens();
        if (count == 0) {
            return 0;
        } else if (count <= 3) {
            return 5;
        } else if (count <= 6) {
            return 7;
        } else if (count <= 8) {
            return 9;
        } else {
            return 10;
        }
    }


    /**
     * Any exception from dismiss is swallowed, so closing a popup whose window is already gone
     * does not crash the screen.
     */
    private void dismissOptions() {
        if (optionsPopup != null && optionsPopup.isShowing()) {
            try {
                optionsPopup.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Lists the last recognition candidates in a popup above the speak panel; tapping one closes
     * the popup and puts that text in the input box.
     */
    private void showOptionsPopup() {
        if (suggestions != null) {
            View layout = getLayoutInflater().inflate(R.layout.popup_options, null);

            // The list's bottom margin equals the speak panel height so the candidates sit above
            // the panel instead of covering it.
            int height = findViewById(R.id.say_something).getHeight();

            ListView list = (ListView) layout.findViewById(R.id.list);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) list.getLayoutParams();
            params.bottomMargin = height;

            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.textview);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dismissOptions();
                    inputEditText.setText(adapter.getItem(position));
                }
            });

            list.setAdapter(adapter);
            for (int i = 0; i < suggestions.size(); i++) {
                adapter.add(suggestions.get(i));
            }

            // Any earlier popup is closed before optionsPopup is replaced, otherwise it would stay
            // open with no reference left to dismiss it.
            dismissOptions();

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissOptions();
                }

            });

            // The popup is as wide as the input box and a quarter of the second screen dimension
            // tall; a value of 1920 gives 480.
            int[] sz = getScreenSize();
            optionsPopup = new PopupWindow(layout, inputEditText.getWidth(), sz[1] / 4, true);
            optionsPopup.setOutsideTouchable(true);
            // A background drawable is set so that outside touches can close the popup.
            optionsPopup.setBackgroundDrawable(new BitmapDrawable());

            // Showing a popup while the activity is finishing would use a window that is going
            // away, so it is skipped.
            if (!isFinishing()) {
                optionsPopup.showAtLocation((View) findViewById(R.id.say_something),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    private void bindViews() {
        inputEditText = (FocusableEditText) findViewById(R.id.text);
        inputEditText.setPreImeKeyListener(new FocusableEditText.PreImeKeyListener() {
            @Override
            public boolean onPreImeKey(int keyCode, KeyEvent event) {
                // Back while the keyboard is up switches to typing mode and moves focus to the
                // send button; returning false still lets the keyboard handle the key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    updateInputMode(true);
                    sendButton.requestFocus();
                }
                return false;
            }

        });
        sendButton = findViewById(R.id.send);
        sendButton.setOnClickListener(this);
        inputEditText.setOnClickListener(this);
        findViewById(R.id.speak_container).setOnClickListener(this);
        findViewById(R.id.more).setOnClickListener(this);

        chatList = (ListView) findViewById(R.id.chat_list);
        // The adapter comes from the overridable factory so subclasses can supply their own list
        // rendering.
        this.chatAdapter = createChatAdapter(messageListener);
        chatList.setAdapter(this.chatAdapter);


        speakPanel = (LinearLayout) findViewById(R.id.say_something);
        speakPanelStyle = new BlinkAnimator(speakPanel,
                R.drawable.rounded_rectangle_border_dark_top,
                R.drawable.rounded_rectangle_border_dark_top_semidark);
        speakPanelStyle.setViews(findViewById(R.id.speak), findViewById(R.id.speak_now_text));

        // Wraps the speech listener so that, after every result or error, the recognizer can be
        // rebuilt before the next use.
        speechInput = new SpeechListener(speakPanelStyle, this, this) {

            // Computed once when the listener is created, so a later change of voice package is
            // not seen by this listener.
            boolean useLegacy = needsLegacyRecognizer();

            @Override
            public void onResults(Bundle bundle) {
                super.onResults(bundle);

                finishRecognition();
            }


            @Override
            public void onError(int error) {
                super.onError(error);

                // SpeechRecognizer.ERROR_SPEECH_TIMEOUT
                if (error == 6) {
                    tipManager.showSpeakTip();
                }

                // After an error the "can't speak" control and its padding are shown so the user
                // can fall back to typing; layouts without that view are left alone.
                View cantSpeak = findViewById(R.id.cant_speak);
                if (cantSpeak != null) {
                    cantSpeak.setVisibility(View.VISIBLE);
                    findViewById(R.id.cant_speak_padding).setVisibility(View.VISIBLE);
                }

                finishRecognition();
            }

            // createRecognizer replaces the recognizer field and rebinds speechInput, so the next
            // beginListening uses the new instance.
            private void finishRecognition() {
                // the legacy recognizer has to be recreated after each use
                if (!recognizer.usesPocketSphinx() && useLegacy) {
                    recognizer.destroy();
                    createRecognizer();
                }
            }

        };
        speechInput.setIdleView(findViewById(R.id.speak));
        speechInput.setListeningView(findViewById(R.id.speak_loading));

        // Without speech support the speak icon is hidden and the screen starts in typing mode.
        if (!speakEnabled) {
            findViewById(R.id.speak).setVisibility(View.GONE);
            updateInputMode(true);
        }
    }

    /**
     * Replaces the speak panel with the finish button; nothing happens if the panel was never
     * bound.
     */
    private void showFinishButton() {
        if (speakPanel != null) {
            speakPanel.setVisibility(View.GONE);

            View button = findViewById(R.id.finish_task_button);
            if (button != null) {
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishTask();
                    }

                });
            }
        }
    }

    /**
     * Hook for subclasses; the listener passed in must be kept by the adapter for scoring to work.
     */
    protected BaseChatAdapter createChatAdapter(ResultListener<TokenizedMessage> messageListener) {
        return new BaseChatAdapter(this, messageListener);
    }

    /**
     * Passes collectAnswers() to the recognizer when voice support is missing, for
     * PrimedChatActivity, or on the legacy path, and null otherwise. The recognizer and
     * speechInput are then linked both ways so results reach accept.
     */
    protected void createRecognizer() {
        boolean legacy = needsLegacyRecognizer();

        if (!hasVoiceSupport() || (this instanceof PrimedChatActivity) || legacy) {
            recognizer = SpeechRecognizerDelegator.create(this, collectAnswers(), false);
        } else {
            recognizer = SpeechRecognizerDelegator.create(this, null, false);
        }
        speechInput.setRecognizer(recognizer);
        recognizer.setListener(speechInput);
    }

    /**
     * Reads the voice package string: when it contains a colon, the text after the last colon is
     * parsed as a number and compared against a fixed threshold, and a version containing "4.1.24"
     * also counts. For example "pkg:5" falls below the threshold and "pkg:abc" fails to parse and
     * is logged, so both give false unless "4.1.24" appears.
     */
    private boolean needsLegacyRecognizer() {
        boolean legacy = false;
        if (app.getVoicePackage() != null) {
            String version = app.getVoicePackage();

            boolean parted = false;
            if (version != null && version.contains(":")) {
                try {
                    String date = version.substring(version.lastIndexOf(':') + 1);
                    long ts = Long.parseLong(date);
                    parted = ts >= 300601416;
                } catch (Exception e) {
                    Log.e(logTag, "Could not parse " + version, e);
                }
            } else {
                parted = false;
            }

            legacy = parted || version.contains("4.1.24");
        }
        return legacy;
    }

    /**
     * Runs on the main thread after loading; it creates the recognizer, registers this activity as
     * the bot listener and, if the drawer adapter was created before the script existed, fills it
     * with the script's targets now.
     */
    void setupConversation() {
        createRecognizer();

        conversation.setListener(this);

        if (conversationAdapter != null) {
            List<String> allTargets = conversationData.getAllTargets();
            if (allTargets != null) {
                for (String target : allTargets) {
                    conversationAdapter.add(target);
                }
            }
        }
    }

    /**
     * base_dir is joined to filename without adding a separator, so it must end with one;
     * "/sdcard/chats/" and "intro.txt" give "/sdcard/chats/intro.txt". A missing or empty base_dir
     * leaves filename alone.
     */
    protected String getFilePath() {
        String dir = getIntent().getStringExtra("base_dir");
        String filename = getIntent().getStringExtra("filename");
        return dir != null && !dir.isEmpty() ? dir + filename : filename;
    }

    void loadConversationAsync() {
        // An IOException is rethrown unchecked on the task runner thread, so the UI setup below is
        // not posted when loading fails.
        try {
            loadConversation();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setupConversation();

                // If the bot starts in a status that already ends the chat, the finish button is
                // shown right away.
                if (conversation != null) {
                    String status = conversation.getStatus();
                    if (successStates.contains(status) || failStates.contains(status)) {
                        showFinishButton();
                    }
                }
            }
        });
    }

    /**
     * A path starting with "/" is read from the file system, anything else from the app's assets;
     * the stream is closed in the finally block whether or not parsing succeeds.
     */
    void loadConversation() throws IOException {
        String fileName = getFilePath();
        InputStream stream = null;
        try {
            if (fileName.startsWith("/")) {
                stream = new FileInputStream(fileName);
            } else {
                stream = getResources().getAssets().open(fileName);
            }
            conversationData = new ChatScript(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }

        conversation = new ScriptBot("0", conversationData, app.analytics, toString());

        // The script's success states are appended to those from the intent; duplicates do no harm
        // because only contains is used on the list.
        successStates.addAll(conversation.getSuccessStates());
    }

    @Override
    protected void onDestroy() {
        // The utterance listener is cleared first so a late "bot" completion cannot start
        // listening on a destroyed activity.
        if (app.getTextToSpeech() != null) {
            app.getTextToSpeech().setOnUtteranceCompletedListener(null);
        }
        super.onDestroy();

        // Errors while destroying the recognizer are reported to analytics instead of being thrown
        // from onDestroy.
        try {
            if (recognizer != null) {
                recognizer.destroy();
                recognizer = null;
            }
        } catch (Exception e) {
            app.analytics.trackException(e, "Could not destroy speech recognizer");
        }
    }

    /**
     * Shows the conversation phrases in a dimmed drawer; each item is rendered as HTML, and
     * tapping one shows a word quiz with its translation in a popup.
     */
    protected void showConversationDrawer() {
        View view = getLayoutInflater().inflate(R.layout.drawer_conversations, null);
        ListView list = (ListView) view.findViewById(R.id.conversation_list);
        conversationAdapter = new ArrayAdapter<String>(this, R.layout.textview) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                convertView = super.getView(position, convertView, parent);
                TextView textView = (TextView) convertView;
                Spanned content = Html.fromHtml(getItem(position));
                textView.setText(content);
                return convertView;
            }
        };
        list.setAdapter(conversationAdapter);

        // fillAdapter may keep this adapter for later filling if the script has not loaded yet.
        fillAdapter(conversationAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ViewGroup content = (ViewGroup) getLayoutInflater().inflate(R.layout.word_meaning_popup, null);
                helper.bindViews(content,
                        R.drawable.white_square_answer_bg, R.drawable.drawer_semi_dark_filled);
                String word = conversationAdapter.getItem(position);
                QuizItem quiz = QuizItem.createWordQuiz(word, translate(word), true);
                helper.showQuiz(quiz);
                showPopup(content);
            }
        });

        dimView(view, Gravity.CENTER);
    }


    /**
     * Without a situation, the script's targets are listed, or, if the script is not loaded yet,
     * the adapter is kept as conversationAdapter so setupConversation fills it later. With a
     * situation, each conversation is read from "conversations/" plus its id and every unit
     * message is listed in order; a read failure is rethrown as IllegalArgumentException.
     */
    protected void fillAdapter(final ArrayAdapter<String> adapter) {
        adapter.clear();
        if (situation == null) {
            if (conversationData == null) {
                conversationAdapter = adapter;
            } else {
                for (String target : conversationData.getAllTargets()) {
                    adapter.add(target);
                }
            }
        } else {
            // Messages are collected first and added only after every read succeeds, so a failure
            // leaves the cleared adapter empty.
            List<String> list = new ArrayList<String>();
            for (String conversationId : situation.getConversationIdList()) {
                Workflow.ConversationProto.Builder builder = Workflow.ConversationProto.newBuilder();
                try {
                    ProtoReader.readProto(app.getAssetOpener(), "conversations/" + conversationId, builder);
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
                Workflow.ConversationProto msg = builder.build();
                for (Workflow.ConversationUnit unit : msg.getUnitList()) {
                    list.add(unit.getMessage());
                }
            }
            for (String mesage : list) {
                adapter.add(mesage);
            }
        }
    }


    /**
     * Does nothing when the layout has no score view.
     */
    private void updateScoreView() {
        TextView scoreView = (TextView) findViewById(R.id.score_view);
        if (scoreView != null) {
            scoreView.setText(getString(R.string.session_score, sessionScore));
        }
    }

    /**
     * A null prompt leaves both the placeholder view and placeholderText unchanged.
     */
    protected void updatePlaceholder() {
        String nextPlaceholder = conversation.getPrompt();
        if (nextPlaceholder != null) {
            TextView placeholder = (TextView) findViewById(R.id.placeholder);
            if (placeholder != null) {
                placeholder.setText(nextPlaceholder);
            }
            this.placeholderText = nextPlaceholder;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // on listener
    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onMessage(final String speaker, final String... messages) {
        // Bot output may arrive off the main thread, so the list update is posted to chatList.
        // Each message becomes a non-user item under the given speaker or the bot's name, and one
        // second later each non-null message is spoken tagged "bot", which restarts listening when
        // the speech ends.
        chatList.post(new Runnable() {
            @Override
            public void run() {
                for (String message : messages) {
                    String realSpeaker = speaker == null ? conversation.getName() : speaker;
                    TokenizedMessage messageItem = new TokenizedMessage(realSpeaker, message, false, conversation.getMeaningLabel());
                    chatAdapter.addItem(messageItem);
                }
                updatePlaceholder();

                // speak the bot's output
                chatList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (String message : messages) {
                            if (app.getTextToSpeech() != null) {
                                if (message != null) {
                                    app.speakWithRate(message, "bot");
                                }
                            }
                        }
                    }
                }, 1000);
            }
        });

        // finishIfDone runs at once rather than in the posted task; when the chat is over,
        // removing the utterance listener stops auto-listening after the final lines.
        if (finishIfDone() && app.getTextToSpeech() != null) {
            // we're done, don't continue to hear messages
            app.getTextToSpeech().setOnUtteranceCompletedListener(null);
        }

    }

    @Override
    protected ListAdapter createListAdapter() {
        // The word list is built from the dictionary's words with an empty second list.
        return WordListAdapter.createFromLists(this, app.getDictionary().getWords(), new ArrayList<String>(), app);
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    // on clicks
    ///////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View view) {

        // Dispatches clicks from every view that registered this activity as its listener, chosen
        // by view id.
        if (view.getId() == R.id.word_list_handle) {
            app.analytics.trackClick(ClickSource.NEW_SLIDER, "Word");
            tipManager.showWordsTip();
        } else if (view.getId() == R.id.conversation_list_handle) {
            app.analytics.trackClick(ClickSource.NEW_SLIDER, "Conversation");
            showConversationDrawer();
        } else if (view.getId() == R.id.cant_speak) {
            updateInputMode(true);
        } else if (view.getId() == R.id.text) {
            // Tapping the box while it already has focus hides the other controls so the text
            // field gets the whole row.
            if (inputEditText.hasFocus()) {
                hideInputControls();
            }
            dismissOptions();
        } else if (view.getId() == R.id.send) {
            sendMessage();
        } else if (view.getId() == R.id.speak_container) {
            // Choosing speech clears any typed text and switches to speech mode; listening starts
            // only when speech is enabled and not already running.
            inputEditText.setText("");
            updateInputMode(false);

            if (speakEnabled) {
                app.analytics.trackClick(ClickSource.ICON, "Speak");
                if (!speechInput.isListening()) {
                    startListening();
                }
            }
        } else if (view.getId() == R.id.more) {
            app.analytics.trackClick(ClickSource.ICON, "More");
            showOptionsPopup();
        }

    }

    private void sendMessage() {
        final String text = inputEditText.getText().toString().trim();
        if (conversation == null) {
            // the script has not finished loading yet; keep the typed text in the input
            return;
        }
        // The input is cleared and speech mode restored before the evaluation result is known.
        inputEditText.setText("");
        if (speakEnabled) {
            updateInputMode(false);
        }

        // Empty or blank text only resets the input; nothing is evaluated or scored.
        if (!text.isEmpty()) {
            final TokenizedMessage userMessage =
                    new TokenizedMessage(getString(R.string.me), text, true, null);

            // The count is taken before evaluation so the user's message is inserted ahead of any
            // bot replies added while evaluation runs.
            final int countBefore = chatAdapter.getCount();

            final Toast toast = showToast("Sending ...", Toast.LENGTH_LONG);

            // Evaluation runs in the background; on an IOException it waits 400 ms and tries once
            // more, and only a second failure marks the send as failed.
            new AsyncTask<Void, Void, MatchResult>() {
                boolean failed = false;

                @Override
                protected MatchResult doInBackground(Void... params) {
                    MatchResult result = null;
                    try {
                        result = conversation.evaluate(text);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // try again
                        try {
                            Thread.sleep(400);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        try {
                            result = conversation.evaluate(text);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            failed = true;
                            result = null;
                        }
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(MatchResult result) {
                    if (toast != null) {
                        toast.cancel();
                    }

                    // The end check runs before the result is shown, so an answer that ends the
                    // chat brings up the congratulation popup.
                    finishIfDone();

                    // The match, possibly null, is attached to the message even when sending
                    // failed.
                    userMessage.setMatch(result);
                    if (failed) {
                        showMessage(getString(R.string.message_not_sent_error));
                    } else {
                        // On success the message's points go to the stored preferences and the
                        // message is inserted; a match with a non-negative score plays the correct
                        // sound, while a null or negative one goes to onReplyReceived.
                        app.preferences.addScore(scoreFor(userMessage));
                        chatAdapter.insertItem(userMessage, countBefore);

                        if (result != null && result.getScore() >= 0) {
                            app.playCorrectSound();
                        } else {
                            onReplyReceived(result);
                        }
                    }
                }

            }.execute((Void[]) null);
        }
    }

    /**
     * Listening starts on the task runner so callers such as the speech-engine callback do not
     * block on it.
     */
    public void startListening() {
        app.taskRunner.execute(new Runnable() {
            @Override
            public void run() {
                beginListening();
            }
        });
    }

    public void beginListening() {
        if (recognizer != null) {
            if (!speechInput.isListening()) {
                helper.stopListening();

                // The flag is set on the worker thread before the UI task runs, so a second call
                // in between logs "Already listening" instead of starting twice.
                speechInput.setListening(true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because cancelListening may have cleared the flag before
                        // this task ran.
                        if (speechInput.isListening()) {
                            View cantSpeak = findViewById(R.id.cant_speak);
                            if (cantSpeak != null) {
                                cantSpeak.setVisibility(View.GONE);
                                findViewById(R.id.speak).setVisibility(View.GONE);
                                findViewById(R.id.speak_loading).setVisibility(View.VISIBLE);
                                findViewById(R.id.cant_speak_padding).setVisibility(View.GONE);
                            }

                            // The expected answers of the current state pick the mode: no state,
                            // no pairs or a null first answer give free recognition, one answer
                            // gives guided recognition, and several are joined with '|'.
                            LessonItem item = conversation.getCurrentState();
                            List<LessonItem.AnswerPair> pairs = item != null ? item.getPairs() : null;
                            if (pairs == null || pairs.isEmpty() || pairs.get(0).answer == null) {
                                // no expected answer, recognize freely
                                recognizer.start(app.createSpeechIntent(), null, null, false, null);
                            } else {
                                if (pairs.size() == 1) {
                                    String answer = pairs.get(0).answer;
                                    // Asking for the same answer again increases repeatCount for
                                    // the audio record; a different answer resets it to zero.
                                    if (answer.equals(lastSpokenText)) {
                                        repeatCount++;
                                    } else {
                                        repeatCount = 0;
                                    }
                                    audioData = PsManager.newRecord(answer, repeatCount);
                                    recognizer.start(app.createSpeechIntent(), answer, audioData, false, null);
                                } else {
                                    // join all expected answers with '|'
                                    StringBuilder sb = new StringBuilder();
                                    // For example answers "yes" and "yes please" become "yes|yes
                                    // please"; a later null answer would be appended as "null".
                                    sb.append(pairs.get(0).answer);
                                    for (int i = 1; i < pairs.size(); i++) {
                                        LessonItem.AnswerPair pair = pairs.get(i);
                                        sb.append('|');
                                        sb.append(pair.answer);
                                    }
                                    String answer = sb.toString();
                                    if (answer.equals(lastSpokenText)) {
                                        repeatCount++;
                                    } else {
                                        repeatCount = 0;
                                    }
                                    audioData = PsManager.newRecord(answer, repeatCount);
                                    recognizer.start(app.createSpeechIntent(), answer, audioData, false, null);
                                }
                            }
                        }
                    }

                });
            }
            else {
                Log.e(logTag, "Already listening");
            }
        }
    }

    /**
     * Both success and fail states show the same congratulation popup; the return value tells
     * whether the current status ends the chat.
     */
    protected boolean finishIfDone() {
        boolean finished = true;
        String status = conversation.getStatus();

        if (successStates.contains(status)) {
            showCongratulations();
        } else if (failStates.contains(status)) {
            showCongratulations();
        } else {
            finished = false;
        }
        return finished;
    }

    @Override
    protected final boolean handleBack() {
        // Any open tip is dismissed first; then focus in the input box is moved to the chat list
        // and the key is consumed. Otherwise the base class decides, and a chat with messages asks
        // for confirmation before leaving.
        boolean processed = false;

        if (getTipView() != null)
            dismissTip();

        if (inputEditText != null && inputEditText.hasFocus()) {
            if (chatList != null) {
                chatList.requestFocus();
            }
            processed = true;
        } else {
            processed = super.handleBack();

            // warn the user before leaving a chat that has messages
            if (!processed && !leaving && chatAdapter != null && chatAdapter.getCount() != 0) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage(R.string.lose_progress_message);
                dialog.setPositiveButton(R.string.quit, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // leaving is set before onBackPressed so the handleBack call that follows
                        // skips this dialog; analytics gets the last message text and the message
                        // count.
                        leaving = true;
                        int count = chatAdapter.getCount();
                        String messageText = count > 0 ?
                                ((TokenizedMessage) chatAdapter.getItem(count - 1)).message : "";
                        app.analytics.trackExit(ChatActivity.this.toString(), messageText, chatAdapter.getCount());
                        onBackPressed();
                    }
                });
                dialog.setNegativeButton(android.R.string.cancel, null);
                dialog.show();

                processed = true;
            }
        }

        return processed;
    }

    private void showCongratulations() {
        // Posted to the main thread because finishIfDone can be reached from onMessage and from
        // the send task.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View layout = getLayoutInflater().inflate(R.layout.popup_next, null);
                ((TextView) layout.findViewById(R.id.popup_next_text)).setText(R.string.congratulation_finished_chat);
                layout.findViewById(R.id.popup_next_button)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finishTask();
                            }
                        });
                showPopup(layout);

                showFinishButton();
            }
        });
    }


    /**
     * Hook for subclasses, called from sendMessage when the match is null or has a negative score.
     */
    public void onReplyReceived(MatchResult reply) {
    }

    /**
     * Hook for subclasses, called from accept with the chosen text and its best match, which may
     * be null.
     */
    public void onSpokenText(String text, MatchResult result) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posted to the decor view so the score is drawn after the restored layout is ready.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                updateScoreView();
            }
        });
    }


    /**
     * Stores the candidates for the options popup, then matches every expected answer against the
     * whole list and keeps the highest score; on a tie the earlier pair wins because only a
     * strictly higher score replaces it. Without a match the first candidate is used, and the
     * screen switches to typing mode so the user can edit and send it.
     */
    @Override
    public void accept(List<String> list) {
        suggestions = list;
        if (list != null && list.size() != 0) {

            String target = null;

            // pick the best match among the expected answers
            LessonItem item = conversation.getCurrentState();
            MatchResult matched = null;
            if (item != null) {
                for (LessonItem.AnswerPair pair : item.getPairs()) {
                    if (pair.answer != null) {
                        MatchResult match = app.matchAnswer(pair.answer, pair.answerMeaning, list);
                        if (match != null && (matched == null || matched.getScore() < match.getScore())) {
                            matched = match;
                        }
                    }
                }
            }

            if (matched != null) {
                target = matched.buildSpokenText();
            } else {
                target = list.get(0);
            }

            inputEditText.setText(target);

            onSpokenText(target, matched);

            updateInputMode(true);
        } else {
            Log.e(logTag, "Nothing returned onResult from voice recognition");
        }
    }

    /**
     * true selects typing mode, with the text box and send shown, "more" shown only if speech is
     * enabled, and the speak container shrunk to weight 0. false selects speech mode, with the
     * container at weight 1 filling the row and the "can't speak" control visible. It logs and
     * returns when the layout has no speak container.
     */
    private void updateInputMode(boolean input) {

        View container = findViewById(R.id.speak_container);
        if (container==null) {
            Log.w(logTag, "SpeakContainer was null");
            return;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        params.weight = input ? 0.0f : 1.0f;

        findViewById(R.id.speak_container).setVisibility(View.VISIBLE);

        inputEditText.setFocusable(input);
        inputEditText.setFocusableInTouchMode(input);

        inputEditText.setVisibility(input ? View.VISIBLE : View.GONE);
        // The input type is reset to plain text on every mode change.
        inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);

        findViewById(R.id.cant_speak).setVisibility(input ? View.GONE : View.VISIBLE);
        findViewById(R.id.cant_speak_padding).setVisibility(input ? View.GONE : View.VISIBLE);

        findViewById(R.id.send).setVisibility(input ? View.VISIBLE : View.GONE);
        findViewById(R.id.more).setVisibility(input && speakEnabled ? View.VISIBLE : View.GONE);

        // Without speech support the "speak now" text shows only in speech mode.
        if (!speakEnabled){
            findViewById(R.id.speak_now_text).setVisibility(input ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected String getScoringTitle() {
        return getString(R.string.chat_activity_scoring);
    }

    /**
     * Used while the text box has focus so the keyboard row holds only the text field.
     */
    private void hideInputControls() {
        findViewById(R.id.send).setVisibility(View.GONE);
        findViewById(R.id.more).setVisibility(View.GONE);
        findViewById(R.id.speak_container).setVisibility(View.GONE);
    }

    private void bindInputListeners() {
        findViewById(R.id.cant_speak).setOnClickListener(this);

        // Losing focus returns to typing mode only when the box holds text; an empty box goes back
        // to speech mode.
        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideInputControls();
                } else {
                    boolean hasText = inputEditText.getText() != null
                            && inputEditText.getText().length() > 0;
                    updateInputMode(hasText);
                }
            }
        });
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The editor action hides the keyboard and sends; returning true consumes the
                // action.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                sendMessage();
                return true;
            }
        });
    }

    /**
     * Turns the typing and speaking controls on or off, e.g. while a guided tip blocks the screen.
     */
    void setInputEnabled(boolean enabled) {
        inputEditText.setEnabled(enabled);
        sendButton.setEnabled(enabled);
        findViewById(R.id.speak_container).setEnabled(enabled);
        findViewById(R.id.more).setEnabled(enabled);
    }

    /**
     * Adds a message of the bot's own to the chat after the given delay in milliseconds; it is
     * not part of the conversation, so the bot's state does not change.
     */
    void showBotMessage(final String message, int delayMillis) {
        chatList.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses the bot's name at run time, so the script must be loaded by the time the
                // delay ends.
                chatAdapter.addItem(new TokenizedMessage(conversation.getName(), message, false, null));
            }
        }, delayMillis);
    }

    protected void cancelListening() {
        if (speechInput != null && speechInput.isListening()) {
            // The flag is cleared before stopping so a pending task in beginListening does not
            // start the recognizer again.
            speechInput.setListening(false);
            recognizer.stop();
        }
    }

    public void onSpeechStopped() {
        // A speech stop on the input side cancels any listening in progress.
        cancelListening();

    }

}
