/*
 * Defines the order-related incident categories, each copying subject, type and label resource
 * from the ZendeskIncidents entry of the same name; toEventAttribute matches on type and returns
 * the subject.
 */
package com.eltetix.zzz.framework.util.analytics.core.incidence.model

/**
 * Parameters run subject then type, unlike HelpIncidents, which starts with type.
 */
enum class OrderIncidents(val subject: String, val type: String, val resId: Int) {
    QUALITY_ISSUE(
        ZendeskIncidents.QUALITY_ISSUE.subject,
        ZendeskIncidents.QUALITY_ISSUE.type,
        ZendeskIncidents.QUALITY_ISSUE.resId
    ),
    DAMAGED_ITEMS(
        ZendeskIncidents.DAMAGED_ITEMS.subject,
        ZendeskIncidents.DAMAGED_ITEMS.type,
        ZendeskIncidents.DAMAGED_ITEMS.resId
    ),
    DELAY(
        ZendeskIncidents.DELAY.subject,
        ZendeskIncidents.DELAY.type,
        ZendeskIncidents.DELAY.resId
    ),
    LOST_ITEMS(
        ZendeskIncidents.LOST_ITEMS.subject,
        ZendeskIncidents.LOST_ITEMS.type,
        ZendeskIncidents.LOST_ITEMS.resId
    ),
    MODIFICATION_REQUEST(
        ZendeskIncidents.MODIFICATION_REQUEST.subject,
        ZendeskIncidents.MODIFICATION_REQUEST.type,
        ZendeskIncidents.MODIFICATION_REQUEST.resId
    ),
    CANCELLATION_REQUEST(
        ZendeskIncidents.CANCELLATION_REQUEST.subject,
        ZendeskIncidents.CANCELLATION_REQUEST.type,
        ZendeskIncidents.CANCELLATION_REQUEST.resId
    ),
    NO_SHOW(
        ZendeskIncidents.NO_SHOW.subject,
        ZendeskIncidents.NO_SHOW.type,
        ZendeskIncidents.NO_SHOW.resId
    ),
    /**
     * Its type "general_feedback_app/web" has no branch in toEventAttribute, yet the else branch
     * still returns this entry's subject, "Others".
     */
    OTHERS(
        ZendeskIncidents.OTHERS.subject,
        ZendeskIncidents.OTHERS.type,
        ZendeskIncidents.OTHERS.resId
    )
}
