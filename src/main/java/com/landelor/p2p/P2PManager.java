/*
 * Runs the client side of a two-person chat session against a remote service. It tells the server
 * the user is live, starts or joins a session, polls and refetches session state, and sends and
 * receives text, voice and metadata units. Server replies carry a protobuf blob: parseSessionData
 * caches it in the session store, and applySession turns it into a session id plus a numeric state
 * code held in ChatSessionHolder and saved to user prefs. Push messages (handleGcmMessage) and
 * change events (onChange) feed back into that state, mostly by triggering refetches. Network
 * calls go through taskRunner.execute, and results come back through taskRunner.post or the weak
 * delegate.
 */
package com.landelor.p2p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.landelor.AppComponent;
import com.landelor.AppConfig;
import com.landelor.BaseActivity;
import com.landelor.GCMIntentService;
import com.landelor.LearnApplication;
import com.landelor.LearningCourse;
import com.landelor.NotificationUpdaterService;
import com.landelor.R;
import com.landelor.proto.P2P;
import com.landelor.service.FirebaseWrapper.SessionChangeListener;
import com.landelor.service.FirebaseWrapper.SessionUserStatus;
import com.landelor.storage.AuthenticatedService;
import com.landelor.storage.ChatSessionStore;
import com.landelor.storage.UserDataManager;
import com.backend.api.p2pservice.P2pService;
import com.melnotra.model.ChatMessage;
import com.melnotra.model.ChatState;
import com.melnotra.model.FeedbackResponse;
import com.melnotra.model.HistoryResponse;
import com.melnotra.model.ItemList;
import com.melnotra.model.PaymentRecord;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * State codes used throughout. applySession sets 0 when the participant list has exactly one entry
 * and it is this user, meaning an own session waiting for a partner. It sets 1 when this user is
 * one of several current participants, 2 when this user is the only current participant left, and
 * 3 when this user is no longer a current participant. Code 3 is also set with a null id when a
 * session ends, expires or is taken.
 */
public class P2PManager extends AuthenticatedService<P2pService> implements SessionChangeListener {
    /**
     * Set by applySession; the expiry poller skips a refetch while this is less than 15 s old.
     */
    private long lastUpdateTime;
    /**
     * 300000 ms. Used both as the lifetime of a state-0 session and as the length of join
     * suppression.
     */
    public static final long SESSION_EXPIRY_MS = TimeUnit.MINUTES.toMillis(5);

    public static final P2P.ChatUnit.Builder CHAT_UNIT_BUILDER = P2P.ChatUnit.newBuilder();
    /**
     * Id of another user's open session, learned from setLive or pollOpenSessions. Reset to 0 when
     * joining that id finds it already taken.
     */
    public long openSessionId;
    /**
     * Server time minus local time, in ms. 0 means no offset is known yet. Restored from prefs at
     * construction and refreshed by every applySession.
     */
    private long clockOffset;
    /**
     * Read and written only while holding this object's monitor, so at most one expiry poller
     * chain exists.
     */
    private boolean pollScheduled;
    /**
     * Creation time of the own state-0 session, on the server clock. applySession resets it to 0
     * for every other state, which keeps those sessions from expiring.
     */
    private long sessionCreatedTime;
    /**
     * Server message from the last live result. getStatusMessage only returns it for 60 s after
     * statusTime.
     */
    private String statusMessage;
    private ChatSessionStore sessionStore;
    private long statusTime;
    private P2P.UserData userData;
    /**
     * Null until the first check, then cached for the lifetime of this object.
     */
    private Boolean playServicesAvailable;
    private VoiceFileCache voiceFiles;
    /**
     * Local time until which isJoinSuppressed can report true. Set when someone else opens a
     * session; cleared once this user is a current participant or the server reports no open
     * session.
     */
    private long joinSuppressedUntil;
    private final ChatSessionHolder sessionState;
    /**
     * Starts as a weak wrapper around null, so events raised before setDelegate are dropped
     * instead of failing.
     */
    private SessionEventListener delegate = new WeakSessionDelegate(null);
    private SessionChangeListener sessionChangeListener;
    /**
     * changedSessionId, userStatus and lastChangeValue record the last onChange for the active
     * session. getCurrentUserStatus and getLastChangeValue read them back.
     */
    private long changedSessionId;
    private SessionUserStatus userStatus;
    private long lastChangeValue;

    /**
     * Uses an Android-compatible HTTP transport and no store, so the store is built lazily on
     * first use. initialize() then runs after the full constructor below.
     */
    public P2PManager(AppComponent app) {
        this(app, AndroidHttp.newCompatibleTransport(), null);
        initialize();
    }

    /**
     * Restores any session saved in prefs, with its clock offset and creation time, before
     * anything else reads the state.
     */
    public P2PManager(AppComponent app, HttpTransport transport, ChatSessionStore sessionStore) {
        super(app, transport);
        this.sessionStore = sessionStore;
        sessionState = new ChatSessionHolder(app.getFirebaseWrapper(), this, app.getTaskRunner());
        voiceFiles = new VoiceFileCache(app);
        final Long sessionId = app.getUserPrefs().getSessionId();
        if (sessionId != null) {
            sessionState.startSession(sessionId, app.getUserPrefs().getSessionState());
            clockOffset = app.getUserPrefs().getServerTime();
            sessionCreatedTime = app.getUserPrefs().getLocalTime();
            // A restored state-0 session for which getExpiryRemaining yields null (which with
            // state 0 means the holder has no id) is reset to an empty state-0 holder instead of
            // being refetched.
            if (getExpiryRemaining() == null &&
                    sessionState.getSessionType() == 0) {
                sessionState.startSession(null, 0);
            } else {
                // The refetch is posted with a 200 ms delay, so it starts only after construction
                // has finished.
                app.getTaskRunner().postDelayed(new Runnable() {
                    public void run() {
                        refetchSession(sessionState.getSessionId());
                    }
                }, 200);
            }
        }
        voiceFiles.ensureLoaded();
    }

    /**
     * Supplies the concrete P2pService client builder from the given transport, JSON factory and
     * request initializer.
     */
    @Override
    protected AbstractGoogleJsonClient.Builder createBuilder(HttpTransport httpTransport, JsonFactory factory,
            HttpRequestInitializer initializer) {
        return new P2pService.Builder(httpTransport, factory, initializer);
    }

    /**
     * Synchronized so that concurrent first calls from getSessionStore and parseSessionData create
     * only one store. The cast throws ClassCastException when app is not a LearnApplication.
     */
    private synchronized void initSessionStore() {
        if (sessionStore == null) {
            ChatSessionStore store = new ChatSessionStore();
            store.init((LearnApplication) app);
            sessionStore = store;
        }
    }

    /**
     * True once the voice cache has a directory to write into.
     */
    public boolean isVoiceFileReady() {
        return null != voiceFiles.getCacheDir();
    }

    public Long getChatId() {
        return chatId;
    }

    int getSessionState() {
        return sessionState.getSessionType();
    }

