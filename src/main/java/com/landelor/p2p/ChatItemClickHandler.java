/*
 * Tracks the state of one chat item and reacts to clicks on it. A click on the question view
 * either reopens the clarification dialog for a request from the other participant, or asks the
 * user to choose a meaning or transcript request and sends it through the peer manager. Any other
 * click starts a voice download through VoiceFileCache. requestPending, metaUnit, downloading and
 * the path in voicePathHolder are updated by async callbacks, and each change is followed by
 * findItemView so the activity redraws this item. The activity is held weakly, so every callback
 * checks it for null first.
 */
package com.landelor.p2p;

import com.landelor.R;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.landelor.proto.P2P;

import java.lang.ref.WeakReference;

class ChatItemClickHandler implements View.OnClickListener {
    /**
     * Set true just before sendMetaData and cleared in both the success and failure callbacks.
     */
    boolean requestPending;
    private final P2P.ChatUnit chatUnit;
    private final VoiceFileCache fileCache;
    private final VoicePathHolder voicePathHolder = new VoicePathHolder();
    private boolean downloading = false;
    /**
     * -1 means no index has been assigned; onClick logs and refuses to send a request until a
     * caller sets it.
     */
    int selectedIndex = -1;
    /**
     * Clarification request attached to this item: replaced by the unit returned on a successful
     * send, and cleared to null on failure.
     */
    P2P.ChatMetaUnit metaUnit;
    private WeakReference<P2PChatActivity> activityRef;
    private final Long participantChatId;

    ChatItemClickHandler(P2P.ChatUnit chatUnit, P2P.ChatMetaUnit metaUnit, VoiceFileCache fileCache, WeakReference<P2PChatActivity> activityRef, Long participantChatId){
        this.chatUnit = chatUnit;
        this.metaUnit = metaUnit;
        this.fileCache = fileCache;
        this.activityRef = activityRef;
        this.participantChatId = participantChatId;
    }

    String getText() {
        return chatUnit.getTextMessage();
    }

    boolean hasText() {
        return chatUnit.hasTextMessage();
    }

    Long getChatId() {
        return chatUnit.getParticipantChatId();
    }

    boolean isDownloading() {
        return downloading;
    }

    P2P.ChatMetaUnit getMetaUnit(){
        return metaUnit;
    }

