/*
 * Declares the injection method that fills an AccessActivity's fields.
 */
package com.melnemex.works.presentation.access;

public interface AccessActivity_GeneratedInjector {
  void injectAccessActivity(AccessActivity accessActivity);
}
