/*
 * Supplies Dagger with a GetUserKeyUseCase from a WorksAccessModule. get() and the static
 * provideGetUserKeyUseCase both call the module's provider method. A null from that method throws
 * in checkNotNullFromProvides instead of reaching the code that asked for the use case.
 */
package com.melnemex.works.di;

import com.melnemex.feature.access.domain.usecase.GetUserKeyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorksAccessModule_ProvideGetUserKeyUseCaseFactory implements Factory<GetUserKeyUseCase> {
  private final WorksAccessModule module;

  public WorksAccessModule_ProvideGetUserKeyUseCaseFactory(WorksAccessModule module) {
    this.module = module;
  }

  @Override
  public GetUserKeyUseCase get() {
    return provideGetUserKeyUseCase(module);
  }

  // Builds a new factory around the given module on each call; get() asks the module again every
  // time.
  public static WorksAccessModule_ProvideGetUserKeyUseCaseFactory create(WorksAccessModule module) {
    return new WorksAccessModule_ProvideGetUserKeyUseCaseFactory(module);
  }

  public static GetUserKeyUseCase provideGetUserKeyUseCase(WorksAccessModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserKeyUseCase());
  }
}