    /**
     * Returns null when the item has no voice file. Otherwise it fills the path from the cache
     * once and returns the same holder instance each time, so a path written later by
     * downloadVoice shows up through a holder obtained earlier. A cache hit also clears the
     * downloading flag.
     */
    VoicePathHolder getVoicePathHolder() {
        if (!chatUnit.hasVoiceFile()){
            return null;
        }
        if (voicePathHolder.path == null && fileCache != null){
            // Same key format as downloadVoice: participant 42 with voice file "abc" gives
            // "42/abc".
            String key = chatUnit.getParticipantChatId() + "/" + chatUnit.getVoiceFile();
            voicePathHolder.path = fileCache.getFilePath(key);
            if (voicePathHolder.path != null){
                downloading = false;
            }
        }
        return voicePathHolder;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.question_item){
            final P2PChatActivity activity = activityRef.get();
            if (activity == null){
                return;
            }
            if (selectedIndex == -1){
                Log.e("P2P", "Without index");
                return;
            }
            final P2PManager manager = activity.getApp().getPeerManager();
            // The cast keeps only the low 32 bits of the millisecond clock, so the id may be
            // negative.
            final int requestId = (int) System.currentTimeMillis();
            if (metaUnit != null){
                // An item whose meta unit was sent by this user does not start a new request.
                if (metaUnit.getParticipantChatId() == manager.getChatId()){
                    Log.e("P2P", "Unexpected click");
                    return;
                }
                // An open request from the other participant opens the dialog for answering it
                // instead of offering a new request.
                if (metaUnit.getType() == P2P.ChatMetaDataType.REQUEST_MEANING || metaUnit.getType() == P2P.ChatMetaDataType.REQUEST_TRANSCRIPT){
                    activity.showClarificationDialog(this, metaUnit.getType());
                    return;
                }
            }
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    P2P.ChatMetaDataType type = null;
                    // Positive maps to a meaning request and neutral to a transcript request; any
                    // other button leaves type null, so nothing is sent.
                    if (which == DialogInterface.BUTTON_POSITIVE){
                        type = P2P.ChatMetaDataType.REQUEST_MEANING;
                    } else if (which == DialogInterface.BUTTON_NEUTRAL){
                        type = P2P.ChatMetaDataType.REQUEST_TRANSCRIPT;
                    }
                    if (type != null){
                        P2PManager.MetaUnitCallback metaCallback = new P2PManager.MetaUnitCallback() {
                            @Override
                            public void onMetaSent(P2P.ChatMetaUnit metaUnit) {
                                P2PChatActivity chatActivity = activityRef.get();
                                if (chatActivity != null) {
                                    requestPending = false;
                                    // Writes the outer field; the callback parameter has the same
                                    // name and hides it.
                                    ChatItemClickHandler.this.metaUnit = metaUnit;
                                    chatActivity.showToast(R.string.request_sent_successfully, 0);
                                    chatActivity.findItemView(ChatItemClickHandler.this);
                                }
                            }

                            @Override
                            public void onMetaFailed(int requestId) {
                                P2PChatActivity chatActivity = activityRef.get();
                                if (chatActivity != null) {
                                    requestPending = false;
                                    ChatItemClickHandler.this.metaUnit = null;
                                    chatActivity.showToast(R.string.message_not_sent_error, 1);
                                    chatActivity.findItemView(ChatItemClickHandler.this);
                                }
                            }
                        };
                        // Set before sending so that the refresh just below already shows the
                        // request as pending.
                        requestPending = true;
                        manager.sendMetaData(type, ChatItemClickHandler.this.selectedIndex,
                                ChatItemClickHandler.this.participantChatId, null, metaCallback, requestId);
                        activity.findItemView(ChatItemClickHandler.this);
                    }
                }
            };
            new android.support.v7.app.AlertDialog.Builder(activity)
                    .setMessage(R.string.ask_meaning_or_transcript)
                    .setTitle(R.string.request_clarification_on_this_message)
                    .setPositiveButton(R.string.ask_meaning, listener)
                    .setNeutralButton(R.string.ask_transcript, listener)
                    .create()
                    .show();
        } else {
            // The refresh runs straight away so the view can show downloading=true before the
            // fetch completes.
            downloadVoice();
            notifyActivity();
        }
    }

    private void notifyActivity() {
        if (activityRef != null) {
            final P2PChatActivity activity = activityRef.get();
            if (activity != null){
                // Download callbacks arrive from the cache's worker thread, so the view refresh is
                // posted to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.findItemView(ChatItemClickHandler.this);
                    }

                });
            }
        }
    }

    /**
     * Marks the item as downloading and fetches the file under the "participantChatId/voiceFile"
     * key. On success the path goes into the shared holder. Both outcomes clear the flag and
     * refresh the view.
     */
    void downloadVoice() {
        downloading = true;
        String key = chatUnit.getParticipantChatId() + "/" + chatUnit.getVoiceFile();
        fileCache.fetchVoice(key, new VoiceFileCache.DownloadCallback() {
            @Override
            public void onFailure(int code) {
                downloading = false;
                notifyActivity();
            }

            @Override
            public void onSuccess(String path, String key, boolean uploaded) {
                voicePathHolder.path = path;
                downloading = false;
                notifyActivity();
            }
        });
    }

    /**
     * Mutable, so holders already handed out see the path once it is filled in.
     */
    static class VoicePathHolder {
        String path;
        VoicePathHolder(){
        }
        VoicePathHolder(String path){
            this.path = path;
        }
    }
}
