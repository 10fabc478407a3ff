/*
 * Builds GetUserStatusUseCaseImpl instances for Dagger. get pulls a WorkspaceRepository from the
 * stored provider on each call and passes it to newInstance, so every get yields a new use case
 * rather than a shared one.
 */
package com.melnemex.works.domain.usecase;

import com.melnemex.works.domain.repository.WorkspaceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetUserStatusUseCaseImpl_Factory implements Factory<GetUserStatusUseCaseImpl> {
  private final Provider<WorkspaceRepository> repositoryProvider;

  public GetUserStatusUseCaseImpl_Factory(Provider<WorkspaceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserStatusUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetUserStatusUseCaseImpl_Factory create(
      Provider<WorkspaceRepository> repositoryProvider) {
    return new GetUserStatusUseCaseImpl_Factory(repositoryProvider);
  }

  // Builds from a repository the caller already holds, with no provider involved.
  public static GetUserStatusUseCaseImpl newInstance(WorkspaceRepository repository) {
    return new GetUserStatusUseCaseImpl(repository);
  }
}
