/*
 * Builds MediaPickerViewModel instances from three dependency providers: the navigator, the file
 * helper and the camera URI helper. The providers are stored when the factory is built and are
 * only resolved when get is called. Each get asks every provider for a value and passes the three
 * results to newInstance, which calls the view model constructor.
 */
package com.torleno.islearn.feature_media_picker_impl.presentation;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_media_picker_impl.utils.CreateCameraUriHelper;
import com.torleno.islearn.feature_media_picker_impl.utils.FileHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPickerViewModel_Factory implements Factory<MediaPickerViewModel> {
  private final Provider<IBaseNavigator> navigatorProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<CreateCameraUriHelper> createCameraUriHelperProvider;

  public MediaPickerViewModel_Factory(Provider<IBaseNavigator> navigatorProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<CreateCameraUriHelper> createCameraUriHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.createCameraUriHelperProvider = createCameraUriHelperProvider;
  }

  @Override
  public MediaPickerViewModel get() {
    // The providers are resolved here rather than in the constructor, so their own scoping decides
    // whether successive view models share a dependency.
    return newInstance(navigatorProvider.get(), fileHelperProvider.get(), createCameraUriHelperProvider.get());
  }

  public static MediaPickerViewModel_Factory create(Provider<IBaseNavigator> navigatorProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<CreateCameraUriHelper> createCameraUriHelperProvider) {
    return new MediaPickerViewModel_Factory(navigatorProvider, fileHelperProvider, createCameraUriHelperProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without going
   * through any providers.
   */
  public static MediaPickerViewModel newInstance(IBaseNavigator navigator, FileHelper fileHelper,
      CreateCameraUriHelper createCameraUriHelper) {
    return new MediaPickerViewModel(navigator, fileHelper, createCameraUriHelper);
  }
}
