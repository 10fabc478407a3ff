/*
 * Lists subscription states, each with an eventName label, and parcels a constant by its name.
 */
package com.melnemex.core.domain.model.fit

import android.os.Parcel
import android.os.Parcelable

enum class FitSubscriptionStatus(val eventName: String): Parcelable {
    HAS_FREE_CLASS("Free"),
    NEEDS_SUBSCRIPTION("Needs Subscription"),
    SUBSCRIBED("With Subscription"),
    BLOCKED("Blocked"),
    CLASS_CONFIRMED("Class Confirmed"),
    SUBSCRIPTION_CONFIRMED("Subscription Confirmed"),
    PAYMENT_ERROR("Payment Error"),
    UNKNOWN("UNKNOWN"),
    ACTIVE_PENDING_CANCEL("ACTIVE_PENDING_CANCEL");

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FitSubscriptionStatus> {
            // valueOf throws if the string matches no constant name, and !! throws on a null
            // string.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<FitSubscriptionStatus>(size)
        }
    }

    override fun describeContents() = 0
    /**
     * Writes name, not eventName, so the reader's valueOf lookup depends on the constant
     * identifiers staying unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

}
