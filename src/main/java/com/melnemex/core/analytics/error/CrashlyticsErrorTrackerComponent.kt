/*
 * Reports error events to Firebase Crashlytics, first adding the user id, country code, locale,
 * and the code and id of the last laundry hub provider from the session. The merged parameters are
 * written as custom keys before the exception is recorded.
 */
package com.melnemex.core.analytics.error

import arrow.core.getOrElse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.localization.LocalizationService

class CrashlyticsErrorTrackerComponent(
  private val crashlytics: FirebaseCrashlytics,
  private val userSession: UserSession,
  private val localizationService: LocalizationService,
) : ErrorTrackerComponent {
  override fun <E : ErrorEvent> trackError(event: E) {
    crashlytics
      .run {
        addCommonAttributes(event)
          .parameters
          .forEach {
            setCustomKey(it.key, it.value.toString())
          }

        when (event) {
          is NonStandardErrorEvent -> recordException(Exception(event.tag))
          is ThrowableErrorEvent -> recordException(event.throwable)
        }
      }
  }

  /**
   * Merging with + lets the common attributes win when keys clash: an event parameter userId=x is
   * replaced by the session's id. A missing customer or hub falls back to "Unknown".
   */
  private fun <E : ErrorEvent> addCommonAttributes(event: E): ErrorEvent {
    val userId = userSession.customer.map { it.id }.getOrElse { "Unknown" }
    val countryCode = userSession.countryCode
    val currentLocale = localizationService.getLocaleTagForCurrentLanguage()
    val lastProviderUsed = userSession.laundryBestHub.map { it.provider }
    val lastProviderUsedName = lastProviderUsed.map { it.code }.getOrElse { "Unknown" }
    val lastProviderUsedId = lastProviderUsed.map { it.id }.getOrElse { "Unknown" }
    val commonAttributes =
      mapOf(
        "userId" to userId,
        "countryCode" to countryCode,
        "locale" to currentLocale.toString(),
        "providerCode" to lastProviderUsedName,
        "providerId" to lastProviderUsedId,
      )

    // Known event types keep their type through copy; any other ErrorEvent becomes an anonymous
    // one that carries only the merged parameters.
    return when (event) {
      is NonStandardErrorEvent -> event.copy(parameters = event.parameters + commonAttributes)
      is ThrowableErrorEvent -> event.copy(parameters = event.parameters + commonAttributes)
      else -> object : ErrorEvent {
        override val parameters = event.parameters + commonAttributes
      }
    }
  }
}
