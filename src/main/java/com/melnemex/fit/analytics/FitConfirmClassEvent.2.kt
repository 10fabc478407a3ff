package com.melnemex.fit.analytics

/**
 * Keys and event names private to this file. FitExplorePageEvent.kt declares its own private
 * copies of CLASS, FIT, ONLINE, STORE, TYPE, VERTICAL and ACTION_CLICK_GO_TO_CLASSES, so a changed
 * value must be changed in both files.
 */
private const val ACTION_CLICK_CANCEL_SIGN_UP_TO_CLASS = "ACTION_CLICK_CANCEL_SIGN_UP_TO_CLASS"
private const val ACTION_CLICK_CLASS_ATTENDANTS = "ACTION_CLICK_CLASS_ATTENDANTS"
private const val ACTION_CLICK_CONFIRM_CLASS_CLICK_ATTENDANTS = "ACTION_CLICK_CONFIRM_CLASS_CLICK_ATTENDANTS"
private const val ACTION_CLICK_CONFIRM_CLASS_TRAINER = "ACTION_CLICK_CONFIRM_CLASS_TRAINER"
private const val ACTION_CLICK_CONFIRM_SIGN_UP_TO_CLASS = "ACTION_CLICK_CONFIRM_SIGN_UP_TO_CLASS"
private const val ACTION_CLICK_GO_TO_CLASSES = "ACTION_CLICK_GO_TO_CLASSES"
private const val ACTION_CLICK_GO_TO_SUBSCRIPTION = "ACTION_CLICK_GO_TO_SUBSCRIPTION"
private const val CLASS = "Class"
private const val CLASS_CONFIRMATION_ERROR = "CLASS_CONFIRMATION_ERROR"
private const val CLASS_CONFIRMATION_SUCCESS = "CLASS_CONFIRMATION_SUCCESS"
private const val CODE = "Code"
private const val EXCEPTION = "Exception"
private const val FIT = "Fitness"
private const val NAVIGATION_VIEW_CLASS_CONFIRMED = "NAVIGATION_VIEW_CLASS_CONFIRMED"
private const val NAVIGATION_VIEW_CONFIRM_SIGN_UP_TO_CLASS = "NAVIGATION_VIEW_CONFIRM_SIGN_UP_TO_CLASS"
private const val ONLINE = "Online"
private const val STORE = "Store"
private const val TRAINER = "Trainer"
private const val TYPE = "Type"
private const val VERTICAL = "Vertical"
