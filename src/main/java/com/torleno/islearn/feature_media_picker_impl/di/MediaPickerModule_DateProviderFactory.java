/*
 * Exposes MediaPickerModule.dateProvider as a Factory. Each get goes through the static
 * dateProvider, which calls the module and rejects a null result with checkNotNullFromProvides.
 * create is a constructor shorthand that holds the module.
 */
package com.torleno.islearn.feature_media_picker_impl.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPickerModule_DateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final MediaPickerModule module;

  public MediaPickerModule_DateProviderFactory(MediaPickerModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return dateProvider(module);
  }

  public static MediaPickerModule_DateProviderFactory create(MediaPickerModule module) {
    return new MediaPickerModule_DateProviderFactory(module);
  }

  public static IThreeTenDateProvider dateProvider(MediaPickerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
