/*
 * Declares one hook that injects dependencies into a BaseGeolocationActivity.
 */
package com.eltetix.ui.location.map;

public interface BaseGeolocationActivity_GeneratedInjector {
  void injectBaseGeolocationActivity(BaseGeolocationActivity baseGeolocationActivity);
}
