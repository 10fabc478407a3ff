/*
 * Supplies AccessViewModel instances to Dagger from four providers: an OpenID auth repository, a
 * user-key use case, a door-opening use case and an analytics tracker. The providers are stored at
 * construction. Each get call asks all four for a value in constructor order and passes them to
 * newInstance, which calls the AccessViewModel constructor directly. Nothing is cached, so two get
 * calls give two separate view models.
 */
package com.melnemex.works.presentation.access;

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent;
import com.melnemex.feature.access.domain.repository.OpenIdAuthRepository;
import com.melnemex.feature.access.domain.usecase.GetUserKeyUseCase;
import com.melnemex.feature.access.domain.usecase.OpenDoorUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccessViewModel_Factory implements Factory<AccessViewModel> {
  private final Provider<OpenIdAuthRepository> openIdAuthRepositoryProvider;

  private final Provider<GetUserKeyUseCase> getUserKeyUseCaseProvider;

  private final Provider<OpenDoorUseCase> openDoorUseCaseProvider;

  private final Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider;

  public AccessViewModel_Factory(Provider<OpenIdAuthRepository> openIdAuthRepositoryProvider,
      Provider<GetUserKeyUseCase> getUserKeyUseCaseProvider,
      Provider<OpenDoorUseCase> openDoorUseCaseProvider,
      Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider) {
    this.openIdAuthRepositoryProvider = openIdAuthRepositoryProvider;
    this.getUserKeyUseCaseProvider = getUserKeyUseCaseProvider;
    this.openDoorUseCaseProvider = openDoorUseCaseProvider;
    this.analyticsTrackerComponentProvider = analyticsTrackerComponentProvider;
  }

  @Override
  public AccessViewModel get() {
    // Providers are resolved here at call time, not when the factory is built, so any sharing of
    // dependencies is decided by the providers. The argument order must match the AccessViewModel
    // constructor.
    return newInstance(openIdAuthRepositoryProvider.get(), getUserKeyUseCaseProvider.get(), openDoorUseCaseProvider.get(), analyticsTrackerComponentProvider.get());
  }

  // Only wraps the four providers and calls none of them, so no dependency is built until get
  // runs.
  public static AccessViewModel_Factory create(
      Provider<OpenIdAuthRepository> openIdAuthRepositoryProvider,
      Provider<GetUserKeyUseCase> getUserKeyUseCaseProvider,
      Provider<OpenDoorUseCase> openDoorUseCaseProvider,
      Provider<AnalyticsTrackerComponent> analyticsTrackerComponentProvider) {
    return new AccessViewModel_Factory(openIdAuthRepositoryProvider, getUserKeyUseCaseProvider, openDoorUseCaseProvider, analyticsTrackerComponentProvider);
  }

  // Builds directly from ready instances, bypassing the providers.
  public static AccessViewModel newInstance(OpenIdAuthRepository openIdAuthRepository,
      GetUserKeyUseCase getUserKeyUseCase, OpenDoorUseCase openDoorUseCase,
      AnalyticsTrackerComponent analyticsTrackerComponent) {
    return new AccessViewModel(openIdAuthRepository, getUserKeyUseCase, openDoorUseCase, analyticsTrackerComponent);
  }
}
