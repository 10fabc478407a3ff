/*
 * Mutable card record holding id, last four digits, brand and a default flag.
 */
package com.eltetix.data.models

data class CreditCard(
    var id: String,
    var last4Digits: String,
    var brand: String,
    var isDefault: Boolean
)
