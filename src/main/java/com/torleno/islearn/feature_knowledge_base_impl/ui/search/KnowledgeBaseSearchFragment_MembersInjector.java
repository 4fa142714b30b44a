/*
 * Assigns KnowledgeBaseSearchFragment's empty-list image toggle, material image loader and folder
 * image loader from three Dagger Providers held as final fields. Construction, through either the
 * constructor or create, only stores the providers, and no value is fetched until injectMembers
 * runs. That method reads one value per provider and routes it through the matching static setter.
 * Each setter is a plain field write on the fragment, so the fields must be reachable from this
 * package.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.search;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.FolderImageLoader;
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MaterialImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeBaseSearchFragment_MembersInjector implements MembersInjector<KnowledgeBaseSearchFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<MaterialImageLoader> mMaterialImageLoaderProvider;

  private final Provider<FolderImageLoader> mFolderImageLoaderProvider;

  public KnowledgeBaseSearchFragment_MembersInjector(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<MaterialImageLoader> mMaterialImageLoaderProvider,
      Provider<FolderImageLoader> mFolderImageLoaderProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.mMaterialImageLoaderProvider = mMaterialImageLoaderProvider;
    this.mFolderImageLoaderProvider = mFolderImageLoaderProvider;
  }

  public static MembersInjector<KnowledgeBaseSearchFragment> create(
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider,
      Provider<MaterialImageLoader> mMaterialImageLoaderProvider,
      Provider<FolderImageLoader> mFolderImageLoaderProvider) {
    return new KnowledgeBaseSearchFragment_MembersInjector(
        emptyListImageFeatureToggleProvider, mMaterialImageLoaderProvider, mFolderImageLoaderProvider);
  }

  @Override
  public void injectMembers(KnowledgeBaseSearchFragment instance) {
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectMMaterialImageLoader(instance, mMaterialImageLoaderProvider.get());
    injectMFolderImageLoader(instance, mFolderImageLoaderProvider.get());
  }

  public static void injectEmptyListImageFeatureToggle(KnowledgeBaseSearchFragment instance,
      IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  /**
   * Sets only the material loader, and the other two fields keep their current values.
   */
  public static void injectMMaterialImageLoader(KnowledgeBaseSearchFragment instance,
      MaterialImageLoader mMaterialImageLoader) {
    instance.mMaterialImageLoader = mMaterialImageLoader;
  }

  public static void injectMFolderImageLoader(KnowledgeBaseSearchFragment instance,
      FolderImageLoader mFolderImageLoader) {
    instance.mFolderImageLoader = mFolderImageLoader;
  }
}
