/*
 * Declares one hook that injects dependencies into a LaundryMainActivity.
 */
package com.eltetix.ui.laundrymain.presentation;

public interface LaundryMainActivity_GeneratedInjector {
  void injectLaundryMainActivity(LaundryMainActivity laundryMainActivity);
}
