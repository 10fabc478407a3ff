/*
 * Builds a high-priority, auto-cancelling notification whose body is also shown in expanded
 * big-text style. On Android O and later, the channel is registered before the builder is made.
 * The ChannelId constant's name serves as the channel id in both places, so the two match. The
 * builder is returned without being posted, and callers build and show it.
 */
package com.eltetix.infrastructure.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.melnemex.R
import com.eltetix.ui.main.MainLoaderActivity

/**
 * Covers four of the six ChannelId constants; the remaining ones fall back to the general
 * description when their channel is created.
 */
private val channelDescription = hashMapOf(
    ChannelId.GENERAL to R.string.notification_channel_general,
    ChannelId.PICKUPS_DELIVERY to R.string.notification_channel_pickups_delivery,
    ChannelId.COUPONS_PROMOTIONS to R.string.notification_channel_coupons_promotions,
    ChannelId.DIRECT_LAUNDRY to R.string.notification_channel_direct_laundry
)

/**
 * Builds a notification object
 */
fun initNotificationBuilder(
    context: Context,
    body: String,
    title: String?="",
    channelId: ChannelId=ChannelId.GENERAL,
    pendingIntent: PendingIntent?=null
) = run{

    val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_stat_push)

    // Without a supplied intent, tapping the notification opens MainLoaderActivity. Request code 0
    // with FLAG_UPDATE_CURRENT means every default intent shares one PendingIntent whose extras
    // are replaced. FLAG_IMMUTABLE is added only from API 23, where it exists.
    val pendingIntent = pendingIntent ?: PendingIntent.getActivity(context, 0,
        Intent(context, MainLoaderActivity::class.java),
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT)

    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
        createNotificationChannel(context, channelId)
    }

    val builder = NotificationCompat.Builder(context, channelId.name)
        .setLargeIcon(largeIcon)
        .setSmallIcon(R.drawable.ic_stat_push)
        .setColor(Color.argb(0,0,0,0))
        .setAutoCancel(true)
        .setDefaults(NotificationCompat.DEFAULT_ALL)

        .setContentText(body)
        .setContentTitle(title)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setStyle(NotificationCompat.BigTextStyle().bigText(body))

        .setContentIntent(pendingIntent)

    builder
}



/**
 * Creates a notification Channel.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun createNotificationChannel(
    context: Context,
    channelId: ChannelId
) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val channelDescriptionResId = channelDescription.getOrDefault(channelId, R.string.notification_channel_general)
    val channelDescription = context.getString(channelDescriptionResId)
    // The looked-up description string becomes the channel's user-visible name.
    val notificationChannel = NotificationChannel(
        channelId.name,
        channelDescription,
        NotificationManager.IMPORTANCE_HIGH
    ).apply {
        enableVibration(true)
    }

    // Creation is skipped when an equal channel is already registered with the notification
    // manager.
    if(!notificationManager.notificationChannels.contains(notificationChannel)){
        notificationManager.createNotificationChannel(notificationChannel)
    }
}
