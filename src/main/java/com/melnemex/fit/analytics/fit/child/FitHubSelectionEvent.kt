/*
 * Tracks hub-selection screen analytics by sending event IDs through the FitEvent helper, so each
 * one is tagged with the FIT vertical. Methods send either no attributes or a single-entry map
 * keyed by source, address or store, filled from the caller's text as given.
 */
package com.melnemex.fit.analytics.fit.child

import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.ADDRESS
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.SOURCE
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES.STORE
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.AnalyticEvent.SOURCES
import com.melnemex.fit.analytics.fit.FitEvent

class FitHubSelectionEvent : FitEvent() {

    fun viewNearestHub() {
        // The source attribute takes the name attribute of the INFORMATION source rather than a
        // literal.
        EVENT_ID.NAVIGATION_VIEW_NEAREST_JEFF_STORE_ASSIGNED.track(
                hashMapOf(SOURCE to SOURCES.INFORMATION.nameAttribute))
    }

    fun clickOnBackButton() {
        EVENT_ID.ACTION_CLICK_GOING_BACK_TO_VERTICAL_HOME.track(
                hashMapOf(SOURCE to "Fit Jeff center selection"))
    }

    fun clickOnLocationButton() {
        EVENT_ID.ACTION_CLICK_GEOLOCATION.track()
    }

    /**
     * The address text is sent unchanged, as in viewAddressNotResult.
     */
    fun clickAddressSearched(addressEntered: String) {
        EVENT_ID.ACTION_CLICK_ADDRESS_ACCESS.track(
                hashMapOf(ADDRESS to addressEntered))
    }

    fun viewAddressNotResult(addressEntered: String) {
        EVENT_ID.NAVIGATION_VIEW_ADDRESS_NOTSERVICE.track(
                hashMapOf(ADDRESS to addressEntered))
    }

    /**
     * This method and the next two send the store name under the STORE attribute and differ only
     * in the event ID.
     */
    fun clickOnOtherMarker(storeName: String) {
        EVENT_ID.ACTION_CLICK_VIEW_JEFF_STORE_INFORMATION.track(
                hashMapOf(STORE to storeName))
    }

    fun clickConfirmStore(storeName: String) {
        EVENT_ID.ACTION_CLICK_CONFIRM_JEFF_STORE.track(
                hashMapOf(STORE to storeName))
    }

    fun clickGoPreSubscription(storeName: String) {
        EVENT_ID.ACTION_CLICK_GO_TO_PRE_SUBSCRIPTION.track(
                hashMapOf(STORE to storeName))
    }

}
