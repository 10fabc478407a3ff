/*
 * Reads feature flags, keys and JSON-encoded settings from Firebase Remote Config and hands them
 * to the app as Arrow Either or Option values. The constructor registers in-app defaults, sets a
 * one-hour minimum fetch interval and starts a fetch-and-activate, so every getter reads whatever
 * values are active at call time. String parameters holding JSON are parsed with Gson into DTOs,
 * then mapped to domain types such as CountryType, BusinessType or CountryConfig. Each stage of a
 * getter's chain turns a thrown exception into a Left. Failures stop at the first Left, while
 * single unknown list entries are usually dropped instead.
 */
package com.melnemex.core.data.datasource.firebase

import arrow.core.Either
import arrow.core.Option
import arrow.core.flatMap
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.datasource.WorksRemoteConfigDatasource
import com.melnemex.core.data.dto.FirebaseCountryConfig
import com.melnemex.core.data.dto.FirebaseExperimentMJBAPP690Config
import com.melnemex.core.data.dto.FirebaseExperimentOnlineLinkConfig
import com.melnemex.core.data.dto.FirebaseLanguageConfig
import com.melnemex.core.data.dto.FirebaseRCCountryServiceEmergency
import com.melnemex.core.data.dto.WorksTosLink
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatformType
import com.melnemex.core.domain.model.misc.emergency.ServicesEmergencyStatus
import com.melnemex.core.domain.model.newmodel.CountryConfig
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.library.localization.data.RemoteCountryConfigDatasource
import com.melnemex.library.localization.data.RemoteLocalizationConfigDatasource
import com.melnemex.library.localization.model.CountryLanguageConfig
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements five datasource interfaces over a single FirebaseRemoteConfig instance;
 * defaultConfigJson becomes the in-app default for the language configuration parameter.
 */
