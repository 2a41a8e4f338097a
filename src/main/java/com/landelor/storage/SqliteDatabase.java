/*
 * Implements DatabaseAccess by passing each call straight to one wrapped SQLiteDatabase, with no
 * logic of its own.
 */
package com.landelor.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SqliteDatabase implements DatabaseAccess {
  private final SQLiteDatabase db;

  public SqliteDatabase(SQLiteDatabase db) {
    this.db = db;
  }

  @Override
  public SQLiteDatabase getDatabase() {
    return db;
  }

  @Override
  public long insert(String table, String nullColumnHack, ContentValues values, int algorithm) {
    // Returns the new row id, or -1 when the insert fails; algorithm is one of the SQLiteDatabase
    // CONFLICT_ constants.
    return db.insertWithOnConflict(table, nullColumnHack, values, algorithm);
  }

  @Override
  public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
    // The returned Cursor belongs to the caller, who must close it.
    return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
  }

  @Override
  public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
    return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
  }

  @Override
  public Cursor query(String query, String[] selectionArgs) {
    // Runs raw SQL; each ? in the query is bound, in order, to selectionArgs.
    return db.rawQuery(query, selectionArgs);
  }

  @Override
  public int update(String table, ContentValues values, String whereClause, String[] whereArgs, int conflictAlgorithm) {
    // Returns the number of rows changed.
    return db.updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
  }

  @Override
  public void beginTransaction() {
    // Pair each begin with endTransaction, and call setTransactionSuccessful first to commit;
    // without that mark, endTransaction rolls back.
    db.beginTransaction();
  }

  @Override
  public void beginTransactionNonExclusive() {
    // Starts in IMMEDIATE mode rather than EXCLUSIVE, so other connections can still read.
    db.beginTransactionNonExclusive();
  }

  @Override
  public void setTransactionSuccessful() {
    db.setTransactionSuccessful();
  }

  @Override
  public void endTransaction() {
    db.endTransaction();
  }

  /**
   * Ends a unit of work. The wrapped database is shared and is used again after this, as
   * ChatSessionStore does after each save, so the connection stays open.
   */
  @Override
  public void close() {
  }
}
