/*
 * Stores and reads rows of the subscriptions_type_products table through Room. Writes go through
 * an insertion adapter that binds the four columns in a fixed order inside a transaction. Reads
 * return a LiveData whose query runs again whenever the invalidation tracker reports a change to
 * that table. One DateConverter instance turns the DateTime createdAt into a long on write and
 * back into a DateTime on read, so both directions depend on the same conversion.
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

import com.eltetix.data.database.converter.DateConverter;
import com.eltetix.data.models.SubscriptionsTypeProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionsTypeProductDao_Impl implements SubscriptionsTypeProductDao {
  // The database passed to the constructor; the insert transaction, the query and the invalidation
  // tracking below all run against it.
  private final RoomDatabase __db;

  private final DateConverter __dateConverter = new DateConverter();

  // Built once in the constructor and reused for every insert; with INSERT OR REPLACE, a row that
  // conflicts with an existing key replaces the old row instead of failing.
  private final EntityInsertionAdapter<SubscriptionsTypeProduct> __insertionAdapterOfSubscriptionsTypeProduct;

  public SubscriptionsTypeProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriptionsTypeProduct = new EntityInsertionAdapter<SubscriptionsTypeProduct>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `subscriptions_type_products` (`productId`,`quantity`,`subscriptionTypeId`,`createdAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscriptionsTypeProduct value) {
        // Placeholders are 1-based and follow the column list: 1 productId, 2 quantity, 3
        // subscriptionTypeId, 4 createdAt. A null string is bound as SQL NULL instead of being
        // passed to bindString.
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
        stmt.bindLong(2, value.getQuantity());
        if (value.getSubscriptionTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubscriptionTypeId());
        }
        // createdAt is stored as the long the converter produces, and it is read back through the
        // same converter in findBySubscriptionTypeId.
        stmt.bindLong(4, __dateConverter.fromDate(value.getCreatedAt()));
      }
    };
  }

  @Override
  public void insert(final SubscriptionsTypeProduct subscriptionTypeProduct) {
    // Rejects a call made from inside a suspending transaction. The insert commits only if
    // setTransactionSuccessful is reached; if the insert throws, endTransaction in the finally
    // block ends the transaction without committing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscriptionsTypeProduct.insert(subscriptionTypeProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SubscriptionsTypeProduct>> findBySubscriptionTypeId(
      final String subscriptionTypeId) {
    final String _sql = "SELECT * FROM subscriptions_type_products WHERE subscriptionTypeId = ?";
    // Takes a pooled query with one bind slot. Every rerun of the callable below reuses this
    // statement, and it goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL; because the SQL compares with "=", NULL matches no row and the
    // list comes back empty.
    if (subscriptionTypeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subscriptionTypeId);
    }
    // Watches only subscriptions_type_products, and false runs the query outside a transaction.
    // The callable runs again after each change to that table while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subscriptions_type_products"}, false, new Callable<List<SubscriptionsTypeProduct>>() {
      @Override
      public List<SubscriptionsTypeProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run, so the column order of SELECT * does
          // not matter; a missing column throws.
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfSubscriptionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionTypeId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // Sized from the row count; when no row matches, an empty list is returned, never null.
          final List<SubscriptionsTypeProduct> _result = new ArrayList<SubscriptionsTypeProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubscriptionsTypeProduct _item;
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpSubscriptionTypeId;
            if (_cursor.isNull(_cursorIndexOfSubscriptionTypeId)) {
              _tmpSubscriptionTypeId = null;
            } else {
              _tmpSubscriptionTypeId = _cursor.getString(_cursorIndexOfSubscriptionTypeId);
            }
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            final DateTime _tmpCreatedAt;
            _tmpCreatedAt = __dateConverter.toDate(_tmp);
            _item = new SubscriptionsTypeProduct(_tmpProductId,_tmpQuantity,_tmpSubscriptionTypeId,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is finalized, because every
        // rerun needs the bound argument.
        _statement.release();
      }
    });
  }

  // Returns an empty list, so this DAO declares no required type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
