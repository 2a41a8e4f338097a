/*
 * Looks up the meanings of words. It checks an in-memory WordIndex loaded from the course's verbs
 * asset first, then a SQLite "dictionary" table that stores each lowercased id with its stemmed
 * form. initialize must run first: it takes the course stemmer, opens the database through
 * DictionaryDbHelper, and loads the index. On first creation the helper fills the table from the
 * course's dictionary override assets through DictionaryReader, which calls back onEntry. A
 * separate full dictionary, obtained through Installer, is parsed from a tab-separated file into
 * fdictentarget plus an fts3 table FullVt that share row ids, and is queried by search.
 */
package com.landelor.storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.google.api.client.util.Strings;
import com.landelor.AppComponent;
import com.landelor.AppConfig;
import com.landelor.AppPrefs;
import com.landelor.Installer;
import com.landelor.LearnApplication;
import com.landelor.LearningCourse;
import com.landelor.service.CloudStorageClient;
import com.landelor.service.PrefsStore;
import com.landelor.service.PsManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Access for fast lookup of dictionary word for a given lemma.
 */
public class Dictionary implements DictionaryReader.EntryListener {

  /**
   * Null until initialize or the helper's onCreate/onUpgrade assigns it, which is what isOpen
   * reports; the helper reassigns it while the database is still opening.
   */
  private DatabaseAccess database;

  private AppComponent app;

  /**
   * Exact word forms checked before any stemmed database lookup; replaced with a freshly loaded
   * index in initialize.
   */
  private WordIndex index = new WordIndex();

  private final List<String> words = new ArrayList<String>(1000);

  /**
   * Read-only view handed out by getWords, so callers cannot change the backing list.
   */
  private final List<String> wordsView = Collections.unmodifiableList(words);

  /**
   * Taken from the course and may be null, in which case stem returns words unchanged.
   */
  private org.tartarus.snowball.SnowballStemmer stemmer;

