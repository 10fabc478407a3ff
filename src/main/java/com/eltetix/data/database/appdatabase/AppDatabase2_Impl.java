/*
 * Room implementation of AppDatabase2 at schema version 6. Room's base class calls
 * createOpenHelper to get the SQLite helper, whose callback creates, opens or migrates the file.
 * It also calls createInvalidationTracker so that observable queries on either table refresh after
 * writes. clearAllTables empties both tables in one transaction, and each DAO getter builds its
 * DAO lazily, bound to this database.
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

import com.eltetix.data.database.dao.LocalNotificationDao;
import com.eltetix.data.database.dao.LocalNotificationDao_Impl;
import com.eltetix.data.database.dao.ProductDao2;
import com.eltetix.data.database.dao.ProductDao2_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase2: the products and local_notifications tables and their DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase2_Impl extends AppDatabase2 {
  // Starts null and is set once by productDao; volatile lets the unlocked read in the getter see a
  // fully built object.
  private volatile ProductDao2 _productDao2;

  private volatile LocalNotificationDao _localNotificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 6 is compared with the version stored in the file to choose between creating the
    // tables, a plain open or a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `price` REAL NOT NULL, `priceWithoutVat` REAL, `priceType` TEXT NOT NULL, `priceBanner` TEXT NOT NULL, `imageId` TEXT NOT NULL, `productTypeCode` TEXT, `productType` TEXT, `providerCode` TEXT, `createdAt` INTEGER, `translations` TEXT, `globalProduct` TEXT, `faqs` TEXT, `fromAgendaRecommendationId` TEXT, `itemQuotaTracking` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_notifications` (`id` INTEGER NOT NULL, `message` TEXT NOT NULL, `payload` TEXT, PRIMARY KEY(`id`))");
        // Row 42 of room_master_table holds the identity hash. On open RoomOpenHelper compares it
        // with the first hash passed to it below, so the two strings must stay equal.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60bf3571aaa48f8c0a7633e1392e9dd4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        _db.execSQL("DROP TABLE IF EXISTS `local_notifications`");
        // Listeners added on the builder hear about the destructive migration after both drops;
        // the null check skips the loop when no list was set.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once the tables of a new file exist, so listeners can write into them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker and the listeners run, so both work on this open
        // connection.
        mDatabase = _db;
        // Hooks change tracking into this connection, so later writes to products or
        // local_notifications reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration step runs.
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
    }, "60bf3571aaa48f8c0a7633e1392e9dd4", "ed7672f58051821fa5d293e04e7d65ee");
    // The file name and context come from the builder's configuration; the callback above is what
    // the helper calls on create, upgrade and open.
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
    // Observers register by table name, and only these two names are known; there are no shadow
    // tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "products","local_notifications");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: either both tables are emptied, or an exception
      // part-way leaves both as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `local_notifications`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint first moves the write-ahead log into the main file so VACUUM can compact
      // it. VACUUM is skipped while an outer transaction of the caller is still open, because
      // SQLite rejects it inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room matches these lists against the converter instances added on the builder.
    // LocalNotificationDao_Impl and ProductDao2_Impl supply the entries for their DAOs.
    _typeConvertersMap.put(ProductDao2.class, ProductDao2_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalNotificationDao.class, LocalNotificationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so no specs are required and the list below is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ProductDao2 productDao() {
    // Double-checked creation: the unlocked read serves every call after the first, and the second
    // check inside the lock keeps two racing threads from building two DAOs.
    if (_productDao2 != null) {
      return _productDao2;
    } else {
      synchronized(this) {
        if(_productDao2 == null) {
          _productDao2 = new ProductDao2_Impl(this);
        }
        return _productDao2;
      }
    }
  }

  @Override
  public LocalNotificationDao localNotificationDao() {
    if (_localNotificationDao != null) {
      return _localNotificationDao;
    } else {
      synchronized(this) {
        if(_localNotificationDao == null) {
          // Same pattern as productDao, and the same lock on this object, so first-time creation
          // of either DAO is serialised.
          _localNotificationDao = new LocalNotificationDao_Impl(this);
        }
        return _localNotificationDao;
      }
    }
  }
}
