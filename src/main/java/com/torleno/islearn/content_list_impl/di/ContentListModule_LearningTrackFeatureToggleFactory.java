/*
 * Builds the LearningTrackFeatureToggle by passing the current IUserProvider to
 * ContentListModule.learningTrackFeatureToggle. The user provider is taken from its Provider when
 * get() runs, and the module's result is null-checked before it is returned.
 */
package com.torleno.islearn.content_list_impl.di;

import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListModule_LearningTrackFeatureToggleFactory implements Factory<LearningTrackFeatureToggle> {
  private final ContentListModule module;

  private final Provider<IUserProvider> userProvider;

  public ContentListModule_LearningTrackFeatureToggleFactory(ContentListModule module,
      Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public LearningTrackFeatureToggle get() {
    // Resolving userProvider here, rather than in the constructor, defers the IUserProvider lookup
    // until the toggle is actually requested.
    return learningTrackFeatureToggle(module, userProvider.get());
  }

  public static ContentListModule_LearningTrackFeatureToggleFactory create(ContentListModule module,
      Provider<IUserProvider> userProvider) {
    return new ContentListModule_LearningTrackFeatureToggleFactory(module, userProvider);
  }

  public static LearningTrackFeatureToggle learningTrackFeatureToggle(ContentListModule instance,
      IUserProvider userProvider) {
    // Usable without a factory instance when an IUserProvider is already at hand. Throws a
    // NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.learningTrackFeatureToggle(userProvider));
  }
}
