package com.melnemex.core.data.legacy

import androidx.lifecycle.MutableLiveData
import com.melnemex.core.domain.model.beauty.rating.UserRating
import com.melnemex.core.domain.model.beauty.response.DisplayRatingResponse
import com.melnemex.core.domain.model.beauty.response.RatingResponse
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.network.dto.Resource2
import com.melnemex.core.network.services.RatingService
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.util.EventLiveData

/**
 * Rating of a finished beauty service: asks whether one is pending for the customer, sends it, and
 * closes the pending rating when the customer dismisses it.
 */
@Deprecated(message = "This is not following the new architecture")
class BeautyRepository(private val ratingService: RatingService) {

    /**
     * The pending rating last reported by checkRating; closeRating closes this one.
     */
    private var pendingRatingId: String? = null

    /**
     * Posts the pending rating only: the dialog reads the data of every value it gets.
     */
    fun checkRating(ratingResponse: MutableLiveData<Resource2<DisplayRatingResponse>>) {
        ratingService.checkRating(RATING_TYPE, SOURCE_TYPE, SessionPrefs.getUserId())
            .enqueue(object : ApiCallback2<DisplayRatingResponse>() {
                override fun onSuccess(response: DisplayRatingResponse?) {
                    if (response != null) {
                        pendingRatingId = response.id
                        ratingResponse.value = Resource2.Success(response)
                    }
                }

                override fun onError(error: Error) {}
            })
    }

    /**
     * Posts true when the rating was stored, false otherwise.
     */
    fun sendUserRating(userRating: UserRating, ratingSuccess: MutableLiveData<EventLiveData<Boolean>>) {
        ratingService.sendUserRating(userRating).enqueue(object : ApiCallback2<RatingResponse>() {
            override fun onSuccess(response: RatingResponse?) {
                ratingSuccess.value = EventLiveData(response != null)
            }

            override fun onError(error: Error) {
                ratingSuccess.value = EventLiveData(false)
            }
        })
    }

    fun closeRating() {
        val ratingId = pendingRatingId ?: return
        ratingService.closeRatingView(ratingId).enqueue(object : ApiCallback2<DisplayRatingResponse>() {
            override fun onSuccess(response: DisplayRatingResponse?) {
                pendingRatingId = null
            }

            override fun onError(error: Error) {}
        })
    }

    private companion object {
        const val RATING_TYPE = "ORDER_COMPLETED"
        const val SOURCE_TYPE = "ORDER"
    }
}
