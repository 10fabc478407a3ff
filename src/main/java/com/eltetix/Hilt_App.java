/*
 * Base class of App that owns the Hilt component manager. generatedComponent returns the singleton
 * component that the manager holds, and onCreate casts it to App_GeneratedInjector to fill App's
 * injected members before Application.onCreate runs.
 */
package com.eltetix;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  /**
   * One manager per application object; the supplier below only describes how to build the
   * component.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The singleton component is built on first use, with the application as its context.
      return DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Callers reach the component through the manager, so they get the instance it holds rather
    // than a fresh build.
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injects the application before its own onCreate body runs.
    ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    // Runs after injection, so App's injected fields are already set when App.onCreate returns
    // from its super call.
    super.onCreate();
  }
}
