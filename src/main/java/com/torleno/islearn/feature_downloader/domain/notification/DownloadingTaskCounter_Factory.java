/*
 * Lets Dagger build DownloadingTaskCounter from a coroutine scope and the local content storage.
 * Each get() reads both providers anew and constructs a new counter; create() wraps the providers,
 * and newInstance() builds one directly from ready values.
 */
package com.torleno.islearn.feature_downloader.domain.notification;

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DownloadingTaskCounter_Factory implements Factory<DownloadingTaskCounter> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ILocalContentStorage> localContentStorageProvider;

  public DownloadingTaskCounter_Factory(Provider<CoroutineScope> coroutineScopeProvider, Provider<ILocalContentStorage> localContentStorageProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.localContentStorageProvider = localContentStorageProvider;
  }

  @Override
  public DownloadingTaskCounter get() {
    // Both providers are resolved on every call, in constructor order, so whether the scope or
    // storage is shared depends on those providers, not on this factory.
    return newInstance(coroutineScopeProvider.get(), localContentStorageProvider.get());
  }

  public static DownloadingTaskCounter_Factory create(Provider<CoroutineScope> coroutineScopeProvider, Provider<ILocalContentStorage> localContentStorageProvider) {
    return new DownloadingTaskCounter_Factory(coroutineScopeProvider, localContentStorageProvider);
  }

  public static DownloadingTaskCounter newInstance(CoroutineScope coroutineScope, ILocalContentStorage localContentStorage) {
    return new DownloadingTaskCounter(coroutineScope, localContentStorage);
  }
}
