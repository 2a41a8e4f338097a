/*
 * Tracks which p2p chat session the app is observing and which listener should hear status
 * changes. That state is kept in a SessionTracker holding the session id, the backend base URL,
 * the user's own chat id and the listener. joinSession fetches the peer manager through
 * ensureConnected, records the session and builds a new tracker. leaveSession clears that state,
 * and refreshBaseUrl re-initializes the tracker when the chosen backend changes. SessionUserStatus
 * carries one user's status code, the server time, and the message and metadata counts.
 */
package com.landelor.service;

import com.landelor.AppComponent;
import com.landelor.AppConfig;
import com.landelor.p2p.P2PManager;
import com.landelor.proto.P2P;

import java.util.HashMap;
import java.util.Map;

public class FirebaseWrapper {

    private AppComponent app;
    private boolean connected;
    private boolean observing;
    private boolean paused;
    private P2PManager p2pClient;
    /**
     * Zero means no session; clearSession resets the id to zero.
     */
    private long currentSession;
    private SessionChangeListener listener;
    private SessionTracker tracker;
    /**
     * Set at construction and changed only by refreshBaseUrl.
     */
    private String baseUrl;

    public FirebaseWrapper(AppComponent app) {
        this.app = app;
        baseUrl = resolveBaseUrl();
    }

    private String resolveBaseUrl() {
        String backendUrl = app.getBackendUrl();
        // Only backend URLs containing this marker go to production; any other, including a null
        // one, gets staging.
        if (backendUrl != null && backendUrl.contains("stlessonsbe")) {
            return AppConfig.productionBackendUrl;
        }
        return AppConfig.stagingBackendUrl;
    }

    /**
     * Does nothing when the URL is unchanged. Otherwise an existing tracker is re-initialized with
     * the same session, chat id and listener, and only the URL differs.
     */
    public void refreshBaseUrl() {
        String newBaseUrl = resolveBaseUrl();
        if (baseUrl.equals(newBaseUrl)) {
            return;
        }
        baseUrl = newBaseUrl;
        if (tracker != null) {
            tracker.init(currentSession, baseUrl, p2pClient.getChatId(), listener);
        }
    }

    /**
     * Caches the peer manager on first success, so later calls do not fetch it again. Returns
     * false only while the app has none.
     */
    public boolean ensureConnected() {
        if (p2pClient == null) {
            p2pClient = app.getPeerManager();
            if (p2pClient == null) {
                return false;
            }
        }
        if (!connected) {
            connected = true;
        }
        return true;
    }

    public void pause() {
        if (paused) {
            paused = false;
        }
    }

    public void resume() {
        paused = true;
    }

    public void leaveSession() {
        clearSession(currentSession);
    }

    private void markObserving() {
        if (!observing) {
            observing = true;
        }
    }

    private void clearSession(long expectedSession) {
        // Ignores stale ids; after joining session 7, clearSession(5) leaves everything as it is.
        if (expectedSession != currentSession) {
            return;
        }
        currentSession = 0;
        listener = null;
        if (tracker != null) {
            tracker = null;
        }
        resume();
    }

    public void joinSession(long sessionId, SessionChangeListener listener) {
        // Rejoining the same session with the same listener instance does nothing, while a
        // different listener for the same session builds a new tracker.
        if (sessionId == currentSession && listener == this.listener) {
            return;
        }
        if (!ensureConnected()) {
            return;
        }
        pause();
        currentSession = sessionId;
        this.listener = listener;
        markObserving();

        if (tracker != null) {
        }
        // The new tracker replaces any earlier one, so only the latest join stays tracked.
        tracker = new SessionTracker();
        tracker.init(sessionId, baseUrl, p2pClient.getChatId(), listener);
    }

    public void updateStatus(long unitId, SessionUserStatus status) {
        ensureConnected();
        p2pClient.getChatId();
    }

    /**
     * Plain state bag for the joined session, filled only through init.
     */
    static class SessionTracker {
        long session;
        String baseUrl;
        SessionChangeListener listener;
        Long selfChatId;
        Map<Long, Object> userPresenceTracker = new HashMap<>();

        private void init(long session, String baseUrl, Long chatId, FirebaseWrapper.SessionChangeListener listener) {
            selfChatId = chatId;
            this.baseUrl = baseUrl;
            this.selfChatId = chatId;
            this.listener = listener;
            this.session = session;
        }

    }

    public static interface SessionChangeListener {
        public void onChange(long session, long userId, SessionUserStatus status, long serverTime);
    }

    /**
     * Status codes are short strings so that each user's entry stays compact.
     */
    public static class SessionUserStatus {
        public static final String ONLINE = "onl";
        public static final String OFFLINE = "ofl";
        public static final String LISTENING = "listen";
        public static final String LEFT = "left";
        public static final String RECORDING = "rec";
        public static final String TYPING = "typ";
        public static final String RESEARCHING = "res";
        public static final String OTH_SCREEN = "oth";

        String status;
        long serverTime;
        int maxMsgIndex;
        int maxMetadataIndex;


        /**
         * A null session leaves the counts unchanged. Otherwise they become the number of chat
         * units and of metadata entries, so a session with 12 units gives maxMsgIndex 12.
         */
        public void fillFrom(P2P.ChatSessionOrBuilder levelSession) {
            if (levelSession == null) {
                return;
            }
            maxMsgIndex = levelSession.getChatUnitCount();
            maxMetadataIndex = levelSession.getMetadataCount();
        }


        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getMaxMsgIndex() {
            return maxMsgIndex;
        }

        public void setMaxMsgIndex(int maxMsgIndex) {
            this.maxMsgIndex = maxMsgIndex;
        }

        public int getMaxMetadataIndex() {
            return maxMetadataIndex;
        }

        public void setMaxMetadataIndex(int maxMetadataIndex) {
            this.maxMetadataIndex = maxMetadataIndex;
        }

        public long getServerTime() {
            return serverTime;
        }

        public void setServerTime(long serverTime) {
            this.serverTime = serverTime;
        }

    }


}
