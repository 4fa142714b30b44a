/*
 * Builds TermsOfUseChangedViewModel instances. get() resolves a navigator and a feature handler
 * from their providers and hands both to newInstance, which calls the view model constructor. Each
 * get() returns a new view model, and create and newInstance let a component build either the
 * factory or the object directly.
 */
package com.torleno.islearn.feature_terms_of_use.presentation;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_terms_of_use.presentation.feature.ITermsOfUseFeatureHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfUseChangedViewModel_Factory implements Factory<TermsOfUseChangedViewModel> {
  private final Provider<IBaseNavigator> navigatorProvider;

  private final Provider<ITermsOfUseFeatureHandler> featureHandlerProvider;

  public TermsOfUseChangedViewModel_Factory(Provider<IBaseNavigator> navigatorProvider,
      Provider<ITermsOfUseFeatureHandler> featureHandlerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.featureHandlerProvider = featureHandlerProvider;
  }

  @Override
  public TermsOfUseChangedViewModel get() {
    // Arguments are resolved in constructor order, navigator first and then feature handler, at
    // call time rather than when the factory was built.
    return newInstance(navigatorProvider.get(), featureHandlerProvider.get());
  }

  public static TermsOfUseChangedViewModel_Factory create(
      Provider<IBaseNavigator> navigatorProvider,
      Provider<ITermsOfUseFeatureHandler> featureHandlerProvider) {
    return new TermsOfUseChangedViewModel_Factory(navigatorProvider, featureHandlerProvider);
  }

  public static TermsOfUseChangedViewModel newInstance(IBaseNavigator navigator,
      ITermsOfUseFeatureHandler featureHandler) {
    return new TermsOfUseChangedViewModel(navigator, featureHandler);
  }
}
