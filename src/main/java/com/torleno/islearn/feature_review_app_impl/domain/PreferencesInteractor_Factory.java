/*
 * Builds a PreferencesInteractor from a date provider, the review preference store and a coroutine
 * context provider. get resolves the three providers in that order on every call and passes them
 * to newInstance, which constructs a new interactor each time. The interactor therefore shares the
 * preference store with other code only if that store's provider hands out one shared instance.
 * create is a static equivalent of the constructor.
 */
package com.torleno.islearn.feature_review_app_impl.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IDateProvider;
import com.torleno.islearn.feature_review_app_impl.domain.common.IReviewAppPreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesInteractor_Factory implements Factory<PreferencesInteractor> {
  /**
   * Supplies the IDateProvider passed as the interactor's first constructor argument.
   */
  private final Provider<IDateProvider> currentDateProvider;

  /**
   * Provider for the review preference store; resolved anew on each get call.
   */
  private final Provider<IReviewAppPreferenceStore> preferenceStoreProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public PreferencesInteractor_Factory(Provider<IDateProvider> currentDateProvider,
      Provider<IReviewAppPreferenceStore> preferenceStoreProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.currentDateProvider = currentDateProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public PreferencesInteractor get() {
    // The order date provider, preference store, coroutine context must match the constructor's
    // parameter order.
    return newInstance(currentDateProvider.get(), preferenceStoreProvider.get(), coroutineContextProvider.get());
  }

  public static PreferencesInteractor_Factory create(Provider<IDateProvider> currentDateProvider,
      Provider<IReviewAppPreferenceStore> preferenceStoreProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new PreferencesInteractor_Factory(currentDateProvider, preferenceStoreProvider, coroutineContextProvider);
  }

  /**
   * Constructs directly with no checks; get delegates here after resolving its providers.
   */
  public static PreferencesInteractor newInstance(IDateProvider currentDateProvider,
      IReviewAppPreferenceStore preferenceStore, CoroutineContextProvider coroutineContextProvider) {
    return new PreferencesInteractor(currentDateProvider, preferenceStore, coroutineContextProvider);
  }
}
