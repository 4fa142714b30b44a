/*
 * Builds LocalAssignmentStorage from four dependencies: a BoxStore, a local files storage, an
 * EasyMediaStorage and a CoroutineContextProvider. The factory keeps a provider for each. get()
 * resolves all four in declaration order and passes them to newInstance, which calls the
 * constructor. create and the constructor take the providers in that same order.
 */
package com.torleno.islearn.corecontent.repository.homework;

import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage;
import com.torleno.islearn.corecontent.repository.EasyMediaStorage;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class LocalAssignmentStorage_Factory implements Factory<LocalAssignmentStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<ILocalFilesStorage> fileStorageProvider;

  private final Provider<EasyMediaStorage> easyMediaStorageProvider;

  /**
   * Field and parameter names differ here: this field is named coroutineContextProvider, yet like
   * the others it holds a Provider wrapping a CoroutineContextProvider value, so get() unwraps it
   * once more before use.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  /**
   * Only assigns the four providers; nothing is resolved or validated until get() runs.
   */
  public LocalAssignmentStorage_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<ILocalFilesStorage> fileStorageProvider,
      Provider<EasyMediaStorage> easyMediaStorageProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.easyMediaStorageProvider = easyMediaStorageProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public LocalAssignmentStorage get() {
    // Each call asks all four providers for a value and constructs a new storage from them; the
    // argument order here must match newInstance, or the call stops compiling because the four
    // parameter types differ in this signature.
    return newInstance(boxStoreProvider.get(), fileStorageProvider.get(), easyMediaStorageProvider.get(), coroutineContextProvider.get());
  }

  public static LocalAssignmentStorage_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<ILocalFilesStorage> fileStorageProvider,
      Provider<EasyMediaStorage> easyMediaStorageProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new LocalAssignmentStorage_Factory(boxStoreProvider, fileStorageProvider, easyMediaStorageProvider, coroutineContextProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a storage without going through
   * providers; the four arguments are forwarded unchanged and in the same order to the
   * LocalAssignmentStorage constructor.
   */
  public static LocalAssignmentStorage newInstance(BoxStore boxStore,
      ILocalFilesStorage fileStorage, EasyMediaStorage easyMediaStorage,
      CoroutineContextProvider coroutineContextProvider) {
    return new LocalAssignmentStorage(boxStore, fileStorage, easyMediaStorage, coroutineContextProvider);
  }
}
