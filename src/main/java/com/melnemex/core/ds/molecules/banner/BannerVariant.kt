/*
 * The value of each variant equals its ordinal, which Banner uses to pick one from an XML integer.
 */
package com.melnemex.core.ds.molecules.banner

enum class BannerVariant(val value: Int) {
    INFORMATION(0),
    SUCCESS(1),
    WARNING(2),
    ERROR(3),
}
