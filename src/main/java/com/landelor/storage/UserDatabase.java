/*
 * Keeps a learner's progress in a local SQLite database with two tables: Score, with one row per
 * lowercased word plus one row keyed "UserDataProto" for the user profile, and Quiz, with one row
 * per quiz. Each row stores a serialized protobuf in byte_data, next to plain columns (score,
 * mastery, pronunciation, time_seconds) that let queries filter and sort without parsing. Saving a
 * quiz result writes the Quiz row, splits the quiz text into words, appends trials to each word's
 * WordData and rewrites its Score row, all in one transaction on the app's task runner. SQL
 * failures go through handleSqlException, which shows a toast and reports to analytics. open must
 * run first, because it sets the app and database fields that the instance methods rely on.
 */
package com.landelor.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteAccessPermException;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteOutOfMemoryException;
import android.os.Build;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.landelor.AppComponent;
import com.landelor.AppConfig;
import com.landelor.LearnApplication;
import com.landelor.R;
import com.landelor.RateAppActivity;
import com.landelor.Score.QuizData;
import com.landelor.Score.WordData;
import com.landelor.User;
import com.landelor.User.ColumnValue;
import com.landelor.User.TableRow;
import com.landelor.User.UserDataProto;
import com.landelor.Workflow.PhraseOptionProto;
import com.landelor.WordScore;
import com.landelor.daily.DailyPhrasesBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;

public class UserDatabase {
  /**
   * Set by open, and also by DatabaseHelper.onCreate when the tables are first created.
   */
  private DatabaseAccess database;
  /**
   * Holds the LearnApplication passed to open and supplies the locale, strings, toasts, task
   * runner and analytics tracker; onUpgrade casts it back to LearnApplication.
   */
  private AppComponent app;

  /**
   * Asking the helper for a database is what creates or migrates the schema, so onCreate or
   * onUpgrade may run inside this call before the database field is assigned here.
   */
  public void open(LearnApplication app) {
    this.app = app;
    final DatabaseHelper helper = new DatabaseHelper(app);
    database = new SqliteDatabase(helper.getReadableDatabase());
  }

  /**
   * Reads the first row's byte_data into builder and closes the cursor. An empty result or a null
   * blob gives null, and a blob that fails to parse becomes an IllegalStateException, so callers
   * get a filled builder or null and must not reuse the cursor.
   */
  private static <T extends GeneratedMessageLite.Builder<?, T>> T readProto(Cursor c, T builder) {
    c.moveToFirst();
    if (c.isAfterLast() || c.isBeforeFirst()) {
      c.close();
      return null;
    }

    byte[] rawProto = c.getBlob(c.getColumnIndex("byte_data"));
    if (rawProto != null) {
      try {
        builder.mergeFrom(rawProto);
      } catch (InvalidProtocolBufferException e) {
        throw new IllegalStateException(e);
      }
      c.close();
      return builder;
    }
    c.close();
    return null;
  }

  /**
   * Chooses a toast by exception subtype: full storage, corruption, access or disk problems (these
   * three share one message), or out of memory; any other subtype gets no toast. Every exception
   * is then sent to analytics, labelled with its top stack frame when there is one.
   */
  private void handleSqlException(SQLException e) {
    if ((e instanceof SQLiteFullException)) {
      app.postToast(app.getString(R.string.out_of_space), 1);
    } else if (e instanceof SQLiteDatabaseCorruptException) {
      app.postToast(app.getString(R.string.sql_data_corrupt_message), 1);
    }
    // A failure while posting one of these four toasts is swallowed, so the analytics report below
    // still runs.
    try {
      if ((e instanceof SQLiteAccessPermException)) {
        app.postToast(app.getString(R.string.storage_mounted_properly), 1);
      } else if ((e instanceof SQLiteCantOpenDatabaseException)) {
        app.postToast(app.getString(R.string.storage_mounted_properly), 1);
      } else if ((e instanceof SQLiteDiskIOException)) {
        app.postToast(app.getString(R.string.storage_mounted_properly), 1);
      } else if ((e instanceof SQLiteOutOfMemoryException)) {
        app.postToast(app.getString(R.string.out_of_memory), 1);
      }
    } catch (Exception internalE) {
      // ignored
    }
    String st = "";
    if (e.getStackTrace().length > 0) {
      st = e.getStackTrace()[0].toString();
    }
    app.getAnalyticsTracker().trackException(e, "UserDatabase exception " + st);
  }

