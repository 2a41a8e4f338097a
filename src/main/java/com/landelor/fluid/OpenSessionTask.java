/*
 * Runnable that writes the id into the activity's sessionKey, as decimal text or null, and then
 * calls resumeSession.
 */
package com.landelor.fluid;

/**
 * Opens a live chat session on a worker thread: the session with the given id is resumed, or a
 * new one is opened when the id is null.
 */
public class OpenSessionTask implements Runnable {
    private final RealChatActivity activity;
    private final Long sessionId;

    public OpenSessionTask(RealChatActivity activity, Long sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        // Tested explicitly because String.valueOf on a null Long gives the text "null", not null.
        activity.sessionKey = sessionId == null ? null : String.valueOf(sessionId);
        activity.resumeSession();
    }
}
