/*
 * Decides whether fast delivery can be offered for the current cart, and fetches its prices. Both
 * read the products from CartStateHolder's current cart value at the moment of the call.
 * checkFastDeliveryActive bridges a background coroutine to a suspending result and stores the
 * outcome in isFastDeliverySelectable, which callers can read afterwards.
 */
package com.eltetix.ui.checkout.domain.service

import arrow.core.Either

import com.melnemex.core.domain.session.UserSession
import com.eltetix.ui.checkout.data.dto.FastDeliveryPricesResponse
import com.eltetix.ui.checkout.data.dto.ProductCodeQuantity
import com.eltetix.ui.checkout.domain.usecase.DeliveryPricesUseCase
import com.eltetix.ui.checkout.domain.usecase.FastDeliveryIsActiveUseCase

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CheckoutFastDeliveryAdapter(
  private val fastDeliveryIsActiveUseCase: FastDeliveryIsActiveUseCase,
  private val deliveryPricesUseCase: DeliveryPricesUseCase,
  private val cartStateHolder: CartStateHolder,
  private val userSession: UserSession
) {

  /**
   * When the session's best laundry hub is present and the map lambda runs, the check runs in a
   * GlobalScope coroutine, which resumes the caller. Otherwise launched stays false, and the call
   * resumes with false at once.
   */
  suspend fun checkFastDeliveryActive(pickupDate: String, timeSlotCode: String): Boolean =
    suspendCoroutine { continuation ->
      var launched = false
      userSession.laundryBestHub.map { bestHub ->
        launched = true
        GlobalScope.launch {
          try {
            isFastDeliverySelectable = checkFastDelivery(
              providerId = bestHub.provider.id,
              productsIds = getProductsIds(),
              pickupDate = pickupDate,
              timeSlotCode = timeSlotCode
            )
            continuation.resume(isFastDeliverySelectable)
          } catch (e: Throwable) {
            // An exception thrown by the check reaches the suspended caller, and
            // isFastDeliverySelectable keeps its previous value.
            continuation.resumeWithException(e)
          }
        }
      }
      if (!launched) {
        isFastDeliverySelectable = false
        continuation.resume(isFastDeliverySelectable)
      }
    }

  /**
   * Gives one id per cart line, so a line with quantity 3 contributes a single id.
   */
  internal fun getProductsIds(): List<String> = cartStateHolder.cart.value.products.map { it.product.id }

  /**
   * Prices are built from the cart as it is now, not the cart used by the last availability check.
   */
  suspend fun getDeliveryPrices(
    providerId: String,
    countryCode: String
  ): Either<Throwable, FastDeliveryPricesResponse> =
    deliveryPricesUseCase(providerId, getProductsCodeQuantity(), countryCode)

  /**
   * Returns false before any use case call when an input is missing. A Left result or a null
   * hasFastDelivery also gives false, so only a successful response reporting true yields true.
   */
  internal suspend fun checkFastDelivery(
    providerId: String?,
    productsIds: List<String>?,
    pickupDate: String?,
    timeSlotCode: String?
  ): Boolean = when {
    providerId == null -> false
    productsIds == null || productsIds.isEmpty() || pickupDate == null || timeSlotCode == null -> false
    else -> fastDeliveryIsActiveUseCase(
      providerId = providerId,
      productIds = productsIds.toList(),
      pickupDate = pickupDate,
      timeSlotCode = timeSlotCode
    ).orNull().let { response -> response?.hasFastDelivery ?: false }
  }

  /**
   * One pair per cart line, for example a line of code A with quantity 2 gives (A, 2).
   */
  private fun getProductsCodeQuantity() = cartStateHolder.cart.value.products.map {
    ProductCodeQuantity(
      code = it.product.code,
      quantity = it.quantity
    )
  }

  var userSelectedFastDelivery = false
  /**
   * Set on every path of checkFastDeliveryActive except a thrown exception; false until the first
   * check.
   */
  var isFastDeliverySelectable = false
}
