/*
 * Turns dictionary lookup rows into dropdown entries for an autocomplete field. Each row shows its
 * primary column when the normalized value contains the current query, and otherwise shows the
 * fallback column. Comma-separated values are cut down to the first entry that contains the query.
 * The matched run of characters is drawn bold. setQuery must supply a non-null query before rows
 * are drawn, because getView passes currentQuery straight to String.indexOf and String.contains.
 */
package com.landelor.fluid;

import com.landelor.R;

import android.database.Cursor;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.landelor.LearnApplication;

/**
 * Displays results from a dictionary lookup in a {@link SimpleCursorAdapter}. Handles
 * highlighting of meanings and such.
 */
public class DictionaryCursorAdapter extends SimpleCursorAdapter {
  /**
   * Column bound to R.id.text in both super constructors and tried first for each row.
   */
  private final String primaryColumn;
  /**
   * Read only when the normalized primary value does not contain the query.
   */
  private String fallbackColumn;
  /**
   * Held lowercased and normalized so that it compares against normalized row text; when it is
   * null, highlightMatch sets plain text.
   */
  private String currentQuery;
  private final LearnApplication application;

  private DictionaryCursorAdapter(FluidBaseActivity context, Cursor c, LearnApplication application,
                                  String primaryColumn, String fallbackColumn) {
    super(context, 0, c, new String[]{primaryColumn}, new int[]{R.id.text});
    this.primaryColumn = primaryColumn;
    this.application = application;
    this.fallbackColumn = fallbackColumn;
  }

  private DictionaryCursorAdapter(FluidBaseActivity context, Cursor c, int flags, LearnApplication
      application, String primaryColumn, String fallbackColumn) {
    super(context, 0, c, new String[]{primaryColumn}, new int[]{R.id.text}, flags);
    this.primaryColumn = primaryColumn;
    this.application = application;
    this.fallbackColumn = fallbackColumn;
  }

  /**
   * On API 11 and later the flags constructor is used with flags 0; older platforms get the
   * constructor without flags.
   */
  public static DictionaryCursorAdapter create(FluidBaseActivity context, Cursor c,
      LearnApplication application, String primaryColumn, String fallbackColumn) {
    return Build.VERSION.SDK_INT >= 11
        ? new DictionaryCursorAdapter(context, c, 0, application, primaryColumn, fallbackColumn)
        : new DictionaryCursorAdapter(context, c, application, primaryColumn, fallbackColumn);
  }

  @Override
  public long getItemId(int position) {
    return getItem(position).hashCode();
  }

  public void setQuery(String query) {
    // Lowercasing with the application locale before normalizing puts the query in the same form
    // as the normalized row text it is searched in.
    if (query != null)
      this.currentQuery = application.normalize(query.toLowerCase(application.getLocale()));
    else
      this.currentQuery = null;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    if (convertView == null) {
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.autocomplete_dropdown, parent,
          false);
    } else {
      view = convertView;
    }

    // For a cursor adapter, getItem returns the adapter's cursor moved to this row, so the reads
    // below come from that row.
    Cursor cursor = (Cursor) getItem(position);
    String text = cursor.getString(cursor.getColumnIndex(primaryColumn));
    String primaryNormalizedText = application.normalize(text);
    boolean primaryHasQuery = primaryNormalizedText.indexOf(currentQuery) >= 0;
    if (!primaryHasQuery)
      text = cursor.getString(cursor.getColumnIndex(fallbackColumn));
    // Example: the text "run,sprint" with the query "spr" becomes "sprint". If no part contains
    // the query, the whole text stays. Parts are not trimmed, so "run, sprint" yields " sprint".
    if (text.contains(",")) {
      String[] parts = text.split(",");
      for (String part : parts) {
        if (part.contains(currentQuery)) {
          text = part;
          break;
        }
      }
    }

    // The match position is found in this normalized form but applied to the original text in
    // highlightMatch.
    String normalizedText = application.normalize(text);
    TextView textView = (TextView) view.findViewById(R.id.text);
    highlightMatch(textView, text, normalizedText);
    return view;
  }

  private void highlightMatch(TextView textView, String text, String normalizedText) {
    // Example: the text "sprint" with the query "spr" gives index 0, so characters 0 to 3 get the
    // bold appearance.
    int index = currentQuery != null ? normalizedText.indexOf(currentQuery) : -1;
    if (index >= 0) {
      SpannableString spannable = new SpannableString(text);
      spannable.setSpan(
          new TextAppearanceSpan(textView.getContext(),
              R.style.BoldTextAppearance), index, index + currentQuery.length(), 0);
      textView.setText(spannable);
    } else {
      textView.setText(text);
    }
  }
}
