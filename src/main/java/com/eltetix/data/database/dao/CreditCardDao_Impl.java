/*
 * Reads and writes the faveoptions table. The constructor prepares one insertion adapter whose
 * bind step maps a CreditCard onto the four statement slots. insert runs that adapter inside a
 * transaction, and findDefault reads back one card flagged as default. Both methods run on the
 * calling thread against the RoomDatabase passed in at construction.
 */
package com.eltetix.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eltetix.data.models.CreditCard;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the saved cards (faveoptions); isDefault is the `default` column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CreditCardDao_Impl implements CreditCardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CreditCard> __insertionAdapterOfCreditCard;

  public CreditCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreditCard = new EntityInsertionAdapter<CreditCard>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: inserting a card whose id is already stored fails with a constraint error
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `faveoptions` (`id`,`last4Digits`,`brand`,`default`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditCard value) {
        // A null value binds as SQL NULL, but these three columns are NOT NULL, so the insert then
        // fails.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLast4Digits() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLast4Digits());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrand());
        }
        // The flag is stored as 1 or 0. findDefault's comparison with '1' matches 1, because
        // SQLite gives the text literal the column's INTEGER affinity.
        final int _tmp4 = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp4);
      }
    };
  }

  @Override
  public void insert(final CreditCard creditCard) {
    // Refuses the call while a coroutine transaction is open, which this blocking method cannot
    // take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, endTransaction runs without the success mark and the row is rolled
    // back.
    try {
      __insertionAdapterOfCreditCard.insert(creditCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CreditCard findDefault() {
    // LIMIT 1 with no ORDER BY: when several cards are flagged default, SQLite decides which one
    // is returned.
    final String _sql = "SELECT * FROM faveoptions WHERE `default` = '1' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLast4Digits = CursorUtil.getColumnIndexOrThrow(_cursor, "last4Digits");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
      final CreditCard _result;
      // With no matching row the method returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLast4Digits;
        if (_cursor.isNull(_cursorIndexOfLast4Digits)) {
          _tmpLast4Digits = null;
        } else {
          _tmpLast4Digits = _cursor.getString(_cursorIndexOfLast4Digits);
        }
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        final boolean _tmpDefault;
        // Any non-zero integer reads as true.
        _tmpDefault = _cursor.getInt(_cursorIndexOfDefault) != 0;
        _result = new CreditCard(_tmpId,_tmpLast4Digits,_tmpBrand,_tmpDefault);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement goes back to the pool in finally, after the cursor closes, even when
      // reading throws.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every column maps straight to a String or a boolean.
    return Collections.emptyList();
  }
}
