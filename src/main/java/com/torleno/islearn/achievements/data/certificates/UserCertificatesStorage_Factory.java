/*
 * Produces UserCertificatesStorage objects for Dagger by combining an ObjectBox BoxStore, an
 * ICertificateDownloader and a CoroutineContextProvider, each held behind its own provider until
 * get runs. The static create method builds the factory from providers, while newInstance accepts
 * resolved values and calls the constructor in the same argument order.
 */
package com.torleno.islearn.achievements.data.certificates;

import com.torleno.islearn.achievements.domain.certificates.ICertificateDownloader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class UserCertificatesStorage_Factory implements Factory<UserCertificatesStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<ICertificateDownloader> downloaderProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public UserCertificatesStorage_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<ICertificateDownloader> downloaderProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.downloaderProvider = downloaderProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public UserCertificatesStorage get() {
    // Resolves the store, the downloader and the coroutine context in that order on each call, so
    // a new storage is created every time, while any sharing of the three dependencies follows
    // their own bindings.
    return newInstance(boxStoreProvider.get(), downloaderProvider.get(), coroutineContextProvider.get());
  }

  public static UserCertificatesStorage_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<ICertificateDownloader> downloaderProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new UserCertificatesStorage_Factory(boxStoreProvider, downloaderProvider, coroutineContextProvider);
  }

  public static UserCertificatesStorage newInstance(BoxStore boxStore,
      ICertificateDownloader downloader, CoroutineContextProvider coroutineContextProvider) {
    return new UserCertificatesStorage(boxStore, downloader, coroutineContextProvider);
  }
}
