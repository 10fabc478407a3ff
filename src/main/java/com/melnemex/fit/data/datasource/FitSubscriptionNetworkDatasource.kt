/*
 * Wraps the subscription API service in suspend calls that fetch an available offer, read the
 * current subscription, and create or renew one. Each call runs inside Either.catch, so any thrown
 * exception, including HTTP errors, comes back as a Left instead of propagating. Responses are
 * turned into domain models through the mapper interfaces this class implements. Only the
 * available-subscription lookup inspects failures, turning an invalid-coupon error body into a
 * CouponException.
 */
package com.melnemex.fit.data.datasource

import arrow.core.Either
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.mapper.AvailableSubscriptionMapper
import com.melnemex.core.domain.model.fit.AvailableSubscription
import com.melnemex.core.domain.model.misc.subscription.Subscription
import com.melnemex.core.domain.model.request.misc.SubscriptionCreateRequest
import com.melnemex.core.network.api.service.SubscriptionApiService
import com.melnemex.core.network.dto.ApiResponseError
import com.melnemex.fit.data.mappers.CurrentSubscriptionApiMapper
import com.melnemex.fit.domain.model.CurrentSubscription
import com.melnemex.generic.framework.extension.toJsonObject
import com.melnemex.library.coupon.domain.CouponException
import com.melnemex.library.coupon.domain.CouponRestriction
import retrofit2.HttpException

/**
 * Implementing both mapper interfaces brings toAvailableSubscription and toCurrentSubscription
 * into scope for the API responses.
 */
internal class FitSubscriptionNetworkDatasource constructor(
    private val subscriptionApiService: SubscriptionApiService,
): AvailableSubscriptionMapper, CurrentSubscriptionApiMapper {

    suspend fun getAvailableSubscription(
        customerId: String,
        providerId: String,
        paymentMethodCode: String,
        couponCode: String? = null
    ): Either<Throwable, AvailableSubscription> {
        return Either
            .catch {
                // An empty payment method code is sent as null, so an empty string and no value
                // reach the API the same way; the coupon code is passed on unchanged.
                subscriptionApiService
                    .getAvailableSubscription(
                        providerId = providerId,
                        customerId = customerId,
                        paymentMethodCode = paymentMethodCode.ifEmpty { null },
                        couponCode = couponCode
                    )
                    .toAvailableSubscription()
            }
            .mapLeft { exception ->
                // An HTTP error whose body reports an invalid coupon becomes a CouponException
                if (exception is HttpException) {
                    // Without an error body there is nothing to inspect, so the original
                    // HttpException is kept.
                    val errorBody = exception.response()?.errorBody() ?: return@mapLeft exception
                    val gson = Gson()
                    // A body that is not valid ApiResponseError JSON makes runCatching yield null,
                    // which also falls back to the original exception rather than failing inside
                    // mapLeft.
                    val error = runCatching { gson.fromJson<ApiResponseError>(
                        errorBody.string(),
                        object : TypeToken<ApiResponseError>() {}.type,
                    ) }.getOrNull() ?: return@mapLeft exception
                    // Matching is by the server's fully qualified exception name, and any other
                    // name leaves the HttpException as it is.
                    if (error.exception == "com.mrjeffapp.platform.subscription.exception.InvalidCouponException") {
                        // The server message selects the CouponRestriction, so callers can tell
                        // why the coupon was rejected.
                        CouponException(couponRestriction = CouponRestriction.get(error.message))
                    } else {
                        exception
                    }
                } else {
                    // Failures that are not HTTP errors, such as network or mapping errors, pass
                    // through untouched.
                    exception
                }
            }
    }

    suspend fun getCurrentSubscription(
        customerId: String,
        couponCode: String? = null
    ): Either<Throwable, CurrentSubscription> = Either
        .catch {
            // Fetches the customer's subscriptions and reduces them to one CurrentSubscription
            // through the mapper.
            subscriptionApiService
                .getSubscriptions(customerId)
                .toCurrentSubscription()
       }

    suspend fun createSubscription(
        customerId: String,
        providerId: String,
        paymentMethodCode: String,
        paymentToken: String?,
        couponCode: String? = null,
    ): Either<Throwable, Subscription> =
        Either.catch {
            // The request is serialized to a JSON object before sending, and the Subscription from
            // the service is returned without mapping.
            subscriptionApiService.create(
                body = SubscriptionCreateRequest(
                    providerId = providerId,
                    customerId = customerId,
                    paymentMethodCode = paymentMethodCode,
                    paymentToken = paymentToken,
                    couponCode = couponCode,
                ).toJsonObject(),
            )
        }

    suspend fun renewSubscription(
        subscriptionId: String,
        customerId: String,
        providerId: String,
        paymentMethodCode: String,
        paymentToken: String?,
        couponCode: String? = null,
    ): Either<Throwable, Subscription> =
        Either.catch {
            // Renewal sends the same request body as creation but targets the existing
            // subscription by its id.
            subscriptionApiService.renew(
                subscriptionId = subscriptionId,
                body = SubscriptionCreateRequest(
                    providerId = providerId,
                    customerId = customerId,
                    paymentMethodCode = paymentMethodCode,
                    paymentToken = paymentToken,
                    couponCode = couponCode,
                ).toJsonObject(),
            )
        }
}
