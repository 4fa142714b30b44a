/*
 * Injects three dependencies into an already constructed BaseFolderFragment: a toggle for the
 * empty-list image, a loader for materials and a loader for folders. create and the public
 * constructor are equivalent ways to capture the three Providers, and neither fetches any value.
 * injectMembers then resolves the providers in field order and passes each result to a static
 * setter that assigns the fragment's field directly.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.folder;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.FolderImageLoader;
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MaterialImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFolderFragment_MembersInjector implements MembersInjector<BaseFolderFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<MaterialImageLoader> mMaterialImageLoaderProvider;

  private final Provider<FolderImageLoader> mFolderImageLoaderProvider;

  public BaseFolderFragment_MembersInjector(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<MaterialImageLoader> mMaterialImageLoaderProvider,
      Provider<FolderImageLoader> mFolderImageLoaderProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.mMaterialImageLoaderProvider = mMaterialImageLoaderProvider;
    this.mFolderImageLoaderProvider = mFolderImageLoaderProvider;
  }

  public static MembersInjector<BaseFolderFragment> create(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<MaterialImageLoader> mMaterialImageLoaderProvider,
      Provider<FolderImageLoader> mFolderImageLoaderProvider) {
    return new BaseFolderFragment_MembersInjector(
        emptyListImageFeatureToggleProvider, mMaterialImageLoaderProvider, mFolderImageLoaderProvider);
  }

  @Override
  public void injectMembers(BaseFolderFragment instance) {
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectMMaterialImageLoader(instance, mMaterialImageLoaderProvider.get());
    injectMFolderImageLoader(instance, mFolderImageLoaderProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(BaseFolderFragment instance,
      IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectMMaterialImageLoader(BaseFolderFragment instance,
      MaterialImageLoader mMaterialImageLoader) {
    instance.mMaterialImageLoader = mMaterialImageLoader;
  }

  /**
   * Plain assignment with no null check, so passing null clears any folder loader set earlier.
   */
  public static void injectMFolderImageLoader(BaseFolderFragment instance,
      FolderImageLoader mFolderImageLoader) {
    instance.mFolderImageLoader = mFolderImageLoader;
  }
}
