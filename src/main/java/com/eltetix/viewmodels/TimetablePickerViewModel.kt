/*
 * Hands an address, a date string and an optional time-slot code to the timetables repository and
 * returns its observable resource holding a list of timetables.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.data.models.timetable.Timetable
import com.eltetix.data.network.Resource
import com.eltetix.data.repositories.TimetablesRepository

import javax.inject.Inject

class TimetablePickerViewModel @Inject constructor(private val timetableRepository: TimetablesRepository) : ViewModel() {

    /**
     * timeSlotCode may be null and is forwarded unchanged, so the repository decides what a null
     * code means.
     */
    fun findTimetablesByAddressAndDate(address: Address, date: String, timeSlotCode: String?): LiveData<Resource<List<Timetable>>> {
        return timetableRepository.findTimetablesByAddressAndDate(address, date, timeSlotCode)
    }

}
