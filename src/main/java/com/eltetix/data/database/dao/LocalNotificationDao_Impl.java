/*
 * Stores, lists, counts and removes rows of the local_notifications table, where each row holds an
 * id, a message and a payload. Inserts, the full clear and single deletes each run inside a
 * database transaction that commits only if the write finishes, so a failed batch leaves no
 * partial rows. Reads take a pooled query object and a cursor and release both in finally blocks,
 * mapping each row to a LocalNotification where NULL text columns become null fields.
 */
package com.eltetix.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eltetix.data.models.LocalNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the pushes received (local_notifications).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalNotificationDao_Impl implements LocalNotificationDao {
  private final RoomDatabase __db;

  // Binds each LocalNotification into the three-column insert; the placeholder order id, message,
  // payload must stay in step with the bind indices 1 to 3.
  private final EntityInsertionAdapter<LocalNotification> __insertionAdapterOfLocalNotification;

  // One compiled DELETE without a WHERE clause, reused by every truncate call through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  private final EntityDeletionOrUpdateAdapter<LocalNotification> __deletionAdapterOfLocalNotification;

  public LocalNotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalNotification = new EntityInsertionAdapter<LocalNotification>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose id already exists throw, and insertAll then rolls back the
        // rows inserted earlier in the same call.
        return "INSERT OR ABORT INTO `local_notifications` (`id`,`message`,`payload`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalNotification value) {
        // The id is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(1, value.getId());
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getPayload() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayload());
        }
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM local_notifications";
        return _query;
      }
    };
    this.__deletionAdapterOfLocalNotification = new EntityDeletionOrUpdateAdapter<LocalNotification>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a notification matches its row by id alone, whatever its
        // message and payload hold.
        return "DELETE FROM `local_notifications` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalNotification value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insertAll(final LocalNotification... notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the notifications one after another; setTransactionSuccessful is reached only if
      // all of them succeed, otherwise endTransaction discards the whole batch.
      __insertionAdapterOfLocalNotification.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalNotification> getAll() {
    // Rows come back with the highest id first, e.g. ids 3, 7, 5 are returned as 7, 5, 3.
    final String _sql = "SELECT * FROM local_notifications ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop and throw if a column is missing from
      // the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final List<LocalNotification> _result = new ArrayList<LocalNotification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalNotification _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        _item = new LocalNotification(_tmpId,_tmpMessage,_tmpPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void truncate() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and handed back in the finally block,
    // so it can be reused by the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public void delete(final LocalNotification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A notification whose id has no row deletes nothing and raises no error.
      __deletionAdapterOfLocalNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getLocalNotificationsNumberSince(final long lastNotificationSeenTime) {
    // Counts rows with an id strictly greater than the argument: with ids 5, 10 and 15 and an
    // argument of 10 the result is 1.
    final String _sql = "SELECT COUNT(*) FROM local_notifications where local_notifications.id > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastNotificationSeenTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the 0 fallback covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter classes are reported as required by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
