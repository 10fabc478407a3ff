/*
 * Defines the analytics events sent from the agenda screen. Each nested subclass fixes an event
 * name and, where needed, a parameter map, and the sealed parent exposes both through
 * SegmentAndFirebaseEvent.
 */
package com.eltetix.ui.jeffmain.analytics

import com.melnemex.core.analytics.v2.BusinessTypeAnalyticsMapper
import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.misc.BusinessType

private const val HISTORIC = "Historic"

private const val YES = "Yes"

private const val NO = "No"

private const val SERVICE_TYPE = "Service type"

private const val NAVIGATION_VIEW_AGENDA = "NAVIGATION_VIEW_AGENDA"

private const val ACTION_CLICK_AGENDA_SERVICE = "ACTION_CLICK_AGENDA_SERVICE"

private const val ACTION_CLICK_ADD_SERVICE = "ACTION_CLICK_ADD_SERVICE"

/**
 * Anonymous implementation that overrides nothing, so it uses only the interface's default
 * methods.
 */
val mapper: BusinessTypeAnalyticsMapper = object : BusinessTypeAnalyticsMapper {}

sealed class AgendaAnalyticsEvent private constructor(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap()
) : SegmentAndFirebaseEvent {

    object ViewAgendaScreen : AgendaAnalyticsEvent(NAVIGATION_VIEW_AGENDA)

    /**
     * Parameters are built once, at construction. For example, isHistoric = true gives Historic ->
     * Yes, and the service type string comes from the mapper.
     */
    data class ClickOnAgendaItem(
        val businessType: BusinessType,
        val isHistoric: Boolean,
    ) : AgendaAnalyticsEvent(
        ACTION_CLICK_AGENDA_SERVICE,
        hashMapOf(
            SERVICE_TYPE to mapper.getAnalyticsString(businessType),
            HISTORIC to if (isHistoric) YES else NO,
        ),
    )

    object ClickOnAgendaAddItem : AgendaAnalyticsEvent(ACTION_CLICK_ADD_SERVICE)
}