  public void initialize(LearnApplication app) {
    this.app = app;
    LearningCourse course = app.getCourse();
    stemmer = course.stemmer;
    DictionaryDbHelper helper = new DictionaryDbHelper(app);
    // getReadableDatabase runs onCreate or onUpgrade on first open, so the asset import happens
    // before this wrapper is built.
    database = new SqliteDatabase(helper.getReadableDatabase());

    index = new WordIndex();
    WordIndex.IndexLoader loader = new WordIndex.IndexLoader();

    try {
      // verbsFile is optional; without it the index stays empty and every lookup goes to the
      // database.
      if (course.verbsFile != null) {
        InputStream stream = app.getResources().getAssets().open(course.verbsFile);
        loader.load(stream, index);
      }
    } catch (IOException e) {
      // Wrapped as unchecked, so an unreadable verbs asset aborts initialization.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Returns the Snowball stem of id, or id itself when the course has no stemmer.
   */
  private String stem(String id) {
    if (stemmer != null) {
      // The stemmer instance is shared, so access to it is serialized.
      synchronized (stemmer) {
        stemmer.setCurrent(id);
        try {
          stemmer.stem();
        } catch (StringIndexOutOfBoundsException e) {
          Log.e("Dictionary", "Could not insert [" + id + "] StringIndexOutOfBounds");
          // Logs the offending word, then rethrows so the insert or lookup that asked for the stem
          // fails.
          throw e;
        }
        id = stemmer.getCurrent();
      }
    }
    return id;
  }

  @Override
  public void onEntry(String id, String meaning) {
    // Called by DictionaryReader for each asset line; storing the stem alongside the id lets
    // inflected forms be found by stem.
    insertEntry(id, stem(id), meaning);
  }

  public boolean isOpen() {
    return database != null;
  }

  public void insertEntry(String id, String stem, String meanings) {
    ContentValues values = new ContentValues();
    values.put("id", id);
    values.put("stem", stem);
    values.put("meaning", meanings);
    // id is the primary key, so a later entry for the same id replaces the earlier one; across
    // several override files the last file wins.
    database.insert("dictionary", null, values,
        SQLiteDatabase.CONFLICT_REPLACE);
  }

  public List<String> getWords() {
    return wordsView;
  }

  /**
   * Searches for the meaning of a given word.
   *
   * @param word word to search for
   * @return the meaning of that word or null if unknown.
   */
  @Deprecated
  public String lookupMeaning(String word) {
    return findMeaning(word);
  }

  /**
   * Exact id lookup. Returns null only when the database is not open; otherwise returns a pair
   * whose values are both null when no row matches.
   */
  public Pair<String, String> getEntry(String text) {
    Pair<String, String> result = null;
    if (database != null) {
      String[] args = {text};
      Cursor cursor = database.query("dictionary", null,
          "id=?", args, null, null, null);

      String stem = null;
      String meaning = null;
      if (cursor != null) {
        cursor.moveToFirst();
        // moveToFirst on an empty cursor leaves it after the last row, so this guard detects "no
        // rows".
        if (!cursor.isAfterLast() && !cursor.isBeforeFirst()) {
          int nameIndex = cursor.getColumnIndex("stem");
          stem = cursor.getString(nameIndex);
          nameIndex = cursor.getColumnIndex("meaning");
          meaning = cursor.getString(nameIndex);
        }
        cursor.close();
      }

      result = Pair.of(stem, meaning);
    }
    return result;
  }

  /**
   * Searches for the meaning of a given word.
   *
   * @param inputWord word to search for
   * @return the meaning of that word or null if unknown.
   */
  public String findMeaning(String inputWord) {
    // Lowercased with the app locale because DictionaryReader stores ids lowercased. This method
    // uses database without a null check, so initialize must have run.
    String word = inputWord.toLowerCase(app.getLocale());
    String result = index.lookup(word);
    if (result == null) {


      // Several ids can share a stem. The loop prefers the row whose id equals the word; otherwise
      // result ends as the meaning of the last row scanned. For example, with rows "run" and
      // "runs" for stem "run", looking up "running" returns whichever row comes last.
      String[] args = {stem(word)};
      Cursor cursor = database.query("dictionary", null,
          "stem=?", args, null, null, null);

      if (cursor != null) {
        cursor.moveToFirst();
        while (!cursor.isAfterLast() && !cursor.isBeforeFirst()) {
          int nameIndex = cursor.getColumnIndex("meaning");
          result = cursor.getString(nameIndex);
          nameIndex = cursor.getColumnIndex("id");
          String id = cursor.getString(nameIndex);
          if (id.equals(word)) {
            break;
          }
          cursor.moveToNext();
        }
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Batch form of findMeaning. Keys in the result are the lowercased, trimmed words rather than
   * the inputs as given. Index hits are stored directly, and every other word's stem goes into a
   * single IN query.
   */
  public Map<String, String> findMeanings(final List<String> words) {
    Map<String, String> result = new HashMap();
    StringBuilder queryBuilder = new StringBuilder("Select * from dictionary WHERE stem IN (");
    List<String> stemIds = new ArrayList<>();
    List<String> localizedIds = new ArrayList<>();
    for (String w : words) {
      String word = w.toLowerCase(app.getLocale()).trim();
      String x = index.lookup(word);
      if (x != null) {
        result.put(word, x);
      } else {
        localizedIds.add(word);
        String au = stem(word);
        stemIds.add(au);
        // One placeholder per non-index word; a repeated word adds a repeated stem, which IN
        // tolerates.
        queryBuilder.append("?,");
      }
    }

    Cursor cursor = null;
    // When every word hit the index or the list was empty, no query runs and cursor stays null.
    if (!stemIds.isEmpty()) {
      // Turns the trailing comma into the closing parenthesis, so two stems give "... stem IN
      // (?,?)".
      queryBuilder.setCharAt(queryBuilder.length() - 1, ')');
      cursor = database.query(queryBuilder.toString(), stemIds.toArray(new String[stemIds.size()]));
    }
    if (cursor != null) {
      cursor.moveToFirst();
      while (!cursor.isAfterLast() && !cursor.isBeforeFirst()) {
        int nameIndex = cursor.getColumnIndex("meaning");
        String meaning = cursor.getString(nameIndex);
        nameIndex = cursor.getColumnIndex("id");
        String id = cursor.getString(nameIndex);
        // Keeps only rows whose id exactly equals a requested word. Rows that merely share a stem
        // are logged and dropped, unlike findMeaning, which falls back to a stem-only match.
        if (localizedIds.contains(id)) {
          result.put(id, meaning);
        } else {
          Log.w("Dictionary", "unknown " + id);
        }
        cursor.moveToNext();
      }
      cursor.close();
    }
    return result;
  }

  /**
   * Inner class so it can assign the outer database field and pass the outer Dictionary as the
   * entry listener.
   */
  public class DictionaryDbHelper extends SQLiteOpenHelper {

    private final LearnApplication app;

    private DictionaryDbHelper(LearnApplication application) {
      // Changing the schema version triggers onUpgrade.
      super(application, "Dictionary", null, AppConfig.dictionaryDbVersion);
      app = application;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      db.execSQL("CREATE TABLE IF NOT EXISTS dictionary("
          + "id TEXT PRIMARY KEY,stem TEXT,meaning TEXT)");

      // Assigned before importAssets because insertEntry writes through this field, and it must
      // point at the database being created.
      database = new SqliteDatabase(db);
      importAssets();
    }

    public void importAssets() {
      DictionaryReader reader = new DictionaryReader(app.currentLocale);
      InputStream stream = null;
      AssetManager am = app.getResources().getAssets();
      LearningCourse course = app.getCourse();
      try {
        // Each override file is read in order with a tab separator and no line joining, so ids
        // repeated in later files replace earlier ones.
        for (String file : course.getDictionaryOverrides()) {
          stream = am.open(file);
          reader.readEntries(stream, Dictionary.this, false, "\t");
        }
        if (stream != null) {
          stream.close();
        }
      } catch (IOException e) {
        // Reported to analytics, then rethrown unchecked, so the database open fails instead of
        // leaving a partial dictionary.
        app.analytics.trackException(e, "Error importing dictionary");
        throw new IllegalStateException(e);
      }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Rebinds the field to the database being upgraded before handing this helper to the
      // application's upgrade logic.
      database = new SqliteDatabase(db);
      app.upgradeDictionary(this, db, oldVersion, newVersion);
    }
  }

  /**
   * Drops both full-dictionary tables and clears the full_dict preferences that back the
   * Installer's store, plus the list of imported files, so a later importDictionary starts over.
   */
  public void clearFullDictionary() {
    database.getDatabase().execSQL("DROP TABLE IF EXISTS fdictentarget");
    database.getDatabase().execSQL("DROP TABLE IF EXISTS FullVt");
    SharedPreferences prefs = app.getSharedPreferences("full_dict", Context.MODE_PRIVATE);
    prefs.edit().clear().apply();
    app.getUserPrefs().clearFullDictFiles();
  }

  /**
   * Does nothing without overrideToken. When the installed version is below 1, it installs into
   * tmpDir and imports from the listener once setup reports done or already installed; otherwise
   * it removes old installs and imports at once.
   */
  public void importDictionary(CloudStorageClient client) {
    if (AppConfig.overrideToken == null || AppConfig.overrideToken.isEmpty()) {
      return;
    }
    SharedPreferences prefs = app.getSharedPreferences("full_dict", Context.MODE_PRIVATE);
    final int requiredVersion = 1;
    final Installer installer = new Installer(app.getAnalyticsTracker(), new PrefsStore(prefs, null),
        AppConfig.overrideToken, requiredVersion, client);
    final File tmpDir = app.getDir("tmp", Context.MODE_PRIVATE);
    if (tmpDir == null) {
      return;
    }
    int version = installer.getInstalledVersion();
    if (requiredVersion > version) {
      installer.install(tmpDir,
          new Installer.InstallListener() {
            @Override
            public void onStatus(PsManager.SetupState status, String message,
                Map<String, String> data) {
              if (status == PsManager.SetupState.SETUP_DONE
                  || status == PsManager.SetupState.ALREADY_INSTALLED) {
                importFile(installer, tmpDir);
              }

            }
          });
    } else {
      installer.uninstallOld(tmpDir);
      importFile(installer, tmpDir);
    }
  }

  /**
   * Resolves the installed source_to_target file from the installer's properties. An IOException
   * is logged and tracked but not rethrown.
   */
  private void importFile(Installer installer, File tmpDir) {
    try {
      Map<String, String> properties = installer.getProperties(tmpDir);
      String fileName = properties.get("source_to_target");
      String fullPath = installer.getInstallDir(tmpDir) + "/" + fileName;
      importFromPath(fullPath);
    } catch (IOException e) {
      if (AppConfig.debugLogging) {
        Log.e("Dictionary", "Could not import dictionary", e);
      }
      app.getAnalyticsTracker().trackException(e, "Could not import dictionary");
    }
  }

  /**
   * Loads a path only if it is not already recorded. The dictionary is then marked ready only once
   * the path is recorded, which loadRows does after reading the whole file.
   */
  private void importFromPath(String path) throws IOException {
    AppPrefs prefs = app.getUserPrefs();
    if (!Strings.isNullOrEmpty(path) && !prefs.hasFullDictFile(path)) {
      loadRows(prefs, database, path);
    }
    if (prefs.hasFullDictFile(path)) {
      prefs.markFullDict();
    }
  }

  /**
   * Does nothing on platform versions before Honeycomb.
   */
  private void loadRows(AppPrefs prefs, DatabaseAccess db, String path) throws IOException {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      db.getDatabase().execSQL("CREATE TABLE IF NOT EXISTS fdictentarget("
          + "_id INTEGER PRIMARY KEY,id TEXT,ex_t TEXT,ex_s TEXT,meaning TEXT)");
      // FullVt is created only when sqlite_master lists no table of that name.
      Cursor cursor = db.getDatabase().rawQuery("SELECT name FROM sqlite_master "
          + "WHERE type='table' AND name=?", new String[]{"FullVt"});
      if (cursor.getCount() == 0) {
        db.getDatabase().execSQL("CREATE VIRTUAL TABLE FullVt USING fts3 (normalized)");
      }
      cursor.close();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
        database.beginTransactionNonExclusive();
      } else {
        database.beginTransaction();
      }
      InputStream stream = null;
      try {
        DatabaseUtils.InsertHelper targetHelper
            = new DatabaseUtils.InsertHelper(db.getDatabase(), "fdictentarget");
        DatabaseUtils.InsertHelper vtHelper
            = new DatabaseUtils.InsertHelper(db.getDatabase(), "FullVt");
        List<Integer> targetIds = getColumnIndexes("fdictentarget", targetHelper);
        List<Integer> vtIds = new ArrayList<>();
        vtIds.add(vtHelper.getColumnIndex("normalized"));
        stream = new FileInputStream(path);
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF8"));
        String line = null;
        while ((line = reader.readLine()) != null) {
          // Columns are tab-separated: row[1] is the lemma, row[2] the meaning, row[3] the source
          // example and row[4] the target example; row[0] is not used. For example,
          // "7\tcasa\thouse" stores lemma casa and meaning house with no examples.
          String[] row = line.split("\t");
          if (row.length < 3) {
            app.getAnalyticsTracker().trackWarning("Dictionary", "Error parsing " + path + " line " + line);
            continue;
          }
          if (AppConfig.debugLogging) {
            if (row.length != 5 && row.length != 3) {
              Log.e("Dictionary", "Error " + line);
            }
          }
          insertRow("fdictentarget", targetHelper, vtHelper, targetIds, vtIds,
              row[1], row[2],
              row.length > 4 ? row[4] : null,
              row.length > 3 ? row[3] : null);
        }
        // Recorded inside the transaction after the last line is read, so a file that was read in
        // full is not loaded twice.
        prefs.addFullDictFile(path);
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
        if (stream != null) {
          stream.close();
        }
      }
    }
  }

  /**
   * Inserts the search text into FullVt first to obtain its row id, then writes the fdictentarget
   * row with that id as _id; search relies on this link to join FTS matches back to entries.
   */
  private void insertRow(String tableTarget,
      DatabaseUtils.InsertHelper target, DatabaseUtils.InsertHelper vtDict,
      List<Integer> targetIds, List<Integer> vtIds,
      String lemma, String meaning, String exampleTarget, String exampleSource) {
    vtDict.prepareForReplace();
    // Strips parenthesized, bracketed and braced parts. For example, "house (n.) [fem]" becomes
    // "house  " with two trailing spaces, and that stripped text is also what fdictentarget stores
    // as meaning.
    String m = meaning.replaceAll("\\([^)]*\\)", "").replaceAll("\\[[^\\]]*\\]", "")
        .replaceAll("\\{[^}]*\\}", "");
    String localMeaning = app.localize(m);
    String localLemma = app.localize(lemma);
    // The indexed text is the localized meaning followed by the localized lemma, so a match on
    // either finds the row.
    vtDict.bind(vtIds.get(0), localMeaning + " " + localLemma);
    long rowId = vtDict.execute();
    target.prepareForReplace();
    target.bind(targetIds.get(0), rowId);
    target.bind(targetIds.get(1), lemma);
    target.bind(targetIds.get(2), m);
    if (exampleTarget != null) {
      target.bind(targetIds.get(3), exampleTarget);
    }
    if (exampleSource != null) {
      target.bind(targetIds.get(4), exampleSource);
    }
    target.execute();
  }

  /**
   * The order matters: insertRow reads positions 0 to 4 as _id, id, meaning, ex_t and ex_s.
   */
  private List<Integer> getColumnIndexes(String table, DatabaseUtils.InsertHelper helper) {
    List<Integer> indexes = new ArrayList<>();
    indexes.add(helper.getColumnIndex("_id"));
    indexes.add(helper.getColumnIndex("id"));
    indexes.add(helper.getColumnIndex("meaning"));
    indexes.add(helper.getColumnIndex("ex_t"));
    indexes.add(helper.getColumnIndex("ex_s"));
    return indexes;
  }

  /**
   * Runs an FTS prefix match on text plus "*". Results come lemmas starting with text first, then
   * meanings starting with text, then the rest, with ties broken by shorter id and then shorter
   * meaning.
   */
  public Cursor search(String text, boolean includeExamples) {
    // text is inlined into the LIKE literals, so single quotes are doubled to keep each literal
    // intact: "l'eau" becomes "l''eau".
    String escaped = text.replace("'", "''");
    String q = (includeExamples ? "SELECT _id, id, ex_t, ex_s, meaning from "
            : "SELECT _id, id, meaning from ")
        + "fdictentarget"
        + " WHERE _id IN (SELECT rowid FROM " + "FullVt"
        + " WHERE " + "FullVt" + " MATCH ?)"
        + " ORDER BY CASE"
        + " WHEN id like '" + escaped + "%' THEN 1"
        + " WHEN meaning like '" + escaped + "%' THEN 2"
        + " ELSE 3 END,"
        + "  LENGTH(id), LENGTH(meaning)";
    Cursor c = database.query(q, new String[]{text + "*"});
    return c;
  }
}
