/*
 * Supplies Dagger with a GetCancelOptionsUseCase. The factory holds one WorksDomainModule, and
 * get() calls the static provideGetCancelOptionsUseCase with it. That method calls the module's
 * provider and passes the result through checkNotNullFromProvides, so a null fails at that point.
 */
package com.melnemex.works.di;

import com.melnemex.works.domain.usecase.GetCancelOptionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorksDomainModule_ProvideGetCancelOptionsUseCaseFactory implements Factory<GetCancelOptionsUseCase> {
  private final WorksDomainModule module;

  public WorksDomainModule_ProvideGetCancelOptionsUseCaseFactory(WorksDomainModule module) {
    this.module = module;
  }

  @Override
  public GetCancelOptionsUseCase get() {
    return provideGetCancelOptionsUseCase(module);
  }

  // Same as calling the constructor; each call builds a separate factory.
  public static WorksDomainModule_ProvideGetCancelOptionsUseCaseFactory create(WorksDomainModule module) {
    return new WorksDomainModule_ProvideGetCancelOptionsUseCaseFactory(module);
  }

  public static GetCancelOptionsUseCase provideGetCancelOptionsUseCase(WorksDomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCancelOptionsUseCase());
  }
}
