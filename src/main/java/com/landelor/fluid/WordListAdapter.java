/*
 * Binds a cursor of words to list rows that show the word, an optional example sentence and its
 * meaning, plus a seek bar to hear the word at a chosen rate and a listen button for speaking
 * practice. Meanings come from a cursor column, from a map filled at creation or by addWord, or
 * else from batched dictionary lookups. getView queues words that lack a meaning, scheduleLookup
 * waits one second, and flushPendingWords runs the lookup on the task runner and then refreshes
 * the list. The listen button starts the shared recognizer for its row's ViewHolder, which becomes
 * activeHolder, and accept scores the results against that holder's word. A row click swaps the
 * list for a dissection view whose tokens can be tapped to look up their meanings.
 */
package com.landelor.fluid;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.landelor.AppConfig;
import com.landelor.BlinkAnimator;
import com.landelor.LearnApplication;
import com.landelor.R;
import com.landelor.SpeechListener;
import com.landelor.proto.ServerData;
import com.landelor.service.PsManager;
import com.landelor.speech.SpeechRecognizerDelegator;
import com.landelor.storage.ConfusionMatcher;
import com.landelor.view.FlowingText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class WordListAdapter extends SimpleCursorAdapter implements
    View.OnClickListener, AdapterView.OnItemClickListener, SeekBarHelper.OnValueReleasedListener,
    FlowingText.TextClickListener, SpeechListener.ResultsCallback {

  /**
   * The single "from" column is bound to R.id.text; the layout id passed to the superclass is 0
   * because getView inflates its own rows.
   */
  private static final int[] textViewIds = new int[] {R.id.text };
  private boolean hideListen;

  /**
   * Meaning cache keyed by word, filled by createFromLists, addWord and batched lookups; getView
   * reads it only when meaningColumn is null.
   */
  private Map<String, String> meanings = new HashMap<String, String>();
  /**
   * Words still waiting for a lookup; the same word can be queued more than once if its row is
   * bound again before the lookup finishes.
   */
  private List<String> pendingWords = new ArrayList<String>();
  
  /**
   * When non-null, getView reads each row's meaning from this cursor column instead of the
   * meanings map.
   */
  private String meaningColumn = null;

  private LearnApplication application;
  private FluidBaseActivity activity;
  private boolean readOnly;
  /**
   * Held weakly so the adapter does not keep the dissection view alive; set only by setReadOnly.
   */
  private WeakReference<View> parentView;
  /**
   * Holder of the row that last started listening; accept reads its word and retry count when
   * results arrive.
   */
  private ViewHolder activeHolder;
  
  /**
   * Only the most recently tapped dissection token is tracked; a later tap replaces both this word
   * and pendingMeaningView.
   */
  private String pendingWord;
  private WeakReference<TextView> pendingMeaningView;
  /**
   * Runs after each batched lookup: it refreshes the rows, then fills the waiting dissection
   * meaning view. If the word still has no meaning, the view reference is kept for a later lookup.
   */
  private final Runnable notifyRunnable = new Runnable () {
    @Override
    public void run () {
      WordListAdapter.this.notifyDataSetChanged();
      if (pendingMeaningView != null) {
        TextView meaningView = pendingMeaningView.get();
        if (meaningView != null) {
          String meaning = meanings.get(pendingWord);
          if (meaning != null) {
            meaningView.setText(meaning);
            pendingMeaningView = null;
          }
        }
      }
    }
  };
  /**
   * Created on the first playWord call and shared by every row.
   */
  SpeechRecognizerDelegator player;

  /**
   * True while a delayed flush is queued, so bursts of getView calls post only one delayed task.
   */
  private boolean lookupScheduled = false;
  /**
   * Falls back to "_id" when the caller passes null.
   */
  private final String keyColumn;
  /**
   * Zero means getView leaves the row background unchanged.
   */
  private int itemBackground = 0;

  static class ViewHolder {
    final BlinkAnimator audioView;
    SpeechListener audioPlayer;

    ServerData.AudioData.Builder audioBuilder;
    String word;
    int retries;
    final View listenButton;

    /**
     * Resets the recording state only when the word changes. A recycled row rebound to the same
     * word keeps its retry count and any recording in progress.
     */
    void setWord (String word) {
      if (this.word == null || !this.word.equals(word)) {
        this.word = word;
        audioBuilder = null;
        retries = 0;
        audioView.stop();
      }
    };

    /**
     * Links the blink animator to the listen and listen_dark views and creates a SpeechListener
     * that reports results back to the adapter. The loading view serves as the listening
     * indicator.
     */
    public ViewHolder(View row, FluidBaseActivity activity, WordListAdapter adapter) {

      View listenView = row.findViewById(R.id.listen);
      this.audioView = new BlinkAnimator(listenView, 0, 0);
      audioView.setViews(listenView, row.findViewById(R.id.listen_dark));
      audioView.setKeepVisible(true);
      audioPlayer = new SpeechListener(audioView, activity, adapter);
      this.listenButton = row.findViewById(R.id.loading);
      audioPlayer.setListeningView(listenButton);
    }
  }

  /**
   * The constructor with flags is used from Honeycomb on; the one below serves older SDKs.
   */
  private WordListAdapter(FluidBaseActivity activity, Cursor c, int flags, LearnApplication application, String keyColumn) {
    super(activity, 0, c, new String[] {keyColumn}, textViewIds, flags);
    this.application = application;
    this.activity = activity;
    this.keyColumn = keyColumn == null ? "_id" : keyColumn;
  }

  private WordListAdapter(FluidBaseActivity activity, Cursor c, LearnApplication application, String keyColumn) {
    super(activity, 0, c, new String[] {keyColumn}, textViewIds);
    this.application = application;
    this.activity = activity;
    this.keyColumn = keyColumn == null ? "_id" : keyColumn;
  }

  /**
   * Chooses the constructor that matches the running SDK and then sets the column that meanings
   * are read from.
   */
  public static WordListAdapter create(FluidBaseActivity activity, Cursor c, LearnApplication application, String keyColumn, String meaningColumn) {
    WordListAdapter adapter;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      adapter = new WordListAdapter(activity, c, 0, application, keyColumn);
    } else {
      adapter = new WordListAdapter(activity, c, application, keyColumn);
    }
    adapter.meaningColumn = meaningColumn;
    return adapter;
  }

  @Override
  public long getItemId(int position) {
    // Returns 0 when there is no item at the position; otherwise it returns the hash code of the
    // object getItem returns.
    Object obj = getItem(position);
    if (obj == null) {
      return 0;
    }
    return obj.hashCode();
  }

  /**
   * getView only hides the listen button when this flag is true; it never makes the button visible
   * again.
   */
  public void setHideListen(boolean lookUp) {
    this.hideListen = lookUp;
  }
  
  private MatrixCursor matrixCursor;
  /**
   * Meanings are paired with keys by index. For example, keys [a, b, c] with meanings [x, y] store
   * a→x and b→y, and c is left for a later lookup.
   */
  public static WordListAdapter createFromLists(FluidBaseActivity activity, List<String> keys, List<String> meanings, LearnApplication application) {
    String[] cols = new String[] {"_id"};
    MatrixCursor cursor = new MatrixCursor(cols);
    for (int i = 0; i < keys.size(); i++) {
      String key = keys.get(i);
      cursor.addRow(new String[] {key});
    }
    WordListAdapter adapter;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      adapter = new WordListAdapter(activity, cursor, 0, application, "_id");
    } else {
      adapter = new WordListAdapter(activity, cursor, application, "_id");
    }
    for (int i = 0; i < meanings.size(); i++) {
      String key = keys.get(i);
      adapter.meanings.put(key, meanings.get(i));
    }
    
    return adapter;
  }

  public static WordListAdapter createEmpty(FluidBaseActivity activity, LearnApplication application) {
    String[] cols = new String[] {"_id"};
    MatrixCursor cursor = new MatrixCursor(cols);
    WordListAdapter adapter;
    
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      adapter = new WordListAdapter(activity, cursor, 0, application, "_id");
    } else {
      adapter = new WordListAdapter(activity, cursor, application, "_id");
    }
    // Keeping the cursor lets addWord append rows later; the other factories leave it null.
    adapter.matrixCursor = cursor;
    return adapter;
  }
  
  public void setReadOnly(boolean b, View parent) {
    this.readOnly = b;
    this.parentView = new WeakReference<View>(parent);
  }

  /**
   * Relies on matrixCursor, which only createEmpty sets.
   */
  public void addWord(String word, String meaning) {
    this.matrixCursor.addRow(new String[] {word});
    this.meanings.put(word, meaning);
  }

  private void flushPendingWords() {
    if (!pendingWords.isEmpty()) {
      // The queue is swapped for a fresh list, so words added while the lookup runs go into the
      // next batch.
      final List<String> words = pendingWords;
      pendingWords = new ArrayList<String>();
      application.taskRunner.execute(new Runnable() {
        @Override
        public void run() {
          final Map<String, String> lookupResults =
              application.dictionary.findMeanings(words);
          // The results are posted back through the task runner, so the map merge and the refresh
          // run as a separate step after the lookup.
          application.taskRunner.post(new Runnable() {
            @Override
            public void run() {
              meanings.putAll(lookupResults);
              notifyRunnable.run();
            }
          });
        }
      });
    }
  }

  @Override
  public void onValueReleased(float value, View seekBar) {
    // Ignored while the recognizer is listening, so spoken output does not overlap recognition.
    if (isPlaying()) {
      return;
    }
    // The word tag is set by getView and showDissection on every bind.
    String word = (String) seekBar.getTag(R.id.word);
    if (word != null) {
      application.speakAtRate(word, value);
    }
  }

  @Override
  public void accept(List<String> results) {
    // An empty result list, or one whose first entry is null, does not count as an attempt.
    if (results == null || results.isEmpty()
        || results.get(0) == null) {
      return;
    }
    ViewHolder holder = activeHolder;
    // Counted on each scored result set, so the next PsManager.newRecord call gets the next
    // attempt number.
    holder.retries++;
    ConfusionMatcher.MatchResult match = application.matchAnswer(holder.word, "", results, false);
    boolean matches;
    // A score of -1 or higher counts as a correct answer; for example, -1 matches and -2 does not.
    if (match == null || match.getScore() < -1) {
      matches =false;
    } else {
      matches = true;
    }
    // audioBuilder is null if setWord rebound the holder to a different word after recording
    // began.
    if (holder.audioBuilder != null) {
      holder.audioBuilder.setCorrect(matches);
    } 
    
    boolean analyzed = match != null && match.getScore() >= -1;
        
    String splitPhrase = results.get(0);
    if (analyzed && splitPhrase.length() > 2) {
      analyzed = true;
    } else {
      analyzed = false;
    }
    
    // On a match all audio stops and the target word is confirmed. Otherwise feedback is shown,
    // the correct word is spoken aloud, and the attempt is tracked as failed.
    if (matches) {
      int resultId = R.string.you_spoke;
      application.stopAll();
      application.analytics.trackSpokenWord(holder.word, true, player.usesPocketSphinx());
      activity.showMessage(activity.getString(resultId, 
          holder.word), Toast.LENGTH_LONG);
    } else {
      if (analyzed) {
        activity.showMessage(activity.getString(R.string.you_spoke, splitPhrase), Toast.LENGTH_SHORT);
      } else {
        String message = activity.getString(R.string.spoke_incorrect);
        if (match != null) {
          String outcome = match.buildDisplayText();
          // A display text of "..." is replaced by the generic incorrect message.
          if (outcome != null && !outcome.equals("...")) {
            message = activity.getString(R.string.you_spoke, outcome);
          }
        }
        activity.showMessage(message, Toast.LENGTH_LONG);
      }
      application.speak(holder.word);
      application.analytics.trackSpokenWord(holder.word, false, player.usesPocketSphinx());
    }
  }

  private boolean isPlaying() {
    return activeHolder != null && activeHolder.audioPlayer.isListening();
  }

  @Override
  public void onClick(final View view) {
    // Only the listen button is handled, and playback is posted to the UI thread.
    switch (view.getId()) {
      case R.id.listen:
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            playWord(view);
          }});
    }
  }
  
  /**
   * Does nothing while a recording is active, so only one row listens at a time.
   */
  private void playWord(View view) {
    if (!isPlaying()) {
      // Speech output stops before recognition starts, so the recognizer does not pick up the
      // app's own voice.
      application.stopSpeaking();
      ViewHolder holder = (ViewHolder) view.getTag(R.id.help);
      activity.dismissTip();
      // The listen button is swapped for the loading indicator while listening.
      view.setVisibility(View.GONE);
      holder.listenButton.setVisibility(View.VISIBLE);
      if (player == null) {
        player = 
            SpeechRecognizerDelegator.create(activity,  activity.collectAnswers(), false);
      }
      // The shared recognizer is pointed at this row's listener before it starts, so results reach
      // the row that was tapped.
      holder.audioPlayer.setRecognizer(player);
      player.setListener(holder.audioPlayer);
      String word = (String) view.getTag(R.id.word);
      
      holder.audioBuilder = PsManager.newRecord(word, holder.retries);
      player.start(application.createSpeechIntent(), word, holder.audioBuilder, true, null);
      holder.audioPlayer.setListening(true);
      activeHolder = holder;
    }
  }

  public void stopPlayback() {
    if (player == null) {
      return;
    }
    if (isPlaying()) {
      player.stop();
    }
  }

  public void setItemBackground(int background) {
    this.itemBackground = background;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    Cursor cursor = (Cursor) getItem(position);
    cursor.getColumnNames();
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View rowView;
    if (convertView == null) {
      rowView = inflater.inflate(R.layout.word_list_item, parent, false);
    } else {
      rowView = convertView;
    }
    // getColumnIndex returns -1 for a missing column. The example shows only when both ex_t and
    // ex_s hold non-null values.
    final boolean hasExample = cursor.getColumnIndex("ex_t") > 0; 
    View exampleContainer = rowView.findViewById(R.id.example_container);
    if (hasExample) {
      String example = cursor.getString(cursor.getColumnIndex("ex_t"));
      String meaning = cursor.getString(cursor.getColumnIndex("ex_s"));
      if (example != null && meaning != null) {
        exampleContainer.setVisibility(View.VISIBLE);
        TextView exampleText = (TextView) exampleContainer.findViewById(R.id.example_text);
        TextView exampleMeaning = (TextView) exampleContainer.findViewById(R.id.example_meaning);
        
        exampleText.setText(example);
        exampleMeaning.setText(meaning);
      } else {
        exampleContainer.setVisibility(View.GONE);
      }
    } else {
      exampleContainer.setVisibility(View.GONE);
    }
    
    String word = cursor.getString(cursor.getColumnIndex(keyColumn));
    ((TextView) rowView.findViewById(R.id.text)).setText(word);
    SeekBar selection = (SeekBar) rowView.findViewById(R.id.seekBar);
    View listen = (View) rowView.findViewById(R.id.listen);
    TextView meaningView = (TextView) rowView.findViewById(R.id.meaning);
    if (hideListen) {
      listen.setVisibility(View.GONE);
    }
    // Blocking descendant focus lets row clicks reach the list's item click listener.
    if (readOnly) {
      ((ViewGroup) rowView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
      selection.setVisibility(View.GONE);
      listen.setVisibility(View.GONE);
      meaningView.setFocusable(false);
      rowView.findViewById(R.id.text).setFocusable(false);
    }
    if (itemBackground != 0) {
      rowView.setBackgroundResource(itemBackground);
    }
    ViewHolder holder;
    // The R.id.settings tag marks a row whose listeners and holder are already set up, so a
    // recycled row reuses the holder stored on its listen view.
    if (rowView.getTag(R.id.settings) != null) {
      holder = (ViewHolder) listen.getTag(R.id.help);
    } else {
      rowView.setTag(R.id.settings, "done");
      SeekBarHelper.attachReleaseListener(selection, application, this);
      listen.setOnClickListener(this);
      holder = new ViewHolder(rowView, activity, this);
      listen.setTag(R.id.help, holder);
    }
    selection.setTag(R.id.word, word);
    listen.setTag(R.id.word, word);
    holder.setWord(word);
    String meaning;
    if (meaningColumn == null) {
      meaning = this.meanings.get(word);
    } else {
      meaning = cursor.getString(cursor.getColumnIndex(meaningColumn));
    }
    // INVISIBLE keeps the row height stable until the batched lookup fills in the meaning.
    if (meaning == null) {
      meaningView.setVisibility(View.INVISIBLE);
      pendingWords.add(word);
      scheduleLookup();
    } else {
      meaningView.setText(meaning);
      meaningView.setVisibility(View.VISIBLE);
    }
    return rowView;
  }

  /**
   * Groups lookups. For example, ten rows bound within one second lead to a single dictionary call
   * for all ten words.
   */
  private void scheduleLookup() {
    if (!lookupScheduled) {
      lookupScheduled = true;
      application.taskRunner.postDelayed(new Runnable() {
        @Override
        public void run() {
          lookupScheduled = false;
          flushPendingWords();
        }
      }, 1000);
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent,
      View row, int position, long arg3) {
    // The dissection view comes from setReadOnly; nothing happens once that view has been
    // released.
    Cursor cursor = (Cursor) getItem(position);
    View parentView = this.parentView.get();
    if (parentView != null) {
      showDissection(parent, parentView, cursor.getString(cursor.getColumnIndex(keyColumn)));
    }
  }

  /**
   * Splits the phrase at AppConfig.punctuationChars and drops the delimiters; each token becomes a
   * tappable button. The view gets its own seek bar, listen button and new ViewHolder.
   */
  private void showDissection(final View list, final View row, String word) {
    FlowingText span = (FlowingText) row.findViewById(R.id.dissect_sentence_flowing_text);
    span.removeAllViews();
    StringTokenizer tokenizer = new StringTokenizer(word, AppConfig.punctuationChars);
    while (tokenizer.hasMoreElements()) {
      String next = tokenizer.nextToken();
      TextView textView =
          span.addTextViewWithMargins(next, application.currentLocale, R.style.FlowingTextViewButton, 8, 2);
      textView.setBackgroundResource(R.drawable.flowing_text_button);
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
    }
    span.setTextClickListener(this);

    TextView meaning = (TextView) row.findViewById(R.id.dissesct_meaning);
    String meaningText = this.meanings.get(word);
    // With no cached meaning, the meaning view keeps whatever text it showed before.
    if (meaningText != null) {
      meaning.setText(meaningText);
    }
    SeekBar seek = (SeekBar) row.findViewById(R.id.seekBar);
    seek.setTag(R.id.word, word);
    SeekBarHelper.attachReleaseListener(seek, application, this);
    View listen = row.findViewById(R.id.listen);
    listen.setOnClickListener(this);
    listen.setTag(R.id.word, word);
    ViewHolder holder = new ViewHolder(row, activity, this);
    holder.setWord(word);
    listen.setTag(R.id.help, holder);
    View goBack = row.findViewById(R.id.go_back);
    goBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        list.setVisibility(View.VISIBLE);
        row.setVisibility(View.GONE);
      }});
    // The list and the dissection view swap visibility; the go-back button reverses the swap.
    list.setVisibility(View.GONE);
    row.setVisibility(View.VISIBLE);
  }

  private View getParentView() {
    return parentView == null ? null : parentView.get();
  }

  @Override
  public void onTextClick(FlowingText textContainer, TextView textView) {
    View parentView = getParentView();
    if (parentView != null) {
      String clicked = textView.getText().toString();
      String meaningText = this.meanings.get(clicked);
      TextView meaningDis = (TextView) parentView.findViewById(R.id.dissesct_meaning);
      if (meaningText == null) {
        pendingWords.add(clicked);
        pendingWord = clicked;
        pendingMeaningView = new WeakReference<TextView>(meaningDis);
        scheduleLookup();
      } else {
        meaningDis.setText(meaningText);
      }
    }
  }
}
