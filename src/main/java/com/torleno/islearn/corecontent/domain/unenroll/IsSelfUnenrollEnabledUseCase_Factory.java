/*
 * Supplies Dagger with IsSelfUnenrollEnabledUseCase objects. These are built from a user provider,
 * local content storage, local enrollment storage and a coroutine context provider. The
 * constructor and create only keep the four Dagger providers. Each get resolves them in that order
 * and hands the values to newInstance, which calls the target constructor.
 */
package com.torleno.islearn.corecontent.domain.unenroll;

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsSelfUnenrollEnabledUseCase_Factory implements Factory<IsSelfUnenrollEnabledUseCase> {
  /**
   * Despite its name, this field is a Dagger Provider whose get yields an IUserProvider. That
   * value becomes the first constructor argument.
   */
  private final Provider<IUserProvider> userProvider;

  private final Provider<ILocalContentStorage> localContentStorageProvider;

  private final Provider<ILocalEnrollmentStorage> localEnrollmentStorageProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public IsSelfUnenrollEnabledUseCase_Factory(Provider<IUserProvider> userProvider,
      Provider<ILocalContentStorage> localContentStorageProvider,
      Provider<ILocalEnrollmentStorage> localEnrollmentStorageProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.userProvider = userProvider;
    this.localContentStorageProvider = localContentStorageProvider;
    this.localEnrollmentStorageProvider = localEnrollmentStorageProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Returns a new use case on each call, because newInstance always uses new. The four providers
   * are read left to right, user provider first and coroutine context last.
   */
  @Override
  public IsSelfUnenrollEnabledUseCase get() {
    return newInstance(userProvider.get(), localContentStorageProvider.get(), localEnrollmentStorageProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Static entry point that stores the providers without resolving them. A null provider only
   * fails once get dereferences it.
   */
  public static IsSelfUnenrollEnabledUseCase_Factory create(Provider<IUserProvider> userProvider,
      Provider<ILocalContentStorage> localContentStorageProvider,
      Provider<ILocalEnrollmentStorage> localEnrollmentStorageProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new IsSelfUnenrollEnabledUseCase_Factory(userProvider, localContentStorageProvider, localEnrollmentStorageProvider, coroutineContextProvider);
  }

  /**
   * Constructs the use case from ready instances and bypasses the providers. The parameters follow
   * the target constructor's order and must change with it.
   */
  public static IsSelfUnenrollEnabledUseCase newInstance(IUserProvider userProvider,
      ILocalContentStorage localContentStorage,
      ILocalEnrollmentStorage localEnrollmentStorage,
      CoroutineContextProvider coroutineContextProvider) {
    return new IsSelfUnenrollEnabledUseCase(userProvider, localContentStorage, localEnrollmentStorage, coroutineContextProvider);
  }
}
