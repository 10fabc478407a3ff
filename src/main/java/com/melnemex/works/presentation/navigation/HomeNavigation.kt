/*
 * Declares how callers get Intents for the agenda and home screens from a Context.
 */
package com.melnemex.works.presentation.navigation

import android.content.Context
import android.content.Intent

interface HomeNavigation {
    fun getAgendaNavigationIntent(context: Context): Intent
    fun getHomeNavigationIntent(context: Context): Intent
}
