package com.melnemex.library.base.extensions.kotlin

/**
 * Same as [exhaustive], for callers that read it as getExhaustive or call getExhaustive().
 */
val Any?.getExhaustive: Unit get() = Unit

fun Any?.getExhaustive(): Unit = Unit
