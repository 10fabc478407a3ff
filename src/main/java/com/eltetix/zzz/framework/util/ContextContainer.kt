/*
 * Wraps a single Android Context in a data class.
 */
package com.eltetix.zzz.framework.util

import android.content.Context

data class ContextContainer(
    val context: Context
)
