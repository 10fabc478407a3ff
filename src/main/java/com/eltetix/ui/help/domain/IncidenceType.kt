/*
 * Lists the incidence kinds that can be raised, each with a display subject, a type string and a
 * fixed code. Neither type nor code is unique across entries. A lookup by either value can match
 * more than one constant. Such a lookup, if it takes the first match in declaration order, returns
 * the earlier entry.
 */
package com.eltetix.ui.help.domain

/**
 * All three fields are fixed per constant, and nothing here checks that they are unique.
 */
enum class IncidenceType(
    val subject: String,
    val type: String,
    val code: String
) {
    INVOICE(
        subject = "Invoice",
        type = "invoice",
        code = "1fd9cc1d-1c33-4902-a7a2-263c9ac81e0d"
    ),
    LOST_ITEMS(
        subject = "Lost Item",
        type = "lost_items",
        code = "2294393d-67b4-4f20-932b-cd095c0a358a"
    ),
    REQUEST_INFO(
        subject = "Request Info",
        type = "request_info_about_product/service",
        code = "2568b824-361d-4a82-be61-894141d6f782"
    ),
    CANCELLATION_REQUEST(
        subject = "Cancellation",
        type = "cancellation_request",
        code = "2ed3fc4b-edd5-4f2b-b5d0-4676d2ffaa91"
    ),
    MODIFICATION_REQUEST(
        subject = "Modification",
        type = "modification_request",
        code = "3620b418-354b-4434-852b-f042fd18f45c"
    ),
    /**
     * Shares its type with MODIFICATION_REQUEST, so only subject and code tell the two apart.
     */
    PROMO_NOT_ACCEPTED(
        subject = "Promo Not Accepted",
        type = "modification_request",
        code = "378de8eb-22eb-4e71-86ce-38fe8ee4c95c"
    ),
    NO_SHOW(
        subject = "No Show",
        type = "no_show",
        code = "3a3e7c44-73c7-4ad9-9682-8d383493f817"
    ),
    REFUNDS(
        subject = "Refunds",
        type = "refunds",
        code = "3ab6334a-c244-489f-8988-e875ed40a79b"
    ),
    /**
     * The type string differs from the constant name, so don't derive one from the other.
     */
    ORDERS(
        subject = "Orders",
        type = "phone_order",
        code = "3aced178-43c6-462d-b01e-b5b0a5a753ca"
    ),
    SUBSCRIPTION_CANCELLATION(
        subject = "Subscription Cancellation",
        type = "subscription_cancellation",
        code = "461abdf4-6a79-4b3b-a41e-dd710a28f7e0"
    ),
    SYSTEM_QUESTIONS(
        subject = "System Questions",
        type = "system_questions",
        code = "58bdc984-ee76-46e9-a2fe-fb58a851286f"
    ),
    GENERAL_FEEDBACK(
        subject = "General Feedback",
        type = "general_feedback_app/web",
        code = "6b97f5a2-76dc-41d4-8c05-25f66f7cc184"
    ),
    QA(
        subject = "QA",
        type = "qa",
        code = "6baa9b08-0e47-4f01-afe2-2249d9e46e90"
    ),
    DELAY(
        subject = "Delay",
        type = "delay",
        code = "6fe23186-2756-437f-ac17-082942c9c57a"
    ),
    QUALITY_ISSUE(
        subject = "Quality Issue",
        type = "quality_issue",
        code = "ae1c78ab-e7ad-43e1-8ee2-a575b042b175"
    ),
    DAMAGED_ITEMS(
        subject = "Damaged Item",
        type = "damaged_items",
        code = "e7d31ec6-7f07-41fa-93dd-5a8183b69890"
    ),
    /**
     * Same type and code as GENERAL_FEEDBACK, so only the subject differs. The code is passed by
     * position but still binds to the third parameter.
     */
    OTHERS(
        subject = "Others",
        type = "general_feedback_app/web",
        "6b97f5a2-76dc-41d4-8c05-25f66f7cc184"
    ),
}
