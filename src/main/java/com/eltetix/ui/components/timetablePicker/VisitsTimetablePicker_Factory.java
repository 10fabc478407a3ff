/*
 * Makes VisitsTimetablePicker instances that need no constructor arguments; get() builds a new one
 * on each call.
 */
package com.eltetix.ui.components.timetablePicker;

import dagger.internal.Factory;

public final class VisitsTimetablePicker_Factory implements Factory<VisitsTimetablePicker> {
  @Override
  public VisitsTimetablePicker get() {
    return newInstance();
  }

  public static VisitsTimetablePicker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VisitsTimetablePicker newInstance() {
    return new VisitsTimetablePicker();
  }

  /**
   * Holder keeps one shared factory, created lazily on the first create() call through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final VisitsTimetablePicker_Factory INSTANCE = new VisitsTimetablePicker_Factory();
  }
}
