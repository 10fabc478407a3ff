/*
 * Orders service emergency states by an integer importance, from CLOSED at 0 to NO_EMERGENCY at 4,
 * and maps integers back to states.
 */
package com.melnemex.core.domain.model.misc.emergency

enum class ServiceEmergencyStatus(val importance: Int) {

    CLOSED(0), ONLY_DELIVERY(1), DEFAULT_EMERGENCY(2), DEACTIVATING_EMERGENCY(3), NO_EMERGENCY(4);

    companion object {
        /**
         * For example, 3 returns DEACTIVATING_EMERGENCY, and any integer outside 0..4 throws
         * IllegalArgumentException with no message.
         */
        fun fromImportance(importance: Int): ServiceEmergencyStatus {
            return when (importance) {
                0 -> CLOSED
                1 -> ONLY_DELIVERY
                2 -> DEFAULT_EMERGENCY
                3 -> DEACTIVATING_EMERGENCY
                4 -> NO_EMERGENCY
                else -> throw IllegalArgumentException()
            }
        }
    }
}
