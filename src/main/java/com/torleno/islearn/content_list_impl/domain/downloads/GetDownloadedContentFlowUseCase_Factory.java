/*
 * Lets Dagger build GetDownloadedContentFlowUseCase: get takes an ILocalContentStorage from the
 * provider and passes it to newInstance, create only wraps a provider, and newInstance builds the
 * use case from a given storage.
 */
package com.torleno.islearn.content_list_impl.domain.downloads;

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDownloadedContentFlowUseCase_Factory implements Factory<GetDownloadedContentFlowUseCase> {
  private final Provider<ILocalContentStorage> contentStorageProvider;

  public GetDownloadedContentFlowUseCase_Factory(Provider<ILocalContentStorage> contentStorageProvider) {
    this.contentStorageProvider = contentStorageProvider;
  }

  @Override
  public GetDownloadedContentFlowUseCase get() {
    // Resolves the provider on each call, so each get returns a new use case.
    return newInstance(contentStorageProvider.get());
  }

  public static GetDownloadedContentFlowUseCase_Factory create(Provider<ILocalContentStorage> contentStorageProvider) {
    return new GetDownloadedContentFlowUseCase_Factory(contentStorageProvider);
  }

  public static GetDownloadedContentFlowUseCase newInstance(ILocalContentStorage contentStorage) {
    return new GetDownloadedContentFlowUseCase(contentStorage);
  }
}
