/*
 * Declares one method that fills the injected members of a JeffCardFragment.
 */
package com.eltetix.ui.main.jeffcard;

public interface JeffCardFragment_GeneratedInjector {
  void injectJeffCardFragment(JeffCardFragment jeffCardFragment);
}
