/*
 * Observer that turns a timetable resource into an openings resource on the given LiveData. On
 * success it records the first pickup time slot code on the checkout model, converts the
 * timetables with OpeningConverter and posts the openings. Loading and error states are passed on
 * without data.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.MutableLiveData
import com.eltetix.data.models.Opening
import com.eltetix.data.network.Resource
import com.eltetix.data.network.Resource.Status.ERROR
import com.eltetix.data.network.Resource.Status.LOADING
import com.eltetix.data.network.Resource.Status.SUCCESS
import com.eltetix.data.models.timetable.Timetable
import com.eltetix.utils.OpeningConverter

class CheckoutViewModelOpeningsObserver(
    private val liveData: MutableLiveData<Resource<List<Opening>>>,
    private val model: CheckoutViewModel
) : (Resource<List<Timetable>>) -> Unit {

    override fun invoke(resource: Resource<List<Timetable>>) {
        when (resource.status) {
            // A success that carries null data posts nothing, so the LiveData keeps its previous
            // value.
            SUCCESS -> resource.data?.let {
                // Gives null when the list or the pickup is missing, or when the pickup list on
                // the first timetable is empty.
                model.firstOpeningTimeSlotAvailable = it.firstOrNull()?.pickup?.firstOrNull()?.timeSlotCode

                val openingConverter = OpeningConverter(it)
                val openings = openingConverter.calculateOpenings()
                // The time slot is stored before this post, so observers reacting to the new
                // openings already see it on the model.
                liveData.value = Resource.success( openings)
            }
            LOADING -> liveData.value = Resource.loading(null)
            // A null error message is replaced by the text Unknown.
            ERROR -> liveData.value = Resource.error(resource.message ?: "Unknown", null)
        }
    }
}
