/*
 * Base for ConfirmLocalActivity that injects its dependencies when a Context becomes available:
 * the constructor adds a listener, the listener calls hiltInject(), and hiltInject() obtains the
 * component through casts and calls injectConfirmLocalActivity.
 */
package com.eltetix.ui.location.map;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConfirmLocalActivity extends BaseGeolocationActivity {
  private boolean injected = false;

  Hilt_ConfirmLocalActivity() {
    super();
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
    // Later calls to hiltInject() are ignored after the first one.
    if (!injected) {
      // The flag is set before the injector call, so the guard still blocks a second injection
      // even if that call throws.
      injected = true;
      ((ConfirmLocalActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectConfirmLocalActivity((ConfirmLocalActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
