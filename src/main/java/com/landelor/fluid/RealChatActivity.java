/*
 * Drives a live two-person chat session against a remote chat endpoint: opening or resuming a
 * session, finding the partner, restoring past messages and collecting a rating at the end. An
 * integer state (the STATE_* constants) and the current ChatSession change together through
 * updateSessionState, which also schedules refreshSessionUi to show or hide the session button and
 * the message input. The blocking endpoint calls run in resumeSession and submitRating, and the
 * view changes they cause are posted with runOnUiThread. Callbacks (onPartnerJoined, onUserJoined,
 * onOtherUserTerminated) move the state forward, and clicks on session_button and rating_done
 * start a session or submit a rating.
 */
package com.landelor.fluid;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.backend.chat.endpoint.ChatEndpoint;
import com.backend.chat.endpoint.model.ChatSession;
import com.backend.chat.endpoint.model.SessionMessage;
import com.backend.chat.endpoint.model.SessionMessageList;
import com.backend.chat.endpoint.model.SessionProfiles;
import com.backend.chat.endpoint.model.UserProfile;
import com.google.api.client.util.ArrayMap;
import com.google.api.client.util.Preconditions;
import com.landelor.LearnApplication;
import com.landelor.R;
import com.landelor.chat.model.ChatMessage;
import com.landelor.service.ChatSessionManager;
import com.landelor.storage.TokenUtil.TokenizedMessage;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

/**
 * Relies on ChatActivity for chatAdapter, app, sessionScore, the popup and tip helpers and the
 * base click handling.
 */
public class RealChatActivity extends ChatActivity {

    /**
     * Reset value set at the start of resumeSession before the endpoint call; refreshSessionUi
     * shows it like an ended session, with an open-session button.
     */
    private static final int STATE_NONE = 0;

    /**
     * Session opened but the partner has not joined: participants has one entry, or holds a null
     * or empty id.
     */
    private static final int STATE_WAITING = 1;

    /**
     * Set once the rating has been submitted.
     */
    private static final int STATE_RATING = 2;

    /**
     * Set while rateSession is in flight; refreshSessionUi has no case for it, so the screen keeps
     * its previous look.
     */
    private static final int STATE_SUBMITTING = 3;

    /**
     * Session has two user ids, or a join callback arrived; hides the session button and shows the
     * message input.
     */
    private static final int STATE_PARTNER_JOINED = 4;

    /**
     * The session is active
     */
    private static final int STATE_ACTIVE = 5;

    /**
     * Opening the session failed.
     */
    private static final int STATE_CONNECT_FAILED = 6;
    /**
     * Submitting the rating failed.
     */
    private static final int STATE_ERROR = 7;
    /**
     * Session was terminated.
     */
    private static final int STATE_ENDED = 8;
    /**
     * Passed as the key argument to openSession.
     */
    String sessionKey;
    String partnerName;
    private SlidingDrawer situationDrawer;
    private String localUserId;
    /**
     * One of the STATE_* values, written only through updateSessionState.
     */
    int sessionStatus;
    Runnable ratingFallback;
    /**
     * resolvePartners stores the local user's profile here; showRatingPopup and
     * showSituationDrawer read the feedback text and the role from it.
     */
    UserProfile partnerProfile;
    private ChatSession currentSession;
    private ChatEndpoint sessionService;
    private ChatSessionManager messageService;
    /**
     * Monitor held while sessionStatus, currentSession, partnerName and partnerProfile are
     * written.
     */
    Object lock = new Object();

    /**
     * Swaps state and session together under the lock, then schedules the UI refresh that reads
     * the new state.
     */
    private synchronized void updateSessionState(ChatSession session, int newState) {
        synchronized (lock) {
            sessionStatus = newState;
            currentSession = session;
            refreshSessionUi();
        }
    }

