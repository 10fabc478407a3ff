/*
 * Sets the placesManager field on a BaseGeolocationActivity, using a PlacesManager obtained from
 * the stored Provider each time injectMembers runs; the static injectPlacesManager does the actual
 * assignment and can be called on its own.
 */
package com.eltetix.ui.location.map;

import com.melnemex.core.data.legacy.PlacesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGeolocationActivity_MembersInjector implements MembersInjector<BaseGeolocationActivity> {
  private final Provider<PlacesManager> placesManagerProvider;

  public BaseGeolocationActivity_MembersInjector(Provider<PlacesManager> placesManagerProvider) {
    this.placesManagerProvider = placesManagerProvider;
  }

  public static MembersInjector<BaseGeolocationActivity> create(
      Provider<PlacesManager> placesManagerProvider) {
    return new BaseGeolocationActivity_MembersInjector(placesManagerProvider);
  }

  @Override
  public void injectMembers(BaseGeolocationActivity instance) {
    injectPlacesManager(instance, placesManagerProvider.get());
  }

  public static void injectPlacesManager(BaseGeolocationActivity instance,
      PlacesManager placesManager) {
    // Plain assignment with no null check, so a null PlacesManager is stored as is.
    instance.placesManager = placesManager;
  }
}
