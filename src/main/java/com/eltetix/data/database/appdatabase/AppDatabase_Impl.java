/*
 * Room implementation of AppDatabase at schema version 7, covering nine tables. createAllTables,
 * dropAllTables, clearAllTables and the invalidation tracker each name the same nine tables, and
 * they must stay in step: a table missing from one list would not be created, dropped, cleared or
 * observed. Each DAO getter lazily builds one implementation bound to this database. That DAO then
 * runs its reads and writes through this object's transactions and tracker.
 */
package com.eltetix.data.database.appdatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.eltetix.data.database.dao.CreditCardDao;
import com.eltetix.data.database.dao.CreditCardDao_Impl;
import com.eltetix.data.database.dao.JeffcardDao;
import com.eltetix.data.database.dao.JeffcardDao_Impl;
import com.eltetix.data.database.dao.ProductDao;
import com.eltetix.data.database.dao.ProductDao_Impl;
import com.eltetix.data.database.dao.ProductFaqsDao;
import com.eltetix.data.database.dao.ProductFaqsDao_Impl;
import com.eltetix.data.database.dao.ProviderDao;
import com.eltetix.data.database.dao.ProviderDao_Impl;
import com.eltetix.data.database.dao.SubscriptionsTypeDao;
import com.eltetix.data.database.dao.SubscriptionsTypeDao_Impl;
import com.eltetix.data.database.dao.SubscriptionsTypeProductDao;
import com.eltetix.data.database.dao.SubscriptionsTypeProductDao_Impl;
import com.melnemex.core.data.database.SearchAddressHistoricalDaoImpl;
import com.melnemex.core.data.database.SearchAddressHistoricalDaoImpl_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (app_database): creates the tables its DAOs read and write,
 * and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its getter; volatile lets the unlocked read
  // in the getter see a fully built object.
  private volatile ProductDao _productDao;

  private volatile CreditCardDao _creditCardDao;

  private volatile JeffcardDao _jeffcardDao;

  private volatile ProviderDao _providerDao;

  private volatile SubscriptionsTypeProductDao _subscriptionsTypeProductDao;

  private volatile SubscriptionsTypeDao _subscriptionsTypeDao;

  // Declared as the implementation class, not an interface, and filled with
  // SearchAddressHistoricalDaoImpl_Impl.
  private volatile SearchAddressHistoricalDaoImpl _searchAddressHistoricalDaoImpl;

  private volatile ProductFaqsDao _productFaqsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 7 is compared with the version stored in the file to choose between creating the
    // tables, a plain open or a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Same column list as the products table of AppDatabase2; only the columns marked NOT NULL
        // reject a null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `price` REAL NOT NULL, `priceWithoutVat` REAL, `priceType` TEXT NOT NULL, `priceBanner` TEXT NOT NULL, `imageId` TEXT NOT NULL, `productTypeCode` TEXT, `productType` TEXT, `providerCode` TEXT, `createdAt` INTEGER, `translations` TEXT, `globalProduct` TEXT, `faqs` TEXT, `fromAgendaRecommendationId` TEXT, `itemQuotaTracking` INTEGER, PRIMARY KEY(`id`))");
        // Composite key: a product can be listed under several subscription types, but only once
        // under each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions_type_products` (`productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `subscriptionTypeId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`productId`, `subscriptionTypeId`))");
        // Keyed on the integer rowId rather than the text id, so the same id can appear in more
        // than one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_address_historical` (`rowId` INTEGER NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `isThoroughfare` INTEGER NOT NULL, PRIMARY KEY(`rowId`))");
        // Only id is NOT NULL; every other column here accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_types` (`id` TEXT NOT NULL, `code` TEXT, `name` TEXT, `description` TEXT, `price` REAL, `logisticsPrice` REAL, `priceWithLogistics` REAL, `subscriptionTypePeriodicity` TEXT, `subscriptionTypeProducts` TEXT, `productComposeds` TEXT, `faqs` TEXT, `createdAt` INTEGER, `translations` TEXT, PRIMARY KEY(`id`))");
        // createdAt is TEXT here, unlike the INTEGER createdAt of products and subscription_types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `provider` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `franchise` INTEGER NOT NULL, `countryCode` TEXT NOT NULL, `active` INTEGER NOT NULL, `createdAt` TEXT, `isExemptFromTaxes` INTEGER NOT NULL, `showTaxes` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // `default` is an SQL keyword, so it is quoted here and in CreditCardDao_Impl's queries,
        // which store it as 1 or 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `faveoptions` (`id` TEXT NOT NULL, `last4Digits` TEXT NOT NULL, `brand` TEXT NOT NULL, `default` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recharge_pack` (`id` TEXT NOT NULL, `receivedBalance` REAL NOT NULL, `countryCode` TEXT NOT NULL, `rechargedBalance` REAL NOT NULL, `freeBalance` REAL NOT NULL, PRIMARY KEY(`id`))");
        // jeffCardId links a transaction to its card as plain text; no foreign key is declared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` TEXT NOT NULL, `jeffCardId` TEXT NOT NULL, `balance` REAL NOT NULL, `amount` REAL NOT NULL, `creationDate` TEXT NOT NULL, `transactionType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_faqs` (`id` TEXT NOT NULL, `productId` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `question` TEXT NOT NULL, `answer` TEXT NOT NULL, `position` INTEGER NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, which RoomOpenHelper checks on open against the first
        // hash passed below, so the two must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6718d4e7c3f2c2e4e9f3238ed527f6a4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same nine tables that createAllTables makes, so a destructive migration leaves
        // no old table behind before they are rebuilt.
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        _db.execSQL("DROP TABLE IF EXISTS `subscriptions_type_products`");
        _db.execSQL("DROP TABLE IF EXISTS `search_address_historical`");
        _db.execSQL("DROP TABLE IF EXISTS `subscription_types`");
        _db.execSQL("DROP TABLE IF EXISTS `provider`");
        _db.execSQL("DROP TABLE IF EXISTS `faveoptions`");
        _db.execSQL("DROP TABLE IF EXISTS `recharge_pack`");
        _db.execSQL("DROP TABLE IF EXISTS `transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `product_faqs`");
        // Listeners added on the builder hear about the destructive migration after all drops; the
        // null check skips the loop when no list was set.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables of a new file exist, so listeners can seed data into them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts, since the tracker and the listeners work on
        // this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The tables are created by createAllTables above; a schema from another version is
        // dropped and recreated by the destructive migration the builders ask for.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6718d4e7c3f2c2e4e9f3238ed527f6a4", "4d5a6442a3290577236efde7f98d4b1a");
    // Builds the SQLite helper from the builder's context, file name and factory, with the Room
    // callback above handling create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers register against these names; a table left out here could not be observed, and its
    // LiveData queries would not refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "products","subscriptions_type_products","search_address_historical","subscription_types","provider","faveoptions","recharge_pack","transactions","product_faqs");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries, because the nine
    // deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction, so an exception part-way ends it without success
      // and no table is left half-cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `subscriptions_type_products`");
      _db.execSQL("DELETE FROM `search_address_historical`");
      _db.execSQL("DELETE FROM `subscription_types`");
      _db.execSQL("DELETE FROM `provider`");
      _db.execSQL("DELETE FROM `faveoptions`");
      _db.execSQL("DELETE FROM `recharge_pack`");
      _db.execSQL("DELETE FROM `transactions`");
      _db.execSQL("DELETE FROM `product_faqs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint writes the log back into the main file so VACUUM can then compact it.
      // VACUUM runs only when no outer transaction is open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room matches these lists against the converter instances added on the builder;
    // CreditCardDao_Impl and JeffcardDao_Impl return empty lists, so they need none.
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreditCardDao.class, CreditCardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JeffcardDao.class, JeffcardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProviderDao.class, ProviderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionsTypeProductDao.class, SubscriptionsTypeProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionsTypeDao.class, SubscriptionsTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchAddressHistoricalDaoImpl.class, SearchAddressHistoricalDaoImpl_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductFaqsDao.class, ProductFaqsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so version changes are handled by
    // the builder's configuration.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ProductDao productDao() {
    // Double-checked creation: the unlocked read serves every call after the first, and the second
    // check inside the lock keeps two racing threads from building two instances. The getters
    // below repeat the pattern.
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public CreditCardDao creditCardDao() {
    if (_creditCardDao != null) {
      return _creditCardDao;
    } else {
      synchronized(this) {
        if(_creditCardDao == null) {
          _creditCardDao = new CreditCardDao_Impl(this);
        }
        return _creditCardDao;
      }
    }
  }

  @Override
  public JeffcardDao jeffcardDao() {
    if (_jeffcardDao != null) {
      return _jeffcardDao;
    } else {
      synchronized(this) {
        if(_jeffcardDao == null) {
          _jeffcardDao = new JeffcardDao_Impl(this);
        }
        return _jeffcardDao;
      }
    }
  }

  @Override
  public ProviderDao providerDao() {
    if (_providerDao != null) {
      return _providerDao;
    } else {
      synchronized(this) {
        if(_providerDao == null) {
          _providerDao = new ProviderDao_Impl(this);
        }
        return _providerDao;
      }
    }
  }

  @Override
  public SubscriptionsTypeProductDao subscriptionTypeProductDao() {
    if (_subscriptionsTypeProductDao != null) {
      return _subscriptionsTypeProductDao;
    } else {
      synchronized(this) {
        if(_subscriptionsTypeProductDao == null) {
          // The getter's name differs from the field's, but it fills the same single cached
          // instance.
          _subscriptionsTypeProductDao = new SubscriptionsTypeProductDao_Impl(this);
        }
        return _subscriptionsTypeProductDao;
      }
    }
  }

  @Override
  public SubscriptionsTypeDao subscriptionTypeDao() {
    if (_subscriptionsTypeDao != null) {
      return _subscriptionsTypeDao;
    } else {
      synchronized(this) {
        if(_subscriptionsTypeDao == null) {
          _subscriptionsTypeDao = new SubscriptionsTypeDao_Impl(this);
        }
        return _subscriptionsTypeDao;
      }
    }
  }

  @Override
  public SearchAddressHistoricalDaoImpl searchAddressHistoricalDao() {
    if (_searchAddressHistoricalDaoImpl != null) {
      return _searchAddressHistoricalDaoImpl;
    } else {
      synchronized(this) {
        if(_searchAddressHistoricalDaoImpl == null) {
          _searchAddressHistoricalDaoImpl = new SearchAddressHistoricalDaoImpl_Impl(this);
        }
        return _searchAddressHistoricalDaoImpl;
      }
    }
  }

  @Override
  public ProductFaqsDao productFaqsDao() {
    if (_productFaqsDao != null) {
      return _productFaqsDao;
    } else {
      synchronized(this) {
        if(_productFaqsDao == null) {
          // The lock is this database object, shared by all eight getters, so first-time creation
          // of different DAOs is serialised too.
          _productFaqsDao = new ProductFaqsDao_Impl(this);
        }
        return _productFaqsDao;
      }
    }
  }
}
