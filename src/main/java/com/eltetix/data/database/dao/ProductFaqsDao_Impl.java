/*
 * Stores product FAQ rows in the product_faqs table through Room and reads them back per product.
 * The constructor builds an insertion adapter that holds the upsert statement and how each
 * ProductFaq field binds to it. insert runs that adapter inside a transaction on the shared
 * database. findFaqsByProductId binds its query once and hands it to the invalidation tracker,
 * which re-runs it after each change to product_faqs and pushes a fresh list to observers.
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

import com.eltetix.data.models.ProductFaq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the product FAQs (product_faqs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductFaqsDao_Impl implements ProductFaqsDao {
  // Shared by the insertion adapter and the query; every read and write in this DAO goes through
  // this database.
  private final RoomDatabase __db;

  // Built once per DAO and reused for each insert; it compiles the upsert statement and binds one
  // ProductFaq per call.
  private final EntityInsertionAdapter<ProductFaq> __insertionAdapterOfProductFaq;

  public ProductFaqsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductFaq = new EntityInsertionAdapter<ProductFaq>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means an insert that conflicts with an existing row on a key deletes
        // that row and writes the new one. Saving the same FAQ twice therefore leaves a single
        // row.
        return "INSERT OR REPLACE INTO `product_faqs` (`id`,`productId`,`languageCode`,`question`,`answer`,`position`,`locale`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductFaq value) {
        // Placeholders are 1-based and follow the column list order; each nullable string is bound
        // as SQL NULL when its getter returns null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLanguageCode());
        }
        if (value.getQuestion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAnswer());
        }
        // position is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(6, value.getPosition());
        if (value.getLocale() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocale());
        }
      }
    };
  }

  @Override
  public LiveData<List<ProductFaq>> findFaqsByProductId(final String productId) {
    // A null productId binds NULL, and productId = NULL matches no row in SQL, so the list comes
    // out empty. There is no ORDER BY, so rows are not sorted by position.
    final String _sql = "SELECT * FROM product_faqs WHERE productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productId);
    }
    // Only product_faqs is observed, so each change there re-runs the callable below and emits a
    // new list. The false argument runs the query without a wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"product_faqs"}, false, new Callable<List<ProductFaq>>() {
      @Override
      public List<ProductFaq> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run; a missing column throws instead of reading
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final List<ProductFaq> _result = new ArrayList<ProductFaq>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductFaq _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpLanguageCode;
            if (_cursor.isNull(_cursorIndexOfLanguageCode)) {
              _tmpLanguageCode = null;
            } else {
              _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            _item = new ProductFaq(_tmpId,_tmpProductId,_tmpLanguageCode,_tmpQuestion,_tmpAnswer,_tmpPosition,_tmpLocale);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every re-run reuses the bound statement, so it goes back to the pool only when this
        // callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final ProductFaq productFaq) {
    // This is a blocking call that must not run inside a suspending transaction. If the insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls the row back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductFaq.insert(productFaq);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty because every column maps to a String or an int, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
