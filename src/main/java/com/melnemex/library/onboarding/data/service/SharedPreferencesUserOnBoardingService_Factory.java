/*
 * Supplies SharedPreferencesUserOnBoardingService objects to Dagger. create() wraps a Provider of
 * SharedPreferences, and each get() asks that provider for preferences and passes them to
 * newInstance, which builds a new service every time it is called.
 */
package com.melnemex.library.onboarding.data.service;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesUserOnBoardingService_Factory implements Factory<SharedPreferencesUserOnBoardingService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesUserOnBoardingService_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesUserOnBoardingService get() {
    // The preferences are fetched when get() runs rather than stored at construction, so the
    // provider's own scoping decides which SharedPreferences instance each service receives.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesUserOnBoardingService_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesUserOnBoardingService_Factory(sharedPreferencesProvider);
  }

  public static SharedPreferencesUserOnBoardingService newInstance(
      SharedPreferences sharedPreferences) {
    return new SharedPreferencesUserOnBoardingService(sharedPreferences);
  }
}
