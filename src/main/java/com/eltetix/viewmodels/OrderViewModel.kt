/*
 * Fetches orders for the current customer through OrderService and publishes the results as
 * LiveData for the UI. getOrder caches one LiveData for a single order and reloads it only when
 * none exists yet or a refresh is forced. isLastOrderCancelled and hasOrderNotRating each request
 * up to NUM_ITEMS_SHOWED history orders, set status to LOADING before the call and to LOADED in
 * both callbacks, and report failures through errors. Results arrive asynchronously in enqueue
 * callbacks, so observers see them only after the request completes, and hasOrderNotRating reports
 * through its callback rather than a LiveData.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.generic.util.KLog
import com.eltetix.data.models.order.Order
import com.eltetix.data.models.order.OrderStatus
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.responses.OrdersHistoryResponse
import com.eltetix.data.network.remote.OrderService
import com.eltetix.managers.AccountManager
import com.eltetix.utils.DateTimeUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class OrderViewModel : ViewModel() {
    /**
     * Stays null until the first getOrder call, which lets getOrder tell whether a load has
     * started; a forced refresh swaps in a new instance, so observers of the old one get no
     * further values.
     */
    private var order: MutableLiveData<OrdersHistoryResponse>? = null
    /**
     * Passed as the result limit to both history queries.
     */
    private val NUM_ITEMS_SHOWED = 8

    private val lastOrderCancelledMutable = MutableLiveData<Boolean>()
    private val historyOrdersMutable = MutableLiveData<OrdersHistoryResponse>()
    private val statusMutable = MutableLiveData<STATUSVIEWMODEL>()
    private val errorsMutable = MutableLiveData<ERRORVIEWMODEL>()

    val lastOrderCancelled: LiveData<Boolean> = lastOrderCancelledMutable
    val historyOrders: LiveData<OrdersHistoryResponse> = historyOrdersMutable
    val status: LiveData<STATUSVIEWMODEL> = statusMutable
    val errors: LiveData<ERRORVIEWMODEL> = errorsMutable


    enum class STATUSVIEWMODEL {
        LOADING, LOADED, NOITEMSHISTORY
    }

    /**
     * Enum constants are single shared instances, so assigning error changes the message seen
     * through every reference to that constant.
     */
    enum class ERRORVIEWMODEL(var error: String) {
        ERRORCALLHISTORY(""), ERRORLASTCANCELLED("")
    }

    /**
     * The cached LiveData is returned without checking id, so getOrder("a") followed by
     * getOrder("b") returns the data for "a" unless forceRefresh is true.
     */
    fun getOrder(id: String, forceRefresh: Boolean = false): MutableLiveData<OrdersHistoryResponse> {
        if (order == null || forceRefresh) {
            order = MutableLiveData()
            loadOrder(id)
        }
        return order!!
    }

    private fun loadOrder(id: String) {
        val service: OrderService = ApiService.getService(OrderService::class.java)
        service.getOrderById(id)
                .enqueue(object : ApiCallback2<OrdersHistoryResponse>() {
                    override fun onSuccess(orderResponse: OrdersHistoryResponse?) {
                        // Writes to whatever instance order holds when the response arrives, which
                        // is the newest one if a refresh happened meanwhile.
                        order?.value = orderResponse
                        KLog.i("orderResponse: $orderResponse")
                    }

                    // Only logs, so the order LiveData keeps its previous value, null on a first
                    // load.
                    override fun onError(error: Error) {
                        KLog.e("error: $error")
                    }
                })
    }

    fun isLastOrderCancelled() {
        statusMutable.value = STATUSVIEWMODEL.LOADING
        ApiService.getService(OrderService::class.java)
                .getOrdersHistory(AccountManager.customer.id, STATUS_CODES_FOR_HISTORY_ORDERS, NUM_ITEMS_SHOWED)
                .enqueue(object : ApiCallback2<OrdersHistoryResponse>() {
                    override fun onSuccess(response: OrdersHistoryResponse?) {
                        statusMutable.value = STATUSVIEWMODEL.LOADED
                        if (response != null) {
                            if (!response.orders.isNullOrEmpty()) {
                                // Relies on Order's natural ordering; the first element after this
                                // sort is the one checked.
                                response.orders!!.sort()
                                if (response.orders!!.first().orderStatus != null) {
                                    // A null status code makes let yield null, so observers can
                                    // receive null as well as true or false.
                                    lastOrderCancelledMutable.value = response.orders!!.first()
                                            .orderStatus!!.code?.let { it == OrderStatus.STATUS.CANCELLED }
                                } else {
                                    lastOrderCancelledMutable.value = false
                                }
                            } else {
                                lastOrderCancelledMutable.value = false
                            }
                        } else {
                            lastOrderCancelledMutable.value = false
                        }
                    }


                    override fun onError(error: Error) {
                        statusMutable.value = STATUSVIEWMODEL.LOADED
                        errorsMutable.value = ERRORVIEWMODEL.ERRORLASTCANCELLED.apply { this.error = error.message }
                        lastOrderCancelledMutable.value = false
                    }

                })
    }

    fun hasOrderNotRating(callback: (orderId: String?, date: String?) -> Unit) {
        statusMutable.value = STATUSVIEWMODEL.LOADING
        ApiService.getService(OrderService::class.java)
                .getOrdersHistory(AccountManager.customer.id, STATUS_CODES_FOR_RATING_CANDIDATE, NUM_ITEMS_SHOWED)
                .enqueue(object : ApiCallback2<OrdersHistoryResponse>() {
                    override fun onSuccess(response: OrdersHistoryResponse?) {
                        statusMutable.value = STATUSVIEWMODEL.LOADED
                        if (response != null) {
                            if (response.orders != null) {
                                if (response.orders!!.size > 1) {
                                    // Newest delivery date first.
                                    response.orders!!.sortByDescending {
                                        // Orders without a delivery date fall back to 1970-01-01,
                                        // which places them last in this descending order.
                                        DateTimeUtils.localDateFromString(it.deliveryVisit?.date
                                                ?: "1970-01-01")
                                    }
                                }

                                // Keeps orders whose pickup slot ended less than three months ago,
                                // then looks only at the five newest of those; the loop breaks on
                                // the first match, so the callback fires at most once and never
                                // when nothing matches.
                                for (order in response.orders!!.filter { isntThreeMonthsLater(it) }.take(5).toTypedArray())
                                    // An order qualifies if it is DELIVERED or its delivery slot
                                    // ended over two hours ago, and only if it has no rating.
                                    if ((order.orderStatus?.code == OrderStatus.STATUS.DELIVERED ||
                                                    isHoursDifferenceDelivery(order)) &&
                                            order.orderRating == null) {
                                        callback(order.id, order.pickupVisit?.date)
                                        break
                                    }
                            } else {
                                // Writes to lastOrderCancelled, the same LiveData that
                                // isLastOrderCancelled fills.
                                lastOrderCancelledMutable.value = false
                            }
                        } else {
                            lastOrderCancelledMutable.value = false
                        }

                    }


                    // The callback is not invoked on failure.
                    override fun onError(error: Error) {
                        statusMutable.value = STATUSVIEWMODEL.LOADED
                        errorsMutable.value = ERRORVIEWMODEL.ERRORLASTCANCELLED.apply { this.error = error.message }
                    }

                })
    }

    private fun isHoursDifferenceDelivery(order: Order): Boolean {
        val time = DateTime.now()
        val deliveryVisit = order.deliveryVisit ?: return false
        // Joins date and slot end into one timestamp, so a slot ending at 18:00 counts only after
        // 20:00 that day; text that does not match the pattern makes parseDateTime throw.
        val fmt = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss")
        val timeToDate = DateTime(fmt.parseDateTime("${deliveryVisit.date} ${deliveryVisit.timeSlotEnd}"))
        return time > timeToDate.plusHours(2)
    }

    private fun isntThreeMonthsLater(order: Order): Boolean {
        val time = DateTime.now()
        // Orders without a pickup visit are excluded by the three-month filter.
        val pickupVisit = order.pickupVisit ?: return false
        val fmt = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss")
        val timeToDate = DateTime(fmt.parseDateTime("${pickupVisit.date} ${pickupVisit.timeSlotEnd}"))
        return time < timeToDate.plusMonths(3)
    }

    companion object {
        /**
         * Each constant is one comma-separated string, sent as a single query value.
         */
        const val STATUS_CODES_FOR_ANY_ORDER: String = "CREATED, UNPAID, PENDING, WAITING_PICKUP, PICKUP, PICKED_UP, WASHING, WASHED, ABSENT, WAITING_DELIVERY, DELIVERY, DELIVERED, CANCELLED, ABSENT_PICKUP, ABSENT_DELIVERY"
        const val STATUS_CODES_FOR_HISTORY_ORDERS: String = "CREATED, WAITING_PICKUP, PICKED_UP, WASHING, WASHED, WAITING_DELIVERY, DELIVERY, DELIVERED, CANCELLED"
        const val STATUS_CODES_FOR_RATING_CANDIDATE: String = " WAITING_PICKUP, PICKUP, PICKED_UP, WASHING, WASHED, WAITING_DELIVERY, DELIVERY,  DELIVERED"
    }
}
