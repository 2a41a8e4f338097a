/*
 * Immutable value for one chat line, with all four public fields set once by the constructor.
 */
package com.landelor.chat.model;

/**
 * One message of a live chat as the chat list shows it: who sent it, its text, whether the user
 * sent it, and the text shown in its place (null for none).
 */
public class ChatMessage {
    public final String from;
    public final String text;
    public final boolean fromUser;
    /**
     * May be null; the constructor checks none of its arguments.
     */
    public final String replacementText;

    public ChatMessage(String from, String text, boolean fromUser, String replacementText) {
        this.from = from;
        this.text = text;
        this.fromUser = fromUser;
        this.replacementText = replacementText;
    }
}
