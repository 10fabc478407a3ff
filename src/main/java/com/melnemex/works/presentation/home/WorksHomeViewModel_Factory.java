/*
 * Supplies WorksHomeViewModel instances to Dagger from two providers, one for the onboarding
 * service and one for the user-status use case. get asks each provider for a value on every call
 * and passes both to newInstance, which invokes the constructor. As a result, each call builds a
 * fresh view model.
 */
package com.melnemex.works.presentation.home;

import com.melnemex.library.onboarding.domain.service.UserOnBoardingService;
import com.melnemex.works.domain.usecase.GetUserStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorksHomeViewModel_Factory implements Factory<WorksHomeViewModel> {
  private final Provider<UserOnBoardingService> userOnboardingServiceProvider;

  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  public WorksHomeViewModel_Factory(
      Provider<UserOnBoardingService> userOnboardingServiceProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider) {
    this.userOnboardingServiceProvider = userOnboardingServiceProvider;
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
  }

  @Override
  public WorksHomeViewModel get() {
    // Argument order must follow the WorksHomeViewModel constructor: the onboarding service first,
    // then the status use case.
    return newInstance(userOnboardingServiceProvider.get(), getUserStatusUseCaseProvider.get());
  }

  public static WorksHomeViewModel_Factory create(
      Provider<UserOnBoardingService> userOnboardingServiceProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider) {
    return new WorksHomeViewModel_Factory(userOnboardingServiceProvider, getUserStatusUseCaseProvider);
  }

  // Builds directly from ready instances, with no providers involved.
  public static WorksHomeViewModel newInstance(UserOnBoardingService userOnboardingService,
      GetUserStatusUseCase getUserStatusUseCase) {
    return new WorksHomeViewModel(userOnboardingService, getUserStatusUseCase);
  }
}
