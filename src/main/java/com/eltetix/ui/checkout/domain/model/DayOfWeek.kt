/*
 * Lists the seven weekdays in order, starting with Monday.
 */
package com.eltetix.ui.checkout.domain.model

enum class DayOfWeek { MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY }
