/*
 * Declares one void method taking a SearchAddressActivity, for an injecting component to
 * implement.
 */
package com.melnemex.laundry.presentation;

public interface SearchAddressActivity_GeneratedInjector {
  void injectSearchAddressActivity(SearchAddressActivity searchAddressActivity);
}
