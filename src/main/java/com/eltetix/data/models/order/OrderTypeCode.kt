/*
 * Enumerates the codes an OrderType may carry in its code field.
 */
package com.eltetix.data.models.order

enum class OrderTypeCode {
    B2C, B2B, INCIDENT, ONE_CLICK, SUSCRIPTION, B2C_EXD
}
