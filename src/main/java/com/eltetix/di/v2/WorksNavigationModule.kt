/*
 * Supplies the works feature with a HomeNavigation that builds intents opening JeffMainActivity,
 * either as a plain launch or starting on the agenda.
 */
package com.eltetix.di.v2

import android.content.Context
import android.content.Intent
import com.melnemex.works.presentation.navigation.HomeNavigation
import com.eltetix.ui.jeffmain.presentation.JeffMainActivity
import org.koin.dsl.module

val worksNavigationModule = module {
    // A factory builds a new anonymous implementation on each lookup. It holds no state, and the
    // caller's context is passed per call.
    factory<HomeNavigation> {
        object : HomeNavigation {
            override fun getHomeNavigationIntent(context: Context): Intent =
                Intent(context, JeffMainActivity::class.java)

            /**
             * Unlike the home intent, this uses the activity's own intent builder so the agenda
             * flag is set.
             */
            override fun getAgendaNavigationIntent(context: Context): Intent =
                JeffMainActivity.getIntent(context = context, startingWithAgenda = true)
        }
    }
}
