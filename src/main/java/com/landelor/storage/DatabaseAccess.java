/*
 * Declares the database calls the storage code needs: queries, inserts, updates and transactions,
 * plus direct access to the SQLiteDatabase.
 */
package com.landelor.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Abstraction over database access. */
public interface DatabaseAccess {
  Cursor query(String tableName,
               String[] projection,
               String selection,
               String[] values,
               String grouping,
               String filtering,
               String sort,
               String limit);
 /**
  * The shorter overloads drop the trailing limit, or every argument after projection.
  */
 Cursor query(String tableName,
               String[] projection,
               String selection,
               String[] values,
               String grouping,
               String filtering,
               String sort);

  Cursor query(String tableName, String[] projection);

  long insert(String tableName, String joining, ContentValues values, int strategy);

  int update(String tableName, ContentValues values, String condition, String[] keys, int strategy);

    /**
     * Transactions follow the begin, setTransactionSuccessful, endTransaction pattern, with the
     * non-exclusive begin as its own call.
     */
    void beginTransaction();
    void beginTransactionNonExclusive();
    void setTransactionSuccessful();
    void endTransaction();

    void close();

    SQLiteDatabase getDatabase();
}
