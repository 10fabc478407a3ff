/*
 * Base for AddressConfirmActivity that injects its dependencies once a Context is available. The
 * constructor registers a listener that calls hiltInject(), and hiltInject() casts this activity
 * to reach its component and calls injectAddressConfirmActivity, guarded by the injected flag.
 */
package com.eltetix.ui.location.map;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddressConfirmActivity extends BaseGeolocationActivity {
  private boolean injected = false;

  Hilt_AddressConfirmActivity() {
    super();
    // Registered in the constructor so the listener is in place before the activity receives its
    // Context.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        hiltInject();
      }
    });
  }

  @Override
  protected void hiltInject() {
    // Injects only once; any later hiltInject() call does nothing.
    if (!injected) {
      injected = true;
      ((AddressConfirmActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAddressConfirmActivity((AddressConfirmActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
