/*
 * Declares the Dagger component tree that Hilt uses to inject this application, from one root down
 * to per-activity, per-fragment, per-view, per-service and per-view-model children. Each child is
 * reached only through its parent. A builder module installed on the parent names the child as a
 * subcomponent and binds its Builder to Hilt's generic builder type, and the parent implements the
 * matching entry point so Hilt's component managers can fetch that builder. Creation therefore
 * runs in order: SingletonC first, then ActivityRetainedC, then ActivityC and ViewModelC, then
 * FragmentC and ViewC, then ViewWithFragmentC. Bindings from a component's modules are visible to
 * it and all its descendants, but not to its ancestors.
 */
package com.eltetix;

import com.melnemex.laundry.di.MapAddressModule;
import com.melnemex.laundry.di.SearchAddressModule;
import com.melnemex.laundry.presentation.MapAddressActivity_GeneratedInjector;
import com.melnemex.laundry.presentation.MapAddressViewModel_HiltModules;
import com.melnemex.laundry.presentation.SearchAddressActivity_GeneratedInjector;
import com.melnemex.laundry.presentation.SearchAddressViewModel_HiltModules;
import com.melnemex.works.di.WorksAccessModule;
import com.melnemex.works.di.WorksDomainModule;
import com.melnemex.works.presentation.access.AccessActivity_GeneratedInjector;
import com.melnemex.works.presentation.access.AccessViewModel_HiltModules;
import com.melnemex.works.presentation.home.WorksHomeActivity_GeneratedInjector;
import com.melnemex.works.presentation.home.WorksHomeViewModel_HiltModules;
import com.melnemex.works.presentation.room_cancel.RoomCancelActivity_GeneratedInjector;
import com.melnemex.works.presentation.room_cancel.RoomCancelModule;
import com.melnemex.works.presentation.room_cancel.RoomCancelViewModel_HiltModules;
import com.eltetix.di.modules.ContextModule;
import com.eltetix.di.modules.CustomerStringsCommunicationModule;
import com.eltetix.di.modules.DatabaseModule;
import com.eltetix.di.modules.GeolocationModule;
import com.eltetix.di.modules.PurchaseModule;
import com.eltetix.di.modules.RepositoriesModule;
import com.eltetix.di.modules.TimetableModule;
import com.eltetix.di.modules.WebserviceModule;
import com.eltetix.di.v2.AnalyticsModule;
import com.eltetix.ui.AuxFragmentActivity_GeneratedInjector;
import com.eltetix.ui.activesubscription.ActiveSubscriptionActivity_GeneratedInjector;
import com.eltetix.ui.checkout.presentation.NewCheckoutActivity_GeneratedInjector;
import com.eltetix.ui.checkout.presentation.visit.delivery.CheckoutDeliveryVisitFragment_GeneratedInjector;
import com.eltetix.ui.components.timetablePicker.VisitsTimetablePicker_GeneratedInjector;
import com.eltetix.ui.congratulations.CongratulationsActivity_GeneratedInjector;
import com.eltetix.ui.laundrymain.presentation.LaundryMainActivity_GeneratedInjector;
import com.eltetix.ui.location.address.AddressInputActivity_GeneratedInjector;
import com.eltetix.ui.location.map.AddressConfirmActivity_GeneratedInjector;
import com.eltetix.ui.location.map.BaseGeolocationActivity_GeneratedInjector;
import com.eltetix.ui.location.map.ConfirmLocalActivity_GeneratedInjector;
import com.eltetix.ui.main.addresses.AddressBottomDialogFragment_GeneratedInjector;
import com.eltetix.ui.main.addresses.AddressesActivity_GeneratedInjector;
import com.eltetix.ui.main.addresses.AddressesFragment_GeneratedInjector;
import com.eltetix.ui.main.addresses.CurrentAddressBottomDialogFragment_GeneratedInjector;
import com.eltetix.ui.main.addresses.SelectAddressBottomDialogFragment_GeneratedInjector;
import com.eltetix.ui.main.addresses.edit.AddressEditActivity_GeneratedInjector;
import com.eltetix.ui.main.jeffcard.JeffCardFragment_GeneratedInjector;
import com.eltetix.ui.main.jeffcard.JeffCardPromoFragment_GeneratedInjector;
import com.eltetix.ui.main.jeffcard.JeffCardTransFragment_GeneratedInjector;
import com.eltetix.ui.main.orders.detail.OrderDetailActivity_GeneratedInjector;
import com.eltetix.ui.main.orders.detail.OrderSubscriptionRestoreTimetableActivity_GeneratedInjector;
import com.eltetix.ui.main.orders.detail.OrderTimetableActivity_GeneratedInjector;
import com.eltetix.ui.main.profile.ProfileActivity_GeneratedInjector;
import com.eltetix.ui.main.profile.ProfileFragment_GeneratedInjector;
import com.eltetix.ui.main.referral.ThanksOrderCheckoutActivity_GeneratedInjector;
import com.eltetix.ui.main.shop.ProductDetailActivity_GeneratedInjector;
import com.eltetix.ui.main.shop.checkout.CheckoutActivity_GeneratedInjector;
import com.eltetix.ui.main.shop.checkout.CheckoutPaymentFragment_GeneratedInjector;
import com.eltetix.ui.main.shop.checkout.CheckoutVisitFragment_GeneratedInjector;
import com.eltetix.ui.main.subscriptions.CustomerSubscriptionFragment_GeneratedInjector;
import com.eltetix.ui.subscription.presentation.SubscriptionActivity_GeneratedInjector;
import com.eltetix.ui.subscription.presentation.list.SubscriptionListFragment_GeneratedInjector;
import com.eltetix.viewmodels.AddressViewModel_HiltModules;
import com.eltetix.viewmodels.CheckoutViewModel_HiltModules;
import com.eltetix.viewmodels.JeffcardViewModel_HiltModules;
import com.eltetix.viewmodels.OrderDetailViewModel_HiltModules;
import com.eltetix.viewmodels.ProductDetailViewModel_HiltModules;
import com.eltetix.viewmodels.ProfileViewModel_HiltModules;
import com.eltetix.viewmodels.TimetablePickerViewModel_HiltModules;
import com.eltetix.viewmodels.TimetableViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Hilt component hierarchy of the application and the modules binding each component's builder.
 */
