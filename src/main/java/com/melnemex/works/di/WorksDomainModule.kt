package com.melnemex.works.di

import com.melnemex.library.onboarding.domain.service.UserOnBoardingService
import com.melnemex.works.domain.repository.WorkspaceRepository
import com.melnemex.works.domain.usecase.CancelRoomBookingUseCase
import com.melnemex.works.domain.usecase.CancelRoomBookingUseCaseImpl
import com.melnemex.works.domain.usecase.GetCancelOptionsUseCase
import com.melnemex.works.domain.usecase.GetCancelOptionsUseCaseImpl
import com.melnemex.works.domain.usecase.GetCancelPriorHoursUseCase
import com.melnemex.works.domain.usecase.GetUserStatusUseCase
import com.melnemex.works.domain.usecase.GetWorkspaceCountryTosLinkUseCase
import com.melnemex.works.domain.usecase.GetWorkspacePhoneByRoomIdUseCase
import com.melnemex.works.domain.usecase.GetWorkspacePhoneByWorkspaceIdUseCase
import dagger.Module
import dagger.Provides
import org.koin.core.KoinComponent

/**
 * A Dagger module that hands Koin-owned instances to Dagger. Koin must be started before Dagger
 * asks for any of these.
 */
@Module
class WorksDomainModule : KoinComponent {

    @Provides
    fun provideGetCancelOptionsUseCase(): GetCancelOptionsUseCase {
        // This has no dependencies, so no Koin lookup is needed.
        return GetCancelOptionsUseCaseImpl()
    }

    @Provides
    fun provideCancelRoomBookingUseCase(): CancelRoomBookingUseCase {
        // The repository comes from Koin's root scope, but this use case is built here, so each
        // call gets a new one.
        val repository = getKoin()._scopeRegistry.rootScope.get<WorkspaceRepository>()
        return CancelRoomBookingUseCaseImpl(workspaceRepository = repository)
    }

    @Provides
    fun provideGetCancelPriorHoursUseCase(): GetCancelPriorHoursUseCase {
        // The type to fetch is inferred from the return type. Changing that type changes what Koin
        // looks up.
        return getKoin()._scopeRegistry.rootScope.get()
    }

    @Provides
    fun provideUserOnboardingService(): UserOnBoardingService {
        return getKoin()._scopeRegistry.rootScope.get()
    }

    @Provides
    fun provideGetUserStatusUseCase(): GetUserStatusUseCase {
        return getKoin()._scopeRegistry.rootScope.get()
    }

    @Provides
    fun provideGetWorkspaceCountryTosLinkUseCase(): GetWorkspaceCountryTosLinkUseCase {
        return getKoin()._scopeRegistry.rootScope.get()
    }

    @Provides
    fun provideGetWorkspacePhoneByRoomIdUseCase(): GetWorkspacePhoneByRoomIdUseCase {
        return getKoin()._scopeRegistry.rootScope.get()
    }

    @Provides
    fun provideGetWorkspacePhoneByWorkspaceIdUseCase(): GetWorkspacePhoneByWorkspaceIdUseCase {
        return getKoin()._scopeRegistry.rootScope.get()
    }

}
