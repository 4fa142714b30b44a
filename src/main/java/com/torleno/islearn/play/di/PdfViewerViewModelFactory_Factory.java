package com.torleno.islearn.play.di;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.islearn.core_navigation.IBaseNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PdfViewerViewModelFactory. It holds the two providers and resolves them only
 * in get().
 */
public final class PdfViewerViewModelFactory_Factory implements Factory<PdfViewerViewModelFactory> {
  private final Provider<DownloadFileUseCase> downloadFileProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  public PdfViewerViewModelFactory_Factory(Provider<DownloadFileUseCase> downloadFileProvider,
      Provider<IBaseNavigator> navigatorProvider) {
    this.downloadFileProvider = downloadFileProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PdfViewerViewModelFactory get() {
    // A new PdfViewerViewModelFactory is built on every call. The download use case is resolved
    // before the navigator.
    return newInstance(downloadFileProvider.get(), navigatorProvider.get());
  }

  public static PdfViewerViewModelFactory_Factory create(
      Provider<DownloadFileUseCase> downloadFileProvider,
      Provider<IBaseNavigator> navigatorProvider) {
    return new PdfViewerViewModelFactory_Factory(downloadFileProvider, navigatorProvider);
  }

  public static PdfViewerViewModelFactory newInstance(DownloadFileUseCase downloadFileUseCase,
      IBaseNavigator navigator) {
    return new PdfViewerViewModelFactory(downloadFileUseCase, navigator);
  }
}
