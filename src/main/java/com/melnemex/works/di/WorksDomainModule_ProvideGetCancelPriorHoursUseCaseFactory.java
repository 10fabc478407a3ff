/*
 * Supplies Dagger with a GetCancelPriorHoursUseCase by asking the WorksDomainModule it was built
 * with. The module call is in the static provideGetCancelPriorHoursUseCase, so get() and direct
 * static use behave the same, and a null from the module throws at once.
 */
package com.melnemex.works.di;

import com.melnemex.works.domain.usecase.GetCancelPriorHoursUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorksDomainModule_ProvideGetCancelPriorHoursUseCaseFactory implements Factory<GetCancelPriorHoursUseCase> {
  private final WorksDomainModule module;

  public WorksDomainModule_ProvideGetCancelPriorHoursUseCaseFactory(WorksDomainModule module) {
    this.module = module;
  }

  // Calls the module afresh each time; whether the use case is shared depends on the module.
  @Override
  public GetCancelPriorHoursUseCase get() {
    return provideGetCancelPriorHoursUseCase(module);
  }

  public static WorksDomainModule_ProvideGetCancelPriorHoursUseCaseFactory create(WorksDomainModule module) {
    return new WorksDomainModule_ProvideGetCancelPriorHoursUseCaseFactory(module);
  }

  public static GetCancelPriorHoursUseCase provideGetCancelPriorHoursUseCase(WorksDomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCancelPriorHoursUseCase());
  }
}
