/*
 * Two category values; BeautyProduct's parcel reading falls back to AT_HUB when none is stored.
 */
package com.melnemex.core.domain.model.beauty

/**
 * BeautyCategory
 */
enum class BeautyCategory {
    AT_HUB, AT_HOME
}
