/*
 * Defines the analytics events of the Works checkout flow as one sealed hierarchy, where each
 * subtype fixes the event name and parameter map that SegmentAndFirebaseEvent exposes. Subtypes
 * with constructor values build their map once, at construction, from those values. The object
 * subtypes each carry a single fixed map. Every subtype shown puts Vertical = Works into its map,
 * so all of them share that key.
 */
package com.melnemex.works.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.data.errors.NetworkException

sealed class WorksCheckoutEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {
    /**
     * Screen view of a subscription plan; both codes are copied into the map, e.g. ("a", "b")
     * yields {Vertical=Works, Code=a, Payment Method=b}.
     */
    data class NavigationView(
        val subscriptionCode: String,
        val paymentMethodCode: String
    ) : WorksCheckoutEvent(
        name = NAVIGATION_VIEW_SUBSCRIPTION_PLAN,
        parameters = hashMapOf<String, Any>(
            VERTICAL to WORKS,
            CODE to subscriptionCode,
            PAYMENT_METHOD to paymentMethodCode
        )
    )

    /**
     * Reports a failed subscription by copying the error and exception properties of the given
     * server error into the map under Server Error and Exception.
     */
    data class OnSubscriptionError(
        val serverError: NetworkException.ServerError
    ) : WorksCheckoutEvent(
        name = NAVIGATION_VIEW_ERROR_PAYMENT,
        parameters = hashMapOf<String, Any>(
            VERTICAL to WORKS,
            SERVER_ERROR to serverError.error,
            EXCEPTION to serverError.exception
        )
    )

    /**
     * Success is an object, so this event carries no per-purchase data, only the vertical.
     */
    object OnSubscriptionSuccess : WorksCheckoutEvent(
        name = PURCHASE_END_CHECKOUT_FLOW,
        parameters = hashMapOf<String, Any>(
            VERTICAL to WORKS
        )
    )

    object OnCheckToS : WorksCheckoutEvent(
        name = ACTION_CHECK_WORKS_TOS,
        parameters = hashMapOf<String, Any>(VERTICAL to WORKS)
    )

    object OnCheckRecurringPayment : WorksCheckoutEvent(
        name = ACTION_CHECK_WORKS_RECURRING_PAYMENT,
        parameters = hashMapOf<String, Any>(VERTICAL to WORKS)
    )

    object NavigationViewMinorPolicyDialog : WorksCheckoutEvent(
        name = NAVIGATION_VIEW_MINOR_POLICY_DIALOG,
        parameters = hashMapOf<String, Any>(VERTICAL to WORKS)
    )

    data class OnCheckMinorPolicyDialog(
        val isUpper: Boolean
    ) : WorksCheckoutEvent(
        name = ACTION_CHECK_MINOR_POLICY_DIALOG,
        parameters = hashMapOf<String, Any>(
            VERTICAL to WORKS,
            TYPE to when (isUpper) {
                // isUpper = true gives Type = Upper and false gives Under;
                // OnClickMinorPolicyDialog below applies the same mapping.
                true -> UPPER
                else -> UNDER
            }
        )
    )

    data class OnClickMinorPolicyDialog(
        val isUpper: Boolean
    ) : WorksCheckoutEvent(
        name = ACTION_CLICK_MINOR_POLICY_DIALOG,
        parameters = hashMapOf<String, Any>(
            VERTICAL to WORKS,
            TYPE to when (isUpper) {
                true -> UPPER
                else -> UNDER
            }
        )
    )

    object OnCancelMinorPolicyDialog : WorksCheckoutEvent(
        name = ACTION_CANCEL_MINOR_POLICY_DIALOG,
        parameters = hashMapOf<String, Any>(VERTICAL to WORKS)
    )

    object OnClickWorksTos : WorksCheckoutEvent(
        name = ACTION_CLICK_WORKS_TOS,
        parameters = hashMapOf<String, Any>(VERTICAL to WORKS)
    )
}

/**
 * These constants are private to this file, so the keys and event names are reachable only through
 * the subtypes above; each event name string equals its constant's identifier.
 */
private const val VERTICAL = "Vertical"
private const val WORKS = "Works"
private const val NAVIGATION_VIEW_SUBSCRIPTION_PLAN = "NAVIGATION_VIEW_SUBSCRIPTION_PLAN"
private const val ACTION_CHECK_WORKS_TOS = "ACTION_CHECK_WORKS_TOS"
private const val ACTION_CLICK_WORKS_TOS = "ACTION_CLICK_WORKS_TOS"
private const val ACTION_CHECK_WORKS_RECURRING_PAYMENT = "ACTION_CHECK_WORKS_RECURRING_PAYMENT"
private const val SERVER_ERROR = "Server Error"
private const val EXCEPTION = "Exception"
private const val CODE = "Code"
private const val PAYMENT_METHOD = "Payment Method"
private const val TYPE = "Type"
private const val UPPER = "Upper"
private const val UNDER = "Under"
private const val NAVIGATION_VIEW_ERROR_PAYMENT = "NAVIGATION_VIEW_ERROR_PAYMENT"
private const val PURCHASE_END_CHECKOUT_FLOW = "PURCHASE_END_CHECKOUT_FLOW"
private const val NAVIGATION_VIEW_MINOR_POLICY_DIALOG = "NAVIGATION_VIEW_MINOR_POLICY_DIALOG"
private const val ACTION_CHECK_MINOR_POLICY_DIALOG = "ACTION_CHECK_MINOR_POLICY_DIALOG"
private const val ACTION_CLICK_MINOR_POLICY_DIALOG = "ACTION_CLICK_MINOR_POLICY_DIALOG"
private const val ACTION_CANCEL_MINOR_POLICY_DIALOG = "ACTION_CANCEL_MINOR_POLICY_DIALOG"