class RemoteConfigFirebaseDatasource(
    internal val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val getDefaultCountriesConfig: GetDefaultCountriesConfig,
    defaultConfigJson: String
) : RemoteLocalizationConfigDatasource,
  RemoteCountryConfigDatasource,
  ABExperimentsDatasource,
  FitRemoteConfigDatasource,
  WorksRemoteConfigDatasource {

    /**
     * Shared by the JSON getters and created on first use.
     */
    private val gson: Gson by lazy { Gson() }

    init {
        // Values returned by the Remote Config getters until fetched values are activated.
        // Parameters missing here, such as fitAttendantsFeature, fall back to the Firebase type
        // defaults of false, 0 or an empty string.
        val defaults = mapOf(
            TEXT_OVER_THE_FLY_ACTIVATED to false,
            LANGUAGE_CONFIG to defaultConfigJson,
            DISABLED_COUNTRIES to emptyList<String>(),
            SHOW_UPDATE_TO_JEFF_DIALOG to false,
            PHONE_VERIFICATION_SECRET_ACTIVATED to false,
            PHONE_VERIFICATION_SECRET to "",
            MAPS_API_KEY to "",
            COUNTRIES_CONFIG to "",
            LAUNDRY_SUBSCRIPTIONS_BLACKLIST to emptyList<String>(),
            EXPERIMENT_MJBAPP_690 to emptyList<String>(),
            RECOMMENDATIONS_FIT_LIGHT_USER to false
        )
        // 3600 seconds means a fetch is served from cache if the last successful one was less than
        // one hour ago.
        firebaseRemoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        )
        firebaseRemoteConfig.setDefaultsAsync(defaults)
        // Fetch failures are swallowed, so getters keep returning the defaults or the last
        // activated values rather than failing.
        firebaseRemoteConfig.fetchAndActivate().addOnFailureListener { }
    }

    /**
     * Wraps any exception from the Remote Config read in a Left; otherwise returns the active flag
     * value.
     */
    fun getPhoneVerificationSecretActivated(): Either<Throwable, Boolean> {
        return try {
            val phoneVerificationSecretActivated = firebaseRemoteConfig.getBoolean(
                PHONE_VERIFICATION_SECRET_ACTIVATED
            )
            Either.Right(phoneVerificationSecretActivated)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }

    fun getPhoneVerificationSecret(): Either<Throwable, String> {
        return try {
            val phoneVerificationSecret = firebaseRemoteConfig.getString(PHONE_VERIFICATION_SECRET)
            Either.Right(phoneVerificationSecret)
        } catch (e: Exception) {
            Either.Left(e)
        }
    }

    /**
     * Parses a JSON array of CountryType constant names and returns the matching constants,
     * switching to the IO dispatcher for the read and parse.
     */
    suspend fun getDisabledCountries(): Either<Throwable, List<CountryType>> =
        withContext(Dispatchers.IO) {
            Either.catch { firebaseRemoteConfig.getString(DISABLED_COUNTRIES) }
                .flatMap { disabledCountries ->
                    try {
                        val type = object : TypeToken<List<String>>() {}.type
                        // Gson returns null for blank or literal null JSON, so orEmpty turns that
                        // case into an empty list instead of a failure.
                        Either.Right(gson.fromJson<List<String>?>(disabledCountries, type).orEmpty())
                    } catch (e: Exception) {
                        Either.Left(e)
                    }
                }
                .map { countries ->
                    countries.mapNotNull {
                        // valueOf is case-sensitive and throws for names that are not CountryType
                        // constants; such entries are dropped rather than failing the whole list.
                        try {
                            CountryType.valueOf(it)
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
        }

    /**
     * Parses the language parameter into FirebaseLanguageConfig and converts it with
     * toCountryLanguagesConfig, whose own Either result becomes the return value.
     */
    override suspend fun getCountriesLanguageConfig(): Either<Throwable, List<CountryLanguageConfig>> =
        withContext(Dispatchers.IO) {
            Either.catch { firebaseRemoteConfig.getString(LANGUAGE_CONFIG) }
                .flatMap {
                    try {
                        Either.Right(
                            gson.fromJson<FirebaseLanguageConfig>(
                                it,
                                object : TypeToken<FirebaseLanguageConfig>() {}.type
                            )
                        )
                    } catch (e: Exception) {
                        Either.Left(e)
                    }
                }
                .flatMap { firebaseLanguageConfig -> firebaseLanguageConfig.toCountryLanguagesConfig() }
        }

    /**
     * Reads the live-texts flag on the IO dispatcher, defaulting to false from the init map.
     */
    override suspend fun areTextOverTheFlyActivated(): Either<Throwable, Boolean> =
        withContext(Dispatchers.IO) {
            Either.catch { firebaseRemoteConfig.getBoolean(TEXT_OVER_THE_FLY_ACTIVATED) }
        }

    /**
     * Finds the emergency entry for a country in a JSON array and converts it to a domain status.
     * Any read or parse error becomes None, and so does the absence of a status from
     * toServicesEmergencyStatus.
     */
    suspend fun getEmergencyStatusForCountry(countryCode: String): Option<ServicesEmergencyStatus> {
        return Either.catch {
            val firebaseValues =
                firebaseRemoteConfig.getString(
                    REMOTE_CONFIG_COUNTRY_SERVICE_EMERGENCY_STATUS
                )
            // Uses a fresh Gson instance rather than the lazy shared one; the array form lets Gson
            // deserialize without a TypeToken.
            Gson().fromJson(
                firebaseValues,
                Array<FirebaseRCCountryServiceEmergency>::class.java
            ).toList()
        }.map { emergences ->
            emergences.find { serviceEmergency ->
                serviceEmergency.countryCode.uppercase(Locale.ROOT) == countryCode
            }
        }.toOption()
            .flatMap { servicesEmergency -> servicesEmergency.toServicesEmergencyStatus() }
    }

    /**
     * Returns the active maps key string, an empty string by default from the init map.
     */
    suspend fun getMapsApiKey(): Either<Throwable, String> =
        withContext(Dispatchers.IO) {
            Either.catch { firebaseRemoteConfig.getString(MAPS_API_KEY) }
        }

    /**
     * Resolves one country's configuration. The active countries JSON goes through
     * getDefaultCountriesConfig, the result is parsed as a list, the entry whose countryType
     * equals countryCode is chosen and converted with toCountryConfig.
     */
    override suspend fun getCountryConfig(countryCode: String): Either<Throwable, CountryConfig> =
        withContext(
            Dispatchers.IO
        ) {
            val defaultConfigJson: String =
                getDefaultCountriesConfig(firebaseRemoteConfig.getString(COUNTRIES_CONFIG))
            Either.catch { defaultConfigJson }
                .flatMap { json ->
                    try {
                        val type = object : TypeToken<List<FirebaseCountryConfig>>() {}.type
                        Either.Right(gson.fromJson<List<FirebaseCountryConfig>>(json, type))
                    } catch (e: Exception) {
                        Either.Left(e)
                    }
                }
                .flatMap {
                    try {
                        // first throws NoSuchElementException when no entry matches, which the
                        // catch reports as a Left; with duplicate country types the earliest entry
                        // wins.
                        Either.Right(it.first { config -> config.countryType == countryCode })
                    } catch (e: Exception) {
                        Either.Left(e)
                    }
                }
                .flatMap { config -> config.toCountryConfig() }
        }

    /**
     * Repeats the getCountryConfig pipeline and then extracts the subscription terms URL from the
     * converted CountryConfig.
     */
    override suspend fun getSubscriptionTermsUrl(countryCode: String): Either<Throwable, String> =
        withContext(
            Dispatchers.IO
        ) {
            val defaultConfigJson: String =
                getDefaultCountriesConfig(firebaseRemoteConfig.getString(COUNTRIES_CONFIG))
            Either.catch { defaultConfigJson }
                .flatMap { json ->
                    try {
                        val type = object : TypeToken<List<FirebaseCountryConfig>>() {}.type
                        Either.Right(gson.fromJson<List<FirebaseCountryConfig>>(json, type))
                    } catch (e: Exception) {
                        Either.Left(e)
                    }
                }
                .flatMap {
                    try {
                        Either.Right(it.first { config -> config.countryType == countryCode })
                    } catch (e: Exception) {
                        Either.Left(e)
                    }
                }
                .flatMap { config -> config.toCountryConfig() }
                .flatMap {
                    return@flatMap try {
                        Either.Right(it.subscriptionTermCondition)
                    } catch (e: Exception) {
                        Either.Left(e)
                    }
                }
        }

    /**
     * Delegates to getCountryConfig, so an unknown country or a parse error arrives as the same
     * Left.
     */
    override suspend fun isPSD2Enabled(countryCode: String): Either<Throwable, Boolean> =
        getCountryConfig(countryCode).map { config -> config.psd2Enabled }

    /**
     * Parses the experiment parameter as a list of config objects and returns each one as a pair
     * of country code and URL key, in list order.
     */
    override suspend fun getExperimentEXPERIMENT_MJBAPP_690Value(): Either<Throwable, List<Pair<String, String>>> =
        withContext(
            Dispatchers.IO
        ) {
            Either.catch { firebaseRemoteConfig.getString(EXPERIMENT_MJBAPP_690) }
                .flatMap { experiments ->
                    try {
                        Either.Right(
                            gson.fromJson<List<FirebaseExperimentMJBAPP690Config>>(
                            experiments,
                            object : TypeToken<List<FirebaseExperimentMJBAPP690Config>>() {}.type
                        ).orEmpty())
                    } catch (e: Exception) {
                        Either.Left(e)
                    }
                }
                .map { experimentList ->
                    experimentList.mapNotNull {
                        try {
                            Pair(it.countryCode, it.urlKey)
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
        }

    /**
     * Unlike the other getters this returns a plain list: any read or parse failure folds to an
     * empty list, so callers cannot tell an error from an empty blacklist.
     */
    suspend fun getLaundryBlacklistedSubscriptionProviders(): List<String> =
        withContext(Dispatchers.IO) {
            return@withContext Either.catch {
                firebaseRemoteConfig.getString(LAUNDRY_SUBSCRIPTIONS_BLACKLIST)
            }.flatMap { blacklist ->
                return@flatMap try {
                    Either.Right(
                        gson.fromJson<List<String>>(
                            blacklist,
                            object : TypeToken<List<String>>() {}.type
                        ).orEmpty()
                       )
                } catch (e: Exception) {
                    Either.Left(e)
                }
            }.fold(
                { emptyList() },
                { it }
            )
        }

    /**
     * Parses the online-link whitelist into pairs of provider code and online link; blank or null
     * JSON yields an empty list.
     */
    override suspend fun getOnlineLinkValue(): Either<Throwable, List<Pair<String, String>>> =
        withContext(Dispatchers.IO) {
            Either.catch { firebaseRemoteConfig.getString(FIT_ONLINE_LINK_WHITELIST) }
                .flatMap { experiments ->
                    try {
                        Either.Right(
                            gson.fromJson<List<FirebaseExperimentOnlineLinkConfig>>(
                            experiments,
                            object : TypeToken<List<FirebaseExperimentOnlineLinkConfig>>() {}.type
                        ).orEmpty())
                    } catch (e: Exception) {
                        Either.Left(e)
                    }
                }
                .map { experimentList ->
                    experimentList.mapNotNull {
                        try {
                            Pair(it.providerCode, it.onlineLink)
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
        }

    /**
     * No default is registered for this key, so it reads false until a fetched value is active.
     * The read runs on the caller's dispatcher.
     */
    override suspend fun getFitAttendantsAvailability(): Either<Throwable, Boolean> =
        try {
            Either.Right(firebaseRemoteConfig.getBoolean(FIT_ATTENDANTS_FEATURE))
        } catch (e: Exception) {
            Either.Left(e)
        }

    /**
     * Reads the light-user flag, which defaults to false from the init map, on the caller's
     * thread.
     */
    fun getRecommendationsFitIsLightUser(): Either<Throwable, Boolean> =
        try {
            Either.Right(firebaseRemoteConfig.getBoolean(RECOMMENDATIONS_FIT_LIGHT_USER))
        } catch (e: Exception) {
            Either.Left(e)
        }

    /**
     * Reads the in-app review flag; with no registered default it is false until a fetched value
     * is active.
     */
    fun getLaundryInAppReviewEnabled(): Either<Throwable, Boolean> =
        try {
            Either.Right(
                firebaseRemoteConfig.getBoolean(
                    ANDROID_LAUNDRY_IN_APP_REVIEW_ENABLED
                )
            )
        } catch (e: Exception) {
            Either.Left(e)
        }

    /**
     * Parses a JSON array of strings and maps each through BusinessType.fromValue. Values for
     * which fromValue returns null are dropped, so an unrecognised vertical never fails the call.
     */
    override suspend fun getDisabledVerticals(): Either<Throwable, List<BusinessType>> =
        withContext(Dispatchers.IO) {
            Either.catch { firebaseRemoteConfig.getString(DISABLED_VERTICALS) }
                .flatMap { disabledVerticals ->
                    try {
                        val type = object : TypeToken<List<String>?>() {}.type
                        Either.Right(gson.fromJson<List<String>?>(disabledVerticals, type))
                    } catch (e: Exception) {
                        Either.Left(e)
                    }
                }
                .map { it.orEmpty() }
                .map { verticals -> verticals.mapNotNull { BusinessType.fromValue(it) } }
        }

    /**
     * Same parsing as getDisabledVerticals, but for ScalerPlatformType. The parameter key is
     * written inline here rather than as a constant in the companion object.
     */
    override suspend fun getDisabledScalers(): Either<Throwable, List<ScalerPlatformType>> =
        withContext(Dispatchers.IO) {
            Either.catch { firebaseRemoteConfig.getString("disabledScalers") }
                .flatMap { disabledScalers ->
                    try {
                        val type = object : TypeToken<List<String>?>() {}.type
                        Either.Right(gson.fromJson<List<String>?>(disabledScalers, type))
                    } catch (e: Exception) {
                        Either.Left(e)
                    }
                }
                .map { it.orEmpty() }
                .map { scalers -> scalers.mapNotNull { ScalerPlatformType.fromValue(it) } }
        }

    /**
     * getLong returns 0 when the key is absent and no default is set. toInt keeps only the low 32
     * bits, so 48 stays 48 but values outside the Int range wrap.
     */
    override suspend fun getWorksCancelBookingPriorHours(): Either<Throwable, Int> =
        try {
            Either.Right(firebaseRemoteConfig.getLong(WORKS_CANCEL_BOOKING_PRIOR_HOURS).toInt())
        } catch (e: Exception) {
            Either.Left(e)
        }

    /**
     * Parses the terms links JSON into WorksTosLink entries, where blank or null JSON gives an
     * empty list. It runs on the caller's dispatcher rather than switching to IO.
     */
    override suspend fun getWorksTosLinks(): Either<Throwable, List<WorksTosLink>> =
        Either.catch {
            firebaseRemoteConfig.getString(
                WORKS_TERMS_AND_CONDITIONS_URL
            )
        }
            .flatMap { json ->
                try {
                    val type = object : TypeToken<List<WorksTosLink>>() {}.type
                    Either.Right(gson.fromJson<List<WorksTosLink>?>(json, type).orEmpty())
                } catch (e: Exception) {
                    Either.Left(e)
                }
            }

    /**
     * Remote Config parameter keys; they must match the names defined in the Firebase console, and
     * only those listed in the init map have in-app defaults.
     */
    companion object {
        private const val TEXT_OVER_THE_FLY_ACTIVATED = "isTextsOverTheFlyActivated"
        private const val LANGUAGE_CONFIG = "android_languageConfig"
        private const val DISABLED_COUNTRIES = "android_DisabledCountries"
        private const val DISABLED_VERTICALS = "disabledVerticals"
        private const val SHOW_UPDATE_TO_JEFF_DIALOG = "android_showUpdateToJeffDialog"
        private const val PHONE_VERIFICATION_SECRET_ACTIVATED =
            "android_phoneVerificationSecretActivated"
        private const val PHONE_VERIFICATION_SECRET = "phoneVerificationSecret"
        private const val MAPS_API_KEY = "android_mapsApiKey"
        /**
         * Its raw value is passed through getDefaultCountriesConfig before parsing, in both
         * getCountryConfig and getSubscriptionTermsUrl.
         */
        private const val COUNTRIES_CONFIG = "countriesConfig"
        private const val LAUNDRY_SUBSCRIPTIONS_BLACKLIST =
            "laundry_providersWithoutSubscriptions"
        /**
         * Backs getExperimentEXPERIMENT_MJBAPP_690Value; its in-app default is registered as an
         * empty list in the init map.
         */
        private const val EXPERIMENT_MJBAPP_690 = "MJBAPP_690_experiment_scheduled_turn"
        private const val FIT_ONLINE_LINK_WHITELIST = "fitWhitelistOnlineAppLink"
        private const val REMOTE_CONFIG_COUNTRY_SERVICE_EMERGENCY_STATUS =
            "android_countryServiceEmergencyStatus"
        private const val FIT_ATTENDANTS_FEATURE = "fitAttendantsFeature"
        private const val ANDROID_LAUNDRY_IN_APP_REVIEW_ENABLED =
            "androidLaundryInAppReviewEnabled"
        /**
         * Read by getRecommendationsFitIsLightUser, with an in-app default of false.
         */
        private const val RECOMMENDATIONS_FIT_LIGHT_USER = "recommendations_fit_is_light_user"
        private const val WORKS_CANCEL_BOOKING_PRIOR_HOURS = "worksCancelBookingPriorHours"
        /**
         * Holds the JSON array parsed by getWorksTosLinks, not a single URL; no in-app default is
         * registered, so it reads as an empty string until fetched.
         */
        private const val WORKS_TERMS_AND_CONDITIONS_URL = "worksTermsAndConditionsURL"
    }

}
