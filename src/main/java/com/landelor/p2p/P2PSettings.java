/*
 * Process-wide singleton holding one flag; volatile makes a write on one thread visible to reads
 * on others.
 */
package com.landelor.p2p;

/**
 * The user's answer to the conversation-practice prompt: whether they chose to speak to someone.
 */
public class P2PSettings {
    public static final P2PSettings instance = new P2PSettings();

    private volatile boolean speakToSomeone;

    public void setSpeakToSomeone(boolean speakToSomeone) {
        this.speakToSomeone = speakToSomeone;
    }
}
