/*
 * Turns an incident type string into its ZendeskIncidents entry by exact, case-sensitive
 * comparison against each entry's type.
 */
@file:JvmName("IncidenceHelpEventKt")

package com.eltetix.zzz.framework.util.analytics.core.incidence

import com.eltetix.zzz.framework.util.analytics.core.incidence.model.ZendeskIncidents

// Resolves an incident type to its Zendesk category; the first match wins, unknown types fall back to OTHERS.
fun String.toZendeskIncidents(): ZendeskIncidents {
    return when (this) {
        ZendeskIncidents.INVOICE.type -> ZendeskIncidents.INVOICE
        ZendeskIncidents.LOST_ITEMS.type -> ZendeskIncidents.LOST_ITEMS
        ZendeskIncidents.REQUEST_INFO.type -> ZendeskIncidents.REQUEST_INFO
        ZendeskIncidents.CANCELLATION_REQUEST.type -> ZendeskIncidents.CANCELLATION_REQUEST
        // PROMO_NOT_ACCEPTED shares the type "modification_request", so that input stops at this
        // branch and yields MODIFICATION_REQUEST; swapping these two branches would change the
        // result.
        ZendeskIncidents.MODIFICATION_REQUEST.type -> ZendeskIncidents.MODIFICATION_REQUEST
        ZendeskIncidents.PROMO_NOT_ACCEPTED.type -> ZendeskIncidents.PROMO_NOT_ACCEPTED
        ZendeskIncidents.NO_SHOW.type -> ZendeskIncidents.NO_SHOW
        ZendeskIncidents.ORDERS.type -> ZendeskIncidents.ORDERS
        ZendeskIncidents.SUBSCRIPTION_CANCELLATION.type -> ZendeskIncidents.SUBSCRIPTION_CANCELLATION
        // OTHERS shares this type, so "general_feedback_app/web" yields GENERAL_FEEDBACK.
        ZendeskIncidents.GENERAL_FEEDBACK.type -> ZendeskIncidents.GENERAL_FEEDBACK
        ZendeskIncidents.DELAY.type -> ZendeskIncidents.DELAY
        ZendeskIncidents.QUALITY_ISSUE.type -> ZendeskIncidents.QUALITY_ISSUE
        // REFUNDS, SYSTEM_QUESTIONS and QA have no branch, so an input such as "refunds" falls
        // through to OTHERS.
        ZendeskIncidents.DAMAGED_ITEMS.type -> ZendeskIncidents.DAMAGED_ITEMS
        else -> ZendeskIncidents.OTHERS
    }
}
