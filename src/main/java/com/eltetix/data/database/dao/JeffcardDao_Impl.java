/*
 * Stores and observes recharge packs and card transactions. Two insertion adapters, built once in
 * the constructor, write whole lists in single transactions using INSERT OR REPLACE. Four queries
 * return LiveData that the database's invalidation tracker re-runs whenever recharge_pack or
 * transactions changes while the data is observed. Each query binds its argument up front and
 * keeps its pooled statement until the callable is collected, so one statement serves every
 * re-run.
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

import com.eltetix.data.models.jeffcard.RechargePack;
import com.eltetix.data.models.jeffcard.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the wallet card's recharge packs and transactions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JeffcardDao_Impl implements JeffcardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RechargePack> __insertionAdapterOfRechargePack;

  private final EntityInsertionAdapter<Transaction> __insertionAdapterOfTransaction;

  public JeffcardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRechargePack = new EntityInsertionAdapter<RechargePack>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: with pack A already stored, saving [A, B] overwrites A and adds B, and
        // stored rows absent from the list are left as they are.
        return "INSERT OR REPLACE INTO `recharge_pack` (`id`,`receivedBalance`,`countryCode`,`rechargedBalance`,`freeBalance`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RechargePack value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The pack balances are floats, as the reads with getFloat show. They widen to double for
        // the REAL column and narrow back on reading, so 0.1 comes back as the nearest float.
        stmt.bindDouble(2, value.getReceivedBalance());
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        stmt.bindDouble(4, value.getRechargedBalance());
        stmt.bindDouble(5, value.getFreeBalance());
      }
    };
    this.__insertionAdapterOfTransaction = new EntityInsertionAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // Same replace rule: a transaction whose id is already stored is overwritten with the new
        // card id, balance, amount, date and type.
        return "INSERT OR REPLACE INTO `transactions` (`id`,`jeffCardId`,`balance`,`amount`,`creationDate`,`transactionType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transaction value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // A null text field binds as SQL NULL, but every column of transactions is NOT NULL, so
        // the insert throws and the whole list is rolled back.
        if (value.getJeffCardId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJeffCardId());
        }
        // balance and amount are doubles end to end, unlike the float pack balances.
        stmt.bindDouble(3, value.getBalance());
        stmt.bindDouble(4, value.getAmount());
        if (value.getCreationDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreationDate());
        }
        if (value.getTransactionType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTransactionType());
        }
      }
    };
  }

  @Override
  public void saveListRechargePack(final List<RechargePack> recharge) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list: every pack is written, or none is if any insert throws.
    // An empty list writes nothing and still commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRechargePack.insert(recharge);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RechargePack>> findAll() {
    final String _sql = "SELECT * FROM recharge_pack";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the callable whenever recharge_pack changes while the LiveData has active observers;
    // false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recharge_pack"}, false, new Callable<List<RechargePack>>() {
      @Override
      public List<RechargePack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReceivedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedBalance");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfRechargedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "rechargedBalance");
          final int _cursorIndexOfFreeBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "freeBalance");
          // Sized from the row count so the list does not regrow; an empty table gives an empty
          // list, not null.
          final List<RechargePack> _result = new ArrayList<RechargePack>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RechargePack _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final float _tmpReceivedBalance;
            // Read as float to match the entity field, narrowing the stored REAL.
            _tmpReceivedBalance = _cursor.getFloat(_cursorIndexOfReceivedBalance);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final float _tmpRechargedBalance;
            _tmpRechargedBalance = _cursor.getFloat(_cursorIndexOfRechargedBalance);
            final float _tmpFreeBalance;
            _tmpFreeBalance = _cursor.getFloat(_cursorIndexOfFreeBalance);
            _item = new RechargePack(_tmpId,_tmpReceivedBalance,_tmpCountryCode,_tmpRechargedBalance,_tmpFreeBalance);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every re-run of call, so it returns to the pool only when the
        // callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<RechargePack> loadbyId(final String id) {
    final String _sql = "SELECT * FROM recharge_pack WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so the LiveData then emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Watches the whole recharge_pack table, so a write to any pack, not only this id, re-runs the
    // lookup.
    return __db.getInvalidationTracker().createLiveData(new String[]{"recharge_pack"}, false, new Callable<RechargePack>() {
      @Override
      public RechargePack call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReceivedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedBalance");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfRechargedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "rechargedBalance");
          final int _cursorIndexOfFreeBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "freeBalance");
          final RechargePack _result;
          // id is the primary key, so at most one row can match, and only the first is read.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final float _tmpReceivedBalance;
            _tmpReceivedBalance = _cursor.getFloat(_cursorIndexOfReceivedBalance);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final float _tmpRechargedBalance;
            _tmpRechargedBalance = _cursor.getFloat(_cursorIndexOfRechargedBalance);
            final float _tmpFreeBalance;
            _tmpFreeBalance = _cursor.getFloat(_cursorIndexOfFreeBalance);
            _result = new RechargePack(_tmpId,_tmpReceivedBalance,_tmpCountryCode,_tmpRechargedBalance,_tmpFreeBalance);
          } else {
            // Emits null when the pack is absent, including after it has been removed.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void saveListTransactions(final List<Transaction> transactions) {
    __db.assertNotSuspendingTransaction();
    // Like the pack list, all transactions commit together or roll back together.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransaction.insert(transactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Transaction>> findAllTransactions() {
    final String _sql = "SELECT * FROM transactions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tracks only the transactions table, so writes to recharge_pack do not re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"transactions"}, false, new Callable<List<Transaction>>() {
      @Override
      public List<Transaction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJeffCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "jeffCardId");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
          final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Transaction _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpJeffCardId;
            if (_cursor.isNull(_cursorIndexOfJeffCardId)) {
              _tmpJeffCardId = null;
            } else {
              _tmpJeffCardId = _cursor.getString(_cursorIndexOfJeffCardId);
            }
            final double _tmpBalance;
            // Read as doubles directly, with none of the narrowing the pack balances go through.
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmpCreationDate = null;
            } else {
              _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
            }
            final String _tmpTransactionType;
            if (_cursor.isNull(_cursorIndexOfTransactionType)) {
              _tmpTransactionType = null;
            } else {
              _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            }
            _item = new Transaction(_tmpId,_tmpJeffCardId,_tmpBalance,_tmpAmount,_tmpCreationDate,_tmpTransactionType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Kept until the callable is collected, because every re-run reuses this statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Transaction> loadbyIdTransaction(final String id) {
    final String _sql = "SELECT * FROM transactions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same null rule as loadbyId: a NULL id matches no row and the LiveData emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Any write to transactions re-runs this single-row lookup, even one touching other ids.
    return __db.getInvalidationTracker().createLiveData(new String[]{"transactions"}, false, new Callable<Transaction>() {
      @Override
      public Transaction call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJeffCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "jeffCardId");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionType");
          final Transaction _result;
          // id is the primary key, so there is at most one row; when there is none the result is
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpJeffCardId;
            if (_cursor.isNull(_cursorIndexOfJeffCardId)) {
              _tmpJeffCardId = null;
            } else {
              _tmpJeffCardId = _cursor.getString(_cursorIndexOfJeffCardId);
            }
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final String _tmpCreationDate;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmpCreationDate = null;
            } else {
              _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
            }
            final String _tmpTransactionType;
            if (_cursor.isNull(_cursorIndexOfTransactionType)) {
              _tmpTransactionType = null;
            } else {
              _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            }
            _result = new Transaction(_tmpId,_tmpJeffCardId,_tmpBalance,_tmpAmount,_tmpCreationDate,_tmpTransactionType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty: every field is a String, float or double that SQLite stores without a converter.
    return Collections.emptyList();
  }
}
