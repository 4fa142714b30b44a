/*
 * Constructs OpenComplaintCreationUseCase objects for Dagger. get() pulls an IBaseNavigator from
 * its provider and passes it to newInstance, which calls the constructor, so each get() yields a
 * new use case.
 */
package com.torleno.islearn.feature_terms_of_use.domain;

import com.torleno.islearn.core_navigation.IBaseNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenComplaintCreationUseCase_Factory implements Factory<OpenComplaintCreationUseCase> {
  private final Provider<IBaseNavigator> navigatorProvider;

  public OpenComplaintCreationUseCase_Factory(Provider<IBaseNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OpenComplaintCreationUseCase get() {
    // The navigator is fetched at each call rather than when the factory is built, so the
    // provider's own scoping decides which navigator is used.
    return newInstance(navigatorProvider.get());
  }

  public static OpenComplaintCreationUseCase_Factory create(
      Provider<IBaseNavigator> navigatorProvider) {
    return new OpenComplaintCreationUseCase_Factory(navigatorProvider);
  }

  public static OpenComplaintCreationUseCase newInstance(IBaseNavigator navigator) {
    return new OpenComplaintCreationUseCase(navigator);
  }
}
