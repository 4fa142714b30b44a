/*
 * Exposes the CoroutineScope made by VideoPlayerModule.coroutineScope as a Dagger factory. get()
 * fetches a CoroutineContextProvider and calls the static helper, which the component also calls
 * directly.
 */
package com.torleno.islearn.feature_video_player_impl.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoPlayerModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  // Fixed when the factory is made, so every get() uses the same module object.
  private final VideoPlayerModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public VideoPlayerModule_CoroutineScopeFactory(VideoPlayerModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScope(module, coroutineContextProvider.get());
  }

  public static VideoPlayerModule_CoroutineScopeFactory create(VideoPlayerModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new VideoPlayerModule_CoroutineScopeFactory(module, coroutineContextProvider);
  }

  public static CoroutineScope coroutineScope(VideoPlayerModule instance,
      CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null scope never reaches the executor.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope(coroutineContextProvider));
  }
}
