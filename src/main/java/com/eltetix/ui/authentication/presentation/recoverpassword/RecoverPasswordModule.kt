/*
 * Within RecoverPasswordFragment's scope, provides a new email validator per lookup and a view
 * model built from three injected dependencies.
 */
package com.eltetix.ui.authentication.presentation.recoverpassword

import com.melnemex.generic.util.validator.IsEmailValidUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val recoverPasswordModule = module {

    scope<RecoverPasswordFragment> {
        factory { IsEmailValidUseCase() }

        viewModel { RecoverPasswordViewModel(get(), get(), get()) }
    }

}
