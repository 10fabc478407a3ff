/*
 * Defines the help flow's analytics events, each named by one of the private constants below and
 * reported through SegmentAndFirebaseEvent. Events that carry no data are singleton objects. The
 * two category-click events are classes because they report the selected IncidenceType.
 */
package com.eltetix.ui.help.data

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.eltetix.ui.help.domain.IncidenceType

/**
 * Parameter key under which the category-click events report the incidence subject.
 */
private const val TYPE = "Type"
private const val ACTION_CLICK_HELP_CATEGORY = "ACTION_CLICK_HELP_CATEGORY"
private const val ACTION_CLICK_HELP_CATEGORY_ORDERS = "ACTION_CLICK_HELP_CATEGORY_ORDERS"
private const val ACTION_CLICK_SUMBIT_HELP = "ACTION_CLICK_SUMBIT_HELP"
private const val ACTION_CLICK_SUMBIT_HELP_ORDER = "ACTION_CLICK_SUMBIT_HELP_ORDER"
private const val NAVIGATION_VIEW_HELP_CONGRATS = "NAVIGATION_VIEW_HELP_CONGRATS"
private const val NAVIGATION_VIEW_HELP_CONGRATS_ERROR = "NAVIGATION_VIEW_HELP_CONGRATS_ERROR"
private const val NAVIGATION_VIEW_HELP_ORDER_CONGRATS = "NAVIGATION_VIEW_HELP_ORDER_CONGRATS"
private const val NAVIGATION_VIEW_HELP_ORDER_CONGRATS_ERROR = "NAVIGATION_VIEW_HELP_ORDER_CONGRATS_ERROR"

/**
 * Parameters default to an empty map, so every object event reports a name with no parameters.
 */
internal sealed class HelpAnalyticEvent(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) :
    SegmentAndFirebaseEvent {

    object NavigationViewHelpOrderCongratsError :
        HelpAnalyticEvent(name = NAVIGATION_VIEW_HELP_ORDER_CONGRATS_ERROR)

    object NavigationViewHelpOrderCongrats :
        HelpAnalyticEvent(name = NAVIGATION_VIEW_HELP_ORDER_CONGRATS)

    object NavigationViewHelpCongratsError :
        HelpAnalyticEvent(name = NAVIGATION_VIEW_HELP_CONGRATS_ERROR)

    object NavigationViewHelpCongrats :
        HelpAnalyticEvent(name = NAVIGATION_VIEW_HELP_CONGRATS)

    /**
     * A new instance is needed per click because parameters depend on the argument. For example, a
     * subject "Late order" gives the parameters {Type=Late order}.
     */
    class ActionClickHelpCategoryOrders(incidenceType: IncidenceType) :
        HelpAnalyticEvent(name = ACTION_CLICK_HELP_CATEGORY_ORDERS, parameters = mapOf(TYPE to incidenceType.subject))

    /**
     * Same parameter shape as ActionClickHelpCategoryOrders, but sent under the non-order category
     * event name.
     */
    class ActionClickHelpCategory(incidenceType: IncidenceType) :
        HelpAnalyticEvent(name = ACTION_CLICK_HELP_CATEGORY, parameters = mapOf(TYPE to incidenceType.subject))

    object ActionClickSubmitHelpOrder :
        HelpAnalyticEvent(name = ACTION_CLICK_SUMBIT_HELP_ORDER)

    object ActionClickSubmitHelp :
        HelpAnalyticEvent(name = ACTION_CLICK_SUMBIT_HELP)
}
