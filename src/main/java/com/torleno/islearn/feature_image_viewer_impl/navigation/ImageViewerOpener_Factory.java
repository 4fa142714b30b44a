/*
 * Builds an ImageViewerOpener from a navigator provider and an ImageSourceProvider provider. get()
 * resolves both and constructs a new opener on every call, so single-instance behavior must come
 * from wrapping this factory, as DaggerIImageViewerComponent does with DoubleCheck.
 */
package com.torleno.islearn.feature_image_viewer_impl.navigation;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_image_viewer_impl.presentation.ImageSourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageViewerOpener_Factory implements Factory<ImageViewerOpener> {
  private final Provider<IBaseNavigator> navigatorProvider;

  private final Provider<ImageSourceProvider> imageSourceProvider;

  public ImageViewerOpener_Factory(Provider<IBaseNavigator> navigatorProvider,
      Provider<ImageSourceProvider> imageSourceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.imageSourceProvider = imageSourceProvider;
  }

  @Override
  public ImageViewerOpener get() {
    return newInstance(navigatorProvider.get(), imageSourceProvider.get());
  }

  /**
   * Only stores the two providers; nothing is resolved until get().
   */
  public static ImageViewerOpener_Factory create(Provider<IBaseNavigator> navigatorProvider,
      Provider<ImageSourceProvider> imageSourceProvider) {
    return new ImageViewerOpener_Factory(navigatorProvider, imageSourceProvider);
  }

  /**
   * Lets callers that already hold both objects build an opener without wrapping them in
   * providers.
   */
  public static ImageViewerOpener newInstance(IBaseNavigator navigator,
      ImageSourceProvider imageSourceProvider) {
    return new ImageViewerOpener(navigator, imageSourceProvider);
  }
}
