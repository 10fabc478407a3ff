package com.melnemex.library.base.extensions.kotlin

/**
 * Force a `when` statement to be exhaustive. If the possible cases are not all covered, this will
 * generate a compile-time error.
 */
val Any?.exhaustive: Unit get() = Unit
