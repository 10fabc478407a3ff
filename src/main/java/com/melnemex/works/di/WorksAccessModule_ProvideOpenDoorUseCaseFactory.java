/*
 * Supplies Dagger with an OpenDoorUseCase by calling provideOpenDoorUseCase on the
 * WorksAccessModule it holds. The instance get() path and the static path give the same result. A
 * null from the module throws at once in checkNotNullFromProvides.
 */
package com.melnemex.works.di;

import com.melnemex.feature.access.domain.usecase.OpenDoorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorksAccessModule_ProvideOpenDoorUseCaseFactory implements Factory<OpenDoorUseCase> {
  private final WorksAccessModule module;

  public WorksAccessModule_ProvideOpenDoorUseCaseFactory(WorksAccessModule module) {
    this.module = module;
  }

  @Override
  public OpenDoorUseCase get() {
    return provideOpenDoorUseCase(module);
  }

  public static WorksAccessModule_ProvideOpenDoorUseCaseFactory create(WorksAccessModule module) {
    return new WorksAccessModule_ProvideOpenDoorUseCaseFactory(module);
  }

  // Static, so the module's provider method can be called without building a factory.
  public static OpenDoorUseCase provideOpenDoorUseCase(WorksAccessModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpenDoorUseCase());
  }
}