    /**
     * Expires lazily. A state-0 session is dropped to state 3 with a null id once its age passes
     * five minutes, and null is then returned. The sessionCreatedTime and clockOffset checks keep
     * unknown times from expiring a session at once. Example: created at server time 1,000,000
     * with server now 1,400,000 gives an age of 400,000 > 300,000, so the session expires.
     */
    public Long getActiveSessionId() {
        if (sessionState.getSessionType() == 0 &&
                sessionCreatedTime > 0 && clockOffset != 0 &&
                getSessionAge() > SESSION_EXPIRY_MS) {
            Log.d("P2PManager", "Open session expired " + getSessionAge());
            app.getAnalyticsTracker().trackSessionExpired();
            sessionState.startSession(null, 3);
        }
        return sessionState.getSessionId();
    }

    public P2P.ChatSessionOrBuilder getActiveSession() {
        return sessionState.getSessionBuilder();
    }

    public File newVoiceFile() {
        return voiceFiles.newFile();
    }

    void deleteVoiceFile(String path) {
        voiceFiles.deleteFile(path);
    }

    /**
     * Result codes used by callers: 1 failure, 2 own waiting session opened (with its id), 3
     * paired or left (with id), 4 session already taken. The callback runs later through
     * taskRunner.post, never inline.
     */
    private void notifyJoinResult(final JoinResultCallback callback,
            final int i, final long l) {
        if (callback != null) {
            taskRunner.post(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onJoinResult(i, l);
                    }
                }
            });
        }
    }

    /**
     * With no id, the server is asked for a session by the course's language pair and the user's
     * level, not by a specific session.
     */
    public void joinSession(JoinResultCallback callback) {
        startOrJoinSession(callback, null);
    }

    public void joinSessionById(JoinResultCallback callback, long i) {
        startOrJoinSession(callback, Long.valueOf(i));
    }

    /**
     * When chatId is still unknown, it first goes live with setLive(…, true), whose continuation
     * retries here. The retry only recurses once chatId is set, so it enters the else branch and
     * cannot loop. If chatId is still null, the join reports failure 1.
     */
    private void startOrJoinSession(final JoinResultCallback callback, final Long sessionId) {
        if (chatId == null) {
            setLive(new Runnable() {
                @Override
                public void run() {
                    if (chatId == null) {
                        Log.w("P2PManager", "Connecting without id");
                        notifyJoinResult(callback, 1, -1);
                    } else {
                        startOrJoinSession(callback, sessionId);
                    }
                }
            }, true);
        } else {
            taskRunner.execute(new Runnable() {
                public void run() {
                    try {
                        LearningCourse course = app.getCourse();
                        PaymentRecord resp;
                        if (sessionId != null) {
                            // Joining a given session id is allowed only while
                            // AppConfig.showTutorial is set. Otherwise it reports failure 1
                            // without calling the server.
                            if (!AppConfig.showTutorial) {
                                Log.e("P2PManager", "Illegal call");
                                notifyJoinResult(callback,
                                        1, -1);
                                return;
                            }
                            resp = service.joinSession(
                                    chatId, sessionId).execute();
                            // A null reply means the session could not be joined. If it is the
                            // held session, it is ended (state 3). openSessionId is cleared and a
                            // toast shown on the posted runnable, and the caller gets code 4.
                            if (resp == null) {
                                if (sessionId.equals(sessionState.getSessionId())) {
                                    sessionState.startSession(null,
                                            3);
                                }
                                taskRunner.post(new Runnable() {
                                    public void run() {
                                        if (sessionId.longValue() == openSessionId) {
                                            openSessionId = 0;
                                        }
                                        app.showToast(app.getString(R.string.session_taken), 1);
                                    }
                                });
                                notifyJoinResult(callback, 4, -1);
                                return;
                            }
                        } else {
                            // Sends the learning language, the display language, chatId and the
                            // level attained.
                            resp = service.binaryDataByLang(course.locale.getLanguage(),
                                    course.displayLocale.getLanguage(), chatId,
                                    app.getUserPrefs().getLevelAttained()).execute();
                        }
                        // parseSessionData caches the session and returns its builder, or null on
                        // a bad blob. applySession parses the same blob again to update state and
                        // notify the callback. The participant count is tracked only when the
                        // first parse succeeded.
                        P2P.ChatSession.Builder data = parseSessionData(resp);
                        applySession(resp, callback);

                        if (data != null) {
                            app.getAnalyticsTracker().trackSessionSuccess(
                                    data.getCurrentParticipantChatIdCount());
                        }
                    } catch (IOException e2) {
                        if (AppConfig.debugLogging) {
                            Log.w("P2PManager", "Error starting/joining", e2);
                        }
                        notifyJoinResult(callback, 1, -1);
                    }
                }
            });
        }
    }

    /**
     * Only one poller chain is scheduled at a time, guarded by pollScheduled. The flag is
     * cleared when the chain stops, so a later call can start a new chain.
     */
    private void scheduleExpiryCheck() {
        // Check-and-set happens under the lock, so concurrent callers cannot both start a chain.
        synchronized (this) {
            if (pollScheduled) {
                return;
            }
            pollScheduled = true;
        }
        Runnable expiryPoller = new Runnable() {
            @Override
            public void run() {
                // Runs every 30 s. While time remains, it refetches if the last update is at least
                // 15 s old, then reschedules itself. When no time remains, or no state-0 session
                // is held (null), the chain ends and the flag is cleared so a later
                // scheduleExpiryCheck can start a new one.
                Long remaining = getExpiryRemaining();
                if (remaining == null || remaining.longValue() <= 0) {
                    // Expires the session only if it is still a state-0 session with an id; a
                    // session that was paired meanwhile just ends the chain.
                    if (sessionState.getSessionType() == 0 && sessionState.getSessionId() != null) {
                        // The id is read before startSession clears it, so the SESSION_UPDATED
                        // event carries the id of the expired session.
                        long sessionId = sessionState.getSessionId();
                        sessionState.startSession(null, 3);
                        // Saves id 0 with the new type (3) and a creation time of 0, so a restart
                        // does not restore the expired session.
                        app.getUserPrefs().setSession(0, sessionState.getSessionType(), clockOffset, 0);
                        app.getAnalyticsTracker().trackSessionExpired();
                        delegate.onSessionEvent(SessionEvent.SESSION_UPDATED, sessionId);
                    }
                    synchronized (P2PManager.this) {
                        pollScheduled = false;
                    }
                } else {
                    // With ticks 30 s apart, a refetch happens on most ticks. It is skipped only
                    // when applySession ran within the last 15 s, e.g. after a push-triggered
                    // refetch.
                    if (lastUpdateTime + 15000 <= System.currentTimeMillis()) {
                        refetchSession(sessionState.getSessionId());
                    }
                    taskRunner.scheduleDelayed(this, 30000);
                }
            }
        };
        taskRunner.scheduleDelayed(expiryPoller, 30000);
    }

    /**
     * Ignores a null or zero id. The fetched session is always cached, but it updates the held
     * state only if it is still the held session, so a late reply for another session cannot
     * overwrite it. Listeners get SESSION_UPDATED on success and IO_ERROR on an IO failure.
     */
    public void refetchSession(final Long sessionId) {
        initialize();
        if (sessionId == null || sessionId.longValue() == 0) {
            Log.d("P2PManager", "Can't fetch invalid sess");
            return;
        }
        if (AppConfig.debugLogging) {
            Log.w("P2PManager", "Refetching session");
        }
        taskRunner.execute(new Runnable() {
            public void run() {
                try {
                    // app.syncNow() runs on the worker thread before the fetch.
                    app.syncNow();
                    PaymentRecord resp = service.binaryData(chatId,
                            sessionId).execute();
                    // A null reply is only logged, and no event is sent to the delegate.
                    if (resp == null) {
                        Log.e("P2PManager", "null bd " + sessionId);
                        return;
                    }
                    parseSessionData(resp);
                    if (sessionId.equals(sessionState.getSessionId())) {
                        applySession(resp, null);
                    }
                    delegate.onSessionEvent(SessionEvent.SESSION_UPDATED, sessionId.longValue());
                } catch (IOException e2) {
                    if (AppConfig.debugLogging) {
                        Log.w("P2PManager", "Exception " + e2.toString(), e2);
                    }
                    delegate.onSessionEvent(SessionEvent.IO_ERROR, sessionId.longValue());
                }
            }
        });
    }

    /**
     * Returns null on a malformed blob without touching the store. Otherwise it saves the built
     * session and returns the still-mutable builder.
     */
    private P2P.ChatSession.Builder parseSessionData(PaymentRecord resp) {
        P2P.ChatSession.Builder session = P2P.ChatSession.newBuilder();
        try {
            session.mergeFrom(resp.getBlob());
        } catch (InvalidProtocolBufferException e) {
            Log.e("P2PManager", "Error parsing session binary data", e);
            return null;
        }
        if (sessionStore == null) {
            initSessionStore();
        }
        sessionStore.saveSession(session.build());
        return session;
    }

    /**
     * updateClockOffset runs first, so the creation time and the alarm below use the offset from
     * this reply. A malformed blob resets the holder to an empty state 0 and reports failure 1.
     */
    private void applySession(PaymentRecord resp, JoinResultCallback callback) {
        updateClockOffset(resp);
        lastUpdateTime = System.currentTimeMillis();

        P2P.ChatSession.Builder session = P2P.ChatSession.newBuilder();
        try {
            session.mergeFrom(resp.getBlob());
        } catch (InvalidProtocolBufferException e) {
            sessionState.startSession(null, 0);
            app.getAnalyticsTracker().trackException(e,
                    "Error parsing session binary data");
            Log.e("P2PManager", "Error parsing session binary data", e);
            notifyJoinResult(callback, 1, -1);
            return;
        }
        final Long sessionId = session.getId();
        boolean hasOneParticipant = session.getParticipantChatIdList().size() == 1;
        // Reset here; only the state-0 branch sets it again, so no other state can expire by age.
        sessionCreatedTime = 0;
        // Being a current participant ends any join suppression, whatever branch follows.
        if (session.getCurrentParticipantChatIdList().contains(chatId)) {
            joinSuppressedUntil = 0;
        }
        // Exactly one listed participant means a session opened by one user and still waiting for
        // a partner. If that user is not this one, the reply is treated as failure 1.
        if (hasOneParticipant) {
            if (session.getCurrentParticipantChatIdList().contains(chatId)) {
                sessionState.setSessionBuilder(session);
                sessionState.startSession(sessionId, 0);
                scheduleExpiryCheck();
                sessionCreatedTime = session.getCreationTime();
                if (app instanceof Context) {
                    // Converts the server-clock expiry to local time. Example: created at server
                    // 1,000,000 with offset 2,000 gives an alarm at local 1,000,000 + 300,000 −
                    // 2,000 = 1,298,000.
                    final long alarmTime = sessionCreatedTime
                            + SESSION_EXPIRY_MS - clockOffset;
                    NotificationUpdaterService.scheduleUpdate((Context) app,
                            alarmTime);
                }
                notifyJoinResult(callback, 2, session.getId());
            } else {
                notifyJoinResult(callback, 1, -1);
                Log.e("P2PManager", "Not possible");
            }
        } else {
            if (app instanceof Context) {
                // Sessions not in state 0 schedule the update with 0 instead of an expiry time.
                NotificationUpdaterService.scheduleUpdate((Context) app, 0L);
            }
            // This user left or was removed. The id is kept with state 3 and the cached builder
            // dropped. Code 3 is reported only when a callback was given, so background refetches
            // stay silent.
            if (!session.getCurrentParticipantChatIdList().contains(chatId)) {
                sessionState.startSession(sessionId, 3);
                sessionState.setSessionBuilder(null);
                if (callback != null) {
                    Log.e("P2PManager", "User left");
                    notifyJoinResult(callback,
                            3, session.getId());
                }
            } else if (session.getCurrentParticipantChatIdList().size() == 1) {
                sessionState.startSession(sessionId, 2);
                sessionState.setSessionBuilder(session);
                if (callback != null) {
                    Log.e("P2PManager", "Not possible");
                    notifyJoinResult(callback, 1,
                            session.getId());
                }
            } else {
                // The previous type is read first: a move from 0 to 1 means the own waiting
                // session just got a partner, and only that change sends the paired notification.
                int oldType = sessionState.getSessionType();
                sessionState.startSession(sessionId, 1);
                if (oldType == 0
                        && (app instanceof LearnApplication)) {
                    GCMIntentService.notifyPaired(sessionId.longValue(),
                            (LearnApplication) app);
                }
                sessionState.setSessionBuilder(session);
                notifyJoinResult(callback,
                        3, session.getId());
            }
        }
        // Saves id, type, offset and creation time so the constructor can restore them. With no
        // session, it saves id 0 and type -1.
        if (sessionState.getSessionId() != null) {
            app.getUserPrefs().setSession(sessionState.getSessionId(), sessionState.getSessionType(), clockOffset,
                    sessionCreatedTime);
        } else {
            app.getUserPrefs().setSession(0, -1, clockOffset, 0);
        }
    }

    /**
     * Status 0 from the service means the leave succeeded. The callback is invoked directly from
     * the runnable handed to taskRunner.execute, not posted like join results, and it gets false
     * on any other status or on an IO failure.
     */
    public void leaveSession(final BooleanCallback callback, final HistoryResponse feedback,
                             final Long sessionId) {
        initialize();
        taskRunner.execute(new Runnable() {
            public void run() {
                try {
                    if (service.leaveSession(
                            chatId, sessionId, feedback
                    ).execute().getStatus().intValue() == 0) {
                        // Clears held state and saved prefs only when the session left is the held
                        // one; leaving an older session leaves the current one alone.
                        if (sessionId.equals(sessionState.getSessionId())) {
                            sessionState.startSession(null,
                                    3);
                            app.getUserPrefs().setSession(0, -1, clockOffset, 0);
                        }
                        // Rewrites the cached copy without this user among current participants,
                        // so local views agree with the server without a refetch.
                        P2P.ChatSession.Builder builder = getSessionStore().loadSession(
                                sessionId.longValue());
                        if (builder != null) {
                            List<Long> newParticipantIds = new ArrayList<Long>();
                            newParticipantIds.addAll(builder.getCurrentParticipantChatIdList());
                            // chatId is a Long, so this is List.remove(Object): it removes the
                            // first matching id, not an element by index. The copy is saved only
                            // when an id was actually removed.
                            if (newParticipantIds.remove(chatId)) {
                                builder.clearCurrentParticipantChatId();
                                builder.addAllCurrentParticipantChatId(
                                        newParticipantIds);
                                sessionStore.saveSession(builder.build());
                            }
                        }
                        callback.onResult(true);
                    } else {
                        callback.onResult(false);
                    }
                } catch (IOException e) {
                    if (AppConfig.debugLogging) {
                        Log.w("P2PManager", "Exception " + e.toString(), e);
                    }
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * Example: a message received at time t is returned until t + 60 s, and null after that.
     */
    public String getStatusMessage() {
        if (System.currentTimeMillis() - statusTime > 60 * 1000) {
            return null;
        }
        return statusMessage;
    }

    /**
     * A null result only runs the continuation. Unless skipSessionCheck is set (it is set when
     * live is false), the server's open-session flag is checked against an idle or ended holder.
     * An open session starts five minutes of join suppression, marks state 3, tells listeners
     * someone else started a session and records its id. Its absence ends suppression.
     */
    private void applyLiveResult(final P2P.SetUserLiveResult.Builder result, final Runnable onSetLive,
            boolean skipSessionCheck) {
        if (AppConfig.debugLogging) {
            Log.d("P2PManager", "Live result " + result.hasOpenSessionId() + ":"
                + sessionState.getSessionId() + ":" + sessionState.getSessionType());
        }
        if (result == null) {
            if (onSetLive != null) {
                onSetLive.run();
            }
            return;
        }
        statusMessage = result.getMessageForUser();
        statusTime = System.currentTimeMillis();
        if (!skipSessionCheck) {
            if (result.hasOpenSessionId()) {
                if (sessionState.getSessionId() == null
                        || sessionState.getSessionType() == 3) {
                    extendJoinSuppression();
                    sessionState.startSession(null, 3);
                    delegate.onSessionEvent(
                            SessionEvent.SESSION_STARTED_BY_SOMEONE_ELSE,
                            0);
                    openSessionId = result.getOpenSessionId();
                }
            } else if (sessionState.getSessionId() == null
                    || sessionState.getSessionType() == 3) {
                // Read before clearing so SESSION_TAKEN_BY_SOMEONE_ELSE fires at most once, and
                // only when a suppression window was still running.
                boolean hadSession = isJoinSuppressed();
                joinSuppressedUntil = 0;
                if (hadSession) {
                    delegate.onSessionEvent(SessionEvent.SESSION_TAKEN_BY_SOMEONE_ELSE, 0);
                }
            }
        }
        // The server's chatId is adopted and passed to the voice cache and prefs. The continuation
        // runs last so it sees the new chatId, which is what lets startOrJoinSession retry.
        userData = result.getUserData();
        if (userData.hasChatId()) {
            chatId = Long.valueOf(userData.getChatId());
            voiceFiles.setUserId(chatId);
            app.getUserPrefs().setChatId(chatId.longValue());
        }
        if (onSetLive != null) {
            onSetLive.run();
        }
    }

    /**
     * Synchronous: the network call runs on the caller's thread and IOException is passed up. Only
     * the first listed id is used. A non-numeric first item throws NumberFormatException out of
     * this method.
     */
    public void pollOpenSessions() throws IOException {
        initialize();
        Log.d("P2PManager","polling");
        LearningCourse course = app.getCourse();
        ItemList response = service.stringCollection(course.locale.getLanguage()).execute();
        if (response != null) {
            Log.d("", "Open sessions are " + response +" "+ response.getItems());
            if (response.getItems() != null && response.getItems().size() > 0
                    && (app instanceof LearnApplication)) {
                final Long sessionId = Long.parseLong(response.getItems().get(0));
                openSessionId = sessionId;
                app.getTaskRunner().post(new Runnable() {
                    public void run() {
                        GCMIntentService.notifyChatWaiting(sessionId.longValue(),
                                (LearnApplication) app);
                    }
                });
            }
        }
    }

    /**
     * Goes live only when not paired (state 1), so an active chat is not advertised again.
     */
    public void setLiveIfIdle() {
        initialize();
        if (!isSessionActive()) {
            setLive(null, true);
        }
    }

    /**
     * Reads chatId from prefs first. Only when it is still unknown does it call setLive with live
     * false, which fetches user data without the session checks in applyLiveResult.
     */
    public void restoreSession() {
        initialize();
        if (chatId == null) {
            chatId = app.getUserPrefs().getChatId();
        }
        if (chatId == null) {
            setLive(null, false);
        }
    }

    /**
     * Checks run in order: account, active session, push token. The missing-account and
     * missing-token exits still run onSetLive so waiting callers go on, but the active-session
     * exit returns without running it.
     */
    public void setLive(final Runnable onSetLive, final boolean live) {
        final String token = app.getPushToken();
        final String devId = getAccountName(false);
        if (devId == null) {
            UserDataManager user = app.getDataRepository();
            // A missing account is reported as an error only for users with a positive score.
            if (user != null && user.getTotalScore() > 0) {
                Log.e("P2PManager", "account null");
                app.getAnalyticsTracker().trackError("P2PManager", "acc null " + user.getTotalScore() + " " + user.getLevel());
            }
            if (onSetLive != null) {
                onSetLive.run();
            }
            return;
        }
        if (getActiveSessionId() != null) {
            Log.d("P2PManager", "Ignoring live");
            return;
        }
        // Without a push token, registration is requested only when a gender is stored and a
        // current activity has Play services. The continuation runs at once without going live.
        if (null == token) {
            if (app.getUserPrefs().getGender() != null) {
                BaseActivity act = app.getCurrentActivity();
                if (act != null && isPlayServicesAvailable(act)) {
                    app.registerForPush();
                }
            }
            if (onSetLive != null) {
                onSetLive.run();
            }
            return;
        }
        taskRunner.execute(new Runnable() {
            public void run() {
                try {
                    Log.d("P2PManager", "setting live");
                    LearningCourse course = app.getCourse();
                    P2pService.SetLiveRequest request = service.setLive(
                            devId, token, course.locale.getLanguage())
                            .setLogId(app.getUserPrefs().getUid());
                    // chatId is sent only when known and nonzero; otherwise the server's reply
                    // supplies it through applyLiveResult.
                    if (chatId != null && chatId != 0) {
                        request.setChatId(chatId);
                    }
                    if (live) {
                        request.setSetLive(true);
                    } else {
                        request.setSetLive(false);
                    }
                    PaymentRecord response = request.execute();
                    P2P.SetUserLiveResult.Builder result = P2P.SetUserLiveResult.newBuilder();
                    result.mergeFrom(response.getBlob());
                    // skipSessionCheck is !live, so the session checks run only for real live
                    // requests.
                    applyLiveResult(result, onSetLive, !live);
                } catch (IOException e) {
                    if (AppConfig.debugLogging) {
                        e.printStackTrace();
                        Log.w("P2PManager", "Could not set live", e);
                    } else {
                        Log.w("P2PManager", "Could not set live");
                    }
                    if (onSetLive != null) {
                        onSetLive.run();
                    }
                }
            }
        });
    }

    /**
     * 0 is ConnectionResult.SUCCESS. The first answer is kept, so a later install or update is not
     * seen by this object.
     */
    private boolean isPlayServicesAvailable(Activity act) {
        if (playServicesAvailable == null) {
            playServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(
                    act) == 0;
        }
        return playServicesAvailable.booleanValue();
    }

    private void extendJoinSuppression() {
        joinSuppressedUntil = System.currentTimeMillis() + SESSION_EXPIRY_MS;
    }

    /**
     * Needs both an unexpired window and state 3. Joining or pairing clears it even inside the
     * window.
     */
    public boolean isJoinSuppressed() {
        return joinSuppressedUntil > System.currentTimeMillis()
                && sessionState.getSessionType() == 3;
    }


    /**
     * True only for state 1 with an id.
     */
    public boolean isSessionActive() {
        return sessionState.getSessionId() != null &&
                sessionState.getSessionType() == 1;
    }

    /**
     * States 1 and 2 both count, so a session whose partner left is still "in session".
     */
    public boolean isInSession() {
        return sessionState.getSessionId() != null &&
                (sessionState.getSessionType() == 2 ||
                        sessionState.getSessionType() == 1);
    }

    /**
     * Also counts an own waiting session (state 0 with an id).
     */
    public boolean isSessionAvailable() {
        return isSessionActive() ||
                (sessionState.getSessionId() != null &&
                        sessionState.getSessionType() == 0);
    }

    /**
     * session_id is optional and must be numeric when present. doer_id is required: Long.parseLong
     * throws NumberFormatException for null or non-numeric input, and the message is dropped.
     */
    public void handleGcmMessage(Intent i) {
        initialize();
        Long sessionId;
        Log.i("P2PManager", "GCM handle message");
        String sessionIds = i.getStringExtra("session_id");
        if (sessionIds != null) {
            try {
                sessionId = Long.parseLong(sessionIds);
            } catch (NumberFormatException e) {
                Log.i("P2PManager", "GCM illegal session [" + sessionIds + "]");
                app.getAnalyticsTracker().trackWarning("P2PManager", "Illegal sessionid " + sessionIds);
                return;
            }
        } else {
            sessionId = null;
        }
        String doerIdS = i.getStringExtra("doer_id");
        final Long doerId;
        try {
            doerId = Long.parseLong(doerIdS);
        } catch (NumberFormatException e2) {
            Log.i("P2PManager", "GCM Illegal doer [" + doerIdS + "]");
            app.getAnalyticsTracker().trackWarning("P2PManager", "Illegal doerid " + doerIdS);
            return;
        }
        String type = i.getStringExtra("type");
        Log.i("P2PManager", "GCM handle message " + type);
        // Drops echoes of this user's own actions.
        if (doerId.equals(getChatId())) {
            Log.w("P2PManager", "Ignoring self message");
            return;
        }
        String index = i.getStringExtra("index");
        // Analytics key made of type, raw session id and optional index, e.g. "message:42:7".
        String gcmId = type + ":" + sessionIds;
        if (index != null) {
            gcmId = gcmId + ":" + index;
        }
        app.getAnalyticsTracker().trackGcm(gcmId);
        // Text arrives URL-encoded. If decoding fails, the raw text is kept. The unit goes to the
        // delegate, then a notification is shown.
        if ("message".equals(type)) {
            int chatIndex = Integer.parseInt(index);
            String message = i.getStringExtra("message");
            try {
                message = URLDecoder.decode(message, "UTF-8");
            } catch (UnsupportedEncodingException e3) {
                Log.w("P2PManager", e3);
            }

            Long serverTime = Long.parseLong(i.getStringExtra("s_time"));
            final P2P.ChatUnit.Builder builder = P2P.ChatUnit.newBuilder();
            builder.setServerTime(serverTime);
            builder.setTextMessage(message);
            builder.setParticipantChatId(doerId);
            delegate.onChatUnit(builder.build(), chatIndex,
                    sessionId.longValue());
            if (app instanceof LearnApplication) {
                GCMIntentService.showMessageNotification((LearnApplication) app,
                        sessionId.longValue(), chatIndex, null);
            }
        } else if ("v_message".equals(type)) {
            final int chatIndex = Integer.parseInt(index);
            final String voiceFile = i.getStringExtra("v_file");
            Long serverTime = Long.parseLong(i.getStringExtra("s_time"));
            final P2P.ChatUnit.Builder builder = P2P.ChatUnit.newBuilder();
            builder.setServerTime(serverTime);
            builder.setParticipantChatId(doerId);
            final Long sessionId2 = sessionId;
            voiceFiles.fetchVoice(doerIdS + "/" + voiceFile, new VoiceFileCache.DownloadCallback() {

                @Override
                public void onSuccess(String localFile, String remoteFile, boolean isRetry) {
                    if (localFile != null) {
                        builder.setVoiceFile(voiceFile);
                        delegate.onChatUnit(builder.build(),
                                chatIndex,
                                sessionId2.longValue());
                    }
                }

                @Override
                public void onFailure(int errCode) {
                    Log.e("P2PManager", "Could not d/l vfile " + errCode);
                }
            });
            if (app instanceof LearnApplication) {
                GCMIntentService.showMessageNotification((LearnApplication) app,
                        sessionId.longValue(), chatIndex, null);
            }
        } else if (type.startsWith("update:")) {
            Log.i("P2PManager", "GCM update");
            if (sessionId.equals(sessionState.getSessionId())) {
                refetchSession(sessionId);
            }
            String subtype = type.substring("update:".length());
            if ("exfeedback".equals(subtype)) {
                handleFeedback(i, sessionId,
                        doerId, true);
            } else if ("left".equals(subtype)) {
                handleFeedback(i, sessionId,
                        doerId, false);
                if (sessionId.equals(sessionState.getSessionId())) {
                    sessionState.startSession(sessionId, 2);
                    delegate.onSessionEvent(SessionEvent.SESSION_LEFT_BY_SOMEONE_ELSE,
                            sessionId.longValue());
                }
            } else if ("joined".equals(subtype)) {
            } else if ("opened".equals(subtype)) {
                // Same suppression and event as applyLiveResult, except the held state is not
                // changed here. A waiting-chat notification is shown only with the tutorial flag
                // set and either no held session or no foreground activity.
                Log.i("P2PManager", "gcm opened " + sessionState.getSessionId() + " " + sessionIds);
                if (sessionState.getSessionId() == null
                        || sessionState.getSessionType() == 3) {
                    extendJoinSuppression();
                    delegate.onSessionEvent(
                            SessionEvent.SESSION_STARTED_BY_SOMEONE_ELSE,
                            sessionId.longValue());
                }
                if (AppConfig.showTutorial
                        && (sessionState.getSessionId() == null
                            || app.getCurrentActivity() == null)) {
                    final long openedSessionId = sessionId.longValue();
                    app.getTaskRunner().post(new Runnable() {
                        public void run() {
                            GCMIntentService.notifyChatWaiting(openedSessionId,
                                    (LearnApplication) app);
                        }
                    });
                }
            }
        } else if (type.startsWith("metadata:")) {
            int chatIndex = Integer.parseInt(index);
            Long serverTime = Long.parseLong(i.getStringExtra("s_time"));
            P2P.ChatMetaUnit.Builder builder = P2P.ChatMetaUnit.newBuilder();
            String mdType = type.substring("metadata:".length());
            if (mdType.equals("req_mean")) {
                builder.setType(P2P.ChatMetaDataType.REQUEST_MEANING);
            } else if (mdType.equals("req_trans")) {
                builder.setType(
                        P2P.ChatMetaDataType.REQUEST_TRANSCRIPT);
            } else if (mdType.equals("resp_trans")) {
                builder.setType(
                        P2P.ChatMetaDataType.RESPONSE_TRANSCRIPT);
            } else if (mdType.equals("resp_mean")) {
                builder.setType(P2P.ChatMetaDataType.RESPONSE_MEANING);
            } else {
                Log.e("P2PManager", "unknown type");
                return;
            }
            builder.setServerTime(serverTime);
            builder.setParticipantChatId(doerId);
            builder.setIndex(chatIndex);
            if (i.hasExtra("message")) {
                String message = i.getStringExtra("message");
                try {
                    message = URLDecoder.decode(message, "UTF-8");
                } catch (UnsupportedEncodingException e3) {
                    Log.w("P2PManager", e3);
                }
                builder.setText((String) message);
            }
            // Stored in the holder before the delegate is called, so listeners reading the holder
            // see the new metadata.
            sessionState.addMetadata(sessionId.longValue(), builder.build());
            delegate.onChatMetaUnit(builder.build(),
                    chatIndex, sessionId.longValue());
            if (app instanceof LearnApplication) {
                GCMIntentService.showMessageNotification((LearnApplication) app,
                        sessionId.longValue(), chatIndex, builder.getType());
            }
        }
    }

    void updateRequestCount(long sessionId, int count) {
        sessionState.setRequestCount(sessionId, count);
    }

    /**
     * Does nothing when fbk is missing or empty. isExpert is set only when true and left unset
     * otherwise, and the timestamp is set only when s_time is present.
     */
    private void handleFeedback(Intent i, Long sessionId, Long doerId, boolean isExpert) {
        String fbk = i.getStringExtra("fbk");
        Log.d("P2PManager", "fbk " + fbk);
        if (fbk != null && !fbk.isEmpty()) {
            ChatMessage msg = new ChatMessage();
            msg.setMessage(fbk);
            msg.setFromUser(doerId);
            msg.setForSession(sessionId);
            if (isExpert) {
                msg.setIsExpert(Boolean.valueOf(isExpert));
            }
            String time = i.getStringExtra("s_time");
            if (time != null) {
                msg.setTimestamp(Long.valueOf(Long.parseLong(time)));
            }
            getSessionStore().saveFeedbackItem(msg);
            if (app instanceof LearnApplication) {
                GCMIntentService.showFeedbackNotification((LearnApplication) app, fbk,
                        sessionId.longValue());
            }
        }
    }

    private static PaymentRecord wrapMessage(MessageLite msg) {
        PaymentRecord meta = new PaymentRecord();
        // Serializes the proto and Base64-encodes the bytes to produce the blob string the service
        // expects.
        meta.setBlob(com.fasterxml.jackson.core.Base64Variants.getDefaultVariant().encode(msg.toByteArray()));
        return meta;
    }

    /**
     * chatId must be known: the unit is stamped with this user's id before posting.
     */
    public void sendChatText(String message, Long sessionId, ChatUnitCallback callback,
            int messageId) {
        P2P.ChatUnit.Builder builder = P2P.ChatUnit.newBuilder();
        builder.setTextMessage((String) message);
        builder.setParticipantChatId(chatId.longValue());
        builder.setMessageId(messageId);
        postChatUnit(sessionId, callback, builder);
    }

    public void sendMetaData(P2P.ChatMetaDataType type, int metadataIndex, Long sessionId, String text,
            MetaUnitCallback callback, int messageId) {
        P2P.ChatMetaUnit.Builder builder = P2P.ChatMetaUnit.newBuilder();
        builder.setIndex(metadataIndex).setMessageId(messageId)
                .setParticipantChatId(chatId.longValue()).setType(type);
        if (text != null) {
            builder.setText((String) text);
        }
        postMetaUnit(sessionId, callback, builder.build());
    }

    /**
     * Uploads first and posts the chat unit only after the upload succeeds. An upload failure
     * reports error 4 through the chat callback.
     */
    public void sendVoiceMessage(String filePath, final Long sessionId,
            final ChatUnitCallback callback, final int messageId) {
        voiceFiles.uploadVoice(filePath, new VoiceFileCache.DownloadCallback() {

            public void onSuccess(String voiceFilePath, String voiceFileRef, boolean noOp) {
                String chatIdStr = String.valueOf(chatId);
                // The upload ref is "<chatId>/<voiceId>", and only the part after the slash is
                // sent. A ref under another prefix is silently not posted.
                if (voiceFileRef.startsWith(chatIdStr)) {
                    // Example: chatId 123 and ref "123/abc" give the voice id "abc", with the +1
                    // skipping the slash.
                    String voiceId = voiceFileRef.substring(chatIdStr.length() + 1);
                    P2P.ChatUnit.Builder builder = P2P.ChatUnit.newBuilder();
                    builder.setParticipantChatId(chatId.longValue());
                    builder.setVoiceFile(voiceId);
                    builder.setMessageId(messageId);
                    postChatUnit(sessionId, callback, builder);
                }
            }

            public void onFailure(int errorCode) {
                notifyChatResult(callback, null, -1, true,
                        4);
            }
        });
    }

    /**
     * Posts the outcome through taskRunner, so callbacks never run on the worker thread that made
     * the request.
     */
    private void notifyChatResult(ChatUnitCallback callback, P2P.ChatUnit chatUnit, int chatIndex,
            boolean isError, int errorCode) {
        taskRunner.post(new DeliveryTask(callback, null, chatUnit, chatIndex,
                null, isError, errorCode));
    }

    private void notifyMetaResult(MetaUnitCallback callback, P2P.ChatMetaUnit chatUnit, boolean isError,
                                  int errorCode) {
        taskRunner.post(new DeliveryTask(null, callback, null, -1, chatUnit, isError, errorCode));
    }

    /**
     * Service status 0 is success; a null reply maps to error 1 and any other status is passed on
     * as the error code. A change in the current participant count compared with the held session
     * triggers a refetch, so a partner joining or leaving is picked up without waiting for the
     * poller.
     */
    private void postChatUnit(final Long sessionId, final ChatUnitCallback callback,
            final P2P.ChatUnit.Builder unitBuilder) {
        taskRunner.execute(new Runnable() {
            public void run() {
                try {
                    ChatState state = service.genericResult(
                            chatId, sessionId, wrapMessage(
                                    unitBuilder.build())
                    ).execute();
                    if (state == null
                            || state.getStatus().intValue() != 0) {
                        app.getAnalyticsTracker().trackError("P2PManager", "Error sending chat "
                                + (state == null ? "null" : "" + state.getStatus()));
                        notifyChatResult(callback, null, -1, true,
                                state == null ? 1 : state.getStatus().intValue());
                        return;
                    }
                    int chatIndex = state.getChatIndex();
                    P2P.ChatSession.Builder sessionBuilder = P2P.ChatSession.newBuilder();
                    sessionBuilder.mergeFrom(state.getBlob());
                    P2P.ChatSession.Builder oldSession;
                    // Only the held session's builder is compared; sending to any other session
                    // never triggers the refetch.
                    if (sessionId != null && sessionId.equals(sessionState.getSessionId())) {
                        oldSession = sessionState.getSessionBuilder();
                    } else {
                        oldSession = null;
                    }
                    if (oldSession != null && oldSession
                            .getCurrentParticipantChatIdCount() != sessionBuilder
                            .getCurrentParticipantChatIdCount()) {
                        refetchSession(sessionId);
                    }
                    notifyChatResult(callback, unitBuilder.build(),
                            chatIndex, false, 0);
                } catch (IOException e) {
                    Log.e("P2PManager", "IO error sending chat", e);
                    app.getAnalyticsTracker().trackError("P2PManager", "IO error sending chat");
                    notifyChatResult(callback, null, -1, true,
                            1);
                }
            }
        });
    }

    /**
     * On status 0, the unit is added to the holder before the callback fires. Both success and
     * failure return the sent unit to the meta callback.
     */
    private void postMetaUnit(final Long sessionId, final MetaUnitCallback callback,
            final P2P.ChatMetaUnit builder) {
        taskRunner.execute(new Runnable() {
            public void run() {
                try {
                    ChatState state = service.appendMeta(chatId, sessionId,
                            wrapMessage(builder)).execute();
                    if (state != null && state.getStatus().intValue() == 0) {
                        sessionState.addMetadata(sessionId.longValue(), builder);
                        notifyMetaResult(callback, builder, false,
                                0);
                    } else {
                        app.getAnalyticsTracker().trackError("P2PManager", "Error sending meta "
                                + (state == null ? "null" : "" + state.getStatus()));
                        notifyMetaResult(callback, builder, true,
                                state == null ? 1 : state.getStatus().intValue());
                    }
                } catch (IOException e) {
                    Log.e("P2PManager", "IO error sending meta", e);
                    app.getAnalyticsTracker().trackError("P2PManager", "IO error sending meta");
                    notifyMetaResult(callback, builder, true,
                            1);
                }
            }
        });
    }

    /**
     * Ignores replies without a positive server time. Example: server 1,000,500 and local
     * 1,000,000 give an offset of 500.
     */
    private void updateClockOffset(PaymentRecord resp) {
        if (resp.getServerTimeMillis() > 0) {
            clockOffset = resp.getServerTimeMillis() - System.currentTimeMillis();
            // Zero means "no offset known yet", so a real zero offset is stored as 1.
            if (clockOffset == 0) {
                clockOffset = 1;
            }
        }
    }

    /**
     * Local time adjusted by the last known offset. With offset 0 (unknown), this is just local
     * time.
     */
    public long getServerTime() {
        return clockOffset + System.currentTimeMillis();
    }

    /**
     * Non-null only for a state-0 session with an id, and it can be negative once expired.
     * Example: an age of 120,000 ms leaves 180,000 ms.
     */
    public Long getExpiryRemaining() {
        Long maxRemaining = null;
        if (sessionState.getSessionType() == 0 &&
                sessionState.getSessionId() != null) {
            long age = getSessionAge();
            maxRemaining = Long.valueOf(SESSION_EXPIRY_MS - age);
        }
        return maxRemaining;
    }

    /**
     * Server-clock age. With sessionCreatedTime 0 this equals the full server time, which is why
     * getActiveSessionId checks for a positive creation time.
     */
    private long getSessionAge() {
        return getServerTime() - sessionCreatedTime;
    }

    /**
     * Negative input gives null. Example: 125,000 ms is 125 s, shown as "2:05".
     */
    public static String formatDuration(long millis) {
        if (millis < 0) {
            return null;
        }
        int seconds = ((int) millis) / 1000;
        int seconds2 = seconds % 60;
        int minutes = seconds / 60;
        return String.format("%d:%02d", Integer.valueOf(minutes), Integer.valueOf(
                seconds2));
    }

    /**
     * Incremental: it fetches feedback newer than the saved timestamp and moves the mark to the
     * newest timestamp received. A null list leaves the mark unchanged. IO failures are swallowed
     * and the mark is not advanced, so the next call asks again from the same point.
     */
    public void syncFeedback() {
        try {
            long syncTimestamp = app.getUserPrefs().getLastFbTime();
            long maxNewTimestamp = syncTimestamp;
            FeedbackResponse results = service.feedbackForUser(
                    chatId, Long.valueOf(maxNewTimestamp)).execute();
            if (results.getFeedbackList() != null) {
                for (ChatMessage message : results.getFeedbackList()) {
                    if (message.getTimestamp() > maxNewTimestamp) {
                        maxNewTimestamp = message.getTimestamp();
                    }
                }
                getSessionStore().saveFeedback(results);
            }
            app.getUserPrefs().setLastFbTime(maxNewTimestamp);
        } catch (IOException e) {
            if (AppConfig.debugLogging) {
                Log.e("P2PManager", "Failed to get feedbacks", e);
            }
        }
    }

    /**
     * Creates the store lazily, so the store-less constructor path still works.
     */
    public ChatSessionStore getSessionStore() {
        if (sessionStore == null) {
            initSessionStore();
        }
        return sessionStore;
    }

    VoiceFileCache getVoiceFiles() {
        return voiceFiles;
    }

    /**
     * Only a weak reference is kept: the caller must hold the listener strongly, or events stop
     * once it is collected.
     */
    public void setDelegate(SessionEventListener delegate) {
        this.delegate = new WeakSessionDelegate(delegate);
    }

    // Holds the listener weakly and delivers every event on the UI thread.
    class WeakSessionDelegate implements SessionEventListener {
        final WeakReference<SessionEventListener> delegateRef;

        WeakSessionDelegate(SessionEventListener delegate) {
            delegateRef = new WeakReference<SessionEventListener>(delegate);
        }

        @Override
        public void onSessionEvent(final SessionEvent event, final long sessionId) {
            // On the main thread the listener is called directly; elsewhere the call is posted.
            // The reference is read again inside the posted runnable because the listener may be
            // collected between posting and running.
            SessionEventListener delegate = delegateRef.get();
            if (delegate == null) {
                if (AppConfig.debugLogging) {
                    Log.d("P2PManager", "null delegator");
                }
            } else if (taskRunner.isOnMainThread()) {
                delegate.onSessionEvent(event, sessionId);
            } else {
                taskRunner.post(new Runnable() {
                    public void run() {
                        SessionEventListener delegate = (SessionEventListener) delegateRef.get();
                        if (delegate == null) {
                            if (AppConfig.debugLogging) {
                                Log.d("P2PManager", "null delegator");
                            }
                        } else {
                            delegate.onSessionEvent(event, sessionId);
                        }
                    }
                });
            }
        }

        @Override
        public void onChatUnit(final P2P.ChatUnit l, final int i, final long i2) {
            SessionEventListener delegate = delegateRef.get();
            if (delegate != null) {
                if (taskRunner.isOnMainThread()) {
                    delegate.onChatUnit(l, i, i2);
                } else {
                    taskRunner.post(new Runnable() {
                        public void run() {
                            SessionEventListener delegate = (SessionEventListener) delegateRef.get();
                            if (delegate != null) {
                                delegate.onChatUnit(l, i, i2);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onChatMetaUnit(final P2P.ChatMetaUnit unit, final int sessionId,
                final long metadata) {
            SessionEventListener delegate = delegateRef.get();
            if (delegate != null) {
                if (taskRunner.isOnMainThread()) {
                    delegate.onChatMetaUnit(unit, sessionId, metadata);
                } else {
                    taskRunner.post(new Runnable() {
                        public void run() {
                            SessionEventListener delegate = (SessionEventListener) delegateRef.get();
                            if (delegate != null) {
                                delegate.onChatMetaUnit(unit, sessionId, metadata);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Carries either a chat result or a meta result. A non-null meta callback takes precedence;
     * otherwise the chat callback is required.
     */
    static class DeliveryTask implements Runnable {
        final ChatUnitCallback chatCallback;
        final MetaUnitCallback metaCallback;
        final P2P.ChatUnit chatUnit;
        final P2P.ChatMetaUnit metaUnit;
        final int chatIndex;
        final int errorCode;
        final boolean isError;


        public DeliveryTask(ChatUnitCallback chatCallback, MetaUnitCallback metaCallback,
                            P2P.ChatUnit chatUnit, int chatIndex, P2P.ChatMetaUnit metaUnit, boolean isError, int errorCode) {
            this.chatCallback = chatCallback;
            this.metaCallback = metaCallback;
            this.chatUnit = chatUnit;
            this.metaUnit = metaUnit;
            this.chatIndex = chatIndex;
            this.errorCode = errorCode;
            this.isError = isError;
        }

        public void run() {
            if (metaCallback != null) {
                if (isError) {
                    metaCallback.onMetaFailed(errorCode);
                } else {
                    metaCallback.onMetaSent(metaUnit);
                }
            } else if (isError) {
                chatCallback.onChatFailed(errorCode);
            } else {
                chatCallback.onChatSent(chatUnit, chatIndex);
            }
        }
    }

    public enum SessionEvent {
        SESSION_JOINED_BY_SELF_SUCCESS,
        SESSION_TAKEN_BY_SOMEONE_ELSE,
        SESSION_STARTED_BY_SELF,
        SESSION_LEFT,
        SESSION_LEFT_BY_SOMEONE_ELSE,
        SESSION_STARTED_BY_SOMEONE_ELSE,
        SESSION_JOINED_BY_SOMEONE_ELSE,
        SESSION_UPDATED,
        IO_ERROR
    }
    public interface SessionEventListener {
        void onSessionEvent(SessionEvent sessionEvent, long j);

        void onChatUnit(P2P.ChatUnit chatUnit, int i, long j);

        void onChatMetaUnit(P2P.ChatMetaUnit chatMetaUnit, int i, long j);
    }
    public interface MetaUnitCallback {
        void onMetaSent(P2P.ChatMetaUnit chatMetaUnit);

        void onMetaFailed(int i);
    }

    public interface ChatUnitCallback {
        void onChatSent(P2P.ChatUnit chatUnit, int i);

        void onChatFailed(int i);
    }

    interface BooleanCallback {
        void onResult(boolean z);
    }

    interface JoinResultCallback {
        void onJoinResult(int i, long j);
    }

    /**
     * Acts only on events for the held active session. It refetches when the status reports an
     * index at or beyond the local count, meaning the other side has units not yet fetched.
     * Example: 5 local chat units and a max message index of 5 (the sixth unit) trigger a refetch.
     * The event is then recorded and forwarded to the single listener.
     */
    @Override
    public void onChange(final long sessionId, long timestamp, SessionUserStatus userStatus,
                         long l) {
        Long activeSessionId = getActiveSessionId();
        if (activeSessionId != null && activeSessionId.longValue() == sessionId) {
            P2P.ChatSessionOrBuilder activeSession = getActiveSession();
            if (activeSession != null && sessionId == activeSession.getId()
                    && (activeSession.getMetadataCount() <= userStatus.getMaxMetadataIndex()
                    || activeSession.getChatUnitCount() <= userStatus.getMaxMsgIndex())) {
                refetchSession(Long.valueOf(activeSession.getId()));
            }
            SessionChangeListener listener = sessionChangeListener;
            changedSessionId = (long) sessionId;
            this.userStatus = userStatus;
            lastChangeValue = l;
            if (listener != null) {
                listener.onChange(sessionId, timestamp, userStatus, l);
            }
        }
    }

    /**
     * Holds one listener; setting replaces any previous one.
     */
    public void setSessionChangeListener(SessionChangeListener sessionChangeListener) {
        this.sessionChangeListener = sessionChangeListener;
    }

    /**
     * Clears only when the same instance is passed, so a stale remove cannot drop a newer
     * listener.
     */
    public void removeSessionChangeListener(SessionChangeListener sessionChangeListener) {
        if (this.sessionChangeListener == sessionChangeListener) {
            this.sessionChangeListener = null;
        }
    }

    public long getLastChangeValue() {
        return lastChangeValue;
    }

    /**
     * Returns the stored status only when it belongs to the held session and that session is
     * paired (state 1); otherwise null.
     */
    public SessionUserStatus getCurrentUserStatus() {
        Long sessionId = sessionState.getSessionId();
        if (sessionId != null && sessionId.longValue() == changedSessionId
                && sessionState.getSessionType() == 1) {
            return userStatus;
        }
        return null;
    }
}
