/*
 * A second Room schema, version 6, holding products and local notifications. It declares no
 * builder or singleton of its own.
 */
package com.eltetix.data.database.appdatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import com.eltetix.data.database.dao.LocalNotificationDao
import com.eltetix.data.database.dao.ProductDao2
import com.eltetix.data.models.LocalNotification
import com.eltetix.data.models.Product

@Database(
    entities = [Product::class, LocalNotification::class],
    version = 6,
    exportSchema = false
)
abstract class AppDatabase2 : RoomDatabase() {
    abstract fun productDao(): ProductDao2
    abstract fun localNotificationDao(): LocalNotificationDao
}
