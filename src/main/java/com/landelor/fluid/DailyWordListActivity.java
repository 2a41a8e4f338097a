/*
 * Shows a list of past daily words, one row per day with its word, meaning and day number, and
 * opens the chosen day's phrases in WordActivity. buildContent inflates the layout and starts a
 * background lookup when daily words are enabled and at least one past day exists. onResume and
 * reaching the last loaded row can start further lookups. A lookup runs on app.taskRunner and
 * collects non-empty results into the pending lists, then posts publishPendingWords. That step
 * moves the results into words and wordDays, records how far lookups have reached and notifies the
 * registered observers, while the loading flag keeps a second lookup from starting during one.
 */
package com.landelor.fluid;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.landelor.R;
import com.landelor.Workflow;
import com.landelor.daily.DailyPhrasesBuilder;
import com.landelor.storage.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The list's adapter is an inner class of the activity. words holds one row per past day in lookup
 * order, and the observers the ListView registers are told of changes after each batch of lookups
 * is published.
 */
public class DailyWordListActivity extends
        NoActionFluidActivity
        implements AdapterView.OnItemClickListener {

    /**
     * Rows shown by the adapter, each pairing a word (first) with its meaning (second); entry i
     * belongs to the day in wordDays entry i.
     */
    private List<Pair<String, String>> words = new ArrayList<Pair<String, String>>();
    private ListView listView;
    private LayoutInflater inflater;
    private List<DataSetObserver> observers = new ArrayList<DataSetObserver>();
    /**
     * Filled by the background loop and drained by publishPendingWords, so the lists the adapter
     * reads change only in the publish step.
     */
    private List<Pair<String, String>> pendingWords = new ArrayList<Pair<String, String>>();
    /**
     * The 1-based day number of each row in words, at the same index; getView labels rows with it
     * and onItemClick opens that day.
     */
    private List<Integer> wordDays = new ArrayList<Integer>();
    private List<Integer> pendingDays = new ArrayList<Integer>();
    /**
     * Count of day indices already covered; publishPendingWords sets it to dayCount, so later
     * passes start after the covered days.
     */
    private int daysLookedUp;
    /**
     * Number of past days, today's day number minus one: day number 5 gives 4, looked up as days 1
     * to 4.
     */
    private int dayCount;
    /**
     * Set by showLoading and cleared by publishPendingWords; lookUpPastDays does nothing while it
     * is true.
     */
    private boolean loading;

    @Override
    public void buildContent(LinearLayout layout) {
        dayCount = app.userPrefs.getDailyWordDayNum() - 1;
        inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.daily_word_list, layout);
        listView = (ListView) layout
                .findViewById(R.id.daily_word_list);
        listView.setAdapter(new WordsAdapter());
        listView.setOnItemClickListener(this);
        View disabledMessage = findViewById(R.id.daily_words_diabled_message);
        if (!app.userPrefs.isDailyWordEnabled()) {
            disabledMessage.setVisibility(View.VISIBLE);
        } else {
            disabledMessage.setVisibility(View.GONE);
            // On day 1 dayCount is 0, so there is nothing to look up and the list stays empty.
            if (dayCount > 0) {
                lookUpPastDays();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        View disabledMessage = findViewById(R.id.daily_words_diabled_message);
        if (!app.userPrefs.isDailyWordEnabled()) {
            disabledMessage.setVisibility(View.VISIBLE);
        } else {
            disabledMessage.setVisibility(View.GONE);

            // A lookup starts only when some days are not yet looked up. A resume after everything is
            // loaded does nothing.
            if (dayCount > daysLookedUp && app.userPrefs.isDailyWordEnabled()) {
                lookUpPastDays();
            }
        }
    }

    private void showLoading() {
        loading = true;
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
    }

    private  void lookUpPastDays() {
        if (!loading) {
            showLoading();
            app.taskRunner.execute(new Runnable() {

                @Override
                public void run() {
                    // The loop starts at daysLookedUp, so a later pass only adds days past those
                    // already looked up. Day numbers are 1-based, so index 0 looks up day 1.
                    for (int day = daysLookedUp; day < dayCount; day++) {
                        Pair<String, String> meaning = DailyPhrasesBuilder
                                .lookupWordMeaning(day + 1, app);
                        // A null or empty word gets no row, so list positions need not match day
                        // numbers: if day 2 yields nothing, rows hold days 1, 3 and 4.
                        if (meaning.first != null && !meaning.first.isEmpty()) {
                            pendingWords.add(meaning);
                            pendingDays.add(day + 1);
                        }

                    }
                    // The finished batch is handed over through taskRunner.post rather than added
                    // to words inside the loop the adapter reads.
                    app.taskRunner.post(publishPendingWords);

                }
            });
        }
    }

    private Runnable publishPendingWords = new Runnable() {

        @Override
        public void run() {
            words.addAll(pendingWords);
            pendingWords.clear();
            wordDays.addAll(pendingDays);
            pendingDays.clear();
            // Every day below dayCount now counts as covered, including those that gave no row, so
            // they are not looked up again.
            daysLookedUp = dayCount;
            loading = false;
            findViewById(R.id.loading).setVisibility(View.GONE);

            // Each onChanged makes its ListView re-read getCount and rebind its rows.
            for (DataSetObserver l : observers) {
                l.onChanged();
            }

        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(getApplicationContext(),
                WordActivity.class);
        DailyPhrasesBuilder builder = new DailyPhrasesBuilder(app);
        Workflow.Phrases.Builder phrases = Workflow.Phrases.newBuilder();
        // Each row opens the phrases of the day it was looked up for.
        phrases.addAllPhraseProto(builder.getDailyPhrases(wordDays.get(position)));
        intent.putExtra("phrases_proto", phrases.build().toByteArray());
        intent.putExtra("daily_word_day", wordDays.get(position).intValue());
        startActivity(intent);

    }

    // The adapter is not the activity itself: Context and Adapter both declare
    // getAutofillOptions() with different return types.
    private class WordsAdapter implements ListAdapter {
        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        @Override
        public int getCount() {
            return words.size();
        }

        @Override
        public Object getItem(int position) {
            return words.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the pair's hashCode, and hasStableIds reports them as stable.
            return words.get(position).hashCode();
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A recycled row is rebound as given; only a null convertView inflates a new
            // daily_word_item.
            if (convertView == null) {
                view = inflater.inflate(R.layout.daily_word_item, parent, false);
            }
            Pair<String, String> meaning = words.get(position);
            TextView t = (TextView) view.findViewById(R.id.text);
            t.setText(meaning.first);
            t = (TextView) view.findViewById(R.id.meaning);
            t.setText(meaning.second);
            t = (TextView) view.findViewById(R.id.day_num);
            t.setText(getString(R.string.day_1, wordDays.get(position)));
            // reaching the last loaded row loads the remaining days
            if (position == words.size() - 1
                    && dayCount > daysLookedUp) {
                lookUpPastDays();
            }
            return view;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isEmpty() {
            return words.isEmpty();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // ListView registers here after setAdapter; publishPendingWords notifies every
            // observer in this list.
            observers.add(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observers.remove(observer);
        }
    }
   
}
