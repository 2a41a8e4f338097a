/*
 * Builds the dictionary search UI inside a caller-supplied root view: an autocomplete field plus a
 * result list. As the user types, suggestions come from searchDictionary over the application
 * dictionary and the optional user dictionary. Picking a suggestion runs searchAll on the picked
 * text and fills the result list, or overrideResultList when one is set, with a WordListAdapter.
 * attach must run first, because it creates the views and the adapter that reset, onClick,
 * showKeyboard and the listeners use. The activity is held weakly, and the suggestion click
 * handler does nothing beyond the external listener once the activity is gone.
 */
package com.landelor.fluid;

import com.landelor.R;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.MergeCursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.landelor.AppComponent;
import com.landelor.LearnApplication;
import com.landelor.p2p.P2PChatActivity;
import com.landelor.storage.Dictionary;
import com.landelor.storage.SearchIndex;

import java.lang.ref.WeakReference;

/**
 * Sets up views for converse dictionary functionality and handles searching through the dictionaries.
 */
public class FullDictionaryController implements View.OnClickListener {


  /**
   * Weak, so the controller does not keep the activity reachable on its own.
   */
  private WeakReference<FluidBaseActivity> activityRef;
  public AutoCompleteTextView searchField;
  private View rootView;
  private ListView resultList;
  private View autocompleteContainer;
  private DictionaryCursorAdapter dictionaryAdapter;
  private LearnApplication application;
  private SearchIndex userDictionary;
  private AdapterView.OnItemClickListener itemClickListener;
  private View clearButton;
  /**
   * When set, this list takes results in place of resultList; reset detaches and forgets it, so it
   * must be set again after each reset.
   */
  private ListView overrideResultList;

  public FullDictionaryController(LearnApplication application) {
    this.application = application;
  }

  public void setUserDictionary(SearchIndex userDictionary) {
    this.userDictionary = userDictionary;
  }

  public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public void setOverrideResultList(ListView overrideResultList) {
    this.overrideResultList = overrideResultList;
  }

  /**
   * Inflate dictionary in the given root view.
   *
   */
  public void attach(ViewGroup rootView, FluidBaseActivity activity) {
    this.rootView = rootView;
    LayoutInflater layoutInflater = activity.getLayoutInflater();
    // The two-argument inflate with a non-null root attaches the layout to rootView, which is why
    // the views are then found through rootView.
    layoutInflater.inflate(R.layout.full_dictionary, rootView);
    searchField = (AutoCompleteTextView) rootView.findViewById(R.id.autocomplete_dict);
    resultList = (ListView) rootView.findViewById(R.id.deflist);
    this.activityRef = new WeakReference<FluidBaseActivity>(activity);
    // The adapter's filter provider reads the dictionaryAdapter field when it runs, so the field
    // has to be assigned here before any filtering starts.
    dictionaryAdapter = createAdapter(activity);
    searchField.setAdapter(dictionaryAdapter);
    searchField.setOnItemClickListener(createItemClickListener());

    clearButton = rootView.findViewById(R.id.clear_search_result);
    clearButton.setOnClickListener(this);

    autocompleteContainer = rootView.findViewById(R.id.autocomplete_container);
  }

