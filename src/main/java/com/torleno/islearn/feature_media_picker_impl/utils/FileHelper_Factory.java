/*
 * Builds FileHelper instances from two providers. create and the constructor only store the
 * providers. Each get takes a Context and a CoroutineContextProvider from them and passes both
 * through newInstance to the constructor. Every call therefore returns a new FileHelper.
 */
package com.torleno.islearn.feature_media_picker_impl.utils;

import android.content.Context;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileHelper_Factory implements Factory<FileHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public FileHelper_Factory(Provider<Context> contextProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.contextProvider = contextProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public FileHelper get() {
    // Both providers are asked again on each get, so whether the dependencies are shared depends
    // on their bindings.
    return newInstance(contextProvider.get(), coroutineContextProvider.get());
  }

  public static FileHelper_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new FileHelper_Factory(contextProvider, coroutineContextProvider);
  }

  public static FileHelper newInstance(Context context,
      CoroutineContextProvider coroutineContextProvider) {
    return new FileHelper(context, coroutineContextProvider);
  }
}
