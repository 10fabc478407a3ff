/*
 * Lists specific error reasons, including NONE, carried by SubscriptionError's code field.
 */
package com.eltetix.data.models

enum class SubscriptionErrorCode {
    NONE,
    INVALID_TIME_SLOT,
    UNKNOWN,
    ACCOUNT_NOT_FOUND,
    CARD_EXPIRED,
    DECLINED,
    NOT_FUNDS,
    FRAUDULENT,
    TIME_SLOT_NOT_AVAILABLE
}
