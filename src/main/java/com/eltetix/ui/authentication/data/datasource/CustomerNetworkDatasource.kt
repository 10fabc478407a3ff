/*
 * Wraps the customer API calls so that each returns an Either instead of throwing: every call runs
 * inside Either.catch, so non-fatal exceptions, including HTTP and network errors, come back as
 * Left. Lookups convert the response DTO into a Customer, while updates return whatever the
 * service returns. Creation builds a request from the user's details, then turns two known server
 * error messages into dedicated exceptions. The only state held is the injected service.
 */
package com.eltetix.ui.authentication.data.datasource

import arrow.core.Either
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.mapper.CustomerApiMapper
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.network.dto.ApiResponseError
import com.melnemex.core.network.dto.CustomerResponse
import com.eltetix.ui.authentication.data.dto.exception.UserEmailAlreadyRegisteredException
import com.eltetix.ui.authentication.data.dto.exception.UserPhoneAlreadyRegisteredException
import com.eltetix.ui.authentication.data.dto.request.CreateNewCustomerRequest
import com.eltetix.ui.authentication.data.network.CustomerApiService
import com.eltetix.ui.authentication.domain.model.NewUserInfo
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import retrofit2.HttpException

class CustomerNetworkDatasource(val apiService: CustomerApiService) : CustomerApiMapper {

    suspend fun findCustomerById(customerId: String): Either<Throwable, Customer> {
        return Either.catch {
            val response: CustomerResponse = apiService.findByCustomerId(customerId)
            // The raw response is converted into the domain Customer before it is returned as
            // Right.
            response.toCustomer()
        }
    }

    suspend fun updateCustomer(customer: Customer): Either<Throwable, Customer> {
        return Either.catch {
            // The customer's own id selects the record to update, and the service's result is
            // passed through unchanged.
            apiService.updateCustomer(customer.id, customer)
        }
    }

    suspend fun createNewCustomer(
        newUserInfo: NewUserInfo,
        phoneValidationMethod: PhoneVerificationMethod,
        localeTag: LocaleTag,
        countryCode: String
    ): Either<Throwable, Customer> {
        return Either.catch {
            // Arguments are positional, so their order must match the request constructor. The
            // verification method goes as its toString() text, and only the language part of the
            // locale tag is sent.
            val request = CreateNewCustomerRequest(
                newUserInfo.name,
                newUserInfo.lastName,
                newUserInfo.phone,
                phoneValidationMethod.toString(),
                newUserInfo.email,
                newUserInfo.password,
                localeTag.language,
                countryCode
            )
            apiService.createNewCustomer(request)
        }.mapLeft {
            // Translate known server error codes into dedicated exceptions
            if (it is HttpException) {
                // If there is no error body, the original HttpException is returned unchanged.
                val body = it.response()?.errorBody() ?: return@mapLeft it
                val type = object : TypeToken<ApiResponseError>() {}.type
                // Unparseable JSON, or a null parse result, falls back to the original exception
                // instead of failing inside mapLeft.
                val errorResponse: ApiResponseError = try {
                    Gson().fromJson<ApiResponseError?>(body.string(), type)
                } catch (e: Exception) {
                    null
                } ?: return@mapLeft it
                if(errorResponse.message.isNullOrEmpty()) return@mapLeft it
                // For example, a message "REGISTERED_EMAIL" becomes
                // UserEmailAlreadyRegisteredException, while an unrecognised message keeps the
                // HttpException.
                return@mapLeft when(errorResponse.message){
                    "REGISTERED_EMAIL" -> UserEmailAlreadyRegisteredException()
                    "REGISTERED_PHONE_NUMBER" -> UserPhoneAlreadyRegisteredException()
                    else -> it
                }
            } else {
                // Errors that are not HTTP errors, such as IO failures, pass through untouched.
                return@mapLeft it
            }
        }
    }
}
