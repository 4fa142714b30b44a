/*
 * Dagger Factory for CommentsState. Each get asks CommentsModule.provideInitState for a state, and
 * checkNotNullFromProvides throws if the module returns null. With the module's unscoped binding,
 * every call yields a separate default state object.
 */
package com.torleno.islearn.feature_comments_impl.di;

import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsModule_ProvideInitStateFactory implements Factory<CommentsState> {
  private final CommentsModule module;

  public CommentsModule_ProvideInitStateFactory(CommentsModule module) {
    this.module = module;
  }

  @Override
  public CommentsState get() {
    return provideInitState(module);
  }

  public static CommentsModule_ProvideInitStateFactory create(CommentsModule module) {
    return new CommentsModule_ProvideInitStateFactory(module);
  }

  /**
   * This static entry point lets a caller supply the module instance directly, without creating a
   * factory.
   */
  public static CommentsState provideInitState(CommentsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitState());
  }
}
