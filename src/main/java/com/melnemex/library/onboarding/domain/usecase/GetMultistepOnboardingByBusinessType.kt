/*
 * Maps a business type to the multistep onboarding built for it by the matching function from the
 * vertical package. The class holds no state, so one instance can be invoked any number of times.
 */
package com.melnemex.library.onboarding.domain.usecase

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.library.onboarding.data.dto.MultistepOnboarding
import com.melnemex.library.onboarding.presentation.multistep.vertical.beautyOnboarding
import com.melnemex.library.onboarding.presentation.multistep.vertical.fitOnboarding
import com.melnemex.library.onboarding.presentation.multistep.vertical.laundryOnboarding
import com.melnemex.library.onboarding.presentation.multistep.vertical.relaxOnboarding
import com.melnemex.library.onboarding.presentation.multistep.vertical.worksOnboarding

class GetMultistepOnboardingByBusinessType {


    operator fun invoke(businessType: BusinessType) : MultistepOnboarding {
        // The when is used as an expression with no else branch, so it must cover every
        // BusinessType value; adding a value requires a new branch here.
        return when(businessType) {
            BusinessType.LAUNDRY -> laundryOnboarding()
            BusinessType.BEAUTY -> beautyOnboarding()
            BusinessType.FIT -> fitOnboarding()
            BusinessType.RELAX -> relaxOnboarding()
            BusinessType.WORKS -> worksOnboarding()
        }
    }
}