  /**
   * Empties the text, detaches adapters from both lists, and clears any error on the field; the
   * views themselves stay in place.
   */
  public void reset() {
    // Clear the text box
    searchField.setText("");

    // Only clear the result lists
    if (overrideResultList != null) {
      overrideResultList.setAdapter(null);
      overrideResultList = null;
    }
    resultList.setAdapter(null);

    // Clear any error shown on the text box
    searchField.setError(null);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.clear_search_result) {
      // The activity receives the click before the search state is cleared.
      activityRef.get().onClick(v);
      reset();
    }
  }

  /**
   * Full dictionary lookup handler for dictionaries.
   *
   */
  private AdapterView.OnItemClickListener createItemClickListener() {
    return new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The external listener runs first, even when the activity has already gone.
        if (itemClickListener != null) itemClickListener.onItemClick(adapterView, view, i, l);

        final FluidBaseActivity activity = activityRef.get();
        if (activity != null) {
          hideKeyboard(activity);
          ListView targetResultList = overrideResultList != null ? overrideResultList : resultList;
          // The search term is the text the dropdown row displays, which is the comma entry picked
          // by DictionaryCursorAdapter rather than the raw column value.
          String term = ((TextView) view.findViewById(R.id.text)).getText().toString();

          Cursor cursor = searchAll(term, userDictionary, application);
          WordListAdapter adapter = WordListAdapter.create(activity,
              cursor, application, "meaning", "id");
          // In the chat activity, listen controls in the results are hidden.
          if (activity instanceof P2PChatActivity) adapter.setHideListen(true);
          targetResultList.setAdapter(adapter);
          // Tapping a result row clicks that row's R.id.speak view, so every row layout must
          // contain one.
          targetResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              View listen = view.findViewById(R.id.speak);
              listen.performClick();
            }
          });

          // The label passed here is the controller's simple class name from toString; the count
          // is the number of rows searchAll returned.
          application.analytics.trackDictionaryLookup(FullDictionaryController.this.toString(),
              searchField.getText().toString(), cursor.getCount());
        }
      }
    };
  }

  private DictionaryCursorAdapter createAdapter(FluidBaseActivity context) {
    DictionaryCursorAdapter adapter = DictionaryCursorAdapter.create(context, null, application,
        "meaning",
        "id");
    adapter.setFilterQueryProvider(new FilterQueryProvider() {
      // Kept across calls: null or empty input reuses the previous query instead of clearing it.
      // For example, after typing "ab" and deleting it, the search still runs for "ab". It starts
      // as "".
      String query = "";

      public Cursor runQuery(CharSequence charSequence) {
        if (charSequence != null && charSequence.length() != 0) {
          // Only trimming and normalizing happen here; setQuery also lowercases the adapter's
          // copy.
          query = application.normalize(charSequence.toString().trim());
        }
        dictionaryAdapter.setQuery(query);
        return searchDictionary(query, userDictionary, application.dictionary);
      }
    });
    adapter.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {
      @Override
      public CharSequence convertToString(Cursor cursor) {
        // Choosing a suggestion places the row's id column in the text field, not the displayed
        // meaning.
        return cursor.getString(cursor.getColumnIndex("id"));
      }
    });
    return adapter;
  }

  /**
   * Puts user dictionary rows ahead of dictionary rows, merging only when the user search found
   * something; otherwise the dictionary cursor is returned alone.
   */
  public static Cursor searchDictionary(String term, SearchIndex userDictionary, Dictionary
      dictionary) {
    final Cursor cursor = dictionary.search(term, false);
    if (userDictionary != null) {
      final Cursor userWords = userDictionary.search(term, "id", "meaning");
      if (userWords.getCount() > 0) {
        return new MergeCursor(new Cursor[]{userWords, cursor});
      }
    }
    return cursor;
  }

  /**
   * Unlike searchDictionary, dictionary rows come first here and user rows follow. Every string
   * the dictionary cursor returns is also trimmed to the comma entry matching the term.
   */
  public static Cursor searchAll(String term, SearchIndex userDictionary,
                                  AppComponent context) {
    final String normalizedTerm = context.normalize(term);
    term = normalizedTerm.trim();
    final Cursor cursor = context.getDictionary().search(term, true);
    final Cursor meaning = new MeaningCursorWrapper(cursor, term);

    if (userDictionary != null) {
      // Only the user dictionary search gets the locale-lowercased term; the main dictionary
      // receives the normalized, trimmed term as-is.
      String localizedTermLower = term.toLowerCase(context.getLocale());
      final Cursor userWords = userDictionary.search(localizedTermLower, "id", "meaning");
      if (userWords.getCount() > 0) {
        return new MergeCursor(new Cursor[]{meaning, userWords});
      }
    }
    return meaning;
  }


  public void hideKeyboard(FluidBaseActivity context) {
    final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
        .INPUT_METHOD_SERVICE);
    View input = context.getCurrentFocus();
    // With nothing focused, a new unattached view is used, so there is always a view to ask for a
    // window token.
    if (input == null) input = new View(context);
    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
  }

  public void showKeyboard(FluidBaseActivity context) {
    final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
        .INPUT_METHOD_SERVICE);
    // Focus is requested first because the input method shows for the focused view.
    searchField.requestFocus();
    imm.showSoftInput(searchField, 0);
  }

  @Override
  public String toString() {
    return FullDictionaryController.class.getSimpleName();
  }


  /**
   * Returns only the comma separated entry of a column value that contains the
   * search query; values without such an entry are returned unchanged.
   */
  static class MeaningCursorWrapper extends CursorWrapper {
    /**
     * Compared with the raw String.contains, so case and spacing must match.
     */
    String query;

    public MeaningCursorWrapper(Cursor cursor, String query) {
      super(cursor);
      this.query = query;
    }

    @Override
    public String getString(int columnIndex) {
      // Applies to every string column read through the wrapper, including id columns; null values
      // pass through as null.
      String str = super.getString(columnIndex);
      return str == null ? null : extractTerm(str, query);
    }

    /**
     * Finds the first entry in a comma-separated list of words that contains the term.
     */
    private String extractTerm(String text, String term) {
      String match = text;
      // Example: "run,sprint,dash" with the term "sprint" gives "sprint". Text that contains the
      // term only across a comma, such as "n,s" in "run,sprint", matches no part and is returned
      // whole.
      if (match.contains(",") && match.contains(term)) {
        String[] parts = match.split(",");
        for (String part : parts) {
          if (part.contains(term)) {
            match = part;
            break;
          }
        }
      }
      return match;
    }
  }
}
