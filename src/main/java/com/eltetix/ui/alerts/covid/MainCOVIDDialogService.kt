/*
 * Decides whether the main COVID dialog should appear for a country by comparing its most
 * important current emergency status with the last status recorded as shown. It takes the laundry,
 * beauty and fit statuses from CheckServiceEmergencyForCountry and picks the one with the lowest
 * importance. It stores that status's importance as an integer in SharedPreferences. Callers are
 * expected to call setLastShowedStatusEmergency after showing the dialog so the same status is not
 * shown twice, and handleLogout clears the record.
 */
package com.eltetix.ui.alerts.covid

import android.content.SharedPreferences
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.melnemex.core.domain.model.misc.emergency.ServicesEmergencyStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val LAST_EMERGENCY_STATUS_SHOWED = "LAST_EMERGENCY_STATUS_SHOWED"

class MainCOVIDDialogService(
    private val checkServiceEmergencyForCountry: CheckServiceEmergencyForCountry,
    private val sharedPreferences: SharedPreferences
) {

    suspend fun shouldShowMainCOVIDDialog(countryCode: String): Boolean {
        val emergencyStatus = getMostImportantEmergencyStatusByVerticalInCountry(
            countryCode = countryCode
        )

        // A null status means no emergency, so nothing is shown. Because a missing stored value
        // reads back as NO_EMERGENCY, the first real emergency always differs and is shown.
        return if (emergencyStatus == null) {
            false
        } else getLastShowedStatusEmergency() != emergencyStatus
    }

    /**
     * Runs the preference read on the IO dispatcher. An absent key falls back to NO_EMERGENCY's
     * importance.
     */
    suspend fun getLastShowedStatusEmergency() = withContext(Dispatchers.IO) {
        sharedPreferences.getInt(
            LAST_EMERGENCY_STATUS_SHOWED,
            ServiceEmergencyStatus.NO_EMERGENCY.importance
        ).let {
            ServiceEmergencyStatus.fromImportance(it)
        }
    }

    suspend fun setLastShowedStatusEmergency(
        emergencyStatus: ServiceEmergencyStatus
    ) =
        withContext(Dispatchers.IO) {
            // apply() persists asynchronously, so this call returns before the write reaches disk.
            sharedPreferences.edit()
                .putInt(LAST_EMERGENCY_STATUS_SHOWED, emergencyStatus.importance)
                .apply()

        }

    suspend fun getMostImportantEmergencyStatusByVerticalInCountry(
        countryCode: String
    ): ServiceEmergencyStatus? {
        val servicesStatus: ServicesEmergencyStatus = checkServiceEmergencyForCountry.getEmergencyStatusForCountry(
            countryCode = countryCode
        )
        return getMostImportantServiceEmergency(
            fromStatuses = listOf(
                servicesStatus.laundry,
                servicesStatus.beauty,
                servicesStatus.fit
            )
        )
            .let {
                // Mapping NO_EMERGENCY to null lets callers treat "nothing to report" as a missing
                // result.
                if (it == ServiceEmergencyStatus.NO_EMERGENCY) null else it
            }
    }

    // The lowest importance value is the most important status
    private fun getMostImportantServiceEmergency(
        fromStatuses: List<ServiceEmergencyStatus>
    ) = fromStatuses.minByOrNull { it.importance } ?: ServiceEmergencyStatus.NO_EMERGENCY

    /**
     * After the key is removed, any emergency counts as unseen again on the next check.
     */
    fun handleLogout() {
        sharedPreferences.edit()
            .remove(LAST_EMERGENCY_STATUS_SHOWED)
            .apply()
    }
}
