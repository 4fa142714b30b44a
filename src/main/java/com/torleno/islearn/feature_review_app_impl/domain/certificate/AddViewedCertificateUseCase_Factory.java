/*
 * Creates AddViewedCertificateUseCase from the certificates preferences store and a date provider,
 * resolving both providers on every get call and constructing a new use case each time; create and
 * newInstance are static shortcuts for building the factory or the use case.
 */
package com.torleno.islearn.feature_review_app_impl.domain.certificate;

import com.torleno.islearn.coreutils.time.IDateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddViewedCertificateUseCase_Factory implements Factory<AddViewedCertificateUseCase> {
  /**
   * Store provider; its instance is resolved only when get runs.
   */
  private final Provider<ICertificatesPreferencesStore> storeProvider;

  private final Provider<IDateProvider> currentDateProvider;

  public AddViewedCertificateUseCase_Factory(
      Provider<ICertificatesPreferencesStore> storeProvider,
      Provider<IDateProvider> currentDateProvider) {
    this.storeProvider = storeProvider;
    this.currentDateProvider = currentDateProvider;
  }

  @Override
  public AddViewedCertificateUseCase get() {
    // The store is resolved before the date provider, matching the constructor's parameter order.
    return newInstance(storeProvider.get(), currentDateProvider.get());
  }

  public static AddViewedCertificateUseCase_Factory create(
      Provider<ICertificatesPreferencesStore> storeProvider,
      Provider<IDateProvider> currentDateProvider) {
    return new AddViewedCertificateUseCase_Factory(storeProvider, currentDateProvider);
  }

  /**
   * Direct construction with no null checks; get delegates here.
   */
  public static AddViewedCertificateUseCase newInstance(ICertificatesPreferencesStore store,
      IDateProvider currentDateProvider) {
    return new AddViewedCertificateUseCase(store, currentDateProvider);
  }
}
