/*
 * Turns the session messages after lastOwnIndex into partner replies off the UI thread, then adds
 * them to the chat adapter on the UI thread and calls onReadyToChat if the session is still live.
 * start queues this on the given ThreadDispatcher, and run does the work.
 */
package com.landelor.fluid;

import com.backend.chat.endpoint.model.SessionMessage;
import com.landelor.ThreadDispatcher;
import com.landelor.storage.TokenUtil.TokenizedMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * After a session has been resumed, adds the partner's messages that came after the user's newest
 * one to the chat, then tells the screen the chat can go on if the session is still live.
 */
public class ChatStatusLoader implements Runnable {
    private final RealChatActivity activity;
    private final int lastOwnIndex;
    private final List<SessionMessage> messages;

    public ChatStatusLoader(RealChatActivity activity, int lastOwnIndex, List<SessionMessage> messages) {
        this.activity = activity;
        this.lastOwnIndex = lastOwnIndex;
        this.messages = messages;
    }

    public void start(ThreadDispatcher executor) {
        executor.execute(this);
    }

    @Override
    public void run() {
        final List<TokenizedMessage> replies = new ArrayList<TokenizedMessage>();
        // Starts one past lastOwnIndex: with -1 every message is taken, and with the last index
        // none are; e.g. 5 messages and lastOwnIndex 2 give indices 3 and 4.
        for (int i = lastOwnIndex + 1; i < messages.size(); i++) {
            replies.add(new TokenizedMessage(activity.partnerName, messages.get(i).getText(), false, null));
        }
        // The list is built first and is final, so the posted Runnable can read it; adapter
        // changes and onReadyToChat run on the UI thread, where views may be touched.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (TokenizedMessage reply : replies) {
                    activity.chatAdapter.addItem(reply);
                }
                // Checked only after the replies are added, so they appear even when the session
                // has ended.
                if (activity.isSessionLive()) {
                    activity.onReadyToChat();
                }
            }
        });
    }
}
