/*
 * Runs all local database work on one background thread. Each public method posts a lambda to a
 * handler on a dedicated HandlerThread, and that lambda opens the Room database lazily when first
 * used. One looper runs the posts in FIFO order, so an insert followed by a lookup sees the new
 * row. Lookup results reach callers through callbacks that run on that thread.
 */
package com.eltetix.managers

import android.os.Handler
import android.os.HandlerThread
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melnemex.generic.util.KLog
import com.eltetix.data.database.appdatabase.AppDatabase2
import com.eltetix.data.models.LocalNotification
import com.eltetix.data.models.Product
import com.eltetix.zzz.framework.util.ContextContainer
import org.koin.core.KoinComponent
import org.koin.core.inject

object DatabaseManager : KoinComponent {
    /**
     * Created on first access; the thread is started before its looper is read, because an
     * unstarted HandlerThread yields no looper.
     */
    val handler by lazy { Handler(
        HandlerThread("databaseThread").apply {
            start()
        }.looper
    ) }

    /**
     * Built on first access; a schema version change without a migration drops and recreates the
     * tables, losing stored rows.
     */
    val db by lazy {
        Room.databaseBuilder(
            inject<ContextContainer>().value.context.applicationContext,
            AppDatabase2::class.java,
            "mrjeff"
        )
        .fallbackToDestructiveMigration()
        .addCallback(
            object: RoomDatabase.Callback() {

                override fun onCreate(db: SupportSQLiteDatabase) {
                    KLog.d("onCreatem, db: $db")
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    KLog.d("onOpen, db:  $db")
                }
            }
        )
        .build()
    }

    fun addProduct(product: Product) {
        runOnDatabaseThread {
            KLog.i("Add product: $product")
            db.productDao().insertAll(product)
        }
    }

    private fun runOnDatabaseThread(runnable: ()->Unit) {
        handler.post(runnable)
    }

    /**
     * The callback gets null when no row matches and runs on the database thread, not the caller's
     * thread.
     */
    fun findProductById(id: String, callback: (Product?)->Unit) {
        runOnDatabaseThread {
            callback(db.productDao().findProductById(id))
        }
    }

    fun findProductByCode(code: String, callback: (Product?)->Unit) {
        runOnDatabaseThread {
            callback(db.productDao().findProductByCode(code))
        }
    }

    fun addLocalNotification(localNotification: LocalNotification) {
        runOnDatabaseThread {
            db.localNotificationDao().insertAll(localNotification)
        }
    }

    /**
     * An exception from the truncate is printed and swallowed inside the posted lambda.
     */
    fun truncateNotifications() {
        runOnDatabaseThread {
            try {
                db.localNotificationDao().truncate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun truncateProducts() {
        runOnDatabaseThread {
            db.productDao().truncate()
        }
    }
}
