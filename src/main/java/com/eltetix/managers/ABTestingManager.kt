/*
 * Holds the cancel-order experiment variant names and returns a fixed variant, C, wrapped in a
 * HardcodedTweak whose get returns it unchanged.
 */
package com.eltetix.managers

object ABTestingManager {
    const val EXPERIMENT_CANCEL_ORDER_VARIANT_A = "TestA"
    const val EXPERIMENT_CANCEL_ORDER_VARIANT_B = "TestB"
    const val EXPERIMENT_CANCEL_ORDER_VARIANT_C = "TestC"

    fun cancelOrderVariant(): HardcodedTweak<String> {
        return com.eltetix.managers.ABTestingManager.HardcodedTweak(EXPERIMENT_CANCEL_ORDER_VARIANT_C)
    }

    class HardcodedTweak<T>(val value: T) {
        fun get(): T {
            return value
        }
    }
}
