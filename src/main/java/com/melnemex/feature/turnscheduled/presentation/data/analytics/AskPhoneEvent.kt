/*
 * Analytics events for the customer-info step. Each subclass pairs a fixed event name with one
 * Vertical parameter, which holds the business type's analytics string from the shared mapper.
 */
package com.melnemex.feature.turnscheduled.presentation.data.analytics

import com.melnemex.core.analytics.v2.BusinessTypeAnalyticsMapper
import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.misc.BusinessType

private const val NAVIGATION_VIEW_CUSTOMER_INFO_AT_HOME = "NAVIGATION_VIEW_CUSTOMER_INFO_AT_HOME"
private const val ACTION_CLICK_PHONE_NUMBER = "ACTION_CLICK_PHONE_NUMBER"
private const val ACTION_CLICK_CUSTOMER_ADDRESS = "ACTION_CLICK_CUSTOMER_ADDRESS"
private const val VERTICAL = "Vertical"

/**
 * An anonymous implementation that relies only on the interface's own getAnalyticsString.
 */
val mapper = object : BusinessTypeAnalyticsMapper {}

sealed class AskPhoneEvent(name: String, params: Map<String, Any> = emptyMap()) : SegmentAndFirebaseEvent {

    class OnLoadActivity(businessType: BusinessType): AskPhoneEvent(NAVIGATION_VIEW_CUSTOMER_INFO_AT_HOME, hashMapOf(
        VERTICAL to mapper.getAnalyticsString(businessType)
    ))

    class ClickOnButton(businessType: BusinessType): AskPhoneEvent(ACTION_CLICK_PHONE_NUMBER, hashMapOf(
        VERTICAL to mapper.getAnalyticsString(businessType)
    ))

    class ClickCustomerAddress(businessType: BusinessType): AskPhoneEvent(ACTION_CLICK_CUSTOMER_ADDRESS, hashMapOf(
        VERTICAL to mapper.getAnalyticsString(businessType)
    ))

    /**
     * The constructor arguments become the name and parameters read through
     * SegmentAndFirebaseEvent. All three subclasses pass a map, so the empty default is not used
     * here.
     */
    override val name: String = name
    override val parameters: Map<String, Any> = params
}
