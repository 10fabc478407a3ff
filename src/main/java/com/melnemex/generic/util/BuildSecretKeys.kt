/*
 * Supplies build-specific secret values, here a single API key string.
 */
package com.melnemex.generic.util

interface BuildSecretKeys {
    val clayApiKey: String
}