public final class App_HiltComponents {
  /**
   * The holder only groups nested types, and the private constructor keeps it from being
   * instantiated.
   */
  private App_HiltComponents() {
  }

  /**
   * Installing this module on a component makes ServiceC its child; only SingletonC lists it, so
   * services get a component whose parent is the application-wide one.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC's builder as Hilt's ServiceComponentBuilder, which ServiceComponentManager
     * requests through SingletonC's ServiceComponentBuilderEntryPoint without knowing the concrete
     * class.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Only SingletonC lists this module, so ActivityRetainedC, which outlives activity configuration
   * changes, is always created from the application-wide component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * The retained-component manager obtains this builder through the
     * ActivityRetainedComponentBuilderEntryPoint that SingletonC implements; without this binding
     * that entry point has nothing to return and the root component cannot be built.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so every ActivityC is its child and sees retained and
   * application-wide bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager reaches this builder through ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint and passes in the activity instance before calling build.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed on ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child, so view models cannot see activity-level bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory uses this builder to create a ViewModelC for each view model it makes,
     * supplying that view model's SavedStateHandle and ViewModelLifecycle.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityC, so views attached directly to an activity get a child of that
   * activity's component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager reaches this builder through ActivityC's ViewComponentBuilderEntryPoint
     * and passes in the view before building.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityC, so each FragmentC is a child of its host activity's component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Worked path for ProfileFragment: FragmentComponentManager asks the host ActivityC for a
     * FragmentComponentBuilder through FragmentComponentBuilderEntryPoint. This binding resolves
     * that request to FragmentC.Builder. The built FragmentC then injects the fragment through
     * ProfileFragment_GeneratedInjector.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only on FragmentC, so ViewWithFragmentC exists only for views whose host fragment
   * has its own component.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint, so a view that needs
     * fragment-level bindings is built below the fragment rather than below the activity.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * No modules and no injector interfaces are listed, so this component carries only what it
   * inherits from SingletonC; a Hilt-injected service would need its injector interface added
   * here.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Extending ServiceComponentBuilder gives this builder the methods ServiceComponentManager
     * calls to pass in the service and build the component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Each BindsModule puts one view model's provider into a map keyed by its class name, which
   * HiltViewModelFactory reads. Every class here has a matching KeyModule on ActivityRetainedC,
   * and the two lists must change together. The other modules are installed at this level, so
   * their bindings exist only while a view model is being built.
   */
  @Subcomponent(
      modules = {
          AccessViewModel_HiltModules.BindsModule.class,
          AddressViewModel_HiltModules.BindsModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          JeffcardViewModel_HiltModules.BindsModule.class,
          MapAddressModule.class,
          MapAddressViewModel_HiltModules.BindsModule.class,
          OrderDetailViewModel_HiltModules.BindsModule.class,
          ProductDetailViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RoomCancelModule.class,
          RoomCancelViewModel_HiltModules.BindsModule.class,
          SearchAddressModule.class,
          SearchAddressViewModel_HiltModules.BindsModule.class,
          TimetablePickerViewModel_HiltModules.BindsModule.class,
          TimetableViewModel_HiltModules.BindsModule.class,
          WorksAccessModule.class,
          WorksHomeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Each ..._GeneratedInjector interface adds an inject method for one activity class. Hilt's
   * injection code casts this component to that interface, so a Hilt-injected activity not listed
   * here fails at that cast. The entry points hand the default view model factory and the fragment
   * and view builders to Hilt's managers.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MapAddressActivity_GeneratedInjector,
      SearchAddressActivity_GeneratedInjector,
      AccessActivity_GeneratedInjector,
      WorksHomeActivity_GeneratedInjector,
      RoomCancelActivity_GeneratedInjector,
      AuxFragmentActivity_GeneratedInjector,
      ActiveSubscriptionActivity_GeneratedInjector,
      NewCheckoutActivity_GeneratedInjector,
      CongratulationsActivity_GeneratedInjector,
      LaundryMainActivity_GeneratedInjector,
      AddressInputActivity_GeneratedInjector,
      AddressConfirmActivity_GeneratedInjector,
      BaseGeolocationActivity_GeneratedInjector,
      ConfirmLocalActivity_GeneratedInjector,
      AddressesActivity_GeneratedInjector,
      AddressEditActivity_GeneratedInjector,
      OrderDetailActivity_GeneratedInjector,
      OrderSubscriptionRestoreTimetableActivity_GeneratedInjector,
      OrderTimetableActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      ThanksOrderCheckoutActivity_GeneratedInjector,
      ProductDetailActivity_GeneratedInjector,
      CheckoutActivity_GeneratedInjector,
      SubscriptionActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * With no modules, views attached to an activity see ActivityC's bindings and everything above
   * them, but nothing fragment-level.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The fragments listed here are injected from this component, and
   * DefaultViewModelFactories.FragmentEntryPoint lets them obtain Hilt's view model factory in the
   * same way their host activity does.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements CheckoutDeliveryVisitFragment_GeneratedInjector,
      VisitsTimetablePicker_GeneratedInjector,
      AddressBottomDialogFragment_GeneratedInjector,
      AddressesFragment_GeneratedInjector,
      CurrentAddressBottomDialogFragment_GeneratedInjector,
      SelectAddressBottomDialogFragment_GeneratedInjector,
      JeffCardFragment_GeneratedInjector,
      JeffCardPromoFragment_GeneratedInjector,
      JeffCardTransFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      CheckoutPaymentFragment_GeneratedInjector,
      CheckoutVisitFragment_GeneratedInjector,
      CustomerSubscriptionFragment_GeneratedInjector,
      SubscriptionListFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * The deepest component, with no modules of its own, so its bindings come from FragmentC,
   * ActivityC, ActivityRetainedC and SingletonC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Component(
      modules = {
          AnalyticsModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ContextModule.class,
          CustomerStringsCommunicationModule.class,
          DatabaseModule.class,
          GeolocationModule.class,
          PurchaseModule.class,
          RepositoriesModule.class,
          TimetableModule.class,
          WebserviceModule.class,
          WorksDomainModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  /**
   * KeyModules add each Hilt view model class to a set that HiltViewModelFactory reads here,
   * before any ViewModelC exists, to decide whether to build that class itself. The lifecycle
   * module and entry point supply the retained lifecycle that lasts across the activity's
   * configuration changes.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AccessViewModel_HiltModules.KeyModule.class,
          AddressViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          JeffcardViewModel_HiltModules.KeyModule.class,
          MapAddressViewModel_HiltModules.KeyModule.class,
          OrderDetailViewModel_HiltModules.KeyModule.class,
          ProductDetailViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RoomCancelViewModel_HiltModules.KeyModule.class,
          SearchAddressViewModel_HiltModules.KeyModule.class,
          TimetablePickerViewModel_HiltModules.KeyModule.class,
          TimetableViewModel_HiltModules.KeyModule.class,
          WorksHomeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }
}
