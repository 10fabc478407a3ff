/*
 * Fetches one page of the current customer's order history and turns each API order into a domain
 * HistoryOrder, reporting failures as Either<Throwable, ...> values. The public method gets the
 * customer from the session, calls the order service, unwraps the embedded order list, then builds
 * each order's status and logistics type. The private helper either collects pickup and delivery
 * visits or looks up the provider's name through the hub datasource. A single failing order turns
 * the whole page into a Left.
 */
package com.eltetix.ui.orderhistory.data.datasource

import arrow.core.Either
import arrow.core.Option
import arrow.core.extensions.either.applicative.applicative
import arrow.core.extensions.list.traverse.sequence
import arrow.core.fix
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import com.melnemex.core.data.dto.OrderApi
import com.melnemex.core.data.dto.OrderVisitApi
import com.melnemex.core.domain.session.UserSession
import com.eltetix.data.models.order.OrderStatus
import com.eltetix.ui.authentication.data.datasource.HubAvailabilityNetworkDatasource
import com.eltetix.ui.orderhistory.data.network.OrderApiService
import com.eltetix.ui.orderhistory.domain.model.HistoryOrder
import com.eltetix.ui.orderhistory.domain.model.OrderLogisticsType
import com.eltetix.ui.orderhistory.domain.model.OrderLogisticsVisit
import com.eltetix.utils.DateTimeUtils

class OrderHistoryNetworkDatasource(
    private val userSession: UserSession,
    private val orderApiService: OrderApiService,
    private val hubAvailabilityNetworkDatasource: HubAvailabilityNetworkDatasource) {

    suspend fun getOrderHistoryForCurrentUser(
        page: Int, pageSize: Int
    ): Either<Throwable, List<HistoryOrder>> {
        // With no customer in the session the result is a Left and no network call is made.
        return userSession.customer
            .toEither {
                IllegalStateException("No customer in UserSession")
            }.flatMap { customer ->
                val historyOrderResponse = Either.catch {
                    orderApiService.getOrderHistoryForUserId(
                        customerId = customer.id, page = page, size = pageSize
                    )
                }

                // Both _embedded and its content must be non-null; if either is missing the result
                // is a Left "Orders are null".
                historyOrderResponse.flatMap { response ->
                    val historyOrders = Option.fromNullable(response.orders._embedded)
                        .flatMap { Option.fromNullable(it?.content) }
                        .toEither {
                            IllegalStateException("Orders are null")
                        }

                    // sequence turns the List<Either> into an Either<List>: if every order is
                    // Right you get the list in its original order, otherwise the first Left is
                    // returned.
                    historyOrders.flatMap { orders ->
                        orders.map { order ->
                            // construct OrderStatus for the order
                            val statusCode: Either<Throwable, OrderStatus.STATUS> = try {
                                // valueOf throws for any code that is not an enum constant name,
                                // so an unknown status code becomes a Left for that order.
                                OrderStatus.STATUS.valueOf(order.orderStatus.code).right()
                            } catch (e: Exception) {
                                e.left()
                            }
                            val status = statusCode.map {
                                OrderStatus(
                                    order.orderStatus.id,
                                    it,
                                    order.orderStatus.name,
                                    order.orderStatus.description
                                )
                            }

                            // A Left status short-circuits here, so the logistics lookup (a
                            // provider lookup for LOCAL orders) runs only for orders whose status
                            // is valid.
                            status.flatMap {
                                getLogisticTypeForOrder(order).map { logisticsType  ->
                                    HistoryOrder(
                                        order.id, order.code, it, logisticsType
                                    )
                                }
                            }
                        }.sequence(Either.applicative()).fix().map { it.fix() }
                    }
                }
            }
    }

    private suspend fun getLogisticTypeForOrder(
        orderApi: OrderApi
    ): Either<Throwable, OrderLogisticsType> {
        fun formatDate(date: String): String {
            // The pattern gives the weekday, two spaces, the two-digit day and the full month
            // name, e.g. "Monday  05 March".
            return DateTimeUtils.getStringFromDate(
                date, outputFormat = "EEEE  dd MMMM"
            )
        }

        fun getOrderVisit(
            orderApi: OrderApi,
            visitTypeCode: String
        ): OrderVisitApi? {
            // find returns the first visit with that type code, or null if there is none; any
            // later duplicates are ignored.
            return orderApi.visits.find { it.visitTypeCode == visitTypeCode }
        }

        // Every logistics code other than "LOCAL" is treated as delivery, and a missing visit
        // leaves that field null.
        return if (orderApi.logistics.code != "LOCAL") {
            val pickupVisit = getOrderVisit(orderApi, "PICKUP")
            val deliveryVisit = getOrderVisit(orderApi, "DELIVERY")

            OrderLogisticsType.Delivery(
                pickupVisit = pickupVisit?.let {
                    OrderLogisticsVisit(
                        formattedDate = formatDate(it.date),
                        isDelayed = pickupVisit.delay
                    )
                },
                deliveryVisit = deliveryVisit?.let {
                    OrderLogisticsVisit(
                        formattedDate = formatDate(it.date),
                        isDelayed = deliveryVisit.delay
                    )
                }
            ).right()
        } else {
            // A failed provider lookup passes its Left straight through as this order's result.
            hubAvailabilityNetworkDatasource.findProviderById(orderApi.providerId)
                .map {
                    OrderLogisticsType.Local(providerName = it.name)
                }
        }
    }
}
