package com.eltetix.ui.subscription.domain.model

/**
 * Supported product subscription periodicities
 */
enum class SubscriptionPeriodicity { MONTHLY, BIWEEKLY, WEEKLY }
