/*
 * Creates TimetablePickerViewModel objects for Dagger, taking the timetable repository from a
 * stored provider on each get and passing it to newInstance, which can also be called directly.
 */
package com.eltetix.viewmodels;

import com.eltetix.data.repositories.TimetablesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimetablePickerViewModel_Factory implements Factory<TimetablePickerViewModel> {
  private final Provider<TimetablesRepository> timetableRepositoryProvider;

  public TimetablePickerViewModel_Factory(
      Provider<TimetablesRepository> timetableRepositoryProvider) {
    this.timetableRepositoryProvider = timetableRepositoryProvider;
  }

  @Override
  public TimetablePickerViewModel get() {
    // Yields a new view model per call, built with whatever repository the provider returns at
    // that moment.
    return newInstance(timetableRepositoryProvider.get());
  }

  public static TimetablePickerViewModel_Factory create(
      Provider<TimetablesRepository> timetableRepositoryProvider) {
    return new TimetablePickerViewModel_Factory(timetableRepositoryProvider);
  }

  public static TimetablePickerViewModel newInstance(TimetablesRepository timetableRepository) {
    return new TimetablePickerViewModel(timetableRepository);
  }
}
