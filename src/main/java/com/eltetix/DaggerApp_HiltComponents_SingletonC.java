/*
 * Builds the app's Dagger Hilt object graph. The root component holds the module instances and
 * fourteen singletons that are created lazily. Nested builder and implementation pairs create the
 * retained, activity, fragment, view, ViewModel and service components beneath it. Each child
 * component keeps references to its parents and reaches back into them for shared objects, so
 * every scope sees the same singleton repositories. Singletons come from an id-indexed switching
 * provider wrapped in DoubleCheck. Unscoped objects come from private methods that call module
 * methods again on every use, and ViewModels are looked up by class-name key, with a new one built
 * per request.
 */
package com.eltetix;

import android.app.Activity;
import android.app.Service;
import android.location.Geocoder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent;
import com.melnemex.core.data.database.SearchAddressHistoricalDaoImpl;
import com.melnemex.core.data.datasource.ProviderTaxesNetworkDataSource;
import com.melnemex.core.data.errors.ExceptionMessageHelper;
import com.melnemex.core.data.legacy.PlacesManager;
import com.melnemex.core.data.repository.DefaultProviderRepository;
import com.melnemex.core.data.repository.GeolocationNetworkDatasource;
import com.melnemex.core.data.repository.ProviderTaxesRepository;
import com.melnemex.core.domain.repository.AddressRepository;
import com.melnemex.core.domain.usecase.GetAddressByLatLngUseCase;
import com.melnemex.core.domain.usecase.GetAutoCompletePredictionsUseCase;
import com.melnemex.core.domain.usecase.GetLatLngFromLocationNameUseCase;
import com.melnemex.core.network.api.service.thirdparty.GoogleApiService;
import com.melnemex.core.network.services.CustomerService;
import com.melnemex.core.network.services.TaxesApiService;
import com.melnemex.laundry.di.MapAddressModule;
import com.melnemex.laundry.di.MapAddressModule_GetAddressByNameUseCaseProviderFactory;
import com.melnemex.laundry.di.MapAddressModule_GetAddressWithLaundryServiceUseCaseProviderFactory;
import com.melnemex.laundry.di.MapAddressModule_GetGetLatLngFromLocationNameUseCaseProviderFactory;
import com.melnemex.laundry.di.MapAddressModule_GetStreetAddressByLatLngUseCaseProviderFactory;
import com.melnemex.laundry.di.MapAddressModule_SessionPrefsUserProviderFactory;
import com.melnemex.laundry.di.SearchAddressModule;
import com.melnemex.laundry.di.SearchAddressModule_GetAutoCompletePredictionsUseCaseProviderFactory;
import com.melnemex.laundry.di.SearchAddressModule_GetSuggestedAddressProviderFactory;
import com.melnemex.laundry.di.SearchAddressModule_PutSuggestedAddressProviderFactory;
import com.melnemex.laundry.di.SearchAddressModule_SessionPrefsProviderFactory;
import com.melnemex.laundry.domain.repository.AddressLaundryRepository;
import com.melnemex.laundry.domain.usecase.GetAddressByNameUseCase;
import com.melnemex.laundry.domain.usecase.GetAddressWithLaundryServiceUseCase;
import com.melnemex.laundry.domain.usecase.GetSearchAddressHistoricalUseCase;
import com.melnemex.laundry.domain.usecase.PutSearchAddressHistoricalUseCase;
import com.melnemex.laundry.presentation.MapAddressActivity;
import com.melnemex.laundry.presentation.MapAddressViewModel;
import com.melnemex.laundry.presentation.MapAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnemex.laundry.presentation.SearchAddressActivity;
import com.melnemex.laundry.presentation.SearchAddressViewModel;
import com.melnemex.laundry.presentation.SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnemex.works.di.WorksAccessModule;
import com.melnemex.works.di.WorksAccessModule_ProvideGetUserKeyUseCaseFactory;
import com.melnemex.works.di.WorksAccessModule_ProvideOpenDoorUseCaseFactory;
import com.melnemex.works.di.WorksAccessModule_ProvideOpenIdAuthRepositoryFactory;
import com.melnemex.works.di.WorksDomainModule;
import com.melnemex.works.di.WorksDomainModule_ProvideCancelRoomBookingUseCaseFactory;
import com.melnemex.works.di.WorksDomainModule_ProvideGetCancelOptionsUseCaseFactory;
import com.melnemex.works.di.WorksDomainModule_ProvideGetCancelPriorHoursUseCaseFactory;
import com.melnemex.works.di.WorksDomainModule_ProvideGetUserStatusUseCaseFactory;
import com.melnemex.works.di.WorksDomainModule_ProvideUserOnboardingServiceFactory;
import com.melnemex.works.presentation.access.AccessActivity;
import com.melnemex.works.presentation.access.AccessViewModel;
import com.melnemex.works.presentation.access.AccessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnemex.works.presentation.home.WorksHomeActivity;
import com.melnemex.works.presentation.home.WorksHomeViewModel;
import com.melnemex.works.presentation.home.WorksHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnemex.works.presentation.room_cancel.RoomCancelActivity;
import com.melnemex.works.presentation.room_cancel.RoomCancelModule;
import com.melnemex.works.presentation.room_cancel.RoomCancelModule_BookingIdProviderFactory;
import com.melnemex.works.presentation.room_cancel.RoomCancelViewModel;
import com.melnemex.works.presentation.room_cancel.RoomCancelViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnemex.works.presentation.room_details.RoomBookingDate;
import com.eltetix.data.database.appdatabase.AppDatabase;
import com.eltetix.data.database.dao.JeffcardDao;
import com.eltetix.data.database.dao.ProductDao;
import com.eltetix.data.database.dao.ProductFaqsDao;
import com.eltetix.data.database.dao.ProviderDao;
import com.eltetix.data.database.dao.SubscriptionsTypeDao;
import com.eltetix.data.database.dao.SubscriptionsTypeProductDao;
import com.eltetix.data.network.remote.AdministrativeService;
import com.eltetix.data.network.remote.GatewayService;
import com.eltetix.data.network.remote.JeffcardApiService;
import com.eltetix.data.network.remote.LocationService;
import com.eltetix.data.network.remote.OrderService;
import com.eltetix.data.network.remote.ProductService;
import com.eltetix.data.network.remote.ProviderService;
import com.eltetix.data.network.remote.SubscriptionService;
import com.eltetix.data.repositories.CustomerRepository;
import com.eltetix.data.repositories.JeffcardRepository;
import com.eltetix.data.repositories.OrdersRepository;
import com.eltetix.data.repositories.ProductsRepository;
import com.eltetix.data.repositories.ProvidersRepository;
import com.eltetix.data.repositories.SubscriptionsRepository;
import com.eltetix.data.repositories.TimetablesRepository;
import com.eltetix.di.modules.ContextModule;
import com.eltetix.di.modules.CustomerStringsCommunicationModule;
import com.eltetix.di.modules.CustomerStringsCommunicationModule_ProvideExceptionMessageHelperFactory;
import com.eltetix.di.modules.DatabaseModule;
import com.eltetix.di.modules.DatabaseModule_ProvidesDatabaseFactory;
import com.eltetix.di.modules.DatabaseModule_ProvidesJeffcardDaoFactory;
import com.eltetix.di.modules.DatabaseModule_ProvidesProductDaoFactory;
import com.eltetix.di.modules.DatabaseModule_ProvidesProductFaqsDaoFactory;
import com.eltetix.di.modules.DatabaseModule_ProvidesProviderDaoFactory;
import com.eltetix.di.modules.DatabaseModule_ProvidesSearchAddressHistoricalDaoFactory;
import com.eltetix.di.modules.DatabaseModule_ProvidesSubscriptionsTypeDaoFactory;
import com.eltetix.di.modules.DatabaseModule_ProvidesSubscriptionsTypeProductsDaoFactory;
import com.eltetix.di.modules.GeolocationModule;
import com.eltetix.di.modules.PurchaseModule;
import com.eltetix.di.modules.PurchaseModule_ProvidesPurchasePriceCalculatorFactory;
import com.eltetix.di.modules.RepositoriesModule;
import com.eltetix.di.modules.RepositoriesModule_ProvidesAddressLaundryRepositoryFactory;
import com.eltetix.di.modules.RepositoriesModule_ProvidesAddressRepositoryFactory;
import com.eltetix.di.modules.RepositoriesModule_ProvidesCustomerRepositoryFactory;
import com.eltetix.di.modules.RepositoriesModule_ProvidesGeoRetrieverRepositoryFactory;
import com.eltetix.di.modules.RepositoriesModule_ProvidesGeocoderFactory;
import com.eltetix.di.modules.RepositoriesModule_ProvidesGeolocationRepositoryFactory;
import com.eltetix.di.modules.RepositoriesModule_ProvidesJeffCardRepositoryFactory;
import com.eltetix.di.modules.RepositoriesModule_ProvidesOrderRepositoryFactory;
import com.eltetix.di.modules.RepositoriesModule_ProvidesProductsRepositoryFactory;
import com.eltetix.di.modules.RepositoriesModule_ProvidesProviderDefaultProviderRepositoryFactory;
import com.eltetix.di.modules.RepositoriesModule_ProvidesProvidersRepositoryFactory;
import com.eltetix.di.modules.RepositoriesModule_ProvidesSubscriptionsRepositoryFactory;
import com.eltetix.di.modules.RepositoriesModule_ProvidesTimetablesRepositoryFactory;
import com.eltetix.di.modules.TimetableModule;
import com.eltetix.di.modules.WebserviceModule;
import com.eltetix.di.modules.WebserviceModule_ProvidesAdministrativeServiceFactory;
import com.eltetix.di.modules.WebserviceModule_ProvidesApiServiceFactory;
import com.eltetix.di.modules.WebserviceModule_ProvidesCustomerServiceCoreDataFactory;
import com.eltetix.di.modules.WebserviceModule_ProvidesCustomerServiceFactory;
import com.eltetix.di.modules.WebserviceModule_ProvidesGatewayWebserviceFactory;
import com.eltetix.di.modules.WebserviceModule_ProvidesGoogleApiServiceFactory;
import com.eltetix.di.modules.WebserviceModule_ProvidesJeffcardServiceFactory;
import com.eltetix.di.modules.WebserviceModule_ProvidesLocationServiceFactory;
import com.eltetix.di.modules.WebserviceModule_ProvidesOrderServiceFactory;
import com.eltetix.di.modules.WebserviceModule_ProvidesProductsWebserviceFactory;
import com.eltetix.di.modules.WebserviceModule_ProvidesProviderServiceFactory;
import com.eltetix.di.modules.WebserviceModule_ProvidesSubscriptionServiceFactory;
import com.eltetix.di.modules.WebserviceModule_ProvidesTaxesApiServiceFactory;
import com.eltetix.di.v2.AnalyticsModule;
import com.eltetix.di.v2.AnalyticsModule_ProvidesAnalyticsTrackerComponentFactory;
import com.eltetix.infrastructure.usecases.GetHasTaxesUseCase;
import com.eltetix.ui.AuxFragmentActivity;
import com.eltetix.ui.activesubscription.ActiveSubscriptionActivity;
import com.eltetix.ui.checkout.presentation.NewCheckoutActivity;
import com.eltetix.ui.checkout.presentation.visit.delivery.CheckoutDeliveryVisitFragment;
import com.eltetix.ui.components.timetablePicker.TimetableController;
import com.eltetix.ui.components.timetablePicker.VisitsTimetablePicker;
import com.eltetix.ui.congratulations.CongratulationsActivity;
import com.eltetix.ui.laundrymain.presentation.LaundryMainActivity;
import com.eltetix.ui.location.address.AddressInputActivity;
import com.eltetix.ui.location.address.AddressInputActivity_MembersInjector;
import com.eltetix.ui.location.map.AddressConfirmActivity;
import com.eltetix.ui.location.map.BaseGeolocationActivity;
import com.eltetix.ui.location.map.BaseGeolocationActivity_MembersInjector;
import com.eltetix.ui.location.map.ConfirmLocalActivity;
import com.eltetix.ui.main.addresses.AddressBottomDialogFragment;
import com.eltetix.ui.main.addresses.AddressesActivity;
import com.eltetix.ui.main.addresses.AddressesFragment;
import com.eltetix.ui.main.addresses.CurrentAddressBottomDialogFragment;
import com.eltetix.ui.main.addresses.SelectAddressBottomDialogFragment;
import com.eltetix.ui.main.addresses.edit.AddressEditActivity;
import com.eltetix.ui.main.jeffcard.JeffCardFragment;
import com.eltetix.ui.main.jeffcard.JeffCardPromoFragment;
import com.eltetix.ui.main.jeffcard.JeffCardRechargeUseCase;
import com.eltetix.ui.main.jeffcard.JeffCardTransFragment;
import com.eltetix.ui.main.orders.detail.OrderDetailActivity;
import com.eltetix.ui.main.orders.detail.OrderSubscriptionRestoreTimetableActivity;
import com.eltetix.ui.main.orders.detail.OrderSubscriptionRestoreTimetableActivity_MembersInjector;
import com.eltetix.ui.main.orders.detail.OrderTimetableActivity;
import com.eltetix.ui.main.orders.detail.OrderTimetableActivity_MembersInjector;
import com.eltetix.ui.main.profile.ProfileActivity;
import com.eltetix.ui.main.profile.ProfileFragment;
import com.eltetix.ui.main.profile.ProfileFragment_MembersInjector;
import com.eltetix.ui.main.referral.ThanksOrderCheckoutActivity;
import com.eltetix.ui.main.shop.ProductDetailActivity;
import com.eltetix.ui.main.shop.checkout.CheckoutActivity;
import com.eltetix.ui.main.shop.checkout.CheckoutPaymentFragment;
import com.eltetix.ui.main.shop.checkout.CheckoutPaymentFragment_MembersInjector;
import com.eltetix.ui.main.shop.checkout.CheckoutVisitFragment;
import com.eltetix.ui.main.shop.checkout.CheckoutVisitFragment_MembersInjector;
import com.eltetix.ui.main.subscriptions.CustomerSubscriptionFragment;
import com.eltetix.ui.subscription.presentation.SubscriptionActivity;
import com.eltetix.ui.subscription.presentation.list.SubscriptionListFragment;
import com.eltetix.utils.PurchasePriceCalculator;
import com.eltetix.viewmodels.AddressViewModel;
import com.eltetix.viewmodels.AddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltetix.viewmodels.CheckoutViewModel;
import com.eltetix.viewmodels.CheckoutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltetix.viewmodels.JeffcardViewModel;
import com.eltetix.viewmodels.JeffcardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltetix.viewmodels.OrderDetailViewModel;
import com.eltetix.viewmodels.OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltetix.viewmodels.ProductDetailViewModel;
import com.eltetix.viewmodels.ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltetix.viewmodels.ProfileViewModel;
import com.eltetix.viewmodels.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltetix.viewmodels.TimetablePickerViewModel;
import com.eltetix.viewmodels.TimetablePickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.eltetix.viewmodels.TimetableViewModel;
import com.eltetix.viewmodels.TimetableViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Both suppressions are needed for the raw Provider casts in the ViewModel map and the unchecked
 * (T) casts in the switching providers. Those casts are correct only while each switch case
 * returns the type that its paired field declares.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApp_HiltComponents_SingletonC extends App_HiltComponents.SingletonC {
  // Module instances are kept because every factory call below takes its module as an argument.
  // Builder.build() supplies a default for each of them except ApplicationContextModule, so none
  // is null once the constructor runs.
  private final AnalyticsModule analyticsModule;

  private final ApplicationContextModule applicationContextModule;

  private final CustomerStringsCommunicationModule customerStringsCommunicationModule;

  private final DatabaseModule databaseModule;

  private final PurchaseModule purchaseModule;

  private final RepositoriesModule repositoriesModule;

  private final WebserviceModule webserviceModule;

  private final WorksDomainModule worksDomainModule;

  // Self-reference passed to every nested builder, component and switching provider. All nested
  // classes are static and have no implicit outer instance, so this field is how they reach the
  // singleton graph.
  private final DaggerApp_HiltComponents_SingletonC singletonC = this;

  // Each Provider field below is assigned exactly once in initialize, as a DoubleCheck around a
  // SwitchingProvider. The first get() builds the object and stores it. Later calls from any
  // thread return that stored instance. If construction throws, nothing is stored and the next
  // get() tries again.
  private Provider<GeolocationNetworkDatasource> providesGeolocationRepositoryProvider;

  private Provider<TimetablesRepository> providesTimetablesRepositoryProvider;

  private Provider<ExceptionMessageHelper> provideExceptionMessageHelperProvider;

  private Provider<AnalyticsTrackerComponent> providesAnalyticsTrackerComponentProvider;

  private Provider<AddressRepository> providesAddressRepositoryProvider;

  private Provider<ProvidersRepository> providesProvidersRepositoryProvider;

  private Provider<ProductsRepository> providesProductsRepositoryProvider;

  private Provider<SubscriptionsRepository> providesSubscriptionsRepositoryProvider;

  private Provider<OrdersRepository> providesOrderRepositoryProvider;

  private Provider<JeffcardRepository> providesJeffCardRepositoryProvider;

  private Provider<Geocoder> providesGeocoderProvider;

  private Provider<DefaultProviderRepository> providesProviderDefaultProviderRepositoryProvider;

  private Provider<AddressLaundryRepository> providesAddressLaundryRepositoryProvider;

  private Provider<CustomerRepository> providesCustomerRepositoryProvider;

  // Private, so only Builder.build() reaches it, after defaults have been filled in. Module fields
  // are stored before initialize runs. No provider can run before the constructor returns, so
  // every module field is set by the time any case reads it.
  private DaggerApp_HiltComponents_SingletonC(AnalyticsModule analyticsModuleParam,
      ApplicationContextModule applicationContextModuleParam,
      CustomerStringsCommunicationModule customerStringsCommunicationModuleParam,
      DatabaseModule databaseModuleParam, PurchaseModule purchaseModuleParam,
      RepositoriesModule repositoriesModuleParam, WebserviceModule webserviceModuleParam,
      WorksDomainModule worksDomainModuleParam) {
    this.analyticsModule = analyticsModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.customerStringsCommunicationModule = customerStringsCommunicationModuleParam;
    this.databaseModule = databaseModuleParam;
    this.purchaseModule = purchaseModuleParam;
    this.repositoriesModule = repositoriesModuleParam;
    this.webserviceModule = webserviceModuleParam;
    this.worksDomainModule = worksDomainModuleParam;
    // initialize only creates provider wrappers. No repository, service or database object is
    // built until some get() is called.
    initialize(analyticsModuleParam, applicationContextModuleParam, customerStringsCommunicationModuleParam, databaseModuleParam, purchaseModuleParam, repositoriesModuleParam, webserviceModuleParam, worksDomainModuleParam);

  }

  // Entry point: set the required ApplicationContextModule and any overrides on the returned
  // Builder, then call build().
  public static Builder builder() {
    return new Builder();
  }

  // Unscoped. Each call invokes providesApiService and then providesGoogleApiService again, so
  // callers get whatever those module methods return on that call, not a cached value. The
  // geolocation data source and two map-address use cases depend on it.
  private GoogleApiService googleApiService() {
    return WebserviceModule_ProvidesGoogleApiServiceFactory.providesGoogleApiService(webserviceModule, WebserviceModule_ProvidesApiServiceFactory.providesApiService(webserviceModule));
  }

  // Meant to be reached through provider id 0, which memoizes the result. A direct call here
  // bypasses that cache and asks the module for another data source.
  private GeolocationNetworkDatasource geolocationNetworkDatasource() {
    return RepositoriesModule_ProvidesGeolocationRepositoryFactory.providesGeolocationRepository(repositoriesModule, googleApiService());
  }

  // Like every service method here, it calls providesApiService afresh and passes the result in.
  // It is used by timetablesRepository and productsRepository.
  private GatewayService gatewayService() {
    return WebserviceModule_ProvidesGatewayWebserviceFactory.providesGatewayWebservice(webserviceModule, WebserviceModule_ProvidesApiServiceFactory.providesApiService(webserviceModule));
  }

  // Used only by timetablesRepository, together with the gateway service.
  private AdministrativeService administrativeService() {
    return WebserviceModule_ProvidesAdministrativeServiceFactory.providesAdministrativeService(webserviceModule, WebserviceModule_ProvidesApiServiceFactory.providesApiService(webserviceModule));
  }

  // Needs both the gateway and administrative services. Provider id 1 wraps this method, so the
  // timetable activities, fragments and ViewModels all share one TimetablesRepository.
  private TimetablesRepository timetablesRepository() {
    return RepositoriesModule_ProvidesTimetablesRepositoryFactory.providesTimetablesRepository(repositoriesModule, gatewayService(), administrativeService());
  }

  // Takes the application context from ApplicationContextModule, one reason that module has no
  // default. Provider id 2 caches the result. The address, order and customer repositories, the
  // price calculator and CheckoutPaymentFragment all share it through
  // provideExceptionMessageHelperProvider.
  private ExceptionMessageHelper exceptionMessageHelper() {
    return CustomerStringsCommunicationModule_ProvideExceptionMessageHelperFactory.provideExceptionMessageHelper(customerStringsCommunicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Returns the core network CustomerService type. customerService2 below returns a different
  // CustomerService type from the app's remote package, and each repository takes only its own
  // one.
  private CustomerService customerService() {
    return WebserviceModule_ProvidesCustomerServiceCoreDataFactory.providesCustomerServiceCoreData(webserviceModule, WebserviceModule_ProvidesApiServiceFactory.providesApiService(webserviceModule));
  }

  // Reads the exception helper through its cached provider rather than calling
  // exceptionMessageHelper(), so this repository shares the single helper instance. Cached itself
  // as id 4.
  private AddressRepository addressRepository() {
    return RepositoriesModule_ProvidesAddressRepositoryFactory.providesAddressRepository(repositoriesModule, customerService(), provideExceptionMessageHelperProvider.get());
  }

  // Used only by providersRepository.
  private LocationService locationService() {
    return WebserviceModule_ProvidesLocationServiceFactory.providesLocationService(webserviceModule, WebserviceModule_ProvidesApiServiceFactory.providesApiService(webserviceModule));
  }

  // Calls providesDatabase on every use, and each DAO method below calls it again. Whether the
  // DAOs end up on one database object therefore depends on DatabaseModule, not on this component.
  private AppDatabase appDatabase() {
    return DatabaseModule_ProvidesDatabaseFactory.providesDatabase(databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // One appDatabase() call per DAO. providersRepository pulls this once when provider id 5 first
  // runs.
  private ProviderDao providerDao() {
    return DatabaseModule_ProvidesProviderDaoFactory.providesProviderDao(databaseModule, appDatabase());
  }

  private ProviderService providerService() {
    return WebserviceModule_ProvidesProviderServiceFactory.providesProviderService(webserviceModule, WebserviceModule_ProvidesApiServiceFactory.providesApiService(webserviceModule));
  }

  // Combines the remote location and provider services with the local provider DAO. Cached by id 5
  // and shared by the address, checkout and order-detail ViewModels.
  private ProvidersRepository providersRepository() {
    return RepositoriesModule_ProvidesProvidersRepositoryFactory.providesProvidersRepository(repositoriesModule, locationService(), providerDao(), providerService());
  }

  // Each DAO method here resolves the database on its own, so building productsRepository calls
  // appDatabase() twice, once for this DAO and once for the FAQ DAO.
  private ProductDao productDao() {
    return DatabaseModule_ProvidesProductDaoFactory.providesProductDao(databaseModule, appDatabase());
  }

  private ProductFaqsDao productFaqsDao() {
    return DatabaseModule_ProvidesProductFaqsDaoFactory.providesProductFaqsDao(databaseModule, appDatabase());
  }

  // Shared input: productsRepository and purchasePriceCalculator each call this separately, and
  // each call hits providesApiService again.
  private ProductService productService() {
    return WebserviceModule_ProvidesProductsWebserviceFactory.providesProductsWebservice(webserviceModule, WebserviceModule_ProvidesApiServiceFactory.providesApiService(webserviceModule));
  }

  // Takes two DAOs and two remote services. Cached by id 6, so product detail and checkout screens
  // read the same repository.
  private ProductsRepository productsRepository() {
    return RepositoriesModule_ProvidesProductsRepositoryFactory.providesProductsRepository(repositoriesModule, productDao(), productFaqsDao(), productService(), gatewayService());
  }

  // Called by three builders: subscriptionsRepository, purchasePriceCalculator and
  // ordersRepository. Each call makes its own trip through the module.
  private SubscriptionService subscriptionService() {
    return WebserviceModule_ProvidesSubscriptionServiceFactory.providesSubscriptionService(webserviceModule, WebserviceModule_ProvidesApiServiceFactory.providesApiService(webserviceModule));
  }

  // The type DAO and the type-product DAO below both feed subscriptionsRepository, each after its
  // own appDatabase() call.
  private SubscriptionsTypeDao subscriptionsTypeDao() {
    return DatabaseModule_ProvidesSubscriptionsTypeDaoFactory.providesSubscriptionsTypeDao(databaseModule, appDatabase());
  }

  private SubscriptionsTypeProductDao subscriptionsTypeProductDao() {
    return DatabaseModule_ProvidesSubscriptionsTypeProductsDaoFactory.providesSubscriptionsTypeProductsDao(databaseModule, appDatabase());
  }

  // Cached by id 7. Only CheckoutViewModel consumes it among the ViewModels here.
  private SubscriptionsRepository subscriptionsRepository() {
    return RepositoriesModule_ProvidesSubscriptionsRepositoryFactory.providesSubscriptionsRepository(repositoriesModule, subscriptionService(), subscriptionsTypeDao(), subscriptionsTypeProductDao());
  }

  // Unscoped: no provider field wraps it, so each CheckoutViewModel receives a new calculator. Its
  // exception helper is still the shared singleton. Building one costs two further
  // providesApiService calls, for the subscription and product services.
  private PurchasePriceCalculator purchasePriceCalculator() {
    return PurchaseModule_ProvidesPurchasePriceCalculatorFactory.providesPurchasePriceCalculator(purchaseModule, subscriptionService(), productService(), provideExceptionMessageHelperProvider.get());
  }

  // Used only by ordersRepository.
  private OrderService orderService() {
    return WebserviceModule_ProvidesOrderServiceFactory.providesOrderService(webserviceModule, WebserviceModule_ProvidesApiServiceFactory.providesApiService(webserviceModule));
  }

  // Combines order and subscription services with the shared exception helper. Cached by id 8.
  private OrdersRepository ordersRepository() {
    return RepositoriesModule_ProvidesOrderRepositoryFactory.providesOrderRepository(repositoriesModule, orderService(), subscriptionService(), provideExceptionMessageHelperProvider.get());
  }

  // Local store behind jeffcardRepository. Like the other DAOs, it resolves the database per call.
  private JeffcardDao jeffcardDao() {
    return DatabaseModule_ProvidesJeffcardDaoFactory.providesJeffcardDao(databaseModule, appDatabase());
  }

  private JeffcardApiService jeffcardApiService() {
    return WebserviceModule_ProvidesJeffcardServiceFactory.providesJeffcardService(webserviceModule, WebserviceModule_ProvidesApiServiceFactory.providesApiService(webserviceModule));
  }

  // Cached by id 9. JeffcardViewModel and the recharge use case it receives both get this one
  // instance.
  private JeffcardRepository jeffcardRepository() {
    return RepositoriesModule_ProvidesJeffCardRepositoryFactory.providesJeffCardRepository(repositoriesModule, jeffcardDao(), jeffcardApiService());
  }

  // Returns the concrete historical-search DAO type. Its only consumer is
  // addressLaundryRepository.
  private SearchAddressHistoricalDaoImpl searchAddressHistoricalDaoImpl() {
    return DatabaseModule_ProvidesSearchAddressHistoricalDaoFactory.providesSearchAddressHistoricalDao(databaseModule, appDatabase());
  }

  // Reads DefaultProviderRepository from its singleton provider, so that field must be assigned
  // before id 11 first runs. initialize assigns it one line earlier, and both exist before the
  // constructor returns.
  private AddressLaundryRepository addressLaundryRepository() {
    return RepositoriesModule_ProvidesAddressLaundryRepositoryFactory.providesAddressLaundryRepository(repositoriesModule, searchAddressHistoricalDaoImpl(), providesProviderDefaultProviderRepositoryProvider.get());
  }

  // Unscoped. Every OrderDetailViewModel builds a fresh data source, repository and use case on
  // top of the value returned here.
  private TaxesApiService taxesApiService() {
    return WebserviceModule_ProvidesTaxesApiServiceFactory.providesTaxesApiService(webserviceModule, WebserviceModule_ProvidesApiServiceFactory.providesApiService(webserviceModule));
  }

  // Remote CustomerService from the app's own network package, distinct from the core one above.
  // Only customerRepository uses it.
  private com.eltetix.data.network.remote.CustomerService customerService2() {
    return WebserviceModule_ProvidesCustomerServiceFactory.providesCustomerService(webserviceModule, WebserviceModule_ProvidesApiServiceFactory.providesApiService(webserviceModule));
  }

  // Cached by id 13. ProfileViewModel is its only consumer among the ViewModels here.
  private CustomerRepository customerRepository() {
    return RepositoriesModule_ProvidesCustomerRepositoryFactory.providesCustomerRepository(repositoriesModule, customerService2(), provideExceptionMessageHelperProvider.get());
  }

  // The integer given to each SwitchingProvider selects a case in the root
  // SwitchingProvider.get(). Field, id and case must stay paired. With a mismatched id the field
  // would hold an object of another type, and the error would appear only where the value is cast
  // or used.
  @SuppressWarnings("unchecked")
  private void initialize(final AnalyticsModule analyticsModuleParam,
      final ApplicationContextModule applicationContextModuleParam,
      final CustomerStringsCommunicationModule customerStringsCommunicationModuleParam,
      final DatabaseModule databaseModuleParam, final PurchaseModule purchaseModuleParam,
      final RepositoriesModule repositoriesModuleParam,
      final WebserviceModule webserviceModuleParam,
      final WorksDomainModule worksDomainModuleParam) {
    this.providesGeolocationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GeolocationNetworkDatasource>(singletonC, 0));
    this.providesTimetablesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TimetablesRepository>(singletonC, 1));
    this.provideExceptionMessageHelperProvider = DoubleCheck.provider(new SwitchingProvider<ExceptionMessageHelper>(singletonC, 2));
    this.providesAnalyticsTrackerComponentProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsTrackerComponent>(singletonC, 3));
    this.providesAddressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddressRepository>(singletonC, 4));
    this.providesProvidersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProvidersRepository>(singletonC, 5));
    this.providesProductsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProductsRepository>(singletonC, 6));
    this.providesSubscriptionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionsRepository>(singletonC, 7));
    this.providesOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrdersRepository>(singletonC, 8));
    this.providesJeffCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<JeffcardRepository>(singletonC, 9));
    this.providesGeocoderProvider = DoubleCheck.provider(new SwitchingProvider<Geocoder>(singletonC, 10));
    // Id 12 is assigned before id 11 because the AddressLaundryRepository built by id 11 reads
    // this provider. Example: the first providesAddressLaundryRepositoryProvider.get() runs case
    // 11. That calls providesProviderDefaultProviderRepositoryProvider.get(), which runs case 12
    // once, and both results are stored. A second get() returns the stored repository without
    // touching case 12.
    this.providesProviderDefaultProviderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultProviderRepository>(singletonC, 12));
    this.providesAddressLaundryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddressLaundryRepository>(singletonC, 11));
    this.providesCustomerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CustomerRepository>(singletonC, 13));
  }

  // Empty: App has no members to receive from this graph, so the hook sets nothing.
  @Override
  public void injectApp(App app) {
  }

  // Returns a new builder on each call. Every ActivityRetainedC built from it is a separate scope
  // with its own lifecycle object.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  // Returns a new builder each time. The caller must pass the Service through service() before
  // build().
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // Needs no seed value, so build() may be called right away. Each call yields a new retained
  // component.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Seeded builders follow one pattern. The setter rejects null at once with checkNotNull, and
  // build() throws if the setter was never called. A component therefore cannot exist without its
  // Android instance.
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Storing the checked value lets build() test for a missing call. Calling the setter twice
      // keeps the last Service.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws when service() was never called. The check runs before any component is built.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Carries the whole ancestor chain (singleton, retained, activity and fragment) so the view
  // component it builds can reach any of them.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view fails here rather than later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // A builder used without view() fails at this point.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Same shape as the fragment-attached view builder, but parented directly on an activity with no
  // fragment in the chain.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Rejects a build() that was never given a view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Parented on the retained component rather than on an activity component, so the ViewModel
  // graph holds no activity component. A SavedStateHandle is mandatory.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Keeps the handle that RoomCancelViewModel and SearchAddressViewModel later read their
      // arguments from.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Throws when savedStateHandle() was never called, so a ViewModel component cannot exist
      // without saved state.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // The four feature modules are created new on every build(), so each ViewModel component
      // works with its own module instances. WorksDomainModule is not among them: it lives on the
      // root and is reached through singletonC.
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, new MapAddressModule(), new RoomCancelModule(), new SearchAddressModule(), new WorksAccessModule(), savedStateHandle);
    }
  }

  // Builds fragment components under a given activity component, so fragment injections can borrow
  // activity-level helpers.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Rejects a build() that was never given a fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Reached from ActivityRetainedCImpl.activityComponentBuilder(), so every activity component is
  // bound to the retained component that created its builder.
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws when activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // Leaf component for views inside a fragment. It keeps its ancestors and injects nothing.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      // The view argument is not stored. Only the ancestor references are kept.
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment scope. Three fragment types receive members, and the remaining hooks are empty.
  // ViewModel factory access is borrowed from the host activity component.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so a fragment's ViewModels use the same key set and a ViewModelC
     * builder tied to the same retained component as its host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the parent of the new view builder.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The public inject methods are what Hilt calls per fragment type. Those with a body forward
     * to a private helper that sets each field in turn.
     */
    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectCheckoutPaymentFragment(CheckoutPaymentFragment checkoutPaymentFragment) {
      injectCheckoutPaymentFragment2(checkoutPaymentFragment);
    }

    @Override
    public void injectCheckoutVisitFragment(CheckoutVisitFragment checkoutVisitFragment) {
      injectCheckoutVisitFragment2(checkoutVisitFragment);
    }

    /**
     * An empty hook means that fragment type takes nothing from this graph. If an injected field
     * is added to one of these types, the matching method must set it or the field stays unset.
     */
    @Override
    public void injectAddressBottomDialogFragment(
        AddressBottomDialogFragment addressBottomDialogFragment) {
    }

    @Override
    public void injectAddressesFragment(AddressesFragment addressesFragment) {
    }

    @Override
    public void injectCheckoutDeliveryVisitFragment(
        CheckoutDeliveryVisitFragment checkoutDeliveryVisitFragment) {
    }

    @Override
    public void injectCurrentAddressBottomDialogFragment(
        CurrentAddressBottomDialogFragment currentAddressBottomDialogFragment) {
    }

    @Override
    public void injectCustomerSubscriptionFragment(
        CustomerSubscriptionFragment customerSubscriptionFragment) {
    }

    @Override
    public void injectJeffCardFragment(JeffCardFragment jeffCardFragment) {
    }

    @Override
    public void injectJeffCardPromoFragment(JeffCardPromoFragment jeffCardPromoFragment) {
    }

    @Override
    public void injectJeffCardTransFragment(JeffCardTransFragment jeffCardTransFragment) {
    }

    @Override
    public void injectSelectAddressBottomDialogFragment(
        SelectAddressBottomDialogFragment selectAddressBottomDialogFragment) {
    }

    @Override
    public void injectSubscriptionListFragment(SubscriptionListFragment subscriptionListFragment) {
    }

    /**
     * VisitsTimetablePicker also appears as a plain constructor argument in
     * ActivityCImpl.timetableController(). Instances created there never pass through this hook.
     */
    @Override
    public void injectVisitsTimetablePicker(VisitsTimetablePicker visitsTimetablePicker) {
    }

    /**
     * The PlacesManager comes new from the activity component and wraps the singleton geolocation
     * data source.
     */
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectPlacesManager(instance, activityCImpl.placesManager());
      return instance;
    }

    /**
     * Gets the shared exception helper but a new TimetableController. This fragment therefore
     * shares no controller or picker objects with the visit fragment or the timetable activities,
     * only the singleton TimetablesRepository under them.
     */
    private CheckoutPaymentFragment injectCheckoutPaymentFragment2(CheckoutPaymentFragment instance) {
      CheckoutPaymentFragment_MembersInjector.injectExceptionMessageHelper(instance, singletonC.provideExceptionMessageHelperProvider.get());
      CheckoutPaymentFragment_MembersInjector.injectTimetableController(instance, activityCImpl.timetableController());
      return instance;
    }

    /**
     * Builds its own PlacesManager and TimetableController on each injection. Two instances of
     * this fragment share only the singleton repositories behind those helpers.
     */
    private CheckoutVisitFragment injectCheckoutVisitFragment2(CheckoutVisitFragment instance) {
      CheckoutVisitFragment_MembersInjector.injectPlacesManager(instance, activityCImpl.placesManager());
      CheckoutVisitFragment_MembersInjector.injectTimetableController(instance, activityCImpl.timetableController());
      return instance;
    }
  }

  // ViewModel scope, one per ViewModelCBuilder.build() call. It holds the SavedStateHandle, the
  // four feature modules and thirteen unscoped providers. getHiltViewModelMap exposes the
  // providers by class name, and each get() constructs a new ViewModel from singleton repositories
  // plus freshly built use cases.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final RoomCancelModule roomCancelModule;

    /**
     * Read by both RoomCancelViewModel and SearchAddressViewModel. Their arguments come from saved
     * state rather than from constructor callers.
     */
    private final SavedStateHandle savedStateHandle;

    private final WorksAccessModule worksAccessModule;

    private final MapAddressModule mapAddressModule;

    private final SearchAddressModule searchAddressModule;

    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these providers is wrapped in DoubleCheck, so each get() returns a new ViewModel.
     * Whoever calls get() is the one that keeps the instance.
     */
    private Provider<AccessViewModel> accessViewModelProvider;

    private Provider<AddressViewModel> addressViewModelProvider;

    private Provider<CheckoutViewModel> checkoutViewModelProvider;

    private Provider<JeffcardViewModel> jeffcardViewModelProvider;

    private Provider<MapAddressViewModel> mapAddressViewModelProvider;

    private Provider<OrderDetailViewModel> orderDetailViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RoomCancelViewModel> roomCancelViewModelProvider;

    private Provider<SearchAddressViewModel> searchAddressViewModelProvider;

    private Provider<TimetablePickerViewModel> timetablePickerViewModelProvider;

    private Provider<TimetableViewModel> timetableViewModelProvider;

    private Provider<WorksHomeViewModel> worksHomeViewModelProvider;

    private ViewModelCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, MapAddressModule mapAddressModuleParam,
        RoomCancelModule roomCancelModuleParam, SearchAddressModule searchAddressModuleParam,
        WorksAccessModule worksAccessModuleParam, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.worksAccessModule = worksAccessModuleParam;
      this.mapAddressModule = mapAddressModuleParam;
      this.roomCancelModule = roomCancelModuleParam;
      this.savedStateHandle = savedStateHandleParam;
      this.searchAddressModule = searchAddressModuleParam;
      initialize(mapAddressModuleParam, roomCancelModuleParam, searchAddressModuleParam, worksAccessModuleParam, savedStateHandleParam);

    }

    /**
     * Three works-access collaborators are requested from worksAccessModule on each call. The
     * analytics tracker is the shared singleton.
     */
    private AccessViewModel accessViewModel() {
      return new AccessViewModel(WorksAccessModule_ProvideOpenIdAuthRepositoryFactory.provideOpenIdAuthRepository(worksAccessModule), WorksAccessModule_ProvideGetUserKeyUseCaseFactory.provideGetUserKeyUseCase(worksAccessModule), WorksAccessModule_ProvideOpenDoorUseCaseFactory.provideOpenDoorUseCase(worksAccessModule), singletonC.providesAnalyticsTrackerComponentProvider.get());
    }

    /**
     * All three dependencies come from cached root providers, so every AddressViewModel shares the
     * same repositories and tracker.
     */
    private AddressViewModel addressViewModel() {
      return new AddressViewModel(singletonC.providesAddressRepositoryProvider.get(), singletonC.providesProvidersRepositoryProvider.get(), singletonC.providesAnalyticsTrackerComponentProvider.get());
    }

    /**
     * Takes seven dependencies: six cached repositories and one new PurchasePriceCalculator.
     * Example: building it runs purchasePriceCalculator(), which calls providesApiService twice,
     * for the subscription and product services. If the repositories have not been requested yet,
     * their providers build them now and cache them.
     */
    private CheckoutViewModel checkoutViewModel() {
      return new CheckoutViewModel(singletonC.providesAddressRepositoryProvider.get(), singletonC.providesProductsRepositoryProvider.get(), singletonC.providesSubscriptionsRepositoryProvider.get(), singletonC.providesProvidersRepositoryProvider.get(), singletonC.providesTimetablesRepositoryProvider.get(), singletonC.purchasePriceCalculator(), singletonC.providesOrderRepositoryProvider.get());
    }

    /**
     * The recharge use case is handed the same cached JeffcardRepository as the ViewModel itself,
     * so both work on one repository instance.
     */
    private JeffcardViewModel jeffcardViewModel() {
      return new JeffcardViewModel(singletonC.providesJeffCardRepositoryProvider.get(), jeffCardRechargeUseCase());
    }

    private JeffCardRechargeUseCase jeffCardRechargeUseCase() {
      return new JeffCardRechargeUseCase(singletonC.providesJeffCardRepositoryProvider.get());
    }

    /**
     * Four use cases are built new for each ViewModel. Two wrap fresh Google API service objects,
     * one the cached Geocoder, and one the cached AddressLaundryRepository. Session prefs come
     * from this component's mapAddressModule.
     */
    private MapAddressViewModel mapAddressViewModel() {
      return new MapAddressViewModel(getAddressByLatLngUseCase(), getLatLngFromLocationNameUseCase(), getAddressWithLaundryServiceUseCase(), getAddressByNameUseCase(), singletonC.providesAddressRepositoryProvider.get(), singletonC.providesAnalyticsTrackerComponentProvider.get(), MapAddressModule_SessionPrefsUserProviderFactory.sessionPrefsUserProvider(mapAddressModule));
    }

    /**
     * Asks the root for a new GoogleApiService, so this use case and the by-name one below each
     * get their own service object.
     */
    private GetAddressByLatLngUseCase getAddressByLatLngUseCase() {
      return MapAddressModule_GetStreetAddressByLatLngUseCaseProviderFactory.getStreetAddressByLatLngUseCaseProvider(mapAddressModule, singletonC.googleApiService());
    }

    /**
     * Uses the cached Geocoder from provider id 10, created by RepositoriesModule the first time
     * it is needed.
     */
    private GetLatLngFromLocationNameUseCase getLatLngFromLocationNameUseCase() {
      return MapAddressModule_GetGetLatLngFromLocationNameUseCaseProviderFactory.getGetLatLngFromLocationNameUseCaseProvider(mapAddressModule, singletonC.providesGeocoderProvider.get());
    }

    /**
     * Wraps the cached AddressLaundryRepository. Requesting it can trigger cases 11 and 12 of the
     * root switch on first use.
     */
    private GetAddressWithLaundryServiceUseCase getAddressWithLaundryServiceUseCase() {
      return MapAddressModule_GetAddressWithLaundryServiceUseCaseProviderFactory.getAddressWithLaundryServiceUseCaseProvider(mapAddressModule, singletonC.providesAddressLaundryRepositoryProvider.get());
    }

    private GetAddressByNameUseCase getAddressByNameUseCase() {
      return MapAddressModule_GetAddressByNameUseCaseProviderFactory.getAddressByNameUseCaseProvider(mapAddressModule, singletonC.googleApiService());
    }

    /**
     * Two cached repositories plus a taxes use case whose whole chain is built new on each call.
     */
    private OrderDetailViewModel orderDetailViewModel() {
      return new OrderDetailViewModel(singletonC.providesTimetablesRepositoryProvider.get(), singletonC.providesProvidersRepositoryProvider.get(), getHasTaxesUseCase());
    }

    /**
     * The chain is built innermost first: taxesApiService, then the network data source, the
     * repository and the use case. None of these is cached, so each OrderDetailViewModel has its
     * own.
     */
    private GetHasTaxesUseCase getHasTaxesUseCase() {
      return new GetHasTaxesUseCase(providerTaxesRepository());
    }

    private ProviderTaxesRepository providerTaxesRepository() {
      return new ProviderTaxesRepository(providerTaxesNetworkDataSource());
    }

    private ProviderTaxesNetworkDataSource providerTaxesNetworkDataSource() {
      return new ProviderTaxesNetworkDataSource(singletonC.taxesApiService());
    }

    /**
     * Uses the cached product and address repositories. Nothing is read from saved state.
     */
    private ProductDetailViewModel productDetailViewModel() {
      return new ProductDetailViewModel(singletonC.providesProductsRepositoryProvider.get(), singletonC.providesAddressRepositoryProvider.get());
    }

    private ProfileViewModel profileViewModel() {
      return new ProfileViewModel(singletonC.providesCustomerRepositoryProvider.get(), singletonC.providesAddressRepositoryProvider.get());
    }

    /**
     * The booking id and booking date come from this component's SavedStateHandle through
     * roomCancelModule. What happens when the handle lacks them depends on that module. Three use
     * cases come from the root's WorksDomainModule, reached through singletonC.
     */
    private RoomCancelViewModel roomCancelViewModel() {
      return new RoomCancelViewModel(namedString(), namedRoomBookingDate(), WorksDomainModule_ProvideGetCancelOptionsUseCaseFactory.provideGetCancelOptionsUseCase(singletonC.worksDomainModule), WorksDomainModule_ProvideCancelRoomBookingUseCaseFactory.provideCancelRoomBookingUseCase(singletonC.worksDomainModule), WorksDomainModule_ProvideGetCancelPriorHoursUseCaseFactory.provideGetCancelPriorHoursUseCase(singletonC.worksDomainModule), singletonC.providesAnalyticsTrackerComponentProvider.get());
    }

    /**
     * Booking id for RoomCancelViewModel. namedString2 below reads a different value from the same
     * handle for another ViewModel, so the two calls must not be swapped.
     */
    private String namedString() {
      return RoomCancelModule_BookingIdProviderFactory.bookingIdProvider(roomCancelModule, savedStateHandle);
    }

    private RoomBookingDate namedRoomBookingDate() {
      // Calls the module method directly instead of through a factory class, passing the same
      // SavedStateHandle as the booking id lookup.
      return roomCancelModule.bookingDateTimeProvider(savedStateHandle);
    }

    /**
     * The put and get historical use cases both wrap the same cached AddressLaundryRepository, so
     * they operate on one repository instance. The starting position and address text come from
     * saved state.
     */
    private SearchAddressViewModel searchAddressViewModel() {
      return new SearchAddressViewModel(namedLatLng(), namedString2(), getAutoCompletePredictionsUseCase(), SearchAddressModule_SessionPrefsProviderFactory.sessionPrefsProvider(searchAddressModule), putSearchAddressHistoricalUseCase(), getSearchAddressHistoricalUseCase(), singletonC.providesAnalyticsTrackerComponentProvider.get());
    }

    /**
     * Starting coordinates for the search screen, read from saved state by searchAddressModule.
     */
    private LatLng namedLatLng() {
      return searchAddressModule.addressLatLngProvider(savedStateHandle);
    }

    /**
     * Address text for the search screen, from the same handle as the coordinates.
     */
    private String namedString2() {
      return searchAddressModule.addressProvider(savedStateHandle);
    }

    /**
     * The geo retriever repository is taken from the root's RepositoriesModule but not cached, so
     * each SearchAddressViewModel gets its own.
     */
    private GetAutoCompletePredictionsUseCase getAutoCompletePredictionsUseCase() {
      return SearchAddressModule_GetAutoCompletePredictionsUseCaseProviderFactory.getAutoCompletePredictionsUseCaseProvider(searchAddressModule, RepositoriesModule_ProvidesGeoRetrieverRepositoryFactory.providesGeoRetrieverRepository(singletonC.repositoriesModule));
    }

    private PutSearchAddressHistoricalUseCase putSearchAddressHistoricalUseCase() {
      // The put use case and the get use case below differ only in the module method. Both receive
      // the cached AddressLaundryRepository.
      return SearchAddressModule_PutSuggestedAddressProviderFactory.putSuggestedAddressProvider(searchAddressModule, singletonC.providesAddressLaundryRepositoryProvider.get());
    }

    private GetSearchAddressHistoricalUseCase getSearchAddressHistoricalUseCase() {
      return SearchAddressModule_GetSuggestedAddressProviderFactory.getSuggestedAddressProvider(searchAddressModule, singletonC.providesAddressLaundryRepositoryProvider.get());
    }

    /**
     * Only needs the cached TimetablesRepository, the same instance the timetable controllers use.
     */
    private TimetablePickerViewModel timetablePickerViewModel() {
      return new TimetablePickerViewModel(singletonC.providesTimetablesRepositoryProvider.get());
    }

    /**
     * Only needs the cached AddressRepository.
     */
    private TimetableViewModel timetableViewModel() {
      return new TimetableViewModel(singletonC.providesAddressRepositoryProvider.get());
    }

    /**
     * Both collaborators come from the root's WorksDomainModule, called again for every
     * WorksHomeViewModel.
     */
    private WorksHomeViewModel worksHomeViewModel() {
      return new WorksHomeViewModel(WorksDomainModule_ProvideUserOnboardingServiceFactory.provideUserOnboardingService(singletonC.worksDomainModule), WorksDomainModule_ProvideGetUserStatusUseCaseFactory.provideGetUserStatusUseCase(singletonC.worksDomainModule));
    }

    /**
     * Index order matches the switch in the nested SwitchingProvider and the order of entries in
     * getHiltViewModelMap. Each provider keeps all three component references because the case
     * methods live on viewModelCImpl and reach singletons through singletonC.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MapAddressModule mapAddressModuleParam,
        final RoomCancelModule roomCancelModuleParam,
        final SearchAddressModule searchAddressModuleParam,
        final WorksAccessModule worksAccessModuleParam, final SavedStateHandle savedStateHandleParam) {
      this.accessViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.addressViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.checkoutViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.jeffcardViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.mapAddressViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.orderDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.productDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.roomCancelViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.searchAddressViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.timetablePickerViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.timetableViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.worksHomeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
    }

    /**
     * Keys are fully qualified class names. Each raw cast widens a typed provider to
     * Provider<ViewModel>, and the map is rebuilt on every call. Example: a lookup of
     * "com.eltetix.viewmodels.ProfileViewModel" yields the provider with id 7. Its get() builds a
     * ProfileViewModel from the cached customer and address repositories.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(13).put("com.melnemex.works.presentation.access.AccessViewModel", ((Provider) accessViewModelProvider)).put("com.eltetix.viewmodels.AddressViewModel", ((Provider) addressViewModelProvider)).put("com.eltetix.viewmodels.CheckoutViewModel", ((Provider) checkoutViewModelProvider)).put("com.eltetix.viewmodels.JeffcardViewModel", ((Provider) jeffcardViewModelProvider)).put("com.melnemex.laundry.presentation.MapAddressViewModel", ((Provider) mapAddressViewModelProvider)).put("com.eltetix.viewmodels.OrderDetailViewModel", ((Provider) orderDetailViewModelProvider)).put("com.eltetix.viewmodels.ProductDetailViewModel", ((Provider) productDetailViewModelProvider)).put("com.eltetix.viewmodels.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.melnemex.works.presentation.room_cancel.RoomCancelViewModel", ((Provider) roomCancelViewModelProvider)).put("com.melnemex.laundry.presentation.SearchAddressViewModel", ((Provider) searchAddressViewModelProvider)).put("com.eltetix.viewmodels.TimetablePickerViewModel", ((Provider) timetablePickerViewModelProvider)).put("com.eltetix.viewmodels.TimetableViewModel", ((Provider) timetableViewModelProvider)).put("com.melnemex.works.presentation.home.WorksHomeViewModel", ((Provider) worksHomeViewModelProvider)).build();
    }

    /**
     * One class serves all thirteen ViewModel providers and picks what to build by id. Adding a
     * ViewModel means adding a field, an id in initialize, a case here and a map entry.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case casts its result to T. The cast is unchecked, so a wrong pairing appears only
        // where the caller uses the value.
        switch (id) {
          case 0: // com.melnemex.works.presentation.access.AccessViewModel 
          return (T) viewModelCImpl.accessViewModel();

          case 1: // com.eltetix.viewmodels.AddressViewModel 
          return (T) viewModelCImpl.addressViewModel();

          case 2: // com.eltetix.viewmodels.CheckoutViewModel 
          return (T) viewModelCImpl.checkoutViewModel();

          case 3: // com.eltetix.viewmodels.JeffcardViewModel 
          return (T) viewModelCImpl.jeffcardViewModel();

          case 4: // com.melnemex.laundry.presentation.MapAddressViewModel 
          return (T) viewModelCImpl.mapAddressViewModel();

          case 5: // com.eltetix.viewmodels.OrderDetailViewModel 
          return (T) viewModelCImpl.orderDetailViewModel();

          case 6: // com.eltetix.viewmodels.ProductDetailViewModel 
          return (T) viewModelCImpl.productDetailViewModel();

          case 7: // com.eltetix.viewmodels.ProfileViewModel 
          return (T) viewModelCImpl.profileViewModel();

          case 8: // com.melnemex.works.presentation.room_cancel.RoomCancelViewModel 
          return (T) viewModelCImpl.roomCancelViewModel();

          case 9: // com.melnemex.laundry.presentation.SearchAddressViewModel 
          return (T) viewModelCImpl.searchAddressViewModel();

          case 10: // com.eltetix.viewmodels.TimetablePickerViewModel 
          return (T) viewModelCImpl.timetablePickerViewModel();

          case 11: // com.eltetix.viewmodels.TimetableViewModel 
          return (T) viewModelCImpl.timetableViewModel();

          case 12: // com.melnemex.works.presentation.home.WorksHomeViewModel 
          return (T) viewModelCImpl.worksHomeViewModel();

          // Any id outside 0 to 12 reaches here. The AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity scope. Six activity types receive a PlacesManager or a TimetableController, and the
  // other hooks are empty. It also supplies the ViewModel factory pieces and child builders for
  // fragments and views.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      // The activity argument is not stored. Nothing built in this component reads it.
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty hooks here mean the activity type has no members to take from this graph.
     */
    @Override
    public void injectAccessActivity(AccessActivity accessActivity) {
    }

    @Override
    public void injectActiveSubscriptionActivity(ActiveSubscriptionActivity activeSubscriptionActivity) {
    }

    @Override
    public void injectAddressEditActivity(AddressEditActivity addressEditActivity) {
    }

    @Override
    public void injectAddressesActivity(AddressesActivity addressesActivity) {
    }

    /**
     * Helpers with a suffix 2 do the field work so that the public override stays a one-line
     * forward.
     */
    @Override
    public void injectAddressInputActivity(AddressInputActivity addressInputActivity) {
      injectAddressInputActivity2(addressInputActivity);
    }

    /**
     * AddressConfirmActivity is filled through the BaseGeolocationActivity injector, so its
     * PlacesManager lands in the field declared on that base type.
     */
    @Override
    public void injectAddressConfirmActivity(AddressConfirmActivity addressConfirmActivity) {
      injectAddressConfirmActivity2(addressConfirmActivity);
    }

    @Override
    public void injectBaseGeolocationActivity(BaseGeolocationActivity baseGeolocationActivity) {
      injectBaseGeolocationActivity2(baseGeolocationActivity);
    }

    /**
     * Same as the address-confirm case: filled through the base geolocation injector.
     */
    @Override
    public void injectConfirmLocalActivity(ConfirmLocalActivity confirmLocalActivity) {
      injectConfirmLocalActivity2(confirmLocalActivity);
    }

    @Override
    public void injectAuxFragmentActivity(AuxFragmentActivity auxFragmentActivity) {
    }

    @Override
    public void injectCheckoutActivity(CheckoutActivity checkoutActivity) {
    }

    @Override
    public void injectCongratulationsActivity(CongratulationsActivity congratulationsActivity) {
    }

    @Override
    public void injectLaundryMainActivity(LaundryMainActivity laundryMainActivity) {
    }

    @Override
    public void injectMapAddressActivity(MapAddressActivity mapAddressActivity) {
    }

    @Override
    public void injectNewCheckoutActivity(NewCheckoutActivity newCheckoutActivity) {
    }

    @Override
    public void injectOrderDetailActivity(OrderDetailActivity orderDetailActivity) {
    }

    @Override
    public void injectOrderSubscriptionRestoreTimetableActivity(
        OrderSubscriptionRestoreTimetableActivity orderSubscriptionRestoreTimetableActivity) {
      // Gets its own TimetableController, not shared with any fragment or other activity.
      injectOrderSubscriptionRestoreTimetableActivity2(orderSubscriptionRestoreTimetableActivity);
    }

    @Override
    public void injectOrderTimetableActivity(OrderTimetableActivity orderTimetableActivity) {
      injectOrderTimetableActivity2(orderTimetableActivity);
    }

    @Override
    public void injectProductDetailActivity(ProductDetailActivity productDetailActivity) {
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
    }

    @Override
    public void injectRoomCancelActivity(RoomCancelActivity roomCancelActivity) {
    }

    @Override
    public void injectSearchAddressActivity(SearchAddressActivity searchAddressActivity) {
    }

    @Override
    public void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity) {
    }

    @Override
    public void injectThanksOrderCheckoutActivity(ThanksOrderCheckoutActivity thanksOrderCheckoutActivity) {
    }

    @Override
    public void injectWorksHomeActivity(WorksHomeActivity worksHomeActivity) {
    }

    /**
     * Builds a new factory wrapper on each call from the Application, the ViewModel key set and a
     * fresh ViewModelC builder. ViewModels it creates are parented on the retained component, not
     * on this activity component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Keys come from each ViewModel's KeyModule factory. The same thirteen classes appear as
      // string keys in ViewModelCImpl.getHiltViewModelMap.
      return SetBuilder.<String>newSetBuilder(13).add(AccessViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CheckoutViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(JeffcardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MapAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RoomCancelViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TimetablePickerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TimetableViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WorksHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Like the factory above, the builder is parented on the retained component, so the activity
      // component is not part of the ViewModel chain.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component as the fragment component's parent, which is how fragments
      // reach placesManager() and timetableController().
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * New on every call. All instances wrap the same cached geolocation data source from provider
     * id 0.
     */
    private PlacesManager placesManager() {
      return new PlacesManager(singletonC.providesGeolocationRepositoryProvider.get());
    }

    private TimetableController timetableController() {
      // New on every call, with two VisitsTimetablePicker objects created by direct construction
      // and the cached TimetablesRepository. Example: opening OrderTimetableActivity and then
      // injecting a CheckoutPaymentFragment yields two controllers and four pickers but only one
      // repository.
      return new TimetableController(new VisitsTimetablePicker(), new VisitsTimetablePicker(), singletonC.providesTimetablesRepositoryProvider.get());
    }

    /**
     * Uses the activity's own injector, unlike the three geolocation activities below that share
     * the base-type injector.
     */
    private AddressInputActivity injectAddressInputActivity2(AddressInputActivity instance) {
      AddressInputActivity_MembersInjector.injectPlacesManager(instance, placesManager());
      return instance;
    }

    private AddressConfirmActivity injectAddressConfirmActivity2(AddressConfirmActivity instance) {
      BaseGeolocationActivity_MembersInjector.injectPlacesManager(instance, placesManager());
      return instance;
    }

    /**
     * Covers the base type itself. The confirm activities above call the same injector method.
     */
    private BaseGeolocationActivity injectBaseGeolocationActivity2(BaseGeolocationActivity instance) {
      BaseGeolocationActivity_MembersInjector.injectPlacesManager(instance, placesManager());
      return instance;
    }

    private ConfirmLocalActivity injectConfirmLocalActivity2(ConfirmLocalActivity instance) {
      BaseGeolocationActivity_MembersInjector.injectPlacesManager(instance, placesManager());
      return instance;
    }

    private OrderSubscriptionRestoreTimetableActivity injectOrderSubscriptionRestoreTimetableActivity2(
        OrderSubscriptionRestoreTimetableActivity instance) {
      // Receives a controller built only for this injection.
      OrderSubscriptionRestoreTimetableActivity_MembersInjector.injectTimetableController(instance, timetableController());
      return instance;
    }

    private OrderTimetableActivity injectOrderTimetableActivity2(OrderTimetableActivity instance) {
      OrderTimetableActivity_MembersInjector.injectTimetableController(instance, timetableController());
      return instance;
    }
  }

  // View component for views attached directly to an activity. It holds its ancestors, injects
  // nothing and does not keep the view.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Service scope. Nothing is injected into services, and the Service argument is not stored.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerApp_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  // Retained scope between the singleton and activity components. Its only own binding is the
  // ActivityRetainedLifecycle.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized by DoubleCheck, so every activity component under this retained component sees one
     * lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;

      // Runs before any caller can reach getActivityRetainedLifecycle, so lifecycleProvider is
      // never null when read.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call. Each activity component it builds points back at this same
      // retained component.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle object, and every later call returns that same
      // object.
      return lifecycleProvider.get();
    }

    /**
     * Single-case switch: id 0 creates the lifecycle, and any other id is an error.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApp_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates the lifecycle object itself. The DoubleCheck around this provider is what
          // makes it unique per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Switch for the fourteen root singleton bindings. initialize always wraps it in DoubleCheck, so
  // a case body runs again only if an earlier attempt threw.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerApp_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Example: providesCustomerRepositoryProvider holds id 13. Its first get() lands in case 13,
      // which calls customerRepository(). That in turn pulls the cached exception helper through
      // id 2.
      switch (id) {
        case 0: // com.melnemex.core.data.repository.GeolocationNetworkDatasource 
        return (T) singletonC.geolocationNetworkDatasource();

        case 1: // com.eltetix.data.repositories.TimetablesRepository 
        return (T) singletonC.timetablesRepository();

        case 2: // com.melnemex.core.data.errors.ExceptionMessageHelper 
        return (T) singletonC.exceptionMessageHelper();

        case 3: // com.melnemex.core.analytics.v2.AnalyticsTrackerComponent 
        // This case, case 10 and case 12 call the module factory directly because they need no
        // other bindings from this graph.
        return (T) AnalyticsModule_ProvidesAnalyticsTrackerComponentFactory.providesAnalyticsTrackerComponent(singletonC.analyticsModule);

        case 4: // com.melnemex.core.domain.repository.AddressRepository 
        return (T) singletonC.addressRepository();

        case 5: // com.eltetix.data.repositories.ProvidersRepository 
        return (T) singletonC.providersRepository();

        case 6: // com.eltetix.data.repositories.ProductsRepository 
        return (T) singletonC.productsRepository();

        case 7: // com.eltetix.data.repositories.SubscriptionsRepository 
        return (T) singletonC.subscriptionsRepository();

        case 8: // com.eltetix.data.repositories.OrdersRepository 
        return (T) singletonC.ordersRepository();

        case 9: // com.eltetix.data.repositories.JeffcardRepository 
        return (T) singletonC.jeffcardRepository();

        case 10: // android.location.Geocoder 
        // Backs the Geocoder used by the map-address use case that resolves a location name.
        return (T) RepositoriesModule_ProvidesGeocoderFactory.providesGeocoder(singletonC.repositoriesModule);

        case 11: // com.melnemex.laundry.domain.repository.AddressLaundryRepository 
        return (T) singletonC.addressLaundryRepository();

        case 12: // com.melnemex.core.data.repository.DefaultProviderRepository 
        // Asked for by id 11 during AddressLaundryRepository construction, and nowhere else in
        // this file.
        return (T) RepositoriesModule_ProvidesProviderDefaultProviderRepositoryFactory.providesProviderDefaultProviderRepository(singletonC.repositoriesModule);

        case 13: // com.eltetix.data.repositories.CustomerRepository 
        return (T) singletonC.customerRepository();

        // Reached only if a provider is created with an id outside 0 to 13.
        default: throw new AssertionError(id);
      }
    }
  }

  // Collects module instances before the root is built. Only ApplicationContextModule must be
  // supplied, and build() gives the others new default instances. Every setter rejects null at
  // once.
  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private ApplicationContextModule applicationContextModule;

    private CustomerStringsCommunicationModule customerStringsCommunicationModule;

    private DatabaseModule databaseModule;

    private PurchaseModule purchaseModule;

    private RepositoriesModule repositoriesModule;

    private WebserviceModule webserviceModule;

    private WorksDomainModule worksDomainModule;

    /**
     * Private, so builders come only from DaggerApp_HiltComponents_SingletonC.builder().
     */
    private Builder() {
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      // Setting a module here replaces the default instance build() would otherwise create.
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // The one setter that must be called before build(). The context it carries feeds the
      // database, the exception helper and the Application used by the ViewModel factory.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder contextModule(ContextModule contextModule) {
      // Still rejects null, so passing null throws even though the value is then dropped.
      Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder customerStringsCommunicationModule(
        CustomerStringsCommunicationModule customerStringsCommunicationModule) {
      this.customerStringsCommunicationModule = Preconditions.checkNotNull(customerStringsCommunicationModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      // An override here changes where every DAO method gets its database from, because each calls
      // providesDatabase on this module.
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder geolocationModule(GeolocationModule geolocationModule) {
      // Checked for null and dropped, like contextModule.
      Preconditions.checkNotNull(geolocationModule);
      return this;
    }

    public Builder purchaseModule(PurchaseModule purchaseModule) {
      this.purchaseModule = Preconditions.checkNotNull(purchaseModule);
      return this;
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      // Also the source of the Geocoder, DefaultProviderRepository and geo retriever bindings,
      // which call this module directly.
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder timetableModule(TimetableModule timetableModule) {
      // Checked for null and dropped, like the other deprecated setters.
      Preconditions.checkNotNull(timetableModule);
      return this;
    }

    public Builder webserviceModule(WebserviceModule webserviceModule) {
      // An override changes every service method, since each calls providesApiService on this
      // module.
      this.webserviceModule = Preconditions.checkNotNull(webserviceModule);
      return this;
    }

    public Builder worksDomainModule(WorksDomainModule worksDomainModule) {
      this.worksDomainModule = Preconditions.checkNotNull(worksDomainModule);
      return this;
    }

    /**
     * May be called more than once. Each call builds a separate root component. Defaults are
     * written back into this builder's fields, so later builds reuse the same module instances.
     */
    public App_HiltComponents.SingletonC build() {
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // Throws if applicationContextModule was never set. No default can be made because the
      // application context comes from outside the graph.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (customerStringsCommunicationModule == null) {
        this.customerStringsCommunicationModule = new CustomerStringsCommunicationModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (purchaseModule == null) {
        this.purchaseModule = new PurchaseModule();
      }
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      if (webserviceModule == null) {
        this.webserviceModule = new WebserviceModule();
      }
      if (worksDomainModule == null) {
        this.worksDomainModule = new WorksDomainModule();
      }
      // All eight module fields are non-null here: seven by default or setter, and the application
      // one by the check above.
      return new DaggerApp_HiltComponents_SingletonC(analyticsModule, applicationContextModule, customerStringsCommunicationModule, databaseModule, purchaseModule, repositoriesModule, webserviceModule, worksDomainModule);
    }
  }
}
