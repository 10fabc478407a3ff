/*
 * Registers payment preference stores, a coupon referral helper and payment rule objects as Koin
 * singletons, and a favourite-payment-type use case as a factory; every constructor argument
 * written as get() is resolved by type from the Koin graph.
 */
package com.eltetix.di.v2

import com.melnemex.core.payments.CouponPreferences
import com.melnemex.core.payments.GetPaymentPaymentFavoriteAsSmartOrCash
import com.melnemex.core.payments.GetRestrictedPaymentMethod
import com.melnemex.core.payments.IsPSD2Enabled
import com.melnemex.core.payments.PaymentPreferences
import com.melnemex.core.payments.domain.use_case.GetFavoritePaymentTypeUseCase
import com.melnemex.core.payments.domain.use_case.GetFavoritePaymentTypeUseCaseImpl
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.managers.CouponReferralHelper

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Koin definitions for the legacy payment singletons and use cases.
 */
val legacyPaymentsModule = module {
    // Each single is built lazily on first request and then shared.
    single { PaymentPreferences() }
    single { CouponPreferences() }
    // androidContext() resolves only if an Android context was supplied when Koin was started.
    single { CouponReferralHelper(androidContext()) }
    // Country code is read once, when the singleton is first created.
    single { IsPSD2Enabled(SessionPrefs.countryCode, get(), get()) }
    single {
        GetPaymentPaymentFavoriteAsSmartOrCash(get(), get())
    }
    single {
        GetRestrictedPaymentMethod(get())
    }

    // Bound to the interface type, so callers inject GetFavoritePaymentTypeUseCase; a new instance
    // is created on every injection.
    factory<GetFavoritePaymentTypeUseCase> {
        GetFavoritePaymentTypeUseCaseImpl(
            paymentPreferences = get()
        )
    }
}
