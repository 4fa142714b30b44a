/*
 * Supplies a CoroutineScope by resolving a CoroutineContextProvider and passing it to
 * coroutineScope on the LearningPathModule held here. get() fetches the context provider afresh on
 * each call and defers to the static coroutineScope method, which makes the module call and
 * refuses a null result.
 */
package com.torleno.islearn.feature_info_learning_path.di;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LearningPathModule_CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final LearningPathModule module;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public LearningPathModule_CoroutineScopeFactory(LearningPathModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public CoroutineScope get() {
    return coroutineScope(module, coroutineContextProvider.get());
  }

  public static LearningPathModule_CoroutineScopeFactory create(LearningPathModule module,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new LearningPathModule_CoroutineScopeFactory(module, coroutineContextProvider);
  }

  public static CoroutineScope coroutineScope(LearningPathModule instance,
      CoroutineContextProvider coroutineContextProvider) {
    // checkNotNullFromProvides returns the scope unchanged when it is non-null and throws a
    // NullPointerException otherwise. Whether each call gets a new scope is decided by the module
    // method alone.
    return Preconditions.checkNotNullFromProvides(instance.coroutineScope(coroutineContextProvider));
  }
}
