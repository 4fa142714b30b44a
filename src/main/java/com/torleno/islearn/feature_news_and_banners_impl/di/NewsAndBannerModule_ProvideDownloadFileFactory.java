/*
 * Supplies DownloadFileUseCase to dependency injection by passing an IAttachmentsDownloadManager
 * to NewsAndBannerModule.provideDownloadFile. The manager provider is resolved on each get(),
 * before the module method runs, and the module's result goes through checkNotNullFromProvides,
 * which throws on null.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.core_download_utils.IAttachmentsDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsAndBannerModule_ProvideDownloadFileFactory implements Factory<DownloadFileUseCase> {
  private final NewsAndBannerModule module;

  /**
   * Held as a provider rather than a value, so the use case receives whatever manager the provider
   * returns at the moment it is requested.
   */
  private final Provider<IAttachmentsDownloadManager> managerProvider;

  public NewsAndBannerModule_ProvideDownloadFileFactory(NewsAndBannerModule module, Provider<IAttachmentsDownloadManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public DownloadFileUseCase get() {
    return provideDownloadFile(module, managerProvider.get());
  }

  public static NewsAndBannerModule_ProvideDownloadFileFactory create(NewsAndBannerModule module, Provider<IAttachmentsDownloadManager> managerProvider) {
    return new NewsAndBannerModule_ProvideDownloadFileFactory(module, managerProvider);
  }

  public static DownloadFileUseCase provideDownloadFile(NewsAndBannerModule instance, IAttachmentsDownloadManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadFile(manager));
  }
}
