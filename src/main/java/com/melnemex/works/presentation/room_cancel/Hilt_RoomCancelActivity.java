/*
 * Connects RoomCancelActivity to Hilt through BaseMvvmVbActivity, which fixes
 * RoomCancelViewModel's state and event types. hiltInject runs once a context is available. It
 * casts the component that generatedComponent() returns to RoomCancelActivity_GeneratedInjector
 * and calls injectRoomCancelActivity on this activity cast to RoomCancelActivity.
 * componentManager() creates that component's manager on first use.
 * getDefaultViewModelProviderFactory hands the superclass factory to DefaultViewModelFactories.
 */
package com.melnemex.works.presentation.room_cancel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.melnemex.works.databinding.ActivityRoomCancelBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RoomCancelActivity extends BaseMvvmVbActivity<ActivityRoomCancelBinding, RoomCancelViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, paired with the lock below, so the lazily built manager is seen fully built by every
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private: only this package can subclass it.
   */
  Hilt_RoomCancelActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits until a context is available; the constructor runs too early to reach the
    // component.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        hiltInject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Protected hook; componentManager() calls it once, under componentManagerLock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check avoids locking after setup, and the second, under the lock, keeps the
    // manager to a single instance when two threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void hiltInject() {
    // Injects only once; any later hiltInject() call does nothing.
    if (!injected) {
      // Set ahead of the injector call, so injection runs once per activity instance.
      injected = true;
      ((RoomCancelActivity_GeneratedInjector) this.generatedComponent()).injectRoomCancelActivity(UnsafeCasts.<RoomCancelActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models are built by the Hilt ViewModel component, falling back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
