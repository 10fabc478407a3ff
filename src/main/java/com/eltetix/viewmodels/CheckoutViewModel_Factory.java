/*
 * Dagger factory for CheckoutViewModel, the widest ViewModel here, which draws on addresses,
 * products, subscriptions, providers, timetables, orders and a PurchasePriceCalculator. The seven
 * providers are stored untouched by the constructor and resolved together in get(), which hands
 * their values to newInstance. The static create mirrors the constructor, and the static
 * newInstance lets a component build the ViewModel from values it already has. The calculator
 * dependency has its own factory, PurchasePriceCalculator_Factory, which in turn pulls
 * subscription and product services. CheckoutViewModel_HiltModules and its KeyModule factory
 * register the result under its class-name key.
 */
package com.eltetix.viewmodels;

import com.melnemex.core.domain.repository.AddressRepository;
import com.eltetix.data.repositories.OrdersRepository;
import com.eltetix.data.repositories.ProductsRepository;
import com.eltetix.data.repositories.ProvidersRepository;
import com.eltetix.data.repositories.SubscriptionsRepository;
import com.eltetix.data.repositories.TimetablesRepository;
import com.eltetix.utils.PurchasePriceCalculator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  /**
   * One provider per CheckoutViewModel constructor parameter. None is resolved until get() runs.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<ProvidersRepository> providersRepositoryProvider;

  private final Provider<TimetablesRepository> timetablesRepositoryProvider;

  /**
   * Injected like the repositories, although it is a utility class rather than a repository.
   */
  private final Provider<PurchasePriceCalculator> purchasePriceCalculatorProvider;

  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public CheckoutViewModel_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<ProvidersRepository> providersRepositoryProvider,
      Provider<TimetablesRepository> timetablesRepositoryProvider,
      Provider<PurchasePriceCalculator> purchasePriceCalculatorProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.providersRepositoryProvider = providersRepositoryProvider;
    this.timetablesRepositoryProvider = timetablesRepositoryProvider;
    this.purchasePriceCalculatorProvider = purchasePriceCalculatorProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Resolves all seven providers in the constructor's declared order and builds a new
    // CheckoutViewModel. If any lookup throws, construction is abandoned and no partial ViewModel
    // exists.
    return newInstance(addressRepositoryProvider.get(), productsRepositoryProvider.get(), subscriptionsRepositoryProvider.get(), providersRepositoryProvider.get(), timetablesRepositoryProvider.get(), purchasePriceCalculatorProvider.get(), ordersRepositoryProvider.get());
  }

  public static CheckoutViewModel_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<ProvidersRepository> providersRepositoryProvider,
      Provider<TimetablesRepository> timetablesRepositoryProvider,
      Provider<PurchasePriceCalculator> purchasePriceCalculatorProvider,
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // Static counterpart to the constructor, taking the providers in the same order.
    return new CheckoutViewModel_Factory(addressRepositoryProvider, productsRepositoryProvider, subscriptionsRepositoryProvider, providersRepositoryProvider, timetablesRepositoryProvider, purchasePriceCalculatorProvider, ordersRepositoryProvider);
  }

  public static CheckoutViewModel newInstance(AddressRepository addressRepository,
      ProductsRepository productsRepository, SubscriptionsRepository subscriptionsRepository,
      ProvidersRepository providersRepository, TimetablesRepository timetablesRepository,
      PurchasePriceCalculator purchasePriceCalculator, OrdersRepository ordersRepository) {
    // Parameter order must follow CheckoutViewModel's constructor. Adding or removing a dependency
    // there means updating this method, get(), create, the constructor and the fields together.
    return new CheckoutViewModel(addressRepository, productsRepository, subscriptionsRepository, providersRepository, timetablesRepository, purchasePriceCalculator, ordersRepository);
  }
}
