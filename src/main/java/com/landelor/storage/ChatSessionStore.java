/*
 * Persists chat sessions and their feedback in one SQLite table, Session, keyed by the session id
 * as decimal text. init must run before any other method, since it opens the database and sets up
 * the JSON codec and notifier. Sessions are stored as serialized protobuf bytes, with topic
 * details also copied to their own column, and are rebuilt into builders on read. Feedback is kept
 * as JSON and merged per sender on each save. Feedback saves publish through the notifier once the
 * rows are written.
 */
package com.landelor.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.api.client.json.JsonFactory;
import com.landelor.AppConfig;
import com.landelor.LearnApplication;
import com.landelor.proto.P2P;
import com.melnotra.model.ChatMessage;
import com.melnotra.model.FeedbackResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatSessionStore {
  /**
   * Columns read by upsertFeedback: the key and the stored feedback JSON it merges into.
   */
  private static final String[] idAndFeedbackColumns = new String[] {
      "_id", "feedback"
  };
  /**
   * Only the key is needed by upsertRow, which checks whether a row exists before choosing update
   * or insert.
   */
  private static final String[] idColumns = new String[] {
      "_id"
  };
  /**
   * Set in init and also by SessionDbHelper.onCreate; every query and write goes through it, so
   * init must run first.
   */
  private DatabaseAccess db;
  private boolean initialized;
  private JsonFactory codec;
  private EventDispatcher notifier;

  /**
   * The database and codec are created once, guarded by initialized, but the notifier is taken
   * from app on every call, so a later call changes where saves publish.
   */
  synchronized public void init(LearnApplication app) {
    if (!initialized) {
      SessionDbHelper helper = new SessionDbHelper(app);
      // getReadableDatabase opens or creates the file and runs onCreate when the file is new;
      // onCreate already sets db, and this line sets it again around the returned database.
      db = new SqliteDatabase(helper.getReadableDatabase());
      codec = com.google.api.client.extensions.android.json.AndroidJsonFactory.getDefaultInstance();
      initialized = true;
    }
    notifier = app.getNotifier();
  }

  /**
   * Opens the SessionDB file at the version from AppConfig; onCreate builds the single Session
   * table used by every query in this class.
   */
  public class SessionDbHelper extends SQLiteOpenHelper {
    public SessionDbHelper(LearnApplication context) {
      super(context, "SessionDB", null /* factory */, AppConfig.databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      // _id holds the session id as decimal text, which is why callers pass Long.toString values;
      // time_seconds orders listRecentSessions, feedback holds JSON, topic and byte_data hold
      // serialized protobuf bytes.
      db.execSQL("CREATE TABLE Session("
          + "_id TEXT PRIMARY KEY,"
          + "time_seconds INTEGER,"
          + "feedback TEXT,"
          + "topic BLOB,"
          + "byte_data BLOB)");
      // onCreate runs during the helper's first open, before init's own assignment, so db is set
      // here too.
      ChatSessionStore.this.db = new SqliteDatabase(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {}
  }

  /**
   * Builds a full row for saveSession: the whole session goes into byte_data, creation time is
   * copied out for sorting, and topic details get their own column only when set, so readSession
   * can restore them if the decoded bytes lack them.
   */
  private ContentValues toValues(P2P.ChatSession session, String id) {
    ContentValues v = new ContentValues();
    v.put("_id", id);
    v.put("byte_data", session.toByteArray());
    v.put("time_seconds", session.getCreationTime());
    if (session.hasTopicDetails()) {
      v.put("topic", session.getTopicDetails().toByteArray());
    }
    return v;
  }

  /**
   * Row with only the key and the feedback JSON; if upsertRow inserts it as a new row, byte_data
   * stays null and readSession returns null for that id. Serialization failures become
   * IllegalStateException.
   */
  private ContentValues toFeedbackValues(String sessionId, FeedbackResponse feedback) {
    ContentValues v = new ContentValues();
    v.put("_id", sessionId);
    try {
      v.put("feedback", codec.toString(feedback));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return v;
  }

  /**
   * Returns null when no row has this id or the row has no session bytes, as for a row created
   * only by saving feedback.
   */
  public P2P.ChatSession.Builder loadSession(long sessionId) {
    return readSessionBuilder(Long.toString(sessionId));
  }

  private P2P.ChatSession.Builder readSessionBuilder(String id) {
    String[] args = {id};
    String[] columns = {"byte_data", "topic"};
    Cursor c = db.query("Session", columns, "_id=?", args, null, null, null);
    // The result of moveToFirst is not checked here; readSession tests the cursor position itself
    // and returns null for an empty result.
    c.moveToFirst();
    P2P.ChatSession.Builder session = readSession(c);
    c.close();
    return session;
  }

  /**
   * Holder filled by loadRecord and listRecentSessions; fields stay null or 0 when the row or its
   * column is missing.
   */
  public static class SessionRecord {
    public P2P.ChatSession.Builder sessionBuilder;
    public final long id;
    public long creationTime;
    public FeedbackResponse feedback;

    SessionRecord(long id) {
      this.id = id;
    }
  }

  /**
   * Decodes the session at the cursor's current row. Returns null when the cursor is not on a row
   * or byte_data is null; decode errors become IllegalStateException. Topic details from the topic
   * column are merged in only when the decoded session has none and the cursor includes that
   * column.
   */
  private P2P.ChatSession.Builder readSession(Cursor c) {
    P2P.ChatSession.Builder builder = null;
    if (!c.isBeforeFirst() && !c.isAfterLast()) {
      int i = c.getColumnIndex("byte_data");
      byte[] messageBytes = c.getBlob(i);
      if (messageBytes != null) {
        builder = P2P.ChatSession.newBuilder();
        try {
          builder.mergeFrom(messageBytes);
        } catch (Exception e) {
          throw new IllegalStateException(e);
        }
        if (!builder.hasTopicDetails()) {
          i = c.getColumnIndex("topic");
          if (i >= 0) {
            byte[] topicProtoBytes = c.getBlob(i);
            if (topicProtoBytes != null) {
              P2P.TopicDetails.Builder b = P2P.TopicDetails.newBuilder();
              try {
                b.mergeFrom(topicProtoBytes);
                builder.setTopicDetails(b);
              } catch (Exception e) {
                throw new IllegalStateException(e);
              }
            }
          }
        }
      }
    }
    return builder;
  }

  /**
   * Stores each message under its own session inside one transaction, then publishes. An empty
   * list returns before any transaction or publish. Example: messages for sessions 7, 7 and 9 are
   * grouped into two upserts, "7" with two messages and "9" with one.
   */
  public void saveFeedback(FeedbackResponse feedback) {
    if (feedback.getFeedbackList().isEmpty()) {
      return;
    }

    db.beginTransaction();
    try {
      // With one message the whole response belongs to one session, so it is stored without
      // grouping.
      if (feedback.getFeedbackList().size() == 1) {
        upsertFeedback(feedback.getFeedbackList().get(0).getForSession().toString(), feedback);
      } else {
        Map<Long, FeedbackResponse> sessionToFeedback = new HashMap<>();
        for (ChatMessage m : feedback.getFeedbackList()) {
          // Keyed by the Long session id, so messages for the same session gather in one fresh
          // FeedbackResponse.
          FeedbackResponse forSession = sessionToFeedback.get(m.getForSession());
          if (forSession == null) {
            forSession = new FeedbackResponse();
            forSession.setFeedbackList(new ArrayList<>());
            sessionToFeedback.put(m.getForSession(), forSession);
          }
          forSession.getFeedbackList().add(m);
        }
        for (Map.Entry<Long, FeedbackResponse> e : sessionToFeedback.entrySet()) {
          upsertFeedback(e.getKey().toString(), e.getValue());
        }
      }
      db.setTransactionSuccessful();
      db.endTransaction();

      // Published only after the transaction has committed.
      notifier.publish(0, null);
    } finally {
      // Ends the wrapper's unit of work; the shared connection stays open for the next save.
      db.close();
    }
  }

  /**
   * Returns null when the column is absent from the cursor or holds null or an empty string;
   * otherwise parses the JSON with the codec, turning parse errors into IllegalStateException.
   */
  private FeedbackResponse readFeedback(Cursor c) {
    int i = c.getColumnIndex("feedback");
    if (i >= 0) {
      String json = c.getString(i);
      if (json != null && !json.isEmpty()) {
        FeedbackResponse feedback;
        try {
          feedback = codec.fromString(json, FeedbackResponse.class);
        } catch (IOException e) {
          throw new IllegalStateException(e);
        }
        return feedback;
      }
    }
    return null;
  }

  /**
   * Merges incoming messages into the stored feedback for id, keeping one message per sender. A
   * stored message from the same sender is replaced when either timestamp is null or the stored
   * one is older, and kept otherwise; a new sender is appended. Example: with A stored at 100,
   * incoming A at 90 keeps 100, A at 120 replaces it, and B is appended. With no row or no stored
   * feedback the incoming response is written as is.
   */
  private void upsertFeedback(String id, FeedbackResponse feedback) {
    String[] args = {id};
    Cursor c = db.query("Session", idAndFeedbackColumns, "_id=?", args, null, null, null);
    if (c != null && c.moveToFirst()) {
      FeedbackResponse feedbackExisting = readFeedback(c);
      if (feedbackExisting != null) {
        final List<ChatMessage> list = feedbackExisting.getFeedbackList();
        for (ChatMessage m : feedback.getFeedbackList()) {
          boolean updated = false;
          for (int i = 0; i < list.size(); i++) {
            ChatMessage existing = list.get(i);
            if (existing.getFromUser().equals(m.getFromUser())) {
              if (existing.getTimestamp() == null || m.getTimestamp() == null
                  || existing.getTimestamp() < m.getTimestamp()) {
                list.set(i, m);
              }
              updated = true;
              break;
            }
          }
          if (!updated) {
            list.add(m);
          }
        }
        feedback = feedbackExisting;
      }
      c.close();
    }
    // Writes back only the key and feedback columns, creating the row if needed.
    upsertRow(id, toFeedbackValues(id, feedback));
  }

  /**
   * Saves one message without a transaction of its own and publishes afterwards; getForSession
   * gives the session id, turned into the decimal text used as the key.
   */
  public void saveFeedbackItem(ChatMessage item) {
    String sessionId = item.getForSession().toString();
    FeedbackResponse feedback = new FeedbackResponse();
    ArrayList<ChatMessage> list = new ArrayList<>();
    list.add(item);
    feedback.setFeedbackList(list);
    upsertFeedback(sessionId, feedback);

    notifier.publish(0, null);
  }

  /**
   * Existence is tested with a separate query, so an existing row is updated and a new one
   * inserted, both with CONFLICT_REPLACE.
   */
  private void upsertRow(String id, ContentValues params) {
    String[] args = {id};
    Cursor c = db.query("Session", idColumns, "_id=?", args, null, null, null);
    boolean exists = c.getCount() > 0;
    c.close();
    if (exists) {
      db.update("Session", params, "_id=?", args, SQLiteDatabase.CONFLICT_REPLACE);
    } else {
      db.insert("Session", null /* nullColumnHack */, params, SQLiteDatabase.CONFLICT_REPLACE);
    }
  }

  /**
   * Writes the session row under its decimal id in one transaction; params carries no feedback
   * column.
   */
  public void saveSession(P2P.ChatSession session) {
    try {
      db.beginTransaction();
      String id = Long.toString(session.getId());
      ContentValues params = toValues(session, id);

      upsertRow(id, params);

      db.setTransactionSuccessful();
      db.endTransaction();
    } finally {
      db.close();
    }
  }

  /**
   * Reads every column of one row. If no row matches, the returned record still carries id, with a
   * null builder, creationTime 0 and null feedback.
   */
  public SessionRecord loadRecord(long id) {
    String[] args = {id + ""};
    SessionRecord record = new SessionRecord(id);
    Cursor c = db.query("Session", null /* columns */, "_id=?", args, null, null, null);
    c.moveToFirst();
    if (!c.isBeforeFirst() && !c.isAfterLast()) {
      fillRecord(record, c);
    }
    c.close();
    return record;
  }

  /**
   * Fills the record from the cursor's current row; creationTime is set only when time_seconds is
   * present, and feedback only when readFeedback finds JSON.
   */
  private void fillRecord(SessionRecord record, Cursor c) {
    P2P.ChatSession.Builder session = readSession(c);
    record.sessionBuilder = session;
    int columnIndex = c.getColumnIndex("time_seconds");
    if (columnIndex >= 0) {
      record.creationTime = c.getLong(columnIndex);
    }
    columnIndex = c.getColumnIndex("feedback");
    FeedbackResponse feedback = readFeedback(c);
    if (feedback != null) {
      record.feedback = feedback;
    }
  }

  /**
   * Returns up to the 20 newest rows by time_seconds, each filled from all columns.
   */
  public List<SessionRecord> listRecentSessions() {
    String[] columns = {"_id", "time_seconds"};
    Cursor c = db.query("Session", null /* columns */, null /* selection */,
        null /* selection args */, null /* groupBy */, null /* having */, "time_seconds DESC",
        "20");
    List<SessionRecord> sessions = new ArrayList<>();
    c.moveToFirst();
    while (!c.isAfterLast() && !c.isBeforeFirst()) {
      int i = c.getColumnIndex("_id");
      String idString = c.getString(i);
      // A row keyed "latest" is skipped, because Long.parseLong would throw on it; the limit of 20
      // is applied by the query before this skip, so such a row leaves at most 19 records.
      if (!"latest".equals(idString)) {
        long id = Long.parseLong(idString);
        SessionRecord record = new SessionRecord(id);
        fillRecord(record, c);
        sessions.add(record);
      }
      c.moveToNext();
    }
    c.close();
    return sessions;
  }
}
