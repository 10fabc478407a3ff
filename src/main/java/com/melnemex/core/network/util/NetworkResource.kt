/*
 * Drives one network request into a LiveData of Resource. Construction publishes loading and
 * starts the call from createCall. The first ApiResponse emitted becomes success via
 * processResponse, or becomes error. Callers observe the outcome through asLiveData.
 */
package com.melnemex.core.network.util

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

@Deprecated("Use coroutines instead")
abstract class NetworkResource<ResultType, RequestType> {

    private val result = MediatorLiveData<Resource<ResultType>>()

    /**
     * fetchFromNetwork runs inside this base constructor, so createCall is invoked before any
     * subclass property initializers run.
     */
    init {
        result.value = Resource.loading(null)

        fetchFromNetwork()
    }

    private fun setValue(newValue: Resource<ResultType>) {
        // Resource is a data class, so equal values are skipped; the second loading(null) set in
        // fetchFromNetwork is therefore not re-emitted.
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork() {
        val data = createCall()

        this.setValue(Resource.loading(null))

        result.addSource(data) { response ->
            result.removeSource(data)

            when (response) {
                is ApiSuccessResponse -> {
                    // make call on main thread

                    Handler(Looper.getMainLooper()).post { setValue(Resource.success(processResponse(response))) }

                }
                is ApiErrorResponse -> {
                    // onFetchFailed runs before the error value is published.
                    onFetchFailed()
                    setValue(Resource.error(response.apiError.message, null, response.apiError))
                }
            }
        }
    }

    protected open fun onFetchFailed() {}

    fun asLiveData() = result as LiveData<Resource<ResultType>>

    protected abstract fun processResponse(response: ApiSuccessResponse<RequestType>): ResultType

    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>

}
