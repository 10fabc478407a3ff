/*
 * Builds ExceptionMessageHelper for Dagger from an Android Context. get pulls the context from its
 * provider and passes it to newInstance, which constructs a new helper every time. create wraps a
 * provider, and newInstance takes a context directly.
 */
package com.melnemex.core.data.errors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExceptionMessageHelper_Factory implements Factory<ExceptionMessageHelper> {
  private final Provider<Context> contextProvider;

  public ExceptionMessageHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExceptionMessageHelper get() {
    return newInstance(contextProvider.get());
  }

  public static ExceptionMessageHelper_Factory create(Provider<Context> contextProvider) {
    return new ExceptionMessageHelper_Factory(contextProvider);
  }

  public static ExceptionMessageHelper newInstance(Context context) {
    return new ExceptionMessageHelper(context);
  }
}
