/*
 * Supplies a PublicProfileState by calling PublicProfileModule.provideState on each get; the only
 * thing this class keeps is the module reference, so it never reuses a state it returned before.
 */
package com.torleno.islearn.feature_public_profile_impl.di;

import com.torleno.islearn.feature_public_profile_impl.presentation.profile.state.PublicProfileState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicProfileModule_ProvideStateFactory implements Factory<PublicProfileState> {
  private final PublicProfileModule module;

  public PublicProfileModule_ProvideStateFactory(PublicProfileModule module) {
    this.module = module;
  }

  @Override
  public PublicProfileState get() {
    return provideState(module);
  }

  public static PublicProfileModule_ProvideStateFactory create(PublicProfileModule module) {
    return new PublicProfileModule_ProvideStateFactory(module);
  }

  public static PublicProfileState provideState(PublicProfileModule instance) {
    // A null from provideState becomes a NullPointerException here, so consumers never receive a
    // null state.
    return Preconditions.checkNotNullFromProvides(instance.provideState());
  }
}
