/*
 * Builds a GalleryViewModel from four providers: the initial GalleryState, the
 * ImageSourceProvider, the DownloadToGalleryUseCase and the IBaseNavigator. The constructor and
 * create() only store the providers. get() resolves all four and calls newInstance, which passes
 * them to the GalleryViewModel constructor in the same order. Nothing is cached here, so every
 * get() returns a new view model, and whether its inputs are shared depends on how the caller
 * scopes each provider.
 */
package com.torleno.islearn.feature_image_viewer_impl.presentation;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_image_viewer_impl.domain.DownloadToGalleryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<GalleryState> initialStateProvider;

  private final Provider<ImageSourceProvider> imageSourceProvider;

  private final Provider<DownloadToGalleryUseCase> downloadToGalleryProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  /**
   * Providers are kept as given, with no null check, so a null one fails only when get()
   * dereferences it.
   */
  public GalleryViewModel_Factory(Provider<GalleryState> initialStateProvider,
      Provider<ImageSourceProvider> imageSourceProvider,
      Provider<DownloadToGalleryUseCase> downloadToGalleryProvider,
      Provider<IBaseNavigator> navigatorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.imageSourceProvider = imageSourceProvider;
    this.downloadToGalleryProvider = downloadToGalleryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Java evaluates the arguments left to right, so if initialStateProvider throws, the other three
   * providers are never asked.
   */
  @Override
  public GalleryViewModel get() {
    return newInstance(initialStateProvider.get(), imageSourceProvider.get(), downloadToGalleryProvider.get(), navigatorProvider.get());
  }

  public static GalleryViewModel_Factory create(Provider<GalleryState> initialStateProvider,
      Provider<ImageSourceProvider> imageSourceProvider,
      Provider<DownloadToGalleryUseCase> downloadToGalleryProvider,
      Provider<IBaseNavigator> navigatorProvider) {
    return new GalleryViewModel_Factory(initialStateProvider, imageSourceProvider, downloadToGalleryProvider, navigatorProvider);
  }

  /**
   * The parameter order here must match the GalleryViewModel constructor because the arguments are
   * passed by position.
   */
  public static GalleryViewModel newInstance(GalleryState initialState,
      ImageSourceProvider imageSourceProvider, DownloadToGalleryUseCase downloadToGallery,
      IBaseNavigator navigator) {
    return new GalleryViewModel(initialState, imageSourceProvider, downloadToGallery, navigator);
  }
}
