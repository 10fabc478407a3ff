/*
 * Enumerates nine help categories; the enum holds no data of its own.
 */
package com.eltetix.ui.help.domain

enum class HelpCategory {
    REQUEST_HELP,
    INCIDENCE_STATE,
    ORDERS,
    GENERAL_FEEDBACK,
    PROMO_NOT_ACCEPTED,
    SUBSCRIPTION_CANCELLATION,
    REQUEST_INFO,
    INVOICE,
    OTHERS
}
