/*
 * Holds the current chat session's state in memory (id, partner name, last message id) and keeps
 * per-session scores and ratings in the chat_sessions SharedPreferences file, keyed by session id.
 * The endpoint client is built on first use and reused afterwards.
 */
package com.landelor.service;

import android.content.SharedPreferences;

import com.backend.chat.endpoint.ChatEndpoint;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.landelor.AppComponent;

/**
 * The live chat's session: its id, the partner's name and the newest message seen, the scores and
 * ratings given to past sessions, and the backend's chat endpoint the sessions live on.
 */
public class ChatSessionManager {
    private final AppComponent app;
    private final SharedPreferences history;
    /**
     * Built lazily in getEndpoint and only touched inside that synchronized method.
     */
    private ChatEndpoint endpoint;
    private Long sessionId;
    private String partnerName;
    private long lastMessageId;

    public ChatSessionManager(AppComponent app) {
        this.app = app;
        // Mode 0 is Context.MODE_PRIVATE.
        history = app.getSharedPreferences("chat_sessions", 0);
    }

    /** The chat endpoint under the backend's base URL. */
    public synchronized ChatEndpoint getEndpoint() {
        // The method is synchronized, so two threads asking at once build only one client.
        if (endpoint == null) {
            ChatEndpoint.Builder builder = new ChatEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                    AndroidJsonFactory.getDefaultInstance(), null);
            // The builder was given a null request initializer, so none is set here.
            endpoint = ApiClientSetup.configure(builder, app.getBackendUrl()).build();
        }
        return endpoint;
    }

    /** What a partner is matched on: the language the user learns, e.g. "es". */
    public String getSessionCriteria() {
        // Only the language part of the app's locale is used, so es_ES and es_MX both give es.
        return app.getLocale().getLanguage();
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setLastMessageId(long lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    /** Keeps the score the user reached in a session. */
    public void setScore(Long sessionId, int score) {
        // The key is the id as text, e.g. score_42; a null id gives score_null. apply writes to
        // disk asynchronously, though reads through history see the new value at once.
        history.edit().putInt("score_" + sessionId, score).apply();
    }

    /** Keeps the rating the user gave a session's partner. */
    public void setRating(Long sessionId, float rating) {
        history.edit().putFloat("rating_" + sessionId, rating).apply();
    }

    public int getScore(Long sessionId) {
        // A session never scored reads as 0, the same as a stored score of 0.
        return history.getInt("score_" + sessionId, 0);
    }

    public float getRating(Long sessionId) {
        // An unrated session reads as 0.0f.
        return history.getFloat("rating_" + sessionId, 0);
    }
}
