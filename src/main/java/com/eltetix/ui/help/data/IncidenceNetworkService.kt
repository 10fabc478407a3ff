/*
 * Implements the help incidence service over IncidenceApiService, taking customer, hub and country
 * from the user session. Each API call runs inside Either.catch, so a thrown exception comes back
 * as Left instead of escaping the suspend call. Creating an incidence prefers values from the
 * order params, falls back to session values, and fails before any request if the customer or hub
 * is missing.
 */
package com.eltetix.ui.help.data

import arrow.core.Either
import arrow.core.Option
import arrow.core.extensions.option.applicative.applicative
import arrow.core.extensions.option.applicativeError.handleErrorWith
import arrow.core.fix
import arrow.core.getOrElse
import com.melnemex.core.domain.session.UserSession
import com.eltetix.ui.help.domain.IncidenceService
import com.eltetix.ui.help.domain.IncidenceType
import com.eltetix.ui.help.domain.OrderIncidenceType
import com.eltetix.ui.help.presentation.entryPoints.requestHelp.RequestHelpForOrderParams
import com.eltetix.zzz.framework.util.analytics.core.incidence.model.ZendeskIncidents

class IncidenceNetworkService internal constructor(
  private val userSession: UserSession,
  private val incidenceApiService: IncidenceApiService
) : IncidenceService {

  override suspend fun createIncidence(
    incidenceType: IncidenceType,
    message: String,
    orderIncidenceParams: RequestHelpForOrderParams?
  ): Either<Throwable, Unit> {
    val customer = userSession.customer
    // Falls back to the user's best hub when the order has no provider
    val orderHub = Option.fromNullable(orderIncidenceParams?.orderProviderId)
      .handleErrorWith { userSession.laundryBestHub.map { it.provider.id } }

    // The order's country code is used when present; otherwise the session country code is used.
    val orderCountryCode = Option.fromNullable(orderIncidenceParams?.orderCountryCode)
      .getOrElse { userSession.countryCode }

    // A request is built only when both customer and hub are Some; otherwise the
    // IllegalStateException Left is returned early and the API is never called.
    val request = when (val result = Option.applicative().map(customer, orderHub) { (customer, orderProvider) ->
      CreateIncidenceRequest(
        orderCountryCode,
        customer.fullName,
        customer.email,
        orderProvider,
        message,
        incidenceType,
        orderIncidenceParams?.orderCode
      )
    }.fix().toEither { IllegalStateException("Customer or Hub are empty") }) {
      is Either.Left -> return Either.left(result.a)
      is Either.Right -> result.b
    }

    return Either.catch {
      incidenceApiService.createIncidence(request)
    }
  }

  /**
   * Returns true when the API gives back at least one incidence; nothing is filtered here.
   */
  override suspend fun userHasOpenOrderIncidences(): Either<Throwable, Boolean> {
    return Either.catch {
      incidenceApiService.getIncidences()
    }.map { incidences -> incidences.isNotEmpty() }
  }

  /**
   * Drops blacklisted codes, then always appends an "other" type last, so even an empty server
   * list yields one entry.
   */
  override suspend fun getOrderIncidenceTypes(): Either<Throwable, List<OrderIncidenceType>> {
    return Either.catch {
      incidenceApiService.getOrderIncidenceTypes().content
    }.map { incidenceTypes ->
      incidenceTypes.filter { incidenceType ->
        incidenceType.code !in BLACKLISTED_ORDER_INCIDENCE_TYPES
      }
    }.map { it + OrderIncidenceType("other", ZendeskIncidents.OTHERS.type) }
  }

  companion object {
    /**
     * Codes hidden from the order incidence type list, matched by exact string.
     */
    private val BLACKLISTED_ORDER_INCIDENCE_TYPES = listOf(
      "promotion_not_accepted",
      "refunds",
      "system_questions",
      "qa",
      "customer_change_for_hub",
      "invoice",
      "phone_order",
      "subscription_cancellation",
      "system_questions",
      "general_feedback_app/web"
    )
  }
}
