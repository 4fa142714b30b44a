/*
 * Creates the ILearningTrackRestrictionsProvider by giving
 * ContentListModule.learningTrackRestrictionsProvider an IThreeTenDateProvider. The date provider
 * is pulled from its Provider on each get(), and the module's result must be non-null or a
 * NullPointerException is thrown.
 */
package com.torleno.islearn.content_list_impl.di;

import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackRestrictionsProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentListModule_LearningTrackRestrictionsProviderFactory implements Factory<ILearningTrackRestrictionsProvider> {
  private final ContentListModule module;

  /**
   * Source of the IThreeTenDateProvider handed to the module. It is read only inside get().
   */
  private final Provider<IThreeTenDateProvider> dateProvider;

  public ContentListModule_LearningTrackRestrictionsProviderFactory(ContentListModule module,
      Provider<IThreeTenDateProvider> dateProvider) {
    this.module = module;
    this.dateProvider = dateProvider;
  }

  @Override
  public ILearningTrackRestrictionsProvider get() {
    return learningTrackRestrictionsProvider(module, dateProvider.get());
  }

  public static ContentListModule_LearningTrackRestrictionsProviderFactory create(
      ContentListModule module, Provider<IThreeTenDateProvider> dateProvider) {
    return new ContentListModule_LearningTrackRestrictionsProviderFactory(module, dateProvider);
  }

  /**
   * Static path used by get() and by code that already holds a date provider. It does no caching,
   * so two calls run the module method twice.
   */
  public static ILearningTrackRestrictionsProvider learningTrackRestrictionsProvider(
      ContentListModule instance, IThreeTenDateProvider dateProvider) {
    return Preconditions.checkNotNullFromProvides(instance.learningTrackRestrictionsProvider(dateProvider));
  }
}
