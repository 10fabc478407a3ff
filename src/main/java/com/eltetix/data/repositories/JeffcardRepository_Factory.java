/*
 * Builds a JeffcardRepository from a local JeffcardDao and a JeffcardApiService. get() resolves
 * the DAO provider first, then the service provider, and forwards both to newInstance.
 */
package com.eltetix.data.repositories;

import com.eltetix.data.database.dao.JeffcardDao;
import com.eltetix.data.network.remote.JeffcardApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JeffcardRepository_Factory implements Factory<JeffcardRepository> {
  private final Provider<JeffcardDao> jeffcardDaoProvider;

  /**
   * Holds the service provider under the name jeffcardservices, matching the constructor
   * parameter.
   */
  private final Provider<JeffcardApiService> jeffcardservicesProvider;

  public JeffcardRepository_Factory(Provider<JeffcardDao> jeffcardDaoProvider,
      Provider<JeffcardApiService> jeffcardservicesProvider) {
    this.jeffcardDaoProvider = jeffcardDaoProvider;
    this.jeffcardservicesProvider = jeffcardservicesProvider;
  }

  @Override
  public JeffcardRepository get() {
    // Each call builds a new repository, with the DAO argument first and the service second.
    return newInstance(jeffcardDaoProvider.get(), jeffcardservicesProvider.get());
  }

  public static JeffcardRepository_Factory create(Provider<JeffcardDao> jeffcardDaoProvider,
      Provider<JeffcardApiService> jeffcardservicesProvider) {
    return new JeffcardRepository_Factory(jeffcardDaoProvider, jeffcardservicesProvider);
  }

  public static JeffcardRepository newInstance(JeffcardDao jeffcardDao,
      JeffcardApiService jeffcardservices) {
    return new JeffcardRepository(jeffcardDao, jeffcardservices);
  }
}