    /**
     * Sets name and profile together; callers that change only the name pass the current
     * partnerProfile back in.
     */
    private synchronized void setPartner(String name, UserProfile profile) {
        synchronized (lock) {
            partnerName = name;
            partnerProfile = profile;
        }
    }

    @Override
    protected void initServices(Bundle savedInstanceState) {
        super.initServices(savedInstanceState);
        // Both come from the application's ChatSessionManager: the endpoint makes the remote
        // calls, and the manager stores session id, partner name, scores and the last message id.
        sessionService = ((LearnApplication)getApplication()).getChatSessionManager().getEndpoint();
        messageService = ((LearnApplication)getApplication()).getChatSessionManager();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        
        // The device id serves as this user's id in every endpoint call and tells own messages
        // from the partner's.
        localUserId = app.getUniqueDeviceId();
        
        findViewById(R.id.session_button).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.placeholder)).setText(R.string.intro_to_real_chat);
        
        findViewById(R.id.session_button).setOnClickListener(this);
        
        // The message input stays hidden until refreshSessionUi sees PARTNER_JOINED or ACTIVE.
        findViewById(R.id.say_something).setVisibility(View.GONE);
    }

    /**
     * Builds a UserProfile from the raw map the endpoint returns for one user; rating and score
     * arrive as BigDecimal, so a missing one throws NullPointerException when converted.
     */
    private static UserProfile parseUserProfile(ArrayMap<String, Object> obj) {
        UserProfile u = new UserProfile();
        u.setName((String)obj.get("name"));
        u.setRating(((BigDecimal)obj.get("rating")).floatValue());
        u.setRegId((String)obj.get("regId"));
        u.setScore(((BigDecimal)obj.get("score")).intValue());
        u.setUserId((String)obj.get("userId"));
        u.setFeedbackMessage((String)obj.get("feedbackMessage"));
        u.setRole((String)obj.get("role"));

        return u;
    }

    protected void setDrawer(SlidingDrawer drawer) {
        situationDrawer = drawer;
    }

    /**
     * True for WAITING, PARTNER_JOINED, ERROR and ENDED; false for NONE, ACTIVE, RATING,
     * SUBMITTING and CONNECT_FAILED.
     */
    final boolean isSessionLive() {
        if(sessionStatus == STATE_WAITING ||
            sessionStatus == STATE_PARTNER_JOINED ||
            sessionStatus == STATE_ERROR ||
            sessionStatus == STATE_ENDED)
            return true;
        return false;
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The id is captured now because submitRating runs later on the task runner, after
        // currentSession may have been replaced.
        Long sessionId = null;
        if(currentSession != null)
            sessionId = currentSession.getId();
        if(v.getId() == R.id.rating_done) {
            RatingBar ratingBar = (RatingBar)getPopup().getContentView().findViewById(R.id.rating_bar);
            final float rating = ratingBar.getRating();
            final Long theirSessionId = sessionId;
            // The chat is cleared only when an earlier rating has already been submitted.
            if(sessionStatus == STATE_RATING) {
                chatAdapter.clear();
            }
            getPopup().dismiss();


            app.taskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    submitRating(sessionScore, rating, theirSessionId);
                }
            });
        }
        else if(v.getId() == R.id.session_button) {
            // Opens or resumes a session when there is no session, no known partner or no messages
            // yet; otherwise it shows the rating popup.
            if(currentSession == null || partnerName == null || chatAdapter.getCount() <= 0) {
                app.taskRunner.execute(new OpenSessionTask(this, sessionId));
            }
            else {
                showRatingPopup(null);
            }
        }
    }

    /**
     * Requires partnerProfile to be set. In the feedback template, $userName becomes that
     * profile's name and $otherUserName becomes partnerName or a generic phrase, so "Rate
     * $otherUserName" with partner "p1" reads "Rate p1".
     */
    private void showRatingPopup(String withTitle) {
        View v = getLayoutInflater().inflate(R.layout.popup_rateuser, null);
        v.findViewById(R.id.rating_done).setOnClickListener(this);

        String username = partnerName != null ? partnerName : " the other user ";
        String text = partnerProfile.getFeedbackMessage().replace("$userName", partnerProfile.getName()).replace("$otherUserName", username);

        String texts;
        if(withTitle == null)
            texts = text;
        else
            texts = withTitle + "\n"+text;
        ((TextView)v.findViewById(R.id.text)).setText(texts);

        showPopup(v);
    }

    /**
     * Reads both profiles from the session; the partner is whichever of exactly two user ids
     * differs from localUserId, so with one id the partner name stays null. Returns (local name,
     * partner name) and stores the partner name with the local profile.
     */
    private Pair<String,String> resolvePartners(ChatSession session) {
        SessionProfiles profiles = session.getProfiles();

        UserProfile localProfile = parseUserProfile((ArrayMap<String, Object>) profiles.get(localUserId));

        String localName = localProfile.getName();
        String name = null;

        Preconditions.checkNotNull(session.getUserIds());
        if(session.getUserIds().size() == 2) {
            String u = session.getUserIds().get(0);
            String v = session.getUserIds().get(1);

            String partnerId = !localUserId.equals(u) ? u : v;

            ArrayMap<String, Object> obj = (ArrayMap<String, Object>)profiles.get(partnerId);

            name = (String)obj.get("name");
        }

        setPartner(name, localProfile);
        return Pair.create(localName, name);
    }

    void onReadyToChat() {
        updateSessionState(currentSession, STATE_ACTIVE);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the drawer with the role view taken from partnerProfile and hides the situation list;
     * the tip pointing at the drawer appears only when a role exists.
     */
    final void showSituationDrawer() {
        getLayoutInflater().inflate(R.layout.drawer_situations, (ViewGroup)situationDrawer.getContent());

        ViewGroup vg = ((ViewGroup)situationDrawer.getContent());

        vg.findViewById(R.id.situation_list).setVisibility(View.GONE);

        String text = partnerProfile == null ? null : partnerProfile.getRole();
        TextView tv = (TextView)vg.findViewById(R.id.role_text);
        tv.setVisibility(View.VISIBLE);
        if(text == null) {
            tv.setText("You currently don't have any role assigned.");
            tv.setOnClickListener(null);
        }
        else {
            tv.setText(text);
            tv.setOnClickListener(new RoleClickListener(this, text));
        }
        ((TextView)vg.findViewById(R.id.drawer_title)).setText("My role");

        if(text != null) {
            showTip("You can access your assigned role details, here at any time.",
                    situationDrawer,
                    R.color.brown_box);
        }
    }

    /**
     * Restarts from a blank state, then opens the session, classifies it and restores its
     * messages; a failed endpoint call stops early with an error message. The local currentSession
     * shadows the field, which is set only through updateSessionState.
     */
    final void resumeSession() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showConversationDrawer();
            }
        });
        updateSessionState((ChatSession)null, STATE_NONE);
        setPartner((String)null, (UserProfile)null);
        sessionScore = 0;
        ChatSession currentSession;

        try {
            // Empty criteria throw IllegalArgumentException, which is caught below like a network
            // failure and gives CONNECT_FAILED.
            Preconditions.checkArgument(!app.getChatSessionManager().getSessionCriteria().isEmpty());

            currentSession = sessionService.openSession(localUserId, app.getChatSessionManager().getSessionCriteria(), sessionKey).execute();
        }
        catch(Exception e) {
            e.printStackTrace();
            updateSessionState((ChatSession)null, STATE_CONNECT_FAILED);
            showError(getString(R.string.could_not_connect_session));
            return;
        }

        resolvePartners(currentSession);

        int state;
        // Two user ids mean a partner is assigned; otherwise the participants decide: one entry or
        // a null or empty slot means still waiting, anything else means ended.
        if(currentSession.getUserIds().size() == 2) {
            state = STATE_PARTNER_JOINED;
        }
        else if(currentSession.getParticipants().size() == 1 ||
                currentSession.getParticipants().contains(null) ||
                currentSession.getParticipants().contains("")) {
            //session not started
            state = STATE_WAITING;
        }
        else {
            //session over
            state = STATE_ENDED;
        }

        updateSessionState(currentSession, state);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onBeforeScore();
            }
        });

        ChatSessionManager mgr = app.getChatSessionManager();
        mgr.setSessionId(currentSession.getId());

        // With a single user the manager's partner name is not written here, yet it is still used
        // below as the sender label for restored messages.
        if(currentSession.getUserIds().size() > 1) {
            mgr.setPartnerName(partnerName);

        }

        try {
            SessionMessageList chatMessages = (SessionMessageList)sessionService.listMessages(currentSession.getId()).execute();
            List<SessionMessage> messages = chatMessages.getMessages();
            // Scans from newest to oldest: theirId takes the newest message's id, and i stops at
            // the newest own message or ends at -1 if there is none.
            int i = -1;
            Long theirId = null;
            if(messages != null) {
                for(i = messages.size() -1; i >= 0; i--) {
                    SessionMessage cmi = messages.get(i);
                    if(theirId == null)
                        theirId = cmi.getId();
                    if(cmi.getUserId().equals(localUserId)) {
                        break;
                    }
                }

                // Stores the id of the newest message, whichever user wrote it.
                if(theirId != null)
                    ((ChatSessionManager)messageService).setLastMessageId(theirId.longValue());

                ChatMessage[] m;
                // Only messages up to and including the newest own one are restored. For example,
                // [mine, theirs, mine, theirs, theirs] stops at i = 2, giving 3 messages and
                // dropping the two trailing partner replies; with no own message the array is
                // empty.
                m = new ChatMessage[i+1];

                for(i = 0; i < m.length; i++) {
                    SessionMessage cmi = messages.get(i);
                    boolean s = isOwnMessage(cmi);
                    String from = s ? "me" : mgr.getPartnerName();

                    m[i] = new ChatMessage(from, cmi.getText(), s, null);
                }

                RealChatActivity.this.setMessages(m);

                if(messages.size() > 0) {
                    // index of the newest own message
                    new ChatStatusLoader(this, m.length - 1, messages).start(app.taskRunner);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            showError(getString(R.string.could_not_resume_session));
        }

    }

    /**
     * Only the first non-null clientId becomes the partner name; later calls are ignored while a
     * name is known, and the stored profile is kept.
     */
    public void onPartnerJoined(String clientId, String... sessionIds) {
        if(clientId != null) {
            if(partnerName == null) {
                setPartner(clientId, partnerProfile);
                app.getChatSessionManager().setPartnerName(partnerName);
                updateSessionState(currentSession, STATE_PARTNER_JOINED);
            }
        }
    }

    /**
     * Clears the visible chat before asking for a rating of the previous session.
     */
    final void startRatingFlow() {
        chatAdapter.clear();
        showRatingPopup(getString(R.string.rate_previous_session));

        ratingFallback = new RatingFallback(this);
    }

    /**
     * Blocking; onClick runs it on app.taskRunner. On success it moves to RATING with no session,
     * records score and rating under the given id, clears the stored session id and partner, and
     * removes the top bar. An IOException sets ERROR and skips all of that, leaving currentSession
     * in place.
     */
    private void submitRating(int score, float rating, Long sessionId) {
        try {
            updateSessionState(currentSession, STATE_SUBMITTING);
            sessionService.rateSession(
                    localUserId,
                    score,
                    Float.valueOf(rating)
            ).execute();
            updateSessionState((ChatSession)null, STATE_RATING);
        } catch (IOException e) {
            updateSessionState(currentSession, STATE_ERROR);
            e.printStackTrace();
            return;
        }

        app.getChatSessionManager().setScore(sessionId, sessionScore);
        app.getChatSessionManager().setRating(sessionId, rating);

        app.getChatSessionManager().setSessionId((Long) null);
        setPartner((String) null, (UserProfile) null);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View topBar = findViewById(R.id.top_bar);
                // The null check covers a top bar that an earlier successful rating already
                // removed.
                if(topBar != null)
                    ((ViewGroup)topBar.getParent()).removeView(topBar);
            }
        });
    }

    public void onOtherUserTerminated(float myRating, Long sessionId) {
        // Ignored when no session is open; events for other sessions are ignored.
        ChatSession session = currentSession;
        if(session != null && sessionId.equals(session.getId())) {
            updateSessionState(session, STATE_ENDED);

            showRatingPopup(getString(R.string.session_terminated_by_other_user));
        }
    }

    /**
     * Acts only on an intent whose update extra is "joined"; unlike onPartnerJoined, it replaces
     * any partner name already known.
     */
    public void onUserJoined(Intent intent) {
        String update = intent.getStringExtra("update");
        if("joined".equals(update)) {
            String userName = intent.getStringExtra("userName");

            setPartner(userName, partnerProfile);
            app.getChatSessionManager().setPartnerName(partnerName);

            updateSessionState(currentSession, STATE_PARTNER_JOINED);
        }
    }

    /**
     * The Runnable reads sessionStatus when it runs, not when it is posted, so several quick
     * updates all show the latest state; ERROR changes only the button text.
     */
    private void refreshSessionUi() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch(sessionStatus) {
                    case STATE_RATING:
                    case RealChatActivity.STATE_CONNECT_FAILED:
                    case RealChatActivity.STATE_NONE:
                    case RealChatActivity.STATE_ENDED:
                        findViewById(R.id.session_button).setVisibility(View.VISIBLE);
                        // An ended session that still shows messages labels the button as waiting
                        // for the rating.
                        if(sessionStatus == STATE_ENDED && chatAdapter.getCount() > 0)
                            ((TextView)findViewById(R.id.session_button)).setText("Rating...");
                        else
                            ((TextView)findViewById(R.id.session_button)).setText(R.string.open_session);
                        findViewById(R.id.session_button).setBackgroundResource(R.color.green_button);
                        findViewById(R.id.say_something).setVisibility(View.GONE);
                        break;
                    case STATE_WAITING:
                        findViewById(R.id.session_button).setVisibility(View.VISIBLE);
                        ((TextView)findViewById(R.id.session_button)).setText(R.string.waiting_for_partner);
                        findViewById(R.id.session_button).setBackgroundResource(R.color.brown_box);
                        findViewById(R.id.say_something).setVisibility(View.GONE);
                        break;
                    case STATE_PARTNER_JOINED:
                    case RealChatActivity.STATE_ACTIVE:
                        findViewById(R.id.session_button).setVisibility(View.GONE);
                        findViewById(R.id.say_something).setVisibility(View.VISIBLE);
                        break;
                    case STATE_ERROR:
                        ((TextView)findViewById(R.id.session_button)).setText(R.string.retry_to_open_session);
                        break;
                }
            }
        });
    }

    /** Shows the given messages in place of the chat's. */
    private void setMessages(final ChatMessage[] messages) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.clear();
                for (ChatMessage message : messages) {
                    chatAdapter.addItem(new TokenizedMessage(message.from, message.text, message.fromUser, message.replacementText));
                }
            }
        });
    }

    /** Shows an error message; may be called from a worker thread. */
    private void showError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMessage(message);
            }
        });
    }

    /**
     * Compares the sender id with localUserId; a message with a null user id throws.
     */
    private boolean isOwnMessage(SessionMessage cmsi) {
        return cmsi.getUserId().equals(localUserId);
    }

    @Override
    protected void onDestroy() {
        // Clears the stored session id before the activity is torn down.
        app.getChatSessionManager().setSessionId((Long) null);
        super.onDestroy();
    }

    @Override
    protected String getScoringTitle() {
        return getString(R.string.chat_activity_scoring);
    }
}
