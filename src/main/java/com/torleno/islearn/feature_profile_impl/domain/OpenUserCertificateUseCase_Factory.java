/*
 * Supplies OpenUserCertificateUseCase under the dagger.internal.Factory contract. The constructor
 * stores the two providers. Each get call draws one IOpenUserCertificateUseCase and one
 * CoroutineContextProvider and hands them to newInstance in constructor order. create is the
 * static entry that wraps ready providers, and newInstance builds directly from ready values.
 */
package com.torleno.islearn.feature_profile_impl.domain;

import com.torleno.islearn.achievements.domain.certificates.IOpenUserCertificateUseCase;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenUserCertificateUseCase_Factory implements Factory<OpenUserCertificateUseCase> {
  private final Provider<IOpenUserCertificateUseCase> openCertificateProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public OpenUserCertificateUseCase_Factory(Provider<IOpenUserCertificateUseCase> openCertificateProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.openCertificateProvider = openCertificateProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public OpenUserCertificateUseCase get() {
    // Both providers are read again on every get and nothing is cached here, so any scoping of the
    // dependencies comes from the providers themselves.
    return newInstance(openCertificateProvider.get(), coroutineContextProvider.get());
  }

  public static OpenUserCertificateUseCase_Factory create(Provider<IOpenUserCertificateUseCase> openCertificateProvider, Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new OpenUserCertificateUseCase_Factory(openCertificateProvider, coroutineContextProvider);
  }

  public static OpenUserCertificateUseCase newInstance(IOpenUserCertificateUseCase openCertificate, CoroutineContextProvider coroutineContextProvider) {
    return new OpenUserCertificateUseCase(openCertificate, coroutineContextProvider);
  }
}
