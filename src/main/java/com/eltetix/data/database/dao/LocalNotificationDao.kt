package com.eltetix.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.eltetix.data.models.LocalNotification

@Dao
interface LocalNotificationDao {
    @Insert
    fun insertAll(vararg notifications: LocalNotification)

    /**
     * Rows come back with the highest id first.
     */
    @Query("SELECT * FROM local_notifications ORDER BY id DESC")
    fun getAll(): List<LocalNotification>

    @Query("DELETE FROM local_notifications")
    fun truncate()

    @Delete
    fun delete(notification: LocalNotification)

    /**
     * The comparison is strict, so a notification dated exactly at the given time is not counted.
     * The id is the time the push was received, in milliseconds; pass the time in that unit.
     */
    @Query("SELECT COUNT(*) FROM local_notifications where local_notifications.id > :lastNotificationSeenTime")
    fun getLocalNotificationsNumberSince(lastNotificationSeenTime: Long): Int
}
