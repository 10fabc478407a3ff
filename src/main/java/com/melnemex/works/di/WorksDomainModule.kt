/*
 * Wires the works domain layer twice. A Koin module builds one shared repository and a factory per
 * use case, and a Dagger module hands some of those same types to Dagger-injected code by pulling
 * them from Koin's root scope. Repository data flows into each use case that takes it, and a few
 * use cases take nothing. Koin must be started with this module loaded before Dagger calls any
 * provider that reads from Koin, or the lookup fails.
 */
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
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.works.data.repository.WorkspaceRepositoryImpl
import com.melnemex.works.domain.usecase.CheckTimeSlotsAdjacentSelectionUseCase
import com.melnemex.works.domain.usecase.CheckTimeSlotsAdjacentSelectionUseCaseImpl
import com.melnemex.works.domain.usecase.CreateRoomBookingUseCase
import com.melnemex.works.domain.usecase.CreateRoomBookingUseCaseImpl
import com.melnemex.works.domain.usecase.GetCancelPriorHoursUseCaseImpl
import com.melnemex.works.domain.usecase.GetNextRoomTimeSlotsUseCase
import com.melnemex.works.domain.usecase.GetNextRoomTimeSlotsUseCaseImpl
import com.melnemex.works.domain.usecase.GetRoomBookingPriceUseCase
import com.melnemex.works.domain.usecase.GetRoomBookingPriceUseCaseImpl
import com.melnemex.works.domain.usecase.GetRoomByIdUseCase
import com.melnemex.works.domain.usecase.GetRoomByIdUseCaseImpl
import com.melnemex.works.domain.usecase.GetScheduleUseCase
import com.melnemex.works.domain.usecase.GetScheduleUseCaseImpl
import com.melnemex.works.domain.usecase.GetTimeSlotsDisablingNotAdjacentUseCase
import com.melnemex.works.domain.usecase.GetTimeSlotsDisablingNotAdjacentUseCaseImpl
import com.melnemex.works.domain.usecase.GetUserStatusUseCaseImpl
import com.melnemex.works.domain.usecase.GetWorkspaceByIdUseCase
import com.melnemex.works.domain.usecase.GetWorkspaceByIdUseCaseImpl
import com.melnemex.works.domain.usecase.GetWorkspaceCountryTosLinkUseCaseImpl
import com.melnemex.works.domain.usecase.GetWorkspacePhoneByRoomIdUseCaseImpl
import com.melnemex.works.domain.usecase.GetWorkspacePhoneByWorkspaceIdUseCaseImpl
import com.melnemex.works.domain.usecase.GetWorkspaceSubscriptionPlansUseCase
import com.melnemex.works.domain.usecase.GetWorkspaceSubscriptionPlansUseCaseImpl
import com.melnemex.works.domain.usecase.SubscribeToWorkspaceUseCase
import com.melnemex.works.domain.usecase.SubscribeToWorkspaceUseCaseImpl
import org.koin.dsl.module

/**
 * None of these providers carries a scope annotation, so each injection calls the method again.
 * For the Koin-backed use cases defined as factories below, each call yields a fresh instance.
 */
@Module
class WorksDomainModule : KoinComponent {

    @Provides
    fun provideGetCancelOptionsUseCase(): GetCancelOptionsUseCase {
        // Built directly, with no Koin lookup and no dependency, so each call makes a new
        // instance.
        return GetCancelOptionsUseCaseImpl()
    }

    @Provides
    fun provideCancelRoomBookingUseCase(): CancelRoomBookingUseCase {
        // The implementation is built here, but the repository comes from Koin, so it is the same
        // single instance the Koin-built use cases share.
        return CancelRoomBookingUseCaseImpl(repository = getKoin()._scopeRegistry.rootScope.get<WorkspaceRepository>())
    }

    @Provides
    fun provideGetCancelPriorHoursUseCase(): GetCancelPriorHoursUseCase {
        // Koin infers the type from the return type and throws if nothing is bound for it in the
        // root scope.
        return getKoin()._scopeRegistry.rootScope.get()
    }

    @Provides
    fun provideUserOnboardingService(): UserOnBoardingService {
        // No definition for this type appears in this file's Koin module, so another loaded module
        // must supply it.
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

/**
 * These definitions serve both Koin injection and the Dagger providers above.
 */
val worksDomainModule = module {

    // There is one repository per Koin container, so every use case below that takes a repository
    // gets the same instance.
    single<WorkspaceRepository> {
        // Both arguments are resolved from the constructor's parameter types, in declaration
        // order.
        WorkspaceRepositoryImpl(
            get(),
            get(),
        )
    }

    factory<GetWorkspaceByIdUseCase> { GetWorkspaceByIdUseCaseImpl(repository = get()) }

    factory<GetWorkspaceSubscriptionPlansUseCase> { GetWorkspaceSubscriptionPlansUseCaseImpl(repository = get()) }

    factory<SubscribeToWorkspaceUseCase> { SubscribeToWorkspaceUseCaseImpl(repository = get()) }

    factory<GetUserStatusUseCase> { GetUserStatusUseCaseImpl(repository = get()) }

    factory<GetNextRoomTimeSlotsUseCase> { GetNextRoomTimeSlotsUseCaseImpl(repository = get()) }

    factory<GetRoomByIdUseCase> { GetRoomByIdUseCaseImpl(repository = get()) }

    factory<GetRoomBookingPriceUseCase> { GetRoomBookingPriceUseCaseImpl(repository = get()) }

    // These use cases take no constructor dependencies.
    factory<GetTimeSlotsDisablingNotAdjacentUseCase> { GetTimeSlotsDisablingNotAdjacentUseCaseImpl() }

    factory<CheckTimeSlotsAdjacentSelectionUseCase> { CheckTimeSlotsAdjacentSelectionUseCaseImpl() }

    factory<CreateRoomBookingUseCase> { CreateRoomBookingUseCaseImpl(repository = get()) }

    factory<GetScheduleUseCase> { GetScheduleUseCaseImpl() }

    // The argument is resolved from its parameter type. Dagger's provider for this type returns an
    // instance built here.
    factory<GetCancelPriorHoursUseCase> { GetCancelPriorHoursUseCaseImpl(get()) }

    factory<GetWorkspaceCountryTosLinkUseCase> {
        // SessionPrefs is passed as the object itself rather than looked up in Koin, so a Koin
        // override cannot replace it here.
        GetWorkspaceCountryTosLinkUseCaseImpl(
            get(),
            SessionPrefs
        )
    }

    factory<GetWorkspacePhoneByRoomIdUseCase> { GetWorkspacePhoneByRoomIdUseCaseImpl(repository = get()) }

    factory<GetWorkspacePhoneByWorkspaceIdUseCase> { GetWorkspacePhoneByWorkspaceIdUseCaseImpl(repository = get()) }

}
