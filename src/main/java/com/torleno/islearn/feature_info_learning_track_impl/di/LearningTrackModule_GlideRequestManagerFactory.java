/*
 * Supplies a Glide RequestManager through LearningTrackModule.glideRequestManager, using a Context
 * taken from the context provider at each get(). Each call asks the module again without caching,
 * and a null RequestManager from the module throws a NullPointerException.
 */
package com.torleno.islearn.feature_info_learning_track_impl.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LearningTrackModule_GlideRequestManagerFactory implements Factory<RequestManager> {
  private final LearningTrackModule module;

  private final Provider<Context> contextProvider;

  public LearningTrackModule_GlideRequestManagerFactory(LearningTrackModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {
    return glideRequestManager(module, contextProvider.get());
  }

  public static LearningTrackModule_GlideRequestManagerFactory create(LearningTrackModule module,
      Provider<Context> contextProvider) {
    return new LearningTrackModule_GlideRequestManagerFactory(module, contextProvider);
  }

  /**
   * Shares the null check with get(), so direct callers of this static method get the same failure
   * on a null module result.
   */
  public static RequestManager glideRequestManager(LearningTrackModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.glideRequestManager(context));
  }
}
