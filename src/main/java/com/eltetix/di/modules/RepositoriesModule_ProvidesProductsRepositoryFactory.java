/*
 * Assembles a ProductsRepository from two DAOs, ProductDao and ProductFaqsDao, and two network
 * services, ProductService and GatewayService. Each get() resolves the four providers and passes
 * the results, in that fixed order, to the static providesProductsRepository, which forwards them
 * to the module and fails on a null return.
 */
package com.eltetix.di.modules;

import com.eltetix.data.database.dao.ProductDao;
import com.eltetix.data.database.dao.ProductFaqsDao;
import com.eltetix.data.network.remote.GatewayService;
import com.eltetix.data.network.remote.ProductService;
import com.eltetix.data.repositories.ProductsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ProductsRepository to Dagger through RepositoriesModule.providesProductsRepository.
 * Nothing is cached here: every get() calls the module again.
 */
public final class RepositoriesModule_ProvidesProductsRepositoryFactory implements Factory<ProductsRepository> {
  private final RepositoriesModule module;

  private final Provider<ProductDao> productDaoProvider;

  private final Provider<ProductFaqsDao> productFaqsDaoProvider;

  private final Provider<ProductService> productWebserviceProvider;

  /**
   * GatewayService is also an input of the timetables repository factory. Each of the two
   * factories asks its own provider, so whether they share an instance depends on how
   * GatewayService is bound.
   */
  private final Provider<GatewayService> gatewayServiceProvider;

  public RepositoriesModule_ProvidesProductsRepositoryFactory(RepositoriesModule module, Provider<ProductDao> productDaoProvider, Provider<ProductFaqsDao> productFaqsDaoProvider, Provider<ProductService> productWebserviceProvider, Provider<GatewayService> gatewayServiceProvider) {
    this.module = module;
    this.productDaoProvider = productDaoProvider;
    this.productFaqsDaoProvider = productFaqsDaoProvider;
    this.productWebserviceProvider = productWebserviceProvider;
    this.gatewayServiceProvider = gatewayServiceProvider;
  }

  @Override
  public ProductsRepository get() {
    // Four provider lookups happen before the module runs: DAO, FAQ DAO, product service, then
    // gateway service. An exception from any lookup stops the rest, and nothing partly built is
    // kept, because this factory stores no result.
    return providesProductsRepository(module, productDaoProvider.get(), productFaqsDaoProvider.get(), productWebserviceProvider.get(), gatewayServiceProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with the same argument order, for callers that wire the
   * graph through a static method.
   */
  public static RepositoriesModule_ProvidesProductsRepositoryFactory create(RepositoriesModule module, Provider<ProductDao> productDaoProvider, Provider<ProductFaqsDao> productFaqsDaoProvider, Provider<ProductService> productWebserviceProvider, Provider<GatewayService> gatewayServiceProvider) {
    return new RepositoriesModule_ProvidesProductsRepositoryFactory(module, productDaoProvider, productFaqsDaoProvider, productWebserviceProvider, gatewayServiceProvider);
  }

  /**
   * Throws instead of returning null if the module yields null.
   */
  public static ProductsRepository providesProductsRepository(RepositoriesModule instance, ProductDao productDao, ProductFaqsDao productFaqsDao, ProductService productWebservice, GatewayService gatewayService) {
    return Preconditions.checkNotNullFromProvides(instance.providesProductsRepository(productDao, productFaqsDao, productWebservice, gatewayService));
  }
}
