/*
 * Supplies a KnowledgeBaseFragment with its empty-list image toggle, material image loader and
 * folder image loader by field assignment. Three Providers are captured at construction, directly
 * or through create. injectMembers pulls one value from each in a fixed order: toggle, material
 * loader, then folder loader. Each value goes through a static setter that writes straight into
 * the fragment's field, so those fields must be reachable from this package and not private.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.FolderImageLoader;
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MaterialImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeBaseFragment_MembersInjector implements MembersInjector<KnowledgeBaseFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<MaterialImageLoader> mMaterialImageLoaderProvider;

  private final Provider<FolderImageLoader> mFolderImageLoaderProvider;

  public KnowledgeBaseFragment_MembersInjector(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<MaterialImageLoader> mMaterialImageLoaderProvider,
      Provider<FolderImageLoader> mFolderImageLoaderProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.mMaterialImageLoaderProvider = mMaterialImageLoaderProvider;
    this.mFolderImageLoaderProvider = mFolderImageLoaderProvider;
  }

  public static MembersInjector<KnowledgeBaseFragment> create(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<MaterialImageLoader> mMaterialImageLoaderProvider,
      Provider<FolderImageLoader> mFolderImageLoaderProvider) {
    return new KnowledgeBaseFragment_MembersInjector(
        emptyListImageFeatureToggleProvider, mMaterialImageLoaderProvider, mFolderImageLoaderProvider);
  }

  @Override
  public void injectMembers(KnowledgeBaseFragment instance) {
    injectEmptyListImageFeatureToggle(
        instance, emptyListImageFeatureToggleProvider.get());
    injectMMaterialImageLoader(instance, mMaterialImageLoaderProvider.get());
    injectMFolderImageLoader(instance, mFolderImageLoaderProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(KnowledgeBaseFragment instance,
      IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectMMaterialImageLoader(KnowledgeBaseFragment instance,
      MaterialImageLoader mMaterialImageLoader) {
    instance.mMaterialImageLoader = mMaterialImageLoader;
  }

  /**
   * Can be called alone to set only the folder loader, leaving the toggle and material loader
   * fields as they are.
   */
  public static void injectMFolderImageLoader(KnowledgeBaseFragment instance,
      FolderImageLoader mFolderImageLoader) {
    instance.mFolderImageLoader = mFolderImageLoader;
  }
}
