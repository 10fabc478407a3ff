/*
 * Models class-list analytics events as a sealed hierarchy implementing SegmentAndFirebaseEvent,
 * where each subclass fixes an event name and builds its parameter map when it is constructed.
 * Every subclass puts the Vertical key set to Fitness, and some add a source, a classes flag or a
 * formatted date. Callers construct an instance and hand it to whatever consumes
 * SegmentAndFirebaseEvent.
 */
package com.melnemex.fit.analytics.fit.child

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.fit.extension.date.DateFormatter

sealed class FitClassesEvent(
    override val name: String,
    override val parameters: Map<String, Any> = mapOf()
) : SegmentAndFirebaseEvent{
    class ClickOnBackButton(classType:String) : FitClassesEvent(ACTION_CLICK_GOING_BACK, hashMapOf(
        VERTICAL to FIT, SOURCE to "Class list"))

    /**
     * The classes flag becomes the text true or false, and the date parameter is whatever
     * DateFormatter.getAnalyticsString returns for the base and selected date strings.
     */
    class ClickInOtherDay(thereIsClasses : Boolean, dateString: String, baseDateString : String) : FitClassesEvent(ACTION_CLICK_CLASSES_OTHER_DAY, hashMapOf(
        VERTICAL to FIT, CLASSES to thereIsClasses.toString(), DATE to DateFormatter.getAnalyticsString(baseDateString, dateString))
    )

    class ClickSeeMore : FitClassesEvent(
        ACTION_CLICK_SEE_STORE_INFORMATION, hashMapOf(
            VERTICAL to FIT)
    )

    class ChangeHub : FitClassesEvent(ACTION_CLICK_CHANGE_JEFF_STORE, hashMapOf(
        VERTICAL to FIT)
    )

    class ViewShowOnlineReminder : FitClassesEvent(NAVIGATION_VIEW_SHOW_ONLINE_REMINDER, hashMapOf(
        VERTICAL to FIT)
    )

    class ClickOnlineReminderPositive : FitClassesEvent(ACTION_CLICK_ONLINE_REMINDER_POSITIVE, hashMapOf(
        VERTICAL to FIT)
    )

    class ClickOnlineReminderNegative : FitClassesEvent(ACTION_CLICK_ONLINE_REMINDER_NEGATIVE, hashMapOf(
        VERTICAL to FIT)
    )
}

/**
 * Event names used as each subclass's name; the parameter keys and the Fitness value follow below.
 */
private const val ACTION_CLICK_SEE_STORE_INFORMATION = "ACTION_CLICK_SEE_STORE_INFORMATION"

private const val ACTION_CLICK_GOING_BACK = "ACTION_CLICK_GOING_BACK"

private const val ACTION_CLICK_CLASSES_OTHER_DAY = "ACTION_CLICK_CLASSES_OTHER_DAY"

private const val ACTION_CLICK_CHANGE_JEFF_STORE = "ACTION_CLICK_CHANGE_JEFF_STORE"

private const val NAVIGATION_VIEW_SHOW_ONLINE_REMINDER = "NAVIGATION_VIEW_SHOW_ONLINE_REMINDER"

private const val ACTION_CLICK_ONLINE_REMINDER_POSITIVE = "ACTION_CLICK_ONLINE_REMINDER_POSITIVE"

private const val ACTION_CLICK_ONLINE_REMINDER_NEGATIVE = "ACTION_CLICK_ONLINE_REMINDER_NEGATIVE"

private const val VERTICAL = "Vertical"

private const val SOURCE = "Source"

private const val FIT = "Fitness"
private const val DATE = "Date"
private const val CLASSES = "Classes"
