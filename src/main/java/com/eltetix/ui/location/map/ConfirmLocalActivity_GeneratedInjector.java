/*
 * Declares one hook that injects dependencies into a ConfirmLocalActivity.
 */
package com.eltetix.ui.location.map;

public interface ConfirmLocalActivity_GeneratedInjector {
  void injectConfirmLocalActivity(ConfirmLocalActivity confirmLocalActivity);
}
