/*
 * Persists Product rows in a products table of nineteen columns and reads them back, turning
 * product type, creation date, translations, global product and FAQs into stored values through
 * converter objects held as fields, and the item quota flag into 1 or 0. Writes (batch insert,
 * clear, delete by id) each run in one transaction that commits only when the statement completes.
 * The three full-row reads share the same column-by-column mapping: a NULL column yields null
 * without calling its converter, and the quota flag is applied with a setter after the Product
 * constructor. getProductTypeCodeByProductId reads the single productTypeCode column instead of
 * the whole row.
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

import com.eltetix.data.database.converter.DateConverter;
import com.eltetix.data.database.converter.GlobalProductConverter;
import com.eltetix.data.database.converter.ProductFaqConverter;
import com.eltetix.data.database.converter.ProductTranslationConverter;
import com.eltetix.data.models.Product;
import com.eltetix.data.models.ProductFaq;
import com.eltetix.data.models.ProductTranslation;
import com.eltetix.data.models.ProductType;
import com.melnemex.core.domain.model.newmodel.GlobalProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Room DAO for the products table of AppDatabase2, with the same columns as ProductDao's table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao2_Impl implements ProductDao2 {
  private final RoomDatabase __db;

  // Turns a ProductType into the text kept in the productType column when binding, and back into a
  // ProductType when a non-NULL value is read.
  private final Product.ProductTypeConverter __productTypeConverter = new Product.ProductTypeConverter();

  // Turns createdAt into the long stored in the createdAt column and back; binding calls it only
  // for a non-null date.
  private final DateConverter __dateConverter = new DateConverter();

  // Serializes the translations list to the text of the translations column and parses it back
  // when the column is not NULL.
  private final ProductTranslationConverter __productTranslationConverter = new ProductTranslationConverter();

  // Serializes the GlobalProduct to the text of the globalProduct column and parses it back when
  // that column is not NULL.
  private final GlobalProductConverter __globalProductConverter = new GlobalProductConverter();

  // Serializes the FAQ list to the text of the faqs column and parses it back when that column is
  // not NULL.
  private final ProductFaqConverter __productFaqConverter = new ProductFaqConverter();

  // One compiled DELETE without a WHERE clause, reused by truncate through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Binds all nineteen Product values into the insert statement for insertAll.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  // Binds only the product id, used by delete.
  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  public ProductDao2_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The converter fields above are assigned before this constructor body runs, so the adapters
    // created here can use them when they bind.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM products";
        return _query;
      }
    };
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // The nineteen column names and the placeholders pair up by position with bind indices 1
        // to 19, so adding or moving a column means changing the list, the placeholder count and
        // the bind calls together. OR ABORT makes a row that breaks a table constraint throw,
        // which rolls back the whole insertAll batch.
        return "INSERT OR ABORT INTO `products` (`id`,`code`,`countryCode`,`name`,`description`,`price`,`priceWithoutVat`,`priceType`,`priceBanner`,`imageId`,`productTypeCode`,`productType`,`providerCode`,`createdAt`,`translations`,`globalProduct`,`faqs`,`fromAgendaRecommendationId`,`itemQuotaTracking`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // The id is a nullable String; a null id is stored as NULL rather than skipped.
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
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // Price is a primitive double and is always bound, while priceWithoutVat is a boxed Double
        // and may be stored as NULL.
        stmt.bindDouble(6, value.getPrice());
        if (value.getPriceWithoutVat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPriceWithoutVat());
        }
        if (value.getPriceType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPriceType());
        }
        if (value.getPriceBanner() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPriceBanner());
        }
        if (value.getImageId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageId());
        }
        if (value.getProductTypeCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProductTypeCode());
        }
        // The product type goes through the converter even when null; NULL is stored only when the
        // converter returns null.
        final String _tmp12 = __productTypeConverter.fromProductType(value.getProductType());
        if (_tmp12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp12);
        }
        if (value.getProviderCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProviderCode());
        }
        // The date is checked for null before conversion because the converter's result is bound
        // as a long, which cannot carry a NULL.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, __dateConverter.fromDate(value.getCreatedAt()));
        }
        // Translations, global product and FAQs follow the same rule as the product type: the
        // converter sees the value even when null, and its null result becomes a NULL column.
        final String _tmp15 = __productTranslationConverter.fromProductTranslationsType(value.getTranslations());
        if (_tmp15 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp15);
        }
        final String _tmp16 = __globalProductConverter.fromGlobalProducts(value.getGlobalProduct());
        if (_tmp16 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp16);
        }
        final String _tmp17 = __productFaqConverter.fromProductFaqs(value.getFaqs());
        if (_tmp17 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp17);
        }
        if (value.getFromAgendaRecommendationId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFromAgendaRecommendationId());
        }
        // The Boolean is mapped to three states: null to NULL, true to 1, false to 0.
        final Integer _tmp19 = value.getItemQuotaTracking() == null ? null : (value.getItemQuotaTracking() ? 1 : 0);
        if (_tmp19 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp19);
        }
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only; the other columns of the passed Product play no part in which row is
        // removed.
        return "DELETE FROM `products` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // A null id binds NULL, and since id = NULL is never true in SQL, such a delete removes no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void truncate() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the count of deleted rows that this call returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public void insertAll(final Product... products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Products are inserted one at a time; if any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the ones already written.
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of removed rows is dropped, so deleting a product that has no row is silent.
      __deletionAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Product> getAll() {
    // The query has no ORDER BY, so the order of the returned products is not fixed by this code.
    final String _sql = "SELECT * FROM products";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The pooled statement and the cursor are both released in the finally block below, even if a
    // converter throws while a row is being mapped.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once by name before the loop; a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceWithoutVat = CursorUtil.getColumnIndexOrThrow(_cursor, "priceWithoutVat");
      final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "priceType");
      final int _cursorIndexOfPriceBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "priceBanner");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfProductTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeCode");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfProviderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "providerCode");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
      final int _cursorIndexOfGlobalProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "globalProduct");
      final int _cursorIndexOfFaqs = CursorUtil.getColumnIndexOrThrow(_cursor, "faqs");
      final int _cursorIndexOfFromAgendaRecommendationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAgendaRecommendationId");
      final int _cursorIndexOfItemQuotaTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "itemQuotaTracking");
      // The list is sized from the row count, and an empty table returns an empty list, not null.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item;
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
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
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
        final double _tmpPrice;
        // Price is read with no NULL check because the Product field is a primitive double.
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final Double _tmpPriceWithoutVat;
        if (_cursor.isNull(_cursorIndexOfPriceWithoutVat)) {
          _tmpPriceWithoutVat = null;
        } else {
          _tmpPriceWithoutVat = _cursor.getDouble(_cursorIndexOfPriceWithoutVat);
        }
        final String _tmpPriceType;
        if (_cursor.isNull(_cursorIndexOfPriceType)) {
          _tmpPriceType = null;
        } else {
          _tmpPriceType = _cursor.getString(_cursorIndexOfPriceType);
        }
        final String _tmpPriceBanner;
        if (_cursor.isNull(_cursorIndexOfPriceBanner)) {
          _tmpPriceBanner = null;
        } else {
          _tmpPriceBanner = _cursor.getString(_cursorIndexOfPriceBanner);
        }
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final String _tmpProductTypeCode;
        if (_cursor.isNull(_cursorIndexOfProductTypeCode)) {
          _tmpProductTypeCode = null;
        } else {
          _tmpProductTypeCode = _cursor.getString(_cursorIndexOfProductTypeCode);
        }
        final ProductType _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          // Converters are called only for non-NULL columns, so toProductType and the other
          // to-methods never receive null from this mapping.
          _tmpProductType = __productTypeConverter.toProductType(_cursor.getString(_cursorIndexOfProductType));
        }
        final String _tmpProviderCode;
        if (_cursor.isNull(_cursorIndexOfProviderCode)) {
          _tmpProviderCode = null;
        } else {
          _tmpProviderCode = _cursor.getString(_cursorIndexOfProviderCode);
        }
        final DateTime _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          // createdAt is read as a long and handed to the date converter, matching the long that
          // binding stores.
          _tmpCreatedAt = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfCreatedAt));
        }
        final List<ProductTranslation> _tmpTranslations;
        if (_cursor.isNull(_cursorIndexOfTranslations)) {
          _tmpTranslations = null;
        } else {
          _tmpTranslations = __productTranslationConverter.toProductTranslationsType(_cursor.getString(_cursorIndexOfTranslations));
        }
        final GlobalProduct _tmpGlobalProduct;
        if (_cursor.isNull(_cursorIndexOfGlobalProduct)) {
          _tmpGlobalProduct = null;
        } else {
          _tmpGlobalProduct = __globalProductConverter.toGlobalProduct(_cursor.getString(_cursorIndexOfGlobalProduct));
        }
        final List<ProductFaq> _tmpFaqs;
        if (_cursor.isNull(_cursorIndexOfFaqs)) {
          _tmpFaqs = null;
        } else {
          _tmpFaqs = __productFaqConverter.toProductFaqs(_cursor.getString(_cursorIndexOfFaqs));
        }
        final String _tmpFromAgendaRecommendationId;
        if (_cursor.isNull(_cursorIndexOfFromAgendaRecommendationId)) {
          _tmpFromAgendaRecommendationId = null;
        } else {
          _tmpFromAgendaRecommendationId = _cursor.getString(_cursorIndexOfFromAgendaRecommendationId);
        }
        final Boolean _tmpItemQuotaTracking;
        if (_cursor.isNull(_cursorIndexOfItemQuotaTracking)) {
          _tmpItemQuotaTracking = null;
        } else {
          // Any non-zero value reads as true: 1 gives true, 0 gives false and NULL gives null.
          _tmpItemQuotaTracking = _cursor.getInt(_cursorIndexOfItemQuotaTracking) != 0;
        }
        // The constructor takes eighteen values and leaves out the quota flag, which is set right
        // after; dropping the setter call would lose the stored flag.
        _item = new Product(_tmpId,_tmpCode,_tmpCountryCode,_tmpName,_tmpDescription,_tmpPrice,_tmpPriceWithoutVat,_tmpPriceType,_tmpPriceBanner,_tmpImageId,_tmpProductTypeCode,_tmpProductType,_tmpProviderCode,_tmpCreatedAt,_tmpTranslations,_tmpGlobalProduct,_tmpFaqs,_tmpFromAgendaRecommendationId);
        _item.setItemQuotaTracking(_tmpItemQuotaTracking);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Product findProductById(final String id) {
    // LIMIT 1 keeps at most one row, and the rest of the method maps only the first cursor
    // position.
    final String _sql = "SELECT * FROM products WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceWithoutVat = CursorUtil.getColumnIndexOrThrow(_cursor, "priceWithoutVat");
      final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "priceType");
      final int _cursorIndexOfPriceBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "priceBanner");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfProductTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeCode");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfProviderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "providerCode");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
      final int _cursorIndexOfGlobalProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "globalProduct");
      final int _cursorIndexOfFaqs = CursorUtil.getColumnIndexOrThrow(_cursor, "faqs");
      final int _cursorIndexOfFromAgendaRecommendationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAgendaRecommendationId");
      final int _cursorIndexOfItemQuotaTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "itemQuotaTracking");
      final Product _result;
      // When no row matches, moveToFirst is false and the method returns null instead of throwing.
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
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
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
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final Double _tmpPriceWithoutVat;
        if (_cursor.isNull(_cursorIndexOfPriceWithoutVat)) {
          _tmpPriceWithoutVat = null;
        } else {
          _tmpPriceWithoutVat = _cursor.getDouble(_cursorIndexOfPriceWithoutVat);
        }
        final String _tmpPriceType;
        if (_cursor.isNull(_cursorIndexOfPriceType)) {
          _tmpPriceType = null;
        } else {
          _tmpPriceType = _cursor.getString(_cursorIndexOfPriceType);
        }
        final String _tmpPriceBanner;
        if (_cursor.isNull(_cursorIndexOfPriceBanner)) {
          _tmpPriceBanner = null;
        } else {
          _tmpPriceBanner = _cursor.getString(_cursorIndexOfPriceBanner);
        }
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final String _tmpProductTypeCode;
        if (_cursor.isNull(_cursorIndexOfProductTypeCode)) {
          _tmpProductTypeCode = null;
        } else {
          _tmpProductTypeCode = _cursor.getString(_cursorIndexOfProductTypeCode);
        }
        final ProductType _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = __productTypeConverter.toProductType(_cursor.getString(_cursorIndexOfProductType));
        }
        final String _tmpProviderCode;
        if (_cursor.isNull(_cursorIndexOfProviderCode)) {
          _tmpProviderCode = null;
        } else {
          _tmpProviderCode = _cursor.getString(_cursorIndexOfProviderCode);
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
        final GlobalProduct _tmpGlobalProduct;
        if (_cursor.isNull(_cursorIndexOfGlobalProduct)) {
          _tmpGlobalProduct = null;
        } else {
          _tmpGlobalProduct = __globalProductConverter.toGlobalProduct(_cursor.getString(_cursorIndexOfGlobalProduct));
        }
        final List<ProductFaq> _tmpFaqs;
        if (_cursor.isNull(_cursorIndexOfFaqs)) {
          _tmpFaqs = null;
        } else {
          _tmpFaqs = __productFaqConverter.toProductFaqs(_cursor.getString(_cursorIndexOfFaqs));
        }
        final String _tmpFromAgendaRecommendationId;
        if (_cursor.isNull(_cursorIndexOfFromAgendaRecommendationId)) {
          _tmpFromAgendaRecommendationId = null;
        } else {
          _tmpFromAgendaRecommendationId = _cursor.getString(_cursorIndexOfFromAgendaRecommendationId);
        }
        final Boolean _tmpItemQuotaTracking;
        if (_cursor.isNull(_cursorIndexOfItemQuotaTracking)) {
          _tmpItemQuotaTracking = null;
        } else {
          _tmpItemQuotaTracking = _cursor.getInt(_cursorIndexOfItemQuotaTracking) != 0;
        }
        // The row is mapped the same way as in getAll, including the quota flag set after
        // construction.
        _result = new Product(_tmpId,_tmpCode,_tmpCountryCode,_tmpName,_tmpDescription,_tmpPrice,_tmpPriceWithoutVat,_tmpPriceType,_tmpPriceBanner,_tmpImageId,_tmpProductTypeCode,_tmpProductType,_tmpProviderCode,_tmpCreatedAt,_tmpTranslations,_tmpGlobalProduct,_tmpFaqs,_tmpFromAgendaRecommendationId);
        _result.setItemQuotaTracking(_tmpItemQuotaTracking);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the statement to the pool; it must not be used after this point.
      _statement.release();
    }
  }

  @Override
  public Product findProductByCode(final String code) {
    // If several products share a code, LIMIT 1 without ORDER BY leaves which of them is returned
    // undefined by the query.
    final String _sql = "SELECT * FROM products WHERE code = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, which compares false against every row, so the result is null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceWithoutVat = CursorUtil.getColumnIndexOrThrow(_cursor, "priceWithoutVat");
      final int _cursorIndexOfPriceType = CursorUtil.getColumnIndexOrThrow(_cursor, "priceType");
      final int _cursorIndexOfPriceBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "priceBanner");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfProductTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeCode");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfProviderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "providerCode");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfTranslations = CursorUtil.getColumnIndexOrThrow(_cursor, "translations");
      final int _cursorIndexOfGlobalProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "globalProduct");
      final int _cursorIndexOfFaqs = CursorUtil.getColumnIndexOrThrow(_cursor, "faqs");
      final int _cursorIndexOfFromAgendaRecommendationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAgendaRecommendationId");
      final int _cursorIndexOfItemQuotaTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "itemQuotaTracking");
      final Product _result;
      // Reads only the first matching row; any further matches are ignored.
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
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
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
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final Double _tmpPriceWithoutVat;
        if (_cursor.isNull(_cursorIndexOfPriceWithoutVat)) {
          _tmpPriceWithoutVat = null;
        } else {
          _tmpPriceWithoutVat = _cursor.getDouble(_cursorIndexOfPriceWithoutVat);
        }
        final String _tmpPriceType;
        if (_cursor.isNull(_cursorIndexOfPriceType)) {
          _tmpPriceType = null;
        } else {
          _tmpPriceType = _cursor.getString(_cursorIndexOfPriceType);
        }
        final String _tmpPriceBanner;
        if (_cursor.isNull(_cursorIndexOfPriceBanner)) {
          _tmpPriceBanner = null;
        } else {
          _tmpPriceBanner = _cursor.getString(_cursorIndexOfPriceBanner);
        }
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final String _tmpProductTypeCode;
        if (_cursor.isNull(_cursorIndexOfProductTypeCode)) {
          _tmpProductTypeCode = null;
        } else {
          _tmpProductTypeCode = _cursor.getString(_cursorIndexOfProductTypeCode);
        }
        final ProductType _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = __productTypeConverter.toProductType(_cursor.getString(_cursorIndexOfProductType));
        }
        final String _tmpProviderCode;
        if (_cursor.isNull(_cursorIndexOfProviderCode)) {
          _tmpProviderCode = null;
        } else {
          _tmpProviderCode = _cursor.getString(_cursorIndexOfProviderCode);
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
        final GlobalProduct _tmpGlobalProduct;
        if (_cursor.isNull(_cursorIndexOfGlobalProduct)) {
          _tmpGlobalProduct = null;
        } else {
          _tmpGlobalProduct = __globalProductConverter.toGlobalProduct(_cursor.getString(_cursorIndexOfGlobalProduct));
        }
        final List<ProductFaq> _tmpFaqs;
        if (_cursor.isNull(_cursorIndexOfFaqs)) {
          _tmpFaqs = null;
        } else {
          _tmpFaqs = __productFaqConverter.toProductFaqs(_cursor.getString(_cursorIndexOfFaqs));
        }
        final String _tmpFromAgendaRecommendationId;
        if (_cursor.isNull(_cursorIndexOfFromAgendaRecommendationId)) {
          _tmpFromAgendaRecommendationId = null;
        } else {
          _tmpFromAgendaRecommendationId = _cursor.getString(_cursorIndexOfFromAgendaRecommendationId);
        }
        final Boolean _tmpItemQuotaTracking;
        if (_cursor.isNull(_cursorIndexOfItemQuotaTracking)) {
          _tmpItemQuotaTracking = null;
        } else {
          _tmpItemQuotaTracking = _cursor.getInt(_cursorIndexOfItemQuotaTracking) != 0;
        }
        _result = new Product(_tmpId,_tmpCode,_tmpCountryCode,_tmpName,_tmpDescription,_tmpPrice,_tmpPriceWithoutVat,_tmpPriceType,_tmpPriceBanner,_tmpImageId,_tmpProductTypeCode,_tmpProductType,_tmpProviderCode,_tmpCreatedAt,_tmpTranslations,_tmpGlobalProduct,_tmpFaqs,_tmpFromAgendaRecommendationId);
        // The quota flag is applied after construction here too, since the constructor does not
        // take it.
        _result.setItemQuotaTracking(_tmpItemQuotaTracking);
      } else {
        // No product with that code gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getProductTypeCodeByProductId(final String id) {
    // Fetches only productTypeCode, so no converter runs and no Product is built.
    final String _sql = "SELECT productTypeCode FROM products WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null is returned both when no product has the id and when its productTypeCode is NULL;
      // callers cannot tell these cases apart.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter classes are reported as required; the five converters
  // are created by this class's own field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
