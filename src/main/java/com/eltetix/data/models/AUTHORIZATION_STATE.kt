/*
 * Lists the four authorization states. Their ordinals follow declaration order, so reordering the
 * constants changes them.
 */
package com.eltetix.data.models

enum class AUTHORIZATION_STATE {
    NO_AUTHORIZED,
    EXPIRED,
    WAITING,
    AUTHORIZED,
}
