/*
 * Builds a CreditCardRepository from a CreditCardDao. get() asks the provider for the DAO each
 * time and hands it to newInstance. Static create wraps a provider.
 */
package com.eltetix.data.repositories;

import com.eltetix.data.database.dao.CreditCardDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardRepository_Factory implements Factory<CreditCardRepository> {
  private final Provider<CreditCardDao> creditCardDaoProvider;

  public CreditCardRepository_Factory(Provider<CreditCardDao> creditCardDaoProvider) {
    this.creditCardDaoProvider = creditCardDaoProvider;
  }

  @Override
  public CreditCardRepository get() {
    // A new repository on every call; whether the DAO instance is shared depends on the provider.
    return newInstance(creditCardDaoProvider.get());
  }

  public static CreditCardRepository_Factory create(
      Provider<CreditCardDao> creditCardDaoProvider) {
    return new CreditCardRepository_Factory(creditCardDaoProvider);
  }

  public static CreditCardRepository newInstance(CreditCardDao creditCardDao) {
    return new CreditCardRepository(creditCardDao);
  }
}
