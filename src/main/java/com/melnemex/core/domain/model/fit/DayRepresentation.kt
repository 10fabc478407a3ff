/*
 * Mutable holder for one day's display strings, filled by DayRepresentationRetriever.
 */
package com.melnemex.core.domain.model.fit

data class DayRepresentation(var dayOfMonth: String = "", var dayOfWeek: String = "", var dateString: String = "")
