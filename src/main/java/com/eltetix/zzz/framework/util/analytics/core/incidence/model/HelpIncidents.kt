/*
 * Defines seven help categories, each copying type, code and label resource from the
 * ZendeskIncidents entry of the same name, so changes there carry over here.
 */
package com.eltetix.zzz.framework.util.analytics.core.incidence.model

/**
 * No subject is copied, and values() returns the entries in the order declared here.
 */
enum class HelpIncidents(val type: String, val code: String, val resId: Int) {
    ORDERS(ZendeskIncidents.ORDERS.type, ZendeskIncidents.ORDERS.code, ZendeskIncidents.ORDERS.resId),
    GENERAL_FEEDBACK(
        ZendeskIncidents.GENERAL_FEEDBACK.type,
        ZendeskIncidents.GENERAL_FEEDBACK.code,
        ZendeskIncidents.GENERAL_FEEDBACK.resId
    ),
    PROMO_NOT_ACCEPTED(
        ZendeskIncidents.PROMO_NOT_ACCEPTED.type,
        ZendeskIncidents.PROMO_NOT_ACCEPTED.code,
        ZendeskIncidents.PROMO_NOT_ACCEPTED.resId
    ),
    SUBSCRIPTION_CANCELLATION(
        ZendeskIncidents.SUBSCRIPTION_CANCELLATION.type,
        ZendeskIncidents.SUBSCRIPTION_CANCELLATION.code,
        ZendeskIncidents.SUBSCRIPTION_CANCELLATION.resId
    ),
    REQUEST_INFO(
        ZendeskIncidents.REQUEST_INFO.type,
        ZendeskIncidents.REQUEST_INFO.code,
        ZendeskIncidents.REQUEST_INFO.resId
    ),
    INVOICE(
        ZendeskIncidents.INVOICE.type, ZendeskIncidents.INVOICE.code, ZendeskIncidents.INVOICE.resId
    ),
    /**
     * OTHERS ends up with the same type and code as GENERAL_FEEDBACK, because its ZendeskIncidents
     * source shares them.
     */
    OTHERS(
        ZendeskIncidents.OTHERS.type, ZendeskIncidents.OTHERS.code, ZendeskIncidents.OTHERS.resId
    )
}
