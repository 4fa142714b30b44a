/*
 * Supplies OnTheJobTrainingNavigator objects. get() resolves the stored RootNavigatorProvider and
 * passes it to newInstance, which constructs the navigator.
 */
package com.torleno.islearn.navigation.navigators;

import com.torleno.islearn.core_navigation.RootNavigatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnTheJobTrainingNavigator_Factory implements Factory<OnTheJobTrainingNavigator> {
  private final Provider<RootNavigatorProvider> navigatorProvider;

  public OnTheJobTrainingNavigator_Factory(Provider<RootNavigatorProvider> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OnTheJobTrainingNavigator get() {
    // Every call builds a fresh navigator; sharing of the root provider depends entirely on what
    // the stored Provider returns.
    return newInstance(navigatorProvider.get());
  }

  public static OnTheJobTrainingNavigator_Factory create(
      Provider<RootNavigatorProvider> navigatorProvider) {
    return new OnTheJobTrainingNavigator_Factory(navigatorProvider);
  }

  public static OnTheJobTrainingNavigator newInstance(RootNavigatorProvider navigatorProvider) {
    return new OnTheJobTrainingNavigator(navigatorProvider);
  }
}
