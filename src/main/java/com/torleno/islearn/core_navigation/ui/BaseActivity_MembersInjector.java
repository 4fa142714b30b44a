/*
 * Sets the two navigation fields of a BaseActivity from a pair of Dagger providers. The injector
 * is built through create or the constructor and keeps both providers. Each injectMembers call
 * asks each provider for a value and passes it to the matching static setter, which writes the
 * field directly. The static setters can also set one field on their own, without any provider.
 */
package com.torleno.islearn.core_navigation.ui;

import com.torleno.islearn.core_navigation.IRootNavigatorFactory;
import com.torleno.islearn.core_navigation.RootNavigatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider;

  private final Provider<RootNavigatorProvider> navigatorProvider;

  public BaseActivity_MembersInjector(
      Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider,
      Provider<RootNavigatorProvider> navigatorProvider) {
    this.rootNavigatorFactoryProvider = rootNavigatorFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<IRootNavigatorFactory> rootNavigatorFactoryProvider,
      Provider<RootNavigatorProvider> navigatorProvider) {
    return new BaseActivity_MembersInjector(rootNavigatorFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The factory field is written before the navigator field, and both providers are queried
    // again on every injection, so whether two activities get the same instance is decided by the
    // providers' bindings.
    injectRootNavigatorFactory(instance, rootNavigatorFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectRootNavigatorFactory(BaseActivity instance,
      IRootNavigatorFactory rootNavigatorFactory) {
    instance.rootNavigatorFactory = rootNavigatorFactory;
  }

  public static void injectNavigator(BaseActivity instance, RootNavigatorProvider navigator) {
    instance.navigator = navigator;
  }
}
