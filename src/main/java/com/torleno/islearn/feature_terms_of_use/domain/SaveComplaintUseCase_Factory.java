/*
 * Builds SaveComplaintUseCase for Dagger from providers of a coroutine context provider, the user
 * provider, complaint storage and ComplaintAutoSender. Nothing is resolved until get, which draws
 * one value from each provider and hands them to newInstance in constructor order.
 */
package com.torleno.islearn.feature_terms_of_use.domain;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveComplaintUseCase_Factory implements Factory<SaveComplaintUseCase> {
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<IComplaintStorage> storageProvider;

  /**
   * The use case and ComplaintAutoSender both take IComplaintStorage from the graph's single
   * binding of that type. Whether they hold the same storage object depends on how that binding is
   * scoped.
   */
  private final Provider<ComplaintAutoSender> complaintAutoSenderProvider;

  public SaveComplaintUseCase_Factory(Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IUserProvider> userProviderProvider, Provider<IComplaintStorage> storageProvider, Provider<ComplaintAutoSender> complaintAutoSenderProvider) {
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.userProviderProvider = userProviderProvider;
    this.storageProvider = storageProvider;
    this.complaintAutoSenderProvider = complaintAutoSenderProvider;
  }

  @Override
  public SaveComplaintUseCase get() {
    // Without a scope on this binding, each get gives a new use case.
    return newInstance(coroutineContextProviderProvider.get(), userProviderProvider.get(), storageProvider.get(), complaintAutoSenderProvider.get());
  }

  public static SaveComplaintUseCase_Factory create(Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<IUserProvider> userProviderProvider, Provider<IComplaintStorage> storageProvider, Provider<ComplaintAutoSender> complaintAutoSenderProvider) {
    return new SaveComplaintUseCase_Factory(coroutineContextProviderProvider, userProviderProvider, storageProvider, complaintAutoSenderProvider);
  }

  public static SaveComplaintUseCase newInstance(CoroutineContextProvider coroutineContextProvider, IUserProvider userProvider, IComplaintStorage storage, ComplaintAutoSender complaintAutoSender) {
    return new SaveComplaintUseCase(coroutineContextProvider, userProvider, storage, complaintAutoSender);
  }
}
