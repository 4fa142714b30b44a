/*
 * Dagger factory for AppUpdateFeatureHandler: each get() resolves the check, update and deny use
 * cases and the coroutine scope from their providers, then builds a new handler through
 * newInstance. The handler's FeatureScope is not applied by this factory, so repeated get() calls
 * on it alone give separate handlers, each with its own event stream.
 */
package com.torleno.islearn.feature_app_update.presentation.feature;

import com.torleno.islearn.feature_app_update.domain.CheckAppUpdateUseCase;
import com.torleno.islearn.feature_app_update.domain.DenyAppUpdateUseCase;
import com.torleno.islearn.feature_app_update.domain.UpdateAppUseCase;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateFeatureHandler_Factory implements Factory<AppUpdateFeatureHandler> {
  private final Provider<CheckAppUpdateUseCase> checkAppUpdateProvider;

  private final Provider<UpdateAppUseCase> updateAppProvider;

  private final Provider<DenyAppUpdateUseCase> denyAppUpdateProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Only stores the providers; no use case is created until get().
   */
  public AppUpdateFeatureHandler_Factory(Provider<CheckAppUpdateUseCase> checkAppUpdateProvider,
      Provider<UpdateAppUseCase> updateAppProvider,
      Provider<DenyAppUpdateUseCase> denyAppUpdateProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.checkAppUpdateProvider = checkAppUpdateProvider;
    this.updateAppProvider = updateAppProvider;
    this.denyAppUpdateProvider = denyAppUpdateProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AppUpdateFeatureHandler get() {
    // The argument order must follow the handler's constructor: check, update, deny, scope.
    return newInstance(checkAppUpdateProvider.get(), updateAppProvider.get(), denyAppUpdateProvider.get(), coroutineScopeProvider.get());
  }

  public static AppUpdateFeatureHandler_Factory create(Provider<CheckAppUpdateUseCase> checkAppUpdateProvider,
      Provider<UpdateAppUseCase> updateAppProvider,
      Provider<DenyAppUpdateUseCase> denyAppUpdateProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new AppUpdateFeatureHandler_Factory(checkAppUpdateProvider, updateAppProvider, denyAppUpdateProvider, coroutineScopeProvider);
  }

  /**
   * Static path to the constructor, for callers that already hold the four values.
   */
  public static AppUpdateFeatureHandler newInstance(CheckAppUpdateUseCase checkAppUpdate, UpdateAppUseCase updateApp, DenyAppUpdateUseCase denyAppUpdate, CoroutineScope coroutineScope) {
    return new AppUpdateFeatureHandler(checkAppUpdate, updateApp, denyAppUpdate, coroutineScope);
  }
}
