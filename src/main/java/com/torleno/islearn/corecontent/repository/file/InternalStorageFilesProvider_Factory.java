/*
 * Creates InternalStorageFilesProvider objects from an Android Context. The factory stores just
 * the Context provider; get() resolves it and delegates to newInstance, so each call yields a
 * separate files provider.
 */
package com.torleno.islearn.corecontent.repository.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalStorageFilesProvider_Factory implements Factory<InternalStorageFilesProvider> {
  private final Provider<Context> contextProvider;

  public InternalStorageFilesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InternalStorageFilesProvider get() {
    // The Context is resolved per call, and newInstance is the single place where the constructor
    // is invoked, whether through get() or directly.
    return newInstance(contextProvider.get());
  }

  public static InternalStorageFilesProvider_Factory create(Provider<Context> contextProvider) {
    return new InternalStorageFilesProvider_Factory(contextProvider);
  }

  public static InternalStorageFilesProvider newInstance(Context context) {
    return new InternalStorageFilesProvider(context);
  }
}
