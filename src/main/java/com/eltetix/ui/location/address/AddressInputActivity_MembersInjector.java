/*
 * Fills the placesManager field of an AddressInputActivity: injectMembers takes a PlacesManager
 * from the stored Provider and passes it to the static injectPlacesManager, which writes the field
 * directly.
 */
package com.eltetix.ui.location.address;

import com.melnemex.core.data.legacy.PlacesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressInputActivity_MembersInjector implements MembersInjector<AddressInputActivity> {
  private final Provider<PlacesManager> placesManagerProvider;

  public AddressInputActivity_MembersInjector(Provider<PlacesManager> placesManagerProvider) {
    this.placesManagerProvider = placesManagerProvider;
  }

  public static MembersInjector<AddressInputActivity> create(
      Provider<PlacesManager> placesManagerProvider) {
    return new AddressInputActivity_MembersInjector(placesManagerProvider);
  }

  @Override
  public void injectMembers(AddressInputActivity instance) {
    injectPlacesManager(instance, placesManagerProvider.get());
  }

  public static void injectPlacesManager(AddressInputActivity instance,
      PlacesManager placesManager) {
    // Direct field write from another class, so placesManager cannot be private in
    // AddressInputActivity; any earlier value is overwritten.
    instance.placesManager = placesManager;
  }
}
