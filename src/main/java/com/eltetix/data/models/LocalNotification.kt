/*
 * Notification record with an id, a message and an optional payload; Gson maps each field to the
 * same-named JSON key.
 */
package com.eltetix.data.models

import com.google.gson.annotations.SerializedName

class LocalNotification(

    @SerializedName("id")
    var id: Long,

    @SerializedName("message")
    var message: String,

    @SerializedName("payload")
    var payload: String? = null

) {
    /**
     * Message is quoted in the output, while a missing payload prints as null.
     */
    override fun toString(): String {
        return "LocalNotification(id=$id, message='$message', payload=$payload)"
    }
}
