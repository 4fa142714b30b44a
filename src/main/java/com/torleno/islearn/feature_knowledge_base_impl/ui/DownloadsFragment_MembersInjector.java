/*
 * Fills the two injectable fields of a DownloadsFragment from Dagger providers. The constructor or
 * create only stores one Provider per field, and injectMembers later asks each provider for a
 * value and hands it to the matching static setter. The setters can also be called on their own
 * with ready-made values, because they write straight into the fragment's fields.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MaterialImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadsFragment_MembersInjector implements MembersInjector<DownloadsFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<MaterialImageLoader> mMaterialImageLoaderProvider;

  public DownloadsFragment_MembersInjector(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<MaterialImageLoader> mMaterialImageLoaderProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.mMaterialImageLoaderProvider = mMaterialImageLoaderProvider;
  }

  public static MembersInjector<DownloadsFragment> create(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<MaterialImageLoader> mMaterialImageLoaderProvider) {
    return new DownloadsFragment_MembersInjector(
        emptyListImageFeatureToggleProvider, mMaterialImageLoaderProvider);
  }

  @Override
  public void injectMembers(DownloadsFragment instance) {
    injectEmptyListImageFeatureToggle(
        instance, emptyListImageFeatureToggleProvider.get());
    injectMMaterialImageLoader(instance, mMaterialImageLoaderProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(DownloadsFragment instance,
      IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    // A direct field write, so the field on DownloadsFragment must be visible from this package
    // rather than private.
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectMMaterialImageLoader(DownloadsFragment instance,
      MaterialImageLoader mMaterialImageLoader) {
    instance.mMaterialImageLoader = mMaterialImageLoader;
  }
}
