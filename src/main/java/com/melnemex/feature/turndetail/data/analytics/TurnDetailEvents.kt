/*
 * Defines the analytics events of the turn detail screen as subclasses that fix an event name and
 * build a parameter map at construction. Four variants share the generated-turn event name and
 * differ only in their Type and Time values, covering a new or modified turn for now or for later.
 * The other events report the vertical through the mapper declared in TurnCancelationEvents.kt,
 * which is in the same package. Some of them also add country and provider codes.
 */
package com.melnemex.feature.turndetail.data.analytics

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.misc.BusinessType

private const val NAVIGATION_VIEW_TURN_SUCCESSFULLY_GENERATED = "NAVIGATION_VIEW_TURN_SUCCESSFULLY_GENERATED"
private const val NAVIGATION_VIEW_MY_TURN = "NAVIGATION_VIEW_MY_TURN"
private const val NAVIGATION_VIEW_ADD_TO_CALENDAR = "NAVIGATION_VIEW_ADD_TO_CALENDAR"
private const val ACTION_CLICK_MODIFY_SERVICE = "ACTION_CLICK_MODIFY_SERVICE"
private const val ACTION_CLICK_GOING_BACK_TO_VERTICAL_HOME = "ACTION_CLICK_GOING_BACK_TO_VERTICAL_HOME"
/**
 * This repeats the string used in the cancellation events file, so both files emit the same event
 * name.
 */
private const val ACTION_CLICK_CANCEL_TURN = "ACTION_CLICK_CANCEL_TURN"
private const val ACTION_CLICK_GO_TO_JEFF_STORE = "ACTION_CLICK_GO_TO_JEFF_STORE"
private const val ACTION_CLICK_ADD_TO_CALENDAR = "ACTION_CLICK_ADD_TO_CALENDAR"
private const val ACTION_CLICK_NOT_ADD_TO_CALENDAR = "ACTION_CLICK_NOT_ADD_TO_CALENDAR"

/**
 * These are the values of the Type parameter. NOW also fills Time when the turn is for now rather
 * than for a time range.
 */
private const val NOW = "Now"
private const val SCHEDULED = "Scheduled"
private const val MODIFIED = "Modified"

/**
 * The parameter keys do not follow one convention: COUNTRY_CODE contains a space and PROVIDER_CODE
 * is camelCase. They are sent exactly as written.
 */
private const val VERTICAL = "Vertical"
private const val TYPE = "Type"
private const val TIME = "Time"
private const val DATE = "Date"
private const val COUNTRY_CODE = "Country Code"
private const val PROVIDER_CODE = "providerCode"

