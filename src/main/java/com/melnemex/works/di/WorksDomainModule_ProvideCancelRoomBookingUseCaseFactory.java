/*
 * Supplies Dagger with a CancelRoomBookingUseCase from a WorksDomainModule. create or the
 * constructor fixes the module. get() then goes through the static
 * provideCancelRoomBookingUseCase, which throws if the module returns null rather than passing
 * null on.
 */
package com.melnemex.works.di;

import com.melnemex.works.domain.usecase.CancelRoomBookingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorksDomainModule_ProvideCancelRoomBookingUseCaseFactory implements Factory<CancelRoomBookingUseCase> {
  private final WorksDomainModule module;

  public WorksDomainModule_ProvideCancelRoomBookingUseCaseFactory(WorksDomainModule module) {
    this.module = module;
  }

  // Nothing is cached here; every call asks the module again.
  @Override
  public CancelRoomBookingUseCase get() {
    return provideCancelRoomBookingUseCase(module);
  }

  public static WorksDomainModule_ProvideCancelRoomBookingUseCaseFactory create(WorksDomainModule module) {
    return new WorksDomainModule_ProvideCancelRoomBookingUseCaseFactory(module);
  }

  public static CancelRoomBookingUseCase provideCancelRoomBookingUseCase(WorksDomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancelRoomBookingUseCase());
  }
}
