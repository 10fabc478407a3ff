/*
 * Pairs each help step with its label string resource.
 */
package com.eltetix.zzz.framework.util.analytics.core.incidence

import com.melnemex.R

enum class HelpIncidentsStep1(val resId: Int) {
    REQUEST_HELP(R.string.help_request),
    INCIDENCE_STATE(R.string.help_state)
}
