/*
 * Supplies IMediaPickerEmbeddedFragmentProvider by delegating to
 * AppModule.mediaPickerEmbeddedFragmentProvider, which needs no other dependencies. get reruns the
 * module method each time. Any null result is turned into a NullPointerException before it can
 * leave this class.
 */
package com.torleno.islearn.di.modules;

import com.torleno.islearn.feature_media_picker_api.presentation.view.IMediaPickerEmbeddedFragmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_MediaPickerEmbeddedFragmentProviderFactory implements Factory<IMediaPickerEmbeddedFragmentProvider> {
  private final AppModule module;

  public AppModule_MediaPickerEmbeddedFragmentProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IMediaPickerEmbeddedFragmentProvider get() {
    return mediaPickerEmbeddedFragmentProvider(module);
  }

  public static AppModule_MediaPickerEmbeddedFragmentProviderFactory create(AppModule module) {
    return new AppModule_MediaPickerEmbeddedFragmentProviderFactory(module);
  }

  /**
   * Callable without a factory instance, applying the same null check.
   */
  public static IMediaPickerEmbeddedFragmentProvider mediaPickerEmbeddedFragmentProvider(
      AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.mediaPickerEmbeddedFragmentProvider());
  }
}
