/*
 * Declares one hook that injects dependencies into a given AuxFragmentActivity.
 */
package com.eltetix.ui;

public interface AuxFragmentActivity_GeneratedInjector {
  void injectAuxFragmentActivity(AuxFragmentActivity auxFragmentActivity);
}