sealed class TurnDetailEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    /**
     * For a turn booked for now, Type and Time are both "Now". In this event and the other three
     * generated events, Vertical holds the BusinessType value itself rather than the mapped string
     * that the later events send.
     */
    class NavigationViewTurnSuccessfullyGeneratedForNowNew(
        businessType: BusinessType,
        providerCode: String,
        dayAndMonth: String,
        country: String
    ) : TurnDetailEvents(
        name = NAVIGATION_VIEW_TURN_SUCCESSFULLY_GENERATED,
        parameters = mapOf(
            VERTICAL to businessType,
            TYPE to NOW,
            TIME to NOW,
            DATE to dayAndMonth,
            COUNTRY_CODE to country,
            PROVIDER_CODE to providerCode
        )
    )

    /**
     * For a modified turn for now, Type becomes "Modified" while Time stays "Now". Time is
     * therefore the only thing that separates it from the later modified event.
     */
    class NavigationViewTurnSuccessfullyGeneratedForNowModified(
        businessType: BusinessType,
        providerCode: String,
        dayAndMonth: String,
        country: String
    ) : TurnDetailEvents(
        name = NAVIGATION_VIEW_TURN_SUCCESSFULLY_GENERATED,
        parameters = mapOf(
            VERTICAL to businessType,
            TYPE to MODIFIED,
            TIME to NOW,
            DATE to dayAndMonth,
            COUNTRY_CODE to country,
            PROVIDER_CODE to providerCode
        )
    )

    /**
     * For a scheduled turn, Time carries rangeTime unchanged. For example, a caller passing
     * "10:00-12:00" sends Time=10:00-12:00 and Type=Scheduled.
     */
    class NavigationViewTurnSuccessfullyGeneratedForLaterNew(
        businessType: BusinessType,
        providerCode: String,
        rangeTime: String,
        dayAndMonth: String,
        country: String
    ) : TurnDetailEvents(
        name = NAVIGATION_VIEW_TURN_SUCCESSFULLY_GENERATED,
        parameters = mapOf(
            VERTICAL to businessType,
            TYPE to SCHEDULED,
            TIME to rangeTime,
            DATE to dayAndMonth,
            COUNTRY_CODE to country,
            PROVIDER_CODE to providerCode
        )
    )

    /**
     * This has the same keys as the new scheduled event, but Type is "Modified".
     */
    class NavigationViewTurnSuccessfullyGeneratedForLaterModified(
        businessType: BusinessType,
        providerCode: String,
        rangeTime: String,
        dayAndMonth: String,
        country: String
    ) : TurnDetailEvents(
        name = NAVIGATION_VIEW_TURN_SUCCESSFULLY_GENERATED,
        parameters = mapOf(
            VERTICAL to businessType,
            TYPE to MODIFIED,
            TIME to rangeTime,
            DATE to dayAndMonth,
            COUNTRY_CODE to country,
            PROVIDER_CODE to providerCode
        )
    )

    /**
     * From here on, Vertical is the string returned by mapper.getAnalyticsString.
     */
    class NavigationViewMyTurn(businessType: BusinessType) : TurnDetailEvents(
        name = NAVIGATION_VIEW_MY_TURN,
        parameters = mapOf(
            VERTICAL to mapper.getAnalyticsString(businessType)
        )
    )

    class ActionClickModifyService(businessType: BusinessType) : TurnDetailEvents(
        name = ACTION_CLICK_MODIFY_SERVICE,
        parameters = mapOf(
            VERTICAL to mapper.getAnalyticsString(businessType)
        )
    )

    class ActionClickGoingBackToVerticalHome(businessType: BusinessType) : TurnDetailEvents(
        name = ACTION_CLICK_GOING_BACK_TO_VERTICAL_HOME,
        parameters = mapOf(
            VERTICAL to mapper.getAnalyticsString(businessType)
        )
    )

    class ActionClickCancelTurn(businessType: BusinessType) : TurnDetailEvents(
        name = ACTION_CLICK_CANCEL_TURN,
        parameters = mapOf(
            VERTICAL to mapper.getAnalyticsString(businessType)
        )
    )

    class ActionClickGoToJeffStore(businessType: BusinessType) : TurnDetailEvents(
        name = ACTION_CLICK_GO_TO_JEFF_STORE,
        parameters = mapOf(
            VERTICAL to mapper.getAnalyticsString(businessType)
        )
    )

    /**
     * Despite the Action prefix, this sends the navigation-view name
     * NAVIGATION_VIEW_ADD_TO_CALENDAR. It carries no provider code.
     */
    class ActionViewAddToCalendar(businessType: BusinessType, country: String) : TurnDetailEvents(
        name = NAVIGATION_VIEW_ADD_TO_CALENDAR,
        parameters = mapOf(
            VERTICAL to mapper.getAnalyticsString(businessType),
            COUNTRY_CODE to country
        )
    )

    class ActionClickAddToCalendar(businessType: BusinessType, country: String, providerCode: String) : TurnDetailEvents(
        name = ACTION_CLICK_ADD_TO_CALENDAR,
        parameters = mapOf(
            VERTICAL to mapper.getAnalyticsString(businessType),
            PROVIDER_CODE to providerCode,
            COUNTRY_CODE to country
        )
    )

    /**
     * This is sent under ACTION_CLICK_NOT_ADD_TO_CALENDAR with the same three parameters as
     * ActionClickAddToCalendar. Only the event name separates accepting from dismissing.
     */
    class ActionClickDismissAddToCalendar(businessType: BusinessType, country: String, providerCode: String) : TurnDetailEvents(
        name = ACTION_CLICK_NOT_ADD_TO_CALENDAR,
        parameters = mapOf(
            VERTICAL to mapper.getAnalyticsString(businessType),
            PROVIDER_CODE to providerCode,
            COUNTRY_CODE to country
        )
    )
}
