package com.melnemex.core.domain.model.misc.provider

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address

/**
 * This class is used to store all the [Hub]s of the current [Address].
 */
data class UserAddressHub(
    val address: Address,
    val hubs: MutableList<Hub>
) {

    /**
     * This method is used to first remove the first [Hub] of the same business type with state
     * [Hub.StateType.DEFAULT] and then add the [hub] to the list.
     *
     * @param hub [Hub]
     */
    fun addDefaultHub(hub: Hub) {
        // Removal runs before the add, so repeated calls leave one DEFAULT hub per business type.
        // The new hub's own state is not checked.
        removeHub(hub.businessType, Hub.StateType.DEFAULT)
        hubs.add(hub)
    }

    /**
     * This method is used to first remove the first [Hub] of the same business type with state
     * [Hub.StateType.SELECTED] and then add the [hub] to the list.
     *
     * @param hub [Hub]
     */
    fun addSelectedHub(hub: Hub) {
        removeHub(hub.businessType, Hub.StateType.SELECTED)
        hubs.add(hub)
    }

    /**
     * This method is used to first remove the first [Hub] of the same business type with state
     * [Hub.StateType.TEMP] and then add the [hub] to the list.
     *
     * @param hub [Hub]
     */
    fun addTempHub(hub: Hub) {
        removeHub(hub.businessType, Hub.StateType.TEMP)
        hubs.add(hub)
    }

    /**
     * This method is used to remove one [Hub] with state [Hub.StateType.TEMP] and one with
     * state [Hub.StateType.SELECTED] for the given [businessType].
     *
     * @param businessType [BusinessType]
     */
    fun removeNonDefaultHubs(businessType: BusinessType) {
        // The DEFAULT hub of this business type is kept.
        removeHub(businessType, Hub.StateType.TEMP)
        removeHub(businessType, Hub.StateType.SELECTED)
    }

    // Removes only the first hub matching both business type and state.
    private fun removeHub(businessType: BusinessType, stateType: Hub.StateType) {
        // Only the first match is removed, so any other hub with the same type and state stays. If
        // nothing matches, the list is unchanged.
        this.hubs.firstOrNull { it.businessType == businessType && it.state == stateType }?.let {
            this.hubs.remove(it)
        }
    }
}
