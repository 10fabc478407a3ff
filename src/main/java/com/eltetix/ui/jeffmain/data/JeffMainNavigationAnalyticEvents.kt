/*
 * Defines the navigation analytics events for the main screen. Each nested subclass supplies a
 * fixed event name and builds its parameter map from its constructor arguments, and the sealed
 * parent exposes both through SegmentAndFirebaseEvent.
 */
package com.eltetix.ui.jeffmain.data

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent

private const val ACTION_CLICK_VISIT_SECTION = "ACTION_CLICK_VISIT_SECTION"

private const val SECTION_NAME = "Section Name"

private const val ACTION_CLICK_OPEN_MENU = "ACTION_CLICK_OPEN_MENU"

private const val ACTION_CLICK_PUSH_RECEIVED = "ACTION_CLICK_PUSH_RECEIVED"

private const val VERTICAL = "Vertical"

private const val SOURCE = "Source"

private const val INTERN_RATING = "Intern Rating"

/**
 * The constructor is private, so only the nested subclasses below can create events, and events
 * without parameters get an empty map.
 */
sealed class JeffMainNavigationAnalyticEvents private constructor(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {

    class ActionClickVisitSection(sectionName: String) : JeffMainNavigationAnalyticEvents(
        ACTION_CLICK_VISIT_SECTION,
        mapOf(SECTION_NAME to sectionName),
    )

    object ActionClickOpenMenu : JeffMainNavigationAnalyticEvents(
        ACTION_CLICK_OPEN_MENU,
    )

    class ActionClickPushReceived(verticalName: String) : JeffMainNavigationAnalyticEvents(
        ACTION_CLICK_PUSH_RECEIVED,
        mapOf(VERTICAL to verticalName),
    )

    /**
     * Uses the same event name as ActionClickPushReceived and adds a Source parameter. For
     * example, verticalName "X" yields Vertical -> X and Source -> Intern Rating.
     */
    class ActionClickPushReceivedFromInternalRating(verticalName: String) :
        JeffMainNavigationAnalyticEvents(
            ACTION_CLICK_PUSH_RECEIVED,
            mapOf(VERTICAL to verticalName, SOURCE to INTERN_RATING),
        )
}
