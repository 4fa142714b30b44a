/*
 * Creates ExternalStorageFilesProvider objects from an Android Context. get() obtains the Context
 * from its provider and passes it to newInstance, which calls the constructor; a new files
 * provider results from every call.
 */
package com.torleno.islearn.corecontent.repository.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalStorageFilesProvider_Factory implements Factory<ExternalStorageFilesProvider> {
  private final Provider<Context> contextProvider;

  public ExternalStorageFilesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalStorageFilesProvider get() {
    // The Context is fetched on each call rather than kept by the factory, so the factory holds no
    // Context reference of its own, only the provider.
    return newInstance(contextProvider.get());
  }

  public static ExternalStorageFilesProvider_Factory create(Provider<Context> contextProvider) {
    return new ExternalStorageFilesProvider_Factory(contextProvider);
  }

  public static ExternalStorageFilesProvider newInstance(Context context) {
    return new ExternalStorageFilesProvider(context);
  }
}
