// Stand-in for the Appboy (Braze) SDK's Appboy (com.appboy.Appboy; the com.appboy SDK is not
// served). A marketing service: this plain stand-in keeps the current user in the process and
// sends nothing anywhere.
package com.appboy

import android.content.Context

class Appboy private constructor() {

    private var currentUserId: String? = null

    @Synchronized
    fun changeUser(userId: String?) {
        currentUserId = userId
    }

    companion object {
        private val instance = Appboy()

        @JvmStatic
        fun getInstance(context: Context): Appboy = instance
    }
}
