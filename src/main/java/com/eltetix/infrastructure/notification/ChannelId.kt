package com.eltetix.infrastructure.notification

/**
 * Notification channels; the constant's name is used as the channel id.
 */
enum class ChannelId {
    /**
     * Each constant's name is its channel id. Renaming one creates a separate channel on devices.
     */
    GENERAL,
    PICKUPS_DELIVERY,
    COUPONS_PROMOTIONS,
    DIRECT_LAUNDRY,
    LOGISTICS_PUSH_SENT,
    ANDROID
}
