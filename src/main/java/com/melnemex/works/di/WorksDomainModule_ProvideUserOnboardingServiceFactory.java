/*
 * Supplies Dagger with a UserOnBoardingService from a WorksDomainModule. get() calls the static
 * provideUserOnboardingService with the module the factory holds. That method calls the module's
 * provideUserOnboardingService and throws if it returns null, so no null service reaches the
 * caller.
 */
package com.melnemex.works.di;

import com.melnemex.library.onboarding.domain.service.UserOnBoardingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorksDomainModule_ProvideUserOnboardingServiceFactory implements Factory<UserOnBoardingService> {
  private final WorksDomainModule module;

  public WorksDomainModule_ProvideUserOnboardingServiceFactory(WorksDomainModule module) {
    this.module = module;
  }

  // Holds no instance between calls; each call reaches the module again.
  @Override
  public UserOnBoardingService get() {
    return provideUserOnboardingService(module);
  }

  public static WorksDomainModule_ProvideUserOnboardingServiceFactory create(WorksDomainModule module) {
    return new WorksDomainModule_ProvideUserOnboardingServiceFactory(module);
  }

  public static UserOnBoardingService provideUserOnboardingService(WorksDomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserOnboardingService());
  }
}
