/*
 * Turns an application Context into an ExceptionMessageHelper for Dagger. get() pulls the Context
 * from its provider and passes it, with the stored module, to the static method, which runs the
 * module's method and checks the result.
 */
package com.eltetix.di.modules;

import android.content.Context;

import com.melnemex.core.data.errors.ExceptionMessageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ExceptionMessageHelper to Dagger through CustomerStringsCommunicationModule.provideExceptionMessageHelper.
 * Nothing is cached here: every get() calls the module again.
 */
public final class CustomerStringsCommunicationModule_ProvideExceptionMessageHelperFactory implements Factory<ExceptionMessageHelper> {
  /**
   * The module that does the actual building; the same instance serves every get().
   */
  private final CustomerStringsCommunicationModule module;

  /**
   * Asked once per get(), so each call takes a fresh Context from the provider.
   */
  private final Provider<Context> appContextProvider;

  public CustomerStringsCommunicationModule_ProvideExceptionMessageHelperFactory(CustomerStringsCommunicationModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ExceptionMessageHelper get() {
    // The Context is fetched before the module runs, so if the provider throws, no module code is
    // reached.
    return provideExceptionMessageHelper(module, appContextProvider.get());
  }

  public static CustomerStringsCommunicationModule_ProvideExceptionMessageHelperFactory create(CustomerStringsCommunicationModule module, Provider<Context> appContextProvider) {
    return new CustomerStringsCommunicationModule_ProvideExceptionMessageHelperFactory(module, appContextProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static ExceptionMessageHelper provideExceptionMessageHelper(CustomerStringsCommunicationModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideExceptionMessageHelper(appContext));
  }
}
