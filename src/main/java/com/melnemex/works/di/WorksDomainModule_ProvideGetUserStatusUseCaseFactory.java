/*
 * Supplies Dagger with a GetUserStatusUseCase from the WorksDomainModule passed to the constructor
 * or to create. get() goes through the static provideGetUserStatusUseCase, where
 * checkNotNullFromProvides throws if the module hands back null.
 */
package com.melnemex.works.di;

import com.melnemex.works.domain.usecase.GetUserStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorksDomainModule_ProvideGetUserStatusUseCaseFactory implements Factory<GetUserStatusUseCase> {
  private final WorksDomainModule module;

  public WorksDomainModule_ProvideGetUserStatusUseCaseFactory(WorksDomainModule module) {
    this.module = module;
  }

  @Override
  public GetUserStatusUseCase get() {
    return provideGetUserStatusUseCase(module);
  }

  public static WorksDomainModule_ProvideGetUserStatusUseCaseFactory create(WorksDomainModule module) {
    return new WorksDomainModule_ProvideGetUserStatusUseCaseFactory(module);
  }

  // Static, so it works on any module instance without building a factory.
  public static GetUserStatusUseCase provideGetUserStatusUseCase(WorksDomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserStatusUseCase());
  }
}
