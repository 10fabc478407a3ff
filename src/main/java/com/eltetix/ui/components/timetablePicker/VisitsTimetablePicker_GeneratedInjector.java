/*
 * Declares one hook that injects dependencies into a VisitsTimetablePicker.
 */
package com.eltetix.ui.components.timetablePicker;

public interface VisitsTimetablePicker_GeneratedInjector {
  void injectVisitsTimetablePicker(VisitsTimetablePicker visitsTimetablePicker);
}
