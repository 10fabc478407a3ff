/*
 * Wraps the class API calls for fetching one class, listing classes, booking and cancelling, and
 * turns thrown exceptions into Left values. Request bodies are built as DTOs and converted to JSON
 * objects before sending, and each response is unwrapped from its data field. Only the
 * single-class lookup inspects HTTP error bodies, so that coupon failures reach callers as a
 * domain exception.
 */
package com.melnemex.fit.data.datasource

import arrow.core.Either
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.mapper.FitClassApiMapper
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.core.domain.model.fit.response.FitBooking
import com.melnemex.core.network.dto.ApiResponseError
import com.melnemex.core.network.dto.FitBookingCancelRequest
import com.melnemex.core.network.dto.FitBookingCreateRequest
import com.melnemex.core.network.fit.api.service.FitClassApiService
import com.melnemex.generic.framework.extension.toJsonObject
import com.melnemex.library.coupon.domain.CouponException
import com.melnemex.library.coupon.domain.CouponRestriction
import retrofit2.HttpException

class FitClassNetworkDatasource(
    private val fitClassApiService: FitClassApiService,
) : FitClassApiMapper {

    suspend fun getClassById(fitClassId: String): Either<Throwable, FitClass> = Either.catch {
        fitClassApiService.getClassById(fitClassId).data
            .toFitClass()
    }.mapLeft {
        // An HTTP error whose JSON body names the invalid-coupon exception class becomes a
        // CouponException built from the body's message. An unreadable or unparsable body, or any
        // other error, is returned unchanged.
        if (it is HttpException) {
            val errorBody = it.response()?.errorBody()
            errorBody?.let { body ->
                val message = runCatching { body.string() }.getOrNull()
                val apiResponse = runCatching {
                    Gson().fromJson<ApiResponseError?>(message, object: TypeToken<ApiResponseError>(){}.type)
                }.getOrNull()
                if (apiResponse != null && apiResponse.exception == "com.mrjeffapp.platform.subscription.exception.InvalidCouponException") {
                    CouponException(CouponRestriction.get(apiResponse.message))
                } else {
                    it
                }
            } ?: it
        } else {
            it
        }
    }

    suspend fun takeFitClass(fitClassId: String, isOnline: Boolean): Either<Throwable, FitBooking> = Either.catch {
        val listOfBookings = fitClassApiService.createBooking(
            FitBookingCreateRequest(listOf(fitClassId), isOnline).toJsonObject()
        ).data

        // Only the first booking is returned. Null data throws a NullPointerException and an empty
        // list a NoSuchElementException, and both are caught as Left.
        listOfBookings?.first() ?: throw NullPointerException()
    }

    suspend fun getClassesList(providerId: String, dateString: String): Either<Throwable, List<FitClass>> = Either.catch {
        fitClassApiService.getClasses(providerId, dateString, 0).data
    }

    suspend fun cancelFitClass(bookingId: String): Either<Throwable, FitBooking> = Either.catch {
        fitClassApiService.cancelBooking(bookingId, FitBookingCancelRequest(true).toJsonObject()).data
    }
}
