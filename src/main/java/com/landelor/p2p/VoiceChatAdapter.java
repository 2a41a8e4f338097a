/*
 * Backs the chat list with one ChatItemClickHandler per message position, using PLACEHOLDER for
 * positions whose message has not arrived. loadSession rebuilds the list from a whole session and
 * attaches at most one metadata unit to each message. setItem places a single new message and pads
 * any gap with placeholders, and replaceMetadata updates one message's metadata; gaps and unknown
 * indexes make it ask the P2PManager to refetch the session. getView binds each row as a text or
 * voice bubble aligned by sender, and the static helpers build and tag the voice controls that
 * click listeners read back. bindCallback must run before loading or binding, because the callback
 * and session id are used throughout.
 */
package com.landelor.p2p;

import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.landelor.LearnApplication;
import com.landelor.R;
import com.landelor.p2p.ChatItemClickHandler.VoicePathHolder;
import com.landelor.proto.P2P.ChatMetaDataType;
import com.landelor.proto.P2P.ChatMetaUnit;
import com.landelor.proto.P2P.ChatSessionOrBuilder;
import com.landelor.proto.P2P.ChatUnit;
import com.landelor.storage.Pair;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class VoiceChatAdapter extends ArrayAdapter<ChatItemClickHandler> {
  private static final String TAG = VoiceChatAdapter.class.getSimpleName();
  /**
   * Weak so the adapter does not keep a finished activity alive; each get() is checked for null
   * before use.
   */
  private final WeakReference<P2PChatActivity> activityRef;
  private final LearnApplication app;
  /**
   * The same list object given to ArrayAdapter, so items.set changes the shown data directly and
   * must be followed by notifyDataSetChanged.
   */
  private List<ChatItemClickHandler> items;
  private P2PManager callback;
  private long sessionId;
  /**
   * When true, getCount reports 0 and the list shows no rows.
   */
  private boolean hideAll;
  /**
   * 5 dp converted to pixels, the unit for bubble margins and padding; set only by the public
   * constructor.
   */
  private int padding;

  // Stands in for messages that have not been loaded yet.
  static final ChatItemClickHandler PLACEHOLDER = new ChatItemClickHandler(
      ChatUnit.newBuilder().setVoiceFile("").build(), null, null, null, 0L);

  public VoiceChatAdapter(P2PChatActivity activity) {
    this(activity, new ArrayList<ChatItemClickHandler>());
    padding = activity.getApp().dpToPx(5);
  }

  private VoiceChatAdapter(P2PChatActivity activity,
      List<ChatItemClickHandler> items) {
    super(activity, 0, items);
    this.items = items;
    this.activityRef = new WeakReference<P2PChatActivity>(activity);
    this.app = activity.getApp();
  }

  public void bindCallback(P2PManager callback, long sessionId) {
    this.callback = callback;
    this.sessionId = sessionId;
  }

  @Override
  public int getCount() {
    return hideAll ? 0 : super.getCount();
  }

  public void replaceMetadata(ChatMetaUnit newMetaUnit, int index) {
    // A negative index points at no message, so the unit is logged and dropped.
    if (index < 0) {
      Log.w(TAG, "metadata for missing message");
      return;
    }
    // An index past the loaded rows means messages are missing, so the whole session is refetched
    // instead of applying this unit.
    if (index >= getCount()) {
      Log.w(TAG, "missing message");
      callback.refetchSession(sessionId);
      return;
    }
    ChatItemClickHandler clickHandler = items.get(index);
    // Placeholders are compared by identity and skipped, since the one shared placeholder must not
    // take metadata.
    if (clickHandler != PLACEHOLDER) {
      // A request can be replaced by any newer unit, but other metadata already on the message is
      // kept, the same rule loadSession uses.
      if (clickHandler.metaUnit == null ||
          clickHandler.metaUnit.getType() == ChatMetaDataType.REQUEST_MEANING ||
          clickHandler.metaUnit.getType() == ChatMetaDataType.REQUEST_TRANSCRIPT) {
        clickHandler.metaUnit = newMetaUnit;
      }
      P2PChatActivity activity = activityRef.get();
      if (activity != null) {
        activity.findItemView(clickHandler);
      }
    }
  }

  public void setItem(ChatUnit chatUnit, int index, final VoiceFileCache cache) {
    final ChatItemClickHandler clickHandler =
        new ChatItemClickHandler(chatUnit, null, cache, activityRef, sessionId);
    // Starts a download only when the voice file has no local path yet.
    if (chatUnit.hasVoiceFile()) {
      if (clickHandler.getVoicePathHolder().path == null) {
        clickHandler.downloadVoice();
      }
    }
    // Replacing is expected only over a placeholder; any other row is logged as an error but still
    // overwritten.
    if (index < getCount()) {
      ChatItemClickHandler oldHandler = getItem(index);
      items.set(index, clickHandler);
      notifyDataSetChanged();
      if (oldHandler != PLACEHOLDER) {
        Log.e(TAG, "Inserted at index which was not loading "
            + index + " " + oldHandler.getText());
      }
    } else {
      app.playSecondarySound();
      // Fill any gap before the new message with placeholders and fetch the missing ones.
      boolean shouldRefresh = false;
      // With 3 rows and index 5, placeholders are added at positions 3 and 4, the session is
      // refetched, and the message lands at 5. An index equal to the count appends with no
      // refetch.
      while (index > getCount()) {
        shouldRefresh = true;
        this.add(PLACEHOLDER);
      }
      if (shouldRefresh && callback != null) {
        callback.refetchSession(sessionId);
      }
      // ArrayAdapter.add notifies the list itself, unlike items.set above.
      this.add(clickHandler);
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // Recycled rows are reused; bindItemView clears their old voice units first.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.p2p_chat_group, parent,
          false);
    }
    final ChatItemClickHandler clickHandler = getItem(position);
    // Stores the row position on the handler each time the row is bound.
    clickHandler.selectedIndex = position;
    bindItemView(convertView, clickHandler, inflater);
    return convertView;
  }

  private void bindItemView(View itemView,
      ChatItemClickHandler clickHandler, LayoutInflater inflater) {
    ViewGroup unitList = (ViewGroup) itemView.findViewById(R.id.voice_messages);
    // A recycled row still holds the previous message's voice units.
    unitList.removeAllViews();
    View textView = itemView.findViewById(R.id.text_message_container);

    ViewGroup.MarginLayoutParams params;
    View voiceUnit = null;
    if (clickHandler.hasText()) {
      params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
      textView.setVisibility(View.VISIBLE);
      unitList.setVisibility(View.GONE);
      ((TextView) textView.findViewById(R.id.text_message)).setText(
          clickHandler.getText());
    } else {
      params = (ViewGroup.MarginLayoutParams) unitList.getLayoutParams();
      textView.setVisibility(View.GONE);
      unitList.setVisibility(View.VISIBLE);
      voiceUnit = inflateVoiceItem(inflater, unitList, clickHandler, (P2PChatActivity) getContext(),
          clickHandler.getVoicePathHolder(), true, 0);
    }
    // For voice messages, the styling below goes on the voice unit instead of the text container.
    if (voiceUnit != null) {
      textView = voiceUnit;
    }

    int endCase = 0;
    P2PChatActivity activity = activityRef.get();
    if (activity != null) {
      // Stays 0 when the activity is gone. Values 1 and 2 suppress the request icon on the user's
      // own messages, and any nonzero value suppresses the question button on other people's
      // messages.
      endCase = activity.getLeaveReason();
    }
    // Own messages get a left margin of 6 × padding and chatbox_2, for example 60 px when padding
    // is 10 px. Other people's messages get the same margin on the right and chatbox_1.
    if (clickHandler.getChatId().equals(callback.getChatId())) {
      params.leftMargin = padding * 6;
      params.rightMargin = 0;
      textView.setBackgroundResource(R.drawable.chatbox_2);
      textView.setPadding((int) (1.5 * padding), padding, padding * 2, padding);
      ChatMetaUnit metaData = clickHandler.getMetaUnit();
      // On an own voice message, a meaning or transcript request whose participant chat id is not
      // ours shows the confused icon, and taps on it go to the handler.
      if (endCase != 2 &&
          endCase != 1 &&
          voiceUnit != null && metaData != null &&
          metaData.getParticipantChatId() != callback.getChatId() &&
          (metaData.getType() == ChatMetaDataType.REQUEST_MEANING ||
              metaData.getType() == ChatMetaDataType.REQUEST_TRANSCRIPT)) {
        ImageView explanation = (ImageView)voiceUnit.findViewById(R.id.question_item);
        explanation.setImageResource(R.drawable.p2p_confused);
        explanation.setVisibility(View.VISIBLE);
        explanation.setOnClickListener(clickHandler);
      }
    } else {
      params.leftMargin = 0;
      params.rightMargin = padding * 6;
      textView.setBackgroundResource(R.drawable.chatbox_1);
      textView.setPadding(padding * 4, padding, padding, padding);
      // On someone else's voice message that has no metadata, the question button is offered while
      // endCase is 0.
      if (endCase == 0 && voiceUnit != null && clickHandler.getMetaUnit() == null) {
        View questionItem = voiceUnit.findViewById(R.id.question_item);
        questionItem.setVisibility(View.VISIBLE);
        questionItem.setOnClickListener(clickHandler);
      }
    }

    if (voiceUnit != null) {
      ChatMetaUnit metaUnit = clickHandler.getMetaUnit();
      // Any metadata that has text is shown under the voice unit.
      if (metaUnit != null && metaUnit.hasText()) {
        TextView metadataView = (TextView) voiceUnit.findViewById(R.id.metadata_text);
        metadataView.setVisibility(View.VISIBLE);
        metadataView.setText(metaUnit.getText());
      }
    }

    // An alpha of 80 out of 255 makes the bubble background about 31% opaque.
    textView.getBackground().setAlpha(80);
  }

  /**
   * Rebuilds layout with one voice unit per filename and message id pair. With no handler and
   * isChatMessage false, each unit gets play, delete and send buttons that share onClickListener.
   */
  public static void addButtons(final ViewGroup layout,
      List<Pair<String, Integer>> buttons, OnClickListener onClickListener,
      LayoutInflater inflater) {
    layout.removeAllViews();
    for (int i = 0; i < buttons.size(); i++) {
      String filename = buttons.get(i).first;
      int messageId = buttons.get(i).second;
      inflateVoiceItem(inflater, layout, null, onClickListener,
          new VoicePathHolder(filename), false, messageId);
    }
    layout.invalidate();
  }

  private static void expandHitArea(final View view, final int left,
      final int right, final int top, final int bottom) {
    // Runs after 1 s so that the hit rect reflects the view's laid-out bounds. The insets are in
    // pixels: 5 on each side turns a 40 × 40 button into 50 × 50. A parent holds only one
    // TouchDelegate, so a later call for a sibling with the same parent replaces this one.
    final View parent = (View) view.getParent();
    parent.postDelayed(new Runnable() {
      public void run() {
        Rect bounds = new Rect();
        view.getHitRect(bounds);
        bounds.top -= top;
        bounds.bottom += bottom;
        bounds.left -= left;
        bounds.right += right;
        parent.setTouchDelegate(new TouchDelegate(bounds, view));
      }
    }, 1000);
  }

  private static View inflateVoiceItem(LayoutInflater inflater, ViewGroup unitList,
      ChatItemClickHandler clickHandler, OnClickListener onClickListener,
      VoicePathHolder voicePathHolder, boolean isChatMessage, int messageId) {
    // Inflated without attaching and then added, so the layout params are built for unitList.
    View view =
        inflater.inflate(R.layout.p2p_voice_unit, unitList, false);
    unitList.addView(view);
    bindVoiceItem(view, clickHandler, onClickListener, voicePathHolder,
        isChatMessage, messageId);
    return view;
  }

  static void bindVoiceItem(View view, ChatItemClickHandler clickHandler,
      OnClickListener onClickListener, VoicePathHolder voicePathHolder,
      boolean isChatMessage, int messageId) {
    View spinner = view.findViewById(R.id.sending_item);
    // The placeholder and messages still downloading show only the spinner, with no play or error
    // controls.
    if (clickHandler == PLACEHOLDER ||
        (clickHandler != null && clickHandler.isDownloading())) {
      spinner.setVisibility(View.VISIBLE);
    } else {
      // A pending request adds the spinner but still shows the normal controls below.
      if (clickHandler != null && clickHandler.requestPending) {
        spinner.setVisibility(View.VISIBLE);
      }
      View errorItem = view.findViewById(R.id.error);
      // Controls appear when there is no handler, no voice path holder, or a path is set.
      // Otherwise only the error item is shown, and its taps go to the handler.
      if (clickHandler == null || clickHandler.getVoicePathHolder() == null ||
          clickHandler.getVoicePathHolder().path != null) {
        View playItem = view.findViewById(R.id.play_pause_item);
        // A nonzero progress tag left from playback shows the pause icon.
        Integer percent = (Integer) playItem.getTag(R.id.play_progress);
        ((ImageView) playItem).setImageResource(
            percent != null && percent != 0 ?
                R.drawable.p2p_pause : R.drawable.p2p_play);
        expandHitArea(playItem, 5, 5, 5, 5);
        playItem.setVisibility(View.VISIBLE);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.play_progress);
        // Disabled so the bar only displays progress and cannot be dragged.
        seekBar.setEnabled(false);
        seekBar.setVisibility(View.VISIBLE);
        if (!isChatMessage) {
          View deleteView = view.findViewById(R.id.delete_item);
          expandHitArea(deleteView, 5, 10, 10, 10);
          View sendView = view.findViewById(R.id.send_item);
          expandHitArea(sendView, 5, 5, 5, 5);
          deleteView.setVisibility(View.VISIBLE);
          sendView.setVisibility(View.VISIBLE);
          // The send button carries the message id for the listener.
          sendView.setTag(R.id.chat_unit, messageId);
          tagVoiceButton(deleteView, voicePathHolder, clickHandler, onClickListener, view);
          tagVoiceButton(sendView, voicePathHolder, clickHandler, onClickListener, view);
        }
        // Stored on the play button so the listener can reach this unit's progress bar.
        playItem.setTag(R.id.P2P_SEEKBAR_VIEW, seekBar);
        tagVoiceButton(playItem, voicePathHolder, clickHandler, onClickListener, view);
      } else {
        errorItem.setVisibility(View.VISIBLE);
        errorItem.setOnClickListener(clickHandler);
      }
    }
  }

  private static void tagVoiceButton(View view,
      VoicePathHolder voicePathHolder,
      ChatItemClickHandler clickHandler, OnClickListener onClickListener,
      View voiceUnit) {
    // One listener serves many buttons, so these tags record which voice unit, handler and path
    // holder a click belongs to.
    view.setOnClickListener(onClickListener);
    view.setTag(R.id.P2P_PARENT_VOICE_UNIT_VIEW, voiceUnit);
    view.setTag(R.id.P2P_CHAT_GROUP_KEY, clickHandler);
    view.setTag(R.id.P2P_FILENAME_KEY, voicePathHolder);
  }

  void loadSession(ChatSessionOrBuilder session, final VoiceFileCache cache) {
    // Indexed by message position, so only metadata whose index falls within the session's chat
    // units is kept.
    ChatMetaUnit[] metadata = new ChatMetaUnit[session.getChatUnitCount()];
    for (int i = 0; i < session.getMetadataCount(); i++) {
      ChatMetaUnit metadatum = session.getMetadata(i);
      if (metadatum.getIndex() < 0 || metadatum.getIndex() >= metadata.length) {
        Log.w(TAG, "metadata for missing message");
        continue;
      }
      ChatMetaUnit oldUnit = metadata[metadatum.getIndex()];
      // For each message the first non-request unit wins. REQUEST_MEANING followed by a
      // non-request unit keeps the latter, and the reverse order also keeps the non-request unit.
      if (oldUnit == null ||
          oldUnit.getType() == ChatMetaDataType.REQUEST_MEANING ||
          oldUnit.getType() == ChatMetaDataType.REQUEST_TRANSCRIPT) {
        metadata[metadatum.getIndex()] = metadatum;
      }
    }
    // Counts the requests still held after the merge; two requests where one was replaced give 1.
    int requestTotal = 0;
    for (ChatMetaUnit unit : metadata) {
      if (unit != null) {
        ChatMetaDataType type = unit.getType();
        if (type == ChatMetaDataType.REQUEST_MEANING ||
            type == ChatMetaDataType.REQUEST_TRANSCRIPT) {
          requestTotal++;
        }
      }
    }
    callback.updateRequestCount(session.getId(), requestTotal);

    for (int i = 0; i < session.getChatUnitCount(); i++) {
      ChatItemClickHandler clickHandler = new ChatItemClickHandler(
          session.getChatUnit(i), metadata[i], cache, activityRef, sessionId);
      // Existing rows, placeholders included, are overwritten by position and extra messages are
      // appended; rows past the session's length stay as they were.
      if (items.size() > i) {
        items.set(i, clickHandler);
      } else {
        items.add(clickHandler);
      }
    }
    notifyDataSetChanged();
  }
}
