package com.melnemex.generic.framework.extension

import java.math.BigDecimal
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * True when the text is neither null nor blank.
 */
@OptIn(ExperimentalContracts::class)
fun String?.isFilled(): Boolean {
    contract { returns(true) implies (this@isFilled != null) }
    return !isNullOrBlank()
}

/**
 * The number without trailing zeros: 21.0 gives "21", 10.50 gives "10.5".
 */
fun Double.getStringTrailToZero(): String =
    BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()

/**
 * Sets every value of the map to false and returns the same map.
 */
fun <K> MutableMap<K, Boolean>.resetAllValues(): MutableMap<K, Boolean> {
    keys.forEach { this[it] = false }
    return this
}

/**
 * Log tag for this stack frame: the simple name of its class.
 */
fun StackTraceElement.generateTag(): String = className.substringAfterLast('.').substringBefore('$')

/**
 * Prefixes the content with this frame's method and source position, e.g.
 * "onCreate(MainActivity.kt:42): content".
 */
fun StackTraceElement.generateMessage(content: String): String = "$methodName($fileName:$lineNumber): $content"
