/*
 * Turns an IssueType into a SimpleIncidence that pairs its code with a localized label, chosen by
 * matching the code against the ZendeskIncidents entries.
 */
package com.eltetix.zzz.framework.converter

import android.content.Context
import com.melnemex.core.domain.model.misc.incidence.IssueType
import com.melnemex.core.domain.model.misc.incidence.SimpleIncidence
import com.eltetix.zzz.framework.util.analytics.core.incidence.model.ZendeskIncidents

fun IssueType.toSimpleIncidence(
    context: Context
): SimpleIncidence {
    val label = getLabel(context, code)
    return SimpleIncidence(label, code)
}

private fun getLabel(
    context: Context,
    type: String
): String {
    // Returns the string of the first entry whose type equals the code exactly; a code that no
    // entry matches gets the OTHERS label.
    ZendeskIncidents.values().forEach { incidence ->
        if (type == incidence.type) {
            return context.getString(incidence.resId)
        }
    }
    return context.getString(ZendeskIncidents.OTHERS.resId)
}
