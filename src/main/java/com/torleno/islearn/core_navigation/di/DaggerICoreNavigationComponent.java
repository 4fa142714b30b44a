/*
 * Assembles the core navigation object graph with Dagger. The builder takes no modules, so build
 * and create both make a component whose initialize wires every provider once, at construction.
 * One LocalCiceroneStorage, memoized by DoubleCheck, is shared by the single RootNavigatorProvider
 * and by every FeatureNavigator and RootNavigator that the factory interfaces create. As a result,
 * all navigation pieces built from one component see the same storage.
 */
package com.torleno.islearn.core_navigation.di;

import com.torleno.islearn.core_navigation.FeatureNavigator_Factory;
import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory;
import com.torleno.islearn.core_navigation.IFeatureNavigatorFactory_Impl;
import com.torleno.islearn.core_navigation.IRootNavigatorFactory;
import com.torleno.islearn.core_navigation.IRootNavigatorFactory_Impl;
import com.torleno.islearn.core_navigation.LocalCiceroneStorage;
import com.torleno.islearn.core_navigation.RootNavigatorProvider;
import com.torleno.islearn.core_navigation.RootNavigatorProvider_Factory;
import com.torleno.islearn.core_navigation.RootNavigator_Factory;
import com.torleno.islearn.core_navigation.ui.BaseActivity;
import com.torleno.islearn.core_navigation.ui.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class DaggerICoreNavigationComponent {
  private DaggerICoreNavigationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ICoreNavigationComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public ICoreNavigationComponent build() {
      return new ICoreNavigationComponentImpl();
    }
  }

  private static final class ICoreNavigationComponentImpl implements ICoreNavigationComponent {
    private final ICoreNavigationComponentImpl iCoreNavigationComponentImpl = this;

    private Provider<LocalCiceroneStorage> provideLocalNavigationHolderProvider;

    private Provider<RootNavigatorProvider> rootNavigatorProvider;

    private FeatureNavigator_Factory featureNavigatorProvider;

    private Provider<IFeatureNavigatorFactory> iFeatureNavigatorFactoryProvider;

    private RootNavigator_Factory rootNavigatorFactory;

    private Provider<IRootNavigatorFactory> iRootNavigatorFactoryProvider;

    private ICoreNavigationComponentImpl() {

      initialize();
    }

    private void initialize() {
      // This assignment must come first because the next four lines capture this provider.
      // DoubleCheck makes the first get create the storage, and later gets return that same
      // object.
      this.provideLocalNavigationHolderProvider = DoubleCheck.provider(LocalNavigationModule_ProvideLocalNavigationHolderFactory.create());
      // Also memoized, so getRootNavigatorProvider and injectBaseActivity hand out one
      // RootNavigatorProvider per component.
      this.rootNavigatorProvider = DoubleCheck.provider(RootNavigatorProvider_Factory.create(provideLocalNavigationHolderProvider));
      // Unscoped: a fresh FeatureNavigator is built each time a caller passes an adapter, and only
      // the storage is shared.
      this.featureNavigatorProvider = FeatureNavigator_Factory.create(provideLocalNavigationHolderProvider);
      this.iFeatureNavigatorFactoryProvider = IFeatureNavigatorFactory_Impl.createFactoryProvider(featureNavigatorProvider);
      this.rootNavigatorFactory = RootNavigator_Factory.create(provideLocalNavigationHolderProvider);
      this.iRootNavigatorFactoryProvider = IRootNavigatorFactory_Impl.createFactoryProvider(rootNavigatorFactory);
    }

    @Override
    public RootNavigatorProvider getRootNavigatorProvider() {
      return rootNavigatorProvider.get();
    }

    @Override
    public IFeatureNavigatorFactory getFeatureNavigatorFactory() {
      return iFeatureNavigatorFactoryProvider.get();
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    /**
     * Sets the activity's root navigator factory and navigator. A second activity injected from
     * the same component gets the same RootNavigatorProvider and the same factory object.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectRootNavigatorFactory(instance, iRootNavigatorFactoryProvider.get());
      BaseActivity_MembersInjector.injectNavigator(instance, rootNavigatorProvider.get());
      return instance;
    }
  }
}
