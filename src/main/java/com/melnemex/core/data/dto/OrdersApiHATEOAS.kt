/*
 * Exposes the embedded order content through the HATEOASResource _embedded property.
 */
package com.melnemex.core.data.dto

data class OrdersApiHATEOAS(
    override val _embedded: OrdersApiContent,
) : HATEOASResource<OrdersApiContent>