  /**
   * Looks up the row under the lowercased word, which is the key toContentValuesFor writes. It
   * returns null both when the row is missing and when the query fails, so callers treat a failed
   * read like a new word.
   */
  public WordData.Builder findWordData(String word) {
    final Cursor c;
    String w = word;
    try {
      w = word.toLowerCase(app.getLocale());
      c = database.query("Score", null, "_id=?", new String[] {w}, null, null, null);
    } catch (SQLException e) {
      handleSqlException(e);
      return null;
    }
    WordData.Builder globalData = null;
    if (c != null) {
      globalData = readProto(c, WordData.newBuilder());
    }
    return globalData;
  }

  /**
   * Writes TableRow records, in the shape readTable produces, into Score or Quiz within one
   * transaction; any other table name writes nothing. Only known column names are copied and
   * unknown ones are logged; CONFLICT_REPLACE overwrites an existing row with the same _id.
   */
  void importRows(List<User.TableRow> rows, String tableName) {
    database.beginTransaction();
    try {
      for (TableRow r : rows) {
        ContentValues v = new ContentValues();
        v.put("_id", r.getRowId());
        if (tableName.equals("Score")) {
          for (ColumnValue cv : r.getColumnValueList()) {
            if (cv.getName().equals("mastery")) {
              v.put("mastery", cv.getInt64Value());
            } else if (cv.getName().equals("pronunciation")) {
              v.put("pronunciation", cv.getInt64Value());
            } else if (cv.getName().equals("score")) {
              v.put("score", cv.getInt64Value());
            } else if (cv.getName().equals("time_seconds")) {
              v.put("time_seconds", cv.getInt64Value());
            } else if (cv.getName().equals("byte_data")) {
              v.put("byte_data", cv.getByteArrayValue().toByteArray());
            } else {
              Log.e("UDB", "Unknown col " + cv.getName());
            }
            database.insert("Score", null, v, SQLiteDatabase.CONFLICT_REPLACE);
          }
        } else {
          if (tableName.equals("Quiz")) {
            for (ColumnValue cv : r.getColumnValueList()) {
              if (cv.getName().equals("score")) {
                v.put("score", cv.getInt64Value());
              } else if (cv.getName().equals("time_seconds")) {
                v.put("time_seconds", cv.getInt64Value());
              } else if (cv.getName().equals("byte_data")) {
                v.put("byte_data", cv.getByteArrayValue().toByteArray());
              } else {
                Log.e("UDB", "Unknown qcol " + cv.getName());
              }
              database.insert("Quiz", null, v, SQLiteDatabase.CONFLICT_REPLACE);
            }
          }
        }
      }
      // An exception from an insert skips this line, so endTransaction rolls back the whole
      // import.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Turns each row of tableName into a TableRow for export: numeric columns become int64 values,
   * _id becomes the row id and byte_data a byte value. A row with a null _id or null byte_data
   * stops the export with IllegalStateException.
   */
  List<User.TableRow> readTable(String tableName, boolean ensureScore) {
    List<User.TableRow> rows = new ArrayList<>();
    final Cursor cursor = database.query("select * from " + tableName, null);
    if (cursor != null) {
      cursor.moveToFirst();
    }
    while (cursor != null && !cursor.isAfterLast() && !cursor.isBeforeFirst()) {
      TableRow.Builder row = TableRow.newBuilder();

      boolean foundScore = false;
      String rowId = null;
      int totalScore = 0;
      for (String n : cursor.getColumnNames()) {
        int ind = cursor.getColumnIndex(n);
        ColumnValue column = null;
        if (n.equals("score") || n.equals("mastery") || n.equals("pronunciation")
            || n.equals("time_seconds")) {
          long val = cursor.getInt(ind);
          column =
              ColumnValue.newBuilder()
                  .setName(n)
                  .setInt64Value(val)
                  .build();
          // The score column is emitted only when ensureScore is set; in that case it also marks
          // the row as scored and keeps its value for the filter below.
          if (n.equals("score")) {
            if (!ensureScore) {
              column = null;
            } else {
              foundScore = true;
              totalScore = (int) val;
            }
          }
        } else if (n.equals("_id")) {
          rowId = cursor.getString(ind);
          if (rowId == null) {
            throw new IllegalStateException("No row id found for " + tableName);
          }
          row.setRowId(rowId);
        } else if (n.equals("byte_data")) {
          byte[] bytes = cursor.getBlob(ind);
          if (bytes == null) {
            throw new IllegalStateException("Null bytes in row " + row.getRowId());
          }
          ByteString bs = ByteString.copyFrom(bytes);
          column =
              ColumnValue.newBuilder()
                  .setName(n)
                  .setByteArrayValue(bs)
                  .build();
        } else {
          Log.w("UDB", "Ignoring row/col " + n);
        }
        if (column != null) {
          row.addColumnValue(column);
        }
      }
      // A row is kept only if it has an id, has a score when ensureScore is set, and is not a
      // phrase row scored zero. With ensureScore true, a row matching
      // DailyPhrasesBuilder.phraseIdPattern is dropped at score 0 and kept at score 5. With
      // ensureScore false, totalScore stays 0, so every phrase-id row is dropped.
      if ((foundScore || !ensureScore)
          && rowId != null
          && (!rowId.matches(DailyPhrasesBuilder.phraseIdPattern) || totalScore != 0)) {
        rows.add(row.build());
      } else {
        if (AppConfig.debugLogging) {
          if (rowId.matches(DailyPhrasesBuilder.phraseIdPattern) && totalScore == 0) {
            // expected
          } else {
            Log.e("UDB", "Without score [" + row.getRowId() + "] " + row.getColumnValueCount());
          }
        }
      }
      cursor.moveToNext();
    }

    return rows;
  }

  /**
   * Unlike findWordData, words are used as keys exactly as given, so a word matches only if it is
   * passed in the lowercase form rows are stored under. Words without a row are left out, and a
   * query failure returns just the words found so far.
   */
  public List<WordData.Builder> findWordDataList(Set<String> words) {
    Cursor c;
    List<WordData.Builder> globalData = new ArrayList<>();
    String[] a = new String[1];
    for (String word : words) {
      a[0] = word;
      try {
        c = database.query("Score", null, "_id=?", a, null, null, null);
      } catch (SQLException e) {
        handleSqlException(e);
        return globalData;
      }
      WordData.Builder wordData = null;
      if (c != null) {
        wordData = readProto(c, WordData.newBuilder());
      }
      if (wordData != null) {
        globalData.add(wordData);
      }
    }
    return globalData;
  }

  /**
   * Looks up the Quiz row by exact id; null means no row, a null blob or a failed query.
   */
  public QuizData.Builder findQuizData(String phrase) {
    final Cursor c;
    String[] a = new String[1];
    a[0] = phrase;
    try {
      c = database.query("Quiz", null, "_id=?", a, null, null, null);
    } catch (SQLException e) {
      handleSqlException(e);
      return null;
    }
    if (c != null) {
      return readProto(c, QuizData.newBuilder());
    }
    return null;
  }

  /**
   * Only quizzes with a phrase option change word scores; other quizzes change only their Quiz
   * row.
   */
  private void addPhraseTrials(QuizData qd, int graded, int listeningGraded) {
    if (qd.hasPhraseOption()) {
      addPhraseOptionTrials(qd.getPhraseOption(), graded, listeningGraded);
    }
  }

  /**
   * StringTokenizer does not return the delimiters or any empty tokens, so text made only of
   * AppConfig.punctuationChars gives an empty list.
   */
  private List<String> tokenizeWords(String word) {
    final Locale locale = app.getLocale();
    StringTokenizer tokens =
        new StringTokenizer(word.toLowerCase(locale), AppConfig.punctuationChars);
    List<String> tokensList = new ArrayList<>();
    while (tokens.hasMoreTokens()) {
      tokensList.add(tokens.nextToken());
    }
    return tokensList;
  }

  /**
   * Counts word rows, excluding the user-data row, by running report 4 and closing its cursor.
   */
  public int countRows() {
    int count;
    Cursor cursor = queryReport(4);
    count = cursor.getCount();
    cursor.close();
    return count;
  }

  /**
   * Report 4 lists all word rows by ascending mastery and report 1 by descending pronunciation.
   * Report 2 lists rows with mastery above 700, and report 3 those above 500 up to 700, both by
   * descending mastery. Every report excludes the "UserDataProto" row, the caller must close the
   * returned cursor, and any other type throws.
   */
  public Cursor queryReport(int type) {
    Cursor cursor;

    switch (type) {
      case 4:
        cursor = database.query("Score", null, "_id != 'UserDataProto' ", null, null, null, "mastery");
        break;
      case 1:
        cursor =
            database.query(
                "Score",
                null,
                "_id != 'UserDataProto' ",
                null,
                null,
                null,
                "pronunciation DESC");
        break;
      case 2:
        cursor =
            database.query(
                "Score",
                null,
                "_id != 'UserDataProto' AND mastery > 700.0",
                null,
                null,
                null,
                "mastery DESC");
        break;
      case 3:
        cursor =
            database.query(
                "Score",
                null,
                "_id != 'UserDataProto' AND mastery > 500.0 AND mastery <= 700.0",
                null,
                null,
                null,
                "mastery DESC");
        break;
      default:
        throw new IllegalStateException("Unknown report type " + type);
    }

    return cursor;
  }

  /**
   * Reversed quizzes score the meaning option at the correct index, and other quizzes score the
   * phrase itself. Each token gets its WordData, loaded or newly created, which is extended and
   * written back with fresh mastery, pronunciation and time columns.
   */
  private void addPhraseOptionTrials(PhraseOptionProto po, int value, int listeningValue) {
    List<String> words;
    if (po.getIsLanguageReversed()) {
      String p = po.getPhraseMeaningOption(po.getCorrectOption());
      words = tokenizeWords(p);
    } else {
      words = tokenizeWords(po.getPhrase());
    }

    try {
      for (String word : words) {
        WordData.Builder wordData = findWordData(word);
        if (wordData == null) {
          wordData = WordData.newBuilder().setWord(word);
        }

        // A spoken quiz always adds a pronunciation trial of value, and also a recall trial when
        // reversed; a silent quiz adds pronunciation only when value is non-zero.
        if (po.getMustSpeak()) {
          wordData.addPronunciationTrials(value);
          if (po.getIsLanguageReversed()) {
            wordData.addRecallTrials(value);
          }
        } else if (value != 0) {
          wordData.addPronunciationTrials(value);
        }
        // A quiz with more than one meaning option adds a meaning trial of listeningValue, and
        // also a listening trial when masked.
        if (po.getPhraseMeaningOptionCount() > 1) {
          if (po.getMask()) {
            wordData.addListeningTrials(listeningValue);
            wordData.addMeaningTrials(listeningValue);
          } else {
            wordData.addMeaningTrials(listeningValue);
          }
        }

        ContentValues v = toContentValues(wordData.build());
        database.insert("Score", null, v, SQLiteDatabase.CONFLICT_REPLACE);
      }
    } catch (SQLException e) {
      // The exception is handled here and not rethrown; words written before the failing one stay
      // written.
      handleSqlException(e);
    }
  }

  /**
   * Runs on the task runner, so the call returns before anything is stored. Each token gets one
   * recall trial and one pronunciation trial of value 1.
   */
  void recordRecallTrials(String word) {
    String w = word;
    app.getTaskRunner().execute(new Runnable() {
      @Override public void run() {
        List<String> words;
        words = tokenizeWords(w);

        try {
          for (String word : words) {
            WordData.Builder wordData = findWordData(word);
            if (wordData == null) {
              wordData = WordData.newBuilder().setWord(word);
            }
            wordData.addRecallTrials(1);
            wordData.addPronunciationTrials(1);
            ContentValues v = toContentValues(wordData.build());
            database.insert("Score", null, v, SQLiteDatabase.CONFLICT_REPLACE);
          }
        } catch (SQLException e) {
          handleSqlException(e);
        }
      }
    });
  }

  /**
   * Stores all quizzes in one transaction on the task runner, so an SQL error rolls back every
   * row. Only _id and byte_data are set; because a replace removes the earlier row, a quiz saved
   * here keeps no score or time_seconds.
   */
  void saveQuizDataList(List<QuizData> quizzes) {
    List<QuizData> qs = quizzes;
    app.getTaskRunner().execute(new Runnable() {
      @Override
      public void run() {
        // SDK 13 and later use a non-exclusive transaction; older versions fall back to an
        // exclusive one.
        if (Build.VERSION.SDK_INT >= 13) {
          database.beginTransactionNonExclusive();
        } else {
          database.beginTransaction();
        }
        // These inserts run inside the try, so an SQLException here is passed to
        // handleSqlException and the transaction is still ended.
        try {
          for (QuizData qd : qs) {
            ContentValues dbQd = new ContentValues();
            dbQd.put("_id", qd.getId());
            dbQd.put("byte_data", qd.toByteArray());
            database.insert("Quiz", null, dbQd, SQLiteDatabase.CONFLICT_REPLACE);
          }
          database.setTransactionSuccessful();
        } catch (SQLException e) {
          handleSqlException(e);
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Use this to modify the state of quiz and word data in an atomic fashion
   */
  public void saveQuizData(QuizData qd, int value, int listeningValue) {
    // Runs later on the task runner. The row values, with time_seconds set to the current second,
    // are built first; the Quiz row is then replaced and the word trials are added inside the same
    // transaction.
    app.getTaskRunner().execute(new Runnable() {
      @Override
      public void run() {
        ContentValues dbQd = new ContentValues();
        dbQd.put("_id", qd.getId());
        dbQd.put("byte_data", qd.toByteArray());
        dbQd.put("score", qd.getScore());
        dbQd.put("time_seconds", System.currentTimeMillis() / 1000);
        if (Build.VERSION.SDK_INT >= 13) {
          database.beginTransactionNonExclusive();
        } else {
          database.beginTransaction();
        }
        try {
          database.insert("Quiz", null, dbQd, SQLiteDatabase.CONFLICT_REPLACE);
          addPhraseTrials(qd, value, listeningValue);
          database.setTransactionSuccessful();
        } catch (SQLException e) {
          handleSqlException(e);
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Sets time_seconds to now, so saving a word puts it first in queryUserScores.
   */
  private ContentValues toContentValues(WordData wordData) {
    return toContentValuesFor(wordData, false /* preserve time*/, app.getLocale());
  }

  /**
   * The lowercased word as _id matches findWordData lookups. mastery and pronunciation come from
   * WordScore over the trials in wordData and are the columns queryReport filters and sorts on;
   * with preserveTime set, time_seconds is left out.
   */
  private ContentValues toContentValuesFor(WordData wordData, boolean preserveTime, Locale locale) {
    ContentValues v = new ContentValues();
    v.put("_id", wordData.getWord().toLowerCase(locale));
    v.put("byte_data", wordData.toByteArray());
    v.put("score", wordData.getScore());
    if (!preserveTime) {
      long timeSeconds = System.currentTimeMillis() / 1000;
      v.put("time_seconds", timeSeconds);
    }
    WordScore s = new WordScore(wordData);
    v.put("mastery", s.combinedScore());
    v.put("pronunciation", s.getPronunciationScore());
    return v;
  }

  void saveUserData(final UserDataProto ud) {
    long timeSeconds = System.currentTimeMillis() / 1000;
    saveUserDataAt(ud, timeSeconds, database);
  }

  /**
   * Stores the profile as the Score row keyed "UserDataProto", which is why word queries exclude
   * that id. The database is a parameter so onUpgrade can pass its own wrapper.
   */
  private void saveUserDataAt(final UserDataProto ud, long timeSeconds,
      DatabaseAccess database) {
    ContentValues v = new ContentValues();
    v.put("_id", "UserDataProto");
    v.put("byte_data", ud.toByteArray());
    v.put("time_seconds", timeSeconds);
    try {
      database.insert("Score", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    } catch (SQLException e) {
      handleSqlException(e);
    }
  }

  /**
   * Gives null only when the query returns no cursor; a missing row gives a pair of null and -1.
   */
  Pair<UserDataProto.Builder, Long> loadUserData() {
    return loadUserDataFrom(database);
  }

  private static Pair<UserDataProto.Builder, Long> loadUserDataFrom(DatabaseAccess database) {
    final Cursor c = database.query("Score", null, "_id=?", new String[] { "UserDataProto" },
        null, null, null);
    Pair<UserDataProto.Builder, Long> progress = null;
    if (c != null) {
      c.moveToFirst();
      // time_seconds must be read before readProto, which closes the cursor; -1 marks an empty
      // result.
      long timeSeconds =
          !c.isAfterLast() && !c.isBeforeFirst() ? c.getLong(c.getColumnIndex("time_seconds")) : -1;
      progress = Pair.of(readProto(c, UserDataProto.newBuilder()), timeSeconds);
    }
    return progress;
  }

  // Doubles single quotes so the value can sit inside an SQL string literal.
  private static String escapeQuotes(String value) {
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * In LIKE, "_" matches any single character, so each underscore is rewritten as "\_" and ESCAPE
   * '\' makes it literal; quotes are then doubled. For prefix "day_1" the clause becomes _id like
   * 'day\_1%'. Returns the phrase options of matching quizzes, or null when there is no cursor.
   */
  public List<PhraseOptionProto> findQuizzesWithPrefix(String prefix) {
    List<PhraseOptionProto> quizzes = null;
    String prefixEscaped =
        escapeQuotes(prefix.replaceAll("_", java.util.regex.Matcher.quoteReplacement("\\_")));
    Cursor c = database.query("Select * from Quiz where _id like '" + prefixEscaped + "%' ESCAPE '\\'", null);
    if (c != null) {
      quizzes = new ArrayList<>();
      // A new cursor starts before the first row, so the first moveToNext lands on it; on an empty
      // result it is at once after the last row.
      for (c.moveToNext(); !c.isAfterLast() && !c.isBeforeFirst(); c.moveToNext()) {
        byte[] rawProto = c.getBlob(c.getColumnIndex("byte_data"));
        if (rawProto != null) {
          try {
            QuizData.Builder qd = QuizData.newBuilder();
            qd.mergeFrom(rawProto);
            if (qd.hasPhraseOption()) {
              quizzes.add(qd.getPhraseOption());
            }
          } catch (InvalidProtocolBufferException e) {
            throw new IllegalStateException(e);
          }
        }
      }
      c.close();
    }

    return quizzes;
  }

  /**
   * With maxMins 30 and a current time of 1,000,000 seconds, the cutoff is 998,200, and matching
   * quizzes come back newest first. The 60L keeps the multiplication in long arithmetic.
   */
  public List<PhraseOptionProto> findDueQuizzes(int maxMins) {
    List<PhraseOptionProto> quizzes = null;
    // Matches quizzes last saved at least maxMins minutes ago, or whose score is below 10.
    String[] cutoffSeconds = {Long.toString(System.currentTimeMillis() / 1000 - maxMins * 60L)};
    String timeSelector = "time_seconds <= ? OR score < 10";
    Cursor c = database.query("Quiz", null, timeSelector, cutoffSeconds, null, null, "time_seconds desc");
    if (c != null) {
      quizzes = new ArrayList<>();
      for (c.moveToNext(); !c.isAfterLast() && !c.isBeforeFirst(); c.moveToNext()) {
        byte[] rawProto = c.getBlob(c.getColumnIndex("byte_data"));
        if (rawProto != null) {
          try {
            QuizData.Builder qd = QuizData.newBuilder();
            qd.mergeFrom(rawProto);
            if (qd.hasPhraseOption()) {
              quizzes.add(qd.getPhraseOption());
            }
          } catch (InvalidProtocolBufferException e) {
            throw new IllegalStateException(e);
          }
        }
      }
      c.close();
    }

    return quizzes;
  }

  private final static String[] idProjection  = new String[] { "_id" };

  /**
   * Returns only word ids, without the user-data row, newest first; the caller closes the cursor.
   */
  public Cursor queryUserScores() {
    return database.query("Score", idProjection, "_id != 'UserDataProto' ", null, null, null,
        "time_seconds DESC");
  }

  /**
   * Needs at least one id. The list opens with ids[0] and then appends every id, so "a","b" gives
   * ('a','a','b'); a repeated value does not change what IN matches.
   */
  public Cursor queryQuizzesById(String ... ids) {
    StringBuffer where = new StringBuffer("('" + escapeQuotes(ids[0]) + "'");
    for (String id : ids) {
      where.append(",'").append(escapeQuotes(id)).append('\'');
    }
    where.append(')');
    return database.query("Quiz", null, "_id IN " + where.toString(), null, null, null, null);
  }

  /**
   * Opens the "UserData" database at AppConfig.databaseVersion and creates or migrates its tables.
   * It is an inner class so it can set the outer database field and use app.
   */
  public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(LearnApplication app) {
      // Changing the schema version triggers onUpgrade or a downgrade.
      super(app, "UserData", null, AppConfig.databaseVersion);
    }

    /**
     * The other columns sit beside the protobuf blob so queries can filter and sort on them.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
      db.execSQL("CREATE TABLE Score(" +
          "_id TEXT PRIMARY KEY," +
          "mastery INTEGER," +
          "pronunciation INTEGER," +
          "score INTEGER," +
          "time_seconds INTEGER," +
          "byte_data BLOB)");
      db.execSQL("CREATE TABLE Quiz(" +
          "_id TEXT PRIMARY KEY," +
          "score INTEGER," +
          "time_seconds INTEGER," +
          "byte_data BLOB)");

      database = new SqliteDatabase(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Version 1 data is dropped and both tables are recreated empty, so the branch below finds
      // no user row and skips mapping.
      if (oldVersion == 1 && newVersion >= 2) {
        db.execSQL("DROP TABLE IF EXISTS Score");
        db.execSQL("DROP TABLE IF EXISTS Quiz");
        onCreate(db);
      }

      // A local wrapper over db is used because the outer field may not be assigned until open's
      // getReadableDatabase call returns.
      final SqliteDatabase database = new SqliteDatabase(db);

      // The branches exclude each other: an upgrade from version 2 maps progress through
      // LevelMapper but skips the version 3 rating check. The profile keeps its original
      // time_seconds.
      if (oldVersion <= 2) {
        Pair<UserDataProto.Builder, Long> udb = loadUserDataFrom(database);
        if (udb != null && udb.first != null) {
          UserDataProto.Builder userData = udb.first;
          LevelMapper.mapProgress(oldVersion, newVersion, userData);
          db.beginTransaction();
          saveUserDataAt(userData.build(), udb.second, database);
          db.setTransactionSuccessful();
          db.endTransaction();
        }
      } else if (oldVersion == 3) {

        // Mark as rated if the user is already at level 3, activity 9 or later
        Pair<UserDataProto.Builder, Long> udb = loadUserDataFrom(database);
        if (udb != null && udb.first != null) {
          // Any exception from the rating check is reported to analytics, so the upgrade still
          // completes.
          try {
            UserDataProto.Builder userData = udb.first;
            if (userData.getLevel() == 3 && userData.getActivity() >= 9) {
              RateAppActivity.markAsRated((LearnApplication)app);
            }
          } catch (Exception e) {
            app.getAnalyticsTracker().trackException(e, "Database upgrade failed while marking already rated");
          }
        }
      }
    }

  }
}
