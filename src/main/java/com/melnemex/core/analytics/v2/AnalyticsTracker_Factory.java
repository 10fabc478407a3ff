/*
 * Supplies AnalyticsTracker instances through Dagger's Factory contract. Each call to get reads
 * the component list from its provider and passes it to newInstance, which constructs a new
 * tracker every time. create wraps a provider, and newInstance can also be called with a list the
 * caller already has.
 */
package com.melnemex.core.analytics.v2;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class AnalyticsTracker_Factory implements Factory<AnalyticsTracker> {
  /**
   * The provider is asked for a list on every get call, so whatever scoping that provider applies
   * decides whether trackers share one list.
   */
  private final Provider<List<? extends AnalyticsTrackerComponent>> componentsProvider;

  public AnalyticsTracker_Factory(
      Provider<List<? extends AnalyticsTrackerComponent>> componentsProvider) {
    this.componentsProvider = componentsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return newInstance(componentsProvider.get());
  }

  public static AnalyticsTracker_Factory create(
      Provider<List<? extends AnalyticsTrackerComponent>> componentsProvider) {
    return new AnalyticsTracker_Factory(componentsProvider);
  }

  public static AnalyticsTracker newInstance(
      List<? extends AnalyticsTrackerComponent> components) {
    return new AnalyticsTracker(components);
  }
}
