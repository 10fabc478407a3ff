/*
 * Keeps the user status, a subscribed flag, an online-reminder flag and the current subscription
 * in SharedPreferences under fixed keys. Objects are written as JSON through toJSONString and read
 * back with Gson. The object reads return Either, so stored data that is absent or cannot be
 * parsed comes back as Left, while the flag reads fall back to false.
 */
package com.melnemex.fit.data.datasource

import android.content.SharedPreferences
import arrow.core.Either
import arrow.core.flatMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnemex.core.domain.model.fit.FitUserStatus
import com.melnemex.fit.domain.model.CurrentSubscription
import com.melnemex.generic.framework.extension.toJSONString

internal class FitUserStatusLocalDatasource(
    private val sharedPreferences: SharedPreferences
) {

    /**
     * One Gson instance is created on first use and reused by both object reads.
     */
    private val gson by lazy { Gson() }

     /**
      * When nothing is stored under the key, the empty default is passed on to Gson instead of
      * failing here.
      */
     suspend fun getUserStatus(): Either<Throwable, FitUserStatus> = Either.catch {
         sharedPreferences.getString(USER_STATUS, "")
    }.flatMap {
        Either.catch {
            // A null parse result is turned into a NullPointerException, so the caller gets Left
            // rather than a Right holding null.
            gson.fromJson<FitUserStatus>(it!!, object : TypeToken<FitUserStatus>() {}.type)
                ?: throw NullPointerException()
        }
    }

     fun setUserStatus(userStatus: FitUserStatus) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate read sees the new value.
        sharedPreferences.edit().putString(USER_STATUS, userStatus.toJSONString()).apply()
    }

     fun getSubscribed() = sharedPreferences.getBoolean(FIT_SUBSCRIPTION_STATUS, false)

     fun setSubscribed(isSubscribed: Boolean) {
        sharedPreferences.edit().putBoolean(FIT_SUBSCRIPTION_STATUS, isSubscribed).apply()
    }

     /**
      * After removal, getSubscribed returns its default of false, the same result readers get
      * after setSubscribed(false).
      */
     fun clearSubscribed() {
        sharedPreferences.edit().remove(FIT_SUBSCRIPTION_STATUS).apply()
    }

     fun getOnlineReminderUsed() = sharedPreferences.getBoolean(FIT_ONLINE_REMINDER_USED, false)

     fun setOnlineReminderUsed(used: Boolean) {
        sharedPreferences.edit().putBoolean(FIT_ONLINE_REMINDER_USED, used).apply()
    }

     suspend fun getCurrentSubscription(): Either<Throwable, CurrentSubscription> = Either.catch {
        val value = sharedPreferences.getString(FIT_CURRENT_SUBSCRIPTION, null)?.let {
            gson.fromJson<CurrentSubscription>(it, object : TypeToken<CurrentSubscription>() {}.type)
        }
        // Both a missing key and a null parse end here, so either case becomes Left.
        if (value == null) {
            throw NullPointerException()
        }

        value
    }

     fun setCurrentSubscription(currentSubscription: CurrentSubscription) {
        sharedPreferences.edit().putString(FIT_CURRENT_SUBSCRIPTION, currentSubscription.toJSONString()).apply()
    }

    companion object {
        private const val USER_STATUS = "USER_STATUS"
        private const val FIT_SUBSCRIPTION_STATUS = "FIT_SUBSCRIPTION_STATUS"
        private const val FIT_CURRENT_SUBSCRIPTION = "FIT_CURRENT_SUBSCRIPTION"
        private const val FIT_ONLINE_REMINDER_USED = "FIT_ONLINE_REMINDER_USED"
    }
}
