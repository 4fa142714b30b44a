/*
 * Builds ContentNavigator objects around a RootNavigatorProvider. get() takes that dependency from
 * the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.torleno.islearn.navigation;

import com.torleno.islearn.core_navigation.RootNavigatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentNavigator_Factory implements Factory<ContentNavigator> {
  private final Provider<RootNavigatorProvider> rootNavigatorProvider;

  public ContentNavigator_Factory(Provider<RootNavigatorProvider> rootNavigatorProvider) {
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public ContentNavigator get() {
    // Nothing is cached here, so every call yields a new ContentNavigator, even when the provider
    // returns the same root object each time.
    return newInstance(rootNavigatorProvider.get());
  }

  public static ContentNavigator_Factory create(
      Provider<RootNavigatorProvider> rootNavigatorProvider) {
    return new ContentNavigator_Factory(rootNavigatorProvider);
  }

  public static ContentNavigator newInstance(RootNavigatorProvider rootNavigatorProvider) {
    return new ContentNavigator(rootNavigatorProvider);
  }
}
