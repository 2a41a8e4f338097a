package com.landelor.service;

import android.content.SharedPreferences;

/**
 * Object for coordinating storing preferences into SharedPreferences
 */
public class PrefsStore {
  private final String keyPrefix;
  private final SharedPreferences prefs;

  /**
   * Constructs a new PrefsStore.
   *
   * @param prefs the preferences store
   * @param keyPrefix a string to prefix to every preference key
   */
  public PrefsStore(SharedPreferences prefs, String keyPrefix) {
    this.keyPrefix = keyPrefix;
    this.prefs = prefs;
  }

  private String prefixedKey(String key) {
    // A null prefix leaves keys unchanged, so a store built with null reads the same entries as
    // the raw preferences.
    return (keyPrefix != null) ? keyPrefix + key : key;
  }

  public int getInt(String key, int defaultValue) {
    return prefs.getInt(prefixedKey(key), defaultValue);
  }


  /**
   * One editor is kept for the life of the store, so puts from different callers collect in the
   * same pending batch.
   */
  private PrefsEditor cachedEditor;

  public PrefsEditor getEditor() {
    if (cachedEditor == null) {
      cachedEditor = new PrefsEditor(prefs.edit());
    }
    return cachedEditor;
  }

  /**
   * Inner class so every put goes through the owning store's key prefix.
   */
  public class PrefsEditor {
    private final SharedPreferences.Editor editor;

    protected PrefsEditor(SharedPreferences.Editor editor) {
      this.editor = editor;
    }

    public PrefsEditor putInt(String key, int value) {
      editor.putInt(prefixedKey(key), value);
      return this;
    }

    public boolean commit() {
      return editor.commit();
    }

    public void apply() {
      editor.apply();
    }
  }
}
