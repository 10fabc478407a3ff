/*
 * Exposes three access dependencies to Dagger by fetching each from Koin's global container
 * through KoinComponent.get(), so Koin must already hold these types when Dagger calls a provider.
 */
package com.melnemex.works.di

import com.melnemex.feature.access.domain.repository.OpenIdAuthRepository
import com.melnemex.feature.access.domain.usecase.GetUserKeyUseCase
import com.melnemex.feature.access.domain.usecase.OpenDoorUseCase
import dagger.Module
import dagger.Provides
import org.koin.core.KoinComponent
import org.koin.core.get

@Module
internal class WorksAccessModule : KoinComponent {

    @Provides
    fun provideOpenIdAuthRepository(): OpenIdAuthRepository =
        get()

    @Provides
    fun provideGetUserKeyUseCase(): GetUserKeyUseCase =
        get()

    @Provides
    fun provideOpenDoorUseCase(): OpenDoorUseCase =
        get()
}
