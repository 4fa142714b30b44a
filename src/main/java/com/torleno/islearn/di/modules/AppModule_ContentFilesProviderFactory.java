/*
 * Yields the FilesProvider used for content by calling AppModule.contentFilesProvider with the
 * application Context. get resolves the Context from its Provider on every call and hands it
 * straight to the module. A null result from the module fails with NullPointerException.
 */
package com.torleno.islearn.di.modules;

import android.content.Context;

import com.torleno.islearn.corecontent.domain.file.FilesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ContentFilesProviderFactory implements Factory<FilesProvider> {
  private final AppModule module;

  /**
   * Fetched on each get, so how long the Context lives is decided by the bound Provider.
   */
  private final Provider<Context> applicationContextProvider;

  public AppModule_ContentFilesProviderFactory(AppModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public FilesProvider get() {
    return contentFilesProvider(module, applicationContextProvider.get());
  }

  public static AppModule_ContentFilesProviderFactory create(AppModule module,
      Provider<Context> applicationContextProvider) {
    return new AppModule_ContentFilesProviderFactory(module, applicationContextProvider);
  }

  /**
   * Same provision as get, with the Context already in hand.
   */
  public static FilesProvider contentFilesProvider(AppModule instance, Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(instance.contentFilesProvider(applicationContext));
  }
}
