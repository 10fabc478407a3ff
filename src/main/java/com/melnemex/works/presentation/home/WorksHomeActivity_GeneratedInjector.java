/*
 * Declares the injection method that fills a WorksHomeActivity's fields.
 */
package com.melnemex.works.presentation.home;

public interface WorksHomeActivity_GeneratedInjector {
  void injectWorksHomeActivity(WorksHomeActivity worksHomeActivity);
}
