/*
 * Builds the JSON body for creating a support incidence. The private constructor forces callers
 * through the companion's invoke. That function derives issueType and a prefixed subject from an
 * IncidenceType and leaves type, priority, source and vertical at their defaults.
 */
package com.eltetix.ui.help.data

import com.melnemex.core.domain.model.misc.Vertical
import com.eltetix.ui.help.domain.IncidenceType

internal data class CreateIncidenceRequest private constructor(
    val countryCode: String,
    val customerName: String,
    val customerEmail: String,
    val providerId: String,
    val issueType: String,
    val description: String,
    val subject: String,
    val orderCode: String? = null,
    val type: String = "CUSTOMER",
    val priority: String = "NORMAL",
    val source: String = SOURCE_VALUE,
    val vertical: String = Vertical.Jeff.name.lowercase(),
) {
    companion object {
        const val SOURCE_VALUE = "android"

        /**
         * Lets callers write CreateIncidenceRequest(...) as if calling a constructor. For example,
         * an IncidenceType whose subject is "Late order" yields the subject "[android] Late
         * order".
         */
        operator fun invoke(
            countryCode: String,
            customerName: String,
            customerEmail: String,
            providerId: String,
            description: String,
            incidenceType: IncidenceType,
            orderCode: String? = null,
        ): CreateIncidenceRequest {
            return CreateIncidenceRequest(
                countryCode = countryCode,
                customerName = customerName,
                customerEmail = customerEmail,
                providerId = providerId,
                issueType = incidenceType.code,
                description = description,
                subject = "[$SOURCE_VALUE] ${incidenceType.subject}",
                orderCode = orderCode,
            )
        }
    }
}
