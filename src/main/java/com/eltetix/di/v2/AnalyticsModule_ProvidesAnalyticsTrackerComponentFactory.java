/*
 * Hands out an AnalyticsTrackerComponent by asking the held AnalyticsModule for one on every get()
 * call; nothing is cached here.
 */
package com.eltetix.di.v2;

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvidesAnalyticsTrackerComponentFactory implements Factory<AnalyticsTrackerComponent> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvidesAnalyticsTrackerComponentFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsTrackerComponent get() {
    return providesAnalyticsTrackerComponent(module);
  }

  public static AnalyticsModule_ProvidesAnalyticsTrackerComponentFactory create(
      AnalyticsModule module) {
    return new AnalyticsModule_ProvidesAnalyticsTrackerComponentFactory(module);
  }

  public static AnalyticsTrackerComponent providesAnalyticsTrackerComponent(
      AnalyticsModule instance) {
    // checkNotNullFromProvides throws if the module's provides method returns null, so callers
    // never receive a null component.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsTrackerComponent());
  }
}
