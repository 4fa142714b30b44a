/*
 * Supplies ServerSorter objects, each built around the ILocalContentStorage resolved from a single
 * provider. get() resolves the provider and calls newInstance, which invokes the constructor.
 * create builds the factory from a provider, and newInstance builds a sorter when the storage is
 * already at hand.
 */
package com.torleno.islearn.content_list_impl.domain.contentlistpreparer;

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerSorter_Factory implements Factory<ServerSorter> {
  private final Provider<ILocalContentStorage> contentStorageProvider;

  public ServerSorter_Factory(Provider<ILocalContentStorage> contentStorageProvider) {
    this.contentStorageProvider = contentStorageProvider;
  }

  @Override
  public ServerSorter get() {
    return newInstance(contentStorageProvider.get());
  }

  public static ServerSorter_Factory create(
      Provider<ILocalContentStorage> contentStorageProvider) {
    return new ServerSorter_Factory(contentStorageProvider);
  }

  public static ServerSorter newInstance(ILocalContentStorage contentStorage) {
    return new ServerSorter(contentStorage);
  }
}
