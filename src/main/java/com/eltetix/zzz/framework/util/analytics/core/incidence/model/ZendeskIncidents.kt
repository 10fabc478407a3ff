/*
 * Holds the master list of help incident categories, each with a subject text, a type string
 * matched by toZendeskIncidents and toEventAttribute, a fixed code and a label string resource.
 * HelpIncidents and OrderIncidents copy their values from these entries.
 */
package com.eltetix.zzz.framework.util.analytics.core.incidence.model

import com.melnemex.R

/**
 * Neither type nor code is unique across entries, so a lookup by type has to settle on one winner.
 */
enum class ZendeskIncidents(val subject: String, val type: String, val code: String, val resId: Int) {
    INVOICE("Invoice", "invoice", "1fd9cc1d-1c33-4902-a7a2-263c9ac81e0d", R.string.incident_invoice),
    LOST_ITEMS("Lost Item", "lost_items", "2294393d-67b4-4f20-932b-cd095c0a358a", R.string.incident_lost_items),
    REQUEST_INFO("Request Info", "request_info_about_product/service", "2568b824-361d-4a82-be61-894141d6f782", R.string.incident_talk_us),
    CANCELLATION_REQUEST("Cancellation", "cancellation_request", "2ed3fc4b-edd5-4f2b-b5d0-4676d2ffaa91", R.string.incident_cancellation_request),
    MODIFICATION_REQUEST("Modification", "modification_request", "3620b418-354b-4434-852b-f042fd18f45c", R.string.incident_modification_request),
    /**
     * Same type as MODIFICATION_REQUEST; toZendeskIncidents returns MODIFICATION_REQUEST for it.
     */
    PROMO_NOT_ACCEPTED("Promo Not Accepted", "modification_request", "378de8eb-22eb-4e71-86ce-38fe8ee4c95c", R.string.incident_promotion_not_accepted),
    NO_SHOW("No Show", "no_show", "3a3e7c44-73c7-4ad9-9682-8d383493f817", R.string.incident_no_show),
    /**
     * REFUNDS, SYSTEM_QUESTIONS and QA reuse the incident_others label and have no branch in
     * toZendeskIncidents, which returns OTHERS for their types.
     */
    REFUNDS("Refunds", "refunds", "3ab6334a-c244-489f-8988-e875ed40a79b", R.string.incident_others),
    ORDERS("Orders", "phone_order", "3aced178-43c6-462d-b01e-b5b0a5a753ca", R.string.help_need_order_help),
    SUBSCRIPTION_CANCELLATION("Subscription Cancellation", "subscription_cancellation", "461abdf4-6a79-4b3b-a41e-dd710a28f7e0", R.string.incident_subscription_cancellation),
    SYSTEM_QUESTIONS("System Questions", "system_questions", "58bdc984-ee76-46e9-a2fe-fb58a851286f", R.string.incident_others),
    GENERAL_FEEDBACK("General Feedback", "general_feedback_app/web", "6b97f5a2-76dc-41d4-8c05-25f66f7cc184", R.string.incident_general_feedback_appweb),
    QA("QA", "qa", "6baa9b08-0e47-4f01-afe2-2249d9e46e90", R.string.incident_others),
    DELAY("Delay", "delay", "6fe23186-2756-437f-ac17-082942c9c57a", R.string.incident_delay),
    QUALITY_ISSUE("Quality Issue", "quality_issue", "ae1c78ab-e7ad-43e1-8ee2-a575b042b175", R.string.incident_quality_issue),
    DAMAGED_ITEMS("Damaged Item", "damaged_items", "e7d31ec6-7f07-41fa-93dd-5a8183b69890", R.string.incident_damaged_items),
    /**
     * Shares type and code with GENERAL_FEEDBACK and differs only in subject and label.
     */
    OTHERS("Others", "general_feedback_app/web", "6b97f5a2-76dc-41d4-8c05-25f66f7cc184", R.string.incident_others)
}
