/*
 * Makes CheckoutPaymentFragment injectable. Each attach wraps the host context once into
 * componentContext, then injects through the fragment component that componentManager() creates
 * lazily and at most once. From then on getContext() and the layout inflater hand out Hilt context
 * wrappers in place of the bare host context.
 */
package com.eltetix.ui.main.shop.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of CheckoutPaymentFragment: builds the fragment component from its Hilt host activity, injects the
 * fragment when it is attached, and gives its view models Hilt's factory.
 */
public abstract class Hilt_CheckoutPaymentFragment extends BaseNoHeaderFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach, or on the first getContext() call that finds a host, and never
   * cleared afterwards.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_CheckoutPaymentFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    hiltInject();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when nothing is wrapped yet or the wrapper leads back to this same activity. Because
    // componentContext is never reset, attaching the same instance to a new activity throws
    // IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    hiltInject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext() because the overridden getContext() calls back into this method,
      // and going through it here would recurse while componentContext is still null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach, and after detach, there is no context to wrap.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made around the inflater on each call, so inflated views see the
    // fragment-bound context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
    // Both onAttach calls reach here; only the first one injects.
    if (!injected) {
      // The flag is set before injecting, so if the injection throws, later attach calls do not
      // retry it.
      injected = true;
      ((CheckoutPaymentFragment_GeneratedInjector) this.generatedComponent()).injectCheckoutPaymentFragment(UnsafeCasts.<CheckoutPaymentFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
