/*
 * Declares one hook that injects dependencies into a CongratulationsActivity.
 */
package com.eltetix.ui.congratulations;

public interface CongratulationsActivity_GeneratedInjector {
  void injectCongratulationsActivity(CongratulationsActivity congratulationsActivity);
}
