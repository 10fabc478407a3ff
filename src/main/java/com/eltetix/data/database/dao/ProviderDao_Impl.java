/*
 * Caches Provider records in the provider table and reads them back one id at a time.
 * insertProvider upserts through the adapter built in the constructor, which writes the four
 * boolean flags as 1 or 0. findProviderById returns a LiveData that re-reads the row after each
 * change to provider. findProviderByIdWithoutLiveData runs the same query once on the calling
 * thread. Both readers turn a missing row into null and any nonzero flag into true.
 */
package com.eltetix.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnemex.core.domain.model.misc.provider.Provider;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the providers (hubs) cached locally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProviderDao_Impl implements ProviderDao {
  // Shared by the adapter and both readers; every statement in this DAO runs on this database.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insertProvider call.
  private final EntityInsertionAdapter<Provider> __insertionAdapterOfProvider;

  public ProviderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProvider = new EntityInsertionAdapter<Provider>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a provider whose key conflicts with a cached row replaces that
        // row instead of failing, so re-saving a fetched provider refreshes it.
        return "INSERT OR REPLACE INTO `provider` (`id`,`code`,`name`,`description`,`franchise`,`countryCode`,`active`,`createdAt`,`isExemptFromTaxes`,`showTaxes`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Provider value) {
        // Placeholders are 1-based and follow the column list: id 1, code 2, name 3, description
        // 4, and so on. Each nullable string becomes SQL NULL when its getter returns null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // Booleans are stored as integers, so franchise true binds 1 and false binds 0. active,
        // isExemptFromTaxes and showTaxes follow the same rule at placeholders 7, 9 and 10.
        final int _tmp5 = value.getFranchise() ? 1 : 0;
        stmt.bindLong(5, _tmp5);
        if (value.getCountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountryCode());
        }
        final int _tmp7 = value.getActive() ? 1 : 0;
        stmt.bindLong(7, _tmp7);
        // createdAt is stored as the string the getter returns, with no date conversion.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        final int _tmp9 = value.isExemptFromTaxes() ? 1 : 0;
        stmt.bindLong(9, _tmp9);
        final int _tmp10 = value.getShowTaxes() ? 1 : 0;
        stmt.bindLong(10, _tmp10);
      }
    };
  }

  @Override
  public LiveData<Provider> findProviderById(final String id) {
    // LIMIT 1 keeps at most one row. A null id binds NULL, which matches nothing, so observers
    // receive null.
    final String _sql = "SELECT * FROM provider WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Only the provider table is observed; after each change the row is re-read, and observers get
    // null if it has been deleted.
    return __db.getInvalidationTracker().createLiveData(new String[]{"provider"}, false, new Callable<Provider>() {
      @Override
      public Provider call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name on every run; a missing column throws rather than mapping
          // the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfFranchise = CursorUtil.getColumnIndexOrThrow(_cursor, "franchise");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfIsExemptFromTaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "isExemptFromTaxes");
          final int _cursorIndexOfShowTaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTaxes");
          final Provider _result;
          // moveToFirst returns false on an empty result, which leads to the null branch below.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpFranchise;
            // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
            // false. The other three flags are read the same way.
            _tmpFranchise = _cursor.getInt(_cursorIndexOfFranchise) != 0;
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final boolean _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final boolean _tmpIsExemptFromTaxes;
            _tmpIsExemptFromTaxes = _cursor.getInt(_cursorIndexOfIsExemptFromTaxes) != 0;
            final boolean _tmpShowTaxes;
            _tmpShowTaxes = _cursor.getInt(_cursorIndexOfShowTaxes) != 0;
            // Arguments are passed in the same order as the insert's column list.
            _result = new Provider(_tmpId,_tmpCode,_tmpName,_tmpDescription,_tmpFranchise,_tmpCountryCode,_tmpActive,_tmpCreatedAt,_tmpIsExemptFromTaxes,_tmpShowTaxes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if reading a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement serves every re-run, so it is released only when this callable is
        // garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Provider findProviderByIdWithoutLiveData(final String id) {
    // Same query as findProviderById, but it runs immediately and returns the row or null instead
    // of an observable.
    final String _sql = "SELECT * FROM provider WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query runs on the calling thread, and the assertion rejects a call made inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfFranchise = CursorUtil.getColumnIndexOrThrow(_cursor, "franchise");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfIsExemptFromTaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "isExemptFromTaxes");
      final int _cursorIndexOfShowTaxes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTaxes");
      final Provider _result;
      // The mapping matches the LiveData reader: null strings stay null, and nonzero flags become
      // true.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpFranchise;
        _tmpFranchise = _cursor.getInt(_cursorIndexOfFranchise) != 0;
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final boolean _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final boolean _tmpIsExemptFromTaxes;
        _tmpIsExemptFromTaxes = _cursor.getInt(_cursorIndexOfIsExemptFromTaxes) != 0;
        final boolean _tmpShowTaxes;
        _tmpShowTaxes = _cursor.getInt(_cursorIndexOfShowTaxes) != 0;
        _result = new Provider(_tmpId,_tmpCode,_tmpName,_tmpDescription,_tmpFranchise,_tmpCountryCode,_tmpActive,_tmpCreatedAt,_tmpIsExemptFromTaxes,_tmpShowTaxes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used only once here, so it returns to the pool right after the cursor
      // closes, even when mapping throws.
      _statement.release();
    }
  }

  @Override
  public void insertProvider(final Provider provider) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
    // no partial row is kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProvider.insert(provider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty because all columns are strings or integer-backed booleans, which need no
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
