/*
 * Maps SubscriptionType objects to and from rows of the subscription_types table through Room.
 * Writes go through one insertion adapter that binds thirteen columns by position, using three
 * converter instances to turn the periodicity, the product lists, the FAQs, the creation date and
 * the translations into text or a long. Reads run a SELECT inside LiveData built by the
 * invalidation tracker, which re-runs the query after each change to the table and rebuilds each
 * row through the same converter instances. The write path and all three read paths share those
 * converters, so a stored value reads back unchanged only if each encoding in bind matches its
 * decoding in the readers. Each insert call is wrapped in its own transaction.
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
import com.eltetix.data.database.converter.ProductTranslationConverter;
import com.eltetix.data.models.ProductTranslation;
import com.eltetix.data.models.SubscriptionType;
import com.eltetix.data.models.SubscriptionTypeFaq;
import com.eltetix.data.models.SubscriptionTypePeriodicity;
import com.eltetix.data.models.SubscriptionTypeProductComposed;
import com.eltetix.data.models.SubscriptionTypeRoomConverters;
import com.eltetix.data.models.SubscriptionsTypeProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Room DAO for the subscription plans (subscription_types); the nested lists are stored as
 * JSON through SubscriptionTypeRoomConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionsTypeDao_Impl implements SubscriptionsTypeDao {
  // Database handle with two jobs: the insert methods open transactions on it, and the finders use
  // its invalidation tracker to re-run their queries when the table changes.
  private final RoomDatabase __db;

  // Shared by bind and the three readers. Each from... method used when writing has a matching
  // fromString... method used when reading, and a plan survives a write-then-read round trip only
  // if each pair agrees on the text format.
  private final SubscriptionTypeRoomConverters __subscriptionTypeRoomConverters = new SubscriptionTypeRoomConverters();

  // Stores createdAt as a long through fromDate and rebuilds the DateTime from that long through
  // toDate when reading.
  private final DateConverter __dateConverter = new DateConverter();

  // Encodes the translations list as text on write and decodes it on read. It is kept separate
  // from the other list converters.
  private final ProductTranslationConverter __productTranslationConverter = new ProductTranslationConverter();

  // Built once in the constructor and reused by both insert and insertAll, so every write goes
  // through the same INSERT OR REPLACE statement and the same bind logic.
  private final EntityInsertionAdapter<SubscriptionType> __insertionAdapterOfSubscriptionType;

  public SubscriptionsTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is tied to the database passed in, so its statement is prepared against the same
    // connection that the insert transactions use.
    this.__insertionAdapterOfSubscriptionType = new EntityInsertionAdapter<SubscriptionType>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row collides with an existing row on a uniqueness
        // constraint of the table, the old row is deleted and the new one is stored instead of the
        // insert failing. Column order here fixes the placeholder indices 1 to 13 that bind uses.
        return "INSERT OR REPLACE INTO `subscription_types` (`id`,`code`,`name`,`description`,`price`,`logisticsPrice`,`priceWithLogistics`,`subscriptionTypePeriodicity`,`subscriptionTypeProducts`,`productComposeds`,`faqs`,`createdAt`,`translations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubscriptionType value) {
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
        // price is a boxed Double, and bindDouble takes a primitive. Unboxing a null here would
        // throw NullPointerException, so the null branch is required. The same holds for the two
        // price columns that follow.
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPrice());
        }
        if (value.getLogisticsPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLogisticsPrice());
        }
        if (value.getPriceWithLogistics() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPriceWithLogistics());
        }
        // The converter's output is checked instead of the field, so any null the converter
        // returns is stored as SQL NULL. On read, a NULL column yields null without calling the
        // reverse converter.
        final String _tmp8 = __subscriptionTypeRoomConverters.fromSubscriptionTypePeriodicity(value.getSubscriptionTypePeriodicity());
        if (_tmp8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp8);
        }
        final String _tmp9 = __subscriptionTypeRoomConverters.fromSubscriptionsTypeProductInsideSubscriptionType(value.getSubscriptionTypeProducts());
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp9);
        }
        final String _tmp10 = __subscriptionTypeRoomConverters.fromSubscriptionTypeProduct(value.getProductComposeds());
        if (_tmp10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp10);
        }
        final String _tmp11 = __subscriptionTypeRoomConverters.fromSubscriptionTypeFaq(value.getFaqs());
        if (_tmp11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp11);
        }
        // Unlike the list columns, the field is checked before conversion, because bindLong takes
        // a primitive long. A null createdAt is stored as NULL and is never passed to fromDate.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, __dateConverter.fromDate(value.getCreatedAt()));
        }
        // Translations are encoded by the separate translation converter, not by
        // __subscriptionTypeRoomConverters.
        final String _tmp13 = __productTranslationConverter.fromProductTranslationsType(value.getTranslations());
        if (_tmp13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp13);
        }
      }
    };
  }

  @Override
  public LiveData<List<SubscriptionType>> findAll() {
    final String _sql = "SELECT * FROM subscription_types";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching "subscription_types" means any write to that table, including insert and insertAll
    // here, makes the query run again and emit a fresh list. The false flag means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subscription_types"}, false, new Callable<List<SubscriptionType>>() {
      @Override
      public List<SubscriptionType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run, so the order of columns returned
          // by SELECT * does not matter. A column missing from the table makes
          // getColumnIndexOrThrow throw instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfLogisticsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "logisticsPrice");
          final int _cursorIndexOfPriceWithLogistics = CursorUtil.getColumnIndexOrThrow(_cursor, "priceWithLogistics");
          final int _cursorIndexOfSubscriptionTypePeriodicity = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionTypePeriodicity");
          final int _cursorIndexOfSubscriptionTypeProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionTypeProducts");
          final int _cursorIndexOfProductComposeds = CursorUtil.getColumnIndexOrThrow(_cursor, "productComposeds");
          final int _cursorIndexOfFaqs = CursorUtil.getColumnIndexOrThrow(_cursor, "faqs");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
          // The list is presized from the row count. With zero rows the loop never runs and the
          // empty list is returned.
          final List<SubscriptionType> _result = new ArrayList<SubscriptionType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubscriptionType _item;
            final String _tmpId;
            // Each column is tested with isNull before being read, so a NULL stays null in the
            // object and is never turned into a default value. This matters most for the Double
            // prices, where null and 0.0 mean different things.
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
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final Double _tmpLogisticsPrice;
            if (_cursor.isNull(_cursorIndexOfLogisticsPrice)) {
              _tmpLogisticsPrice = null;
            } else {
              _tmpLogisticsPrice = _cursor.getDouble(_cursorIndexOfLogisticsPrice);
            }
            final Double _tmpPriceWithLogistics;
            if (_cursor.isNull(_cursorIndexOfPriceWithLogistics)) {
              _tmpPriceWithLogistics = null;
            } else {
              _tmpPriceWithLogistics = _cursor.getDouble(_cursorIndexOfPriceWithLogistics);
            }
            final SubscriptionTypePeriodicity _tmpSubscriptionTypePeriodicity;
            if (_cursor.isNull(_cursorIndexOfSubscriptionTypePeriodicity)) {
              _tmpSubscriptionTypePeriodicity = null;
            } else {
              // The converters are only ever called with non-null text, because NULL columns take
              // the branch above.
              _tmpSubscriptionTypePeriodicity = __subscriptionTypeRoomConverters.fromStringSubscriptionTypePeriodicity(_cursor.getString(_cursorIndexOfSubscriptionTypePeriodicity));
            }
            final ArrayList<SubscriptionsTypeProduct> _tmpSubscriptionTypeProducts;
            if (_cursor.isNull(_cursorIndexOfSubscriptionTypeProducts)) {
              _tmpSubscriptionTypeProducts = null;
            } else {
              _tmpSubscriptionTypeProducts = __subscriptionTypeRoomConverters.fromStringSubscriptionsTypeProductInsideSubscriptionType(_cursor.getString(_cursorIndexOfSubscriptionTypeProducts));
            }
            final ArrayList<SubscriptionTypeProductComposed> _tmpProductComposeds;
            if (_cursor.isNull(_cursorIndexOfProductComposeds)) {
              _tmpProductComposeds = null;
            } else {
              _tmpProductComposeds = __subscriptionTypeRoomConverters.fromStringSubscriptionTypeProduct(_cursor.getString(_cursorIndexOfProductComposeds));
            }
            final ArrayList<SubscriptionTypeFaq> _tmpFaqs;
            if (_cursor.isNull(_cursorIndexOfFaqs)) {
              _tmpFaqs = null;
            } else {
              _tmpFaqs = __subscriptionTypeRoomConverters.fromStringSubscriptionTypeFaq(_cursor.getString(_cursorIndexOfFaqs));
            }
            final DateTime _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              // Reads the long that bind stored through fromDate and turns it back into a
              // DateTime.
              _tmpCreatedAt = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfCreatedAt));
            }
            final List<ProductTranslation> _tmpTranslations;
            if (_cursor.isNull(_cursorIndexOfTranslations)) {
              _tmpTranslations = null;
            } else {
              _tmpTranslations = __productTranslationConverter.toProductTranslationsType(_cursor.getString(_cursorIndexOfTranslations));
            }
            // The arguments are positional and must follow SubscriptionType's constructor order.
            // For example, swapping _tmpPrice and _tmpLogisticsPrice would still compile, since
            // both are Double, but every plan would come back with the two prices exchanged.
            _item = new SubscriptionType(_tmpId,_tmpCode,_tmpName,_tmpDescription,_tmpPrice,_tmpLogisticsPrice,_tmpPriceWithLogistics,_tmpSubscriptionTypePeriodicity,_tmpSubscriptionTypeProducts,_tmpProductComposeds,_tmpFaqs,_tmpCreatedAt,_tmpTranslations);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a converter or the constructor throws
          // partway through the rows.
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
  public LiveData<SubscriptionType> findByCode(final String code) {
    // LIMIT 1 with no ORDER BY: if several rows share a code, the query returns just one of them,
    // and which one is not fixed by the query.
    final String _sql = "SELECT * FROM subscription_types WHERE code = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // The query re-runs on any change to the table, not only changes to the matching row.
    // Observers may therefore receive an equal value again after unrelated writes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subscription_types"}, false, new Callable<SubscriptionType>() {
      @Override
      public SubscriptionType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based index lookup as in findAll. The column set must match what the
          // SubscriptionType constructor below expects.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfLogisticsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "logisticsPrice");
          final int _cursorIndexOfPriceWithLogistics = CursorUtil.getColumnIndexOrThrow(_cursor, "priceWithLogistics");
          final int _cursorIndexOfSubscriptionTypePeriodicity = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionTypePeriodicity");
          final int _cursorIndexOfSubscriptionTypeProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionTypeProducts");
          final int _cursorIndexOfProductComposeds = CursorUtil.getColumnIndexOrThrow(_cursor, "productComposeds");
          final int _cursorIndexOfFaqs = CursorUtil.getColumnIndexOrThrow(_cursor, "faqs");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
          final SubscriptionType _result;
          // moveToFirst returns false when nothing matched. In that case the LiveData emits null,
          // so observers must handle a missing plan.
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
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final Double _tmpLogisticsPrice;
            if (_cursor.isNull(_cursorIndexOfLogisticsPrice)) {
              _tmpLogisticsPrice = null;
            } else {
              _tmpLogisticsPrice = _cursor.getDouble(_cursorIndexOfLogisticsPrice);
            }
            final Double _tmpPriceWithLogistics;
            if (_cursor.isNull(_cursorIndexOfPriceWithLogistics)) {
              _tmpPriceWithLogistics = null;
            } else {
              _tmpPriceWithLogistics = _cursor.getDouble(_cursorIndexOfPriceWithLogistics);
            }
            final SubscriptionTypePeriodicity _tmpSubscriptionTypePeriodicity;
            if (_cursor.isNull(_cursorIndexOfSubscriptionTypePeriodicity)) {
              _tmpSubscriptionTypePeriodicity = null;
            } else {
              _tmpSubscriptionTypePeriodicity = __subscriptionTypeRoomConverters.fromStringSubscriptionTypePeriodicity(_cursor.getString(_cursorIndexOfSubscriptionTypePeriodicity));
            }
            final ArrayList<SubscriptionsTypeProduct> _tmpSubscriptionTypeProducts;
            if (_cursor.isNull(_cursorIndexOfSubscriptionTypeProducts)) {
              _tmpSubscriptionTypeProducts = null;
            } else {
              _tmpSubscriptionTypeProducts = __subscriptionTypeRoomConverters.fromStringSubscriptionsTypeProductInsideSubscriptionType(_cursor.getString(_cursorIndexOfSubscriptionTypeProducts));
            }
            final ArrayList<SubscriptionTypeProductComposed> _tmpProductComposeds;
            if (_cursor.isNull(_cursorIndexOfProductComposeds)) {
              _tmpProductComposeds = null;
            } else {
              _tmpProductComposeds = __subscriptionTypeRoomConverters.fromStringSubscriptionTypeProduct(_cursor.getString(_cursorIndexOfProductComposeds));
            }
            final ArrayList<SubscriptionTypeFaq> _tmpFaqs;
            if (_cursor.isNull(_cursorIndexOfFaqs)) {
              _tmpFaqs = null;
            } else {
              _tmpFaqs = __subscriptionTypeRoomConverters.fromStringSubscriptionTypeFaq(_cursor.getString(_cursorIndexOfFaqs));
            }
            final DateTime _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfCreatedAt));
            }
            final List<ProductTranslation> _tmpTranslations;
            if (_cursor.isNull(_cursorIndexOfTranslations)) {
              _tmpTranslations = null;
            } else {
              _tmpTranslations = __productTranslationConverter.toProductTranslationsType(_cursor.getString(_cursorIndexOfTranslations));
            }
            // Same positional constructor call as in findAll. A change to SubscriptionType's
            // parameters must be applied in all three readers.
            _result = new SubscriptionType(_tmpId,_tmpCode,_tmpName,_tmpDescription,_tmpPrice,_tmpLogisticsPrice,_tmpPriceWithLogistics,_tmpSubscriptionTypePeriodicity,_tmpSubscriptionTypeProducts,_tmpProductComposeds,_tmpFaqs,_tmpCreatedAt,_tmpTranslations);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound statement only when the callable is collected, because the code
      // argument must stay bound for every re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<SubscriptionType> findById(final String id) {
    // LIMIT 1 stops the scan after the first match. Whether id can match more than one row depends
    // on the table's constraints, which this query does not assume.
    final String _sql = "SELECT * FROM subscription_types WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Any write to subscription_types triggers a re-run, so an insert of an unrelated plan also
    // causes a new emission here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subscription_types"}, false, new Callable<SubscriptionType>() {
      @Override
      public SubscriptionType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfLogisticsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "logisticsPrice");
          final int _cursorIndexOfPriceWithLogistics = CursorUtil.getColumnIndexOrThrow(_cursor, "priceWithLogistics");
          final int _cursorIndexOfSubscriptionTypePeriodicity = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionTypePeriodicity");
          final int _cursorIndexOfSubscriptionTypeProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionTypeProducts");
          final int _cursorIndexOfProductComposeds = CursorUtil.getColumnIndexOrThrow(_cursor, "productComposeds");
          final int _cursorIndexOfFaqs = CursorUtil.getColumnIndexOrThrow(_cursor, "faqs");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
          final SubscriptionType _result;
          // No matching row leaves _result null. The constructor is called only when a row exists.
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
            final Double _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final Double _tmpLogisticsPrice;
            if (_cursor.isNull(_cursorIndexOfLogisticsPrice)) {
              _tmpLogisticsPrice = null;
            } else {
              _tmpLogisticsPrice = _cursor.getDouble(_cursorIndexOfLogisticsPrice);
            }
            final Double _tmpPriceWithLogistics;
            if (_cursor.isNull(_cursorIndexOfPriceWithLogistics)) {
              _tmpPriceWithLogistics = null;
            } else {
              _tmpPriceWithLogistics = _cursor.getDouble(_cursorIndexOfPriceWithLogistics);
            }
            final SubscriptionTypePeriodicity _tmpSubscriptionTypePeriodicity;
            if (_cursor.isNull(_cursorIndexOfSubscriptionTypePeriodicity)) {
              _tmpSubscriptionTypePeriodicity = null;
            } else {
              _tmpSubscriptionTypePeriodicity = __subscriptionTypeRoomConverters.fromStringSubscriptionTypePeriodicity(_cursor.getString(_cursorIndexOfSubscriptionTypePeriodicity));
            }
            final ArrayList<SubscriptionsTypeProduct> _tmpSubscriptionTypeProducts;
            if (_cursor.isNull(_cursorIndexOfSubscriptionTypeProducts)) {
              _tmpSubscriptionTypeProducts = null;
            } else {
              _tmpSubscriptionTypeProducts = __subscriptionTypeRoomConverters.fromStringSubscriptionsTypeProductInsideSubscriptionType(_cursor.getString(_cursorIndexOfSubscriptionTypeProducts));
            }
            final ArrayList<SubscriptionTypeProductComposed> _tmpProductComposeds;
            if (_cursor.isNull(_cursorIndexOfProductComposeds)) {
              _tmpProductComposeds = null;
            } else {
              _tmpProductComposeds = __subscriptionTypeRoomConverters.fromStringSubscriptionTypeProduct(_cursor.getString(_cursorIndexOfProductComposeds));
            }
            final ArrayList<SubscriptionTypeFaq> _tmpFaqs;
            if (_cursor.isNull(_cursorIndexOfFaqs)) {
              _tmpFaqs = null;
            } else {
              _tmpFaqs = __subscriptionTypeRoomConverters.fromStringSubscriptionTypeFaq(_cursor.getString(_cursorIndexOfFaqs));
            }
            final DateTime _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfCreatedAt));
            }
            final List<ProductTranslation> _tmpTranslations;
            if (_cursor.isNull(_cursorIndexOfTranslations)) {
              _tmpTranslations = null;
            } else {
              _tmpTranslations = __productTranslationConverter.toProductTranslationsType(_cursor.getString(_cursorIndexOfTranslations));
            }
            // The column-to-argument order matches findAll and findByCode. All three readers must
            // be changed together.
            _result = new SubscriptionType(_tmpId,_tmpCode,_tmpName,_tmpDescription,_tmpPrice,_tmpLogisticsPrice,_tmpPriceWithLogistics,_tmpSubscriptionTypePeriodicity,_tmpSubscriptionTypeProducts,_tmpProductComposeds,_tmpFaqs,_tmpCreatedAt,_tmpTranslations);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement keeps the bound id for the life of the LiveData and returns to the pool only
      // when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final SubscriptionType subscriptionType) {
    // Fails at once if a suspending transaction is active, instead of opening a blocking
    // transaction inside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscriptionType.insert(subscriptionType);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits when setTransactionSuccessful was reached, and rolls
      // back otherwise, so an exception in bind or in a converter leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final SubscriptionType... subscriptionTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the array with the same prepared statement, binding each plan in
      // turn through bind above.
      __insertionAdapterOfSubscriptionType.insert(subscriptionTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because this DAO creates its three converters itself in the fields
  // above, so nothing has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
