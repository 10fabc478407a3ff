/*
 * Pairs each map-address result type with its own distinct integer code.
 */
package com.melnemex.laundry.presentation

enum class MapAddressActivityResultTypes(val code: Int) {
    EXPANDED_TYPE(9991),
    COLLAPSED_TYPE(9992),
    FIND_ME_TYPE(9993)
}
