/*
 * Pairs a scaler platform type with an optional URL.
 */
package com.melnemex.core.domain.model.misc

data class ScalerPlatform(val type: ScalerPlatformType, val url: String?)
