/*
 * Lists error categories, including NONE, carried by SubscriptionError's type field.
 */
package com.eltetix.data.models

enum class SubscriptionErrorType {
    NONE,
    INITIAL_PAYMENT_ERROR,
    RENEW_PAYMENT_ERROR,
    PERIODS_NOT_PAID_ERROR,
    EXTRA_PAYMENT_ERROR,
    ORDER_GENERATION_ERROR
}
