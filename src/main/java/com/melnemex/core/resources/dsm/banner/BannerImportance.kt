/*
 * Importance levels for banners, declared in the order the XML integer indexes.
 */
package com.melnemex.core.resources.dsm.banner

/**
 * Each value equals its ordinal, and the banners look up entries by ordinal.
 */
enum class BannerImportance(val value: Int) {
    DANGER(0),
    WARNING(1),
    INFO(2)
}
