/*
 * Lets the rating screen check, send and close a rating by delegating each call to
 * BeautyRepository. The check and send calls hand the repository the LiveData that observers
 * watch. Their results arrive only through what the repository posts there.
 */
package com.melnemex.beauty.legacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melnemex.core.data.legacy.BeautyRepository
import com.melnemex.core.domain.model.beauty.rating.UserRating
import com.melnemex.core.domain.model.beauty.response.DisplayRatingResponse
import com.melnemex.core.network.dto.Resource2
import com.melnemex.generic.util.EventLiveData

@Deprecated(message = "This is not following the new architecture")
class RatingViewModel(private val beautyRepository: BeautyRepository) : ViewModel() {

    private val mutableRatingResponse = MutableLiveData<Resource2<DisplayRatingResponse>>()
    /**
     * Same object as mutableRatingResponse, exposed under a public name.
     */
    val ratingResponse: MutableLiveData<Resource2<DisplayRatingResponse>> = mutableRatingResponse

    var ratingSuccess: MutableLiveData<EventLiveData<Boolean>> = MutableLiveData()

    fun sendRating(userRating: UserRating) {
        beautyRepository.sendUserRating(userRating, ratingSuccess)
    }

    fun checkRating() {
        beautyRepository.checkRating(mutableRatingResponse)
    }

    fun userCloseRating() {
        beautyRepository.closeRating()
    }

}
