/*
 * Supplies Dagger with an OpenIdAuthRepository. get() passes the WorksAccessModule given to the
 * constructor or to create on to the static provideOpenIdAuthRepository, which calls the module
 * and rejects a null result with checkNotNullFromProvides.
 */
package com.melnemex.works.di;

import com.melnemex.feature.access.domain.repository.OpenIdAuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorksAccessModule_ProvideOpenIdAuthRepositoryFactory implements Factory<OpenIdAuthRepository> {
  private final WorksAccessModule module;

  public WorksAccessModule_ProvideOpenIdAuthRepositoryFactory(WorksAccessModule module) {
    this.module = module;
  }

  // Keeps no instance, so each call reaches the module's provideOpenIdAuthRepository again.
  @Override
  public OpenIdAuthRepository get() {
    return provideOpenIdAuthRepository(module);
  }

  public static WorksAccessModule_ProvideOpenIdAuthRepositoryFactory create(WorksAccessModule module) {
    return new WorksAccessModule_ProvideOpenIdAuthRepositoryFactory(module);
  }

  public static OpenIdAuthRepository provideOpenIdAuthRepository(WorksAccessModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpenIdAuthRepository());
  }
}
