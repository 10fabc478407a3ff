/*
 * Builds a ProductsRepository from two local DAOs, ProductDao and ProductFaqsDao, and two remote
 * services, ProductService and GatewayService. get() resolves all four providers on each call and
 * passes them to newInstance in a fixed order. Static create builds the factory from the four
 * providers in that same order.
 */
package com.eltetix.data.repositories;

import com.eltetix.data.database.dao.ProductDao;
import com.eltetix.data.database.dao.ProductFaqsDao;
import com.eltetix.data.network.remote.GatewayService;
import com.eltetix.data.network.remote.ProductService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRepository_Factory implements Factory<ProductsRepository> {
  private final Provider<ProductDao> productsDaoProvider;

  private final Provider<ProductFaqsDao> faqsDaoProvider;

  private final Provider<ProductService> productWebServiceProvider;

  private final Provider<GatewayService> gatewayServiceProvider;

  public ProductsRepository_Factory(Provider<ProductDao> productsDaoProvider,
      Provider<ProductFaqsDao> faqsDaoProvider,
      Provider<ProductService> productWebServiceProvider,
      Provider<GatewayService> gatewayServiceProvider) {
    this.productsDaoProvider = productsDaoProvider;
    this.faqsDaoProvider = faqsDaoProvider;
    this.productWebServiceProvider = productWebServiceProvider;
    this.gatewayServiceProvider = gatewayServiceProvider;
  }

  @Override
  public ProductsRepository get() {
    // Order is products DAO, FAQs DAO, product service, gateway service; it must follow the
    // ProductsRepository constructor.
    return newInstance(productsDaoProvider.get(), faqsDaoProvider.get(), productWebServiceProvider.get(), gatewayServiceProvider.get());
  }

  public static ProductsRepository_Factory create(Provider<ProductDao> productsDaoProvider,
      Provider<ProductFaqsDao> faqsDaoProvider,
      Provider<ProductService> productWebServiceProvider,
      Provider<GatewayService> gatewayServiceProvider) {
    return new ProductsRepository_Factory(productsDaoProvider, faqsDaoProvider, productWebServiceProvider, gatewayServiceProvider);
  }

  /**
   * Calls the constructor directly; a caller that already holds the four instances can skip the
   * providers.
   */
  public static ProductsRepository newInstance(ProductDao productsDao, ProductFaqsDao faqsDao,
      ProductService productWebService, GatewayService gatewayService) {
    return new ProductsRepository(productsDao, faqsDao, productWebService, gatewayService);
  }
}
