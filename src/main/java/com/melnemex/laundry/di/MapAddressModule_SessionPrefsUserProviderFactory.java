/*
 * Hands the SessionPrefs returned by MapAddressModule to the injection graph. Because the module
 * method takes no arguments, the factory holds only the module, and get() simply forwards to the
 * static method.
 */
package com.melnemex.laundry.di;

import com.melnemex.core.session.data.prefs.SessionPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapAddressModule_SessionPrefsUserProviderFactory implements Factory<SessionPrefs> {
  private final MapAddressModule module;

  public MapAddressModule_SessionPrefsUserProviderFactory(MapAddressModule module) {
    this.module = module;
  }

  @Override
  public SessionPrefs get() {
    return sessionPrefsUserProvider(module);
  }

  public static MapAddressModule_SessionPrefsUserProviderFactory create(MapAddressModule module) {
    return new MapAddressModule_SessionPrefsUserProviderFactory(module);
  }

  public static SessionPrefs sessionPrefsUserProvider(MapAddressModule module) {
    // A null SessionPrefs from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.sessionPrefsUserProvider());
  }
}
