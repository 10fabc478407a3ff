/*
 * Supplies the String returned by SearchAddressModule.sessionPrefsProvider(). That module method
 * takes no arguments, so the factory stores only the module and get() forwards to the static
 * method.
 */
package com.melnemex.laundry.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAddressModule_SessionPrefsProviderFactory implements Factory<String> {
  private final SearchAddressModule module;

  public SearchAddressModule_SessionPrefsProviderFactory(SearchAddressModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return sessionPrefsProvider(module);
  }

  public static SearchAddressModule_SessionPrefsProviderFactory create(SearchAddressModule module) {
    return new SearchAddressModule_SessionPrefsProviderFactory(module);
  }

  public static String sessionPrefsProvider(SearchAddressModule module) {
    // Unlike the two SavedStateHandle factories, this String is null-checked, and a null from the
    // module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.sessionPrefsProvider());
  }
}
