/*
 * Exposes MediaPickerModule.coroutineContextProvider as a Factory. Both get and the static
 * coroutineContextProvider call the module method on every request. checkNotNullFromProvides
 * throws if that method returns null. create only wraps the module in a new factory.
 */
package com.torleno.islearn.feature_media_picker_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPickerModule_CoroutineContextProviderFactory implements Factory<CoroutineContextProvider> {
  private final MediaPickerModule module;

  public MediaPickerModule_CoroutineContextProviderFactory(MediaPickerModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContextProvider get() {
    return coroutineContextProvider(module);
  }

  public static MediaPickerModule_CoroutineContextProviderFactory create(MediaPickerModule module) {
    return new MediaPickerModule_CoroutineContextProviderFactory(module);
  }

  public static CoroutineContextProvider coroutineContextProvider(MediaPickerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.coroutineContextProvider());
  }
}
