/*
 * Three states a subscription can hold: active, paused or cancelled.
 */
package com.eltetix.data.models

enum class SubscriptionStatusCode {
    ACTIVE,
    PAUSED,
    CANCELLED
}
