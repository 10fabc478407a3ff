/*
 * Dagger factory for ProductDetailViewModel, which needs a ProductsRepository and an
 * AddressRepository. The two providers are kept unresolved until get(), which looks both up and
 * passes them to newInstance. The static create and newInstance let a component either hold this
 * factory or construct the ViewModel from ready values.
 */
package com.eltetix.viewmodels;

import com.melnemex.core.domain.repository.AddressRepository;
import com.eltetix.data.repositories.ProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public ProductDetailViewModel_Factory(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    // The products repository is resolved before the address one, matching the constructor, and a
    // fresh ViewModel results from every call.
    return newInstance(productsRepositoryProvider.get(), addressRepositoryProvider.get());
  }

  public static ProductDetailViewModel_Factory create(
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new ProductDetailViewModel_Factory(productsRepositoryProvider, addressRepositoryProvider);
  }

  public static ProductDetailViewModel newInstance(ProductsRepository productsRepository,
      AddressRepository addressRepository) {
    // Order here follows the ViewModel constructor: products first, then address.
    return new ProductDetailViewModel(productsRepository, addressRepository);
  }
}
