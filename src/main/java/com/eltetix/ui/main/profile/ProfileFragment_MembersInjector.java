/*
 * Supplies a ProfileFragment with its PlacesManager. injectMembers fetches one from the held
 * provider, and the static injectPlacesManager writes it straight into the fragment's field.
 */
package com.eltetix.ui.main.profile;

import com.melnemex.core.data.legacy.PlacesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<PlacesManager> placesManagerProvider;

  public ProfileFragment_MembersInjector(Provider<PlacesManager> placesManagerProvider) {
    this.placesManagerProvider = placesManagerProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<PlacesManager> placesManagerProvider) {
    return new ProfileFragment_MembersInjector(placesManagerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPlacesManager(instance, placesManagerProvider.get());
  }

  /**
   * This can be called on its own to set the field without a provider. The field has to remain
   * non-private for this assignment to compile.
   */
  public static void injectPlacesManager(ProfileFragment instance, PlacesManager placesManager) {
    instance.placesManager = placesManager;
  }
}
